/*
 * Checks font choice. TextViewFrozenFont takes its typeface from the frozen_font attribute and
 * falls back to Roboto Regular for an unknown or absent value. FontUtils builds each typeface once
 * and reads the flip-font global setting to tell whether the default font is in use.
 */
package com.samsung.android.app.ramusagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.samsung.android.app.ramusagemanager.view.TextViewFrozenFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FontTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void unknownOrMissingFrozenFontGetsRobotoRegular() {
    TextViewFrozenFont unknown = new TextViewFrozenFont(app, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.frozen_font, "no-such-font").build());
    // No frozen_font attribute at all takes the same fallback as an unknown name.
    TextViewFrozenFont missing = new TextViewFrozenFont(app, Robolectric.buildAttributeSet().build());

    assertSame(FontUtils.getRobotoRegularFont(), unknown.getTypeface());
    assertSame(FontUtils.getRobotoRegularFont(), missing.getTypeface());
  }

  @Test
  public void robotoMediumFrozenFontLoadsTheMediumFile() {
    TextViewFrozenFont medium = new TextViewFrozenFont(app, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.frozen_font, "roboto-medium").build());

    // The Robolectric shadow typeface keeps the asset path it was made from as its family name,
    // which shows which file was loaded.
    assertEquals("Roboto-Medium.ttf",
        Shadows.shadowOf(medium.getTypeface()).getFontDescription().getFamilyName());
  }

  @Test
  public void fontsLoadOnceAndAbsentUdGothicIsNull() {
    assertNotNull(FontUtils.getBoldFont());
    // assertSame shows the second call returns the cached instance rather than a new typeface.
    assertSame(FontUtils.getBoldFont(), FontUtils.getBoldFont());
    // The UD Gothic file is absent from the assets, so its getter gives null rather than throwing.
    assertNull(FontUtils.getUDGothicRegularFont());
  }

  @Test
  public void defaultFontWhenFlipFontStyleIsUnsetOrZero() {
    assertTrue(FontUtils.isDefaultFont(app));
    // An unset setting and 0 both count as the default font, while 2 does not.
    Settings.Global.putInt(app.getContentResolver(), FontUtils.FLIP_FONT_STYLE, 0);
    assertTrue(FontUtils.isDefaultFont(app));
    Settings.Global.putInt(app.getContentResolver(), FontUtils.FLIP_FONT_STYLE, 2);
    assertFalse(FontUtils.isDefaultFont(app));
  }
}
