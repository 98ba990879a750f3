// Stand-in for the Segment-Appboy integration
// (com.segment.analytics.android.integrations.appboy.AppboyIntegration), which no registry serves.
// It only hands the stand-in Appboy instance to onIntegrationReady("Appboy", ...) callers.
package com.segment.analytics.android.integrations.appboy;

import com.appboy.Appboy;
import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.Integration;

public class AppboyIntegration extends Integration<Appboy> {

    public static final Factory FACTORY = new Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            return new AppboyIntegration(Appboy.getInstance(analytics.getApplication()));
        }

        @Override
        public String key() {
            return "Appboy";
        }
    };

    private final Appboy appboy;

    AppboyIntegration(Appboy appboy) {
        this.appboy = appboy;
    }

    @Override
    public Appboy getUnderlyingInstance() {
        return appboy;
    }
}
