/*
 * Static helper that assigns a FeedbackManager into FeedbackThanksFragment's promptManager field,
 * replacing any value it held.
 */
package com.solrenix.jumbolotto.components.feedback;

import com.solrenix.jumbolottolibrary.components.FeedbackManager;

public final class FeedbackThanksFragmentMembersInjector {

    public static void injectPromptManager(FeedbackThanksFragment instance,
            FeedbackManager promptManager) {
        instance.promptManager = promptManager;
    }


}
