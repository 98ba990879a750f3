/*
 * Converts DeviceClass to and from lowercase wire keys, where parse ignores case and turns null or
 * any unmatched text into Unknown, and render gives back the lowercase key.
 */
package com.solrenix.services.dto.event

import java.util.Locale

/** Maps wire strings to [DeviceClass]; null or unrecognised input yields Unknown. */
object DeviceClassMapper {
    private val defaultModelValue = DeviceClass.Unknown

    private const val phoneKey = "phone"
    private const val tabletKey = "tablet"
    private const val unknownKey = "unknown"

    @JvmStatic
    fun parse(raw: String?): DeviceClass = when (raw?.lowercase(Locale.US)) {
        phoneKey -> DeviceClass.Phone
        tabletKey -> DeviceClass.Tablet
        unknownKey -> DeviceClass.Unknown
        null -> defaultModelValue
        else -> defaultModelValue
    }

    @JvmStatic
    fun render(model: DeviceClass?): String? = when (model) {
        DeviceClass.Phone -> phoneKey
        DeviceClass.Tablet -> tabletKey
        DeviceClass.Unknown -> unknownKey
        null -> null
    }
}
