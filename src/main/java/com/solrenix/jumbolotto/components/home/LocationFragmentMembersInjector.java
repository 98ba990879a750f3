/*
 * Static setters that write each injected manager into LocationFragment's package-visible fields,
 * one field per method. They keep no state and check nothing, so a null argument leaves the field
 * null until the fragment uses it.
 */
package com.solrenix.jumbolotto.components.home;

import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;

public final class LocationFragmentMembersInjector {

    public static void injectCartManager(LocationFragment instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static void injectProductOffersManager(LocationFragment instance,
            ProductOffersManager productOffersManager) {
        instance.productOffersManager = productOffersManager;
    }

    /**
     * This must be set before onViewCreated, where the Startup flow calls locate on it.
     */
    public static void injectRegionalRulesManager(LocationFragment instance,
            RegionalRulesManager regionalRulesManager) {
        instance.regionalRulesManager = regionalRulesManager;
    }

    public static void injectSubvariantManager(LocationFragment instance,
            SubvariantManager subvariantManager) {
        instance.subvariantManager = subvariantManager;
    }


}
