/*
 * Holds a response with no payload: only page info, messages, a string-keyed map of error lists,
 * and one generic error. The constructor fills four final fields once, and the getters return
 * them, tagged with their JSON keys through Moshi's @Json. toString, equals and hashCode use the
 * same four fields.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_EmptyResult extends EmptyResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  /**
   * Any argument may be null; nothing here replaces a null with an empty list or map.
   */
  AutoValue_EmptyResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
  }

  @Override
  @Json(name = "page_info")
  public PageDTO getPage() {
    return page;
  }

  /**
   * The JSON key is "messages", while the Java property keeps the name messagesInternal.
   */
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

  @Override
  public String toString() {
    return "EmptyResult{"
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
    // Two EmptyResult values are equal when all four fields match pair by pair, with null equal
    // only to null.
    if (o instanceof EmptyResult) {
      EmptyResult that = (EmptyResult) o;
      return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
           && (this.messagesInternal == null ? that.getMessagesInternal() == null : this.messagesInternal.equals(that.getMessagesInternal()))
           && (this.errors == null ? that.getErrors() == null : this.errors.equals(that.getErrors()))
           && (this.genericError == null ? that.getGenericError() == null : this.genericError.equals(that.getGenericError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With four fields, the multiply-then-XOR step runs four times. Example: h$ becomes 1000003
    // after the first multiply, and a page whose hash is 3 turns it into 1000003 ^ 3 = 1000000
    // before the next multiply.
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
