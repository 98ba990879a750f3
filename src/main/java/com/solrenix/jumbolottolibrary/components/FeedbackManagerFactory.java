package com.solrenix.jumbolottolibrary.components;

import android.content.Context;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.utils.preference.UsePlayStoreFeedbackPreference;

import dagger.internal.Factory;

import k.a.a;

/**
 * get() resolves all four providers eagerly and returns a new FeedbackManager on every call.
 */
public final class FeedbackManagerFactory implements Factory<FeedbackManager> {
    private final a<JumboApi> apiServiceProvider;
    private final a<Context> contextProvider;
    private final a<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider;
    private final a<SegmentManager> segmentManagerProvider;

    /**
     * Parameter order matches FeedbackManager's constructor (context, segment manager, preference,
     * API) rather than the field order. create and newInstance depend on it.
     */
    public FeedbackManagerFactory(a<Context> contextProvider, a<SegmentManager> segmentManagerProvider, a<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider, a<JumboApi> apiServiceProvider) {
        this.contextProvider = contextProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.playStoreFeedbackPreferenceProvider = playStoreFeedbackPreferenceProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static FeedbackManagerFactory create(a<Context> contextProvider, a<SegmentManager> segmentManagerProvider, a<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider, a<JumboApi> apiServiceProvider) {
        return new FeedbackManagerFactory(contextProvider, segmentManagerProvider, playStoreFeedbackPreferenceProvider, apiServiceProvider);
    }

    public static FeedbackManager newInstance(Context context, SegmentManager segmentManager, UsePlayStoreFeedbackPreference playStoreFeedbackPreference, JumboApi apiService) {
        return new FeedbackManager(context, segmentManager, playStoreFeedbackPreference, apiService);
    }

    @Override
    public FeedbackManager get() {
        return newInstance(this.contextProvider.get(), this.segmentManagerProvider.get(), this.playStoreFeedbackPreferenceProvider.get(), this.apiServiceProvider.get());
    }
}
