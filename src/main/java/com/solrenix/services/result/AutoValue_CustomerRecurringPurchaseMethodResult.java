/*
 * Holds one immutable response whose payload is a CustomerRecurringPurchaseMethodDTO, wrapped in
 * the same envelope of page info, messages, keyed errors and a general error. The package-private
 * constructor fixes all five fields, and the getters return them unchanged. Moshi reads the
 * getters' @Json names, so the JSON keys are page_info, messages, errors, error and result. equals
 * and hashCode both cover all five fields in declaration order, which keeps them consistent.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CustomerRecurringPurchaseMethodDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CustomerRecurringPurchaseMethodResult extends CustomerRecurringPurchaseMethodResult {

  private final PageDTO page;
  private final ImmutableList<MessageDTO> messagesInternal;
  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
  private final ErrorItemDTO genericError;
  private final CustomerRecurringPurchaseMethodDTO result;

  /**
   * Takes every value as given, so a response that carries only errors can pass null for result.
   */
  AutoValue_CustomerRecurringPurchaseMethodResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      CustomerRecurringPurchaseMethodDTO result) {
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
   * Serialized as "messages"; the Java name messagesInternal never reaches the JSON.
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

  @Json(name = "error")
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  /**
   * The payload sits under the "result" key and is null whenever the caller built the object
   * without one.
   */
  @Json(name = "result")
  @Override
  public CustomerRecurringPurchaseMethodDTO getResult() {
    return result;
  }

  @Override
  public String toString() {
    // Delegates to each field's own toString; any null field prints as the text "null".
    return "CustomerRecurringPurchaseMethodResult{"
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
    // Uses instanceof on the parent type, so another subclass holding equal values also counts as
    // equal; comparison stops at the first field that differs.
    if (o instanceof CustomerRecurringPurchaseMethodResult) {
      CustomerRecurringPurchaseMethodResult that = (CustomerRecurringPurchaseMethodResult) o;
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
    // Follows the same field order as equals: multiply by 1000003, then XOR in a field hash, five
    // times. A null field contributes 0, and the arithmetic wraps on overflow rather than failing.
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
