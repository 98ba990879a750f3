/*
 * Holds the five parts of one response: a page, a message list, a map from string keys to
 * error-item lists, one error item and an AdminAuthorizationDTO result. These are exposed through
 * the getters the parent type declares. All fields are final and set only in the constructor, so
 * equals, hashCode and toString always read the same references. Any field may be null, and each
 * of those three methods handles null field by field.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.AdminAuthorizationDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

/**
 * Package-private, so code outside this package only sees instances through the
 * AdminAuthorizeResult type.
 */
final class AutoValue_AdminAuthorizeResult extends AdminAuthorizeResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final AdminAuthorizationDTO result;

  /**
   * Keeps each argument exactly as passed, with no null check, so null parts stay null in every
   * method below.
   */
  AutoValue_AdminAuthorizeResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      AdminAuthorizationDTO result) {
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
    // Accepts any AdminAuthorizeResult, not only this class, and reads the other side through its
    // getters. Each pair of fields is compared with equals, and a null field matches only null.
    if (o instanceof AdminAuthorizeResult) {
      AdminAuthorizeResult that = (AdminAuthorizeResult) o;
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
   * The Json name page_info is the key for this value, not the getter's own name.
   */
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

  @Override
  @Json(name = "result")
  public AdminAuthorizationDTO getResult() {
    return result;
  }

  @Override
  public int hashCode() {
    // Starts at 1; for each field in equals order, multiplies by 1000003 and then XORs in the
    // field's hash, or 0 for null, so int overflow simply wraps. With every field null:
    // 1*1000003^0 = 1000003, then 1000003*1000003 wraps to -721379959.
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
    // Labels fields by their Java names, such as page rather than page_info, and concatenation
    // prints a null field as null.
    return "AdminAuthorizeResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError + ", "
        + "result=" + result
        + "}";
  }

}
