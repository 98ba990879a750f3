/*
 * Binds two image views and two text views that view_image_text_pair adds directly into a caller's
 * parent. inflate attaches the layout and then runs bind on the parent, so the binding keeps only
 * the four children and no root. bind checks primary_icon, secondary_icon, title_text and
 * subtitle_text in that order and throws, naming the first one absent.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.R;

public final class ImageTextPairBinding {
    public final ImageView primaryIcon;

    public final ImageView secondaryIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    private ImageTextPairBinding(
        View rootView,
        ImageView primaryIcon,
        ImageView secondaryIcon,
        TextView titleText,
        TextView subtitleText
    ) {
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent with the parameter name before inflation starts, despite the
        // @NonNull annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root, this inflate form adds the layout's views to parent itself, so no
        // addView call follows.
        inflater.inflate(R.layout.view_image_text_pair, parent);
        // bind searches everything under parent, so any earlier child of parent carrying one of
        // these ids could be found instead of the new one.
        return bind(parent);
    }

    @NonNull
    public static ImageTextPairBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so a missing view is reported by its resource name.
        int id;
        // A failed lookup leaves id at that view's id; e.g. a missing title_text reports
        // title_text, and subtitle_text is not checked.
        missingId: {
            id = R.id.primary_icon;
            ImageView primaryIcon = rootView.findViewById(id);
            if (primaryIcon != null) {
                id = R.id.secondary_icon;
                ImageView secondaryIcon = rootView.findViewById(id);
                if (secondaryIcon != null) {
                    id = R.id.title_text;
                    TextView titleText = rootView.findViewById(id);
                    if (titleText != null) {
                        id = R.id.subtitle_text;
                        TextView subtitleText = rootView.findViewById(id);
                        if (subtitleText != null) {
                            // No cast is applied to rootView here, so bind accepts a root of any
                            // View type.
                            return new ImageTextPairBinding(rootView, primaryIcon, secondaryIcon, titleText, subtitleText);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
