package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import h.b;

public final class CommunicationPreferencesFragmentInjector implements b<CommunicationPreferencesFragment> {

    /**
     * Plain field assignment with no null check. It must run before the fragment reads
     * segmentManager.
     */
    public static void injectSegmentManager(CommunicationPreferencesFragment instance,
            SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }
}
