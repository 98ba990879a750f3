/*
 * Describes an analytics event for an ecommerce transaction: a transaction id, an order id, an
 * affiliation and a list of purchased items, each with a name, brand and price. Instances are made
 * through builders, and the transaction builder gathers items one at a time with addCartItem and
 * attaches them in build(). The @Json names are the JSON keys that the matching adapters read and
 * write.
 */
package com.solrenix.services.dto.jet;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

@JsonClass(generateAdapter = true)
public abstract class AnalyticsEcommerceTransaction implements Event {

    public static Builder builder() {
        return new AutoValue_AnalyticsEcommerceTransaction.Builder();
    }

    /**
     * Every instance reports the same fixed event type string, whatever its field values.
     */
    @Override
    public String type() {
        return "analytics.ecommerce.transaction";
    }

    @Override
    public Class<? extends Event> getEventClass() {
        return AnalyticsEcommerceTransaction.class;
    }

    @Json(name = "transaction_id")
    public abstract String transactionId();

    @Json(name = "order_id")
    public abstract String orderId();

    @Json(name = "cart_items")
    public abstract ImmutableList<EcommerceItem> cartItems();

    @Json(name = "affiliation")
    public abstract String affiliation();

    public static abstract class Builder {

        /**
         * Items build up here in the order they are added, and adding the same item twice keeps
         * both.
         */
        private final List<EcommerceItem> cartItems = new ArrayList<>();

        abstract Builder setCartItems(ImmutableList<EcommerceItem> cartItems);

        public abstract Builder setTransactionId(String transactionId);

        public abstract Builder setOrderId(String orderId);

        public abstract Builder setAffiliation(String affiliation);

        abstract AnalyticsEcommerceTransaction autoBuild();

        public Builder addCartItem(EcommerceItem item) {
            cartItems.add(item);
            return this;
        }

        public AnalyticsEcommerceTransaction build() {
            // Cart items are always taken from those added through addCartItem
            setCartItems(ImmutableList.copyOf(cartItems));
            return autoBuild();
        }
    }

    @JsonClass(generateAdapter = true)
    public static abstract class EcommerceItem {

        /**
         * Starting at price 0 lets build() succeed even if setPrice is never called, because the
         * item builder rejects an unset price.
         */
        public static Builder builderWithDefaultPrice() {
            Builder builder = builder();
            builder.setPrice(0);
            return builder;
        }

        /**
         * Builder without a price; {@link #builderWithDefaultPrice()} starts with a price of 0.0
         */
        @SuppressWarnings("WeakerAccess")
        public static Builder builder() {
            return new AutoValue_AnalyticsEcommerceTransaction_EcommerceItem.Builder();
        }

        @Json(name = "name")
        public abstract String name();

        @Json(name = "brand")
        public abstract String brand();

        @Json(name = "price")
        public abstract double price();

        public static abstract class Builder {

            public abstract Builder setName(String name);

            public abstract Builder setBrand(String brand);

            /**
             * Price is the only property that build() checks, so name and brand may stay null.
             */
            public abstract Builder setPrice(double price);

            public abstract EcommerceItem build();
        }
    }
}
