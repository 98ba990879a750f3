package com.solrenix.util.analytics.privacy

import android.view.View

/**
 * [PrivacyApplier] implementation that doesn't apply any changes to views
 */
internal object NoOpPrivacyHandler : PrivacyApplier {
    /**
     * This is the default handler until another is installed, and it ignores every request.
     */
    override fun applyPrivacy(view: View, mode: PrivacyMode) = Unit
    override fun resetPrivacy(view: View) = Unit
}
