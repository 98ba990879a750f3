/*
 * Creates DrawResultDetailsViewModel instances for a lottery key and draw key, pulling six shared
 * dependencies from injected providers at creation time.
 */
package com.solrenix.jumbolotto.components.results;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersLoader;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import app.api.JumboApi;

import javax.inject.Provider;

public final class DrawResultDetailsViewModelFactoryImpl implements DrawResultDetailsViewModel.DrawResultDetailsViewModelFactory {
    private final Provider<BrandingManager> repositoryProvider;

    private final Provider<ProductOffersLoader> settingsProvider;

    private final Provider<PushMessagingManager> pushProvider;

    private final Provider<JumboApi> clientProvider;

    private final Provider<SessionManager> sessionProvider;

    private final Provider<SegmentManager> segmentProvider;

    public DrawResultDetailsViewModelFactoryImpl(Provider<BrandingManager> repositoryProvider,
                                                 Provider<ProductOffersLoader> settingsProvider, Provider<PushMessagingManager> pushProvider,
                                                 Provider<JumboApi> clientProvider, Provider<SessionManager> sessionProvider,
                                                 Provider<SegmentManager> segmentProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.pushProvider = pushProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.segmentProvider = segmentProvider;
    }

    /**
     * Each call resolves every provider afresh and passes the draw key on as the view model's draw
     * id. Two calls with the same keys create two separate view models, and each one runs its own
     * load. The ProductOffersLoader from settingsProvider is handed to the constructor with the
     * others.
     */
    @Override
    public DrawResultDetailsViewModel create(String lotteryKey, String drawKey) {
        return new DrawResultDetailsViewModel(
                repositoryProvider.get(), settingsProvider.get(), pushProvider.get(), clientProvider.get(), sessionProvider.get(), segmentProvider.get(), lotteryKey, drawKey);
    }
}
