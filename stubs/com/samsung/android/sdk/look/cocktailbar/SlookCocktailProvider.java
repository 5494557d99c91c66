// Stand-in for the edge-panel SDK's provider base, which no registry serves: a BroadcastReceiver
// that turns the host's update and disabled broadcasts into onUpdate and onDisabled.
package com.samsung.android.sdk.look.cocktailbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SlookCocktailProvider extends BroadcastReceiver {
  /** Sent by the host with the provider's cocktail ids in EXTRA_COCKTAIL_IDS. */
  public static final String ACTION_COCKTAIL_UPDATE =
      "com.samsung.android.sdk.look.cocktailbar.action.COCKTAIL_UPDATE";
  public static final String ACTION_COCKTAIL_DISABLED =
      "com.samsung.android.sdk.look.cocktailbar.action.COCKTAIL_DISABLED";
  public static final String EXTRA_COCKTAIL_IDS = "cocktailIds";

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Only update and disabled are dispatched here. The SDK's provider also turns enabled and
    // visibility-changed broadcasts into their own callbacks.
    if (ACTION_COCKTAIL_UPDATE.equals(action)) {
      int[] cocktailIds = intent.getIntArrayExtra(EXTRA_COCKTAIL_IDS);
      if (cocktailIds != null) {
        onUpdate(context, SlookCocktailManager.getInstance(context), cocktailIds);
      }
    } else if (ACTION_COCKTAIL_DISABLED.equals(action)) {
      onDisabled(context);
    }
  }

  public void onUpdate(Context context, SlookCocktailManager cocktailManager, int[] cocktailIds) {
  }

  public void onDisabled(Context context) {
  }
}
