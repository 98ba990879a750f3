/*
 * Binds the card_row layout, whose views are merged straight into a parent the caller supplies
 * rather than wrapped in a root of their own. inflate adds the merged views to that parent and
 * then runs bind on the same parent, so every lookup searches the parent's whole subtree. bind
 * requires all nine ids, checked one after another, and throws on the first one that is absent. If
 * the parent already holds other views with the same ids, findViewById may return those instead of
 * the row's own views.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

import java.util.Objects;

/**
 * A view binding for a card row layout that is merged into its parent.
 */
public final class CardRowBinding {
    public final FrameLayout frame;
    public final CardView card;
    public final ColoredImageView iconView;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;

    /**
     * rootView is the parent the row was merged into, not a view belonging to the row, and no
     * field keeps it.
     */
    private CardRowBinding(View rootView, FrameLayout frame, CardView card, LinearLayout backgroundLayout, ColoredImageView iconView, LinearLayout textLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
        this.frame = frame;
        this.card = card;
        this.iconView = iconView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    public static CardRowBinding inflate(LayoutInflater inflater,
                                         ViewGroup parent) {
        // A merged layout can only be inflated into an existing parent, so a null parent fails
        // here with a message naming it.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this two-argument inflate attaches the merged children directly to
        // parent.
        inflater.inflate(R.layout.card_row, parent);
        return bind(parent);
    }

    public static CardRowBinding bind(View rootView) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.cardRowFrame;
        FrameLayout frame = rootView.findViewById(id);
        if (frame != null) {
            id = R.id.cardView;
            CardView card = rootView.findViewById(id);
            if (card != null) {
                id = R.id.cardRowBackground;
                LinearLayout backgroundLayout = rootView.findViewById(id);
                if (backgroundLayout != null) {
                    id = R.id.cardRowIcon;
                    ColoredImageView iconView = rootView.findViewById(id);
                    if (iconView != null) {
                        id = R.id.cardRowTextLayout;
                        LinearLayout textLayout = rootView.findViewById(id);
                        if (textLayout != null) {
                            id = R.id.cardRowTextOne;
                            TextView textOne = rootView.findViewById(id);
                            if (textOne != null) {
                                id = R.id.cardRowTextTwo;
                                TextView textTwo = rootView.findViewById(id);
                                if (textTwo != null) {
                                    id = R.id.cardRowTextThree;
                                    TextView textThree = rootView.findViewById(id);
                                    if (textThree != null) {
                                        id = R.id.cardRowTextFour;
                                        TextView textFour = rootView.findViewById(id);
                                        if (textFour != null) {
                                            // Reached only when all nine lookups returned views.
                                            return new CardRowBinding(rootView, frame, card, backgroundLayout, iconView, textLayout, textOne, textTwo, textThree, textFour);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view in lookup order. For example, a row lacking only the
        // fourth text view reports R.id.cardRowTextFour.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
