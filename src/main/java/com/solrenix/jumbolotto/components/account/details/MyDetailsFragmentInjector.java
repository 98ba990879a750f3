package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

public final class MyDetailsFragmentInjector implements MembersInjector<MyDetailsFragment> {

    /**
     * Plain field assignment with no null check. It must run before the fragment uses
     * segmentManager.
     */
    public static void injectSegmentManager(MyDetailsFragment instance,
            SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }
}
