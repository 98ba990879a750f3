/*
 * Holds one immutable ticket-list response: page info, messages, a string-keyed map of error
 * lists, one generic error and a list of TicketDTO. The package-private constructor sets each
 * final field once, and the getters hand the same references back. Equality, hashing and toString
 * all walk the five fields in one fixed order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TicketDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_TicketListResult extends TicketListResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  /**
   * The whole ticket list is held as one ImmutableList, and its equality and hash come from that
   * list's own methods.
   */
  private final ImmutableList<TicketDTO> result;

  /**
   * Takes the lists and map by reference with no null checks, so an absent list stays null rather
   * than becoming empty.
   */
  AutoValue_TicketListResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      ImmutableList<TicketDTO> result) {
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

  /**
   * Serialized under the key result, the same key the single-value result types use for their
   * payload.
   */
  @Json(name = "result")
  @Override
  public ImmutableList<TicketDTO> getResult() {
    return result;
  }

  @Override
  public String toString() {
    return "TicketListResult{"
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
    // Any TicketListResult qualifies. Fields are read from the other object through getters, and a
    // null field matches only another null.
    if (o instanceof TicketListResult) {
      TicketListResult that = (TicketListResult) o;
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
    // Mixes the fields by multiplying by 1000003 and XORing in each hash, with overflow wrapping.
    // A null list adds 0, while an empty list adds whatever its own hashCode returns, so the two
    // may hash differently.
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
