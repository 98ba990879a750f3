/*
 * Declares a cart add event as eight accessors, each bound by @Json to a short JSON key, and
 * builds instances through create, which always stamps version 1. type() returns the fixed name
 * "cart.action.add" and getEventClass() returns CartActionAdd itself. @JsonClass(generateAdapter =
 * true) makes Moshi use CartActionAddJsonAdapter for this type.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.math.BigDecimal;

@JsonClass(generateAdapter = true)
public abstract class CartActionAdd implements Event {

    /**
     * Only source must be non-null; the other arguments may be null and are then left out when the
     * event is written to JSON.
     */
    public static CartActionAdd create(BigDecimal price, String productOfferKey, String offerName, String syndicateKey, Integer drawNumber, String itemType, String source) {
        return new AutoValue_CartActionAdd(price, productOfferKey, offerName, syndicateKey, drawNumber, itemType, 1, source);
    }
    
    private static final String TYPE = "cart.action.add";
    
    @Json(name = "p")
    public abstract BigDecimal price();
    
    @Json(name = "po")
    public abstract String productOfferKey();
    
    @Json(name = "go")
    public abstract String offerName();
    
    @Json(name = "sk")
    public abstract String syndicateKey();
    
    @Json(name = "d")
    public abstract Integer drawNumber();
    
    @Json(name = "it")
    public abstract String itemType();
    
    @Json(name = "v")
    public abstract int version();
    
    @Json(name = "so")
    public abstract String source();

    @Override
    public String type() {
        return TYPE;
    }

    @Override
    public Class<? extends Event> getEventClass() {
        return CartActionAdd.class;
    }

}
