/*
 * Holds one sub-draw as an immutable value. The constructor stores six fields and rejects a null
 * name, drawDate or brandingKey, while the two lists may be null. SubDrawDTOJsonAdapter.fromJson
 * builds it, and the getters carry the same JSON keys that adapter reads. equals, hashCode and
 * toString all cover the same six fields and treat the lists as optional.
 */
package com.solrenix.services.dto.draw;

import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.services.dto.NumberSetDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;

final class AutoValue_SubDrawDTO extends SubDrawDTO {

  private final int id;

  private final String name;

  private final Date drawDate;

  private final String brandingKey;

  private final ImmutableList<NumberSetDTO> numberSets;

  private final ImmutableList<DivisionDTO> divisions;

  /**
   * Checks run in field order, so with both name and drawDate null the message is "Null name";
   * numberSets and divisions are kept as given, including null.
   */
  AutoValue_SubDrawDTO(
      int id,
      String name,
      Date drawDate,
      String brandingKey,
      ImmutableList<NumberSetDTO> numberSets,
      ImmutableList<DivisionDTO> divisions) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (drawDate == null) {
      throw new NullPointerException("Null drawDate");
    }
    this.drawDate = drawDate;
    if (brandingKey == null) {
      throw new NullPointerException("Null brandingKey");
    }
    this.brandingKey = brandingKey;
    this.numberSets = numberSets;
    this.divisions = divisions;
  }

  @Json(name = "id")
  @Override
  public int getId() {
    return id;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "draw_date")
  @Override
  public Date getDrawDate() {
    return drawDate;
  }

  @Json(name = "branding_key")
  @Override
  public String getBrandingKey() {
    return brandingKey;
  }

  @Json(name = "number_sets")
  @Override
  public ImmutableList<NumberSetDTO> getNumberSets() {
    return numberSets;
  }

  @Json(name = "divisions")
  @Override
  public ImmutableList<DivisionDTO> getDivisions() {
    return divisions;
  }

  @Override
  public String toString() {
    return "SubDrawDTO{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "drawDate=" + drawDate + ", "
        + "brandingKey=" + brandingKey + ", "
        + "numberSets=" + numberSets + ", "
        + "divisions=" + divisions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so an instance can equal any other SubDrawDTO implementation
    // that holds the same values.
    if (o instanceof SubDrawDTO) {
      SubDrawDTO that = (SubDrawDTO) o;
      return (this.id == that.getId())
          && (this.name.equals(that.getName()))
          && (this.drawDate.equals(that.getDrawDate()))
          && (this.brandingKey.equals(that.getBrandingKey()))
          && ((this.numberSets == null) ? (that.getNumberSets() == null) : this.numberSets.equals(that.getNumberSets()))
          && ((this.divisions == null) ? (that.getDivisions() == null) : this.divisions.equals(that.getDivisions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as multiply then XOR; for id 5 the first round gives 1 * 1000003 ^ 5
    // = 1000006, and a null list contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.drawDate.hashCode();
    h$ *= 1000003;
    h$ ^= this.brandingKey.hashCode();
    h$ *= 1000003;
    h$ ^= (numberSets == null) ? 0 : this.numberSets.hashCode();
    h$ *= 1000003;
    h$ ^= (divisions == null) ? 0 : this.divisions.hashCode();
    return h$;
  }

}
