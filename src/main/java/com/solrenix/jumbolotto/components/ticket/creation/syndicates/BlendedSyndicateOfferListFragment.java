/*
 * Shows a vertical list of product offers taken from the fragment arguments and hands any tapped
 * offer to every OfferSelectionListener that FragmentLookup finds from this fragment. onCreate
 * reads the ProductOfferArgumentListHolder stored under ARG_ALL_PRODUCTS and keeps its list.
 * onViewCreated builds a PlayOffersDisplayItem from the factory, gives it that list and installs
 * it as the RecyclerView adapter. The fragment passes itself as the display item's listener, so
 * list taps come back into the callback methods here. Of those callbacks, only item and ticket
 * taps act; the rest do nothing. displayItem is cleared in onDestroyView and rebuilt with each new
 * view.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.play.FlagSet;
import com.solrenix.jumbolotto.components.play.PlayOffersDisplayItem;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.util.lifecycle.CoroutinesKt;
import app.recycler.decor.ListEdgeDecoration;
import app.core.api.Marker;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public class BlendedSyndicateOfferListFragment extends BaseFragment implements PlayOffersDisplayItem.PlayOffersListener, Marker
{
    /**
     * Bundle key for the serialized offer holder. onCreate throws IllegalStateException if the key
     * is absent or maps to null.
     */
    private static final String ARG_ALL_PRODUCTS = "ARG_ALL_PRODUCTS";

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * No line in this class assigns it, but onViewCreated calls create on it, so it must be
     * non-null before the view is created.
     */
    PlayOffersDisplayItem.PlayOffersDisplayItemFactory displayItemFactory;

    /**
     * Set once in onCreate and handed to each display item that onViewCreated builds, so the same
     * list survives when the view is recreated.
     */
    List<ProductOfferDTO> offers;

    PlayOffersDisplayItem displayItem;
    /**
     * Lifecycle-bound scope created in onCreate and passed to the display item factory, so it
     * exists before any view is built.
     */
    private CoroutineScope scope;

    /**
     * iLinkId is ignored. If FragmentLookup finds no listener the tap has no effect, and with
     * several listeners each receives the same offer.
     */
    public void onOfferClick(ProductOfferDTO offer, String iLinkId)
    {
        for (OfferSelectionListener listener : FragmentLookup.getAll(OfferSelectionListener.class, this))
        {
            listener.onOfferSelected(offer);
        }
    }

    public void onStoryClick(String iLinkId)
    {
        // n/a
    }

    public void onBalanceClick()
    {
        // n/a
    }

    public void onFilterSelected(String filterId)
    {
        // n/a
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Both a missing Bundle and a Bundle without the key fail here, before any cast is
        // attempted.
        if (getArguments() == null || !getArguments().containsKey(ARG_ALL_PRODUCTS))
        {
            throw new IllegalStateException("Fragment arguments missing");
        }
        scope = CoroutinesKt.lifecycleScope(this);

        // The cast is unchecked on the generic type, and a value of another class under the key
        // would throw ClassCastException here.
        ProductOfferArgumentListHolder offersList = (ProductOfferArgumentListHolder) getArguments().getSerializable(ARG_ALL_PRODUCTS);

        if (offersList == null) throw new IllegalStateException("Required fragment arguments null");

        // Only the list reference is kept; the holder itself is discarded.
        offers = offersList.offers;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_super_syndicate_offer_list, container, false);
    }

    @Override
    public void onDestroyView()
    {
        // Drops the adapter reference so it is not held past the view's lifetime; onViewCreated
        // creates a fresh one each time.
        displayItem = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        // Lets the RecyclerView's children go back to the recycled view pool when it is detached,
        // rather than staying attached to the layout manager.
        manager.setRecycleChildrenOnDetach(true);
        recycler.setLayoutManager(manager);
        // Items are spaced by the half form-card padding dimension, with edge spacing switched
        // off.
        ListEdgeDecoration.Builder decorationBuilder = new ListEdgeDecoration.Builder();
        decorationBuilder.setSpacingResource(view.getResources(), R.dimen.form_card_padding_half);
        decorationBuilder.setIncludeEdges(false);
        recycler.addItemDecoration(decorationBuilder.build());
        // Passing this as the listener routes taps in the list to onItemClick, onTicketClicked and
        // the other PlayOffersListener methods below.
        displayItem =
                displayItemFactory.create(scope,
                        navigator,
                        new FlagSet(4, false),
                        this,
                        0, false);
        // Offers are set before the adapter is attached, so the first layout pass already has the
        // data.
        displayItem.setProductOffers(offers);
        recycler.setAdapter(displayItem);
    }

    @Override
    public void injectDependencies()
    {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public String getToolbarTitle()
    {
        return null;
    }

    public void onSeeAllClick()
    {
        // n/a
    }

    /**
     * Implemented by whichever fragments FragmentLookup.getAll returns for this fragment; each one
     * is told about a tapped offer.
     */
    public interface OfferSelectionListener
    {
        void onOfferSelected(ProductOfferDTO productOffer);
    }

    public void onUnavailableClick(String type)
    {
        // n/a
    }

    public void onRetryClick()
    {
        // n/a
    }

    public void onTimerTick(long iMillisEstimated)
    {
        // n/a
    }

    public void onWinnersClick()
    {
        // n/a
    }

    public void onPickYourNumbersClick()
    {
        // n/a
    }

    public void onRankingsClick()
    {
        // n/a
    }

    // PlayOffersListener: a tapped offer goes to onOfferClick; the other rows do not appear here.
    @Override
    public void onItemClick(ProductOfferDTO offer, String key)
    {
        // The key becomes onOfferClick's iLinkId, which that method does not use.
        onOfferClick(offer, key);
    }

    @Override
    public void onTicketClicked(ProductOfferDTO offer, String key)
    {
        onOfferClick(offer, key);
    }

    @Override
    public void onItemClicked()
    {
        // onPickYourNumbersClick has an empty body, so this callback has no visible effect.
        onPickYourNumbersClick();
    }

    @Override
    public void onSupportClicked()
    {
    }

    @Override
    public void onReadMoreClicked()
    {
    }

    @Override
    public void onBlogPostClicked(String link)
    {
    }

    @Override
    public void onNavigationClicked()
    {
    }

    @Override
    public void onTransferClick()
    {
    }

    @Override
    public void onSubvariantClick()
    {
    }

    @Override
    public void onSupportArticleClick(long id)
    {
    }

    @Override
    public void onDownloadClick(String url)
    {
    }

    @Override
    public void onWebsiteClick(String url)
    {
    }
}
