/*
 * Binds the jackpot lottery ticket screen: a ScrollView with an add-to-cart button, draw
 * description and availability texts, and the draw duration, draw offset and game quantity
 * components. Callers either inflate() the layout, optionally attaching it to a parent, or pass an
 * existing root to bind(). bind() resolves six required ids and fails fast with the name of the
 * first absent one. The binding keeps the root for getRoot() plus one final field per child, so
 * fragments can wire up these views without repeated lookups.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDurationView;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawOffsetView;
import com.solrenix.jumbolotto.components.ticket.creation.components.GameNumberQuantityView;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;

/**
 * Layout binding for <code>fragment_jackpot_lottery_ticket.xml</code>
 */
public final class FragmentJackpotLotteryTicketBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AddToCartButtonView addToCartButton;

    @NonNull
    public final TextView availabilityDisclaimer;

    @NonNull
    public final TextView drawDescription;

    @NonNull
    public final DrawDurationView drawDurationView;

    @NonNull
    public final DrawOffsetView drawOffsetView;

    @NonNull
    public final GameNumberQuantityView gameQuantityView;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static FragmentJackpotLotteryTicketBinding bind(@NonNull View view) {
        // Set before each findViewById so the NullPointerException at the end can report which of
        // the six ids was not found.
        int id;
        missingId:
        {
            id = R.id.addToCartButtonView;
            AddToCartButtonView addToCartButton = view.findViewById(R.id.addToCartButtonView);
            if (addToCartButton == null) {
                break missingId;
            }

            id = R.id.drawDescription;
            TextView drawDescription = view.findViewById(R.id.drawDescription);
            if (drawDescription == null) {
                break missingId;
            }

            id = R.id.drawDurationView;
            DrawDurationView drawDurationView = view.findViewById(R.id.drawDurationView);
            if (drawDurationView == null) {
                break missingId;
            }

            id = R.id.drawOffsetView;
            DrawOffsetView drawOffsetView = view.findViewById(R.id.drawOffsetView);
            if (drawOffsetView == null) {
                break missingId;
            }

            id = R.id.gameQuantityView;
            GameNumberQuantityView gameQuantityView = view.findViewById(R.id.gameQuantityView);
            if (gameQuantityView == null) {
                break missingId;
            }

            // The root is cast to ScrollView before the last lookup. A root of another type
            // therefore throws ClassCastException here even if txtAvailabilityDisclaimer is also
            // absent. With a ScrollView root and no disclaimer, the NullPointerException names
            // txtAvailabilityDisclaimer instead.
            ScrollView rootView = (ScrollView) view;
            id = R.id.txtAvailabilityDisclaimer;
            TextView availabilityDisclaimer = view.findViewById(R.id.txtAvailabilityDisclaimer);
            if (availabilityDisclaimer == null) {
                break missingId;
            }

            // rootView is passed twice, once for the root parameter and once for rootView0. The
            // constructor stores only the first.
            return new FragmentJackpotLotteryTicketBinding(rootView, addToCartButton, drawDescription, drawDurationView, drawOffsetView, gameQuantityView, rootView, availabilityDisclaimer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentJackpotLotteryTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout parameters but never auto-attached, so the view cannot
        // be added twice. Attaching is done by the explicit addView below, which needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_jackpot_lottery_ticket, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private FragmentJackpotLotteryTicketBinding(@NonNull ScrollView rootView, @NonNull AddToCartButtonView addToCartButton, @NonNull TextView drawDescription, @NonNull DrawDurationView drawDurationView, @NonNull DrawOffsetView drawOffsetView, @NonNull GameNumberQuantityView gameQuantityView, @NonNull ScrollView rootView0, @NonNull TextView availabilityDisclaimer) {
        this.rootView = rootView;
        this.addToCartButton = addToCartButton;
        this.drawDescription = drawDescription;
        this.drawDurationView = drawDurationView;
        this.drawOffsetView = drawOffsetView;
        this.gameQuantityView = gameQuantityView;
        this.availabilityDisclaimer = availabilityDisclaimer;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
