/*
 * Parameter map holding the video id under VIDEO_ID, built only within this module.
 */
package com.solrenix.jumbolottolibrary.utils

class YoutubePlayData internal constructor(videoId: String) : HashMap<String, String?>() {
    init {
        put(AnalyticsUtil.Parameter.VIDEO_ID.toString(), videoId)
    }
}
