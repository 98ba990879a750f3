/*
 * Holds one immutable set-precommitment response: page info, messages, field-keyed error lists,
 * one generic error and a SetPreCommitmentDTO payload. Values enter only through the
 * package-private constructor, and the getters return them as stored. equals, hashCode and
 * toString all read the same five fields in the same order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.limit.SetPreCommitmentDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_SetPrecommitmentResult extends SetPrecommitmentResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final SetPreCommitmentDTO result;

  /**
   * Stores each argument as given, with no null checks, so any field may be null; the methods
   * below all handle null.
   */
  AutoValue_SetPrecommitmentResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      SetPreCommitmentDTO result) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.result = result;
  }

  /**
   * The JSON key is page_info rather than page, so renaming the Java property leaves the
   * serialized name unchanged.
   */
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
  public SetPreCommitmentDTO getResult() {
    return result;
  }

  @Override
  public String toString() {
    return "SetPrecommitmentResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError + ", "
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SetPrecommitmentResult, not only this class, and reads the other object through
    // its getters, so another implementation of the base type can compare equal.
    if (o instanceof SetPrecommitmentResult) {
      SetPrecommitmentResult that = (SetPrecommitmentResult) o;
      // Each comparison is null-safe: two nulls match, and a null never matches a non-null value.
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
    // Multiplies by 1000003 and then XORs in each field hash, with null counting as 0 and int
    // overflow wrapping. With all fields null, h is 1000003 after the first field and -721379959
    // after the second multiply.
    int h = 1;
    h *= 1000003;
    h ^= (page == null) ? 0 : this.page.hashCode();
    h *= 1000003;
    h ^= (messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : this.errors.hashCode();
    h *= 1000003;
    h ^= (genericError == null) ? 0 : this.genericError.hashCode();
    h *= 1000003;
    h ^= (result == null) ? 0 : this.result.hashCode();
    return h;
  }

}
