/*
 * Holds one application-wide AppComponent and a per-activity FragmentInjector cache in static
 * state. init builds the component from an ApplicationModule and a NetworkingModule, lets an
 * optional configurer adjust the builder, publishes the config manager provider to ConfigManager
 * and hooks activity destruction. componentFor, from and getComponent(activity) then give each
 * FragmentActivity one FragmentInjector, created on first request and reused afterwards. init must
 * run before any of them, because they call into the component.
 */
package com.solrenix.jumbolotto.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solrenix.jumbolotto.BaseApplication;
import com.solrenix.jumbolottolibrary.di.ApplicationModule;
import com.solrenix.jumbolottolibrary.di.NetworkingModule;

import java.util.WeakHashMap;

public class ComponentHolder {

    /**
     * Paired with initialisedFor, so init rebuilds only when it is given a different Application.
     */
    private static boolean initialised = false;
    /** The Application the component was built for; a new one (each Robolectric test) rebuilds it. */
    private static BaseApplication initialisedFor;
    /**
     * Null until the first init call.
     */
    private static AppComponent component;
    /**
     * Weak keys let an entry go once its Activity is unreachable; onActivityDestroyed also removes
     * entries explicitly.
     */
    private static WeakHashMap<Activity, FragmentInjector> activityComponents = new WeakHashMap<>();

    public static FragmentInjector componentFor(FragmentActivity activity) {
        // Refusing destroyed activities keeps an injector from being cached after that activity's
        // destroy callback has already run.
        if (activity.isDestroyed()) throw new IllegalArgumentException("Activity is destroyed.");
        if (activityComponents.containsKey(activity)) {
            return activityComponents.get(activity);
        } else {
            FragmentInjector activityComponent = component.create(activity);
            activityComponents.put(activity, activityComponent);
            return activityComponent;
        }
    }

    public static AppComponent getComponent() {
        return component;
    }

    /** componentFor under the names some callers use. */
    public static FragmentInjector from(FragmentActivity activity) {
        return componentFor(activity);
    }

    public static FragmentInjector getComponent(FragmentActivity activity) {
        return componentFor(activity);
    }

    public static void init(BaseApplication application) {
        init(application, null);
    }

    public static void init(BaseApplication application,
            app.function.ValueConsumer<DaggerAppComponent.AppComponentBuilder> configurer) {
        if (!initialised || application != initialisedFor) {
            initialised = true;
            initialisedFor = application;
            // Clearing drops injectors made from the previous component, so each activity gets a
            // fresh one from the new build.
            activityComponents.clear();
            DaggerAppComponent.AppComponentBuilder builder = DaggerAppComponent.builder();
            builder.appModule(new ApplicationModule(application));
            builder.networkingModule(new NetworkingModule(false, false));
            // The configurer runs after the default modules are set and before build, so it sees
            // and can change that builder state.
            if (configurer != null) {
                configurer.accept(builder);
            }
            component = builder.build();
            // This must follow build, so that ConfigManager's static instance points at this
            // component's provider.
            com.solrenix.jumbolottolibrary.config.ConfigManager.setStaticInstance(component.getConfigManagerProvider());
            // Callbacks are registered once per Application, because init only reaches this line
            // for a new one.
            registerActivityCallbacks(application);
        } else {
            // Only the first init for an Application takes effect. A later call with a different
            // configurer leaves the first component in place.
            timber.log.Timber.d("Already initialised, ignoring...");
        }
    }

    private static void registerActivityCallbacks(BaseApplication application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The injector is removed from the cache and handed to LeakCanary's ObjectWatcher,
                // which reports it if it stays reachable after its activity is gone.
                FragmentInjector c = activityComponents.remove(activity);
                if (c != null) {
                    leakcanary.AppWatcher.INSTANCE.getObjectWatcher().watch(c, "Activity this component was created for has been destroyed");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

}
