/*
 * Shows one of two feedback prompts in the receipt list and reports a tap to the receipt listener.
 * creator builds holders that share one listener, and bind records the source and picks the
 * visible panel. Either feedback button then hands that stored source back through
 * onFeedbackSourceSelected.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.checkout.ReceiptDisplayItems.ReceiptListener;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.event.FeedbackSource;
import com.solrenix.util.recyclerview.displayitem.ViewTypes.ViewHolderFactory;

public class FeedbackViewHolder extends ButterKnifeViewHolder {
    /**
     * The layout resource id also serves as this holder's view type.
     */
    public static final int VIEW_TYPE = R.layout.fragment_receipt_feedback;

    FeedbackSource feedbackSource;

    @BindView(R.id.defaultMotivation)
    ViewGroup defaultMotivation;

    @BindView(R.id.socialMotivation)
    ViewGroup socialMotivation;

    ReceiptListener listener;

    FeedbackViewHolder(View v, ReceiptListener listener) {
        super(v);
        this.listener = listener;
    }

    public static ViewHolderFactory<FeedbackViewHolder> creator(ReceiptListener listener) {
        return new ViewHolderFactory<FeedbackViewHolder>() {
            @Override
            protected FeedbackViewHolder createHolder(View v) {
                return new FeedbackViewHolder(v, listener);
            }
        };
    }

    public void bind(FeedbackSource feedbackSource) {

        this.feedbackSource = feedbackSource;

        // Both panels are hidden first because a recycled holder may still show the panel from its
        // previous source.
        defaultMotivation.setVisibility(View.GONE);
        socialMotivation.setVisibility(View.GONE);

        // Switching on a null source throws NullPointerException. ReceiptSocial shows the social
        // panel, and any other source shows the default one.
        switch (this.feedbackSource) {
            case ReceiptSocial:
                socialMotivation.setVisibility(View.VISIBLE);
                break;
            default:
                defaultMotivation.setVisibility(View.VISIBLE);
                break;
        }

    }

    @OnClick({R.id.btnFeedback, R.id.btnSocialFeedback})
    void onFeedbackClick() {
        // Sends the source from the last bind; with no listener the tap is ignored.
        if (this.listener != null) this.listener.onFeedbackSourceSelected(this.feedbackSource);
    }
}
