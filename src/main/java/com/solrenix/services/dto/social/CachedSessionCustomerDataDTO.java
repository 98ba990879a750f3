/*
 * Memoises totalActiveShares. The superclass count is computed once, under double-checked locking
 * on the instance, and is returned from the cache afterwards.
 */
package com.solrenix.services.dto.social;

import com.solrenix.util.collections.ImmutableList;

abstract class CachedSessionCustomerDataDTO extends $$AutoValue_SessionCustomerDataDTO {

    /**
     * Volatile and written only after cachedAutoplayCount, so a reader that sees true also sees
     * the stored count.
     */
    private transient volatile boolean autoplayCountCached;
    private transient volatile int cachedAutoplayCount;

    CachedSessionCustomerDataDTO(ImmutableList<SessionAutoplayDTO> autoplays) {
        super(autoplays);
    }

    @Override
    public int totalActiveShares() {
        if (!autoplayCountCached) {
            synchronized (this) {
                if (!autoplayCountCached) {
                    // The count is stored before the flag, so the fast path never returns the
                    // default 0 for an uncomputed count.
                    cachedAutoplayCount = super.totalActiveShares();
                    autoplayCountCached = true;
                }
            }
        }
        return cachedAutoplayCount;
    }
}
