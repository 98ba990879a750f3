/*
 * Turns one draw result into the ordered list of display items for the draw details screen and
 * feeds it to a RecyclerView adapter. setData stores the draw, the replayable order ids and the
 * two order-section flags, and returns early when every input equals the current state. Otherwise
 * it calls rebuildItems, which builds the whole list from scratch and passes it to setItems.
 * onAttachedToRecyclerView installs the layout manager and the decorations, while setData swaps a
 * raffle-only footer decoration once a RecyclerView is attached.
 */
package com.solrenix.jumbolotto.components.results;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.results.DrawResultDetailsViewModel.DrawResultDetails;
import com.solrenix.jumbolotto.components.results.recycler.DrawResultOrdersItem;
import com.solrenix.jumbolotto.components.results.recycler.DrawResultsJackpotItem;
import com.solrenix.jumbolotto.components.results.recycler.DrawResultsJackpotViewHolder;
import com.solrenix.jumbolotto.components.results.recycler.DrawResultsLotteryItem;
import com.solrenix.jumbolotto.components.results.recycler.DrawResultsLotteryViewHolder;
import com.solrenix.jumbolotto.components.results.recycler.DrawResultsRaffleItem;
import com.solrenix.jumbolotto.components.results.recycler.DrawResultsRaffleViewHolder;
import com.solrenix.jumbolotto.components.results.recycler.MyTicketsViewHolder;
import com.solrenix.jumbolotto.components.results.recycler.RaffleDrawPrizeDetailItem;
import com.solrenix.jumbolotto.components.results.recycler.RaffleDrawPrizeDetailViewHolder;
import com.solrenix.jumbolotto.components.results.recycler.SubDrawCardItem;
import com.solrenix.jumbolotto.components.results.recycler.SubDrawCardViewHolder;
import com.solrenix.jumbolotto.components.results.recycler.SubscriptionSectionTitleItem;
import com.solrenix.jumbolotto.components.results.recycler.SubscriptionSectionTitleViewHolder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.RecurringPurchaseFeatures;
import com.solrenix.jumbolottolibrary.ui.common.ButtonViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.BackgroundViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.BaseDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.VerticalDividerDisplayItem;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleDisplayItem;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleTicketHolder;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.services.dto.LotteryType;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.dto.draw.SubDrawDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.misc.ViewExtensionsKt;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.recycler.decor.FooterColorDecoration;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.OverlayDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;

import java.util.ArrayList;
import java.util.List;

public class DrawResultDetailsPresenter extends DiffDisplayItemAdapter {

    /**
     * Decides whether the my-orders item is appended, and also changes the prize detail spacing
     * chosen in rebuildItems.
     */
    private boolean showMyOrders = false;

    /**
     * Passed into the my-orders item as its expanded state. A change to this flag alone is enough
     * for setData to rebuild.
     */
    private boolean ordersExpanded = false;

    /**
     * Null until onAttachedToRecyclerView runs. setData only touches decorations once this is set.
     */
    private RecyclerView recyclerView;

    /**
     * Kept so the next setData can remove this decoration before adding another. It is null when
     * the current draw is not a raffle.
     */
    private RecyclerView.ItemDecoration raffleFooterDecoration = null;

    private DrawResultDetails drawResult = null;

    /**
     * Never null after setData, which swaps a null argument for the empty list before storing it.
     */
    private ImmutableList<String> replayedOrderIds = ImmutableList.empty();

    /**
     * Holds the draw's offer only when its product type is RaffleTicket, otherwise null.
     * rebuildItems reads it for the learn-more check and for the trailing ticket item.
     */
    private ProductOfferDTO raffleTicketOffer = null;

    /**
     * Created once and reused in every rebuild. SubscriptionsHeadingSpacing finds this heading by
     * reference equality, and isSubscriptionItem does the same for the decoration and learn-more
     * items, so fresh copies would not be recognised.
     */
    private final DisplayItem subscriptionsHeading =
            TextDisplayItem.createWithBackground("subscriptions_heading", TextFactoryKt.textRes(R.string.variant_raffle_subscriptions_title), DisplayItemSpacing.HALF_TOP_HALF_BOTTOM, 3, -1, 0);
    private final DisplayItem subscriptionsHeadingDecoration = new SubscriptionSectionTitleItem("subscriptions_heading_decoration");
    private final DisplayItem subscriptionsLearnMore = BaseDisplayItem.of("subscriptions_learn_more", TextFactoryKt.textRes(R.string.variant_raffle_view_subscription_info_action));

    private final RecurringPurchaseFeatures subscriptionEligibility;

    /**
     * One listener serves the my-tickets holder and the raffle ticket holder. Button holder clicks
     * are routed to onDrawSelected.
     */
    public interface DrawResultDetailsPresenterListener extends MyTicketsViewHolder.MyTicketsListener, RaffleTicketHolder.RaffleClickListener {
        void onDrawSelected(String drawKey);
    }

    /**
     * Registers a view holder for each item type rebuildItems can emit. The image loader is shared
     * by the lottery holder and the raffle ticket holder.
     */
    DrawResultDetailsPresenter(ImageLoader imageLoader, BrandingManager brandingManager, RecurringPurchaseFeatures subscriptionEligibility,
                               @NonNull DrawResultDetailsPresenterListener listener) {
        this.subscriptionEligibility = subscriptionEligibility;
        registerViewHolderFactory(MyTicketsViewHolder.class, MyTicketsViewHolder.creator(listener));
        registerViewHolderFactory(DrawResultsLotteryViewHolder.class,
                DrawResultsLotteryViewHolder.creator(imageLoader));
        registerViewHolder(DrawResultsJackpotViewHolder.class);
        registerViewHolder(DrawResultsRaffleViewHolder.class);
        registerViewHolder(SubscriptionSectionTitleViewHolder.class);
        TextItemViewHolder.registerDefault(this);
        ButtonViewHolder.registerViewHolders(this, listener::onDrawSelected);
        registerViewHolder(SubDrawCardViewHolder.class);
        registerViewHolder(RaffleDrawPrizeDetailViewHolder.class);
        registerViewHolder(BackgroundViewHolder.class);
        registerViewHolderFactory(RaffleTicketHolder.class, RaffleTicketHolder.createFactory(imageLoader, brandingManager, listener));
    }

    /**
     * Selects the items that OverlayDecoration paints with the bonus draws background: the heading
     * decoration, the learn-more item and each sub-draw card. The heading text item itself is not
     * in this set.
     */
    private boolean isSubscriptionItem(DisplayItem item) {
        return item == subscriptionsLearnMore ||
                item == subscriptionsHeadingDecoration ||
                item instanceof SubDrawCardItem;
    }

    /**
     * Builds the list in a fixed order. It starts with the header for the lottery type, then for
     * raffles either the subscription block or a divider, followed by the prize detail. The
     * my-orders item comes next and the raffle ticket offer last. Lottery types other than Lotto,
     * Strike, Jackpot and Raffle get no header item.
     */
    private void rebuildItems() {

        List<DisplayItem<?>> newItems = new ArrayList<>();

        if (drawResult != null) {
            LotteryType lotteryType = drawResult.getDraw().getLotteryDTO().getLotteryType();
            switch (lotteryType) {
                case Lotto:
                case Strike:
                    newItems.add(new DrawResultsLotteryItem("draw", drawResult.getDraw(), drawResult.getLotteryBranding()));
                    break;
                case Jackpot:
                    newItems.add(new DrawResultsJackpotItem("jackpot", drawResult.getDraw(), drawResult.getLotteryBranding()));
                    break;
                case Raffle:
                    // Sub-draws are shown only when the details report hasSubDraws and the draw
                    // really holds at least one. A null or empty sub-draw list falls back to the
                    // plain raffle layout with a divider.
                    final boolean isSubscription = drawResult.hasSubDraws() && drawResult.getDraw().getSubDraws() != null && drawResult.getDraw().getSubDraws().size() > 0;
                    final DisplayItemSpacing spacing;
                    // A subscription raffle keeps default spacing under its header because the
                    // heading block follows. A plain raffle gets only half bottom spacing before
                    // its divider.
                    if (isSubscription) {
                        spacing = DisplayItemSpacing.DEFAULTS;
                    } else {
                        spacing = DisplayItemSpacing.HALF_BOTTOM;
                    }
                    newItems.add(new DrawResultsRaffleItem("raffle", drawResult.getDraw(), drawResult.getLotteryBranding(), spacing));
                    if (isSubscription) {
                        newItems.add(subscriptionsHeadingDecoration);
                        newItems.add(subscriptionsHeading);
                        // Each card id is built from the sub-draw id, so id 7 gives subdraw_7. Its
                        // branding comes from getBrandingFor, which falls back to a default theme
                        // for unknown keys.
                        for (int i = 0, size = drawResult.getDraw().getSubDraws().size(); i < size; i++) {
                            SubDrawDTO subDraw = drawResult.getDraw().getSubDraws().get(i);
                            newItems.add(new SubDrawCardItem("subdraw_" + subDraw.getId(), subDraw, drawResult.getBrandingFor(subDraw.getBrandingKey())));
                        }
                        // The learn-more item depends on the stored raffle ticket offer, which is
                        // null when the draw has no RaffleTicket offer.
                        if (subscriptionEligibility.isSubscriptionOffer(raffleTicketOffer)) {
                            newItems.add(subscriptionsLearnMore);
                        }
                    } else {
                        newItems.add(new VerticalDividerDisplayItem("prize_divider"));
                    }

                    // Only the first division is used, and only when it has a non-empty name or
                    // description.
                    if (drawResult.getDraw().getDivisions() != null && drawResult.getDraw().getDivisions().size() > 0) {
                        DivisionDTO prizeDetail = drawResult.getDraw().getDivisions().get(0);
                        if (!ObjectUtils.isNullOrEmpty(prizeDetail.getName())
                                || !ObjectUtils.isNullOrEmpty(prizeDetail.getDescription())) {
                            // Spacing by case: my orders with a subscription gives DEFAULTS, and
                            // my orders without a subscription gives NO_TOP. A subscription
                            // without my orders gives NO_BOTTOM, and neither keeps
                            // NO_TOP_NO_BOTTOM.
                            DisplayItemSpacing prizeSpacing = DisplayItemSpacing.NO_TOP_NO_BOTTOM;
                            if (showMyOrders) {
                                if (isSubscription) {
                                    prizeSpacing = DisplayItemSpacing.DEFAULTS;
                                } else {
                                    prizeSpacing = DisplayItemSpacing.NO_TOP;
                                }
                            } else if (isSubscription) {
                                prizeSpacing = DisplayItemSpacing.NO_BOTTOM;
                            }
                            newItems.add(new RaffleDrawPrizeDetailItem("prize_detail", prizeDetail, prizeSpacing));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // The orders item reads drawResult directly, so showMyOrders is only meaningful together
        // with a non-null draw.
        if (showMyOrders) {
            DisplayItem item = new DrawResultOrdersItem("my_orders", ordersExpanded, drawResult.getDraw(), replayedOrderIds, drawResult.getProductOffers(), true, ProductSource.RESULT_LIST_ORDER);
            newItems.add(item);
        }
        // Only RaffleTicket offers add an item, and only when the ticket has an open draw. setData
        // has already cleared every other product type.
        if (raffleTicketOffer != null) {
            switch (raffleTicketOffer.getProductType()) {
                case RaffleTicket:
                    ProductOfferRaffleTicketDTO raffleTicket = raffleTicketOffer.asRaffleTicket();
                    if (raffleTicket != null && raffleTicket.getOpenDraw() != null) {
                        newItems.add(new RaffleDisplayItem(raffleTicket, null, DisplayItemSpacing.NONE));
                    }
                    break;
            }
        }
        // Runs on every rebuild, even when only a flag changed, so the shown list always matches
        // the latest setData.
        setItems(newItems);
    }

    /**
     * Sets up the RecyclerView when it is attached: the layout manager, a highlight footer colour
     * and the overlay behind subscription items. It also adds the heading offset and two spacing
     * decorations limited to sub-draw cards, primary buttons and raffle tickets.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Lay out an extra third of the list height beyond the visible area
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext()) {
            // For example, a list 900 px tall lays out an extra 300 px, so nearby off-screen items
            // are already laid out when they scroll in.
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return recyclerView.getHeight() / 3;
            }
        };

        // Stored so later setData calls can swap the raffle footer decoration.
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(FooterColorDecoration.create(recyclerView.getContext(), R.color.screen_bg_highlight));
        recyclerView.addItemDecoration(new OverlayDecoration(recyclerView.getContext(), R.color.bonus_draws_results_background, this::isSubscriptionItem));
        recyclerView.addItemDecoration(new SubscriptionsHeadingSpacing());

        // Adds half form-card padding around the three filtered view types, with the list edges
        // included and doubled.
        ListEdgeDecoration.Builder btnBuilder = new ListEdgeDecoration.Builder();
        btnBuilder.setSpacingResource(recyclerView.getResources(), R.dimen.form_card_padding_half);
        btnBuilder.setIncludeEdges(true);
        btnBuilder.setDoubleEdges(true);
        btnBuilder.setFilter(ViewTypeFilter.ofViewTypes(
                R.layout.view_holder_sub_draw_card,
                ButtonViewHolder.PrimaryButtonViewHolder.VIEW_TYPE,
                RaffleTicketHolder.VIEW_TYPE));
        recyclerView.addItemDecoration(btnBuilder.build());
        // Adds full form-card padding around the same view types, covering start, end and edges
        // but not doubling the edges. RecyclerView adds up the offsets from both decorations on
        // those items.
        SpacingDecoration.Builder spacingBuilder = new SpacingDecoration.Builder();
        spacingBuilder.setSpacing(recyclerView.getResources(), R.dimen.form_card_padding);
        spacingBuilder.setIncludeStart(true);
        spacingBuilder.setIncludeEnd(true);
        spacingBuilder.setIncludeEdges(true);
        spacingBuilder.setDoubleEdges(false);
        spacingBuilder.setFilter(ViewTypeFilter.ofViewTypes(
                R.layout.view_holder_sub_draw_card,
                ButtonViewHolder.PrimaryButtonViewHolder.VIEW_TYPE,
                RaffleTicketHolder.VIEW_TYPE));
        recyclerView.addItemDecoration(spacingBuilder.build());
    }

    /**
     * A null id list is replaced by the empty list before the comparison. So calling setData(draw,
     * null, false, false) twice with an equal draw returns early the second time.
     * ObjectsCompat.equals treats two null draws as equal.
     */
    public void setData(DrawResultDetails draw, ImmutableList<String> replayableOrderIds, boolean showMyOrders, boolean ordersExpanded) {
        if (replayableOrderIds == null) {
            replayableOrderIds = ImmutableList.empty();
        }
        if (this.showMyOrders == showMyOrders
                && this.ordersExpanded == ordersExpanded
                && ObjectsCompat.equals(replayableOrderIds, this.replayedOrderIds)
                && ObjectsCompat.equals(draw, drawResult)) {
            return;
        }

        this.drawResult = draw;
        // Without an attached RecyclerView this footer step is skipped. It is only applied by a
        // later setData call that finds a change.
        if (recyclerView != null) {
            // The old footer is removed first, so at most one raffle footer is installed even when
            // the screen moves between raffle and other draws.
            if (raffleFooterDecoration != null) {
                recyclerView.removeItemDecoration(raffleFooterDecoration);
                raffleFooterDecoration = null;
            }
            LotteryType lotteryType = drawResult.getDraw().getLotteryDTO().getLotteryType();
            if (lotteryType.equals(LotteryType.Raffle)) {
                // Raffle draws get the plain screen background colour
                raffleFooterDecoration = FooterColorDecoration.create(recyclerView.getContext(), R.color.screen_bg);
                recyclerView.addItemDecoration(raffleFooterDecoration);
            }
        }
        this.replayedOrderIds = replayableOrderIds;
        this.showMyOrders = showMyOrders;
        this.ordersExpanded = ordersExpanded;
        // Offers of other product types are dropped, so rebuildItems never sees a non-raffle
        // offer.
        ProductOfferDTO offer = drawResult.getRaffleTicketOffer();
        if (offer != null && offer.getProductType() == ProductType.RaffleTicket) {
            this.raffleTicketOffer = drawResult.getRaffleTicketOffer();
        } else {
            this.raffleTicketOffer = null;
        }
        rebuildItems();
    }

    public interface DrawResultDetailsPresenterFactory {
        DrawResultDetailsPresenter create(DrawResultDetailsPresenterListener listener);
    }

    /**
     * Pulls the subscriptions heading upward with a negative top offset so it overlaps the item
     * above it. Every other view gets an empty offset.
     */
    class SubscriptionsHeadingSpacing extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (DisplayItem.getFromView(view) == subscriptionsHeading) {
                // The top offset is minus 96 dp in pixels plus half the form-card padding. On a 2x
                // density screen with a 16 px half padding, that gives -192 + 16 = -176 px.
                outRect.set(0, -ViewExtensionsKt.convertDpToPx(view.getContext(), 96) + view.getContext().getResources().getDimensionPixelSize(R.dimen.form_card_padding_half), 0, 0);
            } else {
                outRect.setEmpty();
            }
        }
    }
}
