// Stand-in for the edge-panel SDK's cocktail manager, which no registry serves. It plays the
// host's side: it knows the cocktail ids the host gave each provider and keeps the last
// CocktailInfo sent to each of those ids, so that the host can read it back.
package com.samsung.android.sdk.look.cocktailbar;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SlookCocktailManager {
  private static final Map<Context, SlookCocktailManager> sInstances = new WeakHashMap<>();

  private final Map<ComponentName, int[]> mCocktailIds = new HashMap<>();
  private final Map<Integer, CocktailInfo> mCocktails = new HashMap<>();

  /** One manager per application, as the host keeps one per device. */
  public static synchronized SlookCocktailManager getInstance(Context context) {
    Context application = context.getApplicationContext();
    SlookCocktailManager manager = sInstances.get(application);
    if (manager == null) {
      manager = new SlookCocktailManager();
      sInstances.put(application, manager);
    }
    return manager;
  }

  /** Called by the host when it adds panels of this provider. */
  public void setCocktailIds(ComponentName provider, int[] cocktailIds) {
    mCocktailIds.put(provider, cocktailIds.clone());
  }

  public int[] getCocktailIds(ComponentName provider) {
    int[] cocktailIds = mCocktailIds.get(provider);
    return cocktailIds == null ? new int[0] : cocktailIds.clone();
  }

  /** Keeps the info for an id that the host gave out; any other id is dropped. */
  public void updateCocktail(int cocktailId, CocktailInfo info) {
    for (int[] cocktailIds : mCocktailIds.values()) {
      for (int id : cocktailIds) {
        if (id == cocktailId) {
          mCocktails.put(cocktailId, info);
          return;
        }
      }
    }
  }

  /** What the host shows for a cocktail id: the last info sent to it, or null. */
  public CocktailInfo getCocktailInfo(int cocktailId) {
    return mCocktails.get(cocktailId);
  }

  public static class CocktailInfo {
    private final ComponentName mPanel;
    private final Bundle mContentInfo;

    private CocktailInfo(ComponentName panel, Bundle contentInfo) {
      mPanel = panel;
      mContentInfo = contentInfo;
    }

    /** The panel class that the host creates for this cocktail. */
    public ComponentName getPanel() {
      return mPanel;
    }

    public Bundle getContentInfo() {
      return mContentInfo;
    }

    public static class Builder {
      private final ComponentName mPanel;
      private Bundle mContentInfo;

      public Builder(ComponentName panel) {
        mPanel = panel;
      }

      public Builder setContentInfo(Bundle contentInfo) {
        mContentInfo = contentInfo;
        return this;
      }

      public CocktailInfo build() {
        return new CocktailInfo(mPanel, mContentInfo);
      }
    }
  }
}
