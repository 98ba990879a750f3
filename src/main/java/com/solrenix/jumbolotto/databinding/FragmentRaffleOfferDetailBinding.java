/*
 * Binds the raffle offer detail layout, whose root is a LinearLayout, to its add-to-cart button,
 * header and bonus-prize images, raffle info view, recurring-purchase card with its switch and
 * texts, and a RecyclerView. inflate creates the tree and passes it to bind. bind looks up ten
 * child ids in alphabetical order and returns a binding only when all are found; otherwise it
 * throws naming the first absent one. Fields are final, so a binding refers to one view tree for
 * its lifetime.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.ui.ticket.creation.RaffleInfoView;

public final class FragmentRaffleOfferDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Populated from the btnAddToCart id; the field name differs from the id.
     */
    @NonNull
    public final AddToCartButtonView addToCartButton;

    @NonNull
    public final LoadingImageView imgBonusPrize;

    @NonNull
    public final LoadingImageView imgHeader;

    @NonNull
    public final RaffleInfoView raffleInfoView;

    @NonNull
    public final SwitchCompat chkRecurring;

    @NonNull
    public final LinearLayout recurringCheckLayout;

    @NonNull
    public final CardView recurringCard;

    @NonNull
    public final TextView txtRecurringSubtitle;

    @NonNull
    public final TextView txtRecurringTitle;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Parameters arrive in lookup order, not field order. The two LoadingImageViews and the two
     * TextViews sit next to each other, so swapping either pair here or in the call in bind would
     * still compile but bind the wrong views.
     */
    private FragmentRaffleOfferDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AddToCartButtonView btnAddToCart, @NonNull SwitchCompat chkRecurring,
            @NonNull LoadingImageView imgBonusPrize, @NonNull LoadingImageView imgHeader,
            @NonNull RaffleInfoView raffleInfoView, @NonNull CardView recurringCard,
            @NonNull LinearLayout recurringCheckLayout, @NonNull RecyclerView recycler,
            @NonNull TextView txtRecurringSubtitle, @NonNull TextView txtRecurringTitle) {
        this.rootView = rootView;
        this.addToCartButton = btnAddToCart;
        this.imgBonusPrize = imgBonusPrize;
        this.imgHeader = imgHeader;
        this.raffleInfoView = raffleInfoView;
        this.chkRecurring = chkRecurring;
        this.recurringCheckLayout = recurringCheckLayout;
        this.recurringCard = recurringCard;
        this.txtRecurringSubtitle = txtRecurringSubtitle;
        this.txtRecurringTitle = txtRecurringTitle;
        this.recycler = recycler;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRaffleOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root manually, which requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_raffle_offer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRaffleOfferDetailBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Any null lookup breaks to the throw below with id left at the failing view. For
        // instance, a layout lacking recurringCard but holding everything else reports
        // recurringCard after the first five lookups succeed.
        missingId: {
            id = R.id.btnAddToCart;
            AddToCartButtonView btnAddToCart = rootView.findViewById(id);
            if (btnAddToCart == null) {
                break missingId;
            }

            id = R.id.chkRecurring;
            SwitchCompat chkRecurring = rootView.findViewById(id);
            if (chkRecurring == null) {
                break missingId;
            }

            id = R.id.imgBonusPrize;
            LoadingImageView imgBonusPrize = rootView.findViewById(id);
            if (imgBonusPrize == null) {
                break missingId;
            }

            id = R.id.imgHeader;
            LoadingImageView imgHeader = rootView.findViewById(id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.raffleInfoView;
            RaffleInfoView raffleInfoView = rootView.findViewById(id);
            if (raffleInfoView == null) {
                break missingId;
            }

            id = R.id.recurringCard;
            CardView recurringCard = rootView.findViewById(id);
            if (recurringCard == null) {
                break missingId;
            }

            id = R.id.recurringCheckLayout;
            LinearLayout recurringCheckLayout = rootView.findViewById(id);
            if (recurringCheckLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.txtRecurringSubtitle;
            TextView txtRecurringSubtitle = rootView.findViewById(id);
            if (txtRecurringSubtitle == null) {
                break missingId;
            }

            id = R.id.txtRecurringTitle;
            TextView txtRecurringTitle = rootView.findViewById(id);
            if (txtRecurringTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here even though every child was found.
            return new FragmentRaffleOfferDetailBinding((LinearLayout) rootView, btnAddToCart, chkRecurring,
                    imgBonusPrize, imgHeader, raffleInfoView, recurringCard, recurringCheckLayout,
                    recycler, txtRecurringSubtitle, txtRecurringTitle);
        }
        // getResourceName turns the failing id into its resource name, so the exception message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
