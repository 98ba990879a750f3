/*
 * Immutable channel entry with a required name and key and an optional default marker, mapped by
 * Moshi to channel_name, channel_key and is_default. Equality and hashing cover all three fields
 * and handle a null marker.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_ChannelDTO extends ChannelDTO {

  private final String channelName;

  private final String channelKey;

  /**
   * Boxed Boolean, so the marker has three states: true, false, or null when absent. It is the
   * only field the constructor lets be null.
   */
  private final Boolean shouldUseAsDefaultInternal;

  AutoValue_ChannelDTO(
      String channelName,
      String channelKey,
      Boolean shouldUseAsDefaultInternal) {
    if (channelName == null) {
      throw new NullPointerException("Null channelName");
    }
    this.channelName = channelName;
    if (channelKey == null) {
      throw new NullPointerException("Null channelKey");
    }
    this.channelKey = channelKey;
    this.shouldUseAsDefaultInternal = shouldUseAsDefaultInternal;
  }

  @Override
  @Json(name = "channel_name")
  public String getChannelName() {
    return channelName;
  }

  @Override
  @Json(name = "channel_key")
  public String getChannelKey() {
    return channelKey;
  }

  /**
   * The JSON key is_default maps to this getter despite its different Java name.
   */
  @Override
  @Json(name = "is_default")
  public Boolean getShouldUseAsDefaultInternal() {
    return shouldUseAsDefaultInternal;
  }

  @Override
  public String toString() {
    return "ChannelDTO{"
        + "channelName=" + channelName + ", "
        + "channelKey=" + channelKey + ", "
        + "shouldUseAsDefaultInternal=" + shouldUseAsDefaultInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChannelDTO) {
      ChannelDTO that = (ChannelDTO) o;
      // A null marker never equals a false marker, because Boolean.equals is used only when this
      // side is non-null.
      return (this.channelName.equals(that.getChannelName()))
           && (this.channelKey.equals(that.getChannelKey()))
           && (this.shouldUseAsDefaultInternal == null ? that.getShouldUseAsDefaultInternal() == null : this.shouldUseAsDefaultInternal.equals(that.getShouldUseAsDefaultInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.channelName.hashCode();
    h *= 1000003;
    h ^= this.channelKey.hashCode();
    h *= 1000003;
    // A null marker contributes 0, while true and false contribute 1231 and 1237.
    h ^= (shouldUseAsDefaultInternal == null) ? 0 : this.shouldUseAsDefaultInternal.hashCode();
    return h;
  }

}
