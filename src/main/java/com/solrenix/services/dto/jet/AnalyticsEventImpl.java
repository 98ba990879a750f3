/*
 * Backs AnalyticsEvent.create by holding the already-prefixed type string and the data map, and
 * gives the event value semantics over just those two fields.
 */
package com.solrenix.services.dto.jet;

import java.util.Map;

final class AnalyticsEventImpl extends AnalyticsEvent {
  AnalyticsEventImpl(String type, Map<String, String> data) {
    // Type must be non-null because equals and hashCode call methods on it without a check; data
    // may be null.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.data = data;
  }

  private final String type;

  @Override
  public String type() {
    return type;
  }

  private final Map<String, String> data;

  @Override
  public Map<String, String> getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any AnalyticsEvent and reads it through its accessors, so another subclass
    // with equal type and data also compares equal.
    if (o instanceof AnalyticsEvent) {
      AnalyticsEvent that = (AnalyticsEvent) o;
      return (this.type.equals(that.type()))
           && (this.data == null ? that.getData() == null : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // Null data adds 0, which matches equals treating two null maps as equal.
    h ^= (data == null) ? 0 : this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AnalyticsEvent{"
         + "type=" + type + ", "
         + "data=" + data
        + "}";
  }
}
