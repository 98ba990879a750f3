package app.ui.autofill

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber

/**
 * Level 26 is Android 8.0; importantForAutofill and its constants exist only from this level on.
 */
private const val OREO_SDK = Build.VERSION_CODES.O

/**
 * Set the autofill service to not important for autofill for a given view.
 */
fun View.disableAutofill() {
    if (Build.VERSION.SDK_INT >= OREO_SDK) {
        // This value excludes the view's descendants as well as the view itself.
        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }
}

/**
 * If running on the major version of Android with the buggy Autofill Service, disable
 * autofill on the given view if the SDK is affected by the bug.
 */
fun View.disableBuggyAutofill() {
    if (Build.VERSION.SDK_INT >= OREO_SDK && isBuggyAutofillVersion()) {
        disableAutofill()
    }
}

/**
 * If running on the major version of Android with the buggy Autofill Service, disable
 * autofill on the Activity's root view if the SDK is affected by the bug. We also track layout
 * changes on fragments to ensure that all views created due to lifecycle events in-app will be
 * disabled.
 */
fun AppCompatActivity.disableBuggyAutofill() {
    if (Build.VERSION.SDK_INT >= OREO_SDK && isBuggyAutofillVersion()) {
        val contentView = findViewById<View>(android.R.id.content)
        if (contentView == null) {
            Timber.w(
                "Unable to disable buggy autofill, could not find content view for Activity: %s",
                this
            )
        } else {
            // The exclusion goes on the window's top view rather than on the content view.
            val rootView = contentView.rootView
            rootView.disableAutofill()

            val layoutChangeListener = object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    v.disableBuggyAutofill()
                }
            }
            // Passing true also reports fragments held by child fragment managers. Each call
            // registers another callback.
            supportFragmentManager.registerFragmentLifecycleCallbacks(layoutChangeListener, true)
        }
    }
}

/**
 * Only level 26 exactly counts as affected, so later levels keep autofill.
 */
private fun isBuggyAutofillVersion(): Boolean = Build.VERSION.SDK_INT == OREO_SDK
