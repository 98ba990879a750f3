/*
 * Shows the detail screen for one ticket order (lottery, multi-ticket, raffle, syndicate or social
 * syndicate session) as a RecyclerView list of display items. onCreate reads which id the factory
 * methods put in the arguments, registers view holders on the inner OrderItemBuilder adapter,
 * subscribes to CartTicketViewModel and the other LiveData sources, and then asks the view model
 * to load. Loaded results arrive in onOrdersLoaded and onGroupLoaded and end in
 * OrderItemBuilder.setOrderManagerState, which visits the order details and calls the matching
 * build*Items method to rebuild the list. The fields order, relatedOrder, session, group and
 * productOffer are shared state: callbacks write them, and the builders, click handlers and the
 * draw teaser banner read them.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import butterknife.BindView;

import javax.inject.Inject;

import app.core.api.Labeled;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.JumboFloatingToolTip;
import com.solrenix.jumbolotto.components.common.SocialSharer;
import com.solrenix.jumbolotto.components.common.recycler.AddToCartDisplayItem;
import com.solrenix.jumbolotto.components.common.recycler.AddToCartViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.Avatar;
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager;
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarViewModel;
import com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.SyndicateHeadings;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.MessageDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupViewModel;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberListDisplayItem;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberListViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.view.DisplayStateHash;
import com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageView;
import com.solrenix.jumbolotto.components.socialsyndicates.view.RecurringSessionStatusKt;
import com.solrenix.jumbolotto.components.socialsyndicates.viewmodel.SyndicateInviteMessages;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateTicketHelper;
import com.solrenix.jumbolotto.components.ticket.recycler.DivisionPrizesDisplayItem;
import com.solrenix.jumbolotto.components.ticket.recycler.DivisionPrizesViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.DrawResultsItem;
import com.solrenix.jumbolotto.components.ticket.recycler.DrawResultsViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.LotteryEntryItem;
import com.solrenix.jumbolotto.components.ticket.recycler.LotteryEntryViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.LotteryGameDisplayItem;
import com.solrenix.jumbolotto.components.ticket.recycler.LotteryGameViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.NumberRangeDisplayItem;
import com.solrenix.jumbolotto.components.ticket.recycler.NumberRangeViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.OrderCardListItem;
import com.solrenix.jumbolotto.components.ticket.recycler.OrderCardListViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.OrderCardViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.PromotionHeadingViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.RaffleNumberAllocationDisplayItem;
import com.solrenix.jumbolotto.components.ticket.recycler.RaffleNumberAllocationViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.RecurringStatusItem;
import com.solrenix.jumbolotto.components.ticket.recycler.RecurringStatusViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.ShareItem;
import com.solrenix.jumbolotto.components.ticket.recycler.ShareViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.SocialPayYourShareViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.SocialSessionPromotionHeadingDisplayItem;
import com.solrenix.jumbolotto.components.ticket.recycler.SocialSessionSummaryFooterDisplayItem;
import com.solrenix.jumbolotto.components.ticket.recycler.SocialSessionSummaryFooterViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.StatusBannerDisplayItem;
import com.solrenix.jumbolotto.components.ticket.recycler.StatusBannerViewHolder;
import com.solrenix.jumbolotto.components.ticket.recycler.DividerDisplayItem;
import com.solrenix.jumbolotto.components.ticket.recycler.DividerViewHolder;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.module.DivisionDisplayStyle;
import com.solrenix.jumbolotto.module.LotteryUIConfiguration;
import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.jumbolotto.screen.TicketDetailActivity;
import com.solrenix.jumbolotto.ui.DivisionPrizesView;
import com.solrenix.jumbolotto.ui.DrawTeaserLargeBannerView;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolotto.ui.OrderDisplayStatus;
import com.solrenix.jumbolotto.ui.SocialSharingView;
import com.solrenix.jumbolotto.ui.UiMarker;
import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.jumbolotto.ui.ticket.OrderDisplayHelper;
import com.solrenix.jumbolotto.utils.ConfettiCannon;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.OrderAdapters;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.module.LotteryCreationConfig;
import com.solrenix.jumbolottolibrary.ui.AppFonts;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.StyledSnackbar;
import com.solrenix.jumbolottolibrary.ui.common.ButtonViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.LayoutDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.LayoutViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.SpacingDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.SpacingViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.equality.ActionLabelViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.equality.CountdownDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.equality.LabelValueDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.equality.LinkEvent;
import com.solrenix.jumbolottolibrary.ui.common.equality.LinkListener;
import com.solrenix.jumbolottolibrary.ui.common.equality.LinkViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.equality.SwitchViewHolder;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.BaseCartItemRequestDTO;
import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.DrawCondensedDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.DrawStatus;
import com.solrenix.services.dto.GameDTO;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.NumberSetDTO;
import com.solrenix.services.dto.OrderFreeGamePrizeDTO;
import com.solrenix.services.dto.PrizeType;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.SyndicateCartItemRequestDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.orders.BaseOrderSyndicateDTO;
import com.solrenix.services.dto.orders.OrderLotteryDTO;
import com.solrenix.services.dto.orders.OrderMultiTicketDTO;
import com.solrenix.services.dto.orders.OrderRaffleDTO;
import com.solrenix.services.dto.orders.OrderSocialSyndicateSessionDTO;
import com.solrenix.services.dto.orders.OrderStatus;
import com.solrenix.services.dto.orders.OrderSyndicateDTO;
import com.solrenix.services.dto.orders.OrderType;
import com.solrenix.services.dto.orders.OrderUnknownDTO;
import com.solrenix.services.dto.social.AutosessionStatus;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.dto.social.SessionStatus;
import com.solrenix.services.dto.social.JoinerDTO;
import com.solrenix.services.dto.social.UpdateSessionDTO;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.ActivityResultNotifier;
import com.solrenix.util.misc.Equality;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.misc.ViewExtensionsKt;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import nl.dionsegijn.konfetti.KonfettiView;

import static com.solrenix.util.misc.ObjectUtils.isNullOrEmpty;
import static com.solrenix.util.misc.TextFactoryKt.formatText;
import static com.solrenix.util.misc.TextFactoryKt.textRes;

/**
 * Implements ViewModelHost so that child components can get SocialGroupViewModel through
 * hasViewModel and getViewModelFactory, and Labeled so the screen reports a fixed label from
 * getLabel.
 */
public class OrderDetailFragment extends BaseFragment implements ViewModelHost, Labeled {

    /**
     * Call-to-action panel under the list. Only buildSocialSessionItems makes it visible and sets
     * its text and click listener, for open sessions that have a cart item id.
     */
    @BindView(R.id.CTAPanel)
    CallToActionPanel mCTAPanel;
    /**
     * Holds the draw teaser banner. updateDrawTeaser shows or hides it depending on the order
     * type.
     */
    @BindView(R.id.draw_teaser_banner_container)
    protected ViewGroup mDrawTeaserBannerContainer;
    /**
     * Shown while the view model reports the cart as busy and gone otherwise (see
     * onProgressOverlayChanged).
     */
    @BindView(R.id.draw_teaser_banner_progress_overlay)
    protected ViewGroup mDrawTeaserBannerProgressOverlay;
    /**
     * Its banner style, PLAY or REPLAY, decides what a click does in the visitor built by
     * updateDrawTeaser.
     */
    @BindView(R.id.draw_teaser_banner_view)
    protected DrawTeaserLargeBannerView mDrawTeaserBannerView;
    /**
     * Tinted with the brand main color in applyHeaderStyle. Clicking it opens the ticket
     * information dialog once an order has loaded.
     */
    @BindView(R.id.imgInfo)
    ColoredImageView mImgInfo;
    @BindView(R.id.imgLottery)
    ImageView mImgLottery;
    @BindView(R.id.layoutHeader)
    View mLayoutHeader;
    /**
     * Switches between loading, content and error states. onLoadingStateChanged drives it, and its
     * retry listener calls onRetryRequested.
     */
    @BindView(R.id.loadingCover)
    protected LoadingCoverLayout mLoadingCover;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Enabled only while the last order result succeeded. The initial and error states disable
     * pull-to-refresh.
     */
    @BindView(R.id.swiperefresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfoFactory;
    @Inject
    CustomerDataManager customerDataManager;
    @Inject
    AvatarManager avatarManager;
    @Inject
    BrandingManager brandingManager;
    @Inject
    SegmentManager segmentManager;
    @Inject
    SocialSharer sharingHelper;
    @Inject
    ImageLoader imageLoader;
    /**
     * Target view for the confetti fired by launchConfetti when a loaded order has prizes.
     */
    @BindView(R.id.konfettiView)
    KonfettiView konfettiView;
    /**
     * Factory used for both the activity-scoped AvatarViewModel and the fragment-scoped
     * CartTicketViewModel, and returned by getViewModelFactory for ViewModelHost users.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory5;
    /**
     * Created in onCreate before any observer is registered, because every observer callback that
     * rebuilds the list goes through this adapter.
     */
    OrderItemBuilder itemAdapter;
    /**
     * Set from the main order result in onOrdersLoaded and set back to null on a load error. Click
     * handlers, sharing and the draw teaser read it.
     */
    BaseOrderDTO order;
    /**
     * The related order taken from the second half of the order pair. addDrawDateItems uses it to
     * show a draw's position, and the REPLAY banner click uses its id in preference to the
     * order's.
     */
    BaseOrderDTO relatedOrder;
    /**
     * Written by buildSocialSessionItems on every social rebuild so member clicks, invite sharing
     * and pay-your-share handlers see the latest session.
     */
    SessionDetailsDTO session;
    /**
     * Written both by buildSocialSessionItems and by onGroupLoaded when SocialGroupViewModel
     * delivers a fresh group.
     */
    GroupDTO group;
    /**
     * First element of the product offer pair. It stays null until the view model emits a result,
     * and while it is null updateDrawTeaser does nothing.
     */
    ProductOfferDTO productOffer;
    CartTicketViewModel orderViewModel;
    SocialGroupViewModel groupViewModel;
    AvatarViewModel avatarViewModel;
    /**
     * Created once in buildSocialSessionItems for the NEW_GROUP_JOIN walkthrough and dismissed
     * when the user taps join. Because it stays non-null, the tooltip is never shown twice.
     */
    private JumboFloatingToolTip joinTooltip;
    /**
     * Handed over by the member list view holder through onTooltipClick. Once set,
     * buildSocialSessionItems stops asking for the invite tooltip, and an INVITING member click
     * dismisses it.
     */
    private JumboFloatingToolTip inviteTooltip;
    /**
     * Weak-keyed set of avatar views that already observe the avatar state, so repeated avatar
     * clicks don't stack observers. Views that get garbage collected drop out of the set.
     */
    private final Set<MemberImageView> observedAvatarViews = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Passed to RecurringStatusViewHolder as its text action callback. The action string goes
     * straight to the navigator as a screen identifier.
     */
    private void dispatchTextAction(String action) {
        navigator.openScreenByString(action);
    }

    /**
     * Only a successful group result has an effect, and errors are ignored. The adapter's current
     * state is visited: for a social session a new OrderDetails is built with the newly loaded
     * group while branding, order, session and config are kept, and every other order type is
     * rebuilt through the matching OrderAdapters handler, which receives this visitor.
     */
    private void onGroupLoaded(ResultOrError<GroupDTO, ?> groupResultOrError) {
        if (groupResultOrError.isResultType()) {
            group = groupResultOrError.getResult();
            OrderManager.OrderDetails updatedState = itemAdapter.orderManagerState
                    .accept(new OrderManager.OrderDetails.OrderDetailsVisitor<OrderManager.OrderDetails>() {
                        @Override
                        public OrderManager.OrderDetails onSocial(SessionDetailsDTO session, GroupDTO g, ConfigDTO config, OrderSocialSyndicateSessionDTO order) {
                            // Passes the field group, which was just assigned from the result,
                            // rather than the visitor's g parameter. That is how the new group
                            // replaces the old one in the state.
                            return OrderManager.OrderDetails.ofSocial(itemAdapter.orderManagerState.getBranding(),
                                    itemAdapter.orderManagerState.getOrder(), session, group, config);
                        }

                        @Override
                        public OrderManager.OrderDetails onLottery(OrderLotteryDTO order) {
                            return OrderAdapters.handleLotteryOrder(this, order);
                        }

                        @Override
                        public OrderManager.OrderDetails onRaffle(OrderRaffleDTO order) {
                            return OrderAdapters.handleRaffleOrder(this, order);
                        }

                        @Override
                        public OrderManager.OrderDetails onSyndicate(OrderSyndicateDTO order) {
                            return OrderAdapters.handleSyndicateOrder(this, order);
                        }

                        @Override
                        public OrderManager.OrderDetails onMultiTicket(OrderMultiTicketDTO order) {
                            return OrderAdapters.handleMultiTicketOrder(this, order);
                        }

                        @Override
                        public OrderManager.OrderDetails onOther(BaseOrderDTO order) {
                            return OrderAdapters.handleBaseOrder(this, order);
                        }
                    });
            // setOrderManagerState compares with Equality.equal, so a group reload that produces
            // an equal state does not rebuild the list.
            if (updatedState != null) {
                itemAdapter.setOrderManagerState(updatedState);
            }
        }
    }

    /**
     * Receives the loadingState pair built in onCreate: first is the latest order result (null
     * until one arrives), second is the session-updating flag. A null pair is ignored.
     */
    private void onLoadingStateChanged(androidx.core.util.Pair<ResultOrError, Boolean> state) {
        if (state == null) {
            return;
        }

        if (state.first == null) {
            // CASE: No result or error. This is initial load state
            mLoadingCover.showLoading(true);
            mSwipeRefreshLayout.setEnabled(false);
        } else if (state.first.isResultType()) {
            // CASE: Success state
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
            // While a session update is in progress after a successful load, the cover gets
            // showLoading(false) instead of showContent, so it keeps its loading state until the
            // flag becomes false or null.
            if (state.second != null && state.second) {
                mLoadingCover.showLoading(false);
            } else {
                mLoadingCover.showContent();
            }
        } else {
            // CASE: Error state
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
            // The error payload is cast to a raw List for showErrors, so the view model's error
            // type must be a list.
            mLoadingCover.showErrors((List) state.first.getError());
        }
    }

    /**
     * Every item list, apart from the pending-session admin case in buildSocialSessionItems,
     * starts here with a status banner keyed "statusBanner". The confetti side effect also lives
     * here, so it happens whichever builder runs.
     */
    private List<DisplayItem<?>> buildStatusItems(BaseOrderDTO order, BrandTheme branding) {
        List<DisplayItem<?>> items = new ArrayList<>();
        items.add(new StatusBannerDisplayItem("statusBanner", order, branding));

        // getAndSet(true) returns the previous value. The first rebuild with prizes therefore sees
        // false and fires, and every later rebuild on the same view model sees true and skips.
        if (order.getPrizes() != null && order.getPrizes()
                .size() > 0 && !orderViewModel.isRunning.getAndSet(true)) {
            // Confetti is fired only once per view model
            mLoadingCover.post(() -> {
                launchConfetti(branding);
            });
        }

        return items;
    }

    /**
     * Forwards every activity result from the host activity to the sharing helper, which needs
     * results from the share flows it started.
     */
    private void onActivityResultReceived(ActivityResultNotifier.Result p) {
        sharingHelper.onActivityResult(p.getRequestCode(), p.getResultCode(), p.getData());
    }

    /**
     * Adds at most one date row and a "drawDate" divider, and only when the order has draws.
     * Example with a related order of five draws where this order's first draw matches index 2:
     * the label is the multi plural with quantity 1 and arguments (draw number, 3, 5), and the
     * date is the last draw's date with year. With no matching id the index stays -1, so the
     * position shows as 0.
     */
    private void addDrawDateItems(BaseOrderDTO order, List<DisplayItem<?>> items) {
        if (order.getDraws() != null && order.getDraws().size() > 0) {
            // Only the first draw is checked. A null date there marks the whole order as an
            // upcoming draw, whatever the later draws hold.
            if (order.getDraws().get(0).getDrawDate() == null) {
                // CASE: Upcoming draw
                items.add(LabelValueDisplayItem.create("VIEW_ID_LABEL_DATE", textRes(R.string.account_raffle_ticket_details_text_draw_date), textRes(R.string.account_ticket_details_linked_text_upcoming_draw), -1));
            } else {
                String dateDisplay = "";
                String labelDisplay = "";
                if (relatedOrder != null && relatedOrder.getDraws() != null) {
                    // CASE: Position of the draw within the related order
                    int index = -1;
                    for (int i = 0; i < this.relatedOrder.getDraws().size(); i++) {
                        DrawCondensedDTO draw = this.relatedOrder.getDraws().get(i);
                        if (order.getDraws().get(0).getId().equals(draw.getId())) {
                            index = i;
                            break;
                        }
                    }

                    labelDisplay += getResources().getQuantityString(
                            R.plurals.account_raffle_ticket_details_text_draw_date_multi, 1,
                            order.getDraws().get(0).getNumber(), index + 1, this.relatedOrder.getDraws().size());
                    dateDisplay += FormatUtil.formatDateCondensedWithYear(getContext(),
                            order.getDraws().get(order.getDraws().size() - 1).getDrawDate());
                } else if (order.getOrderType().equals(OrderType.MultiTicket) && order.asMultiTicket().hasSubProducts()) {
                    labelDisplay += getResources().getQuantityString(
                            R.plurals.account_raffle_ticket_details_text_draw_date_multi, 2,
                            order.getDraws().get(0).getNumber(), order.getDraws().get(order.getDraws().size() - 1).getNumber());

                    dateDisplay = getResources().getString(
                            R.string.account_ticket_details_order_card_draw_date_range,
                            FormatUtil.formatDateCondensed(getContext(), order.getDraws().get(0).getDrawDate()),
                            FormatUtil.formatDateCondensedWithYear(getContext(), order.getDraws().get(order.getDraws().size() - 1).getDrawDate()));
                } else {
                    // CASE: One line per draw
                    StringBuilder builder = new StringBuilder();
                    labelDisplay += getString(R.string.account_raffle_ticket_details_text_draw_date);
                    for (DrawCondensedDTO draw : order.getDraws()) {
                        builder.append(getString(R.string.draw_result_details_text_draw_information_short,
                                FormatUtil.formatDateShortMedium(getContext(), draw.getDrawDate()), draw.getNumber()));
                        builder.append("\n");
                    }
                    // Drops the trailing newline left by the loop. The outer size check guarantees
                    // at least one draw, so the builder is never empty here.
                    builder.deleteCharAt(builder.length() - 1);
                    dateDisplay = builder.toString();
                }


                // Both the related-order and multi-ticket branches and the per-draw branch end in
                // this single row with id VIEW_ID_LABEL_DATE, so DiffUtil sees one stable item.
                items.add(LabelValueDisplayItem.create("VIEW_ID_LABEL_DATE", formatText(labelDisplay), formatText(dateDisplay), -1));
            }

            items.add(new DividerDisplayItem("drawDate", 0, 0));
        }
    }

    /**
     * Receives the orderCartData pair: first is the order result, second is the related order
     * result. A null first is the seeded initial value.
     */
    private void onOrdersLoaded(androidx.core.util.Pair<ResultOrError, ResultOrError> orderAndRelatedOrder) {
        if (orderAndRelatedOrder.first == null) {
            // CASE: Initial load state. All handling performed by onLoadingStateChanged
            return;
        }

        // The related order is stored before the main order is applied, so the rebuild triggered
        // by setOrderManagerState below already sees it in addDrawDateItems.
        if (orderAndRelatedOrder.second != null && orderAndRelatedOrder.second.isResultType()) {
            // CASE: Related order success
            relatedOrder = ((OrderManager.OrderDetails) orderAndRelatedOrder.second.getResult()).getOrder().getOrder();
            // Rebuilds from the current state at once, because the related order alone does not
            // change the state object that setOrderManagerState compares.
            itemAdapter.refresh();
        } else {
            // CASE: Other state
            relatedOrder = null;
        }

        // On an error only the order field is cleared. The adapter keeps its last state, and
        // onLoadingStateChanged shows the error cover.
        if (!orderAndRelatedOrder.first.isResultType()) {
            // CASE: Ticket load error
            order = null;
        } else {
            // CASE: Ticket load success, display result
            order = ((OrderManager.OrderDetails) orderAndRelatedOrder.first.getResult()).getOrder().getOrder();
            // The header is styled before the list rebuild, using the branding carried in the same
            // OrderDetails.
            applyHeaderStyle(order, ((OrderManager.OrderDetails) orderAndRelatedOrder.first.getResult()).getBranding());

            itemAdapter.setOrderManagerState(((OrderManager.OrderDetails) orderAndRelatedOrder.first.getResult()));
        }
    }

    /**
     * Adds the body of a syndicate ticket for the Pending, Purchased, Scoring, Win and NoWin
     * display statuses; other statuses add nothing. A single shared draw shows its results once,
     * then each sub-order's games, then the division table of the first sub-order. Several draws
     * collapse into one order card list instead.
     */
    private void addSyndicateStatusItems(BaseOrderSyndicateDTO order, List<DisplayItem<?>> items, SessionDetailsDTO session, BrandTheme branding) {
        OrderDisplayStatus displayStatus = OrderDisplayStatus.fromOrder(order);
        switch (displayStatus) {
            case Pending:
            case Purchased:
            case Scoring:
            case Win:
            case NoWin:
                if (order.hasSubProducts()) {
                    if (order.hasSingleDraw()) {
                        OrderLotteryDTO newOrder = order.getSubProducts().get(0).asLottery();
                        items.add(new DrawResultsItem(newOrder.getExpandedProductDetails().getDraw(), branding));
                        items.add(new DividerDisplayItem("hasSameDraw", 0, 0));

                        int i = 0;
                        // buildSyndicateItems passes a null session, so only social sessions in
                        // the Open status get the "*" suffix on each game header.
                        boolean isOpen = session != null && session.getStatus() == SessionStatus.Open;
                        for (BaseOrderDTO subOrder : order.getSubProducts()) {
                            // The loop index makes each sub-order's header and divider ids
                            // distinct, for example VIEW_ID_GAME_NUMBERS0 and
                            // VIEW_ID_GAME_NUMBERS1 for two sub-orders.
                            addGameItems(items, subOrder.asLottery(), i, isOpen ? "*" : null, branding);
                            i++;
                        }

                        addDivisionItems(items, newOrder, branding);
                    } else {
                        items.add(new OrderCardListItem("subproducts", textRes(R.string.account_ticket_details_text_orders_list), order.getSubProducts(), OrderCardView.DisplayContext.SubProduct, false, ProductSource.UNKNOWN));
                    }
                }

                OrderSyndicateDTO syndicate = order.asSyndicate();
                // The status description text appears only for syndicates without a social
                // syndicate id, only in Purchased or Pending, and only when the description is not
                // empty.
                if (syndicate != null && syndicate.getSocialSyndicateId() == null && (displayStatus.equals(OrderDisplayStatus.Purchased) || displayStatus.equals(OrderDisplayStatus.Pending)) && !isNullOrEmpty(order.getStatus().getDescription())) {
                    items.add(TextDisplayItem.createUnspaced("purchasedOrPending", formatText(order.getStatus()
                            .getDescription()), 3, -1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The offer result carries a Pair whose first element is the ProductOfferDTO. A null wrapper
     * or result clears productOffer, and then updateDrawTeaser returns without touching the
     * banner.
     */
    private void onProductOfferLoaded(ResultOrError productOfferResultOrError) {
        productOffer = productOfferResultOrError != null && productOfferResultOrError.getResult() != null ?
                (ProductOfferDTO) ((androidx.core.util.Pair) productOfferResultOrError.getResult()).first : null;
        updateDrawTeaser();
    }

    /**
     * Handles MegaCombo and SuperCombo games. groupIndex -1 means a top-level order; any other
     * value is a sub-product position used in the item ids. Example for a top-level order with two
     * games of three entries each: one header, six LotteryEntryItems numbered 1 to 3 per game, and
     * dividers "VIEW_ID_ENTRIES-1_0" and "VIEW_ID_ENTRIES-1_1".
     */
    private void addMegaComboItems(List<DisplayItem<?>> items, OrderLotteryDTO order, int groupIndex, BrandTheme branding) {
        final LotteryUIConfiguration config = LotteryUIConfiguration.forLottery(Lottery.fromCode(order.getOfferKey()));

        // addGameItems has already returned on a null game list, so only the empty case needs
        // handling here.
        if (order.getExpandedProductDetails().getGameList().size() == 0) {
            // CASE: No games to display
            return;
        }

        if (groupIndex != -1) {
            // CASE: Subproduct. In this case, we only display the description
            items.add(LabelValueDisplayItem.create("VIEW_ID_ENTRIES" + groupIndex,
                    formatText(order.getDescription() != null ? order.getDescription() : ""),
                    textRes(LotteryUIConfiguration
                            .forLottery(Lottery.fromCode(order.getOfferKey()))
                            .getShortSecondarySetLabelResource()), R.dimen.text_size_h6));
        } else {
            items.add(LabelValueDisplayItem.create("VIEW_ID_ENTRIES", textRes(config
                    .getGameNumbersTextResource()), textRes(LotteryUIConfiguration
                            .forLottery(Lottery.fromCode(order.getOfferKey()))
                            .getShortSecondarySetLabelResource()), R.dimen.text_size_h6));
        }

        LotteryView lotteryView = LotteryView.forLottery(Lottery.fromCode(order.getOfferKey()));

        int totalGames = order.getExpandedProductDetails().getGameList().size();
        for (int i = 0; i < totalGames; i++) {
            GameDTO gameDTO = order.getExpandedProductDetails().getGameList().get(i);
            // Games with a null entry list add neither entries nor a divider, but still count
            // toward the game index i used in later ids.
            if (gameDTO.getEntryList() != null) {
                int totalEntries = gameDTO.getEntryList().size();
                for (int j = 0; j < totalEntries; j++) {
                    items.add(new LotteryEntryItem(lotteryView, branding, order, i, j, j + 1, groupIndex));
                }
                items.add(new DividerDisplayItem("VIEW_ID_ENTRIES" + groupIndex + "_" + i, 0, 0));
            }
        }
    }

    /**
     * Handles navigation events from the view model. On success it opens the cart. On failure it
     * finishes the host activity and then opens the failure message through the navigator's URL
     * opener.
     */
    private void onShareStateChanged(CartTicketViewModel.ResultVisitable result) {
        if (result != null) {
            result.accept(new CartTicketViewModel.ResultVisitable.ResultVisitor() {
                @Override
                public void visitSuccess(CartTicketViewModel.ResultVisitable.SuccessResult result) {
                    navigator.openCart();
                }

                @Override
                public void visitFailure(CartTicketViewModel.ResultVisitable.FailureResult result) {
                    getActivity().finish();
                    navigator.openUrl(result.getMessage());
                }
            });
        }
    }

    /**
     * Used for every game type that addGameItems does not route to the combo or sequential
     * builders. Each game gets a LotteryGameDisplayItem numbered from 1, between a header and a
     * divider.
     */
    private void addStandardLotteryItems(List<DisplayItem<?>> items, OrderLotteryDTO order, int groupIndex, String suffix, BrandTheme branding) {
        if (order.getExpandedProductDetails().getGameList().size() == 0) {
            // CASE: No games to display
            return;
        }

        LabelValueDisplayItem headerText = createGameNumbersHeader(order, groupIndex, suffix);
        items.add(headerText);

        LotteryView lotteryView = LotteryView.forLottery(Lottery.fromCode(order.getOfferKey()));
        int totalGames = order.getExpandedProductDetails().getGameList().size();
        for (int i = 0; i < totalGames; i++) {
            GameDTO gameDTO = order.getExpandedProductDetails().getGameList().get(i);
            items.add(new LotteryGameDisplayItem(true, lotteryView, branding, gameDTO, order, i + 1, groupIndex));
        }
        // The divider takes its id from the header item's label field, so each sub-product's
        // divider follows its header.
        items.add(new DividerDisplayItem(headerText.label, 0, 0));
    }

    /**
     * Builds the game numbers header. Example: groupIndex 2, description "Mon" and suffix "*" give
     * id VIEW_ID_GAME_NUMBERS2 and value "Mon *". A top-level order without a description uses the
     * lottery's game numbers resource, filled with the singular lower-case game name (quantity 1).
     */
    private LabelValueDisplayItem createGameNumbersHeader(OrderLotteryDTO order, int groupIndex, String suffix) {
        LotteryUIConfiguration config = LotteryUIConfiguration.forLottery(Lottery.fromCode(order.getOfferKey()));

        LocalizedText label = textRes(LotteryUIConfiguration.forLottery(Lottery.fromCode(order.getOfferKey())).getShortSecondarySetLabelResource());
        LocalizedText value;
        if (groupIndex != -1) {
            // CASE: Subproduct. In this case, we only display the description, or a default
            value = formatText(order.getDescription() == null ? "" :
                    order.getDescription());
        } else if (order.getDescription() == null) {
            value = textRes(config.getGameNumbersTextResource(),
                    getResources().getQuantityString(LotteryResources.gameNameLowerCaseResId(Lottery.fromCode(order.getOfferKey())), 1));
        } else {
            value = formatText(order.getDescription());
        }

        // Locale.US keeps the digits of the id ASCII on every device locale, so item ids stay
        // stable for diffing.
        String labelId = groupIndex != -1 ? String.format(Locale.US, "%1$s%2$s", "VIEW_ID_GAME_NUMBERS",
                groupIndex) : "VIEW_ID_GAME_NUMBERS";

        if (suffix != null) {
            value = formatText("%1$s %2$s", value, suffix);
        }
        return LabelValueDisplayItem.create(labelId, value, label, R.dimen.text_size_h6);
    }

    /**
     * Observed on the view model's add-to-cart errors. A null list is ignored. If a subvariant
     * message is found it is shown in a MessageDialogFragment, and closing that dialog leaves the
     * screen through onShareDialogClosed. Otherwise a generic error toast appears.
     */
    private void onSocialShareSheet(List<MessageDTO> messages) {
        if (messages != null) {
            MessageDTO message = SocialSyndicatesManager.findSubvariantMessage(messages);
            if (message != null) {
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(message);
                messageDialogFragment.setListener(m -> onShareDialogClosed(m));
                messageDialogFragment.show(getChildFragmentManager(), MessageDialogFragment.class.getName());
            } else {
                Toast.makeText(getContext(), getString(R.string.global_general_error_page_generic_error_message), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sequential tickets show one number range instead of every game. The start comes from the
     * first number of the first merged set of the first game, and the end from the same position
     * in the last game. Example: "000120" and "000129" give the range string with both, while
     * equal values show just the single number.
     */
    private void addSequentialItems(List<DisplayItem<?>> items, OrderLotteryDTO order, int groupIndex, BrandTheme branding) {
        String numberRange = null;
        try {
            if (order.getExpandedProductDetails().getGameList() != null && order.getExpandedProductDetails().getGameList()
                    .size() > 0) {
                List<GameDTO> games = order.getExpandedProductDetails().getGameList();
                String startingNumber = games.get(0)
                        .getMergedNumberSets2()
                        .get(0)
                        .getNumbers()
                        .get(0)
                        .getNumber();
                String endingNumber = games.get(games.size() - 1)
                        .getMergedNumberSets2()
                        .get(0)
                        .getNumbers()
                        .get(0)
                        .getNumber();

                if (!startingNumber.equalsIgnoreCase(endingNumber)) {
                    numberRange = getString(R.string.account_ticket_details_text_sequential_range,
                            startingNumber, endingNumber);
                } else {
                    numberRange = startingNumber;
                }
            }
        } catch (Exception e) {
            timber.log.Timber.w(e, "Problem determining sequential number range");
            numberRange = null;
        }

        if (numberRange == null) {
            numberRange = getString(R.string.account_ticket_details_text_sequential_range_unavailable);
        }

        LocalizedText label = textRes(LotteryUIConfiguration.forLottery(Lottery.fromCode(order.getOfferKey()))
                .getGameNumbersTextResource());
        LocalizedText value = formatText(numberRange);
        items.add(LabelValueDisplayItem.create("VIEW_ID_LABEL_TICKET_RANGE", label, value, -1));

        // Only winning orders list individual games, and only the games for which lotteryView
        // reports at least one prize. A warning text comes before them.
        if (order.getPrizes() != null && order.getPrizes().size() > 0) {
            items.add(TextDisplayItem.createUnspaced("sequentialWarning", textRes(R.string.account_ticket_details_text_sequential_warning),
                    3, -1));

            LotteryView lotteryView = LotteryView.forLottery(Lottery.fromCode(order.getOfferKey()));
            int totalGames = order.getExpandedProductDetails().getGameList().size();
            for (int i = 0; i < totalGames; i++) {
                GameDTO gameDTO = order.getExpandedProductDetails().getGameList().get(i);

                if (lotteryView.getGamePrizes(order, gameDTO).size() > 0) {
                    items.add(new LotteryGameDisplayItem(true, lotteryView, branding, gameDTO, order, i + 1, groupIndex));
                }
            }
        }

        items.add(new DividerDisplayItem("lotterySequentialGames", 0, 0));
    }

    /**
     * Observed on the view model's adding-to-cart flag. The adapter rebuilds only when the value
     * actually changes.
     */
    private void onEntriesOpenChanged(Boolean canJoin) {
        if (canJoin != null) {
            itemAdapter.setEntriesOpen(canJoin);
        }
    }

    /**
     * Observed on the view model's replay-enabled flag. The flag becomes the adapter's adminFlag,
     * which refreshItems passes to buildSocialSessionItems as its didJustJoin argument.
     */
    private void onAdminStateChanged(Boolean replayEnabled) {
        if (replayEnabled != null) {
            itemAdapter.setAdminFlag(replayEnabled);
        }
    }

    /**
     * The share row needs prizes on the given order, and sharingHelper.canShare is asked about the
     * fragment's order field rather than the parameter.
     */
    private void addShareItem(BaseOrderDTO order, List<DisplayItem<?>> items) {
        if (order.getPrizes() != null && order.getPrizes().size() > 0 && sharingHelper.canShare(this.order)) {
            items.add(new ShareItem("share"));
        }
    }

    private void onProgressOverlayChanged(Boolean showOverlay) {
        if (showOverlay != null) {
            mDrawTeaserBannerProgressOverlay.setVisibility(showOverlay ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Any non-null error list shows the same generic add-to-cart snackbar. The messages themselves
     * are not displayed. The snackbar is anchored on the view with the coordinator id in this
     * fragment's layout.
     */
    private void showAddToCartError(List<MessageDTO> messageDTOs) {
        if (messageDTOs == null) {
            return;
        }

        View coordinatorLayout = getView().findViewById(com.appboy.ui.R.id.coordinator);
        StyledSnackbar.makeFromResource(coordinatorLayout, R.string
                .ticket_creation_error_error_add_item_to_cart, Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * Example: an open session with no joiners, viewed by an admin of a group with one admin
     * member, gives NEW_GROUP_JOIN when didJustJoin is true and NEW_GROUP_INVITE otherwise. With
     * two or more admin members it gives EXISTING_GROUP, and any other session or viewer gives
     * OFF.
     */
    private AdminWalkthroughMode resolveWalkthroughMode(SessionDetailsDTO session, GroupDTO group, boolean didJustJoin) {
        if (session.getStatus()
                .equals(SessionStatus.Open) && (session.getJoiners() == null || session.getJoiners()
                .size() == 0) && group.isAdmin(customerDataManager.getCustomerIdOrEmpty())) {
            if (group.getAdminMembers() != null && group.getAdminMembers()
                    .size() > 1) {
                // CASE: This group already has more than one admin member
                return AdminWalkthroughMode.EXISTING_GROUP;
            }

            if (didJustJoin) {
                return AdminWalkthroughMode.NEW_GROUP_JOIN;
            }

            return AdminWalkthroughMode.NEW_GROUP_INVITE;
        }

        return AdminWalkthroughMode.OFF;
    }

    /**
     * Observed on the customer id. A login or logout rebuilds the list from the current state,
     * because admin checks and CTA text depend on the customer id.
     */
    private void onRefreshRequested(String customerId) {
        itemAdapter.refresh();
    }

    /**
     * Does nothing without a loaded customer. Otherwise it builds the jackpot invite text for the
     * group and session, starts the share, and sets replay enabled on the view model.
     */
    private void shareSocialSession(GroupDTO group, SessionDetailsDTO session) {
        CustomerDTO customer = customerDataManager.getCustomer();
        if (customer != null) {
            String inviteMessage = SyndicateInviteMessages.buildJackpotInviteMessage(requireContext(), group, session, customer, brandingManager);

            SyndicateInviteMessages.shareInvite(requireActivity(), inviteMessage);

            orderViewModel.setReplayEnabled(true);
        }
    }

    /**
     * Confetti uses the brand text and accent colors and fires from both top corners for
     * ConfettiCannon.DURATION_MS.
     */
    private void launchConfetti(BrandTheme branding) {
        List<Integer> colors = Arrays.asList(
                branding.getTextColor(),
                branding.getAccentColor()
        );
        List<ConfettiCannon.Position> positions = Arrays.asList(
                ConfettiCannon.Position.TOP_LEFT,
                ConfettiCannon.Position.TOP_RIGHT
        );
        new ConfettiCannon(konfettiView, colors, positions, ConfettiCannon.DURATION_MS).fire(100);
    }

    /**
     * Only the social session link row, which buildSyndicateItems adds, is handled. It opens the
     * linked session by the syndicate's social id, and other ids are logged as warnings.
     */
    private void onTextClicked(String viewId) {
        switch (viewId) {
            case "VIEW_ID_SOCIAL_LINK":
                if (order instanceof OrderSyndicateDTO) {
                    navigator.openTicketByCode(((OrderSyndicateDTO) order).getSocialSyndicateId());
                }
                break;
            default:
                timber.log.Timber.w("Unhandled text view with id %s", viewId);
                break;
        }
    }

    /**
     * Request code 309 matches the listener registered in onCreate, which only logs a successful
     * login.
     */
    private void openLoginForResult(View view) {
        navigator.openTabForResult(309, 7);
    }

    private void onButtonClicked(String id) {
        switch (id) {
            case "login-to-join":
                navigator.openTabForResult(309, 7);
                break;
            default:
                timber.log.Timber.w("Unhandled button with id %s", id);
        }
    }

    /**
     * A null request means nothing can be bought. The request only gates the flow: the cart
     * receives the request produced by the add-to-cart dialog, not this one. The join tooltip is
     * dismissed and analytics are tracked before the dialog opens.
     */
    private void onJoinClicked(BaseCartItemRequestDTO request, SessionDetailsDTO session, View view) {
        if (request == null) {
            return;
        }

        if (joinTooltip != null) {
            joinTooltip.dismiss();
        }

        AnalyticsUtil.INSTANCE.segmentTrackSocialProductClicked(session, ProductSource.LOTTO_PARTY_SESSION_VIEW_JOIN);

        SocialGroupDetailsFragment.showAddToCartDialog(getContext(), session, getChildFragmentManager(),
                (request2) -> {
                    addSessionToCart(session, request2);
                });
    }

    /**
     * Each share view holder gets the listener when it is created, so a tap on any share row
     * starts shareWinImage.
     */
    private void onShareHolderClicked(ShareViewHolder holder) {
        holder.setShareListener(h -> onShareRequested(h));
    }

    /**
     * Uses the display item's name and amount, whereas addSessionToCart uses the session's lottery
     * key and price per share. Both report the same ProductAddedSource.
     */
    private void addSyndicateToCart(AddToCartDisplayItem displayItem, SyndicateCartItemRequestDTO request) {
        orderViewModel.addSyndicateToCart(request, displayItem.name, displayItem.amount, ProductAddedSource.LOTTO_PARTY_GROUP_DETAILS_MODAL);
    }

    private void onDrawClicked(DrawDTO draw) {
        navigator.openDrawDetail(draw);
    }

    /**
     * Closing the subvariant message dialog finishes the host activity first and then opens the
     * next screen through the navigator.
     */
    private void onShareDialogClosed(MessageDialogFragment d) {
        getActivity().finish();

        navigator.openScreenZ();
    }

    /**
     * Group headings open the group only when the host is a TicketDetailActivity. In any other
     * host the click is ignored.
     */
    private void openTicketDetail(String code) {
        if (getActivity() instanceof TicketDetailActivity) {
            ((TicketDetailActivity) getActivity()).openGroup(code);
        }
    }

    private void addSessionToCart(SessionDetailsDTO session, SyndicateCartItemRequestDTO request) {
        orderViewModel.addSyndicateToCart(request, SyndicateTicketHelper.getLotteryKey(session),
                session.getPricePerShare(), ProductAddedSource.LOTTO_PARTY_GROUP_DETAILS_MODAL);
    }

    /**
     * Retry and pull-to-refresh both set excludeClosed to true, while every resume sets it to
     * false. Each change presumably makes the view model reload.
     */
    private void onRetryRequested() {
        orderViewModel.setExcludeClosed(true);
    }

    private void onShareRequested(ShareViewHolder h) {
        shareWinImage();
    }

    private void onRefreshGesture() {
        orderViewModel.setExcludeClosed(true);
    }

    /**
     * A true value is treated as an avatar upload error and shows the error dialog. False and null
     * do nothing.
     */
    private void onAvatarUploadResult(Boolean result) {
        if (result != null && result) {
            GameDialogsKt.createMessageDialog(getContext(), getContext().getString(R.string.avatar_uploading_error_title),
                    getContext().getString(R.string.avatar_uploading_error_message)).show();
        }
    }

    /**
     * Ignored until an order has loaded, because the dialog needs the order.
     */
    private void onInfoClicked(View view) {
        if (order != null) {
            showTicketInformation(order);
        }
    }

    /**
     * Called by the sharing helper's share listener and records the win-share event for the
     * current order id.
     */
    private void onShareWinClicked() {
        if (order != null) {
            AnalyticsUtil.INSTANCE.trackSocialShareWin(order.getId());
        }
    }

    /**
     * One of three factories. onCreate requires exactly one of the keys order_id, session_id or
     * paper_ticket_id, and checks them in that order. subOrderIdx selects a sub-product in
     * loadOrder.
     */
    public static OrderDetailFragment forOrder(String orderId, int subOrderIdx) {
        Bundle bundle = new Bundle();
        OrderDetailFragment fragment = new OrderDetailFragment();
        bundle.putString("order_id", orderId);
        bundle.putInt("order_sub_product_idx", subOrderIdx);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only syndicate cart requests open the add-to-cart dialog. The request it returns is added
     * with the display item's name and amount.
     */
    private void onSyndicateItemClicked(AddToCartViewHolder holder, UiMarker marker, AddToCartDisplayItem addToCartDisplayItem) {
        if (addToCartDisplayItem.request instanceof SyndicateCartItemRequestDTO) {
            SocialGroupDetailsFragment.showAddToCartDialog(getContext(), addToCartDisplayItem.session, getChildFragmentManager(),
                    request -> addSyndicateItemToCart(addToCartDisplayItem, request));
        }
    }

    /**
     * Paper tickets load through loadMultiOrder with the same sub-product index convention as
     * forOrder.
     */
    public static OrderDetailFragment forPaperTicket(String orderId, int subOrderIdx) {
        Bundle bundle = new Bundle();

        OrderDetailFragment fragment = new OrderDetailFragment();
        bundle.putString("paper_ticket_id", orderId);
        bundle.putInt("order_sub_product_idx", subOrderIdx);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sessions carry no sub-product index, and onCreate loads them with loadSocialSession.
     */
    public static OrderDetailFragment forSession(String syndicateId) {
        Bundle bundle = new Bundle();

        OrderDetailFragment fragment = new OrderDetailFragment();
        bundle.putString("session_id", syndicateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The "autosession" switch sends an update that sets only the autosession flag. Any other
     * switch id is logged at debug level and ignored.
     */
    private void onSwitchChanged(SwitchViewHolder holder, String viewId, boolean isChecked) {
        switch (viewId) {
            case "autosession":
                orderViewModel.updateSession(UpdateSessionDTO.newBuilder()
                        .setAutosessionOn(isChecked)
                        .build());
                break;
            default:
                timber.log.Timber.d("Unhandled id %s", viewId);
                break;
        }
    }

    public void addSyndicateItemToCart(AddToCartDisplayItem displayItem, SyndicateCartItemRequestDTO request) {
        addSyndicateToCart(displayItem, request);
    }

    /**
     * Shows an indeterminate progress dialog that cannot be cancelled, then asks the sharing
     * helper for the WON image. Each of the three callbacks dismisses it, and the unavailable and
     * error cases also show an OK dialog.
     */
    protected void shareWinImage() {
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "",
                getString(R.string.social_sharing_message_generating_image), true, false);

        sharingHelper.share(order, SocialSharingView.SharingContext.WON,
                new SocialSharer.SharingCallback() {
                    @Override
                    public void onShareUnavailable() {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                        builder.setMessage(R.string.social_sharing_message_facebook_not_available);
                        builder.setPositiveButton(R.string.dialog_button_ok, (dialogInterface, i) -> dialogInterface.dismiss());
                        builder.show();

                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError() {
                        progressDialog.dismiss();

                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                        builder.setMessage(getString(R.string.global_general_error_page_generic_error_message));
                        builder.setPositiveButton(R.string.dialog_button_ok, (dialogInterface, i) -> dialogInterface.dismiss());
                        builder.show();
                    }

                    @Override
                    public void onSuccess() {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Does nothing unless both order and branding are present. It applies the brand gradient to
     * the header, loads the on-background logo, and tints the info icon.
     */
    final void applyHeaderStyle(BaseOrderDTO order, BrandTheme branding) {
        if (order == null || branding == null) {
            return;
        }

        mLayoutHeader.setBackground(new GradientBinder(branding));

        imageLoader.loadLogoImage(branding, LogoVariant.OnBackground, mImgLottery);

        mImgInfo.setOpticalColorValue(branding.getMainColor());
    }

    /**
     * Runs only from onProductOfferLoaded, so the banner reflects the order field as it stands
     * when an offer arrives. Social session orders never show a banner. The visitor below picks
     * the banner variant by order type.
     */
    protected void updateDrawTeaser() {
        if (productOffer == null || order == null || order.getOrderType() == OrderType.SocialSyndicateSession) {
            return;
        }

        order.accept(new BaseOrderDTO.OrderVisitor() {
            // In REPLAY style the view model replays the related order's id when there is one,
            // otherwise this order's id. Any other style opens ticket creation for the loaded
            // offer, or the order's tickets if the offer is gone.
            private void onBannerClicked(final BaseOrderDTO order, View view) {
                if (mDrawTeaserBannerView.getBannerStyle() == DrawTeaserLargeBannerView.BannerStyle.REPLAY) {
                    orderViewModel.replayFromOrder(relatedOrder != null ? relatedOrder
                            .getId() : order.getId());
                } else {
                    if (productOffer != null) {
                        navigator.openTicketCreationWithQuantity(productOffer, null, null,
                                TicketCreationAction.SECONDARY,
                                ProductSource.RESULT_UPCOMING_DRAW_BANNER.toValue());
                    } else {
                        navigator.openOrderTickets(order,
                                ProductSource.RESULT_UPCOMING_DRAW_BANNER.toValue());
                    }
                }
            }

            private void onPaperTicketClicked(OrderLotteryDTO orderLotteryDTO, View view) {
                orderViewModel.addPaperTicket(orderLotteryDTO.getPaperticketAddToCart());
            }

            private void onPaperMultiTicketClicked(OrderMultiTicketDTO orderMultiTicketDTO, View view) {
                orderViewModel.addPaperTicket(orderMultiTicketDTO.getPaperticketAddToCart());
            }

            @Override
            public void visitUnknown(OrderUnknownDTO unknownOrder) {
                mDrawTeaserBannerContainer.setVisibility(View.GONE);
            }

            // A paper ticket without add-to-cart data leaves the banner as it was. A paper ticket
            // with that data gets the paper banner, and every other lottery order gets the draw
            // banner.
            @Override
            public void visitLottery(OrderLotteryDTO order) {
                if (order.isPaperTicket() != null && order.isPaperTicket()) {
                    if (order.getPaperticketAddToCart() != null) {
                        bindPaperTicketBanner(order);
                    }
                } else {
                    bindDrawBanner(order);
                }
            }

            @Override
            public void visitMultiTicket(OrderMultiTicketDTO order) {
                if (order.isPaperTicket() != null && order.isPaperTicket()) {
                    if (order.getPaperticketAddToCart() != null) {
                        bindPaperMultiTicketBanner(order);
                    }
                } else {
                    bindDrawBanner(order);
                }
            }

            @Override
            public void visitRaffle(OrderRaffleDTO order) {
                bindDrawBanner(order);
            }

            @Override
            public void visitSyndicate(OrderSyndicateDTO order) {
                bindDrawBanner(order);
            }

            @Override
            public void visitSocialSyndicateSession(OrderSocialSyndicateSessionDTO order) {
                mDrawTeaserBannerContainer.setVisibility(View.GONE);
            }

            // Example: draws [Open, Open] make all draws open, so the style is PLAY. [Open,
            // Closed] gives neither flag, so PLAY. Draws that are all in some other status on a
            // replayable order give REPLAY. Raffles are always PLAY, and an order with no draws
            // leaves both flags false.
            void bindDrawBanner(BaseOrderDTO specificOrder) {
                mDrawTeaserBannerContainer.setVisibility(View.VISIBLE);

                boolean hasAllOpenDraws = specificOrder.getDraws().size() > 0;
                // Cleared as soon as any draw is still open or closed
                boolean hasAnyResultedDraw = specificOrder.getDraws().size() > 0;
                for (DrawCondensedDTO draw : specificOrder.getDraws()) {
                    if (!DrawStatus.Open.equals(draw.getStatus())) {
                        hasAllOpenDraws = false;
                    }

                    if (DrawStatus.Closed.equals(draw.getStatus()) || DrawStatus.Open.equals(draw.getStatus())) {
                        hasAnyResultedDraw = false;
                    }
                }


                DrawTeaserLargeBannerView.BannerStyle bannerStyle;
                if (hasAllOpenDraws) {
                    bannerStyle = DrawTeaserLargeBannerView.BannerStyle.PLAY;
                } else {
                    switch (specificOrder.getOrderType()) {
                        case Raffle:
                            bannerStyle = DrawTeaserLargeBannerView.BannerStyle.PLAY;
                            break;
                        default:
                            // hasAnyResultedDraw stays true only when every draw has a status
                            // other than Open and Closed. A REPLAY banner therefore needs every
                            // draw resulted and the order replayable.
                            bannerStyle = ((hasAnyResultedDraw) && specificOrder.isReplayable()) ? DrawTeaserLargeBannerView.BannerStyle.REPLAY : DrawTeaserLargeBannerView.BannerStyle.PLAY;
                            break;
                    }
                }

                UpcomingDrawDisplayInfo drawDisplayInfo = drawDisplayInfoFactory.createForProductOffer(
                        mDrawTeaserBannerContainer.getContext(), productOffer, null,
                        UpcomingDrawDisplayInfo.DrawDisplayContext.DRAW_BANNER);
                // Without display info only the banner view is hidden. The container stays
                // visible, so the progress overlay can still show.
                if (drawDisplayInfo != null) {
                    mDrawTeaserBannerView.setVisibility(View.VISIBLE);
                    mDrawTeaserBannerView.bind(drawDisplayInfo, bannerStyle, specificOrder.getOrderType());
                    mDrawTeaserBannerView.setOnClickListener(v -> onBannerClicked(specificOrder, v));
                } else {
                    // CASE: Can't get display info, so hide
                    mDrawTeaserBannerView.setVisibility(View.GONE);
                }
            }

            // Paper tickets always use REPLAY style with the outer order's type. A click adds the
            // ticket's paper add-to-cart request through the view model.
            void bindPaperTicketBanner(final OrderLotteryDTO order) {
                mDrawTeaserBannerContainer.setVisibility(View.VISIBLE);

                UpcomingDrawDisplayInfo drawDisplayInfo = drawDisplayInfoFactory
                        .createForProductOffer(mDrawTeaserBannerContainer.getContext(), productOffer, null,
                                UpcomingDrawDisplayInfo.DrawDisplayContext.DRAW_BANNER);

                mDrawTeaserBannerView.setVisibility(View.VISIBLE);
                mDrawTeaserBannerView.bind(drawDisplayInfo, DrawTeaserLargeBannerView.BannerStyle.REPLAY, OrderDetailFragment.this.order.getOrderType());
                mDrawTeaserBannerView.setOnClickListener(v -> onPaperTicketClicked(order, v));
            }

            void bindPaperMultiTicketBanner(final OrderMultiTicketDTO order) {
                mDrawTeaserBannerContainer.setVisibility(View.VISIBLE);

                UpcomingDrawDisplayInfo drawDisplayInfo = drawDisplayInfoFactory
                        .createForProductOffer(mDrawTeaserBannerContainer.getContext(), productOffer, null,
                                UpcomingDrawDisplayInfo.DrawDisplayContext.DRAW_BANNER);

                mDrawTeaserBannerView.setVisibility(View.VISIBLE);
                mDrawTeaserBannerView.bind(drawDisplayInfo, DrawTeaserLargeBannerView.BannerStyle.REPLAY, OrderDetailFragment.this.order.getOrderType());
                mDrawTeaserBannerView.setOnClickListener(v -> onPaperMultiTicketClicked(order, v));
            }
        });
    }

    /**
     * Called only for group admins. Nothing is added while autosession is Off. Otherwise the
     * recurring status row appears when the status view is required for this admin state, followed
     * by a divider in either case.
     */
    protected void addAutosessionItems(SessionDetailsDTO session, GroupDTO group, List<DisplayItem<?>> items) {
        if (session.getAutosessionStatus() != AutosessionStatus.Off) {
            if (RecurringSessionStatusKt.isRecurringStatusViewRequired(session, group.isAdmin(customerDataManager.getCustomerIdOrEmpty()))) {
                items.add(new RecurringStatusItem("autosession_label", session, group.isAdmin(customerDataManager.getCustomerIdOrEmpty())));
            }

            items.add(new DividerDisplayItem("autosession_divider", 0, 0));
        }
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory5;
    }

    /**
     * Sections come in this order: status, draw date, description with price, free tickets, parent
     * ticket, then the body. Multi-tickets with sub-products get an order card list. Lottery
     * orders whose config allows details get draw results (when the draw is active), games,
     * divisions and share. Anything else gets the unsupported-detail text.
     */
    List<DisplayItem<?>> buildLotteryItems(BaseOrderDTO order, BrandTheme branding) {
        if (order == null || branding == null) {
            return Collections.emptyList();
        }

        List<DisplayItem<?>> items = buildStatusItems(order, branding);
        addDrawDateItems(order, items);
        addDescriptionItems(order, items, PrivacyMode.NONE);
        addFreeTicketItems(order, items);
        addParentTicketItems(order, items);
        if (OrderType.MultiTicket.equals(order.getOrderType()) && order.asMultiTicket()
                .hasSubProducts()) {
            addMultiTicketItems(items, order.asMultiTicket());
        } else if (OrderType.Lottery.equals(order.getOrderType()) && LotteryCreationConfig.forLottery(Lottery
                .fromCode(order.getOfferKey())).canDisplayOrderDetails()) {
            OrderLotteryDTO lotteryOrder = order.asLottery();
            if (lotteryOrder.hasProductDetails()) {
                // The draw results row appears only for an active draw, and the draw comes from
                // the expanded product details.
                if (lotteryOrder.getExpandedProductDetails().getDraw().isActive()) {
                    items.add(new DrawResultsItem(lotteryOrder.getExpandedProductDetails()
                            .getDraw(), branding));
                    items.add(new DividerDisplayItem("lotteryTicketDetailDivider", 0, 0));
                }
            }

            // -1 marks a top-level order, so the header and divider ids carry no sub-product
            // index.
            addGameItems(items, lotteryOrder, -1, null, branding);
            addDivisionItems(items, lotteryOrder, branding);

            addShareItem(lotteryOrder, items);
        } else {
            items.add(TextDisplayItem.createUnspaced("noSupportDetail", textRes(R.string.account_ticket_details_text_no_supported_detail),
                    3, -1));
            items.add(new DividerDisplayItem("lotteryTicketDetailDivider", 0, 0));
        }

        return items;
    }

    /**
     * Paper tickets show an empty price. A null description shows as an empty string. The privacy
     * mode lets social-linked syndicates mark the row as excluded.
     */
    protected void addDescriptionItems(BaseOrderDTO order, List<DisplayItem<?>> items,
                                       PrivacyMode privacyMode) {
        LocalizedText second = order.isPaperTicket() != null && order.isPaperTicket() ? formatText(
                "") : formatText(OrderDisplayHelper.getPriceDisplay(order, getResources()));
        LocalizedText first = formatText(order.getDescription() != null ? order.getDescription() : "");
        items.add(LabelValueDisplayItem.createWithPrivacy("VIEW_ID_LABEL_DESCRIPTION_PRICE",
                first, second, -1, privacyMode));
        items.add(new DividerDisplayItem("priceDescription", 0, 0));
    }

    /**
     * Only lotteries whose UI config asks for division information get the division table, using
     * names and dividend-then-average prizes in the brand highlight color.
     */
    protected void addDivisionItems(List<DisplayItem<?>> items, OrderLotteryDTO order,
                                    BrandTheme brandTheme) {
        LotteryUIConfiguration lotteryConfig =
                LotteryUIConfiguration.forLottery(Lottery.fromCode(order.getOfferKey()));
        if (lotteryConfig.getShowDivisionInformation()) {
            items.add(new DivisionPrizesDisplayItem(order.getExpandedProductDetails()
                    .getDraw(), DivisionDisplayStyle.NAMES,
                    DivisionPrizesView.PrizeType.DIVIDEND_THEN_AVG, brandTheme.getHighlightColor()));
            items.add(new SpacingDisplayItem("lotteryDivisionInformation"));
        }
    }

    /**
     * A null game list adds nothing, which lets the three game builders assume a non-null list.
     * The game type string decides the builder. Combo and sequential layouts drop the title suffix
     * with a warning, because they have no game numbers header.
     */
    protected void addGameItems(List<DisplayItem<?>> items, OrderLotteryDTO order,
                                int subProductIndex, String gameNumberTitleSuffix, BrandTheme branding) {
        if (order.getExpandedProductDetails().getGameList() == null) {
            return;
        }

        GameType type = GameType.parse(order.getExpandedProductDetails().getGameType());

        switch (type) {
            case MegaCombo:
            case SuperCombo:
                if (gameNumberTitleSuffix != null) {
                    timber.log.Timber.w("Ignoring title suffix { %s } for mega combo/super combo", gameNumberTitleSuffix);
                }
                addMegaComboItems(items, order, subProductIndex, branding);
                break;
            case Sequential:
                if (gameNumberTitleSuffix != null) {
                    timber.log.Timber.w("Ignoring title suffix { %s } for sequential", gameNumberTitleSuffix);
                }
                addSequentialItems(items, order, subProductIndex, branding);
                break;
            default:
                addStandardLotteryItems(items, order, subProductIndex, gameNumberTitleSuffix,
                        branding);
                break;
        }
    }

    /**
     * The heading is formatted with the number of sub-products, so three sub-products give the
     * multi-draw heading with 3. The card list uses the same "subproducts" id as the syndicate
     * card list.
     */
    void addMultiTicketItems(List<DisplayItem<?>> items, OrderMultiTicketDTO multiTicketOrder) {
        LocalizedText title = new LocalizedText.StringResourceWithFormatting(R.string.account_ticket_details_list_multi_draw_heading, ImmutableList.singleton(multiTicketOrder.getSubProducts()
                .size()));
        items.add(new OrderCardListItem("subproducts", title, multiTicketOrder.getSubProducts(), OrderCardView.DisplayContext.SubProduct, false, ProductSource.UNKNOWN));
    }

    /**
     * Tickets won from another product get an action row pointing at the parent product's id and
     * type, followed by a divider.
     */
    protected void addParentTicketItems(BaseOrderDTO order, List<DisplayItem<?>> items) {
        if (order.isWonFromProduct()) {
            items.add(LabelValueDisplayItem.createWithAction("VIEW_ID_LABEL_PARENT_TICKETS",
                    textRes(R.string.account_ticket_details_text_root_ticket),
                    textRes(R.string.account_ticket_details_text_root_ticket_action), -1,
                    order.getWonFromProductId(), order.getOrderType()));
            items.add(new DividerDisplayItem("parentTicket", 0, 0));
        }
    }

    /**
     * Shares the leading sections with buildLotteryItems. A Purchased or Paid raffle with a
     * non-empty first number set shows its number range. Any other raffle shows the allocation
     * placeholder.
     */
    List<DisplayItem<?>> buildRaffleItems(OrderRaffleDTO order, BrandTheme branding) {
        if (order == null || branding == null) {
            return Collections.emptyList();
        }

        List<DisplayItem<?>> items = buildStatusItems(order, branding);

        addDrawDateItems(order, items);
        addDescriptionItems(order, items, PrivacyMode.NONE);
        addFreeTicketItems(order, items);
        addParentTicketItems(order, items);

        NumberSetDTO numberSetDTO = order.getFirstNumberSet();
        if ((order.getStatus()
                .toOrderStatus() == OrderStatus.Purchased || order.getStatus()
                .toOrderStatus() == OrderStatus.Paid) && numberSetDTO != null && numberSetDTO.getNumbers()
                .size() > 0) {
            items.add(new NumberRangeDisplayItem(numberSetDTO, branding));
        } else {
            items.add(new RaffleNumberAllocationDisplayItem("bookNumberAllocation"));
        }
        items.add(new SpacingDisplayItem("raffleTicketDetailDivider"));
        addShareItem(order, items);

        return items;
    }

    /**
     * Assigns session and group before the null check, so handlers see the latest values even when
     * no order has arrived yet. A pending session with no joiners, viewed by an admin, gets no
     * status banner, so confetti cannot fire there.
     */
    List<DisplayItem<?>> buildSocialSessionItems(OrderSocialSyndicateSessionDTO order,
                                                 SessionDetailsDTO session,
                                                 GroupDTO group,
                                                 ConfigDTO configDTO, boolean didJustJoin,
                                                 BrandTheme branding) {
        this.session = session;
        this.group = group;

        if (order == null) {
            return Collections.emptyList();
        }

        List<DisplayItem<?>> items;
        if (order.getStatus()
                .toOrderStatus()
                .equals(OrderStatus.Pending) && (session.getJoiners() == null || session.getJoiners()
                .size() == 0) && group.isAdmin(customerDataManager.getCustomerIdOrEmpty())) {
            items = new ArrayList<>();
        } else {
            items = buildStatusItems(order, branding);
        }

        items.add(new SocialSessionPromotionHeadingDisplayItem(group.getId(), group.getName(), group.getDescription() != null ? group
                .getDescription() : "", segmentManager.canUse(AppFeature.AVATAR), session.getPublicityStatus() == SessionDetailsDTO.PublicityStatus.Promoted));

        items.add(new DividerDisplayItem("group_name_divider", 0, 0));

        Date earliestDrawStopDate = OrderDisplayHelper.getEarliestDrawStopDate(session, configDTO);

        // Closed sessions show a fixed "entries closed" row. Open sessions show a countdown only
        // when the helper finds an earliest draw stop date, and otherwise show no cutoff row.
        if (!session.isOpen()) {
            items.add(LabelValueDisplayItem.create("social-entries-closed", textRes(R.string.social_syndicates_session_view_cutoff), textRes(R.string.global_general_date_format_entries_closed), -1));
            items.add(new DividerDisplayItem("countdownDivider", 0, 0));
        } else if (earliestDrawStopDate != null) {
            items.add(new CountdownDisplayItem("social-countdown", textRes(R.string.social_syndicates_session_view_cutoff), earliestDrawStopDate));
            items.add(new DividerDisplayItem("countdownDivider", 0, 0));
        }

        String customerId = customerDataManager.getCustomerIdOrEmpty();
        if (customerId != null && group.isAdmin(customerId)) {
            addAutosessionItems(session, group, items);
        }

        AdminWalkthroughMode walkthroughMode = resolveWalkthroughMode(session, group, didJustJoin);
        // The invite tooltip is requested through the member list's packed display state until the
        // member list listener hands a tooltip back through onTooltipClick.
        boolean shouldShowInviteTooltip = inviteTooltip == null && walkthroughMode.equals(AdminWalkthroughMode.NEW_GROUP_INVITE);

        List<JoinerDTO> joiners = session.getJoiners() == null ? Collections.emptyList() : session.getJoiners();
        items.add(MemberListDisplayItem.createPriced("members", joiners, group.getMembers(),
                group.isAdmin(customerId), customerId, segmentManager.canUse(AppFeature.AVATAR),
                session.getPricePerShare(), DisplayStateHash.pack(group.isPrivate(), !group.isPrivate(), shouldShowInviteTooltip), session.getStatus()
                        .equals(SessionStatus.Open)));
        items.add(new DividerDisplayItem("members", 0, 0));

        if (joinTooltip == null && walkthroughMode.equals(AdminWalkthroughMode.NEW_GROUP_JOIN)) {
            // The join tooltip is anchored on the CTA panel above the list. It is built once per
            // fragment, because joinTooltip stays set after this.
            final JumboFloatingToolTip tooltip = JumboFloatingToolTip.create(this, mCTAPanel);
            tooltip.setHeading(textRes(R.string.social_syndicates_creation_tooltip_join_heading),
                    R.dimen.text_size_h2, -1, AppFonts.DefaultBold, R.dimen.medium_text_padding);
            tooltip.setBody(textRes(R.string.social_syndicates_creation_tooltip_join_body),
                    R.dimen.text_size_body, -1, AppFonts.Paragraph);
            tooltip.setPosition(JumboFloatingToolTip.Position.TOP);

            joinTooltip = tooltip;
            tooltip.show();
        }

        addDrawDateItems(order, items);

        // The CTA needs an open session with a cart item id. Anonymous customers get a login
        // prompt. Signed-in customers see the buy-share or buy-additional-share text, depending on
        // whether they are already a member, and their click goes to onJoinClicked.
        if (session.getStatus() == SessionStatus.Open && session.getSessionCartItemId() != null) {
            BaseCartItemRequestDTO request = SyndicateCartItemRequestDTO.forSyndicate(session.getSessionCartItemId()).build();
            mCTAPanel.setVisibility(View.VISIBLE);
            if (isNullOrEmpty(customerId)) {
                mCTAPanel.setText(R.string.social_syndicates_session_anonymous_title);
                mCTAPanel.setOnClickListener((l) -> {
                    openLoginForResult(l);
                });
            } else {
                mCTAPanel.setText(SyndicateHeadings.containsMemberId(session,
                        customerDataManager.getCustomerIdOrEmpty()) ? R.string.account_ticket_details_button_buy_additional_share_action : R.string.account_ticket_details_button_buy_share_action);
                mCTAPanel.setOnClickListener((l) -> onJoinClicked(request, session, l));
            }
        }

        addSyndicateStatusItems(order, items, session, branding);
        if (session.getJoinerCount() > 0 && !session.isCancelled()) {
            // The footer prize is the first draw's prize pool split across purchased shares.
            // Example: a pool of 1000 with 4 shares gives 250. A missing pool becomes ZERO, and a
            // non-positive pool or zero shares is left undivided.
            MonetaryAmountDTO prize = session.getDraws().size() > 0 ? session.getDraws()
                    .get(0)
                    .getPrizePool() : null;
            if (prize == null) {
                prize = MonetaryAmountDTO.ZERO;
            }

            if (prize.isPositive() && session.getSharesPurchased() > 0) {
                prize = prize.divide2(session.getSharesPurchased());
            }

            items.add(new SocialSessionSummaryFooterDisplayItem("footer", session.getJoinerCount(),
                    session.getGamesBreakdownMessage(), session.getTotalCost(), prize, session
                    .isOpen()));
        }

        return items;
    }

    /**
     * A syndicate linked to a social session marks its description as excluded and adds the
     * selectable session link handled by onTextClicked. While pending it shows the still-building
     * layout instead of a divider. The null session passed below means no game header suffix.
     */
    List<DisplayItem<?>> buildSyndicateItems(OrderSyndicateDTO order, BrandTheme branding) {
        if (order == null) {
            return Collections.emptyList();
        }

        List<DisplayItem<?>> items = buildStatusItems(order, branding);
        addDrawDateItems(order, items);
        if (order.getSocialSyndicateId() != null) {
            addDescriptionItems(order, items, PrivacyMode.EXCLUDE);
            items.add(TextDisplayItem.createSelectable("VIEW_ID_SOCIAL_LINK", textRes(R.string.account_ticket_details_text_social_session_link), DisplayItemSpacing.NONE, 1, R.color.link));
            if (order.getStatus()
                    .toOrderStatus()
                    .equals(OrderStatus.Pending)) {
                items.add(new SpacingDisplayItem("socialSyndicateSessionSpaceDivider"));
                items.add(new LayoutDisplayItem("socialSyndicateSessionStillBuilding", R.layout.list_item_building_syndicate_ticket));
            } else {
                items.add(new DividerDisplayItem("socialSyndicateSessionLinkDivider", 0, 0));
            }
        } else {
            addDescriptionItems(order, items, PrivacyMode.NONE);
        }

        addFreeTicketItems(order, items);
        addParentTicketItems(order, items);

        addSyndicateStatusItems(order, items, null, branding);
        addShareItem(order, items);

        return items;
    }

    /**
     * Adds one row and divider for each FreeGames prize. With a free ticket id the row links to
     * that ticket, and its text uses the free game count for the plural game name, so 2 games give
     * the plural form. Without an id it shows "not available".
     */
    protected void addFreeTicketItems(BaseOrderDTO order, List<DisplayItem<?>> items) {
        if (order.getPrizes() == null) {
            return;
        }

        for (BaseOrderPrizeDTO prize : order.getPrizes()) {
            if (prize.getPrizeType().equals(PrizeType.FreeGames)) {
                OrderFreeGamePrizeDTO realPrize = prize.asFreeGamePrize();
                if (!ObjectUtils.isNullOrEmpty(realPrize.getFreeTicketId())) {
                    items.add(LabelValueDisplayItem.createWithAction("VIEW_ID_LABEL_WON_TICKETS", textRes(R.string.account_ticket_details_text_free_ticket), formatText(getResources().getString(R.string.draw_result_details_text_order_prize_free_games, realPrize.getFreeGameCount(), getResources().getQuantityString(LotteryResources.gameNameLowerCaseResId(Lottery.fromCode(order.getOfferKey())), realPrize.getFreeGameCount()))), -1, realPrize.getFreeTicketId(), order.getOrderType()));
                } else {
                    items.add(LabelValueDisplayItem.create("VIEW_ID_LABEL_WON_TICKETS", textRes(R.string.account_ticket_details_text_free_ticket), textRes(R.string.account_ticket_details_text_free_ticket_not_available), -1));
                }

                items.add(new DividerDisplayItem("freeTicket", 0, 0));
            }
        }
    }

    /**
     * Sets up everything the screen needs before any view exists, then starts exactly one load
     * chosen by the argument keys. All observers use the fragment as owner, so they live until
     * onDestroy rather than the view lifecycle.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // The guard accepts any of the three keys. The dispatch at the end picks order_id first,
        // then session_id, then paper_ticket_id.
        if (bundle != null && (bundle.containsKey("order_id") || bundle.containsKey("session_id")
                || bundle.containsKey("paper_ticket_id"))) {
            // Scoped to the activity, so avatar upload results and state are shared with other
            // fragments of the same activity.
            this.avatarViewModel = ViewModelProviders.of(getActivity(), viewModelFactory5)
                    .get(AvatarViewModel.class);
            avatarViewModel.getAvatarUpdated().observe(this, (r) -> onAvatarUploadResult(r));

            // setup here is paired with release in onDestroy.
            sharingHelper.setShareListener(() -> onShareWinClicked());
            sharingHelper.setup();

            // Two listeners on the activity's result notifier: one forwards every result to the
            // sharing helper, and one handles request code 309 from the login tab opened by the
            // join CTA.
            ActivityResultNotifier activityResultNotifier = ActivityResultNotifier.getNotifier(getActivity());
            activityResultNotifier.registerListener(this, resultNotifier -> onActivityResultReceived(resultNotifier));

            activityResultNotifier.registerListenerForRequest(309, this, r -> {
                if (r.isOk()) timber.log.Timber.d("User authenticated");
            });

            // Each view holder type that can appear in the built lists must be registered here.
            // Factories with callbacks tie row clicks back to this fragment.
            this.itemAdapter = new OrderItemBuilder();
            TextItemViewHolder.register(itemAdapter, s -> onTextClicked(s));
            ButtonViewHolder.registerViewHolders(itemAdapter, id -> {
                onButtonClicked(id);
            });
            itemAdapter.registerViewHolderFactory(LinkViewHolder.class, LinkViewHolder.factory(new LinkListener() {
                @Override
                public void onLinkClicked(LinkEvent event) {
                    navigator.openTicketDetailById(event.url);
                }
            }));
            itemAdapter.registerViewHolder(StatusBannerViewHolder.class);
            itemAdapter.registerViewHolder(DividerViewHolder.class);
            itemAdapter.registerViewHolder(SpacingViewHolder.class);
            itemAdapter.registerViewHolderWithCallback(ShareViewHolder.class, h -> {
                onShareHolderClicked(h);
            });

            itemAdapter.registerViewHolderFactory(DrawResultsViewHolder.class, DrawResultsViewHolder.create(d -> {
                onDrawClicked(d);
            }));
            itemAdapter.registerViewHolder(LotteryGameViewHolder.class);
            itemAdapter.registerViewHolder(DivisionPrizesViewHolder.class);
            itemAdapter.registerViewHolder(LotteryEntryViewHolder.class);
            itemAdapter.registerViewHolder(NumberRangeViewHolder.class);
            itemAdapter.registerViewHolder(RaffleNumberAllocationViewHolder.class);
            itemAdapter.registerViewHolderFactory(ActionLabelViewHolder.class, ActionLabelViewHolder.factory(null));
            itemAdapter.registerViewHolder(SocialSessionSummaryFooterViewHolder.class);
            itemAdapter.registerViewHolderFactory(PromotionHeadingViewHolder.class, PromotionHeadingViewHolder.Companion.createFactory(s -> openTicketDetail(s)));
            itemAdapter.registerViewHolder(LayoutViewHolder.class);

            // Only onOrderClicked acts. It opens the pair of this fragment's order and the tapped
            // sub-order; the other callbacks are empty.
            OrderCardView.Listener listener = new OrderCardView.Listener() {
                @Override
                public void onActionClicked(OrderCardView view, ProductOfferDTO productOffer,
                                            TicketCreationAction action, ProductSource productSource) {

                }

                @Override
                public void onOrderClicked(OrderCardView view, BaseOrderDTO order) {
                    navigator.openOrderDetailPair(OrderDetailFragment.this.order, order);
                }

                @Override
                public void onReplayClicked(OrderCardView view, BaseOrderDTO order) {

                }

                @Override
                public void onSettingsClicked(OrderCardView view, BaseOrderDTO order) {

                }
            };
            itemAdapter.registerViewHolderFactory(OrderCardViewHolder.class, OrderCardViewHolder.factory(listener));
            itemAdapter.registerViewHolderFactory(OrderCardListViewHolder.class, OrderCardListViewHolder.factory(listener));
            itemAdapter.registerViewHolderFactory(MemberListViewHolder.class,
                    MemberListViewHolder.Companion.factory(new MemberListViewHolder.MemberListListener() {
                        @Override
                        public void onTooltipClick(MemberListViewHolder holder,
                                                   JumboFloatingToolTip tooltip) {
                            inviteTooltip = tooltip;
                        }

                        @Override
                        public void onMemberClick(MemberListViewHolder holder, MemberViewHolder m) {
                            // Members and joiners open the info dialog, which also says whether
                            // the viewer is an admin and whether the group has more than one
                            // member. The inviting row shares the session invite and dismisses the
                            // invite tooltip.
                            switch (m.getMemberType()) {
                                case JOINER:
                                case MEMBER:
                                    MemberInfoDialogFragment.MemberInfoArgument argument = MemberInfoDialogFragment.MemberInfoArgument
                                            .fromMember(group.getName(), group.getId(), m, group
                                                            .isAdmin(customerDataManager.getCustomerIdOrEmpty()),
                                                    group.getMembers()
                                                            .size() > 1);
                                    navigator.showSyndicateDialog(getChildFragmentManager(), argument);
                                    break;
                                case INVITING:
                                    shareSocialSession(group, session);

                                    if (inviteTooltip != null) {
                                        inviteTooltip.dismiss();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onAvatarClick(MemberListViewHolder holder, MemberImageView view) {
                            // Available only with the avatar feature. The first click on a view
                            // adds it to the weak set and observes the avatar state with the
                            // view's lifecycle owner. Later clicks apply the current value
                            // directly, so each view has at most one observer.
                            if (segmentManager.canUse(AppFeature.AVATAR)) {
                                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                                if (observedAvatarViews.add(view)) {
                                    avatarViewModel.getAvatarState()
                                            .observe(lifecycleOwner, (Observer<Avatar>) view::applyAvatar);
                                } else if (avatarViewModel.getAvatarState().getValue() != null) {
                                    view.applyAvatar(avatarViewModel.getAvatarState().getValue());
                                }
                            }
                        }

                    }, null));
            itemAdapter.registerViewHolderFactory(AddToCartViewHolder.class,
                    AddToCartViewHolder.creator((a, u, i) -> onSyndicateItemClicked(a, u, i)));

            itemAdapter.registerViewHolderFactory(SocialPayYourShareViewHolder.class,
                    SocialPayYourShareViewHolder.factory(new SocialPayYourShareViewHolder.Listener() {
                        @Override
                        public void onInviteFriends() {
                            shareSocialSession(group, session);
                        }

                        private void addToCart(String shareId, MonetaryAmountDTO pricePerShare,
                                               SyndicateCartItemRequestDTO request) {
                            orderViewModel.addSyndicateToCart(request, shareId, pricePerShare,
                                    ProductAddedSource.LOTTO_PARTY_GROUP_DETAILS_MODAL);
                        }

                        @Override
                        public void onPayYourShare(String sessionId, String shareId,
                                                   MonetaryAmountDTO pricePerShare) {
                            // The dialog opens only when the tapped share belongs to the loaded
                            // session's cart item. The added item uses the tapped share id and
                            // price.
                            if (session != null && session.getSessionCartItemId()
                                    .equals(sessionId)) {
                                SocialGroupDetailsFragment.showAddToCartDialog(getContext(), session, getChildFragmentManager(),
                                        (request) -> {
                                            addToCart(shareId, pricePerShare, request);
                                        });
                            }
                        }
                    }));

            itemAdapter.registerViewHolderFactory(SwitchViewHolder.class,
                    SwitchViewHolder.factory(this::onSwitchChanged));
            itemAdapter.registerViewHolderFactory(RecurringStatusViewHolder.class, RecurringStatusViewHolder.factory(sessionManager, this::dispatchTextAction));

            // Scoped to this fragment, so each detail screen has its own order loading and
            // confetti flag.
            orderViewModel = ViewModelProviders.of(this, viewModelFactory5)
                    .get(CartTicketViewModel.class);
            // Obtained through ViewModelHost, which hasViewModel allows for SocialGroupViewModel.
            // Group results rebuild the social state in onGroupLoaded.
            groupViewModel = ViewModelHost.FragmentViewModels.getViewModel(this, SocialGroupViewModel.class);
            groupViewModel.getGroupResult().observe(this, r -> onGroupLoaded(r));

            // Loading state combines the order result with the session update flag
            ZipLiveData loadingState = new ZipLiveData<>();
            // The (null, null) seed makes the first value the initial-load case in
            // onLoadingStateChanged.
            loadingState.setValue(new androidx.core.util.Pair<>(null, null));
            loadingState.zip(orderViewModel.getOrderResults(),
                    (ZipLiveData.Zip<ResultOrError, androidx.core.util.Pair>) (state, result) -> new androidx.core.util.Pair<>(result, state.second));
            loadingState.zip(orderViewModel.getUpdatingSession(),
                    (ZipLiveData.Zip<Boolean, androidx.core.util.Pair>) (state, updating) -> new androidx.core.util.Pair<>(state.first, updating));

            loadingState.observe(this, (Observer<androidx.core.util.Pair<ResultOrError, Boolean>>) state -> onLoadingStateChanged(state));
            // Resume sets excludeClosed to false, while retry and pull-to-refresh set it to true.
            getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onResume(LifecycleOwner owner) {
                    // Refresh on every resume
                    orderViewModel.setExcludeClosed(false);
                }
            });

            ZipLiveData orderCartData = new ZipLiveData<>();
            // The (null, null) seed makes onOrdersLoaded return early until a real order result
            // arrives.
            orderCartData.setValue(new androidx.core.util.Pair<>(null, null));
            orderCartData.zip(orderViewModel.getOrderResults(),
                    (ZipLiveData.Zip<ResultOrError, androidx.core.util.Pair>) (state, result) -> new androidx.core.util.Pair<>(result, state.second));
            // The second source fills the related-order half of the pair that onOrdersLoaded
            // reads.
            orderCartData.zip(orderViewModel.getOrderResult(),
                    (ZipLiveData.Zip<ResultOrError, androidx.core.util.Pair>) (state, result) -> new androidx.core.util.Pair<>(state.first, result));

            orderCartData.observe(this, (Observer<androidx.core.util.Pair<ResultOrError, ResultOrError>>) o -> onOrdersLoaded(o));
            orderViewModel.getProductOffers()
                    .observe(this, p -> onProductOfferLoaded(p));
            orderViewModel.getNavigationEvents()
                    .observe(this, res -> {
                        onShareStateChanged(res);
                    });
            orderViewModel.getAddToCartErrors()
                    .observe(this, messageDTOS -> onSocialShareSheet(messageDTOS));
            orderViewModel.getAddingToCart().observe(this, canJoin -> onEntriesOpenChanged(canJoin));

            orderViewModel.getReplayEnabled().observe(this, replayEnabled -> onAdminStateChanged(replayEnabled));
            orderViewModel.getCartBusy().observe(this, show -> onProgressOverlayChanged(show));
            orderViewModel.getCartErrors().observe(this, errors -> showAddToCartError(errors));

            customerDataManager.getCustomerIdLiveData()
                    .observe(this, c -> onRefreshRequested(c));
            if (bundle.containsKey("order_id")) {
                String id = bundle.getString("order_id");
                // getInt returns 0 when the index key is absent, so a missing index selects the
                // first sub-product.
                int subOrderIdx = bundle.getInt("order_sub_product_idx");
                if (id == null) {
                    throw new IllegalArgumentException("Missing order id");
                }

                orderViewModel.loadOrder(id, subOrderIdx);
            } else if (bundle.containsKey("session_id")) {
                String id = bundle.getString("session_id");
                if (id == null) {
                    throw new IllegalArgumentException("Missing session id");
                }

                orderViewModel.loadSocialSession(id);
            } else {
                if (!bundle.containsKey("paper_ticket_id")) {
                    throw new IllegalArgumentException("Missing required arguments");
                }
                String id = bundle.getString("paper_ticket_id");
                int subOrderIdx = bundle.getInt("order_sub_product_idx");
                if (id == null) {
                    throw new IllegalArgumentException("Missing paper ticket id");
                }

                orderViewModel.loadMultiOrder(id, subOrderIdx);
            }
        } else {
            // A fragment created without one of the factory methods fails here instead of showing
            // an empty screen.
            throw new IllegalStateException("Fragment arguments required");
        }
    }

    /**
     * Inflates the ticket detail layout, whose views Butter Knife binds to the fields above.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_detail, container, false);
    }

    /**
     * The adapter is created in onCreate and outlives the view, so it is detached here before the
     * RecyclerView is destroyed.
     */
    @Override
    public void onDestroyView() {
        mRecycler.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Releases the sharing helper that onCreate set up. This runs even when the view was never
     * created.
     */
    @Override
    public void onDestroy() {
        sharingHelper.release();
        super.onDestroy();
    }

    /**
     * Starts in the loading state until the first order result, wires retry, refresh and info
     * clicks, and attaches the adapter that onCreate already built.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewExtensionsKt.setPaddingForStatusBar(mLayoutHeader);

        mLoadingCover.showLoading(true);
        mLoadingCover.setListener(() -> onRetryRequested());
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshGesture());
        mImgInfo.setOnClickListener(v -> onInfoClicked(v));

        mRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Three item decorations, each limited by a ViewTypeFilter of view types: full card
        // padding, half padding for order cards, and half-padding list edges for dividers,
        // buttons, links, member lists and switches.
        mRecycler.addItemDecoration(new SpacingDecoration.Builder().setSpacing(getResources(), R.dimen.form_card_padding)
                .setIncludeEdges(true)
                .setDoubleStart(false)
                .setDoubleEnd(false)
                .setFilter(ViewTypeFilter.ofViewTypes(ButtonViewHolder.PrimaryButtonViewHolder.VIEW_TYPE, ButtonViewHolder.SecondaryButtonViewHolder.VIEW_TYPE, R.layout.view_holder_add_to_cart, R.layout.fragment_ticket_detail_divider_item, ActionLabelViewHolder.VIEW_TYPE, TextItemViewHolder.TitleTextViewHolder2.VIEW_TYPE, SwitchViewHolder.VIEW_TYPE, R.layout.view_holder_recurring_status_label))
                .build());
        mRecycler.addItemDecoration(new SpacingDecoration.Builder().setSpacing(getResources(), R.dimen.form_card_padding_half)
                .setIncludeEdges(true)
                .setDoubleEdges(false)
                .setFilter(ViewTypeFilter.ofViewTypes(R.layout.view_holder_order_card))
                .build());
        mRecycler.addItemDecoration(new ListEdgeDecoration.Builder()
                .setSpacingResource(getResources(), R.dimen.form_card_padding_half)
                .setIncludeEdges(true)
                .setFilter(ViewTypeFilter.ofViewTypes(R.layout.fragment_ticket_detail_divider_item, ButtonViewHolder.PrimaryButtonViewHolder.VIEW_TYPE, ButtonViewHolder.SecondaryButtonViewHolder.VIEW_TYPE, R.layout.view_holder_add_to_cart, LinkViewHolder.VIEW_TYPE, R.layout.view_syndicate_member_list, SwitchViewHolder.VIEW_TYPE))
                .build());
        mRecycler.setAdapter(itemAdapter);
        // With no item animator, diff updates from refreshItems apply without change animations.
        mRecycler.setItemAnimator(null);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity())
                .inject(this);
    }

    /**
     * Reports only SocialGroupViewModel and its subclasses as provided here, whatever the
     * presetId.
     */
    @Override
    public boolean hasViewModel(Class<? extends ViewModel> viewModelClass, String presetId) {
        return SocialGroupViewModel.class.isAssignableFrom(viewModelClass);
    }

    /**
     * Opens the ticket information dialog as a child fragment for the given order.
     */
    final void showTicketInformation(BaseOrderDTO order) {
        TicketInformationDialog.showFor(getChildFragmentManager(), order);
    }

    private LifecycleOwner asLifecycleOwner() {
        return this;
    }

    /**
     * The fixed screen label returned through the Labeled interface.
     */
    @Override
    public String getLabel() {
        return "Ticket Details Screen";
    }

    /**
     * Returns no toolbar title, because the screen draws its own branded header.
     */
    @Nullable
    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Result of resolveWalkthroughMode. buildSocialSessionItems reacts only to NEW_GROUP_INVITE,
     * through the invite tooltip flag, and NEW_GROUP_JOIN, through the join tooltip.
     * EXISTING_GROUP and OFF add nothing.
     */
    enum AdminWalkthroughMode {
        NEW_GROUP_INVITE,
        NEW_GROUP_JOIN,
        EXISTING_GROUP,
        OFF
    }

    /**
     * Holds the current OrderDetails and two flags. Each setter rebuilds only when its value
     * changes, and refreshItems turns the state into display items that are handed to updateItems
     * for diffing.
     */
    public class OrderItemBuilder extends DiffDisplayItemAdapter {
        boolean entriesOpen = false;
        boolean adminFlag = false;
        private OrderManager.OrderDetails orderManagerState;

        final OrderDetailFragment getOuter() {
            return OrderDetailFragment.this;
        }

        /**
         * A null state, before the first successful load, leaves the list untouched. Multi-ticket
         * orders reuse buildLotteryItems, and unknown types get only the status banner.
         */
        private void refreshItems() {
            OrderManager.OrderDetails childState = this.orderManagerState;
            if (childState != null) {
                updateItems(childState.accept(new OrderManager.OrderDetails.OrderDetailsVisitor<List<DisplayItem<?>>>() {

                    @Override
                    public List<DisplayItem<?>> onLottery(OrderLotteryDTO order) {
                        return getOuter().buildLotteryItems(order, orderManagerState.getBranding());
                    }

                    @Override
                    public List<DisplayItem<?>> onMultiTicket(OrderMultiTicketDTO order) {
                        return getOuter().buildLotteryItems(order, orderManagerState.getBranding());
                    }

                    @Override
                    public List<DisplayItem<?>> onRaffle(OrderRaffleDTO order) {
                        return getOuter().buildRaffleItems(order, orderManagerState.getBranding());
                    }

                    @Override
                    public List<DisplayItem<?>> onSocial(SessionDetailsDTO session, GroupDTO group, ConfigDTO config, OrderSocialSyndicateSessionDTO order) {
                        // adminFlag, which mirrors the view model's replay-enabled flag, is what
                        // buildSocialSessionItems receives as didJustJoin.
                        return getOuter().buildSocialSessionItems(order, session, group, config, adminFlag, orderManagerState.getBranding());
                    }

                    @Override
                    public List<DisplayItem<?>> onSyndicate(OrderSyndicateDTO order) {
                        return getOuter().buildSyndicateItems(order, orderManagerState.getBranding());
                    }

                    @Override
                    public List<DisplayItem<?>> onOther(BaseOrderDTO order) {
                        return getOuter().buildStatusItems(order, orderManagerState.getBranding());
                    }
                }));
            }
        }

        /**
         * Rebuilds without any change check. Used when the related order or the customer id
         * changes but the state object does not.
         */
        void refresh() {
            refreshItems();
        }

        void setAdminFlag(boolean canRenew) {
            if (this.adminFlag != canRenew) {
                this.adminFlag = canRenew;
                refreshItems();
            }
        }

        void setEntriesOpen(boolean canJoin) {
            if (this.entriesOpen != canJoin) {
                this.entriesOpen = canJoin;
                refreshItems();
            }
        }

        void setOrderManagerState(OrderManager.OrderDetails state) {
            // Equality.equal skips rebuilding for an equal state, so repeated emissions of the
            // same result don't rebuild the list or restart the diff.
            if (!Equality.equal(this.orderManagerState, state)) {
                this.orderManagerState = state;
                refreshItems();
            }
        }
    }
}
