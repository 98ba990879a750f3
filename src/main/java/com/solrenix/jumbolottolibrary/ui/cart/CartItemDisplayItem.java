package com.solrenix.jumbolottolibrary.ui.cart;

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

/**
 * Row model for one cart item shown by CartItemViewHolder. All fields are final, so showing a
 * changed state needs a new instance.
 */
public class CartItemDisplayItem extends DisplayItem<CartItemViewHolder> implements app.display.diff.DiffItem<CartItemDisplayItem> {

    final String itemId;

    final BaseProductCartItemDTO cartItem;

    final ProductOfferDTO offer;

    final DisplayItemSpacing itemSpacing;

    final boolean allowActions;

    final boolean busy;

    final boolean showDetails;

    final boolean showStatus;

    final boolean showCountdown;

    final boolean allowDelete;

    final boolean allowView;

    /**
     * Create a cart item display item
     *
     * @param cartItem      the {@link BaseProductCartItemDTO} to bind
     * @param offer         the {@link ProductOfferDTO} to associate
     * @param itemSpacing   how to space the row in the parent
     * @param allowActions  whether the card view allows actions
     * @param busy          whether the card view is shown as busy
     * @param allowDelete   whether deleting is allowed; only applies when {@code cartItem} is present
     * @param allowView     whether viewing is allowed; only applies when {@code cartItem} and {@code offer} are present
     */
    public CartItemDisplayItem(BaseProductCartItemDTO cartItem,
                               ProductOfferDTO offer,
                               DisplayItemSpacing itemSpacing,
                               boolean allowActions,
                               boolean busy,
                               boolean showDetails,
                               boolean showStatus,
                               boolean showCountdown,
                               boolean allowDelete,
                               boolean allowView) {
        super(CartItemViewHolder.class);
        // cartItem must not be null, because its id is read at once; offer is stored as given and
        // may be null.
        this.itemId = cartItem.getId();
        this.cartItem = cartItem;
        this.offer = offer;
        this.itemSpacing = itemSpacing;
        this.allowActions = allowActions;
        this.busy = busy;
        this.showDetails = showDetails;
        this.showStatus = showStatus;
        this.showCountdown = showCountdown;
        this.allowDelete = allowDelete;
        this.allowView = allowView;
    }

    @Override
    public void bind(CartItemViewHolder holder) {
        holder.bind(this);
    }

    /**
     * Content equality is delegated to CartItemComparator.areContentsEqual.
     */
    @Override
    public boolean isSameContent(CartItemDisplayItem other) {
        return CartItemComparator.areContentsEqual(this, other);
    }

    /**
     * Item identity is delegated to CartItemComparator.areItemsSame; keep it paired with the
     * content check above.
     */
    @Override
    public boolean isSameItem(CartItemDisplayItem other) {
        return CartItemComparator.areItemsSame(this, other);
    }
}
