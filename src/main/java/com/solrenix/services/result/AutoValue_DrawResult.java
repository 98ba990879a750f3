/*
 * Holds the response for one draw: page info, messages, errors grouped by string key, one generic
 * error, and the DrawDTO itself. Each value is kept in a final field set once by the constructor
 * and returned unchanged by its getter, whose @Json name gives the matching JSON key. toString,
 * equals and hashCode all go through these five fields in the same order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_DrawResult extends DrawResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final DrawDTO result;

  /**
   * No argument is checked, so a response without a draw just holds a null result; the null-aware
   * comparisons below allow this.
   */
  AutoValue_DrawResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError, DrawDTO result) {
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

  /**
   * The single ErrorItemDTO under "error" is separate from the map under "errors", which groups
   * lists of ErrorItemDTO by a string key.
   */
  @Override
  @Json(name = "error")
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  @Override
  @Json(name = "result")
  public DrawDTO getResult() {
    return result;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as "null", so a response without a draw ends with
    // "result=null}".
    return "DrawResult{"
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
    // Equality covers the whole DrawResult type through its getters, so the other object does not
    // have to be this class.
    if (o instanceof DrawResult) {
      DrawResult that = (DrawResult) o;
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
    // Each step multiplies the running value by 1000003 before XORing in the next field's hash (0
    // for null). Java int multiplication wraps on overflow in a defined way, so the result is
    // always the same for the same field values.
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
