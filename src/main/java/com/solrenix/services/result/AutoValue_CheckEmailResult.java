/*
 * Immutable CheckEmailResult value holding five fields: a page descriptor, a message list, a map
 * of keyed error lists, a single general error and a CheckEmailDTO payload. The constructor sets
 * all five final fields once, and each getter returns its field unchanged under an @Json name that
 * gives its JSON key. Equality, hashing and the text form all read the same five fields, so
 * instances holding equal values act as one value.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CheckEmailDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CheckEmailResult extends CheckEmailResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final CheckEmailDTO result;

  /**
   * Keeps the references exactly as passed, with no null checks or copies; any argument may be
   * null, and the methods below allow for that.
   */
  AutoValue_CheckEmailResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      CheckEmailDTO result) {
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
    // Any CheckEmailResult is accepted, not only this class, and the other side is read through
    // its getters, so another subclass holding equal values compares equal.
    if (o instanceof CheckEmailResult) {
      CheckEmailResult that = (CheckEmailResult) o;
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
    // Starts at 1. Before each field the running value is multiplied by 1000003 and then XORed
    // with that field's hash, with null counting as 0 and int overflow wrapping. With all five
    // fields null, the result is 1000003 to the fifth power, wrapped to 32 bits.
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
    return "CheckEmailResult{"
        + "page=" + page
        + ", messagesInternal=" + messagesInternal
        + ", errors=" + errors
        + ", genericError=" + genericError
        + ", result=" + result
        + "}";
  }

  @Json(name = "result")
  @Override
  public CheckEmailDTO getResult() {
    return result;
  }
}
