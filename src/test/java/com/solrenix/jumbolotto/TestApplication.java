package com.solrenix.jumbolotto;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import com.solrenix.jumbolotto.di.AppConfig;
import com.solrenix.jumbolotto.di.DaggerAppComponent;
import com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey;

import com.solrenix.jumbolotto.utils.notification.NotificationChannelHelper;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import app.function.ValueConsumer;
import leakcanary.AppWatcher;
import stubs.backend.JumboBackend;

/** The app under Robolectric: the backend stand-in on this machine, set as the discovery endpoint. */
public class TestApplication extends BaseApplication {

    static JumboBackend backend;

    static synchronized String backendUrl() {
        if (backend == null) {
            backend = new JumboBackend();
            backend.start();
        }
        return backend.baseUrl();
    }

    @Override
    public void onCreate() {
        // The channels are created once per process; each Robolectric test has a new app and notification service.
        ReflectionHelpers.setStaticField(NotificationChannelHelper.class, "channelsCreated", false);
        // So is LeakCanary's AppWatcher installed (by its content provider, below).
        ReflectionHelpers.setStaticField(AppWatcher.class, "retainedDelayMillis",
                ReflectionHelpers.<Long>getStaticField(AppWatcher.class, "RETAINED_DELAY_NOT_SET"));
        // So is FileProvider's cache of its roots, which lie in each test's own data directory.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // A device creates the manifest's content providers before Application.onCreate; Robolectric only when
        // one is first resolved. LeakCanary's AppWatcherInstaller is one.
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                if (provider.enabled) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    protected ValueConsumer<DaggerAppComponent.AppComponentBuilder> componentConfigurer() {
        String url = backendUrl();
        return builder -> builder.appConfig(new AppConfig(url, new ApiKey("stand-in", "stand-in")));
    }
}
