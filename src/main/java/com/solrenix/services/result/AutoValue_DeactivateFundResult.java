/*
 * Holds one immutable response to a deactivate call whose payload is a nullable Boolean, wrapped
 * in page info, messages, keyed errors and a general error. The package-private constructor fixes
 * the five fields, and the getters return them. The getters' @Json names give the Moshi keys
 * page_info, messages, errors, error and result. equals and hashCode agree because both use the
 * same fields in the same order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_DeactivateFundResult extends DeactivateFundResult {

  private final PageDTO page;
  private final ImmutableList<MessageDTO> messagesInternal;
  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
  private final ErrorItemDTO genericError;
  /**
   * A boxed Boolean, so it can be true, false or null, and null is kept as a state of its own.
   */
  private final Boolean result;

  /**
   * Stores each argument unchanged; nothing here rejects null, including for result.
   */
  AutoValue_DeactivateFundResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      Boolean result) {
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

  @Json(name = "error")
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  /**
   * Returns the boxed value; unboxing it directly would throw NullPointerException when it is
   * null.
   */
  @Json(name = "result")
  @Override
  public Boolean getResult() {
    return result;
  }

  @Override
  public String toString() {
    return "DeactivateFundResult{"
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
    // Compares against any DeactivateFundResult through its getters, so true matches only true and
    // null matches only null.
    if (o instanceof DeactivateFundResult) {
      DeactivateFundResult that = (DeactivateFundResult) o;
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
    // Multiplies by 1000003 and XORs in each field hash in turn. Boolean.hashCode gives 1231 for
    // true and 1237 for false, so those two outcomes hash differently, while a null result adds 0.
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
