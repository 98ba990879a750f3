/*
 * Holds one response for a list of draws: page info, messages, a map from string keys to lists of
 * errors, one generic error, and the draw list. Each value is set once by the constructor into a
 * final field and returned unchanged by its getter. The @Json name on each getter links the value
 * to its JSON key, for example "page_info" for the page and "result" for the draw list. toString,
 * equals and hashCode all read the same five fields in the same order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_DrawListResult extends DrawListResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final ImmutableList<DrawDTO> resultUnfiltered;

  /**
   * Stores each argument by reference with no null check, so any of the five fields may be null;
   * equals and hashCode below allow for null in every field.
   */
  AutoValue_DrawListResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError, ImmutableList<DrawDTO> resultUnfiltered) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.resultUnfiltered = resultUnfiltered;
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
   * The draw list uses the JSON key "result", but toString labels it resultUnfiltered.
   */
  @Override
  @Json(name = "result")
  public ImmutableList<DrawDTO> getResultUnfiltered() {
    return resultUnfiltered;
  }

  @Override
  public String toString() {
    return "DrawListResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError + ", "
        + "resultUnfiltered=" + resultUnfiltered
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DrawListResult, not only this class, and reads the other object through its
    // getters; two fields that are both null count as equal.
    if (o instanceof DrawListResult) {
      DrawListResult that = (DrawListResult) o;
      return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
           && (this.messagesInternal == null ? that.getMessagesInternal() == null : this.messagesInternal.equals(that.getMessagesInternal()))
           && (this.errors == null ? that.getErrors() == null : this.errors.equals(that.getErrors()))
           && (this.genericError == null ? that.getGenericError() == null : this.genericError.equals(that.getGenericError()))
           && (this.resultUnfiltered == null ? that.getResultUnfiltered() == null : this.resultUnfiltered.equals(that.getResultUnfiltered()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in order multiplies by 1000003 and XORs in that field's
    // hash, using 0 for null; int overflow wraps. Example: after the first multiply h$ is 1000003,
    // and a page hash of 3 makes it 1000003 ^ 3 = 1000000.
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
    h$ ^= (resultUnfiltered == null) ? 0 : resultUnfiltered.hashCode();
    return h$;
  }

}
