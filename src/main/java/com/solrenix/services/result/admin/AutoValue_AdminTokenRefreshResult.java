/*
 * Wraps one response whose result is a TokenDTO, together with a page, messages, a string-keyed
 * map of error-item lists and one general error item. Values come in once through the constructor,
 * are kept in final fields and are read back through the getters of AdminTokenRefreshResult.
 * equals compares against the parent type through those getters, and hashCode mixes the same five
 * fields in the same order, so the two stay consistent; null is allowed in every field.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TokenDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

/**
 * Visible only inside this package; other code holds it as an AdminTokenRefreshResult.
 */
final class AutoValue_AdminTokenRefreshResult extends AdminTokenRefreshResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final TokenDTO result;

  /**
   * Stores references as given, with no validation, so a null argument yields a null getter
   * result.
   */
  AutoValue_AdminTokenRefreshResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      TokenDTO result) {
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
    // The check is against the parent type, so another AdminTokenRefreshResult with equal getter
    // values also counts as equal. Null fields compare equal only to null.
    if (o instanceof AdminTokenRefreshResult) {
      AdminTokenRefreshResult that = (AdminTokenRefreshResult) o;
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

  /**
   * Json key error, a single item, distinct from the errors map above.
   */
  @Override
  @Json(name = "error")
  public ErrorItemDTO getGenericError() {
    return genericError;
  }

  @Override
  @Json(name = "result")
  public TokenDTO getResult() {
    return result;
  }

  @Override
  public int hashCode() {
    // Seed 1; per field, multiply by 1000003 and XOR the field hash, with 0 for null. The order
    // matches equals. Example with all fields null: after the first field 1000003, after the
    // second 1000003*1000003, which overflows to -721379959.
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
    // Lists field names as declared, not the Json keys, and nulls print as null.
    return "AdminTokenRefreshResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError + ", "
        + "result=" + result
        + "}";
  }

}
