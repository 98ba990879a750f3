/*
 * Shows one saved favourite ticket and lets the user rename it, delete it after a confirmation
 * dialog, or replay it into the cart. Arguments carry the favourite and an optional product offer;
 * a view model holds the current favourite plus loading, adding-to-cart and one-shot event
 * streams, and the fragment observes them to drive a loading cover, the replay panel, snackbars
 * and navigation. Each favourite change rebuilds a diffing recycler adapter whose rows are a
 * rename field, a description with price, and either the saved entries or game rows derived from
 * the product offer. Branding for the lottery colours the header, logo and delete icon.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.cart.recycler.GameNumbersItem;
import com.solrenix.jumbolotto.components.cart.recycler.GameNumbersViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.LotteryEntryItem;
import com.solrenix.jumbolotto.components.cart.recycler.LotteryEntryViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.DividerDisplayItem;
import com.solrenix.jumbolotto.components.ticket.recycler.DividerViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouriteNameItem;
import com.solrenix.jumbolotto.components.ticket.recycler.FavouriteNameViewHolder;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.module.LotteryUIConfiguration;
import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.StyledSnackbar;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.common.SpacingDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.SpacingViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.equality.LabelValueDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.equality.ActionLabelViewHolder;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.jumbolottolibrary.utils.input.HideOnKeyboardListener;
import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.FavouriteDTO;
import com.solrenix.services.dto.FavouriteLotteryItemDTO;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.cart.LotteryCartItemEntryDTO;
import com.solrenix.util.misc.OneTimeEvent;
import com.solrenix.util.misc.KeyboardUtils;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.misc.ViewExtensionsKt;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.core.api.Labeled;
import app.lottery.MessageUtils;
import com.solrenix.util.misc.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FavouriteTicketDetailFragment extends BaseFragment implements Labeled {

    @BindView(R.id.loading_cover)
    LoadingCoverLayout loadingCoverLayout;
    @BindView(R.id.layout_header)
    View layoutHeader;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.imgDelete)
    ColoredImageView imgDelete;
    @BindView(R.id.replayFavouritePanel)
    CallToActionPanel replayFavouritePanel;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(com.appboy.ui.R.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;
    /**
     * Created in onCreate and kept across view re-creation, so it outlives each RecyclerView it is
     * attached to.
     */
    FavouriteDetailAdapter adapter;
    @Inject
    BrandingManager brandingManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    KeyboardNotifier keyboardNotifier;
    ProductOfferDTO productOffer;
    FavouriteDetailViewModel viewModel;
    /**
     * Hides the replay panel while the keyboard is open; recreated per view and removed in
     * onDestroyView.
     */
    HideOnKeyboardListener keyboardListener;
    /**
     * Lottery whose branding was last applied; bindLottery skips work while it is unchanged.
     */
    String lotteryId = null;

    public static FavouriteTicketDetailFragment newInstance(FavouriteDTO favouriteDTO, ProductOfferDTO productOffer) {
        FavouriteTicketDetailFragment favouriteTicketDetailFragment = new FavouriteTicketDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_FAVOURITE_DTO", favouriteDTO);
        args.putSerializable("ARG_PRODUCT_OFFER", productOffer);
        favouriteTicketDetailFragment.setArguments(args);
        return favouriteTicketDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The favourite is mandatory, while the product offer may be missing; a null offer hides
        // replay and falls back to an empty title.
        if (getArguments() == null || !getArguments().containsKey("ARG_FAVOURITE_DTO")) {
            throw new IllegalStateException("Argument ARG_FAVOURITE_DTO is required");
        }
        productOffer = (ProductOfferDTO) getArguments().getSerializable("ARG_PRODUCT_OFFER");
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavouriteDetailViewModel.class);
        // On a fresh start the favourite comes from the arguments; after recreation it comes from
        // the saved state, which holds the view model's latest copy, for example one already
        // renamed.
        if (savedInstanceState == null) {
            viewModel.selectFavourite(
                    (FavouriteDTO) getArguments().getSerializable("ARG_FAVOURITE_DTO"),
                    productOffer == null ? "" : productOffer.getTitle()
            );
        } else {
            viewModel.selectFavourite(
                    (FavouriteDTO) savedInstanceState.getSerializable("ARG_FAVOURITE_DTO"),
                    productOffer == null ? "" : productOffer.getTitle()
            );
        }

        // Passing the saved adapter bundle lets the adapter restore its view state; on a fresh
        // start it gets null.
        adapter = new FavouriteDetailAdapter(savedInstanceState == null ? null : savedInstanceState.getBundle("ADAPTER_VIEW_STATE"));
        // Name rows get a callback at bind time so each holder forwards submitted names to
        // onNameSubmitted.
        adapter.registerViewHolderWithCallback(FavouriteNameViewHolder.class, this::bindNameHolder);
        adapter.registerViewHolder(DividerViewHolder.class);
        adapter.registerViewHolder(SpacingViewHolder.class);
        adapter.registerViewHolder(GameNumbersViewHolder.class);
        adapter.registerViewHolder(LotteryEntryViewHolder.class);
        adapter.registerViewHolderFactory(ActionLabelViewHolder.class, ActionLabelViewHolder.factory(null));
    }
    private void bindNameHolder(FavouriteNameViewHolder holder) {
        holder.setListener(this::onNameSubmitted);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourite_item_detail_recycler, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the old RecyclerView be released while the adapter itself
        // survives for the next view.
        recycler.setAdapter(null);
        keyboardNotifier.removeListener(keyboardListener);
        keyboardListener = null;
        // Clearing the cached id forces bindLottery to reapply logo and colours to the newly
        // inflated views next time.
        lotteryId = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("ADAPTER_VIEW_STATE", adapter.saveState());
        // Stores the view model's current favourite, not the original argument, so edits survive
        // process death.
        outState.putSerializable("ARG_FAVOURITE_DTO", viewModel.getFavourite().getValue());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewExtensionsKt.setPaddingForStatusBar(layoutHeader);
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(null);
        keyboardListener = new HideOnKeyboardListener(replayFavouritePanel);
        keyboardNotifier.addListener(keyboardListener);
        replayFavouritePanel.setOnClickListener(this::onReplayClicked);
        imgDelete.setOnClickListener(v -> showDeleteDialog(view, v));
        // Observers are tied to the view lifecycle, so they stop with onDestroyView and are added
        // afresh with each new view.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.getAddingToCart().observe(getViewLifecycleOwner(), this::onReplayLoadingChanged);
        viewModel.getFavourite().observe(getViewLifecycleOwner(), this::onFavouriteChanged);
        viewModel.getState().observe(getViewLifecycleOwner(), this::handleEvent);
    }

    private void handleEvent(OneTimeEvent event) {
        // getContentIfNotHandled yields the content only once; on redelivery, such as after a
        // configuration change, it yields null, none of the branches match and nothing is shown
        // again.
        FavouriteDetailViewModel.FavouriteState favouriteEvent = (FavouriteDetailViewModel.FavouriteState) event.getContentIfNotHandled();
        // Errors show the messages extracted from the exception; a failed replay offers a retry
        // that calls replayToCart again.
        if (favouriteEvent instanceof FavouriteDetailViewModel.FavouriteState.Error) {
            StyledSnackbar.makeFromMessages(mCoordinatorLayout, MessageUtils.extractMessages(((FavouriteDetailViewModel.FavouriteState.Error) favouriteEvent).getException()), Snackbar.LENGTH_SHORT).show();
        } else if (favouriteEvent instanceof FavouriteDetailViewModel.FavouriteState.Failed) {
            Snackbar snackbar = StyledSnackbar.makeFromResource(mCoordinatorLayout, R.string.ticket_creation_error_error_add_item_to_cart, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.global_general_error_page_retry, this::onRetryClicked);
            snackbar.show();
        } else if (favouriteEvent instanceof FavouriteDetailViewModel.FavouriteState.Added) {
            Snackbar snackbar = StyledSnackbar.makeFromResource(mCoordinatorLayout, R.string.account_ticket_details_list_text_replay_successful, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.account_ticket_details_list_button_replay_go_to_cart, this::onGoToCartClicked);
            snackbar.show();
        } else if (favouriteEvent instanceof FavouriteDetailViewModel.FavouriteState.Renamed) {
            StyledSnackbar.makeFromResource(mCoordinatorLayout, R.string.favourite_tickets_detail_name_success, Snackbar.LENGTH_SHORT).show();
            // Marks the name row as saved by rebuilding the adapter's items with nameSaved set.
            adapter.setNameSaved(true);
        } else if (favouriteEvent instanceof FavouriteDetailViewModel.FavouriteState.Removal) {
            // Only the Removed outcome of a removal leaves the screen; other removal states are
            // ignored here.
            if (favouriteEvent instanceof FavouriteDetailViewModel.FavouriteState.Removal.Removed) {
                navigator.navigateBack();
            }
        }
    }

    private void onGoToCartClicked(View view) {
        navigator.goToCart();
    }

    private void onFavouriteChanged(FavouriteDTO dto) {
        // A null favourite is ignored, keeping the last bound content on screen.
        if (dto != null) {
            bindFavourite(dto);
            adapter.setFavourite(dto);
        }
    }

    private void onReplayLoadingChanged(Boolean isAdding) {
        // Null and false both leave the replay action enabled.
        if (Boolean.TRUE.equals(isAdding)) {
            replayFavouritePanel.setState(CallToActionPanel.State.Loading);
        } else {
            replayFavouritePanel.setState(CallToActionPanel.State.ActionEnabled);
        }
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading == null) {
            return;
        }
        // The same loading flag also drives the name row's saving state through the adapter.
        if (isLoading) {
            loadingCoverLayout.showLoading(false);
        } else {
            loadingCoverLayout.showContent();
        }
        adapter.setNameSaving(isLoading);
    }

    /**
     * Hides the keyboard before starting the rename so the replay panel can reappear.
     */
    private void onNameSubmitted(String name) {
        KeyboardUtils.hideKeyboard(getActivity());
        viewModel.renameFavourite(name);
    }

    /**
     * The dialog is built from the fragment's root view context; confirming dismisses it and asks
     * the view model to remove the favourite.
     */
    private void showDeleteDialog(View view, View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.favourite_tickets_detail_delete_message);
        builder.setPositiveButton(R.string.favourite_tickets_detail_delete_confirm_button, this::onDeleteConfirmed);
        builder.setNegativeButton(R.string.favourite_tickets_detail_delete_cancel_button, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        viewModel.removeFavourite();
    }

    private void onReplayClicked(View view) {
        viewModel.replayToCart();
    }

    private void onRetryClicked(View view) {
        viewModel.replayToCart();

    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).inject(this);
    }

    void bindFavourite(FavouriteDTO favouriteDTO) {
        bindLottery(favouriteDTO.getLotteryId());
        // Replay is offered only when a product offer was passed, the favourite allows replay and
        // it has an id; otherwise the panel is removed from layout.
        boolean isReplayAvailable = productOffer != null && favouriteDTO.canReplay() && favouriteDTO.getFavouriteId() != null;
        replayFavouritePanel.setVisibility(isReplayAvailable ? View.VISIBLE : View.GONE);
    }

    void bindLottery(String lotteryId) {
        // Comparing with the cached id avoids reloading the logo and recolouring on every
        // favourite update for the same lottery.
        if (!ObjectUtils.areEqual(lotteryId, this.lotteryId)) {
            this.lotteryId = lotteryId;
            BrandTheme branding = brandingManager.getBranding(lotteryId);
            imageLoader.loadLogoImage(branding, LogoVariant.OnBackground, imgLogo);
            // With no branding only the logo load runs; the delete icon and header keep their
            // current appearance.
            if (branding != null) {
                imgDelete.setOpticalColorValue(branding.getMainColor());
                layoutHeader.setBackground(new GradientBinder(branding));
            }
        }
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getLabel() {
        return "Favourite Details Screen";
    }


    /**
     * Builds the list rows from the current favourite and name-saving flags, rebuilding the whole
     * list on each change and leaving the diff to the base adapter.
     */
    class FavouriteDetailAdapter extends DiffDisplayItemAdapter {

        private boolean nameSaving = false;
        private boolean nameSaved;
        private FavouriteDTO favourite = null;
        /**
         * A single divider instance is reused after the name row and after each entry set.
         */
        final DividerDisplayItem divider = new DividerDisplayItem("onCreateDivider");

        FavouriteDetailAdapter(Bundle savedState) {
            super(savedState);
        }

        private List<DisplayItem<?>> buildItems() {
            // Until a favourite arrives the list is empty.
            if (favourite == null) {
                return Collections.emptyList();
            }

            List<DisplayItem<?>> displayItems = new ArrayList<>();
            displayItems.add(
                    new FavouriteNameItem(
                            "favourite",
                            favourite.getName() == null ? "" : favourite.getName(),
                            nameSaving,
                            nameSaved
                    )
            );
            displayItems.add(divider);

            Lottery lottery;
            LotteryUIConfiguration lotteryUIConfig;
            BrandTheme branding;
            LotteryView lotteryView;

            // Only lottery tickets add rows beyond the name and divider; other product types show
            // just those two.
            switch (favourite.getProductType()) {
                case LotteryTicket:
                    FavouriteLotteryItemDTO lotteryItem = favourite.asLotteryItem();
                    // A lottery favourite without lottery item data shows only the name row and
                    // divider.
                    if (lotteryItem == null) {
                        return displayItems;
                    }

                    lottery = Lottery.fromCode(favourite.getLotteryId());
                    lotteryUIConfig = LotteryUIConfiguration.forLottery(lottery);
                    branding = brandingManager.getBranding(favourite.getLotteryId());
                    lotteryView = LotteryView.forLottery(lottery);

                    // Description text combines the number of games, the offer name and the plural
                    // game title for that count; the price is formatted with the configured
                    // default locale.
                    displayItems.add(LabelValueDisplayItem.create(
                            "favouriteDetailsDescription",
                            TextFactoryKt.formatText(
                                    getResources().getString(
                                            R.string.favourite_details_description_lottery,
                                            lotteryItem.getNumberOfGames(),
                                            lotteryItem.getGameOfferName(),
                                            getResources().getQuantityString(
                                                    LotteryResources.gameNameTitleResId(
                                                            Lottery.fromCode(favourite.getLotteryId())),
                                                    lotteryItem.getNumberOfGames())
                                    )
                            ),
                            TextFactoryKt.formatText(
                                    FormatUtil.formatMonetaryValue(
                                            favourite.getPrice(),
                                            ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()
                                    ).toString()
                            ),
                            -1
                    ));
                    displayItems.add(new SpacingDisplayItem("favouriteDetailsDescription"));

                    // Saved entries take priority; game rows from the product offer are used only
                    // when there are no entries.
                    if (lotteryItem.getEntries() != null && lotteryItem.getEntries().size() > 0) {
                        displayItems.add(
                                LabelValueDisplayItem.create(
                                        "gameNumbers",
                                        TextFactoryKt.textRes(lotteryUIConfig.getGameNumbersTextResource(),
                                                getResources().getQuantityString(
                                                        ProductOfferMapper.getLotteryColor(productOffer),
                                                        1)),
                                        TextFactoryKt.textRes(lotteryUIConfig.getShortSecondarySetLabelResource()),
                                        -1
                                )
                        );
                        // Example: entries [[a, b], [c]] produce rows a(1), b(2), divider, c(1),
                        // divider, after the header.
                        for (List<LotteryCartItemEntryDTO> entriesSet : lotteryItem.getEntries()) {
                            // Entries are numbered from 1 within each set
                            int i = 1;
                            for (LotteryCartItemEntryDTO entry : entriesSet) {
                                displayItems.add(new LotteryEntryItem(entry, i++, lotteryView, branding));
                            }
                            displayItems.add(divider);
                        }
                    } else {
                        // Without a product offer or a lottery-ticket offer, no header or game
                        // rows are added at all.
                        ProductOfferLotteryTicketDTO productOfferLotteryTicket = productOffer != null ?
                                productOffer.asLotteryTicket()
                                : null;
                        if (productOfferLotteryTicket != null) {
                            displayItems.add(
                                    LabelValueDisplayItem.create(
                                            "gameNumbers",
                                            TextFactoryKt.textRes(lotteryUIConfig.getGameNumbersTextResource(),
                                                    getResources().getQuantityString(
                                                            ProductOfferMapper.getLotteryColor(productOfferLotteryTicket),
                                                            1)),
                                            TextFactoryKt.textRes(lotteryUIConfig.getShortSecondarySetLabelResource()),
                                            -1
                                    )
                            );

                            // A null games list counts as zero, producing the header with no game
                            // rows.
                            int gamesCount = lotteryItem.getGames() != null ? lotteryItem.getGames().size() : 0;
                            for (int gamePosition = 0; gamePosition < gamesCount; gamePosition++) {
                                displayItems.add(new GameNumbersItem(gamePosition, productOfferLotteryTicket, lotteryItem, lotteryView, branding));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            return displayItems;
        }

        void setFavourite(FavouriteDTO favourite) {
            // Re-setting an equal favourite does nothing; a new one clears the saved flag so the
            // name row no longer shows success.
            if (!ObjectUtils.areEqual(favourite, this.favourite)) {
                this.favourite = favourite;
                nameSaved = false;
                updateItems(buildItems());
            }
        }

        /**
         * Always rebuilds, even when the value is unchanged.
         */
        void setNameSaved(boolean isSaved) {
            nameSaved = isSaved;
            updateItems(buildItems());
        }

        void setNameSaving(boolean nameSaving) {
            // Only a real change rebuilds; any change also clears the saved flag, so a new save
            // starts from an unsaved state.
            if (nameSaving != this.nameSaving) {
                this.nameSaving = nameSaving;
                nameSaved = false;
                updateItems(buildItems());
            }
        }
    }
}
