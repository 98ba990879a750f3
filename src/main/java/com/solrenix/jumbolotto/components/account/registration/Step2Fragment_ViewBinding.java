/*
 * Binds the second registration step's views into Step2Fragment. These are the input layouts for
 * title, given name, family name and date of birth, the title's click-to-select edit text, the
 * next button and the footer. The constructor fills the fragment's fields from the root view, and
 * unbind sets the same seven fields to null so the fragment stops holding the old view hierarchy.
 */
package com.solrenix.jumbolotto.components.account.registration;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.registration.view.RegisterFooterTooltipView;
import com.solrenix.jumbolottolibrary.ui.ClickToSelectEditText;

public final class Step2Fragment_ViewBinding implements Unbinder {
    private Step2Fragment target;

    public Step2Fragment_ViewBinding(Step2Fragment target, View source) {
        this.target = target;

        target.titleTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.titleTextInputLayout, "field 'titleTextInput'", TextInputLayout.class);
        // Both the title's TextInputLayout and its inner ClickToSelectEditText are bound, from
        // separate ids. This lets the fragment reach the layout and the editable child separately.
        target.titleEditText = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.titleEditText, "field 'titleEditText'", ClickToSelectEditText.class);
        target.givenNameTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.givenNameTextInputLayout, "field 'givenNameTextInput'", TextInputLayout.class);
        target.familyNameTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.familyNameTextInputLayout, "field 'familyNameTextInput'", TextInputLayout.class);
        target.dateOfBirthTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.dateOfBirthTextInputLayout, "field 'dateOfBirthTextInput'", TextInputLayout.class);
        target.nextButton = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.nextButton, "field 'nextButton'", Button.class);
        target.footer = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.footer, "field 'footer'", RegisterFooterTooltipView.class);
    }

    @Override
    public void unbind() {
        Step2Fragment target = this.target;
        // A binding is single use: after the first unbind, target is null and any further call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here. A field added to the constructor
        // must also be added here, or the fragment keeps a reference to that view.
        target.titleTextInput = null;
        target.titleEditText = null;
        target.givenNameTextInput = null;
        target.familyNameTextInput = null;
        target.dateOfBirthTextInput = null;
        target.nextButton = null;
        target.footer = null;
    }
}
