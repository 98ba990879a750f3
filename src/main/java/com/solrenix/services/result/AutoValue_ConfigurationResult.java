/*
 * Immutable ConfigurationResult value that wraps a ConfigurationDTO payload along with a page
 * descriptor, a message list, a keyed error map and a single general error. The constructor
 * assigns the five final fields once, and the getters return them unchanged under their JSON key
 * names. equals, hashCode and toString are all derived from those fields.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ConfigurationDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_ConfigurationResult extends ConfigurationResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final ConfigurationDTO result;

  /**
   * References are stored as given, with no copy or check; every argument may be null.
   */
  AutoValue_ConfigurationResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      ConfigurationDTO result) {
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
    // Matching is by the ConfigurationResult type rather than this exact class, so equal values
    // held by another subclass also count as equal.
    if (o instanceof ConfigurationResult) {
      ConfigurationResult that = (ConfigurationResult) o;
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

  /**
   * Carries the single general error under the JSON key "error"; the keyed errors use "errors".
   */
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
    // For each field in turn, h is multiplied by 1000003 and XORed with the field's hash, or 0 for
    // null. For example, if only genericError is set, its hash enters at the fourth step and is
    // then multiplied once more by 1000003 at the fifth.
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
    return "ConfigurationResult{"
        + "page=" + page
        + ", messagesInternal=" + messagesInternal
        + ", errors=" + errors
        + ", genericError=" + genericError
        + ", result=" + result
        + "}";
  }

  /**
   * The payload's JSON key is "result".
   */
  @Json(name = "result")
  @Override
  public ConfigurationDTO getResult() {
    return result;
  }
}
