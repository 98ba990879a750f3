/*
 * Holds the fields of one draw result as an immutable value and implements the DrawResultDetails
 * accessors, equality, hashing and string form over them. The draw and the branding are required:
 * both the constructor and the builder setters null-check them. The other references may be null.
 * DrawDataBuilder collects properties through chained setters and uses boxed Booleans so an unset
 * flag can be told apart from false. Its build() reports every missing required property in one
 * exception, then creates a CachedBrandingDrawData.
 */
package com.solrenix.jumbolotto.components.results;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

import java.util.Objects;

/**
 * Immutable value holder for the details of a single draw result.
 */
abstract class DrawData extends DrawResults.DrawResultDetails {

    private final String productOfferKey;
    private final DrawDTO draw;
    private final ImmutableMap<String, BrandTheme> branding;
    private final ProductOfferDTO upcomingDraw;
    private final ImmutableList<ProductOfferDTO> allProductOffers;
    private final boolean pushMessagingAvailable;
    private final boolean subdrawDisplayEnabled;

    DrawData(String productOfferKey, DrawDTO draw, ImmutableMap<String, BrandTheme> branding,
             ProductOfferDTO upcomingDraw, ImmutableList<ProductOfferDTO> allProductOffers,
             boolean pushMessagingAvailable, boolean subdrawDisplayEnabled) {
        this.productOfferKey = productOfferKey;
        // This check also runs for direct subclass construction that bypasses the builder. equals
        // and hashCode call methods on draw and branding without null checks, so they depend on
        // it.
        Objects.requireNonNull(draw, "Null draw");
        this.draw = draw;
        Objects.requireNonNull(branding, "Null branding");
        this.branding = branding;
        this.upcomingDraw = upcomingDraw;
        this.allProductOffers = allProductOffers;
        this.pushMessagingAvailable = pushMessagingAvailable;
        this.subdrawDisplayEnabled = subdrawDisplayEnabled;
    }

    @Override
    public ImmutableList<ProductOfferDTO> getAllProductOffers() {
        return allProductOffers;
    }

    @Override
    public ImmutableMap<String, BrandTheme> getBranding() {
        return branding;
    }

    @Override
    public DrawDTO getDraw() {
        return draw;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DrawResultDetails and compares through its getters, so two instances are
        // equal when their values match, whatever their concrete classes. getDrawBranding is not
        // compared.
        if (o instanceof DrawResults.DrawResultDetails) {
            DrawResults.DrawResultDetails that = (DrawResults.DrawResultDetails) o;
            // Nullable fields use a null-aware comparison, while draw and branding call equals
            // directly because the constructor guarantees they are non-null.
            return (productOfferKey == null ? that.getProductOfferKey() == null
                                            : productOfferKey.equals(that.getProductOfferKey()))
                    && draw.equals(that.getDraw())
                    && branding.equals(that.getBranding())
                    && (upcomingDraw == null ? that.getUpcomingDraw() == null
                                             : upcomingDraw.equals(that.getUpcomingDraw()))
                    && (allProductOffers == null ? that.getAllProductOffers() == null
                                                 : allProductOffers.equals(that.getAllProductOffers()))
                    && pushMessagingAvailable == that.isPushMessagingAvailable()
                    && subdrawDisplayEnabled == that.isSubdrawDisplayEnabled();
        }
        return false;
    }

    @Override
    public String getProductOfferKey() {
        return productOfferKey;
    }

    @Override
    public ProductOfferDTO getUpcomingDraw() {
        return upcomingDraw;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals: multiply by 1000003, then XOR in the
        // field's hash, using 0 for null and 1231/1237 for true/false as Boolean.hashCode does.
        // Overflow wraps silently. Starting from 1, the first step gives 1000003 ^
        // productOfferKey.hashCode(), or plain 1000003 when the key is null.
        int h = 1;
        h *= 1000003;
        h ^= productOfferKey == null ? 0 : productOfferKey.hashCode();
        h *= 1000003;
        h ^= draw.hashCode();
        h *= 1000003;
        h ^= branding.hashCode();
        h *= 1000003;
        h ^= upcomingDraw == null ? 0 : upcomingDraw.hashCode();
        h *= 1000003;
        h ^= allProductOffers == null ? 0 : allProductOffers.hashCode();
        h *= 1000003;
        h ^= pushMessagingAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= subdrawDisplayEnabled ? 1231 : 1237;
        return h;
    }

    @Override
    public boolean isPushMessagingAvailable() {
        return pushMessagingAvailable;
    }

    @Override
    public boolean isSubdrawDisplayEnabled() {
        return subdrawDisplayEnabled;
    }

    @Override
    public String toString() {
        return "DrawData{productOfferKey=" + productOfferKey + ", draw=" + draw + ", branding=" + branding
                + ", upcomingDraw=" + upcomingDraw + ", allProductOffers=" + allProductOffers
                + ", pushMessagingAvailable=" + pushMessagingAvailable + ", subdrawDisplayEnabled="
                + subdrawDisplayEnabled + "}";
    }

    /**
     * Mutable builder whose fields stay null until set. build() relies on that null to detect
     * required properties that were never supplied.
     */
    static class DrawDataBuilder extends DrawResults.DrawResultDetails.Builder {

        private String productOfferKey;
        private DrawDTO draw;
        private ImmutableMap<String, BrandTheme> branding;
        private ProductOfferDTO upcomingDraw;
        private ImmutableList<ProductOfferDTO> allProductOffers;
        /**
         * Boxed so null means "never set". A primitive would default to false and hide a missing
         * flag.
         */
        private Boolean pushMessagingAvailable;
        private Boolean subdrawDisplayEnabled;

        @Override
        DrawResults.DrawResultDetails build() {
            // Appends the name of each missing property with a leading space. For example, with
            // neither draw nor the push flag set, the message is "Missing required properties:
            // draw pushMessagingAvailable".
            String missing = "";
            if (draw == null) {
                missing = missing + " draw";
            }
            if (branding == null) {
                missing = missing + " branding";
            }
            if (pushMessagingAvailable == null) {
                missing = missing + " pushMessagingAvailable";
            }
            if (subdrawDisplayEnabled == null) {
                missing = missing + " subdrawDisplayEnabled";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The two flags are auto-unboxed here, which the check above keeps from failing. The
            // optional key, upcoming draw and offer list pass through even when null.
            return new CachedBrandingDrawData(productOfferKey, draw, branding, upcomingDraw, allProductOffers,
                                              pushMessagingAvailable, subdrawDisplayEnabled);
        }

        @Override
        DrawResults.DrawResultDetails.Builder allProductOffers(ImmutableList<ProductOfferDTO> allProductOffers) {
            // Optional. If it is never set it stays null, and equals and hashCode treat null as a
            // value of its own.
            this.allProductOffers = allProductOffers;
            return this;
        }

        @Override
        DrawResults.DrawResultDetails.Builder branding(ImmutableMap<String, BrandTheme> branding) {
            // A null argument fails right here with a NullPointerException, not later as a missing
            // property in build().
            Objects.requireNonNull(branding, "Null branding");
            this.branding = branding;
            return this;
        }

        @Override
        DrawResults.DrawResultDetails.Builder draw(DrawDTO draw) {
            // Same fail-fast rule as branding: passing null throws immediately. Not calling this
            // at all is reported by build() instead.
            Objects.requireNonNull(draw, "Null draw");
            this.draw = draw;
            return this;
        }

        @Override
        DrawResults.DrawResultDetails.Builder productOfferKey(String productOfferKey) {
            this.productOfferKey = productOfferKey;
            return this;
        }

        @Override
        DrawResults.DrawResultDetails.Builder pushMessagingAvailable(boolean pushMessagingAvailable) {
            this.pushMessagingAvailable = pushMessagingAvailable;
            return this;
        }

        @Override
        DrawResults.DrawResultDetails.Builder subdrawDisplayEnabled(boolean subdrawDisplayEnabled) {
            this.subdrawDisplayEnabled = subdrawDisplayEnabled;
            return this;
        }

        @Override
        DrawResults.DrawResultDetails.Builder upcomingDraw(ProductOfferDTO upcomingDraw) {
            this.upcomingDraw = upcomingDraw;
            return this;
        }
    }

}
