/*
 * Defines the three ratings a user can pick. Each one bundles an icon resource, a title resource,
 * an analytics rating type and the service-side FeedbackRating. The selection screen hands a
 * constant to the entry screen as a serializable argument. Both screens use its name() as the
 * shared-element transition name.
 */
package com.solrenix.jumbolotto.components.feedback;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.event.FeedbackRating;

public enum FeedbackOption {
    /**
     * Unhappy maps to the service rating NotSatisfied; only Satisfied makes FeedbackEntryFragment
     * report a positive result to its listener.
     */
    Unhappy(R.drawable.feedback_unhappy, R.string.feedback_send_unhappy, AnalyticsUtil.FeedbackRatingType.UNHAPPY,
            FeedbackRating.NotSatisfied),
    Neutral(R.drawable.feedback_neutral, R.string.feedback_send_neutral, AnalyticsUtil.FeedbackRatingType.NEUTRAL,
            FeedbackRating.Neutral),
    Satisfied(R.drawable.feedback_satisfied, R.string.feedback_send_satisfied,
            AnalyticsUtil.FeedbackRatingType.SATISFIED, FeedbackRating.Satisfied);

    private final AnalyticsUtil.FeedbackRatingType mAnalyticsType;

    private final int mIconRes;

    private final FeedbackRating mRating;

    private final int mTitleRes;

    /**
     * Arguments come in the order icon, title, analytics type, rating, and the constants above
     * must follow that order.
     */
    FeedbackOption(int iconRes, int titleRes, AnalyticsUtil.FeedbackRatingType analyticsType, FeedbackRating rating) {
        mIconRes = iconRes;
        mTitleRes = titleRes;
        mAnalyticsType = analyticsType;
        mRating = rating;
    }

    public AnalyticsUtil.FeedbackRatingType getAnalyticsType() {
        return mAnalyticsType;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public FeedbackRating getRating() {
        return mRating;
    }

    public int getTitleRes() {
        return mTitleRes;
    }
}
