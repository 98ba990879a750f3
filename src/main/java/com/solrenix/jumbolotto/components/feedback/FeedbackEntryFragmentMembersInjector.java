/*
 * Static helpers that assign dependencies straight into FeedbackEntryFragment's package-visible
 * fields. They hold no state and do no null checks, so the caller decides what is set and in which
 * order. Each helper overwrites any value the field already holds.
 */
package com.solrenix.jumbolotto.components.feedback;

import com.solrenix.jumbolottolibrary.components.FeedbackManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;

public final class FeedbackEntryFragmentMembersInjector {

    public static void injectFeedbackService(FeedbackEntryFragment instance, FeedbackManager feedbackService) {
        instance.feedbackService = feedbackService;
    }

    public static void injectSessionManager(FeedbackEntryFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectSubvariantManager(FeedbackEntryFragment instance,
            SubvariantManager subvariantManager) {
        instance.subvariantManager = subvariantManager;
    }
}
