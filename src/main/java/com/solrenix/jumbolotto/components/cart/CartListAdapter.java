/*
 * Turns a cart, its product offers, recommended placements, the customer and a set of selected ids
 * into the ordered rows of a cart RecyclerView. Every setter stores its input and calls
 * rebuildDisplayItems, which recomputes the whole row list from the stored state and hands it to
 * the base adapter's updateItems. View holders are built by factories that receive listenerProxy,
 * which reads listener at call time and forwards each callback to it only when it is non-null. The
 * RecyclerView reference is kept only between attach and detach, and the empty and footer holders
 * read it lazily through providers.
 */
package com.solrenix.jumbolotto.components.cart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.cart.recycler.AddPromotionItem;
import com.solrenix.jumbolotto.components.cart.recycler.AddPromotionViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.AvailableFundsItem;
import com.solrenix.jumbolotto.components.cart.recycler.AvailableFundsViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.BlockedReasonDisplayItem;
import com.solrenix.jumbolotto.components.cart.recycler.BlockedReasonViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.EmptyItem;
import com.solrenix.jumbolotto.components.cart.recycler.EmptyViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.FooterItem;
import com.solrenix.jumbolotto.components.cart.recycler.FooterViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.PromotionItem;
import com.solrenix.jumbolotto.components.cart.recycler.PromotionViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.RemovedProductItem;
import com.solrenix.jumbolotto.components.cart.recycler.RemovedProductViewHolder;
import com.solrenix.jumbolotto.components.placements.recycler.GenericPlacementViewHolder;
import com.solrenix.jumbolotto.components.placements.recycler.PlacementGhostCardViewHolder;
import com.solrenix.jumbolotto.components.placements.recycler.PlacementItem;
import com.solrenix.jumbolotto.ui.placements.GenericPlacementView;
import com.solrenix.jumbolotto.ui.placements.PlacementGhostCardView;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.ui.cart.CartItemDisplayItem;
import com.solrenix.jumbolottolibrary.ui.cart.CartItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.dto.cart.AutoRemovedCartItemDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;
import com.solrenix.services.dto.cart.BasePromotionCartItemDTO;
import com.solrenix.services.dto.cart.CartBaseItemDTO;
import com.solrenix.services.dto.cart.CartDTO;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;

import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class CartListAdapter extends DiffDisplayItemAdapter {
    @NonNull
    final CartActionListener listener;
    @NonNull
    final CartActionListener listenerProxy;
    @NonNull
    final SessionManager sessionManager;
    @NonNull
    SegmentManager segmentManager;
    /**
     * Null until setCart is called; rebuildDisplayItems then treats the cart as having no
     * products, promotions or removed items.
     */
    @Nullable
    CartDTO cart;
    /**
     * Passed unchanged into every CartItemDisplayItem on the next rebuild.
     */
    boolean highlighted;
    @NonNull
    List<ProductOfferDTO> productOffers = Collections.emptyList();
    @NonNull
    List<Placement> placements = Collections.emptyList();
    @Nullable
    CustomerDTO customer;
    /**
     * Ids of product, promotion and removed rows shown as selected; they are only changed through
     * selectItem and deselectItem.
     */
    @NonNull
    final Set<String> selectedIds;
    boolean canAddPromotion;
    /**
     * One instance is reused across rebuilds, so the footer row keeps the same id "footer" each
     * time.
     */
    @NonNull
    final FooterItem footer;
    /**
     * Set in onAttachedToRecyclerView and cleared on detach, so the providers given to the empty
     * and footer holders can return null.
     */
    @Nullable
    private RecyclerView recyclerView;

    /**
     * Registers one view holder type per row kind and seeds the list with a single empty row so
     * the adapter has content before any data arrives.
     */
    CartListAdapter(@NonNull final SessionManager sessionManager, @NonNull final SegmentManager segmentManager, @NonNull final CartActionListener listener, int backgroundColor) {
        this.customer = null;
        this.highlighted = false;
        this.selectedIds = new HashSet<>();
        this.canAddPromotion = false;
        this.footer = new FooterItem("footer");
        this.listenerProxy = new CartActionListener() {
            @Override
            public void onView(CartBaseItemDTO cartItem, ProductOfferDTO productOffer) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.onView(cartItem, productOffer);
                }

            }

            @Override
            public void onFastPlayClicked(PlacementGhostCardView adapter, Placement.FastPlay fastPlay) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.onFastPlayClicked(adapter, fastPlay);
                }

            }

            @Override
            public void onActionClick(BlockedReasonAction action) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.onActionClick(action);
                }

            }

            @Override
            public void onActionClicked(GenericPlacementView view, String actionUrl, String id, ProductSource productSource) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.onActionClicked(view, actionUrl, id, productSource);
                }

            }

            @Override
            public void onSelectionChanged(BaseProductCartItemDTO cartItem, boolean selected) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.onSelectionChanged(cartItem, selected);
                }

            }

            @Override
            public void delete(CartBaseItemDTO cartItem) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.delete(cartItem);
                }

            }

            @Override
            public void onContinueShopping() {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.onContinueShopping();
                }

            }

            @Override
            public void remove(AutoRemovedCartItemDTO removedItem) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.remove(removedItem);
                }

            }

            @Override
            public void addPromotion(String voucherCode) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.addPromotion(voucherCode);
                }

            }

            @Override
            public void onDismissClicked(GenericPlacementView view, String dismissUrl) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.onDismissClicked(view, dismissUrl);
                }

            }

            @Override
            public void onNativeDrawClicked(PlacementGhostCardView view, Placement.NativeDraw nativeDraw) {
                if (CartListAdapter.this.listener != null) {
                    CartListAdapter.this.listener.onNativeDrawClicked(view, nativeDraw);
                }

            }
        };
        this.listener = listener;
        this.sessionManager = sessionManager;
        this.segmentManager = segmentManager;
        // The callback-driven holders all get listenerProxy, so a null listener turns their clicks
        // into no-ops instead of failures.
        this.registerViewHolderFactory(AddPromotionViewHolder.class, AddPromotionViewHolder.factory(this.listenerProxy));
        this.registerViewHolder(AvailableFundsViewHolder.class);
        this.registerViewHolderFactory(CartItemViewHolder.class, CartItemViewHolder.viewHolderFactory(this.listenerProxy));
        this.registerViewHolderFactory(PromotionViewHolder.class, PromotionViewHolder.factory(this.listenerProxy));
        // The lambda reads the field when called, not now, so holders see whichever RecyclerView
        // is attached at that moment.
        this.registerViewHolderFactory(EmptyViewHolder.class, EmptyViewHolder.factory(() -> CartListAdapter.this.getRecyclerView()));
        this.registerViewHolderFactory(FooterViewHolder.class, FooterViewHolder.factory(new FooterViewHolder.RecyclerViewProvider() {
            @Override
            public RecyclerView getRecyclerView() {
                return CartListAdapter.this.recyclerView;
            }
        }));
        this.registerViewHolderFactory(RemovedProductViewHolder.class, RemovedProductViewHolder.factory(this.listenerProxy));
        this.registerViewHolderFactory(BlockedReasonViewHolder.class, BlockedReasonViewHolder.createItemFactory(this.listenerProxy));
        this.registerViewHolderFactory(PlacementGhostCardViewHolder.class, PlacementGhostCardViewHolder.factory(this.listenerProxy));
        this.registerViewHolderFactory(GenericPlacementViewHolder.class, GenericPlacementViewHolder.factory(this.listenerProxy));
        // Text rows report clicks by their item id, which handleTextClick maps to an action.
        TextItemViewHolder.register(this, (textId) -> {
            this.handleTextClick(textId);
        });
        // productOffers is still the empty list here, so this first empty row is created with its
        // flag false.
        this.replaceItems(ImmutableList.singleton(new EmptyItem("empty", !this.productOffers.isEmpty())));
    }

    private RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Only the "continueShoppingView" id, the selectable row built in rebuildDisplayItems,
     * triggers an action; any other id is logged as a warning and ignored.
     */
    private void handleTextClick(String textId) {
        if (textId.equals("continueShoppingView")) {
            if (this.listener != null) {
                this.listener.onContinueShopping();
            }
        } else {
            Timber.w("Unhandled text view with id %s", textId);
        }
    }

    /**
     * Rebuilds only when the id is new, so selecting an already selected id does not redraw the
     * list.
     */
    public void selectItem(String id) {
        if (!this.selectedIds.contains(id)) {
            this.selectedIds.add(id);
            this.rebuildDisplayItems();
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // A vertical linear layout is installed here, so the layout depends on the adapter being
        // attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Half-padding spacing between cards, skipping full-width rows such as footer, empty state and text
        this.recyclerView.addItemDecoration((new ListEdgeDecoration.Builder()).setSpacingResource(this.recyclerView.getResources(), R.dimen.form_card_padding_half).setIncludeEdges(true).setFilter(ViewTypeFilter.excludingViewTypes(new int[]{R.layout.fragment_cart_items_list_footer, R.layout.fragment_cart_items_list_empty, R.layout.fragment_cart_items_list_available_funds_item, TextItemViewHolder.SpannableTextViewHolder.VIEW_TYPE, TextItemViewHolder.CenteredTextViewHolder.VIEW_TYPE})).build());
        // Second decoration uses full card padding without doubled edges and also skips generic
        // placement rows, which the half-padding decoration above still spaces.
        this.recyclerView.addItemDecoration((new SpacingDecoration.Builder()).setSpacing(this.recyclerView.getResources(), R.dimen.form_card_padding).setDoubleEdges(false).setFilter(ViewTypeFilter.excludingViewTypes(new int[]{R.layout.fragment_cart_items_list_footer, R.layout.fragment_cart_items_list_empty, R.layout.fragment_cart_items_list_available_funds_item, TextItemViewHolder.SpannableTextViewHolder.VIEW_TYPE, TextItemViewHolder.CenteredTextViewHolder.VIEW_TYPE, R.layout.view_holder_generic_placement})).build());
        // With no item animator, rows replaced by a rebuild change in place without animation.
        this.recyclerView.setItemAnimator(null);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clears the reference only when detaching from the view it was attached to, so detaching
        // from some other RecyclerView leaves the current one in place.
        if (recyclerView == this.recyclerView) {
            this.recyclerView = null;
        }

        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Set.remove returns false when the id was not selected, and in that case no rebuild happens.
     */
    public void deselectItem(String id) {
        if (this.selectedIds.remove(id)) {
            this.rebuildDisplayItems();
        }

    }

    /**
     * Row order is fixed: available funds, blocked reasons, removed items, products, then
     * promotions or the add-promotion row, and last either the empty state or continue shopping,
     * placements and the footer.
     */
    void rebuildDisplayItems() {
        List items = new ArrayList();
        // The cart's list is copied before sorting so the cart's own list keeps its order; a null
        // cart or null list yields an empty list.
        List<BaseProductCartItemDTO> productCartItems = this.cart != null && this.cart.getProductItems() != null ? new ArrayList(this.cart.getProductItems()) : Collections.emptyList();
        Collections.sort(productCartItems, BaseProductCartItemDTO.idComparator());
        List<BasePromotionCartItemDTO> promotionCartItems = this.cart != null && this.cart.getPromotionItems() != null ? new ArrayList(this.cart.getPromotionItems()) : Collections.emptyList();
        List<AutoRemovedCartItemDTO> removedCartItems = this.cart != null && this.cart.getAutoRemovedItems() != null ? new ArrayList(this.cart.getAutoRemovedItems()) : Collections.emptyList();
        boolean hasProducts = productCartItems.size() > 0;
        boolean hasRemoved = removedCartItems.size() > 0;
        // The funds row appears only for a logged-in user with the wallet feature; its last flag
        // is true when the cart has neither products nor removed items.
        if (this.sessionManager.isLoggedIn() && this.segmentManager.canUse(AppFeature.WALLET_BALANCE)) {
            items.add(new AvailableFundsItem("availableFunds", this.customer, !hasProducts && !hasRemoved));
        }

        // Blocked reasons are shown only when the cart is blocked and has products; a blocked cart
        // with only removed items shows none.
        if (this.cart != null && this.cart.isBlocked() && hasProducts) {
            Set<String> blockedIds = this.cart.getBlockedReasons() == null ? Collections.emptySet() : this.cart.getBlockedReasons().keySet();
            // A null or empty reason map still yields one generic support row, so a blocked cart
            // always explains itself.
            if (blockedIds.isEmpty()) {
                items.add(new BlockedReasonDisplayItem("unknown", BlockedReasonAction.Support, new LocalizedText.StringResource(R.string.cart_list_view_blocked_reason_message_support_unknown)));
            } else {
                // One row per map key in the map's iteration order, with the action derived from
                // the key; keys whose text is null are skipped.
                for (String blockedReason : blockedIds) {
                    String text = this.cart.getBlockedReasons().get(blockedReason);
                    if (text != null) {
                        items.add(new BlockedReasonDisplayItem(blockedReason, BlockedReasonAction.fromString(blockedReason), new LocalizedText.Static(text)));
                    }
                }
            }
        }

        for (int i = 0; i < removedCartItems.size(); ++i) {
            // Selection is looked up by the removed item's id in selectedIds.
            items.add(new RemovedProductItem(removedCartItems.get(i), this.selectedIds.contains(removedCartItems.get(i).getId())));
        }

        boolean hasProductWithALotId = false;

        for (int i = 0; i < productCartItems.size(); ++i) {
            ProductOfferDTO productOffer = productCartItems.get(i).findOffer(this.productOffers);
            // Each product row gets its matching offer, the shared highlight flag, its selection
            // state and the subscription, favourites and autoplay feature flags read at rebuild
            // time.
            items.add(new CartItemDisplayItem(productCartItems.get(i), productOffer, DisplayItemSpacing.NONE, this.highlighted, this.selectedIds.contains(productCartItems.get(i).getId()), this.segmentManager.canUse(AppFeature.SUBSCRIPTION), this.segmentManager.canUse(AppFeature.FAVOURITES), this.segmentManager.canUse(AppFeature.AUTOPLAY), true, true));
            hasProductWithALotId = hasProductWithALotId || productCartItems.get(i).getProductType() == ProductType.RaffleTicket;
        }

        // When the cart has promotions, each is shown only if there are products or removed items,
        // and the add-promotion row is never offered. For example, two promotions with no products
        // and no removed items produce no promotion rows and no add row, only the empty state.
        if (promotionCartItems.size() > 0) {
            for (int i = 0; i < promotionCartItems.size(); ++i) {
                if (hasProducts || hasRemoved) {
                    items.add(new PromotionItem(promotionCartItems.get(i), this.selectedIds.contains(promotionCartItems.get(i).getId())));
                }
            }
        } else if (hasProducts && this.segmentManager.canUse(AppFeature.VOUCHERS)) {
            // The add-promotion row needs at least one product and the vouchers feature;
            // canAddPromotion only sets its enabled state.
            items.add(new AddPromotionItem("addPromotion", this.canAddPromotion));
        }

        // A cart with neither products nor removed items shows only the empty state here, with no
        // continue-shopping link or placements.
        if (!hasProducts && !hasRemoved) {
            items.add(new EmptyItem("empty", !this.productOffers.isEmpty()));
        } else {
            items.add(TextDisplayItem.createSelectable("continueShoppingView", TextFactoryKt.textRes(R.string.cart_list_view_continue_shopping), DisplayItemSpacing.HALF_TOP_HALF_BOTTOM, 1, R.color.link));
            if (this.placements != null && this.placements.size() > 0) {
                boolean placementsAdded = false;

                // Only supported placements keyed "cart_inline_item" are shown, and the heading is
                // added once before the first match. For example, with three placements where only
                // the second and third match, the rows are heading, second, third.
                for (int i = 0; i < this.placements.size(); ++i) {
                    Placement placement = this.placements.get(i);
                    if (PlacementItem.isSupported2(placement) && "cart_inline_item".equals(placement.getKey())) {
                        if (!placementsAdded) {
                            items.add(TextDisplayItem.createPlain("placements_heading", TextFactoryKt.textRes(R.string.placements_cart_section_header), DisplayItemSpacing.HALF_TOP_HALF_BOTTOM, 1, -1));
                            placementsAdded = true;
                        }

                        items.add(PlacementItem.create(placement.getCampaignId(), placement, ProductSource.CART_PLACEMENT_CARD));
                    }
                }
            }

            // The footer needs products; a cart holding only removed items gets continue shopping
            // and placements but no footer.
            if (hasProducts) {
                items.add(this.footer);
            }
        }

        // The full list is handed to the base adapter on every rebuild, so callers never edit rows
        // directly.
        this.updateItems(items);
    }

    /**
     * Null is stored as the empty list so rebuildDisplayItems can read the field without a null
     * case.
     */
    public void setPlacements(@Nullable List<Placement> placements) {
        if (placements == null) {
            this.placements = Collections.emptyList();
        } else {
            this.placements = placements;
        }

        this.rebuildDisplayItems();
    }

    /**
     * Replaces the cart and highlight flag and always rebuilds, even when the same cart is passed
     * again.
     */
    public void setCart(@NonNull CartDTO cart, boolean highlighted) {
        this.cart = cart;
        this.highlighted = highlighted;
        this.rebuildDisplayItems();
    }

    /**
     * Ignored when no user is logged in, so the previous customer, possibly null, stays in use.
     */
    public void setCustomer(@NonNull CustomerDTO customer) {
        if (this.sessionManager.isLoggedIn()) {
            this.customer = customer;
            this.rebuildDisplayItems();
        }

    }

    /**
     * Rebuilds only when the flag actually changes.
     */
    public void setCanAddPromotion(boolean canAddPromotion) {
        if (canAddPromotion != this.canAddPromotion) {
            this.canAddPromotion = canAddPromotion;
            this.rebuildDisplayItems();
        }

    }

    /**
     * The new offers affect both the offer matched to each product row and the empty-state flag.
     */
    public void setProductOffers(@NonNull List<ProductOfferDTO> productOffers) {
        this.productOffers = productOffers;
        this.rebuildDisplayItems();
    }

    /**
     * Creates an adapter for a given listener and background color, with the session and segment
     * managers left to the implementation.
     */
    public interface CartListAdapterFactory {
        CartListAdapter create(CartActionListener listener, int backgroundColor);
    }

    /**
     * Gathers every callback the row view holders can raise into one interface, plus
     * onContinueShopping, which is raised by the continue-shopping text row.
     */
    public interface CartActionListener extends AddPromotionViewHolder.AddPromotionListener, PromotionViewHolder.CartItemDeleteListener, CartItemViewHolder.CartItemActions, RemovedProductViewHolder.RemovedItemListener, BlockedReasonViewHolder.Listener, PlacementGhostCardViewHolder.GhostCardListener, GenericPlacementView.GenericPlacementListener {
        void onContinueShopping();
    }
}
