/*
 * Shared values, including the refresh period in milliseconds and the bundle key that tells a
 * panel to stop refreshing.
 */
package com.samsung.android.app.ramusagemanager;

public class Constants {
    public static final int UPDATE_PERIOD = 1000;
    public static final double RAM_USAGE_OFFSET = 0.4;

    public static final String DISABLE = "panel_disabled";
    public static final int NUMBER_OF_CHARTS = 50;
}
