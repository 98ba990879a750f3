/*
 * Carries one response made of a page, messages, a string-keyed map of error-item lists, one error
 * item and an AdminCustomerDTO result. It returns each part from the matching getter of
 * AdminCustomerResult. Everything is fixed at construction in final fields, and equals, hashCode
 * and toString all walk the five fields in the same order, treating null as a legal value for
 * each.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.AdminCustomerDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

/**
 * Reachable by name only within this package, so callers elsewhere use the AdminCustomerResult
 * type.
 */
final class AutoValue_AdminCustomerResult extends AdminCustomerResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final AdminCustomerDTO result;

  /**
   * Assigns the five arguments directly, accepting null for any of them.
   */
  AutoValue_AdminCustomerResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      AdminCustomerDTO result) {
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
    // Equality holds against any AdminCustomerResult whose five getters give matching values. A
    // null field here requires null there; otherwise equals decides.
    if (o instanceof AdminCustomerResult) {
      AdminCustomerResult that = (AdminCustomerResult) o;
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

  /**
   * page_info is the Json key name for this value, while the field itself is called page.
   */
  @Override
  @Json(name = "page_info")
  public PageDTO getPage() {
    return page;
  }

  /**
   * Published under the Json key messages, although the getter is named getMessagesInternal.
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
  @Json(name = "result")
  public AdminCustomerDTO getResult() {
    return result;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in equals order: multiply by 1000003, then XOR the field's hash, with null
    // counting as 0. Objects equal under equals therefore get equal results. With page null the
    // first step gives 1*1000003^0 = 1000003, and later products wrap around in int arithmetic.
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
    // Prints field names as declared here, not the Json key names, and shows null for absent
    // parts.
    return "AdminCustomerResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError + ", "
        + "result=" + result
        + "}";
  }

}
