/*
 * Immutable CheckUpdateResult value pairing an UpdateInfo payload with a page descriptor, a
 * message list, a keyed error map and a single general error. The constructor sets the five final
 * fields once, and getters tagged with their JSON keys hand them back untouched. Value equality,
 * hashing and the printed form are derived from exactly these fields.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.UpdateInfo;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CheckUpdateResult extends CheckUpdateResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final UpdateInfo result;

  /**
   * No argument is validated or copied here; null is a legal value for every field and is handled
   * by equals, hashCode and toString.
   */
  AutoValue_CheckUpdateResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      UpdateInfo result) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.result = result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test admits any CheckUpdateResult, so a different subclass with equal getter
    // values compares equal; anything else, including null, falls through to false.
    if (o instanceof CheckUpdateResult) {
      CheckUpdateResult that = (CheckUpdateResult) o;
      return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
          && (this.messagesInternal == null
              ? that.getMessagesInternal() == null
              : this.messagesInternal.equals(that.getMessagesInternal()))
          && (this.errors == null ? that.getErrors() == null : this.errors.equals(that.getErrors()))
          && (this.genericError == null
              ? that.getGenericError() == null
              : this.genericError.equals(that.getGenericError()))
          && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()));
    }
    return false;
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

  @Json(name = "messages")
  @Override
  public ImmutableList<MessageDTO> getMessagesInternal() {
    return messagesInternal;
  }

  @Json(name = "page_info")
  @Override
  public PageDTO getPage() {
    return page;
  }

  @Override
  public int hashCode() {
    // Worked example: with only page set and a page hash of 5, h becomes 1000003 ^ 5 = 1000006
    // after the first field. The remaining four multiplications by 1000003, each followed by an
    // XOR with 0, come next and wrap on overflow.
    int h = 1;
    h *= 1000003;
    h ^= (page == null) ? 0 : page.hashCode();
    h *= 1000003;
    h ^= (messagesInternal == null) ? 0 : messagesInternal.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : errors.hashCode();
    h *= 1000003;
    h ^= (genericError == null) ? 0 : genericError.hashCode();
    h *= 1000003;
    h ^= (result == null) ? 0 : result.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields appear as the text null, because string concatenation renders a null reference
    // that way.
    return "CheckUpdateResult{"
        + "page=" + page
        + ", messagesInternal=" + messagesInternal
        + ", errors=" + errors
        + ", genericError=" + genericError
        + ", result=" + result
        + "}";
  }

  @Json(name = "result")
  @Override
  public UpdateInfo getResult() {
    return result;
  }
}
