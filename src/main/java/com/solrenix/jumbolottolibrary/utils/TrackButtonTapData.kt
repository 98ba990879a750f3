package com.solrenix.jumbolottolibrary.utils

import java.util.HashMap

/**
 * Custom data map for analytics button tap data.
 */
internal class TrackButtonTapData(buttonName: String) : HashMap<String, String>() {
    init {
        // The button name goes under the TARGET_URL key as the map's only entry.
        put(AnalyticsUtil.Parameter.TARGET_URL.toString(), buttonName)
    }
}
