/*
 * Wraps an inflated loading card. bind looks up a barrier, a loading image and a text view under
 * the root, casts the root to a CardView, and exposes the card and the loading image. A missing
 * view stops the chain and raises a NullPointerException carrying that view's resource name.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public final class BarrierLoadingCardBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final LoadingImageView image;

    private BarrierLoadingCardBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
                                      @NonNull CardView card, @NonNull LoadingImageView image,
                                      @NonNull TextView subtitleText) {
        this.card = card;
        this.image = image;
    }

    @NonNull
    public static BarrierLoadingCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier != null) {
                // The cast comes only after the barrier is found, so a missing barrier is reported
                // before a root of the wrong type.
                CardView card = (CardView) rootView;

                id = R.id.card_image;
                LoadingImageView image = rootView.findViewById(id);
                if (image != null) {
                    id = R.id.card_text;
                    TextView subtitleText = rootView.findViewById(id);
                    if (subtitleText != null) {
                        return new BarrierLoadingCardBinding((CardView) rootView, barrier, card, image, subtitleText);
                    }
                }
            }
        }
        // id is the last one assigned before a lookup failed, for example R.id.card_text when only
        // the text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
