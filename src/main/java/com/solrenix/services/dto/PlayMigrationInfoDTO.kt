package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * DTO representing info required to display migration correctly
 */
@JsonClass(generateAdapter = true)
data class PlayMigrationInfoDTO(
        /**
         * Google Play package of the app to migrate to
         */
        @Json(name = "play_store_package")
        val playStorePackage: String?,
        /**
         * Message title text displayed to the app user
         */
        @Json(name = "title_text")
        val titleText: String?,
        /**
         * Message body text displayed to the app user
         */
        @Json(name = "body_text")
        val bodyText: String?

) : Serializable
