/*
 * Public abstract offer made up of a key, a lottery, a draw, two flags, two close dates and a
 * purchase offset. It is built through builder(), which returns SocialProductOfferModel's builder,
 * where every field is required. The nested comparator orders offers by the stop date of their
 * draw.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model;

import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.Lottery;

import java.util.Comparator;
import java.util.Date;

public abstract class SocialProductOffer {
    /**
     * Each call returns a fresh builder. Its build() throws IllegalStateException unless all eight
     * setters were called, and the object setters throw NullPointerException on null.
     */
    public static SocialProductOfferBuilder builder() {
        return new SocialProductOfferModel.SocialProductOfferModelBuilder();
    }

    public abstract String getKey();

    public abstract Lottery getLottery();

    public abstract DrawDateDTO getDraw();

    public abstract boolean isFutureDraw();

    public abstract boolean isWarnSessionClosing();

    public abstract Date getSessionCloseDate();

    public abstract Date getOrganiserCloseDate();

    public abstract int getPurchaseOffset();

    public static abstract class SocialProductOfferBuilder {
        public abstract SocialProductOfferBuilder setKey(String key);

        public abstract SocialProductOfferBuilder setLottery(Lottery lottery);

        public abstract SocialProductOfferBuilder setDraw(DrawDateDTO draw);

        public abstract SocialProductOfferBuilder setFutureDraw(boolean futureDraw);

        public abstract SocialProductOfferBuilder setWarnSessionClosing(boolean warnSessionClosing);

        public abstract SocialProductOfferBuilder setSessionCloseDate(Date sessionCloseDate);

        public abstract SocialProductOfferBuilder setOrganiserCloseDate(Date organiserCloseDate);

        public abstract SocialProductOfferBuilder setPurchaseOffset(int purchaseOffset);

        public abstract SocialProductOffer build();

    }

    /**
     * Sorts null offers first, then offers whose draw has no stop date, then the rest by ascending
     * stop date; an offer that stops earlier gets a negative result and comes first. The
     * comparator calls getDraw() on both offers without a null check, which holds for offers from
     * the builder because setDraw rejects null.
     */
    public static class SocialProductOfferDrawComparator implements Comparator<SocialProductOffer> {
        @Override
        public int compare(SocialProductOffer offer1, SocialProductOffer offer2) {

            if (offer1 == null && offer2 == null) {
                return 0;
            }

            // If either offer is null, null is favoured
            if (offer1 == null) {
                return -1;
            }

            if (offer2 == null) {
                return 1;
            }

            // Reached only when both offers are non-null. Two missing stop dates compare as equal,
            // so a stable sort such as Collections.sort keeps their input order.
            if (offer1.getDraw().getDrawStopDate() == null && offer2.getDraw().getDrawStopDate() == null) {
                return 0;
            }

            // An offer without a draw stop date is favoured
            if (offer1.getDraw().getDrawStopDate() == null) {
                return -1;
            }

            if (offer2.getDraw().getDrawStopDate() == null) {
                return 1;
            }

            // Otherwise, compare the draw stop dates
            return offer1.getDraw().getDrawStopDate().compareTo(offer2.getDraw().getDrawStopDate());
        }
    }
}
