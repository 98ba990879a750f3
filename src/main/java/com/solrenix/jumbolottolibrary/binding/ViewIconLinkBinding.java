/*
 * Binds the four views of a merge layout inflated directly into a host container. inflate adds the
 * layout's children to the given parent and passes that parent to bind, so the parent becomes the
 * root and every lookup searches its whole subtree. bind resolves the icon, title, subtitle and
 * arrow in order and throws on the first absent id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;

/**
 * A view binding for the view_icon_link layout.
 */
public final class ViewIconLinkBinding {
    /**
     * A plain View because, with a merge layout, the root is the caller's container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final ImageView imgArrow;

    private ViewIconLinkBinding(@NonNull View rootView, @NonNull ImageView imgIcon, @NonNull TextView txtTitle, @NonNull TextView txtSubtitle, @NonNull ImageView imgArrow) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.imgArrow = imgArrow;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge: its views are added to parent, which becomes the root.
     */
    @NonNull
    public static ViewIconLinkBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The NonNull annotation is not checked at run time, so a null parent is caught here,
        // before inflation, with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, which a merge layout requires.
        // Its return value is the parent itself and is not needed.
        inflater.inflate(R.layout.view_icon_link, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewIconLinkBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // Lookups stop at the first null. If img_icon is found but txt_title is not, id is left at
        // R.id.txt_title for the error.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }
            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }
            id = R.id.txt_subtitle;
            TextView txtSubtitle = rootView.findViewById(id);
            if (txtSubtitle == null) {
                break missingId;
            }
            id = R.id.img_arrow;
            ImageView imgArrow = rootView.findViewById(id);
            if (imgArrow == null) {
                break missingId;
            }
            return new ViewIconLinkBinding(rootView, imgIcon, txtTitle, txtSubtitle, imgArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
