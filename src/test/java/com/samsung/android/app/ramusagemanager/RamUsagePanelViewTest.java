/*
 * Runs both panel views against a shadowed ActivityManager and a main looper that the tests
 * advance by hand. A panel reads memory once when it is created, and onPostResume starts a loop
 * that reads it again every second. The tests check the text format, how the used share maps to
 * progress, the history chart's shifting, the loop's start and stop delays, and the intent the
 * icon starts.
 */
package com.samsung.android.app.ramusagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.samsung.android.app.ramusagemanager.fat.RamUsagePanelViewFat;
import com.samsung.android.app.ramusagemanager.thin.RamUsagePanelViewThin;
import com.samsung.android.app.ramusagemanager.view.RamUsageHistoryChart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RamUsagePanelViewTest {
  /**
   * 4 000 000 000 B total with 900 000 000 B available leaves 3 100 000 000 B used. That is
   * "3.10GB" of "4.00GB" in decimal units, or 77.5 %.
   */
  private static final long TOTAL = 4_000_000_000L;
  private final Application app = RuntimeEnvironment.getApplication();

  private void setAvailable(long total, long available) {
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    memoryInfo.totalMem = total;
    memoryInfo.availMem = available;
    shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
  }

  private static void runFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static String text(View root) {
    return ((TextView) root.findViewById(R.id.usage)).getText().toString();
  }

  private static int newestBar(View root) {
    ViewGroup chart = root.findViewById(R.id.history_chart);
    return ((ProgressBar) chart.getChildAt(chart.getChildCount() - 1)).getProgress();
  }

  @Test
  public void fatPanelShowsCompactTextAndMappedBar() {
    setAvailable(TOTAL, 900_000_000L);
    View root = new RamUsagePanelViewFat(app, app).getView();

    // The fat panel puts no space before the unit, while the thin panel below does.
    assertEquals("3.10GB / 4.00GB", text(root));
    assertEquals(50, ((ViewGroup) root.findViewById(R.id.history_chart)).getChildCount());
    // 77.5 % used shows as 62. The 40 % case in the next test shows as 0.
    assertEquals(62, newestBar(root));
    // assertSame holds because FontUtils hands out one cached Roboto Light instance.
    assertSame(FontUtils.getRobotoLightFont(), ((TextView) root.findViewById(R.id.usage)).getTypeface());
  }

  @Test
  public void thinPanelShowsTextAndMappedProgress() {
    setAvailable(TOTAL, 900_000_000L);
    View root = new RamUsagePanelViewThin(app, app).getView();

    assertEquals("3.10 GB / 4.00 GB", text(root));
    assertEquals(62, ((ProgressBar) root.findViewById(R.id.ram_usage_progres)).getProgress());
  }

  @Test
  public void usageAtFortyPercentShowsZeroAndZeroTotalSkipsTheUpdate() {
    setAvailable(TOTAL, 900_000_000L);
    RamUsagePanelViewFat fat = new RamUsagePanelViewFat(app, app);
    View fatRoot = fat.getView();
    RamUsagePanelViewThin thin = new RamUsagePanelViewThin(app, app);
    View thinRoot = thin.getView();
    ProgressBar progress = thinRoot.findViewById(R.id.ram_usage_progres);

    // 2 400 000 000 B available leaves 1 600 000 000 B used, exactly 40 %, and both the bar and
    // the progress show 0.
    setAvailable(TOTAL, 2_400_000_000L);
    fat.onPostResume();
    thin.onPostResume();
    runFor(1000);
    assertEquals(0, newestBar(fatRoot));
    assertEquals(0, progress.getProgress());

    setAvailable(TOTAL, 900_000_000L);
    runFor(1000);
    // A total of 0 makes the refresh skip its update. The text, the progress and the newest bar
    // all keep the 900 000 000 reading, and no new bar is pushed.
    setAvailable(0, 0);
    runFor(1000);
    assertEquals("3.10GB / 4.00GB", text(fatRoot));
    assertEquals(62, newestBar(fatRoot));
    assertEquals("3.10 GB / 4.00 GB", text(thinRoot));
    assertEquals(62, progress.getProgress());
  }

  @Test
  public void historyChartShiftsLeftAndDropsTheOldest() {
    RamUsageHistoryChart chart = new RamUsageHistoryChart(app);
    // Sets up three bars. The four values push 10 out of the chart, leaving 20, 30 and 40 from
    // left to right, with the newest at the end.
    chart.drawCharts(R.layout.chart_progress_bar, 3, app);
    for (int progress : new int[] {10, 20, 30, 40}) {
      chart.setProgress(progress);
    }
    for (int i = 0; i < 3; i++) {
      assertEquals(20 + 10 * i, ((ProgressBar) chart.getChildAt(i)).getProgress());
    }
  }

  @Test
  public void refreshStartsAfterInitialDelayAndStopsAfterCancelDelay() {
    setAvailable(TOTAL, 900_000_000L);
    RamUsagePanelViewFat panel = new RamUsagePanelViewFat(app, app);
    View root = panel.getView();
    setAvailable(TOTAL, 2_000_000_000L);

    panel.onPostResume();
    // At 999 ms the text still shows the reading taken at creation. The first refresh comes
    // exactly 1000 ms after the resume.
    runFor(999);
    assertEquals("3.10GB / 4.00GB", text(root));
    runFor(1);
    assertEquals("2.00GB / 4.00GB", text(root));

    // Still refreshing while the stop waits out its delay; a resume then keeps the loop.
    panel.onPause();
    setAvailable(TOTAL, 900_000_000L);
    // The change to 900 000 000 still shows within 29 s of the pause, so the loop outlives the
    // pause.
    runFor(29_000);
    assertEquals("3.10GB / 4.00GB", text(root));
    // Resuming before the stop takes effect keeps the loop running. The refresh after 29 + 5 + 1 =
    // 35 s still comes through.
    panel.onPostResume();
    runFor(5_000);
    setAvailable(TOTAL, 2_000_000_000L);
    runFor(1_000);
    assertEquals("2.00GB / 4.00GB", text(root));

    panel.onPause();
    // Once a full 30 s passes after the pause, the loop is gone, and the change made after it
    // never shows.
    runFor(30_000);
    setAvailable(TOTAL, 900_000_000L);
    runFor(5_000);
    assertEquals("2.00GB / 4.00GB", text(root));
  }

  @Test
  public void disabledContentInfoAndDestroyStopTheLoop() {
    setAvailable(TOTAL, 900_000_000L);
    RamUsagePanelViewThin panel = new RamUsagePanelViewThin(app, app);
    View root = panel.getView();
    panel.onPostResume();
    // Neither a null bundle nor an empty bundle stops the loop, as the refresh one second later
    // shows.
    panel.onReceiveContentInfo(null);
    panel.onReceiveContentInfo(new Bundle());
    setAvailable(TOTAL, 2_000_000_000L);
    runFor(1000);
    assertEquals("2.00 GB / 4.00 GB", text(root));

    Bundle disabled = new Bundle();
    disabled.putBoolean(Constants.DISABLE, true);
    // A bundle with DISABLE set to true stops the loop at once, without the delay that a pause
    // has.
    panel.onReceiveContentInfo(disabled);
    setAvailable(TOTAL, 900_000_000L);
    runFor(5000);
    assertEquals("2.00 GB / 4.00 GB", text(root));

    // A resume restarts the loop after a disable, but after onDestroy nothing refreshes any more.
    panel.onPostResume();
    runFor(1000);
    assertEquals("3.10 GB / 4.00 GB", text(root));
    panel.onDestroy();
    setAvailable(TOTAL, 2_000_000_000L);
    runFor(5000);
    assertEquals("3.10 GB / 4.00 GB", text(root));
  }

  @Test
  public void iconOpensTaskManagerWhenNoActivityResolvesTheRamAction() {
    setAvailable(TOTAL, 900_000_000L);
    // No activity answers the RAM action here, so the tap falls back to an explicit task manager
    // component with new-task and clear-top flags.
    new RamUsagePanelViewThin(app, app).getView().findViewById(R.id.icon).performClick();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_MAIN, started.getAction());
    assertEquals("com.sec.android.app.taskmanager.activity.TaskManagerActivity",
        started.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
  }

  @Test
  public void iconOpensTheRamScreenWhenAnActivityResolvesIt() {
    ResolveInfo resolveInfo = new ResolveInfo();
    resolveInfo.activityInfo = new ActivityInfo();
    resolveInfo.activityInfo.name = "RamActivity";
    resolveInfo.activityInfo.applicationInfo = new ApplicationInfo();
    resolveInfo.activityInfo.applicationInfo.packageName = "com.samsung.android.sm";
    // Once a resolver for the RAM action is registered, the tap uses that action and sets the
    // package from the resolver's applicationInfo.
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent("com.samsung.android.sm.ACTION_RAM"), resolveInfo);
    setAvailable(TOTAL, 900_000_000L);
    new RamUsagePanelViewFat(app, app).getView().findViewById(R.id.icon).performClick();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals("com.samsung.android.sm.ACTION_RAM", started.getAction());
    assertEquals("com.samsung.android.sm", started.getPackage());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
  }
}
