/*
 * Bundles one response whose result is a CreateCustomerDTO with a page, a message list, a map from
 * string keys to error-item lists and one error item. Construction is the only write; the final
 * fields are then read by the getters of CreateCustomerResult and by equals, hashCode and
 * toString. Those three methods go through the five fields in one fixed order and accept null in
 * any of them.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.CreateCustomerDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

/**
 * Package-private; outside code sees only CreateCustomerResult.
 */
final class AutoValue_CreateCustomerResult extends CreateCustomerResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final CreateCustomerDTO result;

  /**
   * Copies each argument reference into its field, with null allowed.
   */
  AutoValue_CreateCustomerResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      CreateCustomerDTO result) {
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
    // Compares with any CreateCustomerResult through its getters, so equality does not depend on
    // the concrete class. For each field, null equals only null and anything else uses equals.
    if (o instanceof CreateCustomerResult) {
      CreateCustomerResult that = (CreateCustomerResult) o;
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
   * The Json name page_info is the key for this value; the getter and field names differ from it.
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

  /**
   * Json key errors: each string key maps to a list of error items.
   */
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
  public CreateCustomerDTO getResult() {
    return result;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs one field's hash, taking 0 for null, in the order
    // equals uses, so equal objects hash alike. From seed 1 with page null the value becomes
    // 1000003; the next multiply overflows int and wraps.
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
    // Uses the Java field names, not the Json keys; a null part prints as null.
    return "CreateCustomerResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError + ", "
        + "result=" + result
        + "}";
  }

}
