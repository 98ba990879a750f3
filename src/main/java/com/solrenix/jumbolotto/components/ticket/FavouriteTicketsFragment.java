/*
 * Shows the signed-in user's favourite tickets as a paged list, each with an action that replays
 * it into the cart. onCreate starts one product-offers request and a PagedApiTaskHandler of 20
 * items per page that fetches either lottery-filtered or unfiltered favourites. Each page state
 * observed from that handler goes through onPageResult, which stores the offers, decides the empty
 * state and hands the favourites to the inner adapter. The adapter rebuilds every row from
 * fragment state it shares: login status, favourites, in-flight replay ids, offers and the
 * empty-state flag. Replays mark a favourite pending, call the cart manager, and report the
 * outcome in a snackbar.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.JumboApi;
import app.core.api.Labeled;
import app.recycler.decor.HorizontalMarginDecoration;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.ViewTypeFilter;

import bolts.Task;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.recycler.PagingDisplayItemAdapter;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouriteJoeDesertItem;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouriteJoeDesertViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouriteOrderItem;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouriteOrderViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouritesEmptyListItem;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouritesEmptyListViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouritesUnauthenticatedItem;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouritesUnauthenticatedViewHolder;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.core.rest.ParameterUtils;
import com.solrenix.jumbolottolibrary.ui.StyledSnackbar;
import com.solrenix.jumbolottolibrary.ui.common.PagingViewHolder;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.FavouriteDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ReplayCartItemRequestDTO;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavouriteTicketsFragment extends JumboBaseRefreshableContentFragment
		implements Labeled
{
	/**
	 * Set by FavouriteTicketsFragment_ViewBinding and cleared to null when that binding is
	 * unbound.
	 */
	@BindView(R.id.recycler) RecyclerView recycler;
	@BindView(R.id.toolbar) Toolbar toolbar;

	/**
	 * These six fields are filled by FavouriteTicketsFragmentMembersInjector when
	 * injectDependencies runs, and they are null before that.
	 */
	ImageLoader imageLoader;
	CartManager cartManager;
	JumboApi api;
	/**
	 * Despite its name, this holds the BrandingManager instance that is passed to the favourite
	 * card view holders.
	 */
	BrandingManager favouritesHelper;
	SessionManager sessionManager;
	ProductOffersManager productOffersManager;

	/**
	 * Created in onViewCreated and set to null in onDestroyView, so callbacks that can arrive
	 * after the view is gone must check it for null.
	 */
	FavouriteTicketsAdapter adapter;
	/**
	 * Created once in onCreate and kept across view recreation, so its page results outlive any
	 * single adapter.
	 */
	PagedApiTaskHandler<FavouriteDTO> pagedTaskHandler;

	boolean restored = false;

	/**
	 * Built in onViewCreated but only attached in refreshItems, and only while favourite cards are
	 * shown.
	 */
	ListEdgeDecoration cardDecoration;
	/**
	 * Replaced with the offers from the offers task after each successful page, and matched
	 * against each favourite when its card is built.
	 */
	List<ProductOfferDTO> productOffers = new ArrayList<>();
	/**
	 * True when a successful load left the adapter with zero favourites. refreshItems reads it to
	 * choose an empty-state row instead of cards.
	 */
	boolean showEmptyState = false;
	/**
	 * Passed to the empty-state row for display context 0.
	 */
	boolean hasProductOffers = false;

	/**
	 * Snackbar retry action; the clicked view is ignored and the same favourite id is replayed
	 * again.
	 */
	private void retryReplay(String favouriteId, @SuppressWarnings("unused") View view)
	{
		this.replayFavourite(favouriteId);
	}

	private void openCart(@SuppressWarnings("unused") View view)
	{
		this.navigator.showCart();
	}

	@Override
	public void injectDependencies()
	{
		// Fills the injected fields; nothing that reads them may run before this call.
		ComponentHolder.componentFor(getActivity()).inject(this);
	}

	/**
	 * Used only when the arguments contain "filter_lottery", so getArguments() is non-null here.
	 * The lottery code becomes an equality filter on lottery_id. The first request may be answered
	 * from cache, while later pages skip the cache. On success the call's wrapped value is
	 * unwrapped into the task result.
	 */
	private Task fetchFilteredPage(boolean firstRequest, int nextPage, int pageSize)
	{
		String lotteryCode = getArguments().getString("filter_lottery");

		return api.getFilteredFavourites(
						nextPage,
						pageSize,
						ParameterUtils.formatEQFilter("lottery_id", lotteryCode)
				)
				.withBehavior(firstRequest ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
				.background()
				.onSuccess(task -> task.getResult().getValue());
	}

	/**
	 * Same caching rule as fetchFilteredPage: the first page may come from cache and later pages
	 * skip it. No lottery filter is applied.
	 */
	private Task fetchPage(boolean firstRequest, int nextPage, int pageSize)
	{
		return api.getFavouriteTickets(
						nextPage,
						pageSize
				)
				.withBehavior(firstRequest ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
				.background()
				.onSuccess(task -> task.getResult().getValue());
	}

	/**
	 * Runs for every state the paged handler emits, and a null state is ignored. While a request
	 * is running, only the loading row is switched on. Once it stops, favourites are always pushed
	 * to the adapter, even after an error, so partial results stay visible. An error with some
	 * results gives a toast and completes the load; an error with none shows the error page.
	 * Without an error, the offers task must not be cancelled or faulted and must have a non-null
	 * result; otherwise the error page is shown too.
	 */
	private void onPageResult(Task<ProductOffersResult> productOffersTask,
							  PagedApiTaskHandler.PagedResult<FavouriteDTO> favourites)
	{
		if (favourites == null)
		{
			return;
		}

		adapter.setLoadingEnabled(favourites.isRunning());
		if (!favourites.isRunning())
		{
			// This call rebuilds rows through refreshItems using the offers and empty-state flag
			// that were current before this result.
			adapter.setFavourites(favourites.result());

			if (favourites.error() != null)
			{
				if (favourites.hasSomeResults())
				{
					Toast.makeText(getContext(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT).show();
					onLoadComplete();
				}
				else
				{
					showError(getString(R.string.global_general_error_page_generic_error_message));
				}
			}
			else if (!productOffersTask.isCancelled() && !productOffersTask.isFaulted() && productOffersTask.getResult() != null)
			{
				this.productOffers.clear();
				this.productOffers.addAll(productOffersTask.getResult().getOffers());
				this.hasProductOffers = !this.productOffers.isEmpty();
				// Example: a first page with 0 favourites makes this true, and the next rebuild
				// shows an empty-state row instead of cards.
				showEmptyState = adapter.favourites != null && adapter.favourites.size() == 0;
				// Paging is only re-enabled on this fully successful path.
				adapter.setPagingEnabled(favourites.canLoadMore());

				onLoadComplete();
			}
			else
			{
				showError(getString(R.string.global_general_error_page_generic_error_message));
			}
		}
	}

	/**
	 * Runs on the main executor once the replay task settles. The pending mark is cleared first so
	 * the card leaves its pending state whether the replay succeeded or not, and the adapter is
	 * skipped if the view has been destroyed meanwhile. A snackbar is shown only while the
	 * fragment still has an activity and a view. On failure or cancellation it offers a retry; on
	 * success it offers a jump to the cart. The method returns null only to satisfy continueWith.
	 */
	private Object onReplayResult(String favouriteId, Task task)
	{
		if (adapter != null)
		{
			adapter.removePending(favouriteId);
			adapter.notifyDataSetChanged();
		}
		if (task.isFaulted() || task.isCancelled())
		{
			if (getActivity() != null && getView() != null)
			{
				Snackbar snackbar = StyledSnackbar.makeFromResource(
						getView(),
						R.string.ticket_creation_error_error_add_item_to_cart,
						Snackbar.LENGTH_LONG);
				snackbar.setAction(R.string.global_general_error_page_retry, v -> retryReplay(favouriteId, v));
				snackbar.show();
			}
		}
		else
		{
			if (getActivity() != null && getView() != null)
			{
				Snackbar snackbar = StyledSnackbar.makeFromResource(
						getView(),
						R.string.account_ticket_details_list_text_replay_successful,
						Snackbar.LENGTH_LONG);
				snackbar.setAction(R.string.account_ticket_details_list_button_replay_go_to_cart, this::openCart);
				snackbar.show();
			}
		}

		return null;
	}

	/**
	 * Called from the paging row when it wants the next page.
	 */
	private void onLoadMoreRequested(PagingViewHolder unusedState)
	{
		pagedTaskHandler.request();
	}

	@Override
	protected boolean hasContent()
	{
		// Counts every row, including paging and empty-state rows, and is false while there is no
		// view.
		return adapter != null && adapter.getItemCount() > 0;
	}

	@Override
	protected void loadContent(LoadDataSource source)
	{
		if (sessionManager.isLoggedIn() && (source != LoadDataSource.RESUME_STATE
				|| getUserVisibleHint()
				|| !getArguments().getBoolean("lazy_load", false)))
		{
			restored = restored || source == LoadDataSource.RESUME_STATE;
			switch (source)
			{
				case MANUAL_REFRESH:
				case ERROR_RETRY:
					pagedTaskHandler.refresh(false);
					break;
				case RESUME_STATE:
				case AUTOMATIC:
					pagedTaskHandler.refresh(true);
					break;
			}
		}
		else
		{
			// Without a load, the loading row is turned off and the base class is told loading is
			// finished.
			adapter.setLoadingEnabled(false);
			onLoadComplete();
		}
	}

	/**
	 * The favourite is marked pending and rows are rebuilt before the cart call starts, so its
	 * card shows the in-flight state immediately. The replay is a single order tagged with the
	 * favourite-replay analytics source and the list-card product-added source. The result is
	 * handled on the main executor because it touches views and the adapter.
	 */
	void replayFavourite(String favouriteId)
	{
		adapter.addPending(favouriteId);
		adapter.notifyDataSetChanged();
		cartManager.replayCartItem(
				favouriteId,
				ReplayCartItemRequestDTO.OrderType.SINGLE,
				AnalyticsUtil.AddToCartSource.REPLAY_FAVOURITE.toString(),
				new CartManager.ProductAddedExtras(null, ProductAddedSource.FAVOURITE_TICKETS_LIST_CARD_REPLAY.toValue())
		)
				.continueWith(task -> onReplayResult(favouriteId, task), HandlerExecutor.getMainExecutor());
	}

	@Override
	protected View createContentView(SwipeRefreshLayout swipeRefreshLayout, LayoutInflater inflater)
	{
		// attachToRoot is false, so the view is returned unattached and the base class places it.
		return inflater.inflate(R.layout.fragment_favourite_tickets, swipeRefreshLayout, false);
	}

	@Override
	public String getToolbarTitle()
	{
		return getString(R.string.favourite_tickets_title);
	}

	@Override
	public boolean hasToolbarTitle()
	{
		// Only a display_context explicitly equal to 1 hides the title. No arguments, a missing
		// key or 0 all return true.
		return getArguments() == null
				|| !getArguments().containsKey("display_context")
				|| getArguments().getInt("display_context") != 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Started once per fragment creation and may be answered from cache. Every later page
		// result reuses this same task's outcome.
		Task<ProductOffersResult> productOffersTask = productOffersManager
				.getProductOffers(com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior.IfAvailable)
				.onSuccess(task -> task.getResult().getValue());

		// The fetch function is chosen once here, so a lottery filter added to the arguments later
		// has no effect.
		pagedTaskHandler = new PagedApiTaskHandler<>(
				20,
				getArguments() != null && getArguments().containsKey("filter_lottery")
						? this::fetchFilteredPage
						: this::fetchPage
		);

		// The fragment is the lifecycle owner, so page states are delivered only while it is
		// active and observation stops when it is destroyed.
		pagedTaskHandler.getResults().observe(this, favourites -> onPageResult(productOffersTask, favourites));
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Dropping the adapter makes late replay callbacks skip it instead of touching a detached
		// list.
		adapter = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Stores the class's simple name as a tag under the espresso id on the root view.
		view.setTag(R.id.espresso, FavouriteTicketsFragment.class.getSimpleName());

		adapter = new FavouriteTicketsAdapter();
		adapter.setPagingListener(this::onLoadMoreRequested);
		LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
		recycler.setLayoutManager(layoutManager);
		recycler.setAdapter(adapter);

		// Adds horizontal margins only around the paging row, found by its view type.
		recycler.addItemDecoration(new HorizontalMarginDecoration(view.getContext(), R.dimen.form_card_padding)
		{
			@Override
			protected boolean shouldOffset(RecyclerView parent, int position)
			{
				return parent.getAdapter().getItemViewType(position) == PagingViewHolder.VIEW_TYPE;
			}
		});

		// Half-padding spacing, edges included, applied only to rows whose view type is the
		// favourite card layout.
		ListEdgeDecoration.Builder cardDecorationBuilder = new ListEdgeDecoration.Builder();
		cardDecorationBuilder.setSpacingResource(view.getResources(), R.dimen.form_card_padding_half);
		cardDecorationBuilder.setIncludeEdges(true);
		cardDecorationBuilder.setFilter(new ViewTypeFilter()
		{
			@Override
			public boolean matches(RecyclerView parent, int position)
			{
				return parent.getAdapter().getItemViewType(position) == R.layout.list_item_favourite_ticket_card;
			}
		});
		cardDecoration = cardDecorationBuilder.build();
	}

	/**
	 * Found through FragmentLookup when the empty-list row's action fires; if none is found, the
	 * action does nothing.
	 */
	public interface EmptyListListener
	{
		void onEmptyListAction();
	}

	/**
	 * Rows are never edited in place: each change rebuilds the full item list from the fragment's
	 * shared state in refreshItems.
	 */
	class FavouriteTicketsAdapter extends PagingDisplayItemAdapter
	{
		List<FavouriteDTO> favourites = new ArrayList<>();
		/**
		 * Ids of favourites whose replay is in flight. Being a set, a second replay of the same id
		 * keeps one entry, and the first result removes it.
		 */
		final Set<String> pendingIds = new HashSet<>();
		LocalizedText loadMoreLabel = TextFactoryKt.textRes(R.string.account_summary_text_transaction_load_more);

		FavouriteTicketsAdapter()
		{
			// As wired here, a card click starts a replay, while the replay-click callback opens
			// the favourite detail screen with the matched offer.
			registerViewHolderFactory(
					FavouriteOrderViewHolder.class,
					FavouriteOrderViewHolder.create(
							new FavouriteOrderViewHolder.OnFavouriteActionListener()
							{
								@Override public void onCardClicked(FavouriteDTO dto)
								{
									FavouriteTicketsFragment.this.replayFavourite(dto.getFavouriteId());
								}

								@Override public void onReplayClicked(FavouriteDTO dto, ProductOfferDTO productOffer)
								{
									navigator.showFavouriteTicketDetail(dto, productOffer);
								}
							},
							imageLoader,
							favouritesHelper
					)
			);
			registerViewHolderFactory(FavouritesEmptyListViewHolder.class, FavouritesEmptyListViewHolder.factory(new FavouritesEmptyListViewHolder.Listener()
			{
				@Override public void onAction()
				{
					FavouriteTicketsFragment.EmptyListListener activityListener = FragmentLookup.get(EmptyListListener.class, FavouriteTicketsFragment.this);
					if (activityListener != null)
					{
						activityListener.onEmptyListAction();
					}
				}
			}));
			registerViewHolderFactory(FavouriteJoeDesertViewHolder.class, FavouriteJoeDesertViewHolder.create(new FavouriteJoeDesertViewHolder.OnJoeActionListener()
			{
				@Override
				public void onActionClicked()
				{
					navigator.showProductOffers();
				}
			}));
			// Registered with an empty listener, so that row has no overridden actions.
			registerViewHolderFactory(FavouritesUnauthenticatedViewHolder.class, FavouritesUnauthenticatedViewHolder.factory(new FavouritesUnauthenticatedViewHolder.FavouritesListener()
			{
			}));
		}

		/**
		 * Both pending changes rebuild rows so the card's pending flag updates; callers also call
		 * notifyDataSetChanged.
		 */
		private void addPending(String favouriteId)
		{
			pendingIds.add(favouriteId);
			refreshItems();
		}

		private void removePending(String favouriteId)
		{
			pendingIds.remove(favouriteId);
			refreshItems();
		}

		/**
		 * Copies the list into the adapter's own list, and null clears it. Later changes to the
		 * caller's list are not seen.
		 */
		public void setFavourites(List<FavouriteDTO> favourites)
		{
			this.favourites.clear();
			if (favourites != null)
			{
				this.favourites.addAll(favourites);
			}
			refreshItems();
		}

		@Override
		protected void refreshItems()
		{
			// The card decoration is removed first and re-added only when cards are shown, so it
			// is never attached twice or left on empty-state rows. Signed out gives one
			// unauthenticated row. In the empty state, display_context 0 adds the desert row, 1
			// adds the empty-list row, and any other value adds nothing; a missing key reads as 0.
			// Otherwise there is one card per favourite with its pending flag and matched offer,
			// plus a paging row when at least one exists. Example: 3 favourites with one pending
			// give 3 cards plus 1 paging row, 4 rows in all.
			List itemModels = new ArrayList<>();

			recycler.removeItemDecoration(cardDecoration);
			if (sessionManager.isLoggedIn())
			{
				if (showEmptyState)
				{
					switch (getArguments().getInt("display_context"))
					{
						case 0:
							itemModels.add(new FavouriteJoeDesertItem(
									"joe-desert",
									hasProductOffers));
							break;
						case 1:
							itemModels.add(new FavouritesEmptyListItem("joe-surf"));
							break;
					}
				}
				else
				{
					recycler.addItemDecoration(cardDecoration);
					for (FavouriteDTO favourite : favourites)
					{
						itemModels.add(new FavouriteOrderItem(
								favourite,
								pendingIds.contains(favourite.getFavouriteId()),
								favourite.findMatchingOffer(productOffers)
						));
					}

					if (favourites.size() > 0)
					{
						addPagingItem(itemModels, loadMoreLabel);
					}
				}
			}
			else
			{
				itemModels.add(new FavouritesUnauthenticatedItem("joe-unauth"));
			}

			updateItems(itemModels);
		}
	}

	@Override
	public String getLabel()
	{
		// Fixed label that does not change with arguments or state.
		return "Favourite Management Screen";
	}

	/**
	 * Collects the argument bundle; lazy_load starts as false and the last call for each key wins.
	 */
	public static class FavouriteTicketsFragmentBuilder
	{
		private final Bundle arguments = new Bundle();

		public FavouriteTicketsFragmentBuilder()
		{
			arguments.putBoolean("lazy_load", false);
		}

		public FavouriteTicketsFragmentBuilder displayContext(final int displayContext)
		{
			arguments.putInt("display_context", displayContext);
			return this;
		}

		public FavouriteTicketsFragmentBuilder lazyLoad(final boolean lazyLoad)
		{
			arguments.putBoolean("lazy_load", lazyLoad);
			return this;
		}

		public FavouriteTicketsFragmentBuilder filterLottery(String lotteryCode)
		{
			arguments.putString("filter_lottery", lotteryCode);
			return this;
		}

		/**
		 * Fails fast when displayContext was never called, since hasToolbarTitle and refreshItems
		 * read that key.
		 */
		public FavouriteTicketsFragment build()
		{
			if (!arguments.containsKey("display_context"))
			{
				throw new IllegalStateException("Missing display context");
			}
			FavouriteTicketsFragment instance = new FavouriteTicketsFragment();
			instance.setArguments(arguments);
			return instance;
		}
	}
}
