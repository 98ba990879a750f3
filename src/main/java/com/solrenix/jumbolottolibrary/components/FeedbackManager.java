/*
 * Gates and sends user feedback. isFeedbackEnabled asks SegmentManager whether the feedback
 * feature may be used. submitFeedback checks that gate and builds a feedback event from the
 * rating, comment, category, email and source. The event also carries client information: locale,
 * environment, build type, platform, device and runtime environment. The event is posted through
 * the API in the background. isPlayStoreInstalled combines a preference flag with whether an app
 * store intent resolves for this app's package.
 */
package com.solrenix.jumbolottolibrary.components;

import android.content.Context;

import app.api.JumboApi;
import app.intent.IntentUtils;

import bolts.Task;

import com.solrenix.jumbolottolibrary.utils.preference.UsePlayStoreFeedbackPreference;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.event.BuildType;
import com.solrenix.services.dto.event.ClientDeviceDTO;
import com.solrenix.services.dto.event.ClientEnvironmentDTO;
import com.solrenix.services.dto.event.ClientInformationDTO;
import com.solrenix.services.dto.event.ClientPlatformDTO;
import com.solrenix.services.dto.event.FeedbackEventDTO;
import com.solrenix.services.dto.event.FeedbackRating;
import com.solrenix.services.dto.event.FeedbackSource;
import com.solrenix.services.result.EmptyResult;

public class FeedbackManager {
    private final Context context;
    private final JumboApi apiService;
    private final UsePlayStoreFeedbackPreference playStoreFeedbackPreference;
    private final SegmentManager segmentManager;

    public FeedbackManager(Context context, SegmentManager segmentManager, UsePlayStoreFeedbackPreference playStoreFeedbackPreference, JumboApi apiService) {
        this.context = context;
        this.segmentManager = segmentManager;
        this.playStoreFeedbackPreference = playStoreFeedbackPreference;
        this.apiService = apiService;
    }

    public boolean isFeedbackEnabled() {
        return this.segmentManager.canUse(AppFeature.FEEDBACK);
    }

    public Task<EmptyResult> submitFeedback(FeedbackRating rating, String comment, String category, String email, FeedbackSource feedbackSource, String locale, String environment, BuildType buildType) {
        if (!isFeedbackEnabled()) {
            // A refused call returns a failed task instead of throwing, so callers see both
            // refusal and network errors through the task's error.
            return Task.forError(new UnsupportedOperationException());
        }
        ClientPlatformDTO platform = ClientPlatformDTO.current();
        // onSuccess unwraps the response so the task result is the EmptyResult. A failed post
        // skips that continuation and keeps its error.
        return this.apiService.postEvent(FeedbackEventDTO.create("feedback", "user", ClientInformationDTO.create(locale, environment, buildType, platform, ClientDeviceDTO.fromDevice(this.context), ClientEnvironmentDTO.current()), rating, comment, feedbackSource, category, email)).background().onSuccess(task -> task.getResult().getValue());
    }

    public boolean isPlayStoreInstalled() {
        // The preference is checked first, so when it is false no intent lookup is made.
        return this.playStoreFeedbackPreference.get() && IntentUtils.appStoreIntent(this.context, this.context.getPackageName()) != null;
    }
}
