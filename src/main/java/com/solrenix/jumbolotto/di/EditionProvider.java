/*
 * Picks the startup AppInitializer for the edition that Edition.getCurrent() returns when this
 * provider is constructed.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolotto.startup.AppInitializer;
import com.solrenix.jumbolotto.startup.AustraliaInitializer;
import com.solrenix.jumbolotto.startup.InstallAttributionInitializer;

public class EditionProvider {

    /**
     * Fixed for the life of this instance; both getEdition and selectService use it.
     */
    Edition edition = Edition.getCurrent();


    public AppInitializer selectService(
            dagger.Lazy<InstallAttributionInitializer> installAttributionProvider,
            dagger.Lazy<AustraliaInitializer> australiaProvider) {
        AppInitializer appInitializer = null;

        // Play gets the Australia initializer, while Premium and Charity both get the
        // install-attribution one. Because both arrive as dagger.Lazy, only the chosen one is
        // built. Any other edition throws an IllegalArgumentException.
        switch (edition) {
            case Play:
                appInitializer = australiaProvider.get();
                break;
            case Premium:
                appInitializer = installAttributionProvider.get();
                break;
            case Charity:
                appInitializer = installAttributionProvider.get();
                break;
            default:
                throw new IllegalArgumentException("Could not find edition");
        }

        return appInitializer;
    }

    public Edition getEdition() {
        return edition;
    }

}
