/*
 * Holds one response whose result is a list of CustomerSearchResultDTO, alongside a page,
 * messages, a string-keyed map of error-item lists and one error item. The constructor sets the
 * five final fields once, and the getters of CustomerSearchResult return them. equals, hashCode
 * and toString walk the same five fields in one order, accepting null in any of them, so a null
 * result list and an empty one are treated as different values.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.CustomerSearchResultDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

/**
 * Only code in this package can name this class; others work with CustomerSearchResult.
 */
final class AutoValue_CustomerSearchResult extends CustomerSearchResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final ImmutableList<CustomerSearchResultDTO> result;

  /**
   * Takes the result list reference as passed, without copying or null checks.
   */
  AutoValue_CustomerSearchResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      ImmutableList<CustomerSearchResultDTO> result) {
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
    // Equal to any CustomerSearchResult whose getters return matching values. The result lists are
    // compared with the list's own equals, and a null list matches only null, never an empty list.
    if (o instanceof CustomerSearchResult) {
      CustomerSearchResult that = (CustomerSearchResult) o;
      return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
          && (this.messagesInternal == null ? that.getMessagesInternal() == null
              : this.messagesInternal.equals(that.getMessagesInternal()))
          && (this.errors == null ? that.getErrors() == null
              : this.errors.equals(that.getErrors()))
          && (this.genericError == null ? that.getGenericError() == null
              : this.genericError.equals(that.getGenericError()))
          && (this.result == null ? that.getResult() == null
              : this.result.equals(that.getResult()));
    }
    return false;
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
   * Json key result holds the whole list, not a single entry.
   */
  @Override
  @Json(name = "result")
  public ImmutableList<CustomerSearchResultDTO> getResult() {
    return result;
  }

  @Override
  public int hashCode() {
    // From seed 1, each field multiplies by 1000003 and XORs its hash, or 0 for null, in equals
    // order. The result list therefore contributes its own hashCode. With the first two fields
    // null the value goes 1000003, then wraps to -721379959.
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

  @Override
  public String toString() {
    // Prints the result list through its toString, after the other four fields under their Java
    // names, with null shown as null.
    return "CustomerSearchResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError + ", "
        + "result=" + result
        + "}";
  }

}
