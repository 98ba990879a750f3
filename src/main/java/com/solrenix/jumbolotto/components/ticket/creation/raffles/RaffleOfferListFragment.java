/*
 * Shows a raffle draw's ticket book offers as a scrolling list and passes taps on a ticket to a
 * listener found through FragmentLookup. onCreate creates the adapter once per fragment, looks up
 * the listener, sets up transitions and subscribes to the RaffleViewModel offer result. Each
 * result that carries data rebuilds the whole list through TicketListAdapter.buildItems.
 * onViewCreated attaches the adapter to each new RecyclerView and onDestroyView detaches it, so
 * the same adapter serves every view the fragment creates.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.HeroImageViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.HeroImageItem;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.SpacingDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.SpacingViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.ticket.creation.RaffleInfoView;
import com.solrenix.jumbolottolibrary.ui.ticket.creation.RaffleTicketItem;
import com.solrenix.jumbolottolibrary.ui.ticket.creation.RaffleTicketViewHolder;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.transition.Transitions;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketBookOfferDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.core.api.Marker;
import javax.inject.Inject;
import javax.inject.Provider;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class RaffleOfferListFragment extends BaseFragment implements Marker {

    /**
     * Besides naming the class, TAG is set as the espresso tag on the RecyclerView in
     * onViewCreated.
     */
    public static final String TAG = RaffleOfferListFragment.class.getSimpleName();

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Supplies the header colour used behind the featured section when the raffle has a lottery.
     */
    @Inject BrandingManager brandingManager;
    /**
     * Handed to the hero image view holder factory as a Provider rather than as a single loader.
     */
    @Inject Provider<ImageLoader> imageLoaderProvider;

    /**
     * May stay null after lookup; onTicketClicked then drops every tap.
     */
    TicketClickListener ticketClickListener;
    RaffleViewModel viewModel;
    TicketListAdapter adapter;

    /**
     * The tapped row's RaffleInfoView is passed as sharedElement for the move transition into the
     * next screen.
     */
    public interface TicketClickListener {
        /**
         * @param fragment the fragment instance
         * @param sharedElement the view for the shared element transition
         * @param ticket the raffle ticket offer
         * @param draw The raffle draw
         * @param ticketBookOffer the ticket book being clicked on
         */
        void onRaffleTicketClicked(RaffleOfferListFragment fragment, View sharedElement,
                                   ProductOfferRaffleTicketDTO ticket, RaffleDrawDTO draw,
                                   RaffleTicketBookOfferDTO ticketBookOffer);
    }

    /**
     * Each view holder type is registered once in the constructor, and buildItems replaces the
     * whole list on every call.
     */
    public class TicketListAdapter extends DiffDisplayItemAdapter {

        TicketListAdapter() {
            registerViewHolderFactory(HeroImageViewHolder.class,
                    HeroImageViewHolder.factory(imageLoaderProvider));
            TextItemViewHolder.registerDefault(this);
            registerViewHolder(SpacingViewHolder.class);
            // Ticket rows report taps through onTicketClicked, which forwards them to the
            // fragment's listener.
            registerViewHolderFactory(RaffleTicketViewHolder.class,
                    RaffleTicketViewHolder.createFactory(this::onTicketClicked));
        }

        /**
         * Forwards the tapped row's info view together with the raffle, draw and book offer, with
         * this fragment as the first argument; does nothing when no listener was found.
         */
        private void onTicketClicked(RaffleInfoView raffleInfoView, ProductOfferRaffleTicketDTO raffle,
                                     RaffleDrawDTO raffleDrawDTO, RaffleTicketBookOfferDTO bookOfferDTO) {
            if (ticketClickListener != null) {
                ticketClickListener
                        .onRaffleTicketClicked(RaffleOfferListFragment.this,
                                raffleInfoView, raffle, raffleDrawDTO, bookOfferDTO);
            }
        }

        /**
         * Builds the list in a fixed order: an optional hero image, a featured section only if
         * some offer is featured, then an "all tickets" heading and one row per offer. Featured
         * offers appear twice, once in each section. Example: an image URL and four offers with
         * the second featured give hero, featured heading, one featured row, featured spacing, all
         * heading and four rows, nine items in all.
         */
        public void buildItems(ProductOfferRaffleTicketDTO raffle, RaffleDrawDTO draw) {
            List<DisplayItem<?>> itemList = new ArrayList<>();
            List<RaffleTicketItem> featuredTickets = new ArrayList<>();
            List<RaffleTicketItem> standardTickets = new ArrayList<>();

            String imageUrl = draw.getImageUrl();
            // Stays 0 when the raffle has no lottery, so the featured heading, rows and spacing
            // then get 0 as their background instead of a branded header colour.
            int backgroundColor = 0;
            if (raffle.getLottery() != null) {
                String lotteryId = raffle.getLottery().getId();
                backgroundColor = brandingManager.getBranding(lotteryId).getHeaderColor();
            }

            // With no image URL the list starts directly with a heading.
            if (imageUrl != null) {
                itemList.add(new HeroImageItem("hero", imageUrl));
            }

            // draw.getOffers() must not be null; an empty list yields only the "all tickets"
            // heading.
            List<RaffleTicketBookOfferDTO> offers = draw.getOffers();
            for (int i = 0, size = offers.size(); i < size; i++) {
                RaffleTicketBookOfferDTO bookOffer = offers.get(i);
                // The standard row passes false as the second argument and 0 as the last; the
                // featured copy below differs only in passing true and backgroundColor.
                RaffleTicketItem raffleTicketItem = new RaffleTicketItem(raffle,
                        false,
                        draw,
                        bookOffer,
                        true,
                        false,
                        DisplayItemSpacing.HALF_TOP_HALF_BOTTOM,
                        0);
                standardTickets.add(raffleTicketItem);
                // A featured offer gets a second item for the featured section in addition to its
                // standard row.
                if (bookOffer.isFeatured()) {
                    RaffleTicketItem featuredTicketItem = new RaffleTicketItem(raffle,
                            true,
                            draw,
                            bookOffer,
                            true,
                            false,
                            DisplayItemSpacing.HALF_TOP_HALF_BOTTOM,
                            backgroundColor);
                    featuredTickets.add(featuredTicketItem);
                }
            }

            // The featured heading, rows and trailing spacing all use backgroundColor, and the
            // section is skipped entirely when no offer is featured.
            if (featuredTickets.size() > 0) {
                itemList.add(TextDisplayItem.createWithBackground(
                        "heading_featured",
                        TextFactoryKt.textRes(R.string.ticket_creation_raffle_title_featured_tickets),
                        DisplayItemSpacing.DEFAULTS,
                        3,
                        R.color.white,
                        backgroundColor
                ));
                itemList.addAll(featuredTickets);
                itemList.add(new SpacingDisplayItem("featured_spacing", R.dimen.form_card_padding_half, backgroundColor));
            }

            // Added even when there are no offers; it passes -1 and 0 where the featured heading
            // passes R.color.white and backgroundColor.
            itemList.add(TextDisplayItem.createWithBackground(
                    "heading_all",
                    TextFactoryKt.textRes(R.string.ticket_creation_raffle_title_all_tickets),
                    DisplayItemSpacing.DEFAULTS,
                    3,
                    -1,
                    0
            ));
            itemList.addAll(standardTickets);

            // Replaces the adapter's items with the freshly built list.
            updateItems(itemList);
        }
    }

    public static RaffleOfferListFragment newInstance() {
        return new RaffleOfferListFragment();
    }

    /**
     * Fades this list out when leaving and fades it back in after a DURATION_STANDARD delay on
     * return; a shared element entering moves over the same duration.
     */
    private void setupTransitions() {
        TransitionInflater inflater = TransitionInflater.from(getContext());

        setExitTransition(inflater.inflateTransition(android.R.transition.fade));
        setReenterTransition(inflater.inflateTransition(android.R.transition.fade)
                .setStartDelay(Transitions.DURATION_STANDARD));
        setSharedElementEnterTransition(Transitions.createMove(Transitions.DURATION_STANDARD));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up before the adapter exists so ticket taps can be forwarded from the first
        // build.
        ticketClickListener = FragmentLookup.get(TicketClickListener.class, this);
        adapter = new TicketListAdapter();
        setupTransitions();

        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, RaffleViewModel.class);
        // Observing with the fragment as owner adds one observer for the fragment's lifetime, not
        // one per view.
        viewModel.getOfferResult().observe(this, this::handleRaffleResult);
    }

    /**
     * Null results, errors and results without data all leave the current list untouched; only a
     * result carrying an offer and draw rebuilds it.
     */
    private void handleRaffleResult(ResultOrError<RaffleViewModel.RaffleOffer, ?> result) {
        if (result == null) {
            Timber.d("Ignoring null result");
        } else if (result.getError() != null) {
            Timber.d("Ignoring error");
        } else if (result.getResult() != null) {
            adapter.buildItems(result.getResult().getOffer(), result.getResult().getDraw());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_raffle_offer_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter before the view is torn down lets the old RecyclerView and its
        // holders be released while the fragment keeps the adapter for its next view.
        mRecycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For testing
        mRecycler.setTag(R.id.espresso, TAG);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        // Returns child views to the recycled pool when the RecyclerView is detached from the
        // window.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public String getToolbarTitle() {
        // This screen supplies no toolbar title.
        return null;
    }

    @Override
    public void injectDependencies() {
        // Uses getActivity, which is null if the fragment is not attached at this point.
        ComponentHolder.componentFor(getActivity()).inject(this);
    }
}
