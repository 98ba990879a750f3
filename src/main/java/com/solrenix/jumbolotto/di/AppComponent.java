/*
 * Declares the application-level graph as abstract accessors, so an implementation must supply
 * every object, every member-injection entry and the per-activity FragmentInjector. create is the
 * one concrete method with logic: it wraps an activity in the two modules and hands them to
 * createWithModules. The short-named methods at the end only forward to the abstract ones, so
 * callers may use either form.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolotto.components.fcm.MessagingService;
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager;
import com.solrenix.jumbolotto.components.updater.UpdateDownloadService;
import com.solrenix.jumbolotto.components.widget.DrawWidgetProvider;
import com.solrenix.jumbolotto.components.widget.WidgetViewCache;
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.di.ActivityModule;
import com.solrenix.jumbolottolibrary.di.FragmentModule;
import com.solrenix.jumbolottolibrary.preference.PreferenceSource;
import com.solrenix.jumbolottolibrary.ui.developer.DeveloperModeNotification;
import com.solrenix.jumbolottolibrary.utils.AnalyticsDispatcher;
import com.solrenix.jumbolottolibrary.utils.AttributionManager;
import com.solrenix.jumbolottolibrary.utils.PlayServicesUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.preference.LastUsedPreference;
import com.solrenix.util.cache.Cache;

public abstract class AppComponent {

    /**
     * Both modules are built from the same activity on every call, so the two modules passed on
     * always see the same activity instance.
     */
    public FragmentInjector create(androidx.fragment.app.FragmentActivity activity) {
        ActivityModule activityModule = new ActivityModule(activity);
        FragmentModule fragmentModule = new FragmentModule(activity);
        return this.createWithModules(activityModule, fragmentModule);
    }

    /**
     * Abstract. A caller that already has modules, or needs modules other than the two that create
     * builds, can call this directly.
     */
    public abstract FragmentInjector createWithModules(ActivityModule activityModule, FragmentModule fragmentModule);

    public abstract PreferenceSource getPreferenceSource();

    public abstract LastUsedPreference getLastUsedPreference();

    public abstract ImageLoader getImageLoader();

    public abstract AttributionManager getAttributionManager();

    public abstract AnalyticsDispatcher getAnalyticsDispatcher();

    public abstract DepositProcessor getWalletStore();

    public abstract WidgetViewCache getWidgetStore();

    public abstract androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory();

    public abstract androidx.work.WorkerFactory getWorkManager();

    public abstract SessionManager getSessionManager();

    public abstract CustomerDataManager getCustomerDataManager();

    public abstract PlayServicesUtil getPlayServicesUtil();

    /**
     * getAppInfo returns the AppConfig type that the override and mode factories in this package
     * read their flags from.
     */
    public abstract AppConfig getAppInfo();

    public abstract Cache getCacheStore();

    public abstract AvatarManager getAvatarManager();

    /**
     * Returns a Provider rather than a ConfigManager, so callers obtain the instance only when
     * they call get on it.
     */
    public abstract javax.inject.Provider<ConfigManager> getConfigManagerProvider();

    public abstract DeveloperModeNotification.NotificationFactory getDeveloperModeNotificationFactory();

    public abstract void injectMessagingService(MessagingService messagingService);

    public abstract void injectUpdateDownloadService(UpdateDownloadService updateDownloadService);

    public abstract void injectDrawWidgetProvider(DrawWidgetProvider drawWidgetProvider);

    public abstract com.solrenix.jumbolotto.components.updater.UpdateManager getUpdateManager();

    public abstract com.solrenix.jumbolotto.components.widget.DrawWidgetUpdater getDrawWidgetUpdater();

    /** The edition's start-up work, run by the Application once the component is built. */
    public abstract com.solrenix.jumbolotto.startup.AppInitializer getAppInitializer();

    // The call forms the callers use, each passing on to the method declared above.
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory() { return getViewModelFactory(); }
    public SessionManager sessionManager() { return getSessionManager(); }
    public AttributionManager attributionManager() { return getAttributionManager(); }
    /**
     * apiCache forwards to getCacheStore, so the two names reach the same Cache accessor.
     */
    public Cache apiCache() { return getCacheStore(); }
    /**
     * The three inject overloads are chosen by the argument's compile-time type. Passing null
     * without a cast does not compile, because all three match.
     */
    public void inject(MessagingService messagingService) { injectMessagingService(messagingService); }
    public void inject(UpdateDownloadService updateDownloadService) { injectUpdateDownloadService(updateDownloadService); }
    public void inject(DrawWidgetProvider drawWidgetProvider) { injectDrawWidgetProvider(drawWidgetProvider); }
}
