/*
 * Binds one cart row to a ProductOfferCartItemCardView. bind copies the display item's cart entry
 * and offer into fields and pushes its flags to the card. A listener installed once in the
 * constructor reads those fields at click time and routes toggle, subtitle and delete clicks to
 * the shared CartItemActions. Because holders are recycled, the listener always acts on whichever
 * item was bound last.
 */
package com.solrenix.jumbolottolibrary.ui.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.binding.ProductOfferCartItemBinding;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;
import com.solrenix.services.dto.cart.CartBaseItemDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class CartItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = R.layout.product_offer_cart_item;

    private final ProductOfferCartItemBinding cardView;

    final CartItemActions actions;

    /**
     * Both stay null until the first bind; each callback checks them, so clicks on a row that was
     * never bound do nothing.
     */
    BaseProductCartItemDTO selectedItem = null;
    ProductOfferDTO selectedOffer = null;

    CartItemViewHolder(View itemView, CartItemActions actions) {
        super(itemView);
        this.actions = actions;
        cardView = ProductOfferCartItemBinding.bind(itemView);
        // The listener is set once per holder rather than once per bind, so it reads selectedItem
        // and selectedOffer when a click happens instead of capturing a particular display item.
        cardView.getRoot().setListener(new ProductOfferCartItemCardView.Listener() {

            @Override
            public void onToggled(ProductOfferCartItemCardView view, boolean isChecked) {
                if (selectedItem != null) {
                    actions.onSelectionChanged(selectedItem, isChecked);
                }
            }

            @Override
            public void onSubtitleClicked(ProductOfferCartItemCardView view) {
                if (selectedItem != null && selectedOffer != null) {
                    actions.onView(selectedItem, selectedOffer);
                }
            }

            @Override
            public void onDeleteClicked(ProductOfferCartItemCardView view) {
                if (selectedItem != null) {
                    actions.delete(selectedItem);
                }
            }
        });
    }

    public interface CartItemActions {

        void onSelectionChanged(BaseProductCartItemDTO item, boolean selected);

        void delete(CartBaseItemDTO item);

        void onView(CartBaseItemDTO item, ProductOfferDTO offerDTO);
    }

    /**
     * Every holder created by the returned factory shares the same actions instance.
     */
    public static ViewTypes.ViewHolderFactory<CartItemViewHolder> viewHolderFactory(CartItemActions actions) {
        return new ViewTypes.ViewHolderFactory<CartItemViewHolder>() {
            @Override
            protected CartItemViewHolder createHolder(View itemView) {
                return new CartItemViewHolder(itemView, actions);
            }
        };
    }


    void bind(CartItemDisplayItem cartItemDisplayItem) {
        this.selectedItem = cartItemDisplayItem.cartItem;
        this.selectedOffer = cartItemDisplayItem.offer;
        this.cardView.getRoot().setAllowActions(cartItemDisplayItem.allowActions);
        cardView.getRoot().bindItem(cartItemDisplayItem.cartItem,
                cartItemDisplayItem.offer,
                cartItemDisplayItem.showDetails,
                cartItemDisplayItem.showStatus,
                cartItemDisplayItem.showCountdown);
        cardView.getRoot().setBusy(cartItemDisplayItem.busy);
        // Delete and view are enabled only when the caller allows them and the data they need is
        // present. For example, allowView true with a null offer still leaves view disabled, which
        // matches the subtitle-click guard in the listener.
        cardView.getRoot().setAllowDelete(cartItemDisplayItem.allowDelete && cartItemDisplayItem.cartItem != null);
        cardView.getRoot().setAllowView(cartItemDisplayItem.allowView && cartItemDisplayItem.offer != null && cartItemDisplayItem.cartItem != null);
        cartItemDisplayItem.itemSpacing.applyMargins(cardView.getRoot());
    }
}
