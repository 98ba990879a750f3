/*
 * Shows one cart item together with its product offer, both passed as serialized extras by
 * intentForCartItem. createRootFragment builds the fragment only when both objects read back
 * non-null, and otherwise returns null.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.cart.CartItemDetailFragment;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;

public class CartItemDetailActivity extends SingleFragmentActivity {
    private static final String cartItemExtra = CartItemDetailActivity.class.getName() + ".EXTRA_CART_ITEM";
    private static final String productOfferExtra = CartItemDetailActivity.class.getName() + ".EXTRA_PRODUCT_OFFER";


    public static Intent intentForCartItem(Context context, BaseProductCartItemDTO cartItem, ProductOfferDTO productOffer) {
        // Both objects go in as Serializable extras. Passing null for either one makes
        // createRootFragment return null.
        return new Intent().setClass(context, CartItemDetailActivity.class).putExtra(cartItemExtra, cartItem).putExtra(productOfferExtra, productOffer);
    }


    @Override
    protected Fragment createRootFragment() {
        if (getIntent().getExtras() != null) {
            BaseProductCartItemDTO cartItem = (BaseProductCartItemDTO) getIntent().getExtras().getSerializable(cartItemExtra);
            ProductOfferDTO productOfferDTO = (ProductOfferDTO) getIntent().getExtras().getSerializable(productOfferExtra);
            if (cartItem != null && productOfferDTO != null) {
                return CartItemDetailFragment.newInstance(cartItem, productOfferDTO);
            }
        }
        return null;
    }
}
