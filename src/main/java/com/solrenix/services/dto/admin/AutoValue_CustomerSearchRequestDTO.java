/*
 * Immutable search request holding query text and a result size, serialized under the keys text
 * and size, with value-based equals and hashCode.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_CustomerSearchRequestDTO extends CustomerSearchRequestDTO {

  private final String text;

  private final int size;

  AutoValue_CustomerSearchRequestDTO(
      String text,
      int size) {
    // Text must be non-null; size is a primitive and takes any int, including zero or a negative
    // number.
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.size = size;
  }

  @Json(name = "text")
  @Override
  public String getText() {
    return text;
  }

  @Json(name = "size")
  @Override
  public int getSize() {
    return size;
  }

  @Override
  public String toString() {
    return "CustomerSearchRequestDTO{"
        + "text=" + text + ", "
        + "size=" + size
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomerSearchRequestDTO) {
      CustomerSearchRequestDTO that = (CustomerSearchRequestDTO) o;
      return this.text.equals(that.getText())
          && this.size == that.getSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over text's hash and then size itself, so a size of 5 is XORed in as the
    // raw number 5.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.text.hashCode();
    h$ *= 1000003;
    h$ ^= this.size;
    return h$;
  }

}
