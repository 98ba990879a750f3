/*
 * Builds the about screen as a RecyclerView list whose content depends on the white-label brand
 * fixed at build time. For the first brand group, onViewCreated installs a heading adapter,
 * requests the "about" translation group through the view model and, separately, asks the offers
 * manager for product offers. Each result is handed to the adapter, which rebuilds its whole list
 * from whatever translations and featured raffles it holds so far. For the second group, a
 * how-to-play adapter builds a fixed list from string and drawable resources with no request.
 * Choosing a raffle finishes the host activity and opens ticket creation.
 */
package com.solrenix.jumbolotto.components.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.recycler.VersionInformationDisplayItem;
import com.solrenix.jumbolotto.components.common.recycler.VersionInformationViewHolder;
import com.solrenix.jumbolotto.components.common.recycler.VerticalDividerShortDisplayItem;
import com.solrenix.jumbolotto.components.common.recycler.VerticalDividerShortViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemStyle;
import com.solrenix.jumbolottolibrary.ui.common.IconDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.IconViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.SpacingDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.SpacingViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemsViewModel;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleDisplayItem;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleTicketHolder;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.translate.TranslationItemDTO;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.misc.ResolvableDrawables;
import com.solrenix.util.misc.Resolvables;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.core.api.Labeled;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Shows the about screen, built either from the "about" translations and featured raffles
 * or from the how-to-play resources, depending on the brand.
 */
public class AboutFragment extends BaseFragment implements Labeled {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCoverLayout;
    /**
     * Set by AboutFragment_MembersInjector; imageLoader and productOfferFactory are passed to the
     * raffle row factory when an adapter is built.
     */
    ImageLoader imageLoader;
    BrandingManager productOfferFactory;
    /**
     * Kept as a provider, not a single instance, and handed to the translation row factory.
     */
    Provider<ImageLoader> imageLoaderProvider;
    /**
     * Source of product offers for the featured raffle section; only read in
     * observeFeaturedProducts.
     */
    ProductOffersManager productOffersManager;

    /**
     * Null until onViewCreated picks a brand, and left null for a brand outside both switch
     * groups, so the list then stays empty.
     */
    AboutDisplayItems adapter;
    /**
     * Created in onCreate through the fragment-scoped provider, so the same instance serves every
     * view the fragment creates.
     */
    TranslationItemsViewModel viewModel;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    /**
     * Continuation for the offers task. It keeps raffle offers that are not recurring and have an
     * open draw, then hands them to the adapter, which rebuilds the list. It returns null because
     * nothing reads the continuation result. A null body leaves the adapter untouched. Example:
     * offers [raffle A with open draw, raffle B recurring, plain offer C] yield [A], since C gives
     * null from asRaffleTicket and B fails the recurring check.
     */
    private Object mapFeaturedProducts(Task<TaskResult<ProductOffersResult>> task) {
        if (task.getResult().getBodyOrNull() == null) {
            return null;
        }
        List<ProductOfferRaffleTicketDTO> featured = new ArrayList<>();
        for (ProductOfferDTO product : task.getResult().getBodyOrNull().getOffers()) {
            ProductOfferRaffleTicketDTO rffproduct = product.asRaffleTicket();
            // The open-draw check is needed because AboutHeadingDisplayItems calls getOpenDraw()
            // on every featured raffle without a null check.
            if (rffproduct != null && !rffproduct.isRecurringEnabled() && rffproduct.getOpenDraw() != null) {
                featured.add(rffproduct);
            }
        }
        adapter.setFeaturedProducts(featured);
        mRecyclerView.scrollToPosition(0);
        return null;
    }

    /**
     * LiveData observer for the translation fetch. On success it reveals the list and rebuilds it
     * from the map; on error it shows the generic message, and the loading cover's retry listener
     * set in onViewCreated can fetch again.
     */
    private void onAboutContentLoaded(ResultOrError<Map<String, TranslationItemDTO>, Exception> result) {
        if (result.isResultType()) {
            mLoadingCoverLayout.showContent();
            adapter.setTranslations(result.getResult());
            mRecyclerView.scrollToPosition(0);
        } else {
            mLoadingCoverLayout.showError(getString(R.string.global_general_error_page_generic_error_message));
        }
    }

    /**
     * Observes with the view lifecycle owner, so callbacks stop once the view is destroyed and
     * cannot touch a dead RecyclerView.
     */
    private void loadAboutContent() {
        viewModel.fetchTranslations(ObjectUtils.listOf("about"), null).observe(getViewLifecycleOwner(),
                this::onAboutContentLoaded);
    }

    /**
     * Bolts onSuccess skips the continuation when the task faults or is cancelled, so a failed
     * offers request leaves the featured section absent with no error shown.
     */
    private void observeFeaturedProducts() {
        productOffersManager.getProductOffers()
                .onSuccess(this::mapFeaturedProducts);
    }

    /**
     * Retry hook for the loading cover; only the translations are requested again, not the product
     * offers.
     */
    private void reloadAboutContent() {
        loadAboutContent();
    }

    @Override
    public String getToolbarTitle() {
        // The about title resource is formatted with the variant company name as its argument.
        return getString(R.string.about_title, getString(R.string.variant_company_name));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onViewCreated, where loadAboutContent calls fetchTranslations on it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TranslationItemsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the recycler and loadingCover views, which
        // AboutFragment_ViewBinding looks up as required.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // Applies only to short vertical divider rows: spacing at the start is included but not
        // doubled.
        mRecyclerView.addItemDecoration(new SpacingDecoration.Builder()
                .setIncludeStart(true)
                .setDoubleStart(false)
                .setSpacing(mRecyclerView.getResources(), R.dimen.form_card_padding)
                .setFilter(ViewTypeFilter.ofViewTypes(
                        R.layout.view_holder_vertical_divider_short
                ))
                .build());
        // Raffle rows get spacing from both this decoration and the ListEdgeDecoration below; both
        // filter on the raffle view type and use the same padding dimension.
        mRecyclerView.addItemDecoration(new SpacingDecoration.Builder()
                .setIncludeEdges(true)
                .setDoubleEdges(false)
                .setSpacing(mRecyclerView.getResources(), R.dimen.form_card_padding)
                .setFilter(ViewTypeFilter.ofViewType(R.layout.view_holder_productoffer_play_raffle))
                .build());
        mRecyclerView.addItemDecoration(new ListEdgeDecoration.Builder()
                .setIncludeEdges(true)
                .setDoubleEdges(false)
                .setSpacingResource(mRecyclerView.getResources(), R.dimen.form_card_padding)
                .setFilter(ViewTypeFilter.ofViewType(R.layout.view_holder_productoffer_play_raffle))
                .build());

        // The brand constant is fixed at build time, so a given app only ever runs one branch.
        switch (com.solrenix.jumbolotto.BuildConfig.WHITELABEL_BRAND) {
            case ENDEAVOUR:
            case MATER:
            case DEAF:
                // The adapter is assigned before either request starts, because both the
                // translation observer and the offers continuation write into it.
                adapter = new AboutHeadingDisplayItems();
                loadAboutContent();
                observeFeaturedProducts();
                break;
            case OZLOTTERYWEST:
            case JUMBO:
                adapter = new AboutHowToPlayDisplayItems();
                // No request is made in this branch, so the loading cover switches to content at
                // once and the items are built synchronously.
                mLoadingCoverLayout.showContent();
                adapter.buildItems();
                break;
            default:
                break;

        }
        // Set after the switch so the recycler gets whichever adapter the brand selected, which is
        // null for an unlisted brand.
        mRecyclerView.setAdapter(adapter);
        mLoadingCoverLayout.setListener(this::reloadAboutContent);
    }

    @Override
    public void injectDependencies() {
        // Fills the injected fields through the host activity's component; this must happen before
        // onViewCreated, whose adapters read them.
        ComponentHolder.componentFor(getActivity()).injectAboutFragment(this);
    }

    @Override
    public String getLabel() {
        return "About Screen";
    }

    /**
     * Shared base for both brand adapters. It registers every view holder either subclass can
     * show, keeps the latest translations and featured raffles, and calls buildItems whenever
     * either is replaced. As an inner class it reads the fragment's injected fields, so it must be
     * constructed after injection.
     */
    abstract class AboutDisplayItems extends DiffDisplayItemAdapter {

        /**
         * Null until the first successful fetch; addTranslatedItem treats null as "no
         * translations", so every translated row is skipped.
         */
        Map<String, TranslationItemDTO> translations;

        /**
         * Null until offers arrive; the heading adapter then omits the featured section.
         */
        List<ProductOfferRaffleTicketDTO> featuredProducts;

        public AboutDisplayItems() {
            registerViewHolder(VersionInformationViewHolder.class);
            registerViewHolder(VerticalDividerShortViewHolder.class);
            registerViewHolderFactory(TranslationItemViewHolder.class, TranslationItemViewHolder.TranslationItemViewHolderFactory.createCreator(imageLoaderProvider));
            registerViewHolder(IconViewHolder.class);
            registerViewHolder(SpacingViewHolder.class);
            TextItemViewHolder.registerDefault(this);
            // The factory receives imageLoader and productOfferFactory as they are at construction
            // time; raffle row taps call back onProductSelected.
            registerViewHolderFactory(RaffleTicketHolder.class, RaffleTicketHolder.createFactory(
                    imageLoader, productOfferFactory,
                    this::onProductSelected));
        }

        /**
         * Finishes the host activity, if still attached, before opening ticket creation for the
         * chosen offer and draw reference, tagged with the about-screen product source.
         */
        private void onProductSelected(ProductOfferDTO productOffer, String drawRef) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            navigator.openTicketCreationWithoutQuantity(productOffer, drawRef, TicketCreationAction.PRIMARY,
                    ProductSource.ABOUT_PRODUCT.toValue());
        }

        /**
         * Each implementation rebuilds the complete list from the current fields and passes it to
         * updateItems.
         */
        abstract void buildItems();

        /**
         * Combines the key with the "about" group through TranslationManager.keyFor and adds a
         * translation row only when that key is present. It returns whether a row was added, so
         * callers can place dependent items such as the fallback icon or the divider.
         */
        protected boolean addTranslatedItem(List<DisplayItem<?>> displayItems, String key, int styleId, DisplayItemStyle itemStyle){
            String translationKey = TranslationManager.keyFor("about", key);
            if (translations != null && translations.containsKey(translationKey)) {
                displayItems.add(new TranslationItemDisplayItem(translationKey, translations.get(translationKey), styleId, itemStyle));
                return true;
            }
            return false;
        }

        /**
         * Stores the map and rebuilds right away. Because each rebuild reads both fields,
         * setTranslations and setFeaturedProducts give the same final list in either order.
         */
        public void setTranslations(Map<String, TranslationItemDTO> translations) {
            this.translations = translations;
            buildItems();
        }



        public void setFeaturedProducts(List<ProductOfferRaffleTicketDTO> featuredProducts) {
            this.featuredProducts = featuredProducts;
            buildItems();
        }
    }

    /**
     * Lays out heading, body, a highlighted focus block, featured raffles and the version row in
     * fixed order, dropping each row whose translation is missing.
     */
    class AboutHeadingDisplayItems extends AboutDisplayItems {

        @Override
        public void buildItems() {
            List<DisplayItem<?>> displayItems = new ArrayList<>();

            // The image is tried first so the fallback icon can be inserted at index 0 when it is
            // absent.
            boolean hasImage = addTranslatedItem(displayItems, "heading.image", R.style.Body_Paragraph, DisplayItemStyle.builder().build());
            boolean hasTitle = addTranslatedItem(displayItems, "heading.title", R.style.Heading_1, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.DEFAULTS).build());
            // Example: title present, image absent gives a list starting [icon, title]. An image
            // suppresses the icon, and a missing title means no icon either.
            if (hasTitle && !hasImage) {
                displayItems.add(0, new IconDisplayItem("about_feature", ResolvableDrawables.ofColor(R.drawable.charity_about_feature)));
            }
            addTranslatedItem(displayItems, "heading.subtitle", R.style.Body_Paragraph, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.NO_TOP).build());
            addTranslatedItem(displayItems, "body.paragraphOne", R.style.Body_Paragraph, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.DEFAULTS).build());
            boolean hasQuote = addTranslatedItem(displayItems, "body.quote", R.style.Body_Paragraph, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.DEFAULTS)
                    .build());
            // The divider follows the quote only when the quote row was added.
            if (hasQuote) {
                displayItems.add(new VerticalDividerShortDisplayItem("divider",
                        Resolvables.colorRes(R.color.link)));
            }
            addTranslatedItem(displayItems, "body.paragraphTwo", R.style.Body_Paragraph, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.DEFAULTS)
                    .build());
            addTranslatedItem(displayItems, "body.paragraphThree", R.style.Body_Paragraph, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.DEFAULTS)
                    .build());

            // The focus title, paragraph and list share the half-highlight background to form one
            // tinted block; only the title keeps top spacing.
            addTranslatedItem(displayItems, "focus.title", R.style.Heading_2, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.DEFAULTS)
                    .setBackground(Resolvables.colorRes(R.color.screen_bg_highlight_half))
                    .build());
            addTranslatedItem(displayItems, "focus.paragraph", R.style.Body_Paragraph, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.NO_TOP)
                    .setBackground(Resolvables.colorRes(R.color.screen_bg_highlight_half))
                    .build());
            addTranslatedItem(displayItems, "focus.list", R.style.Body_Paragraph, DisplayItemStyle.builder()
                    .setSpacing(DisplayItemSpacing.NO_TOP)
                    .setBackground(Resolvables.colorRes(R.color.screen_bg_highlight_half))
                    .build());
            // The featured title is attempted only when at least one raffle exists, and raffle
            // rows still appear if that title translation is missing.
            if (featuredProducts != null && featuredProducts.size() > 0) {
                addTranslatedItem(displayItems, "featuredproduct.title", R.style.Heading_2, DisplayItemStyle.builder()
                        .setSpacing(DisplayItemSpacing.DEFAULTS).build());
                for(ProductOfferRaffleTicketDTO raffle : featuredProducts){
                    // The draw number comes from the open draw that mapFeaturedProducts guaranteed
                    // non-null.
                    displayItems.add(new RaffleDisplayItem(raffle, String.valueOf(raffle.getOpenDraw().getDrawData().getDrawNumber()),
                            DisplayItemSpacing.NONE));
                }
            }
            // On each rebuild the version row is the last item.
            displayItems.add(new VersionInformationDisplayItem("version"));
            updateItems(displayItems);
        }
    }

    /**
     * Builds a fixed list from resources. It ignores translations and featured products, so any
     * setter call just rebuilds the same list.
     */
    class AboutHowToPlayDisplayItems extends AboutDisplayItems {

        @Override
        void buildItems() {
            List<DisplayItem<?>> displayItems = new ArrayList<>();

            // requireContext throws when the fragment is detached, so buildItems must run while
            // the fragment is attached.
            displayItems.add(new TranslationItemDisplayItem("about.paragraph",
                    VariantTemplateUtil.formatTemplate(requireContext(), getString(R.string.about_text_about_us_content)),
                    R.style.Body_Paragraph,
                    DisplayItemStyle.DEFAULT));
            // Each of the four steps is an icon, a text row and a spacer; the last step has no
            // spacer before the version row.
            displayItems.add(new IconDisplayItem("how_to_play_0", ResolvableDrawables.ofColor(R.drawable.how_to_play_0), 0.3));
            displayItems.add(TextDisplayItem.createPlain("how_to_play_0", TextFactoryKt.textRes(R.string.about_howtoplay_0),
                    DisplayItemSpacing.NONE, 1, -1));
            displayItems.add(new SpacingDisplayItem("space_0"));

            displayItems.add(new IconDisplayItem("how_to_play_1", ResolvableDrawables.ofColor(R.drawable.how_to_play_1), 0.3));
            displayItems.add(TextDisplayItem.createPlain("how_to_play_1", TextFactoryKt.textRes(R.string.about_howtoplay_1),
                    DisplayItemSpacing.NONE, 1, -1));
            displayItems.add(new SpacingDisplayItem("space_1"));

            displayItems.add(new IconDisplayItem("how_to_play_2", ResolvableDrawables.ofColor(R.drawable.how_to_play_2), 0.3));
            displayItems.add(TextDisplayItem.createPlain("how_to_play_2", TextFactoryKt.textRes(R.string.about_howtoplay_2),
                    DisplayItemSpacing.NONE, 1, -1));
            displayItems.add(new SpacingDisplayItem("space_2"));

            displayItems.add(new IconDisplayItem("how_to_play_3", ResolvableDrawables.ofColor(R.drawable.how_to_play_3), 0.3));
            displayItems.add(TextDisplayItem.createPlain("how_to_play_3", TextFactoryKt.textRes(R.string.about_howtoplay_3),
                    DisplayItemSpacing.NONE, 1, -1));

            displayItems.add(new VersionInformationDisplayItem("version"));
            updateItems(displayItems);
        }
    }
}
