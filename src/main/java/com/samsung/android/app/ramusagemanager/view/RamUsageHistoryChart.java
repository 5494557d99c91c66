/*
 * Shows recent readings as a horizontal row of progress bars, with the newest value on the right.
 * drawCharts must run first to inflate the bars; each setProgress then shifts every stored value
 * one bar left and writes the new one last.
 */
package com.samsung.android.app.ramusagemanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class RamUsageHistoryChart extends LinearLayout {
    private static final String TAG = RamUsageHistoryChart.class.getSimpleName();
    /**
     * Holds the bars in on-screen order; index 0 is the oldest reading.
     */
    private ProgressBar[] mViewList;
    private int mChartsCount = 0;

    public RamUsageHistoryChart(Context context) {
        super(context);
    }

    public RamUsageHistoryChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RamUsageHistoryChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any previous bars and their values are removed, so the history restarts from empty bars.
     */
    public void drawCharts(int layoutId, int chartsCount, Context context) {
        mChartsCount = chartsCount;
        mViewList = new ProgressBar[mChartsCount];
        removeAllViews();
        for (int i = 0; i < mChartsCount; i++) {
            ProgressBar view = (ProgressBar) LayoutInflater.from(context)
                    .inflate(layoutId, this, false);
            addView(view);
            mViewList[i] = view;
        }
    }

    public void setProgress(int progress) {
        // With no bars, because drawCharts has not run or had a count of zero, nothing is drawn
        // and an error is logged.
        if (mViewList != null && mViewList.length > 0) {
            // Shift the history one bar to the left and put the new value last
            for (int i = 0; i < mViewList.length - 1; i++) {
                // For example, bars [10, 20, 30] followed by setProgress(40) become [20, 30, 40].
                mViewList[i].setProgress(mViewList[i + 1].getProgress());
            }

            mViewList[mViewList.length - 1].setProgress(progress);
        } else {
            Log.e(TAG, "mViewList is null: " + (mViewList == null));
        }
    }
}
