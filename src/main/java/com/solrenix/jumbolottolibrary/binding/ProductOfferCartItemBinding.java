/*
 * Wraps a root that is itself a ProductOfferCartItemCardView and returns it through getRoot, with
 * no child lookups.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.ui.cart.ProductOfferCartItemCardView;

public final class ProductOfferCartItemBinding {
    @NonNull
    private final ProductOfferCartItemCardView rootView;

    private ProductOfferCartItemBinding(@NonNull ProductOfferCartItemCardView rootView
                                        ) {
        this.rootView = rootView;
    }

    @NonNull
    public ProductOfferCartItemCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductOfferCartItemBinding bind(@NonNull View rootView) {
        // A null root is rejected explicitly, and a root of any other type fails the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ProductOfferCartItemBinding((ProductOfferCartItemCardView) rootView
        );
    }
}
