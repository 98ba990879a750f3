/*
 * Gives screens the customer record as LiveData, asking CustomerDataManager for it the first time
 * it is requested and reusing that object afterwards.
 */
package com.solrenix.jumbolotto.components.account.verification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.services.dto.CustomerDTO;

public class CustomerDataViewModel extends ViewModel {

    private final CustomerDataManager customerDataManager;
    private LiveData<CustomerDTO> customerLiveData;

    CustomerDataViewModel(CustomerDataManager customerDataManager) {
        this.customerDataManager = customerDataManager;
    }


    /**
     * Caches the manager's LiveData in the field, so later calls return the same object even if
     * the manager would hand out a new one. If the manager returns null, the field stays null and
     * the next call asks again.
     */
    public LiveData<CustomerDTO> getCustomerLiveData() {
        if (customerLiveData == null) {
            customerLiveData = customerDataManager.getCustomerLiveData();
        }

        return customerLiveData;
    }
}
