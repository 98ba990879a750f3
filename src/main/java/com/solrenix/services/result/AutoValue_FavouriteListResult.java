/*
 * Holds a response whose payload is a list of favourites, together with page info, messages, a map
 * from string keys to error lists, and one generic error. Each part is kept in a final field set
 * by the constructor and read back through a getter, and @Json on each getter names its JSON key.
 * toString, equals and hashCode all use the same five fields.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.FavouriteDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_FavouriteListResult extends FavouriteListResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  private final ImmutableList<FavouriteDTO> result;

  /**
   * Stores the favourites list reference as passed, so a null list stays null and is not turned
   * into an empty one.
   */
  AutoValue_FavouriteListResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError, ImmutableList<FavouriteDTO> result) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.result = result;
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
   * An empty list and a null list are different values here: equals below matches a null result
   * only to another null.
   */
  @Override
  @Json(name = "result")
  public ImmutableList<FavouriteDTO> getResult() {
    return result;
  }

  @Override
  public String toString() {
    // Prints the list through its own toString, so a long list makes a long string.
    return "FavouriteListResult{"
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
    // Compares field by field against any FavouriteListResult, leaving list and map comparison to
    // the equals of ImmutableList and ImmutableMap.
    if (o instanceof FavouriteListResult) {
      FavouriteListResult that = (FavouriteListResult) o;
      return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
           && (this.messagesInternal == null ? that.getMessagesInternal() == null : this.messagesInternal.equals(that.getMessagesInternal()))
           && (this.errors == null ? that.getErrors() == null : this.errors.equals(that.getErrors()))
           && (this.genericError == null ? that.getGenericError() == null : this.genericError.equals(that.getGenericError()))
           && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each field and XORs in that field's hash. If every field is
    // null, each XOR adds 0, so the value is just 1 multiplied by 1000003 five times, with int
    // wrap-around.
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

}
