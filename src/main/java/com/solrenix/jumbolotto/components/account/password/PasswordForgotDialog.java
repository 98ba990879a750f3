/*
 * Runs a cancelable dialog that takes an email address, checks that it is not empty, and asks
 * PasswordViewModel to send a password-reset request. An optional starting email is passed in the
 * "ARG_EMAIL" argument, read in onCreate and written into the field in onViewCreated. The view
 * model's loading, messages and success streams drive the reset panel, an error dialog and a
 * completion dialog. Closing the completion dialog also dismisses this one.
 */
package com.solrenix.jumbolotto.components.account.password;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.utils.MessageHelper;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.validation.saripaar.ClearErrorOnEntry;
import com.solrenix.util.validation.saripaar.JumboValidationListener;
import com.solrenix.util.validation.saripaar.TextInputLayoutAdapter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.core.api.Labeled;

import java.util.List;

/**
 * Dialog to allow the user to request a password reset on the basis of their
 * email address.
 */
public class PasswordForgotDialog extends BaseViewModelDialogFragment implements Labeled {
    PasswordViewModel viewModel;
    Validator validator;

    /**
     * The TextInputLayoutAdapter registered in onViewCreated lets Saripaar read this layout's text
     * for the NotEmpty check. Order(1) fits the ordered IMMEDIATE mode.
     */
    @BindView(R.id.inputEmail)
    @NotEmpty(messageResId = R.string.registration_error_email)
    @Order(1)
    TextInputLayout mInputEmail;

    /**
     * The edit text whose contents are sent in the reset request.
     */
    @BindView(R.id.txtEmail)
    EditText mTxtEmail;

    @BindView(R.id.resetPassword)
    CallToActionPanel mResetPasswordPanel;

    /**
     * Stays null when no email argument was given.
     */
    String initialEmail = null;

    /**
     * Has the OnDismissListener signature so it can be used as a method reference for the
     * completion dialog.
     */
    private void dismissDialog(DialogInterface dialogInterface) {
        this.dismiss();
    }

    private void updateLoading(Boolean loading) {
        if (loading == null) {
            return;
        }

        // Only the email field is disabled while loading; the panel shows the loading state.
        mResetPasswordPanel.setLoading(loading);
        mTxtEmail.setEnabled(!loading);
    }

    private void showErrors(ImmutableList<MessageDTO> errors) {
        if (errors == null) {
            return;
        }

        MessageHelper.showMessageDialog(getContext(), null, errors, R.string.dialog_button_ok, R.string.global_toast_failed);
    }

    private void showSuccessDialog(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            // Only Boolean.TRUE shows the completion dialog. Its dismissal then closes this dialog
            // through dismissDialog.
            Dialog dialog = GameDialogsKt.createForgotCompletedDialog(requireContext(), LayoutInflater.from(getContext()));
            dialog.setOnDismissListener(this::dismissDialog);
            dialog.show();
        }
    }

    public static PasswordForgotDialog newInstance(String email) {
        PasswordForgotDialog dialog = new PasswordForgotDialog();
        // A null email leaves the arguments unset, so onCreate keeps initialEmail null.
        if (email != null) {
            Bundle args = new Bundle();
            args.putString("ARG_EMAIL", email);
            dialog.setArguments(args);
        }
        return dialog;
    }

    public static PasswordForgotDialog showDialog(FragmentManager manager, String defaultEmailText) {
        PasswordForgotDialog dialog = PasswordForgotDialog.newInstance(defaultEmailText);
        // The tag is always the class name; there is no way to pass a custom tag.
        dialog.show(manager, dialog.getClass().getName());
        return dialog;
    }

    @Override
    public void inject() {
        ComponentHolder.componentFor(getActivity())
                .injectForgotPassword(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Falls back to null when the key is absent.
            initialEmail = getArguments().getString("ARG_EMAIL", null);
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PasswordViewModel.class);

        viewModel.loading()
                .observe(this, this::updateLoading);

        viewModel.messages()
                .observe(this, this::showErrors);

        viewModel.success()
                .observe(this, this::showSuccessDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_forgot_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // Keeps the email input out of privacy recordings.
        PrivacyRecorder.excludeEditTextFromRecordings(mInputEmail);

        // Runs after binding, so mTxtEmail exists, and before the validator is built.
        if (initialEmail != null) {
            mTxtEmail.setText(initialEmail);
        }

        validator = new Validator(this);

        TextInputLayoutAdapter.register(validator);
        // IMMEDIATE mode stops at the first failing rule, which with one rule gives at most one
        // error.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);

        ClearErrorOnEntry.attachToSaripaarValidatorTargets(this);
        validator.setValidationListener(new JumboValidationListener(this.getContext(), true) {
            @Override
            protected void afterOnValidationFailed(List<ValidationError> errors) {
                if (errors.size() > 0) {
                    for (ValidationError error : errors) {
                        // Shows each validation error as a short toast.
                        Toast.makeText(getActivity(), error.getCollatedErrorMessage(getActivity()), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onValidationSucceeded() {
                // Sends the raw edit-text contents without trimming.
                PasswordForgotDialog.this.viewModel.requestPasswordReset(PasswordForgotDialog.this.mTxtEmail.getText().toString());
            }
        });
    }

    @OnClick(R.id.resetPassword)
    public void resetPasswordClick() {
        // Taps are ignored while the panel is loading.
        if (mResetPasswordPanel.getState() != CallToActionPanel.State.Loading) {
            validator.validate();
        }
    }

    @Override
    public String getLabel() {
        return "Password Forgot Screen";
    }
}
