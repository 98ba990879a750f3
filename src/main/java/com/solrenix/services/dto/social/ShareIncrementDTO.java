/*
 * Pairs a session game offer with a per-share price and orders instances by that price. compareTo
 * drives sorting, and the nested Factory passes this class to ClassListParcelizer.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

import app.parcel.ClassListParcelizer;
import com.solrenix.services.dto.MonetaryAmountDTO;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class ShareIncrementDTO implements Comparable<ShareIncrementDTO>, Parcelable {

    @com.squareup.moshi.Json(name = "session_game_offer")
    public abstract SessionGameOfferDTO getSessionGameOffer();

    @com.squareup.moshi.Json(name = "price_per_share")
    public abstract MonetaryAmountDTO getPrice();

    @Override
    public int compareTo(ShareIncrementDTO shareIncrementDTO) {
        if (shareIncrementDTO == null) {
            return -1;
        } else if (getPrice() == null && shareIncrementDTO.getPrice() == null) {
            return 0;
        } else if (getPrice() == null) {
            return -1;
        } else if (shareIncrementDTO.getPrice() == null) {
            return 1;
        } else {
            return getPrice().getAmount().compareTo(shareIncrementDTO.getPrice().getAmount());
        }
    }

    public static class Factory extends ClassListParcelizer {
        public Factory() {
            super(ShareIncrementDTO.class);
        }
    }

    public static abstract class Builder {
        public abstract Builder setSessionGameOffer(SessionGameOfferDTO sessionGameOfferDTO);

        public abstract Builder setPrice(MonetaryAmountDTO monetaryAmountDTO);

        public abstract ShareIncrementDTO build();
    }
}
