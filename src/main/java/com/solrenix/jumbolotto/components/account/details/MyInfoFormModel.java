/*
 * Serializable state of the customer-details form. It starts as a copy of CustomerDetailsDTO, can
 * have its address fields overwritten by an autocomplete PlaceDetails, and is finally turned into
 * an UpdateCustomerDetailsDTO.
 */
package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolottolibrary.utils.PlaceDetails;
import com.solrenix.services.dto.CustomerDetailsDTO;
import com.solrenix.services.dto.UpdateCustomerDetailsDTO;

import java.io.Serializable;

public class MyInfoFormModel implements Serializable {
    PlaceDetails autoCompleteSource;
    String email;
    String phone;
    String countryCode;

    String address;
    String streetNumber;
    String suburb;
    String state;
    String postCode;

    public static MyInfoFormModel fromCustomerDetails(CustomerDetailsDTO customerDetails) {
        MyInfoFormModel model = new MyInfoFormModel();
        // A fresh model has no autocomplete selection until applyPlaceDetails is called.
        model.autoCompleteSource = null;
        model.email = customerDetails.getEmail();
        model.phone = customerDetails.getPhone();
        model.countryCode = customerDetails.getCountry();
        model.address = customerDetails.getAddress();
        model.streetNumber = customerDetails.getAddressNumber();
        model.suburb = customerDetails.getSuburb();
        model.state = customerDetails.getState();
        model.postCode = customerDetails.getPostcode();
        return model;
    }

    public UpdateCustomerDetailsDTO toUpdateDto() {
        // Sends seven fields, with countryCode last; streetNumber and autoCompleteSource are not
        // included.
        return UpdateCustomerDetailsDTO.create(email, phone, address, suburb, state, postCode, countryCode);
    }

    public void applyPlaceDetails(PlaceDetails placeDetails) {
        // null only clears the stored source and keeps the current address. A non-null place
        // replaces address, suburb, post code, country and state, leaving email, phone and
        // streetNumber unchanged.
        this.autoCompleteSource = placeDetails;
        if (placeDetails != null) {
            this.address = placeDetails.getPlaceName();
            this.suburb = placeDetails.getLocality();
            this.postCode = placeDetails.getPostCode();
            this.countryCode = placeDetails.getCountryShort();
            this.state = placeDetails.getStateShort();
        }
    }
}
