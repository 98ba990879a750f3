/*
 * Holds one immutable response with page info, messages, keyed error lists and a general error,
 * but with no result payload. The package-private constructor sets the four fields and the getters
 * expose them. The getters' @Json annotations map them to the keys page_info, messages, errors and
 * error. equals and hashCode cover the same four fields, so instances compare by value.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CustomerDetailsPostResult extends CustomerDetailsPostResult {

  private final PageDTO page;
  private final ImmutableList<MessageDTO> messagesInternal;
  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
  private final ErrorItemDTO genericError;

  /**
   * Assigns the arguments unchanged and without validation, so a caller may leave any property
   * null.
   */
  AutoValue_CustomerDetailsPostResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
  }

  @Json(name = "page_info")
  @Override
  public PageDTO getPage() {
    return page;
  }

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
   * The single general error, kept apart from the per-key lists returned by getErrors.
   */
  @Json(name = "error")
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  @Override
  public String toString() {
    // Only four entries appear, because this type has no result field.
    return "CustomerDetailsPostResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CustomerDetailsPostResult and compares through its getters; a null field equals
    // only a null field on the other side.
    if (o instanceof CustomerDetailsPostResult) {
      CustomerDetailsPostResult that = (CustomerDetailsPostResult) o;
      return ((this.page == null) ? (that.getPage() == null) : this.page.equals(that.getPage()))
          && ((this.messagesInternal == null) ? (that.getMessagesInternal() == null) : this.messagesInternal.equals(that.getMessagesInternal()))
          && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()))
          && ((this.genericError == null) ? (that.getGenericError() == null) : this.genericError.equals(that.getGenericError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs four multiply-and-XOR rounds with the constant 1000003. When every field is null, every
    // XOR adds 0, so the hash is 1000003 multiplied in four times, wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (page == null) ? 0 : page.hashCode();
    h$ *= 1000003;
    h$ ^= (messagesInternal == null) ? 0 : messagesInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (errors == null) ? 0 : errors.hashCode();
    h$ *= 1000003;
    h$ ^= (genericError == null) ? 0 : genericError.hashCode();
    return h$;
  }

}
