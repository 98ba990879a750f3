/*
 * Wraps one Application and hands out parts of it: the application itself, the same object typed
 * as a Context, its AssetManager, and a private SharedPreferences file. getContext and
 * getApplication return the same instance, so bindings built from either resolve to one object.
 */
package com.solrenix.jumbolottolibrary.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    Context getContext() {
        return application;
    }

    AssetManager getAssets() {
        return application.getAssets();
    }

    /**
     * Reads the parameter, not the field. Renaming the
     * "JumboLotto" file leaves previously stored values unread.
     */
    SharedPreferences getSharedPreferences(Application application) {
        return application.getSharedPreferences("JumboLotto", Context.MODE_PRIVATE);
    }

    Application getApplication() {
        return application;
    }

}
