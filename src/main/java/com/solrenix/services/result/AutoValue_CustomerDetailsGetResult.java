/*
 * Holds one immutable customer-details response made of page info, a message list, a map of error
 * lists, one general error and a CustomerDetailsDTO payload. The package-private constructor fills
 * all five fields once, and the getters only read them back. The @Json names on the getters set
 * the Moshi JSON keys. equals and hashCode walk the same five fields in the same order, so equal
 * instances always hash alike.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CustomerDetailsDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CustomerDetailsGetResult extends CustomerDetailsGetResult {

  private final PageDTO page;
  private final ImmutableList<MessageDTO> messagesInternal;
  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
  private final ErrorItemDTO genericError;
  private final CustomerDetailsDTO result;

  /**
   * Stores each reference exactly as passed, with no null check, so every property may be null and
   * its getter then returns null.
   */
  AutoValue_CustomerDetailsGetResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      CustomerDetailsDTO result) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.result = result;
  }

  @Json(name = "page_info")
  @Override
  public PageDTO getPage() {
    return page;
  }

  /**
   * Serialized under the key "messages", not under the Java property name.
   */
  @Json(name = "messages")
  @Override
  public ImmutableList<MessageDTO> getMessagesInternal() {
    return messagesInternal;
  }

  @Json(name = "errors")
  @Override
  public ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors() {
    return errors;
  }

  /**
   * The singular "error" key holds one general error, separate from the keyed "errors" map.
   */
  @Json(name = "error")
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  @Json(name = "result")
  @Override
  public CustomerDetailsDTO getResult() {
    return result;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as "null" instead of throwing.
    return "CustomerDetailsGetResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError + ", "
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CustomerDetailsGetResult, not only this class, and reads the other object
    // through its getters; a null argument fails instanceof and returns false.
    if (o instanceof CustomerDetailsGetResult) {
      CustomerDetailsGetResult that = (CustomerDetailsGetResult) o;
      return ((this.page == null) ? (that.getPage() == null) : this.page.equals(that.getPage()))
          && ((this.messagesInternal == null) ? (that.getMessagesInternal() == null) : this.messagesInternal.equals(that.getMessagesInternal()))
          && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()))
          && ((this.genericError == null) ? (that.getGenericError() == null) : this.genericError.equals(that.getGenericError()))
          && ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each round multiplies by 1000003 and then XORs in one field's hash, with null counting as 0.
    // For example, h$ is 1000003 after the first multiply, and a page hash of 5 turns it into
    // 1000006; int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (page == null) ? 0 : page.hashCode();
    h$ *= 1000003;
    h$ ^= (messagesInternal == null) ? 0 : messagesInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (errors == null) ? 0 : errors.hashCode();
    h$ *= 1000003;
    h$ ^= (genericError == null) ? 0 : genericError.hashCode();
    h$ *= 1000003;
    h$ ^= (result == null) ? 0 : result.hashCode();
    return h$;
  }

}
