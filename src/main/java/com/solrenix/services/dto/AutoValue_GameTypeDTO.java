/*
 * Caches the game type derived from a game type value, computing it once on first use.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;

final class AutoValue_GameTypeDTO extends $AutoValue_GameTypeDTO {

  private transient volatile GameType coreGameType;

  AutoValue_GameTypeDTO(
      String name,
      String displayName,
      String shortName,
      ImmutableList<OfferDTO> drawSets) {
    super(name, displayName, shortName, drawSets);
  }

  @Override
  public GameType getGameType() {
    // The check outside the lock skips synchronisation once the value is cached, and a null result
    // throws without caching anything.
    if (coreGameType == null) {
      synchronized (this) {
        if (coreGameType == null) {
          coreGameType = super.getGameType();
          if (coreGameType == null) {
            throw new NullPointerException("getCoreGameType() cannot return null");
          }
        }
      }
    }
    return coreGameType;
  }

}
