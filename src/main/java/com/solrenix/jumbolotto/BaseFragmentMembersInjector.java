package com.solrenix.jumbolotto;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

/**
 * Sets the fields declared on {@link BaseFragment}; the subclasses' members-injectors call these
 * before setting their own fields.
 */
public final class BaseFragmentMembersInjector {

    private BaseFragmentMembersInjector() {
    }

    public static void injectSessionManager(BaseFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectApiRequestHeaderFactory(BaseFragment instance,
                                                     ApiRequestHeaderFactory apiRequestHeaderFactory) {
        instance.apiRequestHeaderFactory = apiRequestHeaderFactory;
    }

    public static void injectNavigator(BaseFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    /** The navigator under the name some injectors use for it. */
    public static void injectWalletHelperProvider(BaseFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(BaseFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
        instance.mViewModelProviderFactory = viewModelFactory;
    }
}
