/*
 * Wraps an already inflated amount card in a typed holder. bind casts the root to a CardView and
 * then looks up the title text, container, left container, image and caption views by resource id,
 * in that order. It builds the binding only when all five are found. The first lookup that returns
 * null ends the chain and raises a NullPointerException naming that id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolottolibrary.R;

/**
 * Only bind creates instances, since the constructor is private. card is the same object as the
 * root view passed to bind.
 */
public final class AmountCardBinding {
    @NonNull
    public final CardView card;

    private AmountCardBinding(@NonNull CardView rootView, @NonNull CardView card,
                              @NonNull AppCompatTextView titleText, @NonNull LinearLayout container,
                              @NonNull LinearLayout left, @NonNull ImageView imageView,
                              @NonNull AppCompatTextView subtitleText) {
        this.card = card;
    }

    @NonNull
    public static AmountCardBinding bind(@NonNull View rootView) {
        int id;
        // No statement breaks to this label. A failed null check falls through the nested ifs to
        // the end of the block, and id still holds the view that was not found, for example
        // R.id.image when only the image is absent.
        missingId:
        {
            // A root that is not a CardView throws ClassCastException here, before any child is
            // looked up.
            CardView card = (CardView) rootView;

            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.container;
                LinearLayout container = rootView.findViewById(id);
                if (container != null) {
                    id = R.id.left_container;
                    LinearLayout left = rootView.findViewById(id);
                    if (left != null) {
                        id = R.id.image;
                        ImageView imageView = rootView.findViewById(id);
                        if (imageView != null) {
                            id = R.id.caption_text;
                            AppCompatTextView subtitleText = rootView.findViewById(id);
                            if (subtitleText != null) {
                                return new AmountCardBinding((CardView) rootView, card, titleText, container, left,
                                        imageView, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
