/*
 * Dagger factory for PushMessagingManager. It holds one provider per constructor argument and, on
 * each get, reads every provider and builds a new manager. create only wraps the providers, while
 * newInstance builds a manager from plain values and is what get uses. Both sit in the manager's
 * package, which is what lets them reach its package-private constructor.
 */
package com.solrenix.jumbolottolibrary.components.pushmessaging;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.utils.PlayServicesUtil;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMessagingManagerFactory implements Factory<PushMessagingManager> {
    /**
     * Supplies the enabled flag as a Boolean. It is unboxed when get passes it to newInstance, so
     * a null value would throw there.
     */
    private final Provider<Boolean> enabledProvider;

    private final Provider<JumboApi> apiProvider;

    private final Provider<PlayServicesUtil> playServicesProvider;

    private final Provider<PushTokenPreference> pushTokenProvider;

    private final Provider<CustomerDataManager> customerDataProvider;

    /**
     * Boxed like enabledProvider and unboxed the same way in get.
     */
    private final Provider<Boolean> sandboxProvider;

    private final Provider<String> clientIdProvider;

    private final Provider<Moshi> moshiProvider;

    public PushMessagingManagerFactory(
        Provider<Boolean> enabledProvider,
        Provider<JumboApi> apiProvider,
        Provider<PlayServicesUtil> playServicesProvider,
        Provider<PushTokenPreference> pushTokenProvider,
        Provider<CustomerDataManager> customerDataProvider,
        Provider<Boolean> sandboxProvider,
        Provider<String> clientIdProvider,
        Provider<Moshi> moshiProvider
    ) {
        this.enabledProvider = enabledProvider;
        this.apiProvider = apiProvider;
        this.playServicesProvider = playServicesProvider;
        this.pushTokenProvider = pushTokenProvider;
        this.customerDataProvider = customerDataProvider;
        this.sandboxProvider = sandboxProvider;
        this.clientIdProvider = clientIdProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static PushMessagingManagerFactory create(
        Provider<Boolean> enabledProvider,
        Provider<JumboApi> apiProvider,
        Provider<PlayServicesUtil> playServicesProvider,
        Provider<PushTokenPreference> pushTokenProvider,
        Provider<CustomerDataManager> customerDataProvider,
        Provider<Boolean> sandboxProvider,
        Provider<String> clientIdProvider,
        Provider<Moshi> moshiProvider
    ) {
        return new PushMessagingManagerFactory(enabledProvider, apiProvider, playServicesProvider, pushTokenProvider, customerDataProvider, sandboxProvider, clientIdProvider, moshiProvider);
    }

    /**
     * Calls the package-private constructor with values already in hand, bypassing the providers.
     */
    public static PushMessagingManager newInstance(boolean enabled,
        JumboApi api,

        PlayServicesUtil playServices,
        PushTokenPreference pushToken,
        CustomerDataManager customerData, boolean sandbox, String clientId, Moshi moshi) {
        return new PushMessagingManager(enabled, api, playServices, pushToken, customerData, sandbox, clientId, moshi);
    }

    /**
     * Nothing is cached: each call reads all eight providers in constructor order and returns a
     * fresh manager. Whether two managers share dependencies depends on what the providers return.
     */
    @Override
    public PushMessagingManager get() {
        return newInstance(
            enabledProvider.get(),
            apiProvider.get(),

            playServicesProvider.get(),
            pushTokenProvider.get(),
            customerDataProvider.get(),
            sandboxProvider.get(),
            clientIdProvider.get(),
            moshiProvider.get());
    }
}
