package com.solrenix.services.dto.productoffer.raffle

import app.json.annotation.JsonAdapterConfig

/**
 * Possible values for [VideoContentDTO.videoProvider].
 */
@JsonAdapterConfig
public enum class VideoProvider {
  YouTube,

  Unknown;

  /**
   * VideoContentDTO.videoProvider calls fromString on every access.
   */
  companion object {
    /**
     * Parses a raw provider name into a [VideoProvider].
     */
    fun fromString(
      id: String?
    ): VideoProvider = parseVideoProvider(id)
  }
}
