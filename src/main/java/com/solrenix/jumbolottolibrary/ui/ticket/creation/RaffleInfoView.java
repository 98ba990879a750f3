/*
 * Card row for one raffle ticket-book offer: ribbon label, ticket count, price and bonus prize,
 * plus an action icon and a busy overlay. The constructor inflates the row into this layout and
 * picks the icon from XML. bind copies offer fields into the text views and keeps the offer for
 * getBoundOffer. setActionClickListener and setBusy change the icon click and the overlay frame
 * separately from binding.
 */
package com.solrenix.jumbolottolibrary.ui.ticket.creation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.binding.CardRowBinding;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.productoffer.raffle.RaffleRibbon;
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketBookOfferDTO;

public class RaffleInfoView extends ConstraintLayout {

    /**
     * Views inflated into this layout, set once in the constructor.
     */
    final CardRowBinding binding;
    /**
     * Offer from the latest bind call; null until bind has run.
     */
    protected RaffleTicketBookOfferDTO boundOffer;

    public RaffleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets child views draw outside this layout's bounds.
        setClipChildren(false);

        // Inflating with this as the parent attaches the row's views directly under this layout.
        binding = CardRowBinding.inflate(LayoutInflater.from(context), this);

        int drawable = R.drawable.raffle_action_icon;
        // With no attributes the default icon stays; otherwise the XML actionIcon value overrides
        // it.
        if (attrs != null) {
            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.raffleInfoView);
            drawable = attr.getResourceId(R.styleable.raffleInfoView_actionIcon, drawable);
            attr.recycle();
        }
        binding.iconView.setImageResource(drawable);
    }

    public RaffleTicketBookOfferDTO getBoundOffer() {
        return boundOffer;
    }

    public CardView getCardView() {
        return binding.card;
    }

    public void setActionClickListener(final ActionClickListener listener) {
        // Passing null removes any earlier click handler from the icon.
        if (listener == null) {
            binding.iconView.setOnClickListener(null);
        } else {
            binding.iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this view so the listener can tell which row's icon was tapped.
                    listener.onActionClick(RaffleInfoView.this);
                }
            });
        }
    }

    public void setBusy(boolean busy) {
        // GONE rather than INVISIBLE gives up the frame's space while not busy.
        binding.frame.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    public void bind(String offerKey, RaffleTicketBookOfferDTO offer) {
        this.boundOffer = offer;

        RaffleRibbon ribbon = offer.getRibbon();
        // Each of the three known ribbons shows textTwo with its label; any other ribbon hides it,
        // so a reused row never keeps an old label.
        switch (ribbon) {
            case BestValue:
                binding.textTwo.setVisibility(VISIBLE);
                binding.textTwo.setText(R.string.ribbonBestValue);
                break;

            case MostPopular:
                binding.textTwo.setVisibility(VISIBLE);
                binding.textTwo.setText(R.string.ribbonMostPopular);
                break;

            case OurPick:
                binding.textTwo.setVisibility(VISIBLE);
                binding.textTwo.setText(R.string.ribbonOurPick);
                break;

            default:
                binding.textTwo.setVisibility(GONE);
                break;
        }

        // The count picks the plural form and also fills its placeholder; for example, 5 picks the
        // form for 5 and inserts "5".
        binding.textFour.setText(getResources().getQuantityString(R.plurals.ticketCount, offer.getNumTickets(),
                                                                  offer.getNumTickets()));

        binding.textThree.setText(FormatUtil.formatMonetaryValueNoFraction(offer.getPrice()));

        // The fallback text is used both when there is no bonus prize and when the prize has no
        // description.
        if (offer.getBonusPrize() != null) {
            binding.textOne.setText(offer.getBonusPrize().getDescription() != null ? offer.getBonusPrize().getDescription() :
                    getResources().getString(R.string.bonusPrizeFallback));
        } else {
            binding.textOne.setText(R.string.bonusPrizeFallback);
        }
    }

    public interface ActionClickListener {

        void onActionClick(RaffleInfoView infoView);
    }
}
