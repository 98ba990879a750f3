/*
 * Binds a loading card whose root is a CardView. bind casts the root and then requires six
 * descendants: left and right loading images, a linear container, two text views and an
 * AppCompatTextView with id detail_text, checked in that order. When all are found, it exposes the
 * card, both images, both texts and the detail view as badgeText. The first lookup that returns
 * null ends the chain and raises a NullPointerException naming that view's resource id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

/**
 * Instances exist only through bind. Each field is final and refers to a view found under the root
 * at bind time.
 */
public final class LoadingCardBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final LoadingImageView leftImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LoadingImageView rightImage;

    /**
     * Parameters follow lookup order. The container is required by bind but receives no field.
     */
    private LoadingCardBinding(@NonNull CardView rootView, @NonNull CardView card,
                               @NonNull LoadingImageView leftImage, @NonNull LoadingImageView rightImage,
                               @NonNull LinearLayout container, @NonNull TextView firstText,
                               @NonNull TextView secondText, @NonNull AppCompatTextView badgeText) {
        this.card = card;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.badgeText = badgeText;
    }

    @NonNull
    public static LoadingCardBinding bind(@NonNull View rootView) {
        int id;
        // The label is never broken to by name. When any check fails, control skips the remaining
        // nested ifs and reaches the throw, with id still naming the lookup that failed.
        missingId:
        {
            // A root that is not a CardView throws ClassCastException before any child lookup.
            CardView card = (CardView) rootView;

            id = R.id.left_image;
            LoadingImageView leftImage = rootView.findViewById(id);
            if (leftImage != null) {
                id = R.id.right_image;
                // Both images are LoadingImageView. A view found under one of these ids with
                // another type throws ClassCastException during the generic assignment, not a
                // NullPointerException.
                LoadingImageView rightImage = rootView.findViewById(id);
                if (rightImage != null) {
                    id = R.id.container;
                    LinearLayout container = rootView.findViewById(id);
                    if (container != null) {
                        id = R.id.first_text;
                        TextView firstText = rootView.findViewById(id);
                        if (firstText != null) {
                            id = R.id.second_text;
                            TextView secondText = rootView.findViewById(id);
                            if (secondText != null) {
                                id = R.id.detail_text;
                                // badgeText is bound to the view with id detail_text and must be
                                // an AppCompatTextView. A plain TextView with this id fails the
                                // assignment cast.
                                AppCompatTextView badgeText = rootView.findViewById(id);
                                if (badgeText != null) {
                                    return new LoadingCardBinding((CardView) rootView, card, leftImage, rightImage,
                                            container, firstText, secondText, badgeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a card that has both images but lacks the container reports the name of
        // R.id.container, and the texts are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
