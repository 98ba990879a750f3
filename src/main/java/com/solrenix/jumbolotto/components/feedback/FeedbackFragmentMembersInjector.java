/*
 * Dagger members injector that fills a FeedbackFragment's fields from five providers.
 * injectMembers first hands the four base-fragment dependencies to BaseFragmentMembersInjector,
 * then sets featureNotificationFlags, the one field FeedbackFragment adds itself. The providers
 * are stored at construction, and each is asked for a value only when injectMembers runs, once per
 * injection.
 */
package com.solrenix.jumbolotto.components.feedback;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseFragmentMembersInjector;
import com.solrenix.jumbolotto.utils.FeatureNotificationFlags;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {

    /**
     * Providers are held rather than values, so each injection pulls a fresh get(); whether that
     * returns a shared instance depends on the provider's scope.
     */
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider;

    private final Provider<AppNavigator> navigatorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<FeatureNotificationFlags> featureNotificationFlagsProvider;

    public FeedbackFragmentMembersInjector(Provider<SessionManager> sessionManagerProvider,
            Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider,
            Provider<AppNavigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<FeatureNotificationFlags> featureNotificationFlagsProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.apiRequestHeaderFactoryProvider = apiRequestHeaderFactoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.featureNotificationFlagsProvider = featureNotificationFlagsProvider;
    }

    /**
     * Static factory that returns the injector typed as the MembersInjector interface; the
     * arguments pass through in the same order as the constructor's.
     */
    public static MembersInjector<FeedbackFragment> create(
            Provider<SessionManager> sessionManagerProvider,
            Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider,
            Provider<AppNavigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<FeatureNotificationFlags> featureNotificationFlagsProvider) {
        return new FeedbackFragmentMembersInjector(sessionManagerProvider, apiRequestHeaderFactoryProvider, navigatorProvider, viewModelFactoryProvider, featureNotificationFlagsProvider);
    }

    /**
     * Static, so this single field can be set without building an injector.
     */
    public static void injectFeatureNotificationFlags(FeedbackFragment instance,
            FeatureNotificationFlags featureNotificationFlags) {
        instance.featureNotificationFlags = featureNotificationFlags;
    }

    @Override
    public void injectMembers(FeedbackFragment instance) {
        // Base-class fields are set first through the shared helper, so base-fragment injection
        // stays in one place; the subclass field follows last.
        BaseFragmentMembersInjector.injectSessionManager(instance, this.sessionManagerProvider.get());
        BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, this.apiRequestHeaderFactoryProvider.get());
        BaseFragmentMembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectFeatureNotificationFlags(instance, this.featureNotificationFlagsProvider.get());
    }
}
