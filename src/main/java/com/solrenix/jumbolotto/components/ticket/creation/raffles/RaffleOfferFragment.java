/*
 * Hosts the raffle offer screens in one content frame. It first shows the offer list, swaps in a
 * detail fragment with shared-element transitions when a ticket book is tapped, and routes back
 * presses through a BackPressHandler on the child fragment manager. Tapping a book records a
 * RaffleOfferFragmentSegmentTrackingState and sends a Segment product-clicked event; leaving the
 * detail sends a second event from the same state and then clears it. That state is saved in the
 * instance Bundle under "segment_state", so the closing event still has data after the fragment is
 * recreated.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import app.core.api.Marker;
import app.fragment.BackPressHandler;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.analytics.segment.Category;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductDataBuilder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentRecurringPurchaseType;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.RecurringAvailability;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketBookOfferDTO;

public class RaffleOfferFragment extends BaseFragment implements RaffleOfferListFragment.TicketClickListener,
        RaffleOfferDetailFragment.RaffleDetailListener, Marker {

    /**
     * Created in onCreate, so handleBack and isBackHandled must not run before onCreate.
     */
    BackPressHandler contentSwitcher;

    /**
     * Holds data only between opening a ticket book and closing its detail; trackProductClicked
     * sends nothing while it is null.
     */
    RaffleOfferFragmentSegmentTrackingState segmentState;

    public static RaffleOfferFragment newInstance() {
        return new RaffleOfferFragment();
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * If the detail fragment is showing and tracking state exists, the close event is sent and the
     * state is dropped, so a later back press cannot send it twice. The back press is then always
     * passed to contentSwitcher, and its result is returned.
     */
    private boolean handleBack() {
        boolean detailClosed = getChildFragmentManager().findFragmentById(R.id.content_frame) instanceof RaffleOfferDetailFragment && trackProductClicked(ProductSource.RAFFLE_BOOK_CARD_CLOSED);
        segmentState = (detailClosed ? null : segmentState);
        return contentSwitcher.handleBack();
    }

    /**
     * Builds a product-clicked event from segmentState and returns true only when it was sent.
     * With no state it sends nothing and returns false, which handleBack uses to decide whether to
     * clear the state.
     */
    private boolean trackProductClicked(ProductSource source) {
        if (segmentState != null) {
            ProductDataBuilder builder = new ProductDataBuilder();
            builder.setBrand(segmentState.getProductOfferKey());
            builder.setCategory(Category.RAFFLE_TICKET.toValue());
            // The draw date is optional; a null date is passed on as null instead of being
            // formatted.
            String drawDate = segmentState.getDrawDate() != null ?
                    FormatUtil.formatDateForSegment(segmentState.getDrawDate()) :
                    null;
            builder.setDrawDate(drawDate);
            builder.setDrawNo(segmentState.getDrawNumber());
            builder.setPrice(segmentState.getPrice());
            // Recurring purchase counts as enabled only for RecurringAvailability.Always, and
            // getRecurringAvailability must be non-null here.
            builder.setRecurringPurchaseEnabled(segmentState.getRecurringAvailability().equals(RecurringAvailability.Always));
            builder.setRecurringPurchaseType(
                    SegmentRecurringPurchaseType.Companion.forJumboType(segmentState.getRecurringType()));
            builder.setSource(source.toValue());
            builder.setFavourite(false);
            builder.setVariant(segmentState.getTicketBookOfferKey());
            AnalyticsUtil.INSTANCE.segmentTrackProductClicked(builder.buildProductClicked());
            return true;
        }
        return false;
    }

    @Override
    public boolean isBackHandled() {
        // Short-circuits, so the parent implementation is consulted only when handleBack reports
        // the press as unhandled.
        return handleBack() || super.isBackHandled();
    }

    @Override
    public void onDetailRequested(RaffleOfferDetailFragment detail) {
        // A detail request from the child is treated like a back press, so the close event fires
        // if a detail with tracking state is showing.
        handleBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentSwitcher = new BackPressHandler(getChildFragmentManager(), R.id.content_frame);

        // Only a fresh start adds the list. On recreation the child fragment manager restores its
        // own fragments, so only the tracking state is read back, and it stays null if none was
        // saved.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, RaffleOfferListFragment.newInstance());
            transaction.commit();
        } else {
            segmentState = savedInstanceState.getParcelable("segment_state");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_raffle_offer, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null state is written; when nothing is written, onCreate reads back null, which
        // matches the state at save time.
        RaffleOfferFragmentSegmentTrackingState saved = segmentState;
        if (saved != null) {
            outState.putParcelable("segment_state", saved);
        }
    }

    @Override
    public void onRaffleTicketClicked(RaffleOfferListFragment fragment, View v,
                                      ProductOfferRaffleTicketDTO offer, RaffleDrawDTO draw,
                                      RaffleTicketBookOfferDTO clicked) {

        AnalyticsUtil.INSTANCE.trackCharityOfferTap(offer, draw, clicked);
        // Draw date and number are null when the draw has no draw data, and the number is widened
        // to double. The price comes from the tapped ticket book, not from the offer.
        segmentState = new RaffleOfferFragmentSegmentTrackingState(offer.getTitle(),
                draw.getDrawData() != null ? draw.getDrawData().getDrawDate() : null,
                draw.getDrawData() != null ? (double) draw.getDrawData().getDrawNumber() : null,
                clicked.getPrice().getAmount().doubleValue(),
                offer.getRecurringAvailability(),
                offer.getRecurringPurchaseType(),
                clicked.getKey());
        // The state was just set, so this call always sends an event with the RAFFLE_BOOK_CARD
        // source.
        trackProductClicked(ProductSource.RAFFLE_BOOK_CARD);

        RaffleOfferDetailFragment book = RaffleOfferDetailFragment.Companion.newInstance(clicked.getKey());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, book);
        // The tapped view is shared under its own transition name. The header image and list
        // background are added only when found, under fixed names that the entering fragment's
        // views need to carry for the transition to match.
        transaction.addSharedElement(v, ViewCompat.getTransitionName(v));
        if (fragment.getView() != null && fragment.getView().findViewById(R.id.imgHeader) != null) {
            transaction.addSharedElement(fragment.getView().findViewById(R.id.imgHeader),
                    "header_image");
        }

        View background = getView() != null ? getView().findViewById(R.id.raffleListBackground) : null;
        if (background != null) {
            transaction.addSharedElement(background, "raffle_background");
        }
        // The back stack entry lets a back press return to the list. commitAllowingStateLoss
        // avoids an exception when state is already saved, but the transaction may then be lost on
        // restore.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

}
