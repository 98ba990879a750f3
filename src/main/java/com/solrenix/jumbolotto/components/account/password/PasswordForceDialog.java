/*
 * Runs a dialog that cannot be cancelled and makes the user enter and confirm a new password
 * before it will close. Saripaar annotations on the two input layouts define the checks, and a
 * click on the save panel runs them. When they pass, the new password goes to
 * PasswordViewModel.changePassword. onCreate subscribes to the view model's loading, messages and
 * success streams before the views exist. onViewCreated then binds the views and builds the
 * validator. A success sets passwordChanged and dismisses the dialog, and that flag is what lets
 * onDismiss run the normal teardown and notify the host.
 */
package com.solrenix.jumbolotto.components.account.password;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.PasswordValidator;
import com.solrenix.jumbolotto.components.common.FragmentHostListener;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.utils.MessageHelper;
import com.solrenix.jumbolottolibrary.utils.messages.JumboMessageTarget;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.validation.saripaar.ClearErrorOnEntry;
import com.solrenix.util.validation.saripaar.JumboConfirmPassword;
import com.solrenix.util.validation.saripaar.JumboPassword;
import com.solrenix.util.validation.saripaar.JumboValidationListener;
import com.solrenix.util.validation.saripaar.TextInputLayoutAdapter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.core.api.Labeled;

import java.util.List;

/**
 * Non-cancelable dialog that makes the user set a new password.
 */
public class PasswordForceDialog extends BaseViewModelDialogFragment implements Labeled {
    /**
     * Set as the root view's tag under R.id.espresso in onViewCreated, so UI tests can find this
     * dialog.
     */
    public static final String TAG = PasswordForceDialog.class.getSimpleName();
    PasswordViewModel viewModel;
    Validator validator;

    /**
     * Order(2) and Order(3) rank the fields for Saripaar's ordered validation. The new password
     * must be at least 10 characters under the ALPHA_NUMERIC scheme, or the not-strong message is
     * shown.
     */
    @BindView(R.id.inputNewPassword)
    @JumboMessageTarget("password")
    @JumboPassword(messageResId = R.string.registration_error_password_not_strong,
            min = 10,
            scheme = JumboPassword.Scheme.ALPHA_NUMERIC)
    @Order(2)
    TextInputLayout inputNewPassword;

    /**
     * Checked by the custom JumboConfirmPassword rule, whose non-match message is shown on
     * failure; this field's text is never sent to the server.
     */
    @BindView(R.id.inputConfirmPassword)
    @JumboMessageTarget("confirm_password")
    @JumboConfirmPassword(messageResId = R.string.my_details_change_password_non_match)
    @Order(3)
    TextInputLayout inputConfirmPassword;

    @BindView(R.id.saveNewPassword)
    CallToActionPanel saveNewPassword;

    /**
     * Set only in onPasswordChangeResult, and read only by onDismiss.
     */
    boolean passwordChanged = false;


    /**
     * A null value is ignored. While loading is true, both edit texts are disabled so the password
     * cannot be edited while the request is in flight.
     */
    private void updateLoading(Boolean loading) {
        if (loading == null) {
            return;
        }

        saveNewPassword.setLoading(loading);
        inputNewPassword.getEditText().setEnabled(!loading);
        inputConfirmPassword.getEditText().setEnabled(!loading);
    }

    private void showErrors(ImmutableList<MessageDTO> messages) {
        if (messages == null) {
            return;
        }

        // The message list comes from the view model's messages() stream; a null list is skipped
        // above.
        MessageHelper.showMessageDialog(getContext(), null, messages, R.string.dialog_button_ok, R.string.global_toast_failed);
    }

    private void onPasswordChangeResult(Boolean success) {
        // Only Boolean.TRUE acts here, so the initial false value of the success stream is
        // ignored. The flag is set before dismiss() so that onDismiss lets the dismissal through.
        if (Boolean.TRUE.equals(success)) {
            passwordChanged = true;
            Toast.makeText(getContext(), R.string.password_force_success, Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    public static PasswordForceDialog newInstance() {
        PasswordForceDialog dialog = new PasswordForceDialog();
        // Not cancelable, so the back button and touches outside the dialog do not close it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static PasswordForceDialog showDialog(FragmentManager manager, String tag) {
        PasswordForceDialog dialog = PasswordForceDialog.newInstance();
        // A null tag falls back to the class's fully qualified name.
        dialog.show(manager, tag != null ? tag : dialog.getClass().getName());
        return dialog;
    }

    @Override
    public void inject() {
        ComponentHolder.componentFor(getActivity())
                .injectForceRenewPassword(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping the model to this fragment keeps it, and any request in flight, across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PasswordViewModel.class);

        // The fragment is the lifecycle owner, so these callbacks only fire while it is started,
        // which is after onViewCreated has bound the views they touch.
        viewModel.loading()
                .observe(this, this::updateLoading);

        viewModel.messages()
                .observe(this, this::showErrors);

        viewModel.success()
                .observe(this, this::onPasswordChangeResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_force_password, container, false);
    }

    @Override
    public void onDismiss(DialogInterface di) {
        // If super.onDismiss is skipped, DialogFragment's usual dismissal handling never runs.
        // Once it does run, a FragmentHostListener found by FragmentLookup gets onHostAttached
        // with this dialog.
        if (passwordChanged) {// Only allow dismissal once the password has been changed
            super.onDismiss(di);
            FragmentHostListener hostListener = FragmentLookup.get(FragmentHostListener.class, this);
            if (hostListener != null) {
                hostListener.onHostAttached(this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setTag(R.id.espresso, TAG);

        // Binding must come first, because the privacy, strength-meter and validator setup below
        // all read the bound fields.
        ButterKnife.bind(this, view);
        PrivacyRecorder.excludeEditTextFromRecordings(inputNewPassword);
        PrivacyRecorder.excludeEditTextFromRecordings(inputConfirmPassword);

        validator = new Validator(this);
        TextInputLayoutAdapter.register(validator);
        // In Saripaar's IMMEDIATE mode, validation stops at the first failing rule in @Order
        // order. The error list is therefore normally a single error.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        Validator.registerAnnotation(JumboPassword.class);
        Validator.registerAnnotation(JumboConfirmPassword.class);
        // Attaches the strength indicator found inside the new-password layout to that input.
        PasswordValidator.attach(inputNewPassword, inputNewPassword.findViewById(R.id.txtPasswordStrength));
        ClearErrorOnEntry.attachToSaripaarValidatorTargets(this);
        validator.setValidationListener(new JumboValidationListener(this.getContext(), true) {
            @Override
            protected void afterOnValidationFailed(List<ValidationError> errors) {
                if (errors.size() > 0) {
                    for (ValidationError error : errors) {
                        // Each error becomes its own short toast.
                        Toast.makeText(getActivity(), error.getCollatedErrorMessage(getActivity()), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onValidationSucceeded() {
                // Only the new-password text is sent, as it stands, without trimming.
                PasswordForceDialog.this.viewModel.changePassword(inputNewPassword.getEditText().getText().toString());
            }
        });
    }

    @OnClick(R.id.saveNewPassword)
    public void saveNewPasswordClick() {

        // Ignores taps while a request is running; the view model has its own loading guard as
        // well.
        if (saveNewPassword.getState() != CallToActionPanel.State.Loading) {
            validator.validate();
        }
    }

    @Override
    public String getLabel() {
        return "Password Force Change Screen";
    }
}
