/*
 * Supplies the shared cocktail provider base with the thin panel view's class name, selecting that
 * panel.
 */
package com.samsung.android.app.ramusagemanager.thin;

import com.samsung.android.app.ramusagemanager.base.RamUsageCocktailProvider;

public class RamUsageCocktailProviderThin extends RamUsageCocktailProvider {

    @Override
    protected String getPanelClassName() {
        // The fully qualified class name is returned, so renaming or moving the panel class still
        // resolves.
        return RamUsagePanelViewThin.class.getName();
    }
}
