/*
 * Shows the user's autoplay tickets as a paged list with a load-more row and an empty state.
 * onCreate gets a paged handler from AutoplayManager, observes its results and requests the first
 * page, and createContentView builds the RecyclerView and its adapter. loadContent refreshes the
 * handler and rechecks product offers. Every new result goes through onPagedResultChanged into the
 * adapter, which rebuilds its display items from its ticket list. The paging row asks the handler
 * for more pages, and settings taps on a ticket go to a listener found through FragmentLookup.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.decor.HorizontalMarginDecoration;
import app.recycler.decor.ListEdgeDecoration;
import app.core.api.Labeled;

import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.autoplay.recycler.AutoplayItem;
import com.solrenix.jumbolotto.components.account.autoplay.recycler.AutoplayViewHolder;
import com.solrenix.jumbolotto.components.common.recycler.PagingDisplayItemAdapter;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.EmptyListJoeDesertView;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.ui.common.PagingViewHolder;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AutoplayListFragment extends JumboBaseRefreshableContentFragment implements Labeled {

    public static final String TAG = AutoplayListFragment.class.getName();

    @Inject
    BrandingManager brandingManager;

    RecyclerView recyclerView;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AutoplayManager autoplayManager;

    @Inject
    SegmentManager segmentManager;

    @Inject
    ProductOffersManager productOffersManager;

    /**
     * The adapter checks this for null before use, so without a listener a settings tap does
     * nothing.
     */
    OnAutoplayClickListener listener;

    EmptyListJoeDesertView emptyListView;

    /**
     * Created in createContentView and nulled in onDestroyView, so hasContent is true only while a
     * content view exists.
     */
    AutoplayAdapter adapter;

    PagedApiTaskHandler<AutoplayDTO> pagedTaskHandler;

    @Override
    protected boolean hasContent() {
        return adapter != null;
    }

    @Override
    protected View createContentView(SwipeRefreshLayout container, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_autoplay_list, container, false);
        view.setTag(R.id.espresso, TAG);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);

        adapter = new AutoplayAdapter();
        // When the paging row asks for more, onLoadMoreRequested requests the next page from the
        // handler; the holder it receives is not used.
        adapter.setPagingListener(this::onLoadMoreRequested);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        ListEdgeDecoration.Builder edgeDecoration = new ListEdgeDecoration.Builder();
        edgeDecoration.setSpacingResource(recyclerView.getResources(), R.dimen.form_card_padding_half);
        edgeDecoration.setIncludeEdges(true);
        recyclerView.addItemDecoration(edgeDecoration.build());
        // Only rows whose view type is PagingViewHolder.VIEW_TYPE get this horizontal margin;
        // ticket rows get only the spacing from the edge decoration above.
        recyclerView.addItemDecoration(new HorizontalMarginDecoration(view.getContext(), R.dimen.form_card_padding) {

            @Override
            protected boolean shouldOffset(RecyclerView parent, int position) {
                int viewType = parent.getAdapter().getItemViewType(position);
                return viewType == PagingViewHolder.VIEW_TYPE;
            }
        });

        emptyListView = (EmptyListJoeDesertView) view.findViewById(R.id.emptyList);
        emptyListView.setListener(new EmptyListJoeDesertView.ActionListener() {
            @Override
            public void onActionClicked() {
                navigator.showProductOffers();
            }

            @Override
            public void onClearFiltersClicked() {
                // Clearing filters reloads the list with source MANUAL_REFRESH.
                AutoplayListFragment.this.loadData(LoadDataSource.MANUAL_REFRESH);
            }
        });

        return view;
    }

    @Override
    protected void loadContent(LoadDataSource source) {
        Timber.d("Load data called with source %s", source.name());

        // Manual refresh and error retry call refresh(false), and automatic and resume loads call
        // refresh(true); any other source leaves the tickets as they are and only rechecks offers.
        switch (source) {
            case MANUAL_REFRESH:
            case ERROR_RETRY:
                pagedTaskHandler.refresh(false);
                break;
            case AUTOMATIC:
            case RESUME_STATE:
                pagedTaskHandler.refresh(true);
                break;
        }

        // The action button is only shown when product offers are available
        productOffersManager.getProductOffers(CachingTaskCall.CacheBehavior.IfAvailable)
                .onSuccess(task -> {
                    // Runs on the main executor because it changes view visibility; a null list
                    // counts as empty, so both null and zero offers give View.GONE.
                    List<ProductOfferDTO> offers = task.getResult().getValue().getOffers();
                    emptyListView.setActionButtonVisibility(offers == null || offers.isEmpty() ? View.GONE : View.VISIBLE);
                    return null;
                }, HandlerExecutor.getMainExecutor());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener and the paged handler are set up in onCreate, not with the view, so they
        // last as long as the fragment across view recreation.
        listener = FragmentLookup.get(OnAutoplayClickListener.class, this);

        pagedTaskHandler = autoplayManager.autoplayPages();

        // The fragment, not its view, is the lifecycle owner here, so the observer stays
        // registered for the fragment's whole lifetime.
        pagedTaskHandler.getResults().observe(this, this::onPagedResultChanged);

        pagedTaskHandler.request();
    }

    @Override
    public void onDestroyView() {
        recyclerView = null;
        // Dropping the adapter makes hasContent false, and createContentView builds a fresh
        // adapter for the next view.
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void injectDependencies() {
        // onCreate reads autoplayManager and the adapter reads imageLoader and brandingManager, so
        // this injection must have run before either.
        ComponentHolder.componentFor(requireActivity()).injectAutoplayPlan(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    public static AutoplayListFragment newInstance() {
        return new AutoplayListFragment();
    }

    private void onLoadMoreRequested(PagingViewHolder holder) {
        this.pagedTaskHandler.request();
    }

    private void onPagedResultChanged(PagedApiTaskHandler.PagedResult<AutoplayDTO> result) {
        if (result == null) {
            return;
        }

        // The loading row follows isRunning, and nothing else is updated until the load finishes.
        adapter.setLoadingEnabled(result.isRunning());

        if (result.isRunning()) {
            return;
        }

        // The adapter's list is replaced with the result's list, not appended to, so what is shown
        // always equals that list; a null list leaves it empty.
        adapter.replaceTickets(result.result());

        if (result.error() != null) {
            // Error - see what data we have
            if (result.hasSomeResults()) {
                // Some data is loaded - this is an "append" error and should render using a toast
                Toast.makeText(getContext(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT).show();
                onLoadComplete();
            } else {
                // No data loaded - first load error - render under empty view
                showError(getString(R.string.global_general_error_page_generic_error_message));
            }
        } else {
            // Data loaded correctly
            adapter.setPagingEnabled(result.canLoadMore());
            onLoadComplete();

            // The empty view appears only after a successful load with zero tickets; an error
            // leaves its visibility unchanged.
            boolean showEmptyView = adapter.tickets != null && adapter.tickets.size() == 0;
            emptyListView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnAutoplayClickListener {

        void onAutoplayClicked(AutoplayDTO ticketDTO);

    }

    class AutoplayAdapter extends PagingDisplayItemAdapter {

        final LocalizedText loadMoreText = TextFactoryKt.textRes(R.string.account_summary_text_transaction_load_more);
        List<AutoplayDTO> tickets = new ArrayList<>();

        AutoplayAdapter() {
            // Ticket rows use AutoplayViewHolder and need the fragment's image loader and branding
            // manager, so the adapter must be built after injection.
            registerViewHolderFactory(AutoplayViewHolder.class, AutoplayViewHolder
                    .factory(new AutoplayViewHolder.Listener() {
                        @Override
                        public void onSettingsClick(AutoplayDTO autoPlay) {
                            if (listener != null) {
                                listener.onAutoplayClicked(autoPlay);
                            }
                        }
                    }, imageLoader, brandingManager));
        }

        public void replaceTickets(List<AutoplayDTO> tickets) {
            // Clears first so the list holds exactly the new tickets; even with a null argument
            // the items are still rebuilt, which shows an empty list.
            this.tickets.clear();
            appendTickets(tickets);
        }

        @Override
        protected void refreshItems() {
            // Builds a new list each time: one AutoplayItem per ticket, plus a paging row when
            // there is at least one ticket. For example, three tickets give four items and zero
            // tickets give none.
            List items = new ArrayList<>();
            for (AutoplayDTO ticket : tickets) {
                items.add(new AutoplayItem(ticket));
            }
            // Add paging item if we have tickets
            if (items.size() > 0) {
                addPagingItem(items, loadMoreText);
            }
            updateItems(items);
        }

        public void appendTickets(List<AutoplayDTO> tickets) {
            if (tickets != null) {
                this.tickets.addAll(tickets);
            }
            refreshItems();
        }
    }

    @Override
    public String getLabel() {
        return "AutoPlay Tickets Screen";
    }
}
