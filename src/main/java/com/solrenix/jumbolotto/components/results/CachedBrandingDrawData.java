/*
 * Adds lazy, thread-safe caching of the draw branding on top of the draw result value holder.
 * DrawData's builder always creates this subclass, so every built result computes the branding
 * from the inherited getDrawBranding() once and reuses it.
 */
package com.solrenix.jumbolotto.components.results;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

final class CachedBrandingDrawData extends DrawData {

    /**
     * Volatile so a value written inside the lock is seen by threads that read it outside the
     * lock. Transient keeps it out of Java serialization, so after deserialization it is null and
     * gets computed again.
     */
    private transient volatile BrandTheme drawBranding;

    CachedBrandingDrawData(String productOfferKey, DrawDTO draw, ImmutableMap<String, BrandTheme> branding,
                           ProductOfferDTO upcomingDraw, ImmutableList<ProductOfferDTO> allProductOffers,
                           boolean pushMessagingAvailable, boolean subdrawDisplayEnabled) {
        super(productOfferKey, draw, branding, upcomingDraw, allProductOffers, pushMessagingAvailable,
              subdrawDisplayEnabled);
    }

    // Computed once on first access and cached afterwards
    @Override
    public BrandTheme getDrawBranding() {
        if (drawBranding == null) {
            synchronized (this) {
                // The second check under the lock stops two threads that both saw null from each
                // computing the branding.
                if (drawBranding == null) {
                    drawBranding = super.getDrawBranding();
                    // A null result throws and leaves the field null, so null keeps meaning "not
                    // yet computed" and the next call tries again.
                    if (drawBranding == null) {
                        throw new NullPointerException("getDrawBranding() cannot return null");
                    }
                }
            }
        }
        return drawBranding;
    }

}
