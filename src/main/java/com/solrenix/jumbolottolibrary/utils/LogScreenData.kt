package com.solrenix.jumbolottolibrary.utils

import java.util.HashMap

/**
 * Custom data map for analytics screen data.
 */
internal class LogScreenData(screenName: String) : HashMap<String, String>() {
    /**
     * The map always starts with the screen name under SCREEN_NAME, set once at construction.
     */
    init {
        put(AnalyticsUtil.Parameter.SCREEN_NAME.toString(), screenName)
    }
}
