/*
 * Binds the item_card layout, which is merged into a parent the caller supplies, and exposes
 * thirteen of its views as typed fields. inflate attaches the merged views to that parent and
 * binds against the parent, so lookups search the parent's whole subtree. bind looks up each id in
 * a fixed order inside nested checks. It returns only when all thirteen views are found, and
 * otherwise throws with the name of the first one missing.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solrenix.jumbolottolibrary.R;

import java.util.Objects;

/**
 * A view binding for a card item layout that is merged into its parent.
 */
public final class ItemCardBinding {
    public final CardView cardView;
    public final ImageView iconView;
    public final ImageView logoView;
    public final LinearLayout contentLayout;
    public final FrameLayout frameContainer;
    public final RelativeLayout relativeContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView dateText;
    public final LinearLayout footerLayout;

    /**
     * rootView is the parent the card was merged into, and it is not stored. Every other argument
     * becomes the field of the same name.
     */
    private ItemCardBinding(View rootView, CardView cardView, ImageView iconView, ImageView logoView, LinearLayout contentLayout, FrameLayout frameContainer, RelativeLayout relativeContainer, TextView titleText, TextView subtitleText, TextView detailText, TextView amountText, TextView statusText, TextView dateText, LinearLayout footerLayout) {
        this.cardView = cardView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.relativeContainer = relativeContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.footerLayout = footerLayout;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent) {
        // Checked before inflating because a merged layout needs a parent to attach to, so a null
        // parent fails with a message naming it.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this two-argument inflate adds the card's views to parent
        // directly.
        inflater.inflate(R.layout.item_card, parent);
        // Binding against parent works because the merged views now sit inside it. Their ids must
        // not clash with views already in parent, or findViewById may return those views instead.
        return bind(parent);
    }

    public static ItemCardBinding bind(View rootView) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.cardView;
        // Each view found unlocks the next lookup, and this order also decides which id is
        // reported. For example, if both the logo and the date views are absent, itemLogo is
        // reported, because it is checked first.
        CardView cardView = rootView.findViewById(id);
        if (cardView != null) {
            id = R.id.itemIcon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView != null) {
                id = R.id.itemLogo;
                ImageView logoView = rootView.findViewById(id);
                if (logoView != null) {
                    id = R.id.itemContent;
                    LinearLayout contentLayout = rootView.findViewById(id);
                    if (contentLayout != null) {
                        id = R.id.itemFrame;
                        FrameLayout frameContainer = rootView.findViewById(id);
                        if (frameContainer != null) {
                            id = R.id.itemRelativeContainer;
                            RelativeLayout relativeContainer = rootView.findViewById(id);
                            if (relativeContainer != null) {
                                id = R.id.itemTitle;
                                TextView titleText = rootView.findViewById(id);
                                if (titleText != null) {
                                    id = R.id.itemSubtitle;
                                    TextView subtitleText = rootView.findViewById(id);
                                    if (subtitleText != null) {
                                        id = R.id.itemDetail;
                                        TextView detailText = rootView.findViewById(id);
                                        if (detailText != null) {
                                            id = R.id.itemAmount;
                                            TextView amountText = rootView.findViewById(id);
                                            if (amountText != null) {
                                                id = R.id.itemStatus;
                                                TextView statusText = rootView.findViewById(id);
                                                if (statusText != null) {
                                                    id = R.id.itemDate;
                                                    TextView dateText = rootView.findViewById(id);
                                                    if (dateText != null) {
                                                        id = R.id.itemFooter;
                                                        LinearLayout footerLayout = rootView.findViewById(id);
                                                        if (footerLayout != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // views.
                                                            return new ItemCardBinding(rootView, cardView, iconView, logoView, contentLayout, frameContainer, relativeContainer, titleText, subtitleText, detailText, amountText, statusText, dateText, footerLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup returned null. For example, a card lacking only the
        // footer produces a message with the resource name of R.id.itemFooter.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
