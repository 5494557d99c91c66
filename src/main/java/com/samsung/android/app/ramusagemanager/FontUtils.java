/*
 * Loads typefaces from fixed system font paths and keeps most of them in static fields, so later
 * calls reuse the same object. The Samsung Sans and Roboto getters fill their field on first call.
 * The UD Gothic getter instead checks that its file exists, returns null when it does not, and
 * builds a new typeface on every call. isDefaultFont reads a global setting to tell whether the
 * stock font is in use.
 */
package com.samsung.android.app.ramusagemanager;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.Settings;
import android.util.Log;

import java.io.File;

public class FontUtils {
    private static final String TAG = FontUtils.class.getSimpleName();

    /**
     * Caches filled by the matching getter; each stays null until that getter first runs.
     */
    public static Typeface mRegularFont;
    public static Typeface mBoldFont;

    public static Typeface mRobotoRegularFont;
    public static Typeface mRobotoLightFont;

    public static Typeface mSECRobotoLightRegularFont;
    public static Typeface mRobotoMediumFont;

    private static final String REGULAR_FONT_NAME = "/system/fonts/SamsungSans-Regular.ttf";
    private static final String BOLD_FONT_NAME = "/system/fonts/SamsungSans-Bold.ttf";
    private static final String UD_GOTHIC_REGULAR_NAME = "/system/fonts/UDGothic-Regular.ttf";

    private static final String ROBOTO_LIGHT_NAME = "/system/fonts/Roboto-Light.ttf";
    private static final String ROBOTO_REGULAR_NAME = "/system/fonts/Roboto-Regular.ttf";
    private static final String ROBOTO_MEDIUM_NAME = "/system/fonts/Roboto-Medium.ttf";

    public final static String FLIP_FONT_STYLE = "flip_font_style";

    /**
     * Returns null instead of loading when the file is missing, and caches nothing, so each call
     * reads the file again.
     */
    public static Typeface getUDGothicRegularFont() {
        Typeface typeface = null;
        if (new File(UD_GOTHIC_REGULAR_NAME).exists()) {
            typeface = Typeface.createFromFile(UD_GOTHIC_REGULAR_NAME);
        } else {
            Log.d(TAG, "Font file: " + UD_GOTHIC_REGULAR_NAME + " not found");
        }
        return typeface;
    }

    public static Typeface getRegularFont() {
        // The first call reads the file and every later call returns the stored instance.
        if (mRegularFont == null) {
            mRegularFont = Typeface.createFromFile(REGULAR_FONT_NAME);
        }
        return mRegularFont;
    }

    public static Typeface getBoldFont() {
        if (mBoldFont == null) {
            mBoldFont = Typeface.createFromFile(BOLD_FONT_NAME);
        }
        return mBoldFont;
    }

    public static Typeface getRobotoLightFont() {
        if (mRobotoLightFont == null) {
            mRobotoLightFont = Typeface.createFromFile(ROBOTO_LIGHT_NAME);
        }
        return mRobotoLightFont;
    }

    public static Typeface getRobotoRegularFont() {
        if (mRobotoRegularFont == null) {
            mRobotoRegularFont = Typeface.createFromFile(ROBOTO_REGULAR_NAME);
        }
        return mRobotoRegularFont;
    }

    public  static Typeface getRobotoMediumFont(){
        if(mRobotoMediumFont == null){
            mRobotoMediumFont = Typeface.createFromFile(ROBOTO_MEDIUM_NAME);
        }
        return  mRobotoMediumFont;
    }

    public  static Typeface getRobotoSECLightFont(){
        if(mSECRobotoLightRegularFont == null){
            mSECRobotoLightRegularFont = Typeface.createFromFile(ROBOTO_REGULAR_NAME);
        }
        return mSECRobotoLightRegularFont;
    }

    /**
     * The setting falls back to 0, so a device that never wrote the key counts as using the
     * default font; any nonzero style returns false.
     */
    public static boolean isDefaultFont(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), FLIP_FONT_STYLE, 0) == 0;
    }
}
