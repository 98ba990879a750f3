/*
 * Immutable implementation of PagedResult holding one snapshot of a paged request: the running
 * flag, the accumulated items, the total count, the last error, and whether more pages exist. Only
 * the two booleans are required; the list, total and error may be null. Equality and hashing cover
 * all five properties. toBuilder copies them into a Builder, so a changed snapshot can be built
 * while this one stays as it is.
 */
package com.solrenix.jumbolottolibrary.utils.async;

import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler.PagedResult;
import com.solrenix.util.collections.ImmutableList;

final class AutoValue_PagedApiTaskHandler_PagedResult<T> extends PagedResult<T> {

  private final boolean isRunning;
  private final ImmutableList<T> result;
  private final Integer totalPagedResults;
  private final Exception error;
  private final boolean canLoadMore;

  private AutoValue_PagedApiTaskHandler_PagedResult(
      boolean isRunning,
      ImmutableList<T> result,
      Integer totalPagedResults,
      Exception error,
      boolean canLoadMore) {
    this.isRunning = isRunning;
    this.result = result;
    this.totalPagedResults = totalPagedResults;
    this.error = error;
    this.canLoadMore = canLoadMore;
  }

  @Override
  public boolean isRunning() {
    return isRunning;
  }

  @Override
  public ImmutableList<T> result() {
    return result;
  }

  @Override
  public Integer totalPagedResults() {
    return totalPagedResults;
  }

  @Override
  public Exception error() {
    return error;
  }

  @Override
  public boolean canLoadMore() {
    return canLoadMore;
  }

  @Override
  public String toString() {
    return "PagedResult{"
        + "isRunning=" + isRunning + ", "
        + "result=" + result + ", "
        + "totalPagedResults=" + totalPagedResults + ", "
        + "error=" + error + ", "
        + "canLoadMore=" + canLoadMore
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PagedResult, not only this class, and compares through its accessors; a null
    // property is equal only to null.
    if (o instanceof PagedResult) {
      PagedResult<?> that = (PagedResult<?>) o;
      return (this.isRunning == that.isRunning())
          && ((this.result == null) ? (that.result() == null) : this.result.equals(that.result()))
          && ((this.totalPagedResults == null) ? (that.totalPagedResults() == null) : this.totalPagedResults.equals(that.totalPagedResults()))
          && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
          && (this.canLoadMore == that.canLoadMore());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each property in with the 1000003 multiplier, using 1231/1237 for true/false and 0 for
    // null. It covers the same five properties as equals, so equal values hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isRunning ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (result == null) ? 0 : result.hashCode();
    h$ *= 1000003;
    h$ ^= (totalPagedResults == null) ? 0 : totalPagedResults.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    h$ *= 1000003;
    h$ ^= canLoadMore ? 1231 : 1237;
    return h$;
  }

  @Override
  public Builder<T> toBuilder() {
    return new Builder<T>(this);
  }

  static final class Builder<T> extends PagedResult.Builder<T> {
    /**
     * Boxed so that build() can tell an unset flag (null) from false.
     */
    private Boolean isRunning;
    private ImmutableList<T> result;
    private Integer totalPagedResults;
    private Exception error;
    private Boolean canLoadMore;
    /**
     * Starts with every property unset; createDefault fills all five before building.
     */
    Builder() {
    }
    /**
     * Copies each property of the source, so calling build() right away gives an equal value.
     */
    private Builder(PagedResult<T> source) {
      isRunning = source.isRunning();
      result = source.result();
      totalPagedResults = source.totalPagedResults();
      error = source.error();
      canLoadMore = source.canLoadMore();
    }
    @Override
    public Builder<T> isRunning(boolean isRunning) {
      this.isRunning = isRunning;
      return this;
    }
    @Override
    public Builder<T> result(ImmutableList<T> result) {
      this.result = result;
      return this;
    }
    @Override
    public Builder<T> totalPagedResults(Integer totalPagedResults) {
      this.totalPagedResults = totalPagedResults;
      return this;
    }
    @Override
    public Builder<T> error(Exception error) {
      this.error = error;
      return this;
    }
    @Override
    public Builder<T> canLoadMore(boolean canLoadMore) {
      this.canLoadMore = canLoadMore;
      return this;
    }
    @Override
    public PagedResult<T> build() {
      // Names of unset required properties are gathered so one exception lists them all; with
      // neither flag set, the message is "Missing required properties: isRunning canLoadMore".
      String missing = "";
      if (this.isRunning == null) {
        missing += " isRunning";
      }
      if (this.canLoadMore == null) {
        missing += " canLoadMore";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The null checks above mean unboxing the two flags here cannot throw.
      return new AutoValue_PagedApiTaskHandler_PagedResult<T>(
          this.isRunning,
          this.result,
          this.totalPagedResults,
          this.error,
          this.canLoadMore);
    }
  }

}
