/*
 * Holds one lottery's descriptive data as an immutable value. Only the id is required: the
 * constructor throws NullPointerException when it is null and stores the other nine values as
 * given. Getters return fields under their @Json keys, and equals, hashCode and toString cover all
 * ten values in declaration order.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

/**
 * Package-private and final, so code outside this package sees instances only as LotteryDTO.
 */
final class AutoValue_LotteryDTO extends LotteryDTO {

  private final String id;

  private final String name;

  private final String desc;

  private final String how;

  private final String what;

  private final String when;

  /**
   * Boxed, so besides true and false it can be null when the flag was never supplied.
   */
  private final Boolean isMultidraw;

  private final String type;

  private final String iconURL;

  private final String playURL;

  AutoValue_LotteryDTO(
      String id,
      String name,
      String desc,
      String how,
      String what,
      String when,
      Boolean isMultidraw,
      String type,
      String iconURL,
      String playURL) {
    // The id is the only value checked here; every other argument may be null.
    if (id == null) {
      throw new NullPointerException("Null getId");
    }
    this.id = id;
    this.name = name;
    this.desc = desc;
    this.how = how;
    this.what = what;
    this.when = when;
    this.isMultidraw = isMultidraw;
    this.type = type;
    this.iconURL = iconURL;
    this.playURL = playURL;
  }

  @Json(name = "id")
  @Override
  public String getId() {
    return id;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "desc")
  @Override
  public String getDesc() {
    return desc;
  }

  @Json(name = "how")
  @Override
  public String getHow() {
    return how;
  }

  @Json(name = "what")
  @Override
  public String getWhat() {
    return what;
  }

  @Json(name = "when")
  @Override
  public String getWhen() {
    return when;
  }

  /**
   * Bound to the JSON key "multidraw" and may return null, so unboxing it directly can throw.
   */
  @Json(name = "multidraw")
  @Override
  public Boolean isMultidraw() {
    return isMultidraw;
  }

  @Json(name = "type")
  @Override
  public String getType() {
    return type;
  }

  /**
   * Read from "icon_url"; the key uses snake case while the property does not.
   */
  @Json(name = "icon_url")
  @Override
  public String getIconURL() {
    return iconURL;
  }

  @Json(name = "play_url")
  @Override
  public String getPlayURL() {
    return playURL;
  }

  @Override
  public String toString() {
    // Each label uses the getter name, and null fields print as "null".
    return "LotteryDTO{"
        + "getId=" + id + ", "
        + "getName=" + name + ", "
        + "getDesc=" + desc + ", "
        + "getHow=" + how + ", "
        + "getWhat=" + what + ", "
        + "getWhen=" + when + ", "
        + "isMultidraw=" + isMultidraw + ", "
        + "getType=" + type + ", "
        + "getIconURL=" + iconURL + ", "
        + "getPlayURL=" + playURL
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LotteryDTO is compared through its getters, so values are matched even when the other
    // object is a different subclass.
    if (o instanceof LotteryDTO) {
      LotteryDTO that = (LotteryDTO) o;
      // id is compared directly because the constructor forbids null there; every other field
      // counts as equal when both sides are null.
      return this.id.equals(that.getId())
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.desc == null ? that.getDesc() == null : this.desc.equals(that.getDesc()))
          && (this.how == null ? that.getHow() == null : this.how.equals(that.getHow()))
          && (this.what == null ? that.getWhat() == null : this.what.equals(that.getWhat()))
          && (this.when == null ? that.getWhen() == null : this.when.equals(that.getWhen()))
          && (this.isMultidraw == null ? that.isMultidraw() == null : this.isMultidraw.equals(that.isMultidraw()))
          && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
          && (this.iconURL == null ? that.getIconURL() == null : this.iconURL.equals(that.getIconURL()))
          && (this.playURL == null ? that.getPlayURL() == null : this.playURL.equals(that.getPlayURL()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the ten steps multiplies by 1000003 and XORs in one field's hash, using 0 for null,
    // and the order follows equals so that equal objects hash the same.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (desc == null) ? 0 : this.desc.hashCode();
    h *= 1000003;
    h ^= (how == null) ? 0 : this.how.hashCode();
    h *= 1000003;
    h ^= (what == null) ? 0 : this.what.hashCode();
    h *= 1000003;
    h ^= (when == null) ? 0 : this.when.hashCode();
    h *= 1000003;
    h ^= (isMultidraw == null) ? 0 : this.isMultidraw.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (iconURL == null) ? 0 : this.iconURL.hashCode();
    h *= 1000003;
    h ^= (playURL == null) ? 0 : this.playURL.hashCode();
    return h;
  }

}
