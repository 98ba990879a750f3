/*
 * Immutable CheckPlayMigrateResult value whose payload is an AvailablePlayMigrationsDTO, held
 * alongside a page descriptor, messages, a keyed error map and one general error. All five fields
 * are final and set only in the constructor; the getters return them as stored, each marked with
 * the JSON key it maps to. equals, hashCode and toString walk the same five fields in one fixed
 * order, which keeps equality and hashing consistent.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.AvailablePlayMigrationsDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CheckPlayMigrateResult extends CheckPlayMigrateResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  /**
   * Each String key points to a list of error items, so one key can hold several errors; the
   * separate single error is kept in genericError.
   */
  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final AvailablePlayMigrationsDTO result;

  AutoValue_CheckPlayMigrateResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      AvailablePlayMigrationsDTO result) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.result = result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckPlayMigrateResult) {
      CheckPlayMigrateResult that = (CheckPlayMigrateResult) o;
      // Each pair is compared null-safely, with two nulls counting as a match. The && chain stops
      // at the first field that differs, so the later getters on the other object are not called.
      return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
          && (this.messagesInternal == null
              ? that.getMessagesInternal() == null
              : this.messagesInternal.equals(that.getMessagesInternal()))
          && (this.errors == null ? that.getErrors() == null : this.errors.equals(that.getErrors()))
          && (this.genericError == null
              ? that.getGenericError() == null
              : this.genericError.equals(that.getGenericError()))
          && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()));
    }
    return false;
  }

  @Json(name = "errors")
  @Override
  public ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors() {
    return errors;
  }

  /**
   * Tagged with the key "error", singular, unlike the "errors" key on the map above.
   */
  @Json(name = "error")
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  @Json(name = "messages")
  @Override
  public ImmutableList<MessageDTO> getMessagesInternal() {
    return messagesInternal;
  }

  /**
   * The JSON key is "page_info" rather than the property name page.
   */
  @Json(name = "page_info")
  @Override
  public PageDTO getPage() {
    return page;
  }

  @Override
  public int hashCode() {
    // Every field feeds the hash, with null as 0, so two instances of this class that are equal
    // produce the same value.
    int h = 1;
    h *= 1000003;
    h ^= (page == null) ? 0 : page.hashCode();
    h *= 1000003;
    h ^= (messagesInternal == null) ? 0 : messagesInternal.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : errors.hashCode();
    h *= 1000003;
    h ^= (genericError == null) ? 0 : genericError.hashCode();
    h *= 1000003;
    h ^= (result == null) ? 0 : result.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CheckPlayMigrateResult{"
        + "page=" + page
        + ", messagesInternal=" + messagesInternal
        + ", errors=" + errors
        + ", genericError=" + genericError
        + ", result=" + result
        + "}";
  }

  @Json(name = "result")
  @Override
  public AvailablePlayMigrationsDTO getResult() {
    return result;
  }
}
