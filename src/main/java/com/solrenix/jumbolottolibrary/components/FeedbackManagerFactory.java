/*
 * Creates a new FeedbackManager on every get call and resolves all four providers eagerly:
 * context, segment manager, app store feedback preference and API. The constructor, create and
 * newInstance all take arguments in that order, which differs from the field order. A new
 * dependency must therefore go in the same position in all three and in get.
 */
package com.solrenix.jumbolottolibrary.components;

import android.content.Context;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.utils.preference.UsePlayStoreFeedbackPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackManagerFactory implements Factory<FeedbackManager> {
    private final Provider<JumboApi> apiServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider;
    private final Provider<SegmentManager> segmentManagerProvider;

    public FeedbackManagerFactory(Provider<Context> contextProvider, Provider<SegmentManager> segmentManagerProvider, Provider<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider, Provider<JumboApi> apiServiceProvider) {
        this.contextProvider = contextProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.playStoreFeedbackPreferenceProvider = playStoreFeedbackPreferenceProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static FeedbackManagerFactory create(Provider<Context> contextProvider, Provider<SegmentManager> segmentManagerProvider, Provider<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider, Provider<JumboApi> apiServiceProvider) {
        return new FeedbackManagerFactory(contextProvider, segmentManagerProvider, playStoreFeedbackPreferenceProvider, apiServiceProvider);
    }

    public static FeedbackManager newInstance(Context context, SegmentManager segmentManager, UsePlayStoreFeedbackPreference playStoreFeedbackPreference, JumboApi apiService) {
        return new FeedbackManager(context, segmentManager, playStoreFeedbackPreference, apiService);
    }

    @Override
    public FeedbackManager get() {
        // Nothing is cached here: two get calls produce two managers, which share only what the
        // providers themselves return.
        return newInstance(this.contextProvider.get(), this.segmentManagerProvider.get(), this.playStoreFeedbackPreferenceProvider.get(), this.apiServiceProvider.get());
    }
}
