/*
 * Wraps the response that returns an EwayClientTokenDTO, along with page info, messages, per-key
 * error lists and a generic error. Values are stored once through the constructor into final
 * fields and read back through getters marked with their JSON keys. toString, equals and hashCode
 * each cover the five fields in this order: page, messages, errors, generic error, result.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.funds.EwayClientTokenDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_EwayClientTokenResult extends EwayClientTokenResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final EwayClientTokenDTO result;

  /**
   * Takes the shared response parts and then the token DTO, and keeps the references exactly as
   * passed, with no checks or copies.
   */
  AutoValue_EwayClientTokenResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError, EwayClientTokenDTO result) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.result = result;
  }

  @Override
  @Json(name = "page_info")
  public PageDTO getPage() {
    return page;
  }

  @Override
  @Json(name = "messages")
  public ImmutableList<MessageDTO> getMessagesInternal() {
    return messagesInternal;
  }

  @Override
  @Json(name = "errors")
  public ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors() {
    return errors;
  }

  @Override
  @Json(name = "error")
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  /**
   * The EwayClientTokenDTO sits under the JSON key "result". It may be null, which the comparisons
   * below allow.
   */
  @Override
  @Json(name = "result")
  public EwayClientTokenDTO getResult() {
    return result;
  }

  /**
   * Prints the whole token DTO through its own toString, so whatever that method includes appears
   * in any string built from this result.
   */
  @Override
  public String toString() {
    return "EwayClientTokenResult{"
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
    // Compares against any EwayClientTokenResult through its getters; a null field on this side
    // matches only a null on the other side.
    if (o instanceof EwayClientTokenResult) {
      EwayClientTokenResult that = (EwayClientTokenResult) o;
      return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
           && (this.messagesInternal == null ? that.getMessagesInternal() == null : this.messagesInternal.equals(that.getMessagesInternal()))
           && (this.errors == null ? that.getErrors() == null : this.errors.equals(that.getErrors()))
           && (this.genericError == null ? that.getGenericError() == null : this.genericError.equals(that.getGenericError()))
           && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the five fields as h$ = (h$ * 1000003) ^ fieldHash, starting from 1, with null fields
    // adding 0. Because equals uses the same fields, equal objects give equal hashes.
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
