/*
 * Immutable value holder for an admin user's id, email, name and channel list, with each getter's
 * JSON key given by its Moshi @Json annotation. Only adminId must be non-null: the constructor
 * rejects a null id, so equals and hashCode dereference it directly while the other three fields
 * get null-aware checks.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

abstract class $AutoValue_AdminUserDTO extends AdminUserDTO {

  private final String adminId;

  private final String email;

  private final String name;

  private final ImmutableList<ChannelDTO> channels;

  $AutoValue_AdminUserDTO(
      String adminId,
      String email,
      String name,
      ImmutableList<ChannelDTO> channels) {
    // A null adminId throws NullPointerException here; email, name and channels are stored as
    // given, null included.
    if (adminId == null) {
      throw new NullPointerException("Null adminId");
    }
    this.adminId = adminId;
    this.email = email;
    this.name = name;
    this.channels = channels;
  }

  @Override
  @Json(name = "id")
  public String getAdminId() {
    return adminId;
  }

  @Override
  @Json(name = "email")
  public String getEmail() {
    return email;
  }

  @Override
  @Json(name = "name")
  public String getName() {
    return name;
  }

  @Override
  @Json(name = "channels")
  public ImmutableList<ChannelDTO> getChannels() {
    return channels;
  }

  @Override
  public String toString() {
    return "AdminUserDTO{"
        + "adminId=" + adminId + ", "
        + "email=" + email + ", "
        + "name=" + name + ", "
        + "channels=" + channels
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AdminUserDTO qualifies and is read through its getters, so a different subclass holding
    // equal values compares equal.
    if (o instanceof AdminUserDTO) {
      AdminUserDTO that = (AdminUserDTO) o;
      return (this.adminId.equals(that.getAdminId()))
           && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.channels == null) ? (that.getChannels() == null) : this.channels.equals(that.getChannels()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null adding
    // 0; for adminId "a" (hash 97) this step gives 1000003 ^ 97 = 999970, and later overflow wraps
    // as int arithmetic.
    h$ *= 1000003;
    h$ ^= adminId.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (channels == null) ? 0 : channels.hashCode();
    return h$;
  }

}
