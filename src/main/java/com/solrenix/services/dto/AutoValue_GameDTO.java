/*
 * Adds a lazily cached merged list of number sets to a game value, computing it once and reusing
 * it on later calls.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;

final class AutoValue_GameDTO extends $AutoValue_GameDTO {

  /**
   * volatile lets other threads see the cached list once it is set; transient keeps it out of Java
   * serialization.
   */
  private transient volatile ImmutableList<NumberSetDTO> mergedNumberSets;

  AutoValue_GameDTO(
      ImmutableList<NumberSetDTO> numbers,
      Boolean canPerformActions,
      ImmutableList<EntryDTO> entriesInternal,
      ImmutableList<WonDivisionDTO> winningInternal) {
    super(numbers, canPerformActions, entriesInternal, winningInternal);
  }

  @Override
  public ImmutableList<NumberSetDTO> getMergedNumberSets2() {
    // Double-checked locking: only the first caller computes under the lock. A null result throws
    // and leaves the cache empty, so the next call tries again.
    if (mergedNumberSets == null) {
      synchronized (this) {
        if (mergedNumberSets == null) {
          mergedNumberSets = super.getMergedNumberSets2();
          if (mergedNumberSets == null) {
            throw new NullPointerException("getMergedNumberSets() cannot return null");
          }
        }
      }
    }
    return mergedNumberSets;
  }

}
