/*
 * Start-up routine that, in this order, pins product pricing to a fixed id, records the first
 * install date, requests a branding refresh, sets direct attribution and queues upgrade cleanup.
 */
package com.solrenix.jumbolotto.startup;

import android.app.Application;
import android.content.Context;

import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.AttributionData;
import com.solrenix.jumbolottolibrary.utils.AttributionManager;

public class AustraliaInitializer extends AppInitializer {

    private AttributionManager attributionManager;
    private ProductOffersManager productOffersManager;

    public AustraliaInitializer(Context context, ProductOffersManager productOffersManager, AttributionManager attributionManager) {
        super(context);
        this.productOffersManager = productOffersManager;
        this.attributionManager = attributionManager;
    }

    @Override
    protected void onInitialize(Application application) {
        // Runs before recordFirstInstall; appConfigManager and firstInstallPreference must already
        // be injected when this method runs.
        productOffersManager.setPricingId("australia_nsw");
        recordFirstInstall();
        appConfigManager.requestBrandingRefresh();
        attributionManager.setAttribution(AttributionData.defaultDirect());
        scheduleUpgradeCleanup();
        // start sets the flag again afterwards, so setting it here gives the same result.
        initialized = true;
    }
}
