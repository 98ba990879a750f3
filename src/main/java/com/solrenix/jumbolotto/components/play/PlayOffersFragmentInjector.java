/*
 * Populates a PlayOffersFragment with seven dependencies. The first four go through
 * BaseFragmentMembersInjector's static helpers, the same ones used by
 * PickYourNumbersInfoFragmentInjector. The last three are SegmentManager, CustomerDataManager and
 * the PlayOffersDisplayItemFactory, and this class's own static setters assign them to the
 * fragment's fields. Providers are stored at construction and resolved only inside injectMembers.
 */
package com.solrenix.jumbolotto.components.play;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseFragmentMembersInjector;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlayOffersFragmentInjector implements MembersInjector<PlayOffersFragment> {

    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ApiRequestHeaderFactory> requestHeaderFactoryProvider;
    private final Provider<AppNavigator> appProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<SegmentManager> segmentManagerProvider;
    private final Provider<CustomerDataManager> customerDataManagerProvider;
    /**
     * Supplies the PlayOffersDisplayItem.PlayOffersDisplayItemFactory stored in the fragment's
     * adapterFactory field; ProductOfferViewFactory in this package implements that interface.
     */
    private final Provider<PlayOffersDisplayItem.PlayOffersDisplayItemFactory> productOfferViewFactoryProvider;

    /**
     * All seven element types differ, so a parameter swap is a compile error rather than a wrong
     * injection.
     */
    public PlayOffersFragmentInjector(Provider<SessionManager> sessionManagerProvider, Provider<ApiRequestHeaderFactory> requestHeaderFactoryProvider, Provider<AppNavigator> appProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SegmentManager> segmentManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider, Provider<PlayOffersDisplayItem.PlayOffersDisplayItemFactory> productOfferViewFactoryProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.requestHeaderFactoryProvider = requestHeaderFactoryProvider;
        this.appProvider = appProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.productOfferViewFactoryProvider = productOfferViewFactoryProvider;
    }

    /**
     * Static equivalent of the constructor; no provider is resolved here.
     */
    public static MembersInjector<PlayOffersFragment> create(Provider<SessionManager> sessionManagerProvider, Provider<ApiRequestHeaderFactory> requestHeaderFactoryProvider, Provider<AppNavigator> appProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SegmentManager> segmentManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider, Provider<PlayOffersDisplayItem.PlayOffersDisplayItemFactory> productOfferViewFactoryProvider) {
        return new PlayOffersFragmentInjector(sessionManagerProvider, requestHeaderFactoryProvider, appProvider, viewModelFactoryProvider, segmentManagerProvider, customerDataManagerProvider, productOfferViewFactoryProvider);
    }

    @Override
    public void injectMembers(PlayOffersFragment instance) {
        // Each provider's get runs once per call in the order listed, with the base fields first
        // and then the three fields set by the setters below.
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, requestHeaderFactoryProvider.get());
        BaseFragmentMembersInjector.injectNavigator(instance, appProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        setSegmentManager(instance, segmentManagerProvider.get());
        setCustomerDataManager(instance, customerDataManagerProvider.get());
        setProductOfferViewFactory(instance, productOfferViewFactoryProvider.get());
    }

    /**
     * Stores the display item factory in adapterFactory; the setter name and the field name
     * differ, so search for both when tracing this value.
     */
    public static void setProductOfferViewFactory(PlayOffersFragment instance, PlayOffersDisplayItem.PlayOffersDisplayItemFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    /**
     * A plain assignment with no null check, callable without an injector instance.
     */
    public static void setCustomerDataManager(PlayOffersFragment instance, CustomerDataManager customerDataManager) {
        instance.customerDataManager = customerDataManager;
    }

    /**
     * A plain assignment, like the other setters here.
     */
    public static void setSegmentManager(PlayOffersFragment instance, SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }
}
