package com.solrenix.util.analytics.privacy

import android.view.View
import com.solrenix.util.misc.exhaustive

/**
 * Enum representing the various privacy settings
 */
enum class PrivacyMode {
    /** Used to reset any existing privacy configuration */
    NONE,
    /** Specifies that the given [android.view.View] should be masked from any recordings */
    MASK,
    /** Specifies that the given [android.view.View] should be specifically unmasked from any recordings (given
     * that some parent has otherwise been masked) */
    UNMASK,
    /** Specifies that the given [android.view.View] should be explicitly excluded from all recordings */
    EXCLUDE;

    /**
     * Apply this privacy setting to the given [view]
     */
    fun applyPrivacy(view: View) = when (this) {
        // Each mode goes through a View extension that uses whichever handler is installed at call
        // time, so nothing happens while the no-op handler is active.
        MASK -> view.maskFromRecordings()
        UNMASK -> view.unmaskFromRecordings()
        EXCLUDE -> view.excludeFromRecordings()
        // NONE is routed to resetPrivacy rather than applyPrivacy with NONE.
        NONE -> view.resetPrivacySettings()
    }.exhaustive
}
