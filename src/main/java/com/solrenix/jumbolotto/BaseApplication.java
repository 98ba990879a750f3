package com.solrenix.jumbolotto;

import android.app.Application;
import android.provider.Settings;

import com.solrenix.jumbolotto.buildflags.BuildFlags;

public class BaseApplication extends Application {

    private static boolean animationDisabled;

    public static boolean isDebugEnabled() {
        return BuildFlags.isNonProductionBuild();
    }

    /** True when the system's animator duration scale is off. */
    public static boolean isAnimationDisabled() {
        return animationDisabled;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        animationDisabled = Settings.Global.getFloat(getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }
}
