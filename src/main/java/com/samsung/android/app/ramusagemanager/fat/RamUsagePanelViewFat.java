/*
 * Builds the fat-layout RAM usage panel, whose history chart keeps a row of bars showing recent
 * readings. getView lazily inflates the views once and then refreshes them. Each refreshView reads
 * memory figures through the base class, rescales usage above an offset to 0–100, and pushes that
 * value onto the chart. The shared state is mUsed, mTotal and mTaskManagerIntent from the base
 * class, plus the view references cached on first init.
 */
package com.samsung.android.app.ramusagemanager.fat;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.ramusagemanager.Constants;
import com.samsung.android.app.ramusagemanager.R;
import com.samsung.android.app.ramusagemanager.base.RamUsagePanelView;
import com.samsung.android.app.ramusagemanager.view.RamUsageHistoryChart;

import java.util.concurrent.TimeUnit;

public class RamUsagePanelViewFat extends RamUsagePanelView {

    /**
     * Thirty seconds in milliseconds, handed to the base class through getCancelDelay.
     */
    private static final long THREAD_CANCEL_TIME = TimeUnit.SECONDS.toMillis(30);

    /**
     * One second in milliseconds, handed to the base class through getInitialDelay.
     */
    private static final long THREAD_START_TIME = TimeUnit.SECONDS.toMillis(1);

    private String TAG = this.getClass().getSimpleName();

    private FrameLayout mRootViews;

    private TextView mUsageText;

    private RamUsageHistoryChart mHistoryChart;

    /**
     * Attached to the icon only when mTaskManagerIntent was set at init; the check inside onClick
     * guards against it becoming null later.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d(TAG, "Starting Active Application Manager");
            if (mTaskManagerIntent != null) {
                performOnClickInCocktailBar(v, mTaskManagerIntent);
            }
        }
    };

    public RamUsagePanelViewFat(Context context, Context uiContext) {
        super(context, uiContext);
    }

    /**
     * init runs before refreshView so the cached views exist; repeated calls reuse the same root
     * and keep the chart's history.
     */
    public View getView() {
        init();
        refreshView();
        return mRootViews;
    }

    @Override
    protected void refreshView() {
        loadMemoryUsage();
        // Skipping when mTotal is zero avoids deriving a percentage from no data and leaves the
        // previous display untouched.
        if (mUsageText != null && mTotal != 0) {
            int usage = 0;

            // Usage below 40% of total RAM is shown as 0
            double offset = mTotal * Constants.RAM_USAGE_OFFSET;
            if (mUsed > offset) {
                // The range from offset to mTotal is stretched to 0–100; for example, mTotal 8000,
                // offset 3200 and mUsed 5600 give (2400 / 4800) * 100 = 50.
                usage = (int) (((mUsed - offset) / (mTotal - offset)) * 100);
            }
            Log.d(TAG, "refreshView: RAM usage: " + usage + "% , " + mUsed + " , " + mTotal);

            // Each refresh adds one value to the chart, shifting the older readings one bar left.
            mHistoryChart.setProgress(usage);
            mUsageText.setText(getMemoryText());
        }
    }

    private String getMemoryText() {
        // All whitespace is removed from each formatted size, so the label reads as used / total
        // with no spaces inside either figure.
        return com.samsung.android.app.ramusagemanager.Formatter.formatFileSize(mContext, mUsed).
                replaceAll("\\s", "") + " / " +
                com.samsung.android.app.ramusagemanager.Formatter
                        .formatFileSize(mContext, mTotal).replaceAll("\\s", "");
    }

    private void init() {
        Log.d(TAG, "init");
        // Views are built only on the first call; later calls keep the inflated layout and the
        // bars' stored progress.
        if (mRootViews == null) {
            mRootViews = new FrameLayout(mContext);

            LayoutInflater.from(mContext).inflate(R.layout.ram_usage_cocktail_view_fat, mRootViews);

            mUsageText = mRootViews.findViewById(R.id.usage);
            ImageView bigIcon = mRootViews.findViewById(R.id.icon);
            // Without a task manager intent the icon gets no click action and shows the plain
            // active-apps image instead.
            if (bigIcon != null) {
                if (mTaskManagerIntent != null) {
                    bigIcon.setOnClickListener(mClickListener);
                } else {
                    bigIcon.setImageResource(R.drawable.icon_active_apps);
                }
            }
            mHistoryChart = mRootViews.findViewById(R.id.history_chart);
            // Creates Constants.NUMBER_OF_CHARTS bars once; calling this again would discard the
            // stored history.
            mHistoryChart.drawCharts(R.layout.chart_progress_bar, Constants.NUMBER_OF_CHARTS,
                    mContext);
        } else {
            Log.d(TAG, "already initialized");
        }
    }

    @Override
    protected long getCancelDelay() {
        return THREAD_CANCEL_TIME;
    }

    @Override
    protected long getInitialDelay() {
        return THREAD_START_TIME;
    }
}
