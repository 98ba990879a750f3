package com.solrenix.jumbolotto.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import app.intent.tryStartActivity
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R

/**
 * Default 'X-WEBVIEW' header for pages opened in the app's web view.
 */
private val webViewHeaders = mapOf("X-WEBVIEW" to "android")

/**
 * With null headers only the default is sent. A caller-supplied X-WEBVIEW value is kept, and
 * otherwise the default is added. The key match is case-sensitive.
 */
private fun withDefaultHeaders(headers: Map<String, String>?): Map<String, String> {
    return when {
        headers == null -> {
            webViewHeaders
        }
        !headers.containsKey("X-WEBVIEW") -> {
            headers + webViewHeaders
        }
        else -> {
            headers
        }
    }
}

/**
 * Open a web URL within the app.
 */
fun AppNavigator.openWebUrl(urlString: String,
                            headers: Map<String, String>,
                            @StringRes titleResId: Int,
                            nextRoute: String?) {
    openWebPage(urlString, withDefaultHeaders(headers), titleResId, false, nextRoute)
}

/**
 * Open a web URL in the native web browser.
 */
fun Context.openWebUrlInDefaultBrowser(urlString: String?) {
    val uri = Uri.parse(urlString)
    // Starting the activity goes through tryStartActivity, which is given the failure toast
    // string.
    tryStartActivity(Intent(Intent.ACTION_VIEW, uri), R.string.global_toast_failed)
}
