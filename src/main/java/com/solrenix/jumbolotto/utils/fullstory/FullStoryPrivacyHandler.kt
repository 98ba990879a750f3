/*
 * Maps each PrivacyMode to an FS view class and tags the view with it, optionally mirroring the
 * same mode into PrivacyOverlayManager. applyPrivacy first clears every FS class (and the overlay)
 * on the view, so after each call the view carries at most one of these classes.
 */
package com.solrenix.jumbolotto.utils.fullstory

import android.view.View
import com.fullstory.FS
import com.solrenix.util.analytics.privacy.PrivacyApplier
import com.solrenix.util.analytics.privacy.PrivacyMode
import com.solrenix.util.analytics.privacy.PrivacyOverlayManager

class FullStoryPrivacyHandler(
    /**
     * @param analyticsEnabled Also applies and resets privacy through [PrivacyOverlayManager]
     */
    private val analyticsEnabled: Boolean
) : PrivacyApplier {

    @Suppress("ComplexMethod")
    private fun classForMode(mode: PrivacyMode) = when (mode) {
        PrivacyMode.UNMASK -> "fs-unmask"
        PrivacyMode.EXCLUDE -> "fs-exclude"
        PrivacyMode.MASK -> "fs-mask"
        // NONE gives null, so applyPrivacy only does the reset for it and adds nothing.
        PrivacyMode.NONE -> null
    }

    override fun applyPrivacy(view: View, mode: PrivacyMode) {
        val fsClass = classForMode(mode)
        resetPrivacy(view)
        if (fsClass != null) {
            FS.addClass(view, fsClass)
            if (analyticsEnabled) {
                PrivacyOverlayManager.applyPrivacy(view, mode)
            }
        }
    }

    override fun resetPrivacy(view: View) {
        FS.removeAllClasses(view)
        if (analyticsEnabled) {
            PrivacyOverlayManager.resetPrivacy(view)
        }
    }
}
