/*
 * Describes one order placed in a session: its id, offer key, name, description, price, purchase
 * date and the draws it covers. The getters carry their JSON key names for the paired adapter. The
 * nested Builder assembles instances from the parsed values.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;

import java.util.Date;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class SessionOrderDTO implements Parcelable {

    @com.squareup.moshi.Json(name = "id")
    public abstract String getId();

    @com.squareup.moshi.Json(name = "offer_key")
    public abstract String getOfferKey();

    @com.squareup.moshi.Json(name = "name")
    public abstract String getName();

    @com.squareup.moshi.Json(name = "description")
    public abstract String getDescription();

    @com.squareup.moshi.Json(name = "price")
    public abstract MonetaryAmountDTO getPrice();

    @com.squareup.moshi.Json(name = "purchase_date")
    public abstract Date getPurchaseDate();

    /**
     * Draws are held in an ImmutableList, which the adapter reads through a list adapter
     * parameterized with DrawDTO.
     */
    @com.squareup.moshi.Json(name = "draws")
    public abstract ImmutableList<DrawDTO> getDraws();

    public static abstract class Builder {

        public abstract Builder setId(String id);

        public abstract Builder setOfferKey(String offerKey);

        public abstract Builder setName(String name);

        public abstract Builder setDescription(String description);

        public abstract Builder setPrice(MonetaryAmountDTO price);

        /**
         * The setters mirror the getters one to one. The adapter calls each setter once per
         * matching key, so an absent key leaves that property unset.
         */
        public abstract Builder setPurchaseDate(Date purchaseDate);

        public abstract Builder setDraws(ImmutableList<DrawDTO> draws);

        public abstract SessionOrderDTO build();
    }

}
