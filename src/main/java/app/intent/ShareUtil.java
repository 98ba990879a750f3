package app.intent;

import android.app.Activity;

import androidx.annotation.StringRes;
import androidx.core.app.m_2;

public class ShareUtil {

    /**
     * chooserTitleResId must be a string resource id, as its annotation requires.
     */
    public static void share(Activity activity, String shareText, @StringRes int chooserTitleResId) {
        m_2 intentBuilder = m_2.d(activity);
        intentBuilder.j(shareText);
        intentBuilder.k("text/plain");
        intentBuilder.g(chooserTitleResId);
        intentBuilder.l();
    }

}
