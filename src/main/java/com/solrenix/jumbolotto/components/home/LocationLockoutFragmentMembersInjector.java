/*
 * Static setters that place the region manager and the URL builder into LocationLockoutFragment's
 * fields. The fragment uses both when it loads and draws its lockout message, so both must be set
 * before that.
 */
package com.solrenix.jumbolotto.components.home;

import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;

public final class LocationLockoutFragmentMembersInjector {

    public static void injectRegionalRulesManager(LocationLockoutFragment instance,
            RegionalRulesManager regionalRulesManager) {
        instance.regionalRulesManager = regionalRulesManager;
    }

    public static void injectHelpLinkProvider(LocationLockoutFragment instance,
            UrlBuilder helpLinkProvider) {
        instance.helpLinkProvider = helpLinkProvider;
    }


}
