package com.solrenix.jumbolotto;

import com.solrenix.jumbolotto.di.AppConfig;
import com.solrenix.jumbolotto.di.DaggerAppComponent;
import com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey;

import com.solrenix.jumbolotto.utils.notification.NotificationChannelHelper;

import org.robolectric.util.ReflectionHelpers;

import app.function.ValueConsumer;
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
        super.onCreate();
    }

    @Override
    protected ValueConsumer<DaggerAppComponent.AppComponentBuilder> componentConfigurer() {
        String url = backendUrl();
        return builder -> builder.appConfig(new AppConfig(url, new ApiKey("stand-in", "stand-in")));
    }
}
