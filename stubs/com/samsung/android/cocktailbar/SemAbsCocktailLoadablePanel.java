// Stand-in for the platform's loadable edge-panel base, which only the device has: the host
// creates the panel with (context, cocktailContext), shows getView() and calls the lifecycle.
package com.samsung.android.cocktailbar;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public abstract class SemAbsCocktailLoadablePanel {
  private static final String TAG = "SemAbsCocktailLoadablePanel";

  public SemAbsCocktailLoadablePanel(Context context, Context cocktailContext) {
  }

  public abstract View getView();

  public void onPause() {
  }

  public void onPostResume() {
  }

  public void onReceiveContentInfo(Bundle bundle) {
  }

  /** Sends the intent, as the host does when a view of the panel is tapped. */
  public void performOnClickInCocktailBar(View view, PendingIntent pendingIntent) {
    try {
      pendingIntent.send();
    } catch (PendingIntent.CanceledException e) {
      Log.w(TAG, "Intent was cancelled", e);
    }
  }
}
