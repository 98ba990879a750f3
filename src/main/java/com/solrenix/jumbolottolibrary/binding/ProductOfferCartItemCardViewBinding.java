/*
 * Holds typed references to the nine views of a merge layout that is inflated straight into a host
 * view group. inflate adds the layout's children to the given parent and then passes that parent
 * to bind. bind looks up each view by id in a fixed order and either builds the binding or throws
 * on the first id it cannot find. The parent is kept as the root, so getRoot returns the host
 * container rather than a view from the layout.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import com.solrenix.jumbolottolibrary.R;

/**
 * A view binding for the content that ProductOfferCartItemCardView merges into itself.
 */
public final class ProductOfferCartItemCardViewBinding {
    /**
     * Typed as plain View because, with a merge layout, the root is the caller's container, and
     * this binding does not fix its class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final TextView txtValue;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final LinearLayout durationPanel;

    @NonNull
    public final TextView txtDuration;

    @NonNull
    public final SwitchCompat recurringToggle;

    @NonNull
    public final FrameLayout loadingLayout;

    /**
     * Private, so instances come only from bind after every view has been found; none of the
     * fields can end up null.
     */
    private ProductOfferCartItemCardViewBinding(@NonNull View rootView, @NonNull ImageView imgLogo, @NonNull TextView txtTitle, @NonNull TextView txtSubtitle, @NonNull TextView txtValue, @NonNull ImageView imgDelete, @NonNull LinearLayout durationPanel, @NonNull TextView txtDuration, @NonNull SwitchCompat recurringToggle, @NonNull FrameLayout loadingLayout) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.txtValue = txtValue;
        this.imgDelete = imgDelete;
        this.durationPanel = durationPanel;
        this.txtDuration = txtDuration;
        this.recurringToggle = recurringToggle;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge: its views are added to parent, which becomes the root.
     */
    @NonNull
    public static ProductOfferCartItemCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at run time, so this check makes a null parent
        // fail with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent whenever parent is non-null, which a merge
        // layout needs because it has no root of its own. The returned view is the parent itself,
        // so it is not kept.
        inflater.inflate(R.layout.view_product_offer_cart_item_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ProductOfferCartItemCardViewBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // Each lookup breaks out of this labeled block on the first null and skips the rest. For
        // example, if img_logo is found but txt_title is not, id still holds R.id.txt_title and
        // the error names that view. findViewById searches rootView and all its descendants.
        missingId: {
            id = R.id.img_logo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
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
            id = R.id.txt_value;
            TextView txtValue = rootView.findViewById(id);
            if (txtValue == null) {
                break missingId;
            }
            id = R.id.img_delete;
            ImageView imgDelete = rootView.findViewById(id);
            if (imgDelete == null) {
                break missingId;
            }
            id = R.id.duration_panel;
            LinearLayout durationPanel = rootView.findViewById(id);
            if (durationPanel == null) {
                break missingId;
            }
            id = R.id.txt_duration;
            TextView txtDuration = rootView.findViewById(id);
            if (txtDuration == null) {
                break missingId;
            }
            id = R.id.recurring_toggle;
            SwitchCompat recurringToggle = rootView.findViewById(id);
            if (recurringToggle == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            FrameLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }
            return new ProductOfferCartItemCardViewBinding(rootView, imgLogo, txtTitle, txtSubtitle, txtValue, imgDelete, durationPanel, txtDuration, recurringToggle, loadingLayout);
        }
        // getResourceName turns the id left by the break into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
