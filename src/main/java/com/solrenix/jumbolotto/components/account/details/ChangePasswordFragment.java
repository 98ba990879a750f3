/*
 * Collects the current, new and confirmation passwords, validates them when the update button is
 * clicked, and sends them to the API to change the password. Validation errors appear as toasts. A
 * form that passes calls submitPasswordChange, whose result comes back on the main thread to
 * onPasswordChanged, which either shows server messages or clears the fields on success. Views
 * must be bound in onViewCreated before the validator is built, because both the validator and the
 * click handler read the bound fields.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.PasswordValidator;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.utils.MessageHelper;
import com.solrenix.jumbolottolibrary.utils.messages.JumboMessageTarget;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.validation.saripaar.ClearErrorOnEntry;
import com.solrenix.util.validation.saripaar.JumboConfirmPassword;
import com.solrenix.util.validation.saripaar.JumboPassword;
import com.solrenix.util.validation.saripaar.JumboValidationListener;
import com.solrenix.util.validation.saripaar.TextInputLayoutAdapter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.api.JumboApi;
import app.lottery.MessageUtils;
import app.core.api.Labeled;

import java.util.List;

import javax.inject.Provider;

public class ChangePasswordFragment extends BaseFragment implements Labeled {

    Validator validator;

    @BindView(R.id.inputCurrentPassword)
    @Order(1)
    @NotEmpty(messageResId = R.string.my_details_change_password_error_current_password)
    @JumboMessageTarget("current_password")
    TextInputLayout inputCurrentPassword;

    @BindView(R.id.inputNewPassword)
    @Order(2)
    @JumboPassword(messageResId = R.string.registration_error_password_not_strong, min = 10, scheme = JumboPassword.Scheme.ALPHA_NUMERIC)
    @JumboMessageTarget("password")
    TextInputLayout inputNewPassword;

    @BindView(R.id.inputConfirmPassword)
    @Order(3)
    @JumboConfirmPassword(messageResId = R.string.my_details_change_password_non_match)
    @JumboMessageTarget("confirm_password")
    TextInputLayout inputConfirmPassword;

    /**
     * It is read only in submitPasswordChange and never assigned in this class, so it depends on
     * the injection in injectDependencies.
     */
    Provider<JumboApi> apiProvider;

    public ChangePasswordFragment() {
    }

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because it fills the fields that the privacy exclusions, the
        // validator and PasswordValidator read next.
        ButterKnife.bind(this, view);
        PrivacyRecorder.excludeEditTextFromRecordings(inputNewPassword);
        PrivacyRecorder.excludeEditTextFromRecordings(inputConfirmPassword);
        PrivacyRecorder.excludeEditTextFromRecordings(inputCurrentPassword);
        validator = new Validator(this);
        // In IMMEDIATE mode Saripaar stops at the first failing rule, which is why each field
        // carries @Order.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        TextInputLayoutAdapter.register(validator);
        // Custom rule annotations are registered globally on Validator, and they take effect for
        // the validate call made when the update button is clicked.
        Validator.registerAnnotation(JumboPassword.class);
        Validator.registerAnnotation(JumboConfirmPassword.class);

        PasswordValidator.attach(
                inputNewPassword,
                inputNewPassword.findViewById(R.id.txtPasswordStrength)
        );

        // Set the clear error on entry handler on those TextInputLayouts we care to handle errors for
        ClearErrorOnEntry.attachToSaripaarValidatorTargets(this);

        validator.setValidationListener(new JumboValidationListener(getContext(), true) {
            @Override
            protected void afterOnValidationFailed(List<ValidationError> errors) {
                // Each error gets its own short toast, built from its collated message.
                if (errors.size() > 0) {
                    for (ValidationError e : errors) {
                        Toast.makeText(getActivity(), e.getCollatedErrorMessage(getActivity()), Toast.LENGTH_SHORT)
                            .show();
                    }
                }
            }

            @Override
            public void onValidationSucceeded() {
                submitPasswordChange();
            }
        });
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectChangePassword(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * No id is given here; the binding class attaches this handler to R.id.updatePassword through
     * a debouncing click listener.
     */
    @OnClick
    public void updatePasswordClick() {
        // validate returns no result; it reports through the listener set in onViewCreated.
        validator.validate();
    }

    public void submitPasswordChange() {
        // The request runs in the background, and onPasswordChanged runs on the main executor
        // because it touches views and shows toasts.
        apiProvider.get()
            .changePassword(
                inputCurrentPassword.getEditText().getText().toString(),
                inputNewPassword.getEditText().getText().toString(),
                inputConfirmPassword.getEditText().getText().toString()
            )
            .background()
            .continueWith(this::onPasswordChanged, HandlerExecutor.getMainExecutor());
    }

    private Object onPasswordChanged(Task<?> task) {
        if (task.isFaulted() || task.isCancelled()) {
            List<MessageDTO> messages = MessageUtils.extractMessages(task.getError());
            // If the error yields no messages, the generic failure toast is shown instead.
            if (messages.size() == 0) {
                Toast.makeText(getContext(), R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
            } else {
                // setMessages receives the server messages first, and only the list it returns, if
                // not empty, is joined into one toast.
                messages = MessageHelper.setMessages(this, messages, true);
                if (messages.size() > 0) {
                    Toast.makeText(getContext(), MessageHelper.concatenateMessages(messages), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // On success all three fields are emptied so the old passwords do not stay on screen.
            inputCurrentPassword.getEditText().setText("");
            inputNewPassword.getEditText().setText("");
            inputConfirmPassword.getEditText().setText("");
            Toast.makeText(getContext(), R.string.my_details_change_password_success, Toast.LENGTH_LONG).show();
        }
        // The continuation result is not used, so null is returned.
        return null;
    }

    @Override
    public String getLabel() {
        return "Change Password Screen";
    }

}
