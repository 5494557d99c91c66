/*
 * Base for a loadable edge panel that redraws RAM usage on a timer while it is visible. A Handler
 * tied to the constructing thread's looper drives the loop. Resuming queues an initial run after
 * getInitialDelay. Each run calls the subclass's refreshView and schedules the next one after
 * UPDATE_PERIOD. Pausing, or a bundle carrying the disable flag, queues a cancel that clears all
 * pending messages. loadMemoryUsage fills mTotal and mUsed for subclasses to draw. The constructor
 * prepares a PendingIntent that opens the RAM manager screen.
 */
package com.samsung.android.app.ramusagemanager.base;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.samsung.android.app.ramusagemanager.Constants;
import com.samsung.android.cocktailbar.SemAbsCocktailLoadablePanel;
import com.samsung.android.feature.SemFloatingFeature;

public abstract class RamUsagePanelView extends SemAbsCocktailLoadablePanel {
  private String TAG = getClass().getSimpleName();

  private static final int MSG_INITIAL_RUN = 0;
  private static final int MSG_RUN = 1;
  private static final int MSG_CANCEL = 2;

  /** TaskManager settings */
  private static final String SMART_MANAGER_ACTION = "com.samsung.android.sm.ACTION_RAM";
  private static final String SMART_MANAGER_DEFAULT_PACKAGE = "com.samsung.android.sm";
  private static final String SMART_MANAGER_FLOATING_FEATURE =
      "SEC_FLOATING_FEATURE_SMARTMANAGER_CONFIG_PACKAGE_NAME";
  private static final String TASK_MANAGER_PACKAGE = "com.sec.android.app.taskmanager";
  private static final String TASK_MANAGER_ACTIVITY =
      "com.sec.android.app.taskmanager.activity.TaskManagerActivity";

  /** Context */
  protected Context mContext;
  /** Cocktail context */
  protected Context mCocktailContext;

  /** Memory usage */
  protected long mTotal;
  protected long mUsed;

  protected PendingIntent mTaskManagerIntent;

  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      Log.d(TAG, "Handling msg: " + msg.what);
      switch (msg.what) {
        case MSG_INITIAL_RUN:
          Log.d(TAG, "Start refreshing RAM status");
          // falls through
        case MSG_RUN:
          // Clearing queued runs before scheduling the next one keeps each tick from leaving
          // duplicate runs behind.
          mHandler.removeMessages(MSG_INITIAL_RUN);
          mHandler.removeMessages(MSG_RUN);
          refreshView();
          mHandler.sendEmptyMessageDelayed(MSG_RUN, Constants.UPDATE_PERIOD);
          break;
        case MSG_CANCEL:
          Log.d(TAG, "Stopped refreshing RAM status");
          // Removes every message, including the next scheduled MSG_RUN, so the loop ends until
          // onPostResume starts it again.
          mHandler.removeCallbacksAndMessages(null);
          break;
      }
    }
  };

  public RamUsagePanelView(Context context, Context cocktailContext) {
    super(context, cocktailContext);
    mContext = context;
    mCocktailContext = cocktailContext;
    mTaskManagerIntent = prepareIntent();
  }

  protected abstract void refreshView();
  /**
   * Subclasses may override these to delay the first refresh after resume or the stop after pause;
   * both default to no delay.
   */
  protected long getInitialDelay() {
    return 0;
  }
  protected long getCancelDelay() {
    return 0;
  }

  public void onCreate() {
  }

  public void onDestroy() {
    Log.d(TAG, "onClosePanel");
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // A pending initial run is dropped, but a scheduled MSG_RUN keeps ticking until the cancel
    // fires.
    mHandler.removeMessages(MSG_INITIAL_RUN);
    mHandler.sendEmptyMessageDelayed(MSG_CANCEL, getCancelDelay());
  }

  @Override
  public void onPostResume() {
    super.onPostResume();

    // Removing a pending cancel lets a quick pause and resume keep the current loop. A new initial
    // run is queued only when no MSG_RUN is waiting, so a second loop never starts.
    mHandler.removeMessages(MSG_CANCEL);
    if (!mHandler.hasMessages(MSG_RUN)) {
      mHandler.sendEmptyMessageDelayed(MSG_INITIAL_RUN, getInitialDelay());
    }
  }

  @Override
  public void onReceiveContentInfo(Bundle bundle) {
    super.onReceiveContentInfo(bundle);
    Log.d(TAG, "onReceiveContentInfo");

    if (bundle == null) {
      Log.w(TAG, "setData - null bundle");
      return;
    }
    // The class loader is set before reading so the bundle unparcels with this app's classes.
    bundle.setClassLoader(mContext.getClassLoader());
    // Only the disable flag sent by the provider's onDisabled acts here; a bundle without it
    // leaves the loop running.
    if (bundle.getBoolean(Constants.DISABLE, false)) {
      Log.d(TAG, "Disalble panel");
      mHandler.sendEmptyMessage(MSG_CANCEL);
    }
  }

  protected void loadMemoryUsage() {
    ActivityManager activityManager = (ActivityManager)
                                           mContext.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    // Values are in bytes: a total of 3,000,000,000 with 1,200,000,000 available gives
    // 1,800,000,000 used.
    mTotal = memoryInfo.totalMem;
    mUsed = memoryInfo.totalMem - memoryInfo.availMem;
  }

  private PendingIntent prepareIntent() {
    Intent intent = new Intent(SMART_MANAGER_ACTION);
    PackageManager packageManager = mContext.getPackageManager();
    // The RAM action is used when some activity resolves it, pinned to the package from the
    // floating feature config or the default package. Otherwise the intent targets the task
    // manager activity explicitly.
    boolean isTaskManagerEnabled = intent.resolveActivity(packageManager) != null;

    if (isTaskManagerEnabled) {
      intent.setPackage(SemFloatingFeature.getInstance().getString(
          SMART_MANAGER_FLOATING_FEATURE, SMART_MANAGER_DEFAULT_PACKAGE));
    } else {
      intent.setAction(Intent.ACTION_MAIN);
      intent.setClassName(TASK_MANAGER_PACKAGE,TASK_MANAGER_ACTIVITY);
    }

    // NEW_TASK lets the activity start from the panel's non-activity context. CLEAR_TOP clears
    // activities above an existing instance of the target.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return PendingIntent.getActivity(mCocktailContext, 0, intent, 0);
  }
}
