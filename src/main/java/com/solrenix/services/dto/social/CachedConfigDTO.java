/*
 * Adds a lazily computed, memoised duration on top of the configuration value base class. The
 * first call to getDurationMillis asks the superclass once, stores the result, and returns the
 * stored long on every later call, using double-checked locking on the instance.
 */
package com.solrenix.services.dto.social;

import com.solrenix.util.collections.ImmutableList;

abstract class CachedConfigDTO extends $$AutoValue_ConfigDTO {

    /**
     * Set only after cachedDurationMillis has been written. Because it is volatile, a thread that
     * reads true also sees the stored duration. Being transient, it is kept out of Java
     * serialization.
     */
    private transient volatile boolean durationCached;

    private transient volatile long cachedDurationMillis;

    CachedConfigDTO(ImmutableList<ProductConfigDTO> productConfigs, Integer defaultPurchaseOffset, Integer serverOrganiserOffsetMillis, Integer serverOrganiserWarnOffsetMillis, String promoVideoYouTubeId, String zenDeskFaqSectionId) {
        super(productConfigs, defaultPurchaseOffset, serverOrganiserOffsetMillis, serverOrganiserWarnOffsetMillis, promoVideoYouTubeId, zenDeskFaqSectionId);
    }

    @Override
    public long getDurationMillis() {
        if (!durationCached) {
            synchronized (this) {
                // The second check inside the lock stops threads that waited on the lock from
                // computing the value again.
                if (!durationCached) {
                    // The value must be stored before the flag is set. In the opposite order
                    // another thread could see true and return 0.
                    cachedDurationMillis = super.getDurationMillis();
                    durationCached = true;
                }
            }
        }
        return cachedDurationMillis;
    }
}
