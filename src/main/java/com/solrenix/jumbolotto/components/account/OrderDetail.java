/*
 * A value object pairing an order with its product offer, with both fields fixed when it is
 * constructed. Instances are made only through the nested builder, which collects the two parts
 * with chained setters and then calls the private constructor in build(). Equality and hashing are
 * based on the same two fields, and equality accepts any OrderOffer by reading its getters.
 */
package com.solrenix.jumbolotto.components.account;

import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;

final class OrderDetail extends AccountSummaryViewModel.ViewState.OrderOffer {
    private final BaseOrderDTO order;
    private final ProductOfferDTO productOffer;

    @Override
    public BaseOrderDTO getOrder() {
        return order;
    }

    @Override
    public ProductOfferDTO getProductOffer() {
        return productOffer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OrderOffer subtype can compare equal, because the comparison goes through the
        // getters and not through this class's fields. A null part matches only another null part.
        if (o instanceof AccountSummaryViewModel.ViewState.OrderOffer) {
            AccountSummaryViewModel.ViewState.OrderOffer that = (AccountSummaryViewModel.ViewState.OrderOffer) o;
            return (this.order == null ? that.getOrder() == null : this.order.equals(that.getOrder()))
                    && (this.productOffer == null ?
                    that.getProductOffer() == null : this.productOffer.equals(that.getProductOffer()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The two field hashes are mixed with the prime 1000003: start at 1, multiply, XOR in the
        // order hash, multiply again, then XOR in the offer hash. A null field contributes 0, and
        // the int arithmetic is allowed to overflow.
        int h = 1;
        h *= 1000003;
        h ^= (order == null) ? 0 : order.hashCode();
        h *= 1000003;
        h ^= (productOffer == null) ? 0 : productOffer.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "OrderDetail{"
                + "order=" + order + ", "
                + "productOffer=" + productOffer
                + "}";
    }

    /**
     * The constructor is private, so the builder below is the only way code outside this class
     * gets an instance.
     */
    private OrderDetail(BaseOrderDTO order, ProductOfferDTO productOffer) {
        this.order = order;
        this.productOffer = productOffer;
    }

    static final class OrderDetailBuilder extends OrderOfferBuilder {
        private BaseOrderDTO order;
        private ProductOfferDTO productOffer;

        /**
         * Each call makes a new instance from the builder's current values. Any part that was
         * never set stays null.
         */
        @Override
        public AccountSummaryViewModel.ViewState.OrderOffer build() {
            return new OrderDetail(order, productOffer);
        }

        @Override
        public OrderOfferBuilder order(BaseOrderDTO order) {
            this.order = order;
            return this;
        }

        @Override
        public OrderOfferBuilder productOffer(ProductOfferDTO productOffer) {
            this.productOffer = productOffer;
            return this;
        }
    }
}
