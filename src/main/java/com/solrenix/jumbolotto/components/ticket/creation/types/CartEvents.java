package com.solrenix.jumbolotto.components.ticket.creation.types;

import timber.log.Timber;

/**
 * Cart notifications of the draw-selection screen. An added quick pick is only logged; the cart
 * itself refreshes through CartManager.
 */
final class CartEvents {

    private CartEvents() {
    }

    static void itemAdded() {
        Timber.d("Quick pick added to cart");
    }
}
