package app.core.api

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solrenix.util.analytics.privacy.PrivacyRecorder

/**
 * Uses Fragment lifecycle callbacks to apply recording privacy settings to all views.
 *
 * If the respective fragment is a [Marker] or [Labeled], its view will be unmasked, otherwise it will be masked.
 */
object PrivacyFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // Masking is the default: any fragment that is neither Marker nor Labeled is hidden from
        // recordings. This runs for every created view, so a recreated view is classified again.
        if (f !is Marker && f !is Labeled) {
            PrivacyRecorder.maskFromRecordings(v)
        } else {
            PrivacyRecorder.unmaskFromRecordings(v)
        }
    }
}
