package com.solrenix.jumbolotto;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.solrenix.jumbolotto.buildflags.BuildFlags;
import com.solrenix.jumbolotto.components.account.AccountActionsTriggerFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.di.DaggerAppComponent;
import com.solrenix.jumbolotto.startup.AppInitializer;
import com.solrenix.jumbolottolibrary.components.PendingActionHolder;
import com.solrenix.util.font.JumboIconFontDescriptor;

import app.function.ValueConsumer;

/**
 * The app's Application: builds the app component, starts WorkManager with the project's worker
 * factory, runs the edition's start-up and adds the account-actions trigger to every activity.
 */
public class BaseApplication extends Application implements Configuration.Provider {

    private static boolean animationDisabled;

    public static boolean isDebugEnabled() {
        return BuildFlags.isNonProductionBuild();
    }

    /** True when the system's animator duration scale is off. */
    public static boolean isAnimationDisabled() {
        return animationDisabled;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Built here rather than in onCreate: the manifest's receivers (DrawWidgetProvider injects
        // itself in its constructor) may be created before onCreate, as Robolectric does.
        ComponentHolder.init(this, componentConfigurer());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        animationDisabled = Settings.Global.getFloat(getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
        // On-demand initialisation with getWorkManagerConfiguration() below; the start-up code
        // uses the context-free WorkManager.getInstance(), so it is initialised here first.
        WorkManager.getInstance(this);
        // The icon fonts behind Iconify's {fa-...} and {jumbo_...} tokens and its IconDrawables.
        Iconify.with(new FontAwesomeModule()).with(new JumboIconFontDescriptor());
        AppInitializer appInitializer = ComponentHolder.getComponent().getAppInitializer();
        appInitializer.startErrorReporting(this);
        appInitializer.start(this);
        AccountActionsTriggerFragment.Companion.registerCallbacks(this);
        com.solrenix.jumbolotto.utils.notification.NotificationChannelHelper.registerChannels(this);
        // The maintenance interceptors (HTTP 503) run this action.
        PendingActionHolder.getInstance().setPendingAction(
                () -> startActivity(MaintenanceActivity.newIntent(this)));
    }

    /**
     * Lets a subclass (the tests' application) adjust the component before it is built, e.g. point
     * AppConfig's endpoint at the backend stand-in. Null: the defaults.
     */
    protected ValueConsumer<DaggerAppComponent.AppComponentBuilder> componentConfigurer() {
        return null;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(ComponentHolder.getComponent().getWorkManager())
                .build();
    }
}
