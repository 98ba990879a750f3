/*
 * Wraps an inflated countdown card. bind casts the root to a CardView, then requires the title
 * text, countdown view, container frame, image and loading image under it, checked in that order.
 * Only the card is exposed afterwards. The first child that is missing ends the chain and raises a
 * NullPointerException naming its id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

/**
 * Built only through bind. card is the root view itself, cast to CardView.
 */
public final class CountDownCardBinding {
    @NonNull
    public final CardView card;

    private CountDownCardBinding(@NonNull CardView rootView, @NonNull CardView card,
                                 @NonNull TextView titleText, @NonNull CountDownView countDown,
                                 @NonNull FrameLayout frame, @NonNull ImageView imageView,
                                 @NonNull LoadingImageView loadingImage) {
        this.card = card;
    }

    @NonNull
    public static CountDownCardBinding bind(@NonNull View rootView) {
        int id;
        // The label is never targeted by a break. A null result skips the remaining nested ifs and
        // drops to the error below, with id still naming the failed lookup.
        missingId:
        {
            // The cast runs before any lookup, so a root that is not a CardView throws
            // ClassCastException even when children are missing.
            CardView card = (CardView) rootView;

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.card_count_down;
                CountDownView countDown = rootView.findViewById(id);
                if (countDown != null) {
                    id = R.id.container;
                    // findViewById is generic, so a view with R.id.container that is not a
                    // FrameLayout throws ClassCastException here rather than reaching the null
                    // check.
                    FrameLayout frame = rootView.findViewById(id);
                    if (frame != null) {
                        id = R.id.image;
                        ImageView imageView = rootView.findViewById(id);
                        if (imageView != null) {
                            id = R.id.loading_image;
                            LoadingImageView loadingImage = rootView.findViewById(id);
                            if (loadingImage != null) {
                                return new CountDownCardBinding((CardView) rootView, card, titleText, countDown, frame, imageView, loadingImage);
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view but the loading image exists, id equals R.id.loading_image
        // and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
