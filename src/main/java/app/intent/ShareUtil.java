/*
 * Builds a plain-text share intent from an activity and opens the system chooser, whose title
 * comes from a string resource.
 */
package app.intent;

import android.app.Activity;

import androidx.annotation.StringRes;
import androidx.core.app.ShareCompat;

public class ShareUtil {

    public static void share(Activity activity, String shareText, @StringRes int chooserTitleResId) {
        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(activity);
        intentBuilder.setText(shareText);
        intentBuilder.setType("text/plain");
        intentBuilder.setChooserTitle(chooserTitleResId);
        intentBuilder.startChooser();
    }

}
