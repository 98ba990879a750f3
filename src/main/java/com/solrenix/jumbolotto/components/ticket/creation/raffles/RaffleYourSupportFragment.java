/*
 * Builds a support screen list from three independent inputs: translated text items fetched for
 * each view, the brand story theme, and the featured raffle offer from RaffleViewModel. Each input
 * goes to a SupportListAdapter setter that stores it and rebuilds the whole list, so the inputs
 * may arrive in any order and the list fills in as they come. The loading cover stays up until the
 * translation fetch answers, switching to content on a result and to an error message otherwise,
 * and its retry starts a fresh fetch. Tapping the featured raffle asks the view model to switch to
 * the prize info tab.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.recycler.VerticalDividerShortDisplayItem;
import com.solrenix.jumbolotto.components.common.recycler.VerticalDividerShortViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.translate.SupportKeys;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemStyle;
import com.solrenix.jumbolottolibrary.ui.common.IconViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemsViewModel;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleDisplayItem;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleTicketHolder;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.services.dto.translate.TranslationItemDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.misc.Resolvables;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.core.api.Labeled;
import javax.inject.Inject;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RaffleYourSupportFragment extends BaseFragment implements Labeled {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCoverLayout;

    /**
     * Fetches translation maps; obtained from viewModelFactory scoped to this fragment in
     * onCreate.
     */
    TranslationItemsViewModel viewModelBinder;
    @Inject BrandingManager brandingManager;
    @Inject ProductOffersManager productOffersManager;
    /**
     * The raffle holder factory takes this loader directly, while the translation holder factory
     * takes the Provider below.
     */
    @Inject ImageLoader imageLoader;
    @Inject Provider<ImageLoader> imageLoaderProvider;
    SupportListAdapter supportAdapter;
    RaffleViewModel viewModel;

    /**
     * Each field holds the last value passed to its setter, and null means that input has not
     * arrived yet.
     */
    class SupportListAdapter extends DiffDisplayItemAdapter {
        BrandTheme story;
        Map<String, TranslationItemDTO> translations;
        ProductOfferRaffleTicketDTO featuredOffer;
        RaffleDrawDTO featuredDraw;
        String translationPrefix;

        public SupportListAdapter() {
            this.registerViewHolderFactory(TranslationItemViewHolder.class,
                    TranslationItemViewHolder.TranslationItemViewHolderFactory.createCreator(imageLoaderProvider));
            this.registerViewHolder(VerticalDividerShortViewHolder.class);
            this.registerViewHolder(IconViewHolder.class);
            // The click ignores which offer and view tag were tapped and always selects the
            // PRIZE_INFO tab.
            this.registerViewHolderFactory(RaffleTicketHolder.class, RaffleTicketHolder.createFactory(imageLoader, brandingManager, new RaffleTicketHolder.RaffleClickListener() {
                @Override
                public void onItemClick(@Nullable ProductOfferDTO offer, String viewTag) {
                    viewModel.selectTab(TicketCreationRaffleTicketFragment.RaffleTab.PRIZE_INFO);
                }
            }));
        }

        /**
         * Builds the full key from translationPrefix and itemKey, so prefix "p" and "story.title"
         * give "p.story.title", and adds a row only when translations exist and contain that key.
         * Returns whether a row was added; before setTranslations runs, translations is null and
         * nothing is added.
         */
        private boolean addStoryItem(List<DisplayItem<?>> items, @NonNull String itemKey, @StyleRes int textStyle, DisplayItemStyle
                itemStyle) {
            String key = formatKey(translationPrefix, itemKey);
            if (translations != null && translations.containsKey(key)) {
                items.add(new TranslationItemDisplayItem(key, translations.get(key), textStyle, itemStyle));
                return true;
            }
            return false;
        }

        /**
         * Rebuilds the list from scratch on every setter call in a fixed order: story, body, focus
         * and featured product text, then the featured raffle. Missing translation keys simply
         * drop their rows, so with no translations only the raffle row can appear.
         */
        private void rebuildItems() {
            List<DisplayItem<?>> displayItems = new ArrayList<>();
            addStoryItem(displayItems, "story.headingImage",R.style.Body_Paragraph, DisplayItemStyle.builder().build());
            addStoryItem(displayItems, "story.title", R.style.Heading_1, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.DEFAULTS)
                    .build());
            addStoryItem(displayItems, "story.info",  R.style.Body_Paragraph, DisplayItemStyle.builder().setSpacing(DisplayItemSpacing.NO_TOP).build());
            addStoryItem(displayItems, "story.example", R.style.Body_Paragraph, DisplayItemStyle.builder().setSpacing(DisplayItemSpacing.NO_TOP).build());
            // The divider depends on the quote row and is added only when that row was; it uses
            // the story's text colour once a story is set and R.color.link before that.
            if (addStoryItem(displayItems, "story.quote",  R.style.Body_Paragraph, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.DEFAULTS)
                    .build()) ) {
                displayItems.add(new VerticalDividerShortDisplayItem("divider", story != null ? Resolvables.colorInt(story.getTextColor()) : Resolvables.colorRes(R.color.link)));
            }
            addStoryItem(displayItems, "story.outcome",   R.style.Body_Paragraph, DisplayItemStyle.builder().setSpacing(DisplayItemSpacing.NO_TOP).build());
            addStoryItem(displayItems, "body.title", R.style.Body_Paragraph, DisplayItemStyle.builder().setSpacing(DisplayItemSpacing.DEFAULTS).build());
            addStoryItem(displayItems, "body.info",   R.style.Body_Paragraph, DisplayItemStyle.builder().setSpacing(DisplayItemSpacing.DEFAULTS).build());
            addStoryItem(displayItems, "body.why",  R.style.Body_Paragraph, DisplayItemStyle.builder().setSpacing(DisplayItemSpacing.DEFAULTS).build());

            addStoryItem(displayItems, "focus.headingImage",  R.style.Body_Paragraph, DisplayItemStyle.builder().build());
            // The three focus rows share the screen_bg_highlight_half background.
            addStoryItem(displayItems, "focus.title",  R.style.Heading_2, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.DEFAULTS)
                    .setBackground(Resolvables.colorRes(R.color.screen_bg_highlight_half)).build());
            addStoryItem(displayItems, "focus.info", R.style.Body_Paragraph, DisplayItemStyle.builder().setSpacing(DisplayItemSpacing.NO_TOP).setBackground(Resolvables.colorRes(R.color.screen_bg_highlight_half)).build());
            addStoryItem(displayItems, "focus.list", R.style.Body_Paragraph, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.NO_TOP)
                    .setBackground(Resolvables.colorRes(R.color.screen_bg_highlight_half))
                    .build());


            addStoryItem(displayItems, "featuredproduct.title", R.style.Heading_2, DisplayItemStyle.builder()
                            .setSpacing(DisplayItemSpacing.DEFAULTS)
                            .build());

            // The raffle row needs both the offer and its draw, and the draw's getDrawData() must
            // be non-null because its draw number becomes the item's string.
            if (featuredOffer != null && featuredDraw != null) {
                displayItems.add(new RaffleDisplayItem(featuredOffer,
                        String.valueOf(featuredDraw.getDrawData().getDrawNumber()),
                        DisplayItemSpacing.NONE));
            }

            updateItems(displayItems);
        }

        /**
         * Each setter stores its input and rebuilds the whole list, so the call order does not
         * matter.
         */
        public void setStory(BrandTheme story) {
            this.story = story;
            rebuildItems();
        }

        /**
         * prefix is the support key the translations were fetched with, so item keys in
         * addStoryItem resolve under it.
         */
        public void setTranslations(String prefix, Map<String, TranslationItemDTO> translations) {
            this.translationPrefix = prefix;
            this.translations = translations;
            rebuildItems();
        }

        public void setFeaturedOffer(@Nullable ProductOfferRaffleTicketDTO offer, @Nullable RaffleDrawDTO draw) {
            this.featuredOffer = offer;
            this.featuredDraw = draw;
            rebuildItems();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportAdapter = new SupportListAdapter();
        viewModelBinder = ViewModelProviders.of(this, viewModelFactory).get(TranslationItemsViewModel.class);
        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, RaffleViewModel.class);
        // Both observers use the fragment as owner and are added once per fragment, unlike the
        // translation observer that loadTranslations adds for each view.
        viewModel.getProductOffer().observe(this, this::onStoryResult);
        viewModel.getOfferResult().observe(this, this::onRaffleInfoResult);
    }

    private void onRaffleInfoResult(ResultOrError<RaffleViewModel.RaffleOffer, ?> result) {
        // Errors and empty results keep the featured raffle that was last shown.
        if (result != null && result.getError() == null && result.getResult() != null) {
            supportAdapter.setFeaturedOffer(result.getResult().getOffer(), result.getResult().getDraw());
        }
    }

    private String formatKey(String prefix, String key) {
        // Joins with a dot; String.format writes a null prefix as the text "null".
        return String.format("%s.%s", prefix, key);
    }

    /**
     * result is used without a null check. Any result that is not a result type, errors included,
     * shows the generic error message and keeps the previous translations.
     */
    private void onTranslationsResult(String translationKey, ResultOrError<Map<String, TranslationItemDTO>, ?> result) {
        if (result.isResultType()) {
            mLoadingCoverLayout.showContent();
            supportAdapter.setTranslations(translationKey, result.getResult());
        } else {
            mLoadingCoverLayout.showError(getString(R.string.global_general_error_page_generic_error_message));
        }
    }

    /**
     * A null theme is ignored, keeping the last story and its divider colour.
     */
    private void onStoryResult(@Nullable BrandTheme brandProductOfferDTO) {
        if (brandProductOfferDTO == null) {
            return;
        }
        supportAdapter.setStory(brandProductOfferDTO);
    }

    /**
     * Fetches the single support key for the current product. Each call, retries included,
     * observes a fresh LiveData with the fragment's view as owner.
     */
    void loadTranslations() {
        // Exactly one key is requested, and the same key is passed on as the prefix for item
        // lookups in addStoryItem.
        String translationKey = SupportKeys.supportKey(viewModel.getProductId());
        LiveData<ResultOrError<Map<String, TranslationItemDTO>, Exception>> translations = viewModelBinder.fetchTranslations(ObjectUtils.listOf(translationKey), null);
        translations.observe(getViewLifecycleOwner(), result -> {
            onTranslationsResult(translationKey, result);
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_raffle_your_support, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.setAdapter(supportAdapter);

        // Spacing for the short vertical divider rows only, selected by their view type, with the
        // start edge included but not doubled.
        SpacingDecoration.Builder longDivider =new SpacingDecoration.Builder();
        longDivider.setIncludeStart(true);
        longDivider.setDoubleStart(false);
        longDivider.setSpacing(mRecyclerView.getResources(), R.dimen.form_card_padding);
        longDivider.setFilter(ViewTypeFilter.ofViewTypes(R.layout.view_holder_vertical_divider_short));
        mRecyclerView.addItemDecoration(longDivider.build());

        // Edge spacing for the same divider rows, without the start edge.
        ListEdgeDecoration.Builder verticalDividerEdges = new ListEdgeDecoration.Builder();
        verticalDividerEdges.setDoubleEdges(false);
        verticalDividerEdges.setIncludeStart(false);
        verticalDividerEdges.setSpacingResource(mRecyclerView.getResources(), R.dimen.form_card_padding);
        verticalDividerEdges.setFilter(ViewTypeFilter.ofViewType(R.layout.view_holder_vertical_divider_short));

        mRecyclerView.addItemDecoration(verticalDividerEdges.build());

        // Spacing for the featured raffle row, edges included but not doubled.
        SpacingDecoration.Builder raffleSpacing = new SpacingDecoration.Builder();
        raffleSpacing.setIncludeEdges(true);
        raffleSpacing.setDoubleEdges(false);
        raffleSpacing.setSpacing(mRecyclerView.getResources(), R.dimen.form_card_padding);
        raffleSpacing.setFilter(ViewTypeFilter.ofViewType(R.layout.view_holder_productoffer_play_raffle));
        mRecyclerView.addItemDecoration(raffleSpacing.build());

        // Edge spacing for the raffle row, using the same form_card_padding as the other three
        // decorations.
        ListEdgeDecoration.Builder raffleEdges = new ListEdgeDecoration.Builder();
        raffleEdges.setIncludeEdges(true);
        raffleEdges.setDoubleEdges(false);
        raffleEdges.setSpacingResource(mRecyclerView.getResources(), R.dimen.form_card_padding);
        raffleEdges.setFilter(ViewTypeFilter.ofViewType(R.layout.view_holder_productoffer_play_raffle));

        mRecyclerView.addItemDecoration(raffleEdges.build());

        // Shown before the fetch starts, so the cover stays up until onTranslationsResult switches
        // it.
        mLoadingCoverLayout.showLoading(true);
        // Each retry press calls loadTranslations again, observing a new fetch.
        mLoadingCoverLayout.setListener(() -> loadTranslations());
        // Starts the fetch for each new view, so a recreated view receives the result too.
        loadTranslations();
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getLabel() {
        // Fixed label reported for this screen.
        return "Raffle Your Support Screen";
    }

    @Override
    public void injectDependencies() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        ComponentHolder.componentFor(requireActivity()).inject(this);
    }
}
