/*
 * Holds the checkout screen's customer-loading state and a native checkout feature flag for the UI
 * to observe. loadCustomer clears any error, asks CustomerDataManager to refresh the customer, and
 * on completion records either the error or the customer. Every change goes through updateState.
 * It copies the current CheckoutState into a builder, applies one edit and publishes the rebuilt
 * value, so fields the edit does not touch carry over.
 */
package com.solrenix.jumbolotto.components.checkout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.lifecycle.livedata.FlowLiveDataConverter;

import bolts.Task;

import app.function.ValueConsumer;

public class CheckoutSummaryViewModel extends ViewModel {
    final MutableLiveData<CheckoutState> state = new MutableLiveData<>();
    final CustomerDataManager customerDataManager;
    final SegmentManager segmentManager;
    private final LiveData<Boolean> nativeCheckoutEnabled;

    CheckoutSummaryViewModel(CustomerDataManager customerDataManager, SegmentManager segmentManager) {
        this.customerDataManager = customerDataManager;
        this.segmentManager = segmentManager;
        // The feature flow is converted once, at construction, with this view model passed to the
        // converter, so every caller of getNativeCheckoutEnabled shares the same LiveData.
        nativeCheckoutEnabled = FlowLiveDataConverter.convert(
                segmentManager.canUseFeatureFlow(AppFeature.NATIVE_CHECKOUT),
                this
        );
    }

    public LiveData<CheckoutState> getState() {
        return state;
    }

    public LiveData<Boolean> getNativeCheckoutEnabled() {
        return nativeCheckoutEnabled;
    }

    public void loadCustomer() {
        updateState(builder -> builder.setError(null));
        customerDataManager
                .refreshCustomer()
                .continueWith(this::onCustomerResult, HandlerExecutor.getMainExecutor());
    }

    private Object onCustomerResult(Task<CustomerDTO> task) {
        // A faulted task replaces only the error and keeps any customer already loaded. For
        // example, with customer C shown, a refresh failing with E first publishes C with no
        // error, then C with E.
        updateState(builder -> {
            if (task.isFaulted()) {
                builder.setError(task.getError());
            } else if (task.isCompleted()) {
                builder.setCustomer(task.getResult());
            }
        });
        return null;
    }

    void updateState(ValueConsumer<CheckoutState.Builder> updater) {
        CheckoutState.Builder builder;
        // With no state yet, a fresh builder is used, so the first update starts from an empty
        // state.
        if (state.getValue() != null) builder = state.getValue().toBuilder();
        else builder = CheckoutState.builder();
        updater.accept(builder);
        state.setValue(builder.build());
    }

    public static abstract class CheckoutState {
        public abstract CheckoutState.Builder toBuilder();

        public static CheckoutState.Builder builder() {
            return new CustomerViewStateValue.Builder();
        }

        /**
         * The loaded customer
         *
         * @return the loaded customer
         */
        public abstract CustomerDTO getCustomer();

        public abstract Exception getError();

        public static abstract class Builder {
            public abstract Builder setError(Exception error);

            public abstract Builder setCustomer(CustomerDTO customer);

            public abstract CheckoutState build();
        }
    }
}
