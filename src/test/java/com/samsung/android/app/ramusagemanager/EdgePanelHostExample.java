/*
 * Plays the edge-panel host for both providers under Robolectric and prints what each panel would
 * show. It gives each provider one cocktail id and broadcasts an update, so each provider sends
 * its panel class name to that id. It then builds that class by reflection with the (context,
 * cocktailContext) constructor and sets memory readings through the ActivityManager shadow.
 * Advancing the main looper lets the panels' refresh loop pick up each reading. Last it taps each
 * icon, broadcasts disabled, passes each cocktail's content info to its panel, and shows that a
 * later memory change no longer reaches the text. The arrays below line up by index, one slot per
 * provider.
 */
package com.samsung.android.app.ramusagemanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.samsung.android.app.ramusagemanager.base.RamUsagePanelView;
import com.samsung.android.app.ramusagemanager.fat.RamUsageCocktailProviderFat;
import com.samsung.android.app.ramusagemanager.thin.RamUsageCocktailProviderThin;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the edge-panel host for both panels and prints what it would show. Not a test: run it
 * with the README's start command, e.g. -Dtotal=4000000000 -Davailable=900000000,2000000000.
 */
@RunWith(RobolectricTestRunner.class)
public class EdgePanelHostExample {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Class<?>[] providers = {
      RamUsageCocktailProviderFat.class, RamUsageCocktailProviderThin.class};
  private final int[] cocktailIds = {1, 2};
  private final RamUsagePanelView[] panels = new RamUsagePanelView[providers.length];
  private final View[] views = new View[providers.length];

  @Test
  public void run() throws Exception {
    // Each comma-separated value in "available" is one step of the run. With the defaults there is
    // a single step: 4000000000 B total and 900000000 B available.
    long total = Long.parseLong(System.getProperty("total", "4000000000"));
    String[] available = System.getProperty("available", "900000000").split(",");
    SlookCocktailManager manager = SlookCocktailManager.getInstance(app);

    for (int i = 0; i < providers.length; i++) {
      manager.setCocktailIds(new ComponentName(app, providers[i]), new int[] {cocktailIds[i]});
    }
    broadcast(SlookCocktailProvider.ACTION_COCKTAIL_UPDATE);
    for (int i = 0; i < providers.length; i++) {
      int cocktailId = cocktailIds[i];
      // Relies on the update broadcast above having stored a CocktailInfo for this id. Without it,
      // getCocktailInfo gives null here.
      String panelClass = manager.getCocktailInfo(cocktailId).getPanel().getClassName();
      System.out.println(providers[i].getSimpleName() + ": cocktail " + cocktailId + " shows "
          + panelClass);
      // The panel is created only from the class name the provider sent, as the host would do it.
      // This fails unless that name resolves to a class with a (Context, Context) constructor.
      panels[i] = (RamUsagePanelView) Class.forName(panelClass)
          .getConstructor(Context.class, Context.class).newInstance(app, app);
      views[i] = panels[i].getView();
      // Starts the refresh loop. Its first reading arrives 1000 ms after the resume.
      panels[i].onPostResume();
    }

    for (String availableBytes : available) {
      setMemory(total, Long.parseLong(availableBytes.trim()));
      // One second is the refresh period, so the reading set just above is on screen before it is
      // printed.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      System.out.println("total " + total + " B, available " + availableBytes.trim() + " B:");
      printPanels();
    }

    for (View view : views) {
      // The tap goes through the panel's click handling. The shadow application records the
      // activity it starts instead of launching it.
      view.findViewById(R.id.icon).performClick();
      System.out.println("icon tap started: " + shadowOf(app).getNextStartedActivity());
    }

    broadcast(SlookCocktailProvider.ACTION_COCKTAIL_DISABLED);
    for (int i = 0; i < providers.length; i++) {
      // The disabled broadcast stored a bundle with DISABLE set, and handing it over stops the
      // panel's loop.
      panels[i].onReceiveContentInfo(manager.getCocktailInfo(cocktailIds[i]).getContentInfo());
    }
    // Setting available equal to total would show no usage at all. Because the printout still
    // shows the earlier reading, the loop has stopped.
    setMemory(total, total);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    System.out.println("disabled, then total " + total + " B, available " + total
        + " B for 5 s: no refresh, the panels still show");
    printPanels();
    for (RamUsagePanelView panel : panels) {
      panel.onPause();
      panel.onDestroy();
    }
  }

  /** One broadcast reaches each provider through the manifest. */
  private void broadcast(String action) {
    app.sendBroadcast(new Intent(action)
        .putExtra(SlookCocktailProvider.EXTRA_COCKTAIL_IDS, cocktailIds));
    // Idling runs the manifest receivers now, so the callers can read the manager right after this
    // returns.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void setMemory(long total, long available) {
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    memoryInfo.totalMem = total;
    memoryInfo.availMem = available;
    // The panels read totalMem and availMem from this shadowed service on each refresh.
    shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
  }

  private void printPanels() {
    for (int i = 0; i < views.length; i++) {
      String text = ((TextView) views[i].findViewById(R.id.usage)).getText().toString();
      StringBuilder shown = new StringBuilder();
      ProgressBar progress = views[i].findViewById(R.id.ram_usage_progres);
      // Each panel has only one of these two views, and findViewById gives null for the one its
      // layout lacks.
      if (progress != null) {
        shown.append("progress ").append(progress.getProgress());
      }
      ViewGroup chart = views[i].findViewById(R.id.history_chart);
      if (chart != null) {
        shown.append("newest bars");
        // Prints at most the five rightmost, newest bars. Math.max keeps the start at 0 when there
        // are fewer than five; the fat panel has 50 bars, so it prints bars 45 to 49.
        for (int bar = Math.max(0, chart.getChildCount() - 5); bar < chart.getChildCount(); bar++) {
          shown.append(' ').append(((ProgressBar) chart.getChildAt(bar)).getProgress());
        }
      }
      System.out.println("  " + panels[i].getClass().getSimpleName() + ": \"" + text + "\", "
          + shown);
    }
  }
}
