/*
 * Immutable value holding one auto-removed cart item: a required id plus optional timestamp,
 * reason key and reason. The constructor rejects a null id, so equals and hashCode call id
 * directly while guarding the other three fields against null. Equality accepts any
 * AutoRemovedCartItemDTO whose getters return matching values.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.util.moshi.SanitizedStringAdapterFactory;
import com.squareup.moshi.Json;

import java.util.Date;
import java.util.Objects;

final class AutoValue_AutoRemovedCartItemDTO extends AutoRemovedCartItemDTO {
  private final String id;

  private final Date timestamp;

  private final String reasonKey;

  private final String reason;

  AutoValue_AutoRemovedCartItemDTO(String id, Date timestamp, String reasonKey, String reason) {
    // Fails fast with a NullPointerException carrying Null id. This is the path fromJson in the
    // adapter takes when the JSON has no id key.
    Objects.requireNonNull(id, "Null id");
    this.id = id;
    this.timestamp = timestamp;
    this.reasonKey = reasonKey;
    this.reason = reason;
  }

  @Override
  @Json(name = "id")
  public String getId() {
    return id;
  }

  @Override
  @Json(name = "timestamp")
  public Date getTimestamp() {
    return timestamp;
  }

  @Override
  @Json(name = "reason_key")
  public String getReasonKey() {
    return reasonKey;
  }

  /**
   * A more specific reason for the removal
   */
  @Override
  @Json(name = "reason")
  @SanitizedStringAdapterFactory.Sanitized
  public String getReason() {
    return reason;
  }

  @Override
  public String toString() {
    return "AutoRemovedCartItemDTO{id=" + id + ", timestamp=" + timestamp + ", reasonKey=" + reasonKey + ", reason=" + reason + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoRemovedCartItemDTO) {
      AutoRemovedCartItemDTO that = (AutoRemovedCartItemDTO) o;
      return (this.id.equals(that.getId()))
           && (this.timestamp == null ? that.getTimestamp() == null : this.timestamp.equals(that.getTimestamp()))
           && (this.reasonKey == null ? that.getReasonKey() == null : this.reasonKey.equals(that.getReasonKey()))
           && (this.reason == null ? that.getReason() == null : this.reason.equals(that.getReason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each step multiplies by 1000003, then XORs in the next field's hash, with null counting as
    // 0. Worked example: with only id set, h = ((((1000003 ^ idHash) * 1000003) * 1000003) *
    // 1000003) in wrapping int arithmetic.
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (timestamp == null) ? 0 : this.timestamp.hashCode();
    h$ *= 1000003;
    h$ ^= (reasonKey == null) ? 0 : this.reasonKey.hashCode();
    h$ *= 1000003;
    h$ ^= (reason == null) ? 0 : this.reason.hashCode();
    return h$;
  }
}
