/*
 * Immutable value holding the decoded parts of a begin-transaction response: page info, messages,
 * a map of field errors, one general error, and a PayPalHereAsyncDepositResponseDTO result.
 * PayPalHereBeginTransactionResultJsonAdapter builds it in fromJson and reads it back through the
 * getters in toJson. equals and hashCode cover all five fields, so two results with equal contents
 * compare equal whatever created them.
 */
package com.solrenix.services.result.admin.paypalhere;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.paypalhere.PayPalHereAsyncDepositResponseDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_PayPalHereBeginTransactionResult extends PayPalHereBeginTransactionResult {

  /**
   * Each field may be null, because the constructor does no checks and the adapter passes null for
   * any key absent from the JSON.
   */
  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final PayPalHereAsyncDepositResponseDTO result;

  /**
   * Stores the five references exactly as given, with no copies and no validation, in the same
   * order as the JSON names the adapter reads.
   */
  AutoValue_PayPalHereBeginTransactionResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      PayPalHereAsyncDepositResponseDTO result) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.result = result;
  }

  @Json(
      name = "page_info"
  )
  @Override
  public PageDTO getPage() {
    return page;
  }

  @Json(
      name = "messages"
  )
  @Override
  public ImmutableList<MessageDTO> getMessagesInternal() {
    return messagesInternal;
  }

  @Json(
      name = "errors"
  )
  @Override
  public ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors() {
    return errors;
  }

  @Json(
      name = "error"
  )
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  @Json(
      name = "result"
  )
  @Override
  public PayPalHereAsyncDepositResponseDTO getResult() {
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, including nulls, which print as "null", under the abstract type's name.
    return "PayPalHereBeginTransactionResult{"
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
    // The check is against the abstract type, and the other side is read through its getters, so
    // any PayPalHereBeginTransactionResult with equal contents counts as equal.
    if (o instanceof PayPalHereBeginTransactionResult) {
      PayPalHereBeginTransactionResult that = (PayPalHereBeginTransactionResult) o;
      // A null field matches only a null on the other side; otherwise the field's own equals
      // decides.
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
    // Multiplies by 1000003 and then XORs in each field's hash, with null counting as 0, and int
    // overflow wraps. With all fields null the result is just 1000003 to the fifth power wrapped
    // to 32 bits. The field order here must stay fixed for hashes to be stable.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (page == null) ? 0 : this.page.hashCode();
    h$ *= 1000003;
    h$ ^= (messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (errors == null) ? 0 : this.errors.hashCode();
    h$ *= 1000003;
    h$ ^= (genericError == null) ? 0 : this.genericError.hashCode();
    h$ *= 1000003;
    h$ ^= (result == null) ? 0 : this.result.hashCode();
    return h$;
  }

}
