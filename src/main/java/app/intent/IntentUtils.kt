/*
 * Builds implicit intents for dialing, map lookups, store pages and viewing a Uri, plus Context
 * helpers that check whether an intent resolves or start it with a toast on failure.
 * appStoreIntent tries the market scheme first and falls back to the web store page, using
 * isResolvable for both. Both store intents come from urlWithIdIntent, which adds the package as
 * an id query parameter and sets task flags.
 */
@file:JvmName("IntentUtils")

package app.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import java.util.Locale

// region Tel
fun dialIntent(number: String): Intent {
    return Intent(Intent.ACTION_DIAL)
        .setData(Uri.parse(String.format(Locale.US, "tel:%s", number)))
}
// endregion

// region Map - Location
fun mapLocationIntent(lat: Float, lng: Float, label: String): Intent {
    // Locale.US keeps the decimal separator a dot, so lat 1.5, lng 2.25 and label Home give
    // geo:0,0?q=1.5,2.25 (Home).
    val uri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%1\$s,%2\$s (%3\$s)", lat, lng, label))
    return Intent(Intent.ACTION_VIEW, uri)
}
// endregion

// region Map - Address
fun mapAddressIntent(address: String): Intent {
    // The address is passed through Uri.encode before going into the q parameter, so spaces and
    // commas stay part of the query value.
    val uri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%1\$s", Uri.encode(address)))
    return Intent(Intent.ACTION_VIEW, uri)
}
// endregion

// region Play Store
fun marketIntent(packageName: String): Intent {
    return urlWithIdIntent("market://details", packageName)
}

fun playStoreWebIntent(packageName: String): Intent {
    return urlWithIdIntent("https://play.google.com/store/apps/details", packageName)
}

/**
 * Returns null when no installed activity handles either the market or the web intent, so callers
 * must handle the null case.
 */
fun appStoreIntent(context: Context, packageName: String): Intent? {
    val marketIntent = marketIntent(packageName)
    if (context.isResolvable(marketIntent)) {
        return marketIntent
    }
    val playStoreWebIntent = playStoreWebIntent(packageName)
    return if (context.isResolvable(playStoreWebIntent)) {
        playStoreWebIntent
    } else null
}

private fun urlWithIdIntent(baseUrl: String, id: String): Intent {
    val uri = Uri.parse(String.format(Locale.US, "%s?id=%s", baseUrl, id))

    return Intent(Intent.ACTION_VIEW, uri).apply {
        // Open the target in its own task and keep it out of the history stack
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    }
}
// endregion

// region View
fun viewIntent(uri: Uri): Intent {
    return Intent(Intent.ACTION_VIEW).setData(uri)
}
// endregion

// region Utils
fun Context.isResolvable(intent: Intent): Boolean {
    // Flags of 0 return every matching activity, so any non-empty list counts as resolvable.
    val resolveInfoList = packageManager
        .queryIntentActivities(intent, 0)
    return resolveInfoList.size > 0
}

fun Context.tryStartActivity(intent: Intent, @StringRes messageRes: Int) {
    // Any exception from startActivity, such as no matching activity, is caught and shown only as
    // a short toast with messageRes.
    try {
        startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
    }
}
// endregion
