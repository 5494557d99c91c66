/*
 * Edge panel provider that passes its lifecycle to the panel by pushing a content bundle through
 * the cocktail manager. An update sends an empty bundle. Disabling sends the DISABLE flag set to
 * true, which RamUsagePanelView.onReceiveContentInfo checks in order to stop its refresh loop.
 * Subclasses name the panel class, and each push goes to the first cocktail id registered for this
 * provider class.
 */
package com.samsung.android.app.ramusagemanager.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.app.ramusagemanager.Constants;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

public abstract class RamUsageCocktailProvider extends SlookCocktailProvider {

  /**
   * Uses the runtime class name, so logs name the concrete subclass.
   */
  private String TAG = getClass().getSimpleName();

  @Override
  public void onUpdate(Context context,
                       SlookCocktailManager cocktailManager,
                       int[] cocktailIds) {
    super.onUpdate(context, cocktailManager, cocktailIds);

    Log.d(TAG, "onUpdate()");

    Bundle bundle = new Bundle();
    updateRemoteViews(context, bundle);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Intents without an action return here and never reach the superclass dispatch.
    if (intent == null || intent.getAction() == null) {
      return;
    }
    super.onReceive(context, intent);

    Log.d(TAG, "Received update broadcast: " + intent.getAction());
  }

  @Override
  public void onDisabled(Context context) {
    super.onDisabled(context);

    Log.d(TAG, "onDisabled");

    Bundle callbackBundle = new Bundle();
    callbackBundle.putBoolean(Constants.DISABLE, true);
    updateRemoteViews(context, callbackBundle);
  }

  /**
   * Content info is addressed to the subclass's panel component and carries the given bundle.
   */
  private void updateRemoteViews(Context context, Bundle bundle) {
    SlookCocktailManager.CocktailInfo info = new SlookCocktailManager.CocktailInfo.Builder(
        new ComponentName(context, getPanelClassName()))
        .setContentInfo(bundle)
        .build();
    SlookCocktailManager cocktailManager =
        SlookCocktailManager.getInstance(context);
    cocktailManager.updateCocktail(getCocktailId(cocktailManager, context), info);
  }

  /**
   * Ids are looked up for the runtime provider class; a null or empty array yields -1, which
   * updateRemoteViews passes on as is.
   */
  private int getCocktailId(SlookCocktailManager cocktailManager, Context context) {
    int[] cocktailArray = cocktailManager.getCocktailIds(
        new ComponentName(context, getClass()));
    return cocktailArray != null && cocktailArray.length > 0
           ? cocktailArray[0] : -1;
  }

  protected abstract String getPanelClassName();
}
