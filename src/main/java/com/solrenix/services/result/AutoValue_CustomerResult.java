/*
 * Holds one immutable response whose payload is a CustomerDTO, together with page info, messages,
 * a map of error lists and one general error. The package-private constructor sets every field
 * once, and the getters read them back. The getters' @Json names give the JSON keys page_info,
 * messages, errors, error and result. equals and hashCode read the same five fields, so two
 * responses holding equal values behave as one key in hash-based collections.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CustomerResult extends CustomerResult {

  private final PageDTO page;
  private final ImmutableList<MessageDTO> messagesInternal;
  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
  private final ErrorItemDTO genericError;
  private final CustomerDTO result;

  /**
   * No null checks and no copying happen here; the object keeps the very references it receives.
   */
  AutoValue_CustomerResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      CustomerDTO result) {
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
   * Appears in JSON as "messages".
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
   * Written as "error", distinct from the plural "errors" map keyed by String.
   */
  @Json(name = "error")
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  @Json(name = "result")
  @Override
  public CustomerDTO getResult() {
    return result;
  }

  @Override
  public String toString() {
    // Prints the fields in declaration order, and a null field shows as "null".
    return "CustomerResult{"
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
    // Any CustomerResult qualifies, and the other side is read through its getters. Two nulls in
    // the same field are equal; null against a value is not.
    if (o instanceof CustomerResult) {
      CustomerResult that = (CustomerResult) o;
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
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash,
    // or 0 for null. For example, a page hash of 5 turns 1000003 into 1000006. Overflow wraps
    // around in int.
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
