/*
 * Hands the byte count to Android's own formatter, which picks the unit and the rounding for the
 * context's locale.
 */
package com.samsung.android.app.ramusagemanager;

import android.content.Context;

/**
 * Formats byte counts for the panels.
 */
public class Formatter {
    /**
     * A byte count as a short size with its unit, e.g. "3.10 GB".
     */
    public static String formatFileSize(Context context, long sizeBytes) {
        return android.text.format.Formatter.formatFileSize(context, sizeBytes);
    }
}
