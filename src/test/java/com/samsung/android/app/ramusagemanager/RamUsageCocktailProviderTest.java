/*
 * Checks what the two providers send through the stub manager, which keeps the last CocktailInfo
 * for each id it gave out. Each test registers ids for the providers and sends one broadcast
 * through the manifest. It then idles the main looper so the receivers run and reads back what
 * each provider stored.
 */
package com.samsung.android.app.ramusagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.app.ramusagemanager.fat.RamUsageCocktailProviderFat;
import com.samsung.android.app.ramusagemanager.fat.RamUsagePanelViewFat;
import com.samsung.android.app.ramusagemanager.thin.RamUsageCocktailProviderThin;
import com.samsung.android.app.ramusagemanager.thin.RamUsagePanelViewThin;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager.CocktailInfo;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RamUsageCocktailProviderTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SlookCocktailManager manager = SlookCocktailManager.getInstance(app);

  private void broadcast(String action) {
    app.sendBroadcast(new Intent(action)
        .putExtra(SlookCocktailProvider.EXTRA_COCKTAIL_IDS, new int[] {7, 8, 9}));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void updateSendsEachProviderItsPanelToItsFirstCocktail() {
    manager.setCocktailIds(new ComponentName(app, RamUsageCocktailProviderFat.class), new int[] {7, 8});
    manager.setCocktailIds(new ComponentName(app, RamUsageCocktailProviderThin.class), new int[] {9});

    broadcast(SlookCocktailProvider.ACTION_COCKTAIL_UPDATE);

    CocktailInfo fat = manager.getCocktailInfo(7);
    assertEquals(RamUsagePanelViewFat.class.getName(), fat.getPanel().getClassName());
    // An update carries a bundle but no DISABLE flag.
    assertTrue(fat.getContentInfo().isEmpty());
    // Only the fat provider's first id, 7, gets a panel. Its second id, 8, stays empty.
    assertNull(manager.getCocktailInfo(8));
    assertEquals(RamUsagePanelViewThin.class.getName(),
        manager.getCocktailInfo(9).getPanel().getClassName());
  }

  @Test
  public void disabledSendsPanelDisabled() {
    manager.setCocktailIds(new ComponentName(app, RamUsageCocktailProviderThin.class), new int[] {9});

    broadcast(SlookCocktailProvider.ACTION_COCKTAIL_DISABLED);

    // The disabled broadcast sends a bundle with DISABLE set to true, which the panel uses to stop
    // refreshing.
    assertTrue(manager.getCocktailInfo(9).getContentInfo().getBoolean(Constants.DISABLE));
  }

  @Test
  public void providerWithoutCocktailSendsToMinusOne() {
    // Another component holds -1, so what the fat provider sends there can be read back.
    manager.setCocktailIds(new ComponentName(app, Object.class), new int[] {-1});
    manager.setCocktailIds(new ComponentName(app, RamUsageCocktailProviderThin.class), new int[] {9});

    broadcast(SlookCocktailProvider.ACTION_COCKTAIL_UPDATE);

    // A provider with no ids of its own still sends to -1. The stub keeps that only because -1 was
    // given to another component above.
    assertEquals(RamUsagePanelViewFat.class.getName(),
        manager.getCocktailInfo(-1).getPanel().getClassName());
  }

  @Test
  public void broadcastWithoutActionIsDropped() {
    manager.setCocktailIds(new ComponentName(app, RamUsageCocktailProviderFat.class), new int[] {7});
    RamUsageCocktailProviderFat provider = new RamUsageCocktailProviderFat();

    // Neither a null intent nor an intent with no action reaches the update path, so nothing is
    // stored for id 7.
    provider.onReceive(app, null);
    provider.onReceive(app, new Intent());

    assertNull(manager.getCocktailInfo(7));
  }
}
