/*
 * Wraps one immutable statistics response whose payload is a list of LotteryStatisticsDTO,
 * alongside the page info, messages, error map and generic error. The payload is stored as
 * resultInternal and reached through a protected getter, while the other four values have public
 * getters. equals, hashCode and toString combine all five values in a fixed order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.LotteryStatisticsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_StatisticsResult extends StatisticsResult {

  private final PageDTO page;

  private final ImmutableList<MessageDTO> messagesInternal;

  private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

  private final ErrorItemDTO genericError;

  /**
   * The statistics list can be read only through the protected getter below, not through a public
   * accessor in this class.
   */
  private final ImmutableList<LotteryStatisticsDTO> resultInternal;

  /**
   * Keeps references exactly as passed; no argument is checked for null or copied.
   */
  AutoValue_StatisticsResult(
      PageDTO page,
      ImmutableList<MessageDTO> messagesInternal,
      ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
      ErrorItemDTO genericError,
      ImmutableList<LotteryStatisticsDTO> resultInternal) {
    this.page = page;
    this.messagesInternal = messagesInternal;
    this.errors = errors;
    this.genericError = genericError;
    this.resultInternal = resultInternal;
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
   * Although the Java name is resultInternal, the getter is tagged with the JSON key result.
   * equals calls it on another instance, which compiles because StatisticsResult sits in this same
   * package.
   */
  @Json(name = "result")
  @Override
  protected ImmutableList<LotteryStatisticsDTO> getResultInternal() {
    return resultInternal;
  }

  @Override
  public String toString() {
    // The output uses the Java name resultInternal, not the JSON key result.
    return "StatisticsResult{"
        + "page=" + page + ", "
        + "messagesInternal=" + messagesInternal + ", "
        + "errors=" + errors + ", "
        + "genericError=" + genericError + ", "
        + "resultInternal=" + resultInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any StatisticsResult and compares it value by value through its getters. Two nulls
    // count as equal, while null against non-null does not.
    if (o instanceof StatisticsResult) {
      StatisticsResult that = (StatisticsResult) o;
      return ((this.page == null) ? (that.getPage() == null) : this.page.equals(that.getPage()))
          && ((this.messagesInternal == null) ? (that.getMessagesInternal() == null) : this.messagesInternal.equals(that.getMessagesInternal()))
          && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()))
          && ((this.genericError == null) ? (that.getGenericError() == null) : this.genericError.equals(that.getGenericError()))
          && ((this.resultInternal == null) ? (that.getResultInternal() == null) : this.resultInternal.equals(that.getResultInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field hash, with null giving 0 and
    // overflow wrapping in int. Because equal values give equal hashes, this stays consistent with
    // equals.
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
    h ^= (resultInternal == null) ? 0 : this.resultInternal.hashCode();
    return h;
  }

}
