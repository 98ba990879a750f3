/*
 * Binds an image card whose root is a CardView. bind casts the root, then looks up card_image,
 * card_title and card_subtitle in that order. When all three are found, it exposes them together
 * with the card. The first missing view stops the lookups and raises a NullPointerException naming
 * its resource id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolottolibrary.R;

/**
 * Fields are final and set once by the private constructor. card is the root view itself, and the
 * others are its descendants.
 */
public final class ImageTitleCardBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ImageTitleCardBinding(@NonNull CardView rootView, @NonNull CardView card,
                                  @NonNull ImageView image, @NonNull TextView titleText,
                                  @NonNull TextView subtitleText) {
        this.card = card;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ImageTitleCardBinding bind(@NonNull View rootView) {
        int id;
        // No break targets this label. A null lookup result lets control fall out of the nested
        // ifs to the error path with id unchanged.
        missingId:
        {
            // Casting first means a root of the wrong type is reported before any missing child.
            CardView card = (CardView) rootView;

            id = R.id.card_image;
            ImageView image = rootView.findViewById(id);
            if (image != null) {
                id = R.id.card_title;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.card_subtitle;
                    TextView subtitleText = rootView.findViewById(id);
                    if (subtitleText != null) {
                        return new ImageTitleCardBinding((CardView) rootView, card, image, titleText,
                                subtitleText);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message,
        // for example the name of R.id.card_title when the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
