/*
 * Lets the user choose how much to put in per share: a two-column grid of share-increment options
 * taken from the selected offer's product config, plus one full-width custom amount box. Two
 * ZipLiveData sources merge view model streams into Pairs. The selected offer and the loaded
 * result feed updatePriceRange, which fills the adapter with increments and a price range. The
 * selected offer and the selection feed updateOffer, which drives the next button, the draw view
 * and the adapter's selection. Taps and typed amounts pass through OnPriceSelectedListener to
 * onPriceSelected, which edits the view model's selection. The adapter's updating flag stops those
 * callbacks while items are being pushed in.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SelectionModel;
import com.solrenix.jumbolotto.components.socialsyndicates.model.ShareValueSelection;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SocialProductOffer;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler.CustomAmountOptionDisplayItem;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler.CustomAmountOptionViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler.ShareIncrementOptionDisplayItem;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler.ShareIncrementOptionViewHolder;
import com.solrenix.jumbolotto.databinding.FragmentSocialsyndicatesCreationStep3Binding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.markwon.MarkwonDialogFragment;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.FormatUtilKt;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.lifecycle.DistinctObserver;
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.dto.social.ProductConfigDTO;
import com.solrenix.services.dto.social.SessionGameOfferInfoDTO;
import com.solrenix.services.dto.social.ShareIncrementDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost.FragmentViewModels;
import com.solrenix.util.misc.Equality;
import com.solrenix.util.misc.KeyboardUtils;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.misc.YouTubeIntents;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;

import app.core.api.Labeled;
import app.fragment.FragmentHelper;
import app.recycler.decor.GridOffsetDecoration;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * This screen shows the Amount the user is prepared to contribute
 */
public class CreationStepThreeFragment extends BaseFragment implements Labeled {
    public static final String TAG = CreationStepThreeFragment.class.getSimpleName();

    @Inject
    ImageLoader imageLoader;

    @Inject
    UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfoProvider;

    SocialSyndicatesViewModel viewModel;

    @SuppressWarnings("NotNullFieldNotInitialized")
    ShareIncrementAdapter adapter;

    public static CreationStepThreeFragment newInstance() {
        return new CreationStepThreeFragment();
    }

    /**
     * Callback from the adapter to the fragment. It receives each increment tap or custom amount
     * as a ShareValueSelection.
     */
    interface OnPriceSelectedListener {
        void onSelected(ShareValueSelection selected);
    }

    /**
     * Holds the increments, the current selection and the price bounds. Every change to these goes
     * through rebuildItems, which rebuilds the full item list and passes it to updateItems.
     */
    class ShareIncrementAdapter extends DiffDisplayItemAdapter {

        /**
         * Theme given to every increment item. While null, items fall back to
         * BrandTheme.defaultTheme.
         */
        private BrandTheme selectedDenomination = null;
        private List<ShareIncrementDTO> increments = new ArrayList<>();
        /**
         * The same increments in descending natural order. Only getRowType reads it, to rank each
         * item.
         */
        private List<ShareIncrementDTO> sortedIncrements = new ArrayList<>();
        /**
         * True only inside rebuildItems. While set, both view holder listeners drop their
         * callbacks, so values pushed into the views don't go back to the view model.
         */
        boolean updating = false;
        ShareValueSelection selectedOffer = null;
        MonetaryAmountDTO selectedPrice = null;
        OnPriceSelectedListener listener;
        private MonetaryAmountDTO minPrice;
        private MonetaryAmountDTO maxPrice;

        public ShareIncrementAdapter(OnPriceSelectedListener listener) {
            this.listener = listener;
            // Increment taps rebuild the items, hide the keyboard (a custom amount may be in edit)
            // and, when there is a listener, send a selection built from the tapped offer's key,
            // game type and price.
            registerViewHolderFactory(ShareIncrementOptionViewHolder.class, ShareIncrementOptionViewHolder.Companion.createFactory(new ShareIncrementOptionViewHolder.Listener() {
                @Override
                public void onShareIncrementClicked(ShareIncrementOptionViewHolder h, ShareIncrementDTO item) {
                    rebuildItems();
                    KeyboardUtils.hideKeyboard(getActivity());
                    if (!updating && ShareIncrementAdapter.this.listener != null) {
                        // An increment with no price can't become a selection, so the tap only
                        // rebuilds and hides the keyboard.
                        if (item.getPrice() == null) {
                            return;
                        }
                        ShareValueSelection selected = new ShareValueSelection(
                                item.getSessionGameOffer().getGameOfferKey(),
                                item.getSessionGameOffer().getGameTypeId(),
                                item.getPrice(),
                                false,
                                true
                        );
                        ShareIncrementAdapter.this.listener.onSelected(selected);
                    }
                }

                @Override
                public void onInfoClicked(ShareIncrementOptionViewHolder h, SessionGameOfferInfoDTO info) {
                    // The dialog body is the description. When that is non-empty and a video id
                    // exists, a blank line and the learn-more markdown with the YouTube URL
                    // follow. With a null description, the video link is left out as well.
                    StringBuilder builder = new StringBuilder();
                    if (info.getDescription() != null) {
                        builder.append(info.getDescription());
                    }
                    if (builder.length() > 0 && info.getExplainerVideoId() != null) {
                        builder.append("\n\n");
                        builder.append(requireContext().getString(R.string.social_syndicates_creation_offer_info_learn_more_markdown, YouTubeIntents.getYouTubeUrl(info.getExplainerVideoId(), null)));
                    }
                    // The info title becomes the dialog title.
                    MarkwonDialogFragment.Companion.showMarkwonDialog(requireFragmentManager(), info.getTitle(), builder.toString());
                }
            }));
            registerViewHolderFactory(CustomAmountOptionViewHolder.class, CustomAmountOptionViewHolder.Factory.create(new CustomAmountOptionViewHolder.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(CustomAmountOptionViewHolder h, double value, boolean isCustom) {
                    // A typed amount becomes a standard selection made with
                    // MonetaryAmountDTO.fromDouble, along with the holder's custom flag.
                    dispatchAmountChanged(value, isCustom);
                }

                private void dispatchAmountChanged(double value, boolean isCustom) {
                    if (!updating && ShareIncrementAdapter.this.listener != null) {
                        ShareIncrementAdapter.this.listener.onSelected(ShareValueSelection.Companion.createStandard(MonetaryAmountDTO.fromDouble(value), isCustom));
                    }
                }
            }));
        }

        /**
         * Items run in the same order as increments, with the custom box after them. Positions 0
         * to size-1 take one column and the rest take both. With three increments, positions 0 to
         * 2 get 1 and position 3 gets 2. With null or empty increments, every position gets 2.
         */
        public int getSpanForPosition(int position) {
            if (this.increments != null && this.increments.size() > 0 && position <= this.increments.size() - 1) {
                return 1;
            }
            return 2;
        }

        /**
         * Preference order for the label: the info abbreviation, then the price without fraction,
         * then empty text.
         */
        private LocalizedText getOfferLabel(ShareIncrementDTO item) {
            SessionGameOfferInfoDTO info = item.getSessionGameOffer().getInfo();
            if (info != null && info.getAbbreviation() != null) {
                return TextFactoryKt.formatText(info.getAbbreviation());
            } else if (item.getPrice() != null) {
                return FormatUtilKt.resolvableNoFraction(item.getPrice());
            }
            return TextFactoryKt.formatText("");
        }

        /**
         * Non-standard offers get 5 when their game type is "powerhit" (case ignored) and 6
         * otherwise. Standard offers are ranked by their index in sortedIncrements: with sorted
         * [A, B, C, D, E] the types are 4, 3, 2, 1, 0, and an item not found (index -1) also gets
         * 0. Non-standard items also hold places in sortedIncrements, so they can push standard
         * items to lower types.
         */
        private int getRowType(ShareIncrementDTO item) {
            if (item.getSessionGameOffer().getNonStandard()) {
                if (item.getSessionGameOffer().getGameTypeId().equalsIgnoreCase("powerhit")) {
                    return 5;
                } else {
                    return 6;
                }
            } else {
                // standard offers take their row type from their position among the reverse-sorted increments
                switch (sortedIncrements.indexOf(item)) {
                    case 0:
                        return 4;
                    case 1:
                        return 3;
                    case 2:
                        return 2;
                    case 3:
                        return 1;
                    default:
                        return 0;
                }
            }
        }

        /**
         * Increment items keep the caller's list order, and the custom box always comes last,
         * which getSpanForPosition relies on. The updating flag covers only the span of
         * updateItems.
         */
        public void rebuildItems() {
            updating = true;
            List items = new ArrayList<>();
            // generate offer items

            if (increments != null && increments.size() > 0) {
                for (ShareIncrementDTO offer : increments) {
                    int type = getRowType(offer);

                    LocalizedText priceStr;

                    // With an info name, the text is the fraction-free price followed by the name.
                    // Without one, it falls back to the price alone and then to empty text.
                    if (offer.getSessionGameOffer().getInfo() != null && offer.getSessionGameOffer().getInfo().getName() != null) {
                        priceStr = TextFactoryKt.formatText(FormatUtil.formatMonetaryValueNoFraction(offer.getPrice()) + " " + offer.getSessionGameOffer().getInfo().getName());
                    } else if (offer.getPrice() != null) {
                        priceStr = FormatUtilKt.resolvableNoFraction(offer.getPrice());
                    } else {
                        priceStr = TextFactoryKt.formatText("");
                    }

                    // An increment shows as selected only when the selection is not custom and the
                    // amount matches exactly, while game type and offer key match with case
                    // ignored. Equal increments would all show as selected.
                    boolean selected = selectedOffer != null &&
                            !selectedOffer.getCustom() &&
                            selectedOffer.getAmount().equals(offer.getPrice()) &&
                            selectedOffer.getGameType().equalsIgnoreCase(offer.getSessionGameOffer().getGameTypeId()) &&
                            selectedOffer.getOfferKey().equalsIgnoreCase(offer.getSessionGameOffer().getGameOfferKey());

                    // With no denomination chosen, items use BrandTheme.defaultTheme.
                    BrandTheme theme = selectedDenomination == null ? BrandTheme.defaultTheme : selectedDenomination;
                    ShareIncrementOptionDisplayItem item = new ShareIncrementOptionDisplayItem(offer, type, offer.getSessionGameOffer().getGameOfferKey(), selected, getOfferLabel(offer), priceStr, offer.getSessionGameOffer().getInfo(), theme);
                    items.add(item);
                }
            }

            // The single custom box always has the same key, the class's simple name. It gets the
            // typed price, whether the current selection is custom, and the min and max bounds.
            CustomAmountOptionDisplayItem customAmountBox = new CustomAmountOptionDisplayItem(CustomAmountOptionDisplayItem.class.getSimpleName(), selectedPrice, selectedOffer != null && selectedOffer.getCustom(), minPrice, maxPrice);
            items.add(customAmountBox);
            updateItems(items);
            updating = false;
        }

        /**
         * Each of the three values is compared with Equality.equal and replaced only if it
         * differs. A rebuild runs only when at least one changed, so emitting the same selection
         * again costs nothing.
         */
        public void setSelection(@Nullable ShareValueSelection selectedOffer, @Nullable MonetaryAmountDTO selectedPrice, @Nullable BrandTheme selectedDenomination) {
            boolean changed = false;

            if (!Equality.equal(this.selectedOffer, selectedOffer)) {
                changed = true;
                this.selectedOffer = selectedOffer;
            }
            if (!Equality.equal(this.selectedPrice, selectedPrice)) {
                changed = true;
                this.selectedPrice = selectedPrice;
            }
            if (!Equality.equal(this.selectedDenomination, selectedDenomination)) {
                changed = true;
                this.selectedDenomination = selectedDenomination;
            }
            if (changed) {
                rebuildItems();
            }
        }

        /**
         * The offer argument is unused. The call only forces a rebuild with the current state.
         */
        public void onOfferChanged(SocialProductOffer offer) {
            rebuildItems();
        }

        /**
         * The list is copied before sorting, so the caller's order stays as the display order. The
         * copy and reverse sort need a non-null list and rely on ShareIncrementDTO's natural
         * ordering.
         */
        public void setIncrements(List<ShareIncrementDTO> increments, MonetaryAmountDTO min, MonetaryAmountDTO max) {
            this.increments = increments;
            List<ShareIncrementDTO> sorted = new ArrayList<>(increments);
            Collections.sort(sorted, Collections.reverseOrder());
            this.sortedIncrements = sorted;
            this.minPrice = min;
            this.maxPrice = max;
            rebuildItems();
        }
    }

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so it is usable only while the view
     * exists.
     */
    @SuppressWarnings("NotNullFieldNotInitialized")
    FragmentSocialsyndicatesCreationStep3Binding binding;

    @Override
    public boolean isBackHandled() {
        navigateBack();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = FragmentViewModels.getViewModel(this, SocialSyndicatesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSocialsyndicatesCreationStep3Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, TAG);
        // A new adapter is made for each view. Its listener sends every choice to onPriceSelected.
        adapter = new ShareIncrementAdapter(selected -> onPriceSelected(selected));

        // Before any config arrives, this first rebuild shows only the custom amount box.
        adapter.rebuildItems();

        binding.recyclerContribution.setAdapter(adapter);

        //grid layout divides display into 2 columns
        //increments are 1 column wide and the custom amount item spans both columns
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanForPosition(position);
            }
        });
        // Span indexes are cached, and getSpanForPosition answers straight from the adapter's
        // current increments.
        manager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
        binding.recyclerContribution.setLayoutManager(manager);
        binding.recyclerContribution.addItemDecoration(new GridOffsetDecoration(binding.recyclerContribution.getResources(), R.dimen.form_card_padding, R.dimen.form_card_padding_half, manager));
        // Next stays disabled until updateOffer sees a valid selection together with an offer.
        binding.btnNext.setEnabled(false);

        // listen for changes to the overall stored selection model
        viewModel.getSelection().observe(getViewLifecycleOwner(), DistinctObserver.distinct(this::updateSelection));

        //combine the loaded config result with the selected offer
        ZipLiveData offerConfig = new ZipLiveData<>();
        // The starting Pair(null, null) gives each zip lambda a previous value to copy. In this
        // pair, first holds the ResultOrError and second holds the selected offer. Each source
        // replaces only its own slot.
        offerConfig.setValue(new Pair<>(null, null));
        offerConfig.zip(viewModel.getSelectedOffer(),
                (ZipLiveData.Zip<SocialProductOffer, Pair>) (pair, item) -> new Pair<>(pair.first, item));
        offerConfig.zip(viewModel.getResultData(),
                (ZipLiveData.Zip<ResultOrError, Pair>) (pair, config) -> new Pair<>(config, pair.second));
        offerConfig.observe(this.getViewLifecycleOwner(), DistinctObserver.distinct(this::onConfigUpdated));

        ZipLiveData offerAndSelectionData = new ZipLiveData<>();
        // In this pair, first holds the SelectionModel and second holds the selected offer, seeded
        // the same way.
        offerAndSelectionData.setValue(new Pair<>(null, null));
        offerAndSelectionData.zip(viewModel.getSelectedOffer(),
                (ZipLiveData.Zip<SocialProductOffer, Pair>) (pair, item) -> new Pair<>(pair.first, item));
        offerAndSelectionData.zip(viewModel.getSelection(),
                (ZipLiveData.Zip<SelectionModel, Pair>) (pair, item) -> new Pair<>(item, pair.second));
        offerAndSelectionData.observe(this.getViewLifecycleOwner(), DistinctObserver.distinct(this::onOfferUpdated));

        binding.btnPrevious.setOnClickListener(this::onBackButtonClicked);
        binding.btnNext.setOnClickListener(this::onNextButtonClicked);
    }

    private void onConfigUpdated(Pair pair) {
        // Both slots may still be null before their source emits, so the casts pass nulls through
        // to the update methods.
        SocialProductOffer offer = pair == null ? null : (SocialProductOffer) pair.second;
        updatePriceRange(pair != null ? (ResultOrError) pair.first : null, offer);
    }

    private void onOfferUpdated(Pair pair) {
        updateOffer(pair == null ? null : (SocialProductOffer) pair.second, pair != null ? (SelectionModel) pair.first : null);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.from(requireActivity()).injectCreationStepThree(this);
    }

    /**
     * The adapter gets new increments only when the result is a success with a non-null pair, a
     * config and an offer exist, and the config has a product config for the offer's key. In any
     * other case the previous increments stay shown.
     */
    private void updatePriceRange(ResultOrError<Pair<List<SocialProductOffer>, ConfigDTO>,
            List<MessageDTO>> e,
                                  SocialProductOffer offer) {

        if (e != null && e.isResultType()) {
            Pair<List<SocialProductOffer>, ConfigDTO> result = e.getResult();
            if (result != null) {
                ConfigDTO config = result.second;
                if (config != null && offer != null) {

                    ProductConfigDTO productConfig = null;
                    if (config.hasProductConfig(offer.getKey())) {
                        productConfig = config.getProductConfig(offer.getKey());
                    }
                    if (productConfig != null) {
                        List<ShareIncrementDTO> increments = productConfig.getShareIncrements();
                        // A missing min or max price per share becomes MonetaryAmountDTO.ZERO
                        // before reaching the custom box.
                        MonetaryAmountDTO min =
                                productConfig.getMinPricePerShare() != null ? productConfig.getMinPricePerShare() :
                                        MonetaryAmountDTO.ZERO;
                        MonetaryAmountDTO max =
                                productConfig.getMaxPricePerShare() != null ? productConfig.getMaxPricePerShare() :
                                        MonetaryAmountDTO.ZERO;
                        adapter.setIncrements(increments, min, max);
                    }
                }
            }
        }
    }

    private void updateOffer(@Nullable SocialProductOffer item, @Nullable SelectionModel selection) {
        // Next needs a selection and an offer at once, and the selection must report itself valid.
        binding.btnNext.setEnabled(selection != null && item != null && selection.isSelectionValid());

        if (item != null) {
            // The adapter rebuilds from its own stored state first. Then the draw view is rebound
            // for the new offer.
            adapter.onOfferChanged(item);
            // update draw component
            UpcomingDrawDisplayInfo drawDisplayInfo = drawDisplayInfoProvider.createForDraw(requireContext(),
                    item.getKey(), item.getDraw(), UpcomingDrawDisplayInfo.DrawDisplayContext.PLAY_CARD);
            binding.sessionDrawView.setZigZagColorRes(R.color.screen_bg_highlight);
            binding.sessionDrawView.bind(drawDisplayInfo, imageLoader, false);
        }

        // Runs whether or not the offer is null, so a cleared selection still reaches the adapter.
        updateSelection(selection);
    }

    private void updateSelection(@Nullable SelectionModel selection) {
        if (selection == null) {
            // A null selection clears the selected offer, the custom price and the branding
            // together.
            adapter.setSelection(null, null, null);
        } else {
            adapter.setSelection(
                    selection.getSelectedValue(), selection.getCustomAmount(),
                    selection.getOfferBranding());
        }
    }

    private void onPriceSelected(ShareValueSelection shareValueSelection) {
        // The selection in the view model is changed in place. The result comes back through the
        // selection observers, which refresh the adapter's highlight.
        viewModel.editSelection(model -> model.applySelection(shareValueSelection));
    }

    void navigateBack() {
        // FragmentHelper supplies the owning navigation component. Without one, nothing happens.
        CreationStepsComponent c = FragmentHelper.get(CreationStepsComponent.class, this);
        if (c != null) {
            c.navigateBack(this);
        }
    }

    private void onNextButtonClicked(View view) {
        CreationStepsComponent c = FragmentHelper.get(CreationStepsComponent.class, this);
        if (c != null) {
            // Unlike step four, Next calls the component directly instead of going through a
            // helper method.
            c.proceedFromStepThree(this);
        }
    }

    private void onBackButtonClicked(View view) {
        navigateBack();
    }

    @Override
    public String getLabel() {
        // Fixed label that identifies this screen through Labeled.
        return "Social Creation Step Three Screen";
    }

    @Override
    public String getToolbarTitle() {
        // Returns null as the toolbar title.
        return null;
    }
}
