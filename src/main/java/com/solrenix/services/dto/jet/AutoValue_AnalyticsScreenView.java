/*
 * Holds a screen-view name that is guaranteed to be non-null, with equality, hashing and toString
 * all based on it.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;

final class AutoValue_AnalyticsScreenView extends AnalyticsScreenView {
  private final String name;

  AutoValue_AnalyticsScreenView(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  @Json(name = "n")
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "AnalyticsScreenView{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnalyticsScreenView) {
      AnalyticsScreenView that = (AnalyticsScreenView) o;
      // No null test is needed because the constructor rejects a null name.
      return this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the name's hash; for the name "a" (hash 97) it is 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

}
