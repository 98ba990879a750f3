/*
 * Lets the user type a deposit limit amount, check it and submit it through
 * PreCommitmentViewModel. As text changes in mTxtInputField it is cut down to two decimal places.
 * Confirm hides the keyboard and runs the Saripaar validator, whose success callback parses the
 * text into a BigDecimal and passes it to the view model. The view model's status LiveData enables
 * or disables the buttons and the field, and its error LiveData is shown as messages. The
 * validator is built in onViewCreated and dropped in onDestroyView, so it exists only while the
 * view does.
 */
package com.solrenix.jumbolotto.components.limits;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.util.misc.KeyboardUtils;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.text.TextChangeCallbacks;
import com.solrenix.util.validation.saripaar.ClearErrorOnEntry;
import com.solrenix.util.validation.saripaar.IsInteger;
import com.solrenix.util.validation.saripaar.JumboValidationListener;
import com.solrenix.util.validation.saripaar.TextInputLayoutAdapter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.core.api.Labeled;
import app.lottery.MessageUtils;

import java.math.BigDecimal;
import java.util.List;

public class PreCommitmentAmountFragment extends BaseFragment implements Labeled {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtInfo)
    TextView txtInfo;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.txtLimit)
    @NotEmpty(messageResId = R.string.limits_edit_pre_commitment_set_validation_empty, sequence = 0)
    @Order(value = 0)
    TextInputLayout txtInput;

    @BindView(R.id.txtInputField)
    TextInputEditText mTxtInputField;

    PreCommitmentViewModel viewModel;

    Validator validator;

    /**
     * A null exception shows nothing; otherwise the messages taken from the exception are
     * displayed.
     */
    private void showError(@Nullable Exception e) {
        if (e == null) {
            return;
        }
        MessageUtils.showMessages(getContext(), MessageUtils.extractMessages(e), true, R.string.global_toast_failed);
    }

    /**
     * The controls accept input only while the status is Idle, so while a request is Running, or
     * after it has Completed, neither button nor the field can be used and a second submission
     * cannot start. A null status leaves them as they are.
     */
    private void updateControls(@Nullable PreCommitmentViewModel.TaskStatus taskStatus) {
        if (taskStatus == null) {
            return;
        }
        btnConfirm.setEnabled(taskStatus == PreCommitmentViewModel.TaskStatus.Idle);
        btnCancel.setEnabled(taskStatus == PreCommitmentViewModel.TaskStatus.Idle);
        if (txtInput.getEditText() != null) {
            txtInput.getEditText().setEnabled(taskStatus == PreCommitmentViewModel.TaskStatus.Idle);
        }
    }

    @NonNull
    public static PreCommitmentAmountFragment newInstance() {
        return new PreCommitmentAmountFragment();
    }

    @OnClick
    protected void onCancelClick() {
        // The listener is looked up again on each click; if no CancelListener is found, the click
        // does nothing.
        CancelListener ancestor = FragmentLookup.get(CancelListener.class, this);
        if (ancestor != null) {
            ancestor.onCancel(this);
        }
    }

    @OnClick
    protected void onConfirmClicked() {
        KeyboardUtils.hideKeyboard(getActivity());
        validator.validate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both observers use the fragment, not its view, as lifecycle owner. LiveData delivers
        // only while the owner is started, which is after the views are bound.
        this.viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, PreCommitmentViewModel.class);
        viewModel.getError().observe(this, this::showError);
        viewModel.getStatus().observe(this, this::updateControls);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_precommitment_submit, container, false);
    }

    @Override
    public void onDestroyView() {
        // Releases the validator along with the view; onViewCreated builds a fresh one for the
        // next view.
        validator = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the parent is a PreCommitmentDialogFragment whose toolbar is bound. The title is
        // set on every resume because the intro screen writes its own title to the same toolbar.
        PreCommitmentDialogFragment parent = (PreCommitmentDialogFragment) getParentFragment();
        parent.toolbar.setTitle(R.string.limits_edit_pre_commitment_toolbar_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtTitle.setText(R.string.limits_edit_pre_commitment_set_title);
        txtInfo.setText(R.string.limits_edit_pre_commitment_set_info);
        txtInput.setHint(getString(R.string.limits_edit_pre_commitment_set_field_hint_aud));

        // Saripaar
        validator = new Validator(this);
        // IMMEDIATE mode stops at the first failing rule.
        validator.setValidationMode(com.mobsandgeeks.saripaar.Validator.Mode.IMMEDIATE);
        Validator.registerAnnotation(IsInteger.class);
        TextInputLayoutAdapter.register(validator);
        ClearErrorOnEntry.attachToSaripaarValidatorTargets(this);

        // Keeps at most two digits after the decimal point
        mTxtInputField.addTextChangedListener(new TextChangeCallbacks() {
            @Override
            public void afterTextChanged(Editable s) {
                String[] decimalValue = s.toString()
                                         .split("\\.");
                // Trace: "12.345" splits into "12" and "345". The fraction has three digits, so
                // the text is reset to "12.34". The reset fires this callback again, but "12.34"
                // passes the check, so it does not loop.
                if (decimalValue.length > 2 || (decimalValue.length == 2 && decimalValue[1].length() > 2)) {
                    int position = mTxtInputField.getSelectionEnd();
                    mTxtInputField.setText(decimalValue[0] + "." + decimalValue[1].substring(0, decimalValue[1].length() - 1));
                    // The cursor position is read before the reset. It is stepped back when it
                    // equals s.length() and then clamped to the new text length, so setSelection
                    // never gets an index past the end.
                    if (position == s.length()) {
                        position -= 1;
                    }
                    mTxtInputField.setSelection(Math.min(position, mTxtInputField.getText().length()));
                }
            }
        });

        validator.setValidationListener(new JumboValidationListener(getContext(), false) {

            @Override
            protected void afterOnValidationFailed(List<ValidationError> errors) {
                // Shows one toast for each failed rule.
                if (errors.size() > 0) {
                    for (ValidationError error : errors) {
                        Toast.makeText(PreCommitmentAmountFragment.this.getActivity(),
                                       error.getCollatedErrorMessage(PreCommitmentAmountFragment.this.getActivity()),
                                       Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onValidationSucceeded() {
                // For example, "50.25" becomes 50.25 and goes to setLimitAmount, which ignores it
                // unless the status is Idle. Text such as "." throws NumberFormatException, and
                // the generic error toast is shown instead.
                EditText textView = txtInput.getEditText();
                if (textView != null) {
                    String value = textView.getText()
                                           .toString();
                    try {
                        BigDecimal number = new BigDecimal(value);
                        viewModel.setLimitAmount(number);
                    } catch (NumberFormatException e) {
                        Toast.makeText(PreCommitmentAmountFragment.this.getContext(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PreCommitmentAmountFragment.this.getContext(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT)
                         .show();
                }
            }
        });
    }

    @Override
    public void injectDependencies() {
        // requireActivity throws if the fragment is not attached to an activity.
        ComponentHolder.componentFor(requireActivity())
                       .inject(this);
    }

    @Override
    public String getToolbarTitle() {
        // Returns null; onResume writes the title to the parent dialog's toolbar instead.
        return null;
    }

    @Override
    public String getLabel() {
        return "Deposit Limits Edit Screen";
    }

    /**
     * Implemented by an ancestor, here PreCommitmentDialogFragment, which is told when the user
     * cancels amount entry.
     */
    public interface CancelListener {

        void onCancel(PreCommitmentAmountFragment f);
    }
}
