/*
 * Binds a card with an image and two text views. bind casts the root to a CardView, then requires
 * the image, the caption_text view and the subtitle_text view, checked in that order. It exposes
 * the image and both texts. The first view that is missing ends the chain with a
 * NullPointerException naming its id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolottolibrary.R;

public final class ImageTextCardBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ImageTextCardBinding(@NonNull CardView rootView, @NonNull CardView card,
                                 @NonNull ImageView image, @NonNull TextView titleText,
                                 @NonNull TextView subtitleText) {
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ImageTextCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a CardView fails with
            // ClassCastException first.
            CardView card = (CardView) rootView;

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image != null) {
                // The view with id caption_text is what ends up in titleText, so callers reading
                // titleText get that view.
                id = R.id.caption_text;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.subtitle_text;
                    TextView subtitleText = rootView.findViewById(id);
                    if (subtitleText != null) {
                        // The card is passed in here but is not kept as a field, so the binding
                        // exposes only the three child views.
                        return new ImageTextCardBinding((CardView) rootView, card, image, titleText,
                                subtitleText);
                    }
                }
            }
        }
        // For example, a card with an image and caption but no subtitle reports the name of
        // R.id.subtitle_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
