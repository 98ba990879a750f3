/*
 * Holds one order: its id, offer key, name, description, price, purchase date and list of draws,
 * each read through a getter tagged with its JSON key. toString, equals and hashCode all walk the
 * seven fields in declaration order. The nested Builder sets any subset in any order, and build
 * hands the values unchecked to SessionOrderDTOParcel, so unset fields come out null.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import java.util.Date;

abstract class $AutoValue_SessionOrderDTO extends SessionOrderDTO {

    private final String id;
    private final String offerKey;
    private final String name;
    private final String description;
    private final MonetaryAmountDTO price;
    /**
     * java.util.Date is mutable, and the constructor stores the reference it is given while the
     * getter returns that same reference. Changing that Date afterwards therefore changes this
     * order's purchase date, its equality and its hash.
     */
    private final Date purchaseDate;
    private final ImmutableList<DrawDTO> draws;

    $AutoValue_SessionOrderDTO(String id,
            String offerKey,
            String name,
            String description,
            MonetaryAmountDTO price,
            Date purchaseDate,
            ImmutableList<DrawDTO> draws) {
        this.id = id;
        this.offerKey = offerKey;
        this.name = name;
        this.description = description;
        this.price = price;
        this.purchaseDate = purchaseDate;
        this.draws = draws;
    }

    @Override
    @Json(name = "id")
    public String getId() {
        return id;
    }

    @Override
    @Json(name = "offer_key")
    public String getOfferKey() {
        return offerKey;
    }

    @Override
    @Json(name = "name")
    public String getName() {
        return name;
    }

    @Override
    @Json(name = "description")
    public String getDescription() {
        return description;
    }

    @Override
    @Json(name = "price")
    public MonetaryAmountDTO getPrice() {
        return price;
    }

    @Override
    @Json(name = "purchase_date")
    public Date getPurchaseDate() {
        return purchaseDate;
    }

    @Override
    @Json(name = "draws")
    public ImmutableList<DrawDTO> getDraws() {
        return draws;
    }

    @Override
    public String toString() {
        // Each field is printed with its own toString, so the date appears in Date's default text
        // form and null fields appear as "null".
        return "SessionOrderDTO{"
                + "id=" + id + ", "
                + "offerKey=" + offerKey + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "price=" + price + ", "
                + "purchaseDate=" + purchaseDate + ", "
                + "draws=" + draws
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SessionOrderDTO is accepted and read through its getters, so a SessionOrderDTOParcel
        // and another subclass holding the same seven values are equal. Dates compare by
        // millisecond time through Date.equals, and draws compare through the list's own equals.
        if (o instanceof SessionOrderDTO) {
            SessionOrderDTO that = (SessionOrderDTO) o;
            return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
                    && (this.offerKey == null ? that.getOfferKey() == null : this.offerKey.equals(that.getOfferKey()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.price == null ? that.getPrice() == null : this.price.equals(that.getPrice()))
                    && (this.purchaseDate == null ? that.getPurchaseDate() == null : this.purchaseDate.equals(that.getPurchaseDate()))
                    && (this.draws == null ? that.getDraws() == null : this.draws.equals(that.getDraws()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Runs seven rounds, each multiplying by 1000003 and then XORing in a field's hash (0 for
        // null). The int product overflows and wraps from the second round on: with id and
        // offerKey both null, h$ goes 1, then 1000003, then -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (offerKey == null) ? 0 : this.offerKey.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : this.description.hashCode();
        h$ *= 1000003;
        h$ ^= (price == null) ? 0 : this.price.hashCode();
        h$ *= 1000003;
        h$ ^= (purchaseDate == null) ? 0 : this.purchaseDate.hashCode();
        h$ *= 1000003;
        h$ ^= (draws == null) ? 0 : this.draws.hashCode();
        return h$;
    }

    /**
     * Holds draft values only. Each setter overwrites and returns this, and since build only reads
     * these fields, it can be called again to make another order from the same values.
     */
    static final class Builder extends SessionOrderDTO.Builder {
        private String id;
        private String offerKey;
        private String name;
        private String description;
        private MonetaryAmountDTO price;
        private Date purchaseDate;
        private ImmutableList<DrawDTO> draws;

        Builder() {
        }

        @Override
        public SessionOrderDTO.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public SessionOrderDTO.Builder setOfferKey(String offerKey) {
            this.offerKey = offerKey;
            return this;
        }

        @Override
        public SessionOrderDTO.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public SessionOrderDTO.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public SessionOrderDTO.Builder setPrice(MonetaryAmountDTO price) {
            this.price = price;
            return this;
        }

        @Override
        public SessionOrderDTO.Builder setPurchaseDate(Date purchaseDate) {
            this.purchaseDate = purchaseDate;
            return this;
        }

        @Override
        public SessionOrderDTO.Builder setDraws(ImmutableList<DrawDTO> draws) {
            this.draws = draws;
            return this;
        }

        /**
         * No required fields are checked, so build never throws for a missing value; an order
         * without a price or a date is built with those fields null.
         */
        @Override
        public SessionOrderDTO build() {
            return new SessionOrderDTOParcel(
                    this.id,
                    this.offerKey,
                    this.name,
                    this.description,
                    this.price,
                    this.purchaseDate,
                    this.draws);
        }
    }
}
