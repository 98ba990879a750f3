/*
 * Carries one immutable spend-limits response: page info, messages, a map of error lists keyed by
 * string, a single generic error and a SpendLimitsDTO payload. Every field is final and set once
 * by the package-private constructor. The getters expose the fields under Moshi @Json key names,
 * and value equality, hashing and text output are all derived from those five fields.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.limit.SpendLimitsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_SpendLimitsResult extends SpendLimitsResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final SpendLimitsDTO result;

  /**
   * Assigns the arguments directly, without copying or validation, so whatever the caller passes,
   * including null, is what the getters return.
   */
  AutoValue_SpendLimitsResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      SpendLimitsDTO result) {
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

  /**
   * Serialized under the singular key error, which is kept apart from the errors map under the
   * plural key.
   */
  @Json(name = "error")
  @Override
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  @Json(name = "result")
  @Override
  public SpendLimitsDTO getResult() {
    return result;
  }

  @Override
  public String toString() {
    // Labels the output with the base type name SpendLimitsResult, and prints null fields as the
    // text null.
    return "SpendLimitsResult{"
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
    // Any SpendLimitsResult can match. The other side is read through getters, so equality depends
    // only on the five values and not on the concrete class.
    if (o instanceof SpendLimitsResult) {
      SpendLimitsResult that = (SpendLimitsResult) o;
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
    // Field order matters. Swapping, say, the page and errors steps would give a different hash
    // for the same values. A null field adds 0 at its XOR step, but the multiply still runs.
    int h = 1;
    h *= 1000003;
    h ^= (page == null) ? 0 : this.page.hashCode();
    h *= 1000003;
    h ^= (messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : this.errors.hashCode();
    h *= 1000003;
    h ^= (genericError == null) ? 0 : this.genericError.hashCode();
    h *= 1000003;
    h ^= (result == null) ? 0 : this.result.hashCode();
    return h;
  }

}
