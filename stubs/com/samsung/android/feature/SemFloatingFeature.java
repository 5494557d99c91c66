// Stand-in for the device's floating-feature config, which only the device has. This stand-in
// device sets no feature, so every key answers its default.
package com.samsung.android.feature;

public class SemFloatingFeature {
  private static final SemFloatingFeature sInstance = new SemFloatingFeature();

  public static SemFloatingFeature getInstance() {
    return sInstance;
  }

  public String getString(String key, String defaultValue) {
    return defaultValue;
  }
}
