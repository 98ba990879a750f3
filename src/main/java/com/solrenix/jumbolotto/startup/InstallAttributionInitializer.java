/*
 * Start-up routine that records the first install date and picks the attribution state from the
 * campaign attribution manager. It then registers for push, queues upgrade cleanup and finally
 * identifies the known customer to analytics.
 */
package com.solrenix.jumbolotto.startup;

import android.app.Application;
import android.content.Context;

import com.solrenix.jumbolottolibrary.analytics.segment.InstallAttributedDataBuilder;
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentUtilsKt;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.AttributionData;
import com.solrenix.jumbolottolibrary.utils.AttributionManager;

public class InstallAttributionInitializer extends AppInitializer {

    private final AttributionManager attributionManager;

    public InstallAttributionInitializer(Context context, AttributionManager attributionManager) {
        super(context);
        this.attributionManager = attributionManager;
    }

    @Override
    protected void onInitialize(Application application) {
        recordFirstInstall();

        AttributionData attributionData = lotteryManager.getAttributionData();
        // With campaign data, attribution is reset to the empty default, the install is tracked
        // once, and an install-attributed event carrying the campaign and its source is sent.
        // Without it, attribution falls back to direct.
        if (attributionData != null) {
            attributionManager.setAttribution(AttributionData.defaultEmpty());
            lotteryManager.trackInstallOnce();
            InstallAttributedDataBuilder builder = new InstallAttributedDataBuilder();
            builder.setCampaign(SegmentUtilsKt.campaignDataBuilderFromAttributionData(attributionData).buildCampaign());
            builder.setProvider(attributionData.source());

            AnalyticsUtil.INSTANCE.segmentTrackInstallAttributed(builder.buildInstallAttributed());
        } else {
            attributionManager.setAttribution(AttributionData.defaultDirect());
        }

        pushMessagingManager.registerForPush();

        scheduleUpgradeCleanup();

        // Set before the identify call below; start sets it again afterwards.
        initialized = true;

        String customerId = customerDataManager.getCustomerId();
        // No identify is sent while there is no customer id.
        if (customerId != null) {
            AnalyticsUtil.INSTANCE.sendIdentify(customerId);
        }
    }
}
