/*
 * Binds the third registration step's address form into Step3Fragment. The views are the input
 * layouts for street address, suburb, state, postcode and country, an auto-complete address field,
 * a click-to-select country text, an attribution image, the next button and the footer. Each view
 * is looked up optionally in the root view passed to the constructor, so an id the layout lacks
 * gives a null field. Later, unbind sets all ten fields and the binding's own target to null.
 */
package com.solrenix.jumbolotto.components.account.registration;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.registration.view.RegisterFooterTooltipView;
import com.solrenix.jumbolottolibrary.ui.ClickToSelectEditText;

public final class Step3Fragment_ViewBinding implements Unbinder {
    private Step3Fragment target;

    public Step3Fragment_ViewBinding(Step3Fragment target, View source) {
        this.target = target;

        target.streetAddressTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.streetAddressTextInputLayout, "field 'streetAddressTextInput'", TextInputLayout.class);
        target.autoCompleteAddressInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.txtAutocompleteAddress, "field 'autoCompleteAddressInput'", AutoCompleteTextView.class);
        target.suburbTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.suburbTextInputLayout, "field 'suburbTextInput'", TextInputLayout.class);
        target.stateTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.stateTextInputLayout, "field 'stateTextInput'", TextInputLayout.class);
        target.postCodeTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.postCodeTextInputLayout, "field 'postCodeTextInput'", TextInputLayout.class);
        target.countryTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.countryTextInputLayout, "field 'countryTextInput'", TextInputLayout.class);
        target.nextButton = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.nextButton, "field 'nextButton'", Button.class);
        target.footer = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.footer, "field 'footer'", RegisterFooterTooltipView.class);
        // The country input has two bound views from distinct ids: the TextInputLayout in
        // countryTextInput and the ClickToSelectEditText in txtCountry. Both are cleared in
        // unbind.
        target.txtCountry = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.txtCountry, "field 'txtCountry'", ClickToSelectEditText.class);
        target.imgAutocompleteAttribution = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.imgAutocompleteAttribution, "field 'imgAutocompleteAttribution'", ImageView.class);
    }

    @Override
    public void unbind() {
        Step3Fragment target = this.target;
        // Throws when called twice, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The clearing here matches the constructor's ten assignments one for one. Keep both lists
        // in step when adding or removing a view.
        target.streetAddressTextInput = null;
        target.autoCompleteAddressInput = null;
        target.suburbTextInput = null;
        target.stateTextInput = null;
        target.postCodeTextInput = null;
        target.countryTextInput = null;
        target.nextButton = null;
        target.footer = null;
        target.txtCountry = null;
        target.imgAutocompleteAttribution = null;
    }
}
