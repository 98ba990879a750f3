/*
 * Passes the user's name, display name, email and channels to $AutoValue_AdminUserDTO and caches
 * the result of findActiveChannel for each instance.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.util.collections.ImmutableList;

final class AutoValue_AdminUserDTO extends $AutoValue_AdminUserDTO {

  private transient volatile ChannelDTO defaultChannel;
  /**
   * A separate flag lets a null result be cached too.
   */
  private transient volatile boolean defaultChannelResolved;

  AutoValue_AdminUserDTO(
      String name,
      String displayName,
      String email,
      ImmutableList<ChannelDTO> channels) {
    super(name, displayName, email, channels);
  }

  // Memoized: computed once by the superclass, then cached.
  @Override
  public ChannelDTO findActiveChannel() {
    if (!defaultChannelResolved) {
      synchronized (this) {
        if (!defaultChannelResolved) {
          defaultChannel = super.findActiveChannel();
          // The flag is set after the channel is stored, so a reader that sees the flag as true
          // also sees the stored channel.
          defaultChannelResolved = true;
        }
      }
    }
    return defaultChannel;
  }

}
