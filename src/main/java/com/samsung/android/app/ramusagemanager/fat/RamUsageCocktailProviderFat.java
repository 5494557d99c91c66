/*
 * Supplies the shared cocktail provider base with the fat panel view's class name, selecting that
 * panel.
 */
package com.samsung.android.app.ramusagemanager.fat;

import com.samsung.android.app.ramusagemanager.base.RamUsageCocktailProvider;

public class RamUsageCocktailProviderFat extends RamUsageCocktailProvider {

    @Override
    protected String getPanelClassName() {
        // The fully qualified class name is returned, so renaming or moving the panel class still
        // resolves.
        return RamUsagePanelViewFat.class.getName();
    }
}
