package com.solrenix.util.analytics.privacy

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/*
 * Entry points from which clients can register or clear any private [View]s or [View] hierarchies
 */

/** The currently active [PrivacyApplier] */
internal var activeHandler: PrivacyApplier = NoOpPrivacyHandler

/**
 * Specifies that this [TextInputLayout]'s [editText][TextInputLayout.editText] should be explicitly excluded
 * from all recordings
 */
fun TextInputLayout.excludeEditTextFromRecordings() {
    (editText ?: this).excludeFromRecordings()
}

/** Specifies that this [View] should be explicitly excluded from all recordings */
fun View.excludeFromRecordings() = activeHandler.applyPrivacy(this, PrivacyMode.EXCLUDE)

/** Specifies that this [View] should be masked from any recordings */
fun View.maskFromRecordings() = activeHandler.applyPrivacy(this, PrivacyMode.MASK)

/** Specifies that this [View] should be specifically unmasked from any recordings (given that some
 * parent has otherwise been masked) */
fun View.unmaskFromRecordings() = activeHandler.applyPrivacy(this, PrivacyMode.UNMASK)

/** Used to reset any existing privacy configuration */
fun View.resetPrivacySettings() = activeHandler.resetPrivacy(this)

/**
 * Entry points above for callers that name them through the recorder, from Java or Kotlin.
 */
object PrivacyRecorder {
    @JvmStatic
    fun setHandler(value: PrivacyApplier) {
        activeHandler = value
    }

    @JvmStatic
    fun excludeEditTextFromRecordings(view: TextInputLayout) = view.excludeEditTextFromRecordings()

    @JvmStatic
    fun excludeFromRecordings(view: View) = view.excludeFromRecordings()

    @JvmStatic
    fun maskFromRecordings(view: View) = view.maskFromRecordings()

    @JvmStatic
    fun unmaskFromRecordings(view: View) = view.unmaskFromRecordings()

    @JvmStatic
    fun resetPrivacySettings(view: View) = view.resetPrivacySettings()

    /**
     * Masks the text of [view] from recordings.
     */
    @JvmStatic
    fun maskText(view: View) = view.maskFromRecordings()

    /**
     * Masks the edit text of [input] (or the layout itself without one) from recordings.
     */
    @JvmStatic
    fun maskInput(input: TextInputLayout) = (input.editText ?: input).maskFromRecordings()

    /**
     * Excludes [view], which shows sensitive data, from recordings.
     */
    @JvmStatic
    fun markSensitive(view: View) = view.excludeFromRecordings()
}
