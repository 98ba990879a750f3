/*
 * Holds a recurring purchase's id and raw type string. The constructor checks neither, so either
 * may be null. equals and hashCode handle null on both fields: two nulls compare equal and a null
 * adds 0 to the hash, which keeps the two methods consistent.
 */
package com.solrenix.services.dto;

final class AutoValue_RecurringPurchaseDTO extends RecurringPurchaseDTO {

  private final String ID;
  private final String typeRaw;

  AutoValue_RecurringPurchaseDTO(
      String ID,
      String typeRaw) {
    this.ID = ID;
    this.typeRaw = typeRaw;
  }

  @com.squareup.moshi.Json(name = "id")
  @Override
  public String getID() {
    return ID;
  }

  /**
   * getTypeRaw is package-private, so only code in this package reads the raw type string. Its
   * JSON key is type.
   */
  @com.squareup.moshi.Json(name = "type")
  @Override
  String getTypeRaw() {
    return typeRaw;
  }

  @Override
  public String toString() {
    return "RecurringPurchaseDTO{"
        + "ID=" + ID + ", "
        + "typeRaw=" + typeRaw
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecurringPurchaseDTO) {
      RecurringPurchaseDTO that = (RecurringPurchaseDTO) o;
      return ((this.ID == null) ? (that.getID() == null) : this.ID.equals(that.getID()))
           && ((this.typeRaw == null) ? (that.getTypeRaw() == null) : this.typeRaw.equals(that.getTypeRaw()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (ID == null) ? 0 : this.ID.hashCode();
    h *= 1000003;
    h ^= (typeRaw == null) ? 0 : this.typeRaw.hashCode();
    return h;
  }

}
