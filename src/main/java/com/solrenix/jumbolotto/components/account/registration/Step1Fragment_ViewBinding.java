/*
 * Binds the first registration step's views into the fields of Step1Fragment: the email and
 * password input layouts, the next button and the footer tooltip view. The constructor fills the
 * fields from the root view, and unbind clears them again.
 */
package com.solrenix.jumbolotto.components.account.registration;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.registration.view.RegisterFooterTooltipView;

public final class Step1Fragment_ViewBinding implements Unbinder {
    private Step1Fragment target;

    public Step1Fragment_ViewBinding(Step1Fragment target, View source) {
        this.target = target;

        // Each lookup is optional, so a layout without one of these ids leaves that field null,
        // and the fragment must handle the null.
        target.emailTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInput'", TextInputLayout.class);
        target.passwordTextInput = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.passwordTextInputLayout, "field 'passwordTextInput'", TextInputLayout.class);
        target.nextButton = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.nextButton, "field 'nextButton'", Button.class);
        target.footer = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.footer, "field 'footer'", RegisterFooterTooltipView.class);
    }

    @Override
    public void unbind() {
        Step1Fragment target = this.target;
        // Guards against a second unbind. The binding drops its target before the fields are
        // cleared, so a repeated call fails right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailTextInput = null;
        target.passwordTextInput = null;
        target.nextButton = null;
        target.footer = null;
    }
}
