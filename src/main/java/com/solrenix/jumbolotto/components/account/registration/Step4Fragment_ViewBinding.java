/*
 * Binds the final registration step's views into Step4Fragment. These are the phone number input
 * layout, the promotional-email and terms-and-conditions checkboxes with their surrounding
 * layouts, the terms agreement text, the submit button and the footer. The constructor fills the
 * eight fields from the root view, and unbind sets them to null again.
 */
package com.solrenix.jumbolotto.components.account.registration;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.registration.view.RegisterFooterTooltipView;

public final class Step4Fragment_ViewBinding implements Unbinder {
    private Step4Fragment target;

    public Step4Fragment_ViewBinding(Step4Fragment target, View source) {
        this.target = target;

        target.phoneNumberTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.phoneNumberTextInputLayout, "field 'phoneNumberTextInput'", TextInputLayout.class);
        // The two surrounding layouts are fetched with plain findViewById instead of the optional
        // typed lookup used for the other fields. findViewById also returns null when the id is
        // missing.
        target.promoEmailLayout = source.findViewById(R.id.promoEmailsLayout);
        target.promoEmailsCheckbox = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.promoEmailsCheckBox, "field 'promoEmailsCheckbox'", CheckBox.class);
        target.termsandConditionsLayout = source.findViewById(R.id.termsAndConditionsLayout);
        target.termsAndConditionsCheckBox = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.termsAndConditionsCheckBox, "field 'termsAndConditionsCheckBox'", CheckBox.class);
        target.txtTermsAndConditionsAgreement = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.txtTermsAndConditionsAgreement, "field 'txtTermsAndConditionsAgreement'", TextView.class);
        target.submitButton = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
        target.footer = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.footer, "field 'footer'", RegisterFooterTooltipView.class);
    }

    @Override
    public void unbind() {
        Step4Fragment target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields set in the constructor are cleared, which releases the fragment's
        // references to the view hierarchy.
        target.phoneNumberTextInput = null;
        target.promoEmailLayout = null;
        target.promoEmailsCheckbox = null;
        target.termsandConditionsLayout = null;
        target.termsAndConditionsCheckBox = null;
        target.txtTermsAndConditionsAgreement = null;
        target.submitButton = null;
        target.footer = null;
    }
}
