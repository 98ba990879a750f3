/*
 * Checks that an update-available card is present in a view tree: an image, an action text, a
 * subtitle and a title. inflate() adds the layout's views into a required parent and then binds
 * against that parent, so the lookups search the parent's whole subtree. The binding keeps no
 * fields, so its use lies in the exception bind() throws when any of the four ids is absent.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;

/**
 * Layout binding for <code>view_update_available_card.xml</code>
 */
public final class ViewUpdateAvailableCardBinding {
    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static ViewUpdateAvailableCardBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.imgUpdateAvailableImage;
            ImageView imgUpdateAvailableImage = view.findViewById(R.id.imgUpdateAvailableImage);
            if (imgUpdateAvailableImage == null) {
                break missingId;
            }

            id = R.id.txtAction;
            TextView txtAction = view.findViewById(R.id.txtAction);
            if (txtAction == null) {
                break missingId;
            }

            id = R.id.txtSubtitle;
            TextView txtSubtitle = view.findViewById(R.id.txtSubtitle);
            if (txtSubtitle == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is passed as a plain View with no cast, so any view type can serve as root.
            return new ViewUpdateAvailableCardBinding(view, imgUpdateAvailableImage, txtAction, txtSubtitle, txtTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewUpdateAvailableCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated layout to parent, which is why bind() is
        // then given parent rather than the inflated view. The null check above gives a named
        // NullPointerException first.
        inflater.inflate(R.layout.view_update_available_card, parent);
        return bind(parent);
    }

    private ViewUpdateAvailableCardBinding(@NonNull View rootView, @NonNull ImageView imgUpdateAvailableImage, @NonNull TextView txtAction, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    }
}
