/*
 * Holds one admin lookup result as five immutable fields: a page, messages, field errors, a
 * general error and an AdminUserDTO. The constructor sets the fields once, and each getter returns
 * its field as stored, under the JSON key named in its @Json annotation. equals and hashCode both
 * read the same five fields in the same order, so two equal objects get the same hash.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.AdminUserDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_GetAdminResult extends GetAdminResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final AdminUserDTO result;

  /**
   * Arguments are stored as passed, with no null checks, so any of the five fields may be null;
   * GetAdminResultJsonAdapter.fromJson passes null for every key missing from the JSON.
   */
  AutoValue_GetAdminResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      AdminUserDTO result) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.result = result;
  }

  @Json(name = "page_info")
  @Override
  public PageDTO getPage() {
    return page;
  }

  @Json(name = "messages")
  @Override
  public ImmutableList<MessageDTO> getMessagesInternal() {
    return messagesInternal;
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

  @Json(name = "result")
  @Override
  public AdminUserDTO getResult() {
    return result;
  }

  @Override
  public String toString() {
    // Fields appear in declaration order under their Java names, not the JSON keys, for example
    // "page=null, messagesInternal=[...]".
    return "GetAdminResult{"
        + "page=" + page
        + ", messagesInternal=" + messagesInternal
        + ", errors=" + errors
        + ", genericError=" + genericError
        + ", result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract GetAdminResult, not this class, and the other side is read
    // through its getters, so any GetAdminResult subclass holding equal values compares equal.
    if (o instanceof GetAdminResult) {
      GetAdminResult that = (GetAdminResult) o;
      // Each field counts as equal when both sides are null or when equals holds; a null here with
      // a non-null there fails the whole comparison.
      return ((this.page == null) ? (that.getPage() == null) : this.page.equals(that.getPage()))
          && ((this.messagesInternal == null) ? (that.getMessagesInternal() == null) : this.messagesInternal.equals(that.getMessagesInternal()))
          && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()))
          && ((this.genericError == null) ? (that.getGenericError() == null) : this.genericError.equals(that.getGenericError()))
          && ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1, each step multiplies by 1000003 and then XORs in one field's hash, with 0 for
    // null; int overflow wraps without error, and the field order matters because swapping two
    // values changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (page == null) ? 0 : this.page.hashCode();
    h$ *= 1000003;
    h$ ^= (messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (errors == null) ? 0 : this.errors.hashCode();
    h$ *= 1000003;
    h$ ^= (genericError == null) ? 0 : this.genericError.hashCode();
    h$ *= 1000003;
    h$ ^= (result == null) ? 0 : this.result.hashCode();
    return h$;
  }

}
