/*
 * Immutable CommunicationPreferencesResult value carrying a CommunicationPreferencesDTO payload
 * together with a page descriptor, messages, a map of keyed error lists and one general error.
 * Construction is the only write; after that the getters expose each field as stored, annotated
 * with the JSON key it maps to. The same five fields, always in the same order, drive equals,
 * hashCode and toString.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CommunicationPreferencesDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CommunicationPreferencesResult extends CommunicationPreferencesResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  /**
   * Maps each String key to a list of error items, which allows several errors per key; the map
   * itself may be null.
   */
  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final CommunicationPreferencesDTO result;

  AutoValue_CommunicationPreferencesResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      CommunicationPreferencesDTO result) {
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
    if (o instanceof CommunicationPreferencesResult) {
      CommunicationPreferencesResult that = (CommunicationPreferencesResult) o;
      // Compares this object's fields against the other object's getter results, null-safely, in
      // the order page, messages, errors, general error, result, and returns false at the first
      // mismatch.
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

  @Json(name = "error")
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  /**
   * The JSON key is "messages", while the property is named messagesInternal.
   */
  @Json(name = "messages")
  @Override
  public ImmutableList<MessageDTO> getMessagesInternal() {
    return messagesInternal;
  }

  @Json(name = "page_info")
  @Override
  public PageDTO getPage() {
    return page;
  }

  @Override
  public int hashCode() {
    // Because each step multiplies and then XORs, the position of each field counts, so swapping
    // two field values generally changes the hash. Null fields contribute 0, and the arithmetic
    // wraps at 32 bits.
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
    return "CommunicationPreferencesResult{"
        + "page=" + page
        + ", messagesInternal=" + messagesInternal
        + ", errors=" + errors
        + ", genericError=" + genericError
        + ", result=" + result
        + "}";
  }

  @Json(name = "result")
  @Override
  public CommunicationPreferencesDTO getResult() {
    return result;
  }
}
