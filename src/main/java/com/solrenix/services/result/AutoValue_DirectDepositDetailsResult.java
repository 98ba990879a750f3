/*
 * Holds one immutable response carrying a DirectDepositDetailsDTO payload, alongside page info,
 * messages, keyed error lists and a general error. The package-private constructor sets the five
 * fields, and the getters only return them. Moshi takes the JSON keys page_info, messages, errors,
 * error and result from the getters' @Json names. equals and hashCode both walk the five fields in
 * declaration order, so equal instances produce the same hash.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.DirectDepositDetailsDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_DirectDepositDetailsResult extends DirectDepositDetailsResult {

  private final PageDTO page;
  private final ImmutableList<MessageDTO> messagesInternal;
  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
  private final ErrorItemDTO genericError;
  private final DirectDepositDetailsDTO result;

  /**
   * Keeps each reference as passed, without validation, so an error-only response can pass null
   * for result.
   */
  AutoValue_DirectDepositDetailsResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      DirectDepositDetailsDTO result) {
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
   * The list is written under "messages" rather than messagesInternal.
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
   * One general error under "error", separate from the per-key lists in the "errors" map.
   */
  @Json(name = "error")
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  @Json(name = "result")
  @Override
  public DirectDepositDetailsDTO getResult() {
    return result;
  }

  @Override
  public String toString() {
    // A null field renders as "null" through string concatenation.
    return "DirectDepositDetailsResult{"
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
    // Matches any DirectDepositDetailsResult, reads its getters and compares field by field
    // null-safely; the && chain stops at the first mismatch.
    if (o instanceof DirectDepositDetailsResult) {
      DirectDepositDetailsResult that = (DirectDepositDetailsResult) o;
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
    // Five rounds of multiplying by 1000003 and then XORing in a field hash, with null as 0. For
    // example, 1000003 XOR a page hash of 5 is 1000006, and overflowing products wrap without
    // error.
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
