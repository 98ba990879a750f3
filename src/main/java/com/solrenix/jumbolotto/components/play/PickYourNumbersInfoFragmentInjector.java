/*
 * Injects six dependencies into a PickYourNumbersInfoFragment. Four of them (the session manager,
 * request header factory, navigator and view model factory) go through the static helpers of
 * BaseFragmentMembersInjector, which PlayOffersFragmentInjector also uses. The other two,
 * SegmentManager and SubvariantManager, are written into the fragment's fields by this class's own
 * setters. The constructor and create only store providers, and nothing is fetched until
 * injectMembers runs.
 */
package com.solrenix.jumbolotto.components.play;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseFragmentMembersInjector;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickYourNumbersInfoFragmentInjector implements MembersInjector<PickYourNumbersInfoFragment> {

    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ApiRequestHeaderFactory> requestHeaderFactoryProvider;
    /**
     * Supplies the AppNavigator that is passed to injectNavigator.
     */
    private final Provider<AppNavigator> appProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<SegmentManager> segmentManagerProvider;
    private final Provider<SubvariantManager> subvariantManagerProvider;

    /**
     * Each of the six parameters has a different element type, so passing them in the wrong order
     * fails to compile instead of injecting the wrong object.
     */
    public PickYourNumbersInfoFragmentInjector(Provider<SessionManager> sessionManagerProvider, Provider<ApiRequestHeaderFactory> requestHeaderFactoryProvider, Provider<AppNavigator> appProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SegmentManager> segmentManagerProvider, Provider<SubvariantManager> subvariantManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.requestHeaderFactoryProvider = requestHeaderFactoryProvider;
        this.appProvider = appProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.subvariantManagerProvider = subvariantManagerProvider;
    }

    /**
     * A static shortcut for the constructor; it resolves no provider.
     */
    public static MembersInjector<PickYourNumbersInfoFragment> create(Provider<SessionManager> sessionManagerProvider, Provider<ApiRequestHeaderFactory> requestHeaderFactoryProvider, Provider<AppNavigator> appProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SegmentManager> segmentManagerProvider, Provider<SubvariantManager> subvariantManagerProvider) {
        return new PickYourNumbersInfoFragmentInjector(sessionManagerProvider, requestHeaderFactoryProvider, appProvider, viewModelFactoryProvider, segmentManagerProvider, subvariantManagerProvider);
    }

    @Override
    public void injectMembers(PickYourNumbersInfoFragment instance) {
        // The base fields are filled first, then the two managers; each provider's get is called
        // exactly once per call.
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, requestHeaderFactoryProvider.get());
        BaseFragmentMembersInjector.injectNavigator(instance, appProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // These two setters run after the base helpers, so code reacting to the base fields cannot
        // see these managers yet during injection.
        setSegmentManager(instance, segmentManagerProvider.get());
        setSubvariantManager(instance, subvariantManagerProvider.get());
    }

    /**
     * A static setter that can be called without an injector; it assigns the value as given, null
     * included.
     */
    public static void setSegmentManager(PickYourNumbersInfoFragment instance, SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

    /**
     * Same pattern as setSegmentManager: a plain field assignment with no checks.
     */
    public static void setSubvariantManager(PickYourNumbersInfoFragment instance, SubvariantManager subvariantManager) {
        instance.subvariantManager = subvariantManager;
    }
}
