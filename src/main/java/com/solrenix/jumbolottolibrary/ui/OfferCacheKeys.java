package com.solrenix.jumbolottolibrary.ui;

import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;

/**
 * Each key is a fixed prefix plus an identifier. Syndicate products with the same title share one
 * entry, and a null identifier becomes the text "null".
 */
public class OfferCacheKeys {

    /**
     * Generate a cache key for syndicate products based on their title.
     */
    public static String syndicateProductKey(ProductOfferSyndicateDTO syndicateProduct) {
        return "syndicate_product_offer_" + syndicateProduct.getTitle();
    }

    /**
     * Generate a cache key for information regarding a specific offer.
     */
    public static String offerInfoKey(OfferDTO offer) {
        return "offer_info_" + offer.getKey();
    }

    /**
     * Generate a cache key for a raffle ticket book offer.
     */
    public static String raffleTicketBookKey(String offerKey) {
        return "raffle_ticket_book_offer_" + offerKey;
    }
}
