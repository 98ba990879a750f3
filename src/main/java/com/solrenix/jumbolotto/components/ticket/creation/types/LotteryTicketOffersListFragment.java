/*
 * Shows the offers available for one lottery in a RecyclerView. newInstance stores the Lottery as
 * a serializable argument. onCreate requires that argument, gets a TicketCreationViewModel,
 * restores its state and builds the adapter. showOffers records the selected draw and rebuilds the
 * rows: an optional YouTube header, a LotteryOfferItem, a banner, then the sorted offers. Tapping
 * an offer row reports the offer, together with the draw and day code held by the view model, to
 * the OfferClickListener found at attach time. Tapping a draw date row changes the selected draw.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.content.Context;
import android.os.Bundle;
import android.transition.Explode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import app.core.api.Marker;
import app.recycler.decor.DividerDecoration;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.recycler.YouTubeHeaderDisplayItem;
import com.solrenix.jumbolotto.components.common.recycler.YouTubeHeaderViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationViewModel;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDateView;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.BannerItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.DrawDateItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.GameOfferInfoViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.GameOfferViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.LotteryOfferItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.OfferDisplayItem;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.utils.AttributionData;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.GameTypeDTO;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost.FragmentViewModels;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LotteryTicketOffersListFragment extends BaseFragment implements Marker {

    /**
     * Also set as the espresso tag on the root view.
     */
    public static final String TAG = LotteryTicketOffersListFragment.class.getSimpleName();

    Lottery lottery;

    @Inject
    BrandingManager brandingManager;

    /**
     * A view model despite its name; its state is saved in onSaveInstanceState and restored in
     * onCreate.
     */
    TicketCreationViewModel presenter;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    OfferItemAdapter offersAdapter;

    /**
     * Resolved in onAttach and may be null; notifyOfferClicked checks it before use.
     */
    OfferClickListener offerClickListener;

    public static LotteryTicketOffersListFragment newInstance(Lottery lottery) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("lottery", lottery);

        LotteryTicketOffersListFragment fragment = new LotteryTicketOffersListFragment();
        fragment.setArguments(bundle);
        fragment.setupTransitions();

        return fragment;
    }

    /**
     * Explode covers this list leaving for another fragment and coming back. Disabled overlap
     * makes each animation wait for the other side's transition.
     */
    private void setupTransitions() {
        setExitTransition(new Explode().setDuration(250L));
        setReenterTransition(new Explode().setDuration(250L));

        setAllowReturnTransitionOverlap(false);
        setAllowEnterTransitionOverlap(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        offerClickListener = FragmentLookup.get(OfferClickListener.class, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = FragmentViewModels.of(this, TicketCreationViewModel.class);
        // savedInstanceState is null on first creation and is passed as is.
        presenter.restoreState(savedInstanceState);

        Bundle args = getArguments();
        // This fails fast when the fragment was built without newInstance, for example with the
        // default constructor.
        if (args == null || !args.containsKey("lottery")) {
            throw new IllegalStateException("Missing fragment arguments.");
        }

        lottery = (Lottery) args.getSerializable("lottery");

        setupTransitions();

        // Created only after lottery is read, because the adapter's constructor reads
        // lottery.getCode() and the injected brandingManager.
        offersAdapter = new OfferItemAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_offers_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached so the RecyclerView drops its holders with the view. The adapter
        // stays in its field and is attached again in onViewCreated.
        recycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This guard covers a save that happens before onCreate has set the view model.
        if (this.presenter != null) {
            this.presenter.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, TAG);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        // Children go back to the shared pool when the RecyclerView is detached.
        layoutManager.setRecycleChildrenOnDetach(true);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new DividerDecoration(recycler.getContext(),
                R.drawable.gray_divider_vertical) {
            @Override
            protected boolean shouldDecorate(RecyclerView parent, int childAdapterPosition) {
                // View types are compared with a layout resource id: rows using
                // view_holder_draw_date get no divider, and every other row does.
                return parent.getAdapter().getItemViewType(childAdapterPosition) != R.layout.view_holder_draw_date;
            }
        });
        recycler.setAdapter(offersAdapter);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Passes the row's itemView, the draw and draw day code the view model currently holds, and
     * the offer. It does nothing if the listener or the view model is missing.
     */
    void notifyOfferClicked(GameOfferViewHolder holder, OfferDTO offer) {
        if (null != offerClickListener && presenter != null) {
            offerClickListener.onOfferSelected(holder.itemView, presenter.getSelectedDraw(), presenter.getSelectedDrawDayCode(), offer);
        }
    }

    void showOffers(ProductOfferLotteryTicketDTO productOfferLotteryTicket, GameTypeDTO gameType, String selectedDrawId) {
        if (presenter != null) {
            // The draw is stored before populate, so the LotteryOfferItem built there reads the
            // new selection.
            presenter.setSelectedDraw(selectedDrawId);
        }
        offersAdapter.populate(productOfferLotteryTicket, gameType);
    }

    public interface OfferClickListener {

        void onOfferSelected(View view, String drawNumber, Integer drawDayCode, OfferDTO offer);
    }

    /**
     * This inner class reads the outer brandingManager and lottery in its constructor, so it can
     * only be built after injection and after the argument is read.
     */
    class OfferItemAdapter extends DiffDisplayItemAdapter {

        /**
         * Holds the lottery's BrandTheme. In populate a GameTypeDTO parameter shares this name, so
         * this.gameType there means the theme.
         */
        final BrandTheme gameType;

        OfferItemAdapter() {
            gameType = brandingManager.getBranding(lottery.getCode());
            registerViewHolderFactory(YouTubeHeaderViewHolder.class, YouTubeHeaderViewHolder.creator(brandingManager));
            registerViewHolderWithCallback(DrawDateItem.class, new ViewTypes.ViewHolderFactory.OnViewHolderCreated<DrawDateItem>() {
                @Override
                public void onViewHolderCreated(DrawDateItem holder) {
                    // Only the draw id is stored; the draw day code the row reports is dropped.
                    holder.setDrawDateListener((drawInfo, drawDayCode) -> onDrawSelected(drawInfo, drawDayCode));
                }

                private void onDrawSelected(DrawDateView.DrawInfo drawInfo, int localDrawCode) {
                    presenter.setSelectedDraw(drawInfo.getId());
                }
            });

            registerViewHolder(GameOfferInfoViewHolder.class);
            registerViewHolderWithCallback(GameOfferViewHolder.class, new ViewTypes.ViewHolderFactory.OnViewHolderCreated<GameOfferViewHolder>() {
                @Override
                public void onViewHolderCreated(GameOfferViewHolder viewHolder) {
                    // Offer rows use the theme's header color and report taps through
                    // notifyOfferClicked.
                    viewHolder.setTextColor(gameType.getHeaderColor());
                    viewHolder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                            notifyOfferClicked(viewHolder, viewHolder.getOffer());
                        }
                    });
                }
            });

            // The list starts empty until showOffers calls populate.
            replaceItems(Collections.emptyList());
        }

        void populate(ProductOfferLotteryTicketDTO productOfferLotteryTicket, GameTypeDTO gameType) {
            List items = new ArrayList<>();

            // A header is added only for System, PowerHit or Powerpik and only when that video
            // type has a URL; for example, System maps to SYSTEMS, while any other type adds no
            // header.
            if (gameType != null) {
                String productCode = productOfferLotteryTicket.getLottery().getCode();
                YouTubeHeaderDisplayItem.YoutubeVideoType type = null;
                switch (gameType.getGameType()) {
                    default:
                        break;
                    case System:
                        type = YouTubeHeaderDisplayItem.YoutubeVideoType.SYSTEMS;
                        break;
                    case PowerHit:
                        type = YouTubeHeaderDisplayItem.YoutubeVideoType.POWERHIT;
                        break;
                    case Powerpik:
                        type = YouTubeHeaderDisplayItem.YoutubeVideoType.POWERPIK;
                        break;
                }

                if (type != null && type.hasUrl()) {
                    items.add(new YouTubeHeaderDisplayItem(getString(R.string.youtube_item_id), type, productCode, AttributionData.builderForYouTubeDefaults().build()));
                }
            }
            // With a null game type or no offers, the list holds at most the header.
            if (gameType != null && gameType.getOffers().size() > 0) {
                // The summary row uses the first offer in the DTO's own order, before sorting, and
                // is skipped when there is no view model.
                if (presenter != null) {
                    items.add(new LotteryOfferItem(
                            productOfferLotteryTicket,
                            presenter.getSelectedDraw(),
                            0,
                            this.gameType.getHeaderColor(),
                            gameType.getOffers().get(0))
                    );
                }
                items.add(new BannerItem(gameType));
                // A copy is sorted, so the DTO's list keeps its order for the summary row above.
                List<OfferDTO> offers = new ArrayList<>(gameType.getOffers());
                Collections.sort(offers, OfferDTO.EquivalentGamesComparator.INSTANCE);
                for (OfferDTO offer : offers) {
                    items.add(new OfferDisplayItem(offer, ProductOfferMapper.getLotteryLabel(productOfferLotteryTicket)));
                }
            }

            updateItems(items);
        }

    }
}
