/*
 * Keeps a set of cart item listeners and passes two operations to each of them: filling in one
 * shared cart item builder, and delivering a finished cart item request.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolotto.components.ticket.creation.components.CartItemListener;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;

import androidx.collection.ArraySet;

import java.util.Set;

/**
 * Holds the cart item listeners and lets them build or receive cart items together.
 */
public class CartListeners {
    private Set<CartItemListener> listeners = new ArraySet<>();

    /**
     * A null listener is ignored, and because listeners are held in a set, adding the same
     * listener again has no effect.
     */
    public void addListener(CartItemListener listener) {
        if (listener == null) {
            return;
        }

        listeners.add(listener);
    }

    /**
     * Every listener changes the same builder in turn, and the value each listener returns is
     * ignored. The method returns the builder it was given, now filled in.
     */
    public LotteryCartItemBuilder applyListeners(LotteryCartItemBuilder builder) {
        for (CartItemListener cartItemListener : listeners) {
            cartItemListener.buildCartItem(builder);
        }
        return builder;
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void notifyListeners(LotteryCartItemRequestDTO cartItem) {
        for (CartItemListener listener : listeners) {
            listener.addToCart(cartItem);
        }
    }
}
