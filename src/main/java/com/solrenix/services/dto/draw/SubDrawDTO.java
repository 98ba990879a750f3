package com.solrenix.services.dto.draw;

import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.services.dto.NumberDTO;
import com.solrenix.services.dto.NumberSetDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

/**
 * To represent each draw multipool/game
 */
@JsonClass(generateAdapter = true)
public abstract class SubDrawDTO extends JumboCascadeDTO {

  @Json(name = "id")
  public abstract int getId();

  @Json(name = "name")
  public abstract String getName();

  @Json(name = "draw_date")
  public abstract Date getDrawDate();

  @Json(name = "branding_key")
  public abstract String getBrandingKey();

  @Json(name = "number_sets")
  public abstract ImmutableList<NumberSetDTO> getNumberSets();

  @Json(name = "divisions")
  public abstract ImmutableList<DivisionDTO> getDivisions();

  /**
   * Returns the only number of the first number set, or null if that set doesn't hold exactly one number.
   */
  public NumberDTO getSingleNumber() {
    // Null or empty number sets yield null rather than throwing.
    if (getNumberSets() != null && getNumberSets().size() > 0) {
      // A first set with null, zero or several numbers also yields null. Later sets are never
      // read.
      return (getNumberSets().get(0).getNumbers() != null && getNumberSets().get(0).getNumbers().size() == 1)
          ? getNumberSets().get(0).getNumbers().get(0)
          : null;
    } else {
      return null;
    }
  }

  /**
   * If winner details are available, here's a simple String.
   */
  public String getWinnerInfo() {
    // Only the first division is consulted. Null or empty divisions give null.
    return (getDivisions() != null && getDivisions().size() > 0) ? getDivisions().get(0).getWinnerInfo() : null;
  }

}
