/*
 * Builds the thin-layout RAM usage panel: a single progress bar and a used / total label. Each
 * getView rebuilds the panel's children from the layout and then refreshes them. refreshView reads
 * memory figures through the base class, rescales usage above an offset to 0–100 and shows it on
 * the bar. Unlike the fat panel, no history is kept between views.
 */
package com.samsung.android.app.ramusagemanager.thin;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.samsung.android.app.ramusagemanager.Constants;
import com.samsung.android.app.ramusagemanager.R;
import com.samsung.android.app.ramusagemanager.base.RamUsagePanelView;

public class RamUsagePanelViewThin extends RamUsagePanelView {

    private String TAG = this.getClass().getSimpleName();

    private FrameLayout mRootViews;

    private TextView mUsageText;

    private ProgressBar mProgressBar;

    /**
     * Attached to the icon only when mTaskManagerIntent was set at build time; the check inside
     * onClick guards against it becoming null later.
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

    public RamUsagePanelViewThin(Context context, Context uiContext) {
        super(context, uiContext);
    }

    /**
     * createRootViews runs before refreshView so the bar and label references point at the freshly
     * inflated children.
     */
    public View getView() {
        createRootViews();
        refreshView();
        return mRootViews;
    }

    @Override
    protected void refreshView() {

        loadMemoryUsage();
        // Both views must exist and mTotal must be non-zero before a percentage is worked out;
        // otherwise the display stays as it was.
        if (mProgressBar != null && mUsageText != null && mTotal != 0) {
            int usage = 0;
            // Usage below 40% of total RAM is shown as 0
            double offset = mTotal * Constants.RAM_USAGE_OFFSET;
            if (mUsed > offset) {
                // Same rescaling as the fat panel; for example, mTotal 8000, offset 3200 and mUsed
                // 2000 stays at 0, while mUsed 8000 gives 100.
                usage = (int) (((mUsed - offset) / (mTotal - offset)) * 100);
            }
            Log.d(TAG, "refreshView: RAM usage: " + usage + "% , " + mUsed + " , " + mTotal);

            mProgressBar.setProgress(usage);
            mUsageText.setText(getMemoryText());
        }
    }

    private String getMemoryText() {
        // Uses the platform Formatter and keeps its spacing, unlike the fat panel's label.
        return Formatter.formatFileSize(mContext, mUsed) + " / " +
                Formatter.formatFileSize(mContext, mTotal);

    }

    private void createRootViews() {
        Log.d(TAG, "createRootViews");
        // The root frame is reused but its children are cleared, so each call inflates the layout
        // anew instead of stacking a second copy.
        if (mRootViews != null) {
            mRootViews.removeAllViews();
        } else {
            mRootViews = new FrameLayout(mContext);
        }

        LayoutInflater.from(mContext).inflate(R.layout.panel_layout, mRootViews);

        mProgressBar = mRootViews.findViewById(R.id.ram_usage_progres);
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
    }
}
