/*
 * Immutable checkout state holding a nullable customer and a nullable refresh error, with value
 * equality and a builder. toBuilder copies both fields into a fresh builder, so a caller can
 * change one field and build a new instance while the original stays unchanged. The constructor is
 * private, so instances come from the nested Builder.
 */
package com.solrenix.jumbolotto.components.checkout;

import androidx.annotation.Nullable;

import com.solrenix.services.dto.CustomerDTO;

final class CustomerViewStateValue extends CheckoutSummaryViewModel.CheckoutState {

    private final @Nullable CustomerDTO customer;

    private final @Nullable Exception customerRefreshError;

    @Override
    public @Nullable CustomerDTO getCustomer() {
        return customer;
    }

    @Override
    public @Nullable Exception getError() {
        return customerRefreshError;
    }

    @Override
    public CheckoutSummaryViewModel.CheckoutState.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o1) {
        if (o1 == this) {
            return true;
        }
        // Any CheckoutState is accepted, not only this class, and compared through its getters.
        // Two different implementations with equal customer and error are therefore equal.
        if (o1 instanceof CheckoutSummaryViewModel.CheckoutState) {
            CheckoutSummaryViewModel.CheckoutState that = (CheckoutSummaryViewModel.CheckoutState) o1;
            return ((this.customer == null) ? (that.getCustomer() == null) : this.customer.equals(that.getCustomer()))
                 && ((this.customerRefreshError == null) ? (that.getError() == null) : this.customerRefreshError.equals(that.getError()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, then for each field multiplies by 1000003 and XORs in the field's
        // hash, using 0 for null. It covers the same two fields that equals compares.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (customer == null) ? 0 : customer.hashCode();
        h$ *= 1000003;
        h$ ^= (customerRefreshError == null) ? 0 : customerRefreshError.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // The label reads CustomerViewState rather than the class name.
        return "CustomerViewState{"
             + "customer=" + customer + ", "
             + "customerRefreshError=" + customerRefreshError
             + "}";
    }

    private CustomerViewStateValue(
            @Nullable CustomerDTO customer,
            @Nullable Exception customerRefreshError) {
        this.customer = customer;
        this.customerRefreshError = customerRefreshError;
    }

    static final class Builder extends CheckoutSummaryViewModel.CheckoutState.Builder {
        private @Nullable CustomerDTO customer;
        private @Nullable Exception customerRefreshError;
        /**
         * A builder made this way starts with both fields null, so build() with no setters gives a
         * state with no customer and no error.
         */
        Builder() {
        }
        /**
         * Copies through the getters, so any CheckoutState can seed a builder.
         */
        private Builder(CheckoutSummaryViewModel.CheckoutState source) {
            this.customer = source.getCustomer();
            this.customerRefreshError = source.getError();
        }
        @Override
        public CheckoutSummaryViewModel.CheckoutState build() {
            return new CustomerViewStateValue(
                this.customer,
                this.customerRefreshError);
        }
        @Override
        public CheckoutSummaryViewModel.CheckoutState.Builder setCustomer(@Nullable CustomerDTO customer) {
            this.customer = customer;
            return this;
        }
        @Override
        public CheckoutSummaryViewModel.CheckoutState.Builder setError(@Nullable Exception customerRefreshError) {
            this.customerRefreshError = customerRefreshError;
            return this;
        }
    }

}
