/*
 * Entry value that caches its superclass's getNumberLists result in a volatile field after the
 * first call. It uses double-checked locking on this, so concurrent first calls compute it once.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

final class AutoValue_LotteryCartItemEntryDTO
    extends $AutoValue_LotteryCartItemEntryDTO {
    private transient volatile ImmutableList<ImmutableList<Integer>> flattenedNumbers;

    AutoValue_LotteryCartItemEntryDTO(
            ImmutableMap<String, ImmutableList<Integer>> number) {
        super(number);
    }

    @Override
    public ImmutableList<ImmutableList<Integer>> getNumberLists() {
        if (this.flattenedNumbers == null) {
            synchronized (this) {
                if (this.flattenedNumbers == null) {
                    this.flattenedNumbers = super.getNumberLists();
                    // A null result throws NullPointerException and the cache stays null, so each
                    // later call repeats the computation.
                    if (this.flattenedNumbers == null) {
                        throw new NullPointerException("getFlattenedNumbers() cannot return null");
                    }
                }
            }
        }
        return this.flattenedNumbers;
    }
}
