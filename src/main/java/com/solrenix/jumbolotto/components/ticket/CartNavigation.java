package com.solrenix.jumbolotto.components.ticket;

/**
 * Success result sent once the items were added to the cart; the screen then opens the cart.
 */
final class CartNavigation extends CartTicketViewModel.ResultVisitable.SuccessResult {

    @Override
    public boolean equals(Object o) {
        return o instanceof CartNavigation;
    }

    @Override
    public int hashCode() {
        return CartNavigation.class.hashCode();
    }

    @Override
    public String toString() {
        return "CartNavigation{}";
    }
}
