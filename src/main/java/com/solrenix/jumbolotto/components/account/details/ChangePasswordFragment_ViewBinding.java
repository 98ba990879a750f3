/*
 * Binds the three password layouts of ChangePasswordFragment and wires the updatePassword view to
 * updatePasswordClick, then undoes both in unbind.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment target;

    /**
     * Kept only so that unbind can remove the click listener installed below.
     */
    private View updatePasswordButton;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        target.inputCurrentPassword = Utils.findRequiredViewAsType(source, R.id.inputCurrentPassword, "field 'inputCurrentPassword'", TextInputLayout.class);
        target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'inputNewPassword'", TextInputLayout.class);
        target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.inputConfirmPassword, "field 'inputConfirmPassword'", TextInputLayout.class);
        View view;
        // The description text names the handler method in the error thrown when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.updatePassword, "method 'updatePasswordClick'");
        updatePasswordButton = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // starts only one validation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updatePasswordClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputCurrentPassword = null;
        target.inputNewPassword = null;
        target.inputConfirmPassword = null;

        // Clearing the listener stops the button from calling into the fragment after unbinding.
        updatePasswordButton.setOnClickListener(null);
        updatePasswordButton = null;
    }
}
