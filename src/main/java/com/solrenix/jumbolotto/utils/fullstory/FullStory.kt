/*
 * Wraps the FS session-recording SDK behind one start-up path. start() installs the subclass's
 * privacy handler into PrivacyRecorder, turns recording on or off from isEnabled, and then
 * identifies the current customer, or anonymizes when there is no id. The release subclass takes
 * enablement from a segment feature check and ignores overrides. The preference subclass reads and
 * writes a stored flag and keeps PrivacyOverlayManager in step with it.
 */
package com.solrenix.jumbolotto.utils.fullstory

import com.fullstory.FS
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.services.dto.AppFeature
import com.solrenix.util.analytics.privacy.PrivacyApplier
import com.solrenix.util.analytics.privacy.PrivacyOverlayManager
import com.solrenix.util.analytics.privacy.PrivacyRecorder

/**
 * Provide methods to enable/disable/configure FS based on build type
 */
abstract class FullStory(private val customerData: dagger.Lazy<CustomerDataManager>) {

    abstract val privacyHandler: PrivacyApplier

    /**
     * Only start() sets this and nothing clears it, so later start() calls do nothing, even after
     * setEnabled(false).
     */
    private var initialized = false

    abstract val isEnabled: Boolean

    abstract fun overrideEnabled(value: Boolean)

    fun start() {
        if (initialized) return
        initialized = true
        PrivacyRecorder.setHandler(privacyHandler)
        setEnabled(isEnabled)
        // The customer id is read here, when start() runs, so a later login needs its own
        // identify() call.
        identify(customerData.get().getCustomerId())
    }

    fun identify(userIdentifier: String?) {
        if (userIdentifier != null) {
            FS.identify(userIdentifier)
        } else {
            FS.anonymize()
        }
    }

    /**
     * This does not check initialized, so it can restart or stop the SDK before start() has run.
     */
    fun setEnabled(enable: Boolean) {
        if (enable) {
            FS.restart()
        } else {
            FS.shutdown()
        }
    }

    class ReleaseFullStory(
        private val segmentManager: dagger.Lazy<SegmentManager>,
        customerDataManager: dagger.Lazy<CustomerDataManager>
    ) : FullStory(customerDataManager) {

        override val privacyHandler: PrivacyApplier = FullStoryPrivacyHandler(false)

        /**
         * The feature check runs on the first read and is then cached, so later segment changes
         * are not seen.
         */
        private val lazyFeatureEnabled by lazy {
            segmentManager.get()
                .canUseFeature(AppFeature.FULLSTORY_APP)
        }

        override val isEnabled: Boolean
            get() = lazyFeatureEnabled

        /**
         * Overrides are only logged here, and enablement stays with the feature check.
         */
        override fun overrideEnabled(value: Boolean) {
            timber.log.Timber.d("Ignoring override to %s", value)
        }
    }

    class PreferenceFullStory(
        private val isEnabledPreference: dagger.Lazy<FullStoryEnabledPreference>,
        customerDataManager: dagger.Lazy<CustomerDataManager>
    ) : FullStory(customerDataManager) {

        override val privacyHandler: PrivacyApplier = FullStoryPrivacyHandler(true)

        override val isEnabled: Boolean
            get() = isEnabledPreference.get().get()

        override fun overrideEnabled(value: Boolean) {
            // The value is stored before it is applied, so the next start() reads the same value.
            isEnabledPreference.get().set(value)
            setEnabled(value)

            PrivacyOverlayManager.setEnabled(value)
        }

        /**
         * This runs at construction, so the overlay follows the stored flag before start() is ever
         * called.
         */
        init {
            PrivacyOverlayManager.setEnabled(isEnabled)
        }
    }
}
