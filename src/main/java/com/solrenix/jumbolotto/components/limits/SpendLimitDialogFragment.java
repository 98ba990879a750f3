/*
 * Shows a dialog where the user enters a spend limit amount and picks a period, then submits both
 * through SpendLimitViewModel. The static show methods put a cancellable or mandatory mode, and
 * for editing a period, into the arguments. onCreate reads the mode, and onViewCreated binds the
 * views, builds the view model (passing the period, or null to add a new limit) and observes its
 * periods, errors and task status. Confirm runs the Saripaar validator, whose success callback
 * parses the amount and calls submitLimit. The task status then locks the controls while running
 * and dismisses the dialog on completion.
 */
package com.solrenix.jumbolotto.components.limits;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.FragmentHostListener;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.utils.lifecycle.DistinctObserver;
import com.solrenix.services.dto.limit.SpendLimitPeriodDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.KeyboardUtils;
import com.solrenix.util.text.TextChangeCallbacks;
import com.solrenix.util.validation.saripaar.ClearErrorOnEntry;
import com.solrenix.util.validation.saripaar.IsInteger;
import com.solrenix.util.validation.saripaar.TextInputLayoutAdapter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.core.api.Labeled;
import app.lottery.MessageUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Provider;

/**
 * Dialog for add and edit.
 */
public class SpendLimitDialogFragment extends BaseViewModelDialogFragment implements Labeled {

    /**
     * Argument key for the SpendLimitPeriodDTO being edited; when it is absent the view model gets
     * a null period and works in Add mode.
     */
    private static final String PERIOD_KEY = "period_id";
    /**
     * Argument key for MODE_MANDATORY or MODE_CANCELLABLE, read in onCreate.
     */
    private static final String MODE_KEY = "mode";

    /**
     * The user must set a limit
     */
    static final int MODE_MANDATORY = 0;
    /**
     * The user may cancel the dialog without setting a limit.
     */
    static final int MODE_CANCELLABLE = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.txtTitle)
    TextView mTitle;
    @BindView(R.id.submitOverlay)
    View mSubmitOverlay;
    @BindView(R.id.txtInfo)
    TextView mTxtInfo;
    @BindView(R.id.periodSpinner)
    PeriodSpinnerView mPeriodSpinner;
    /**
     * Validator target: an empty amount fails with the empty-limit message before any parsing is
     * tried.
     */
    @NotEmpty(messageResId = R.string.limits_edit_spend_limit_validation_empty, sequence = 0)
    @Order(0)
    @BindView(R.id.txtLimit)
    TextInputLayout mTxtLimit;
    @BindView(R.id.txtInputField)
    TextInputEditText mTxtInputField;
    @BindView(R.id.btnConfirm)
    Button mBtnConfirm;
    @BindView(R.id.btnCancel)
    Button mBtnCancel;
    /**
     * Kept as a Provider, so a factory is fetched only when onViewCreated first creates the view
     * model.
     */
    Provider<SpendLimitViewModel.Factory> viewModelFactory;
    /**
     * Its customer's isSpendLimitRequired flag picks the mandatory wording for the title and info
     * text; a null customer counts as not required.
     */
    CustomerDataManager customerDataManager;
    /**
     * Host listener looked up in onViewCreated; it may be null, in which case onDismiss notifies
     * nobody.
     */
    FragmentHostListener dismissListener;
    /**
     * Created for each view in onViewCreated and cleared in onDestroyView together with the view
     * bindings.
     */
    Validator validator;
    SpendLimitViewModel viewModel;
    Unbinder unbinder;
    /**
     * MODE_MANDATORY or MODE_CANCELLABLE from the arguments. This is separate from viewModel.mode,
     * which is Add or Edit depending on whether a period was passed.
     */
    int mode;

    /**
     * Observer for the Add-mode load error: null means no error, and any exception closes the
     * dialog.
     */
    private void dismissOnError(Exception _e) {
        if (_e == null) {
            return;
        }
        this.dismiss();
    }

    /**
     * Hides the keyboard and validates; submission happens only in the validation listener's
     * success callback set up in onViewCreated.
     */
    private void onConfirmClicked(View v_) {
        KeyboardUtils.hideKeyboard(this.getActivity());
        this.validator.validate();
    }

    private void onCancelClicked(View v_) {
        this.dismiss();
    }

    /**
     * Cancellable Add dialog under the default tag.
     */
    static SpendLimitDialogFragment showCancellableDefault(FragmentManager _manager) {
        return SpendLimitDialogFragment.showCancellable(_manager, null);
    }

    /**
     * Shows an Add dialog the user may close. A null tag falls back to the class's simple name, so
     * dialogs shown without a tag share that tag.
     */
    public static SpendLimitDialogFragment showCancellable(
            FragmentManager _manager, String _tag_optional) {
        SpendLimitDialogFragment fragment = new SpendLimitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SpendLimitDialogFragment.MODE_KEY, SpendLimitDialogFragment.MODE_CANCELLABLE);
        fragment.setArguments(bundle);
        fragment.show(_manager, _tag_optional != null ? _tag_optional : SpendLimitDialogFragment.class.getSimpleName());

        return fragment;
    }

    /**
     * Shows an Edit dialog for the given period; the parcelled period makes the view model pick
     * Mode.Edit and the spinner show only that period.
     */
    static void showCancellableForPeriod(FragmentManager _manager, SpendLimitPeriodDTO _period) {
        SpendLimitDialogFragment fragment = new SpendLimitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SpendLimitDialogFragment.PERIOD_KEY, _period);
        bundle.putInt(SpendLimitDialogFragment.MODE_KEY, SpendLimitDialogFragment.MODE_CANCELLABLE);
        fragment.setArguments(bundle);
        fragment.show(_manager, SpendLimitDialogFragment.class.getSimpleName());

    }

    /**
     * Shows an Add dialog that back and outside touches can't close and that has no cancel button,
     * so the user has to submit a limit.
     */
    public static SpendLimitDialogFragment showMandatory(
            FragmentManager _manager, String _tag_optional) {
        SpendLimitDialogFragment fragment = new SpendLimitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SpendLimitDialogFragment.MODE_KEY, SpendLimitDialogFragment.MODE_MANDATORY);
        fragment.setArguments(bundle);
        fragment.show(_manager, _tag_optional != null ? _tag_optional : SpendLimitDialogFragment.class.getSimpleName());
        return fragment;
    }

    /**
     * Consumes every back key event so the dialog's own cancel handling never runs; other keys
     * return false and are handled normally.
     */
    private boolean onDialogKey(DialogInterface _dlg, int keyCode_, KeyEvent _evt) {
        if (keyCode_ == android.view.KeyEvent.KEYCODE_BACK) {
            // Consume both press and release, but only act on the release
            if (_evt.getAction() == KeyEvent.ACTION_UP) {
                this.handleBackPress();
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the messages extracted from a load error, with global_toast_failed as the fallback
     * text; null means nothing failed.
     */
    private void showError(Exception _error) {
        if (_error == null) {
            return;
        }

        MessageUtils.showMessages(
                this.getContext(), MessageUtils.extractMessages(_error),
                true, R.string.global_toast_failed
        );

    }

    /**
     * Maps the status onto the controls: Completed closes the dialog, Running shows the overlay,
     * and only Idle enables the buttons and input. For example, a failed submit sets Idle again,
     * which re-enables everything so the user can retry.
     */
    private void applyTaskStatus(SpendLimitViewModel.TaskStatus _status) {
        if (_status == null) {
            return;
        }

        if (_status == SpendLimitViewModel.TaskStatus.Completed) {
            this.dismiss();
            return;
        }

        this.mSubmitOverlay.setVisibility(_status == SpendLimitViewModel.TaskStatus.Running ? View.VISIBLE : View.GONE);
        this.mBtnConfirm.setEnabled(_status == SpendLimitViewModel.TaskStatus.Idle);
        this.mBtnCancel.setEnabled(_status == SpendLimitViewModel.TaskStatus.Idle);
        // The period can be changed only while idle in Add mode; in Edit it stays fixed to the
        // single period.
        this.mPeriodSpinner.setEnabled(_status == SpendLimitViewModel.TaskStatus.Idle && this.viewModel.mode == SpendLimitViewModel.Mode.Add);
        // getEditText returns null for a TextInputLayout without a child EditText.
        if (this.mTxtLimit.getEditText() != null) {
            this.mTxtLimit.getEditText().setEnabled(_status == SpendLimitViewModel.TaskStatus.Idle);
        }
    }

    /**
     * Receives null until the limit state is loaded and also after a load error, so the spinner
     * stays hidden in those cases.
     */
    private void onPeriodsLoaded(List<SpendLimitPeriodDTO> _periods) {
        if (_periods == null) {
            return;
        }
        this.mPeriodSpinner.setVisibility(View.VISIBLE);
        // The first period is preselected only when nothing is selected yet and the list isn't
        // empty, so a later reload keeps the user's choice.
        this.mPeriodSpinner.setPeriods(
                androidx.core.content.ContextCompat.getColor(
                        this.mPeriodSpinner.getContext(), R.color.shade_1
                ), this.getString(R.string.limits_edit_spend_limit_select_duration_title),
                _periods, this.mPeriodSpinner.getSelectedKey() == null && _periods.size() > 0
                        ? _periods.get(0) : null
        );

        boolean isMandatory = this.customerDataManager.getCustomer() != null && this.customerDataManager.getCustomer()
                .isSpendLimitRequired();
        // With exactly one period in Add mode there is nothing to choose: the spinner is hidden
        // and the title names that period in lower case, e.g. a period named Weekly is inserted as
        // weekly.
        if (_periods.size() == 1 && this.viewModel.mode == SpendLimitViewModel.Mode.Add) {
            this.mPeriodSpinner.setVisibility(View.GONE);
            if (isMandatory) {
                this.mTitle.setText(
                        this.getString(
                                R.string.limits_edit_spend_limit_duration_mandatory_title,
                                _periods.get(0).getNameOrEmpty().toLowerCase()
                        )
                );
            } else {
                this.mTitle.setText(
                        this.getString(
                                R.string.limits_edit_spend_limit_duration_title, _periods.get(0)
                                        .getNameOrEmpty().toLowerCase()
                        )
                );
            }
        } else if (isMandatory) {
            // With several periods, or in Edit mode, the title is generic and only reflects
            // whether a limit is mandatory.
            this.mTitle.setText(this.getString(R.string.limits_edit_spend_limit_mandatory_title));
        } else {
            this.mTitle.setText(this.getString(R.string.limits_edit_spend_limit_title));
        }
    }

    /**
     * Asks the activity's component to inject this fragment; viewModelFactory and
     * customerDataManager must be set before onViewCreated, which uses both.
     */
    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(this.getActivity()).injectSpendLimit(this);
    }

    /**
     * Missing arguments or a missing mode key fall back to MODE_MANDATORY, the stricter mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        this.mode = args != null ? args.getInt(SpendLimitDialogFragment.MODE_KEY, SpendLimitDialogFragment.MODE_MANDATORY) : SpendLimitDialogFragment.MODE_MANDATORY;
    }

    /**
     * Installs the key listener so back presses go through handleBackPress and not the dialog's
     * default cancel.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((_dlg, keyCode_, _evt) -> this.onDialogKey(_dlg, keyCode_, _evt));
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_spend_limit, container, false);
    }

    /**
     * The unbinder is nulled after unbinding because a second unbind throws IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        this.validator = null;
        super.onDestroyView();
    }

    /**
     * Runs on every dismissal, whether from completion, cancel, back or a load error, and passes
     * this fragment to the host listener if one was found.
     */
    @Override
    public void onDismiss(DialogInterface dlg_) {
        super.onDismiss(dlg_);
        if (this.dismissListener != null) {
            this.dismissListener.onHostAttached(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);

        // Custom factory: SpendLimitViewModel needs the period argument and the shared
        // LimitsViewModel, which the inherited factory can't supply. Any other class is delegated
        // to the inherited factory.
        this.viewModel = ViewModelProviders.of(
                this, new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(
                            Class<T> modelClass_
                    ) {
                        if (SpendLimitViewModel.class.isAssignableFrom(modelClass_)) {
                            LimitsViewModel listVM;
                            try {
                                // Prefers the LimitsViewModel already held by a host. If the
                                // lookup throws, one scoped to this fragment is created with the
                                // inherited factory.
                                listVM = ViewModelHost.FragmentViewModels.getViewModel(
                                        SpendLimitDialogFragment.this, LimitsViewModel.class
                                );
                            } catch (Exception _e) {
                                listVM = ViewModelProviders.of(
                                        SpendLimitDialogFragment.this,
                                        SpendLimitDialogFragment.super.viewModelFactory
                                ).get(LimitsViewModel.class);
                            }
                            // A null period (no arguments or no period key) makes the view model
                            // run in Add mode.
                            Bundle args = SpendLimitDialogFragment.this.getArguments();
                            @SuppressWarnings("unchecked")
                            T vm = (T) SpendLimitDialogFragment.this.viewModelFactory.get()
                                    .create(
                                            args == null ? null : args.getParcelable(SpendLimitDialogFragment.PERIOD_KEY), listVM
                                    );
                            return vm;
                        }
                        return SpendLimitDialogFragment.super.viewModelFactory.create(modelClass_);
                    }
                }
        ).get(SpendLimitViewModel.class);

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again with a new view.
        this.viewModel.getLoadError().observe(this.getViewLifecycleOwner(), (_error) -> this.showError(_error));
        this.viewModel.getTaskStatus().observe(
                this.getViewLifecycleOwner(),
                (_status) -> this.applyTaskStatus(_status)
        );
        this.viewModel.getPeriods()
                .observe(
                        this.getViewLifecycleOwner(), DistinctObserver.distinct(
                                        (_periods) -> this.onPeriodsLoaded(_periods))
                );

        // Only Add mode takes its periods from the session state, so only there does a load error
        // close the dialog; Edit gets its period from the arguments.
        if (this.viewModel.mode == SpendLimitViewModel.Mode.Add) {

            // these are add limit specific
            this.viewModel.getError().observe(this.getViewLifecycleOwner(), _error -> this.dismissOnError(_error));
        }

        // May yield null; onDismiss checks for it.
        this.dismissListener = FragmentLookup.get(FragmentHostListener.class, this);

        // IMMEDIATE mode stops at the first failing rule instead of collecting every failure; the
        // @Order on mTxtLimit ranks the field for that mode.
        this.validator = new Validator(this);
        this.validator.setValidationMode(Validator.Mode.IMMEDIATE);

        // Register any custom annotations
        Validator.registerAnnotation(IsInteger.class);

        // Register the default adapter for TextInputLayout
        TextInputLayoutAdapter.register(this.validator);

        // Apply clear as soon as a nonblank value is entered.
        ClearErrorOnEntry.attachToSaripaarValidatorTargets(this);

        // Hack a decimal filter on input editing
        this.mTxtInputField.addTextChangedListener(
                new TextChangeCallbacks() {
                    @Override
                    public void afterTextChanged(Editable s_) {
                        // Splits on literal dots. For example, '12.345' gives ['12','345'], and
                        // the three-digit fraction is cut to '34'. '1.2.3' gives three segments
                        // and keeps only '1' and '2'. '12.' gives just ['12'] because split drops
                        // trailing empty strings, so a lone trailing dot is left alone.
                        String[] segments = s_.toString().split("\\.");
                        if (segments.length > 2 || segments.length == 2 && segments[1].length() > 2) {
                            int start = SpendLimitDialogFragment.this.mTxtInputField.getSelectionEnd();
                            SpendLimitDialogFragment.this.mTxtInputField.setText(
                                    SpendLimitDialogFragment.this.getString(
                                            R.string.limits_edit_limit_decimal, segments[0], segments[1].substring(
                                                    0, Math.min(2, segments[1].length())
                                            )
                                    )
                            );
                            // If the cursor was at the old end it moves back one, and it never
                            // goes past the end of the rebuilt text.
                            SpendLimitDialogFragment.this.mTxtInputField.setSelection(
                                    Math.min(start == s_.length()
                                            ? start - 1
                                            : start, SpendLimitDialogFragment.this.mTxtInputField.length())
                            );
                        }
                    }
                }
        );

        // A failure's message is shown on its TextInputLayout, or as a toast for any other view;
        // success parses the amount and submits it.
        this.validator.setValidationListener(
                new Validator.ValidationListener() {
                    @Override
                    public void onValidationFailed(List<ValidationError> errors_) {
                        if (errors_.size() > 0) {
                            for (ValidationError error : errors_) {
                                String errormsg = error.getCollatedErrorMessage(
                                        SpendLimitDialogFragment.this.getActivity()
                                );
                                if (error.getView() instanceof TextInputLayout) {
                                    ((TextInputLayout) error.getView()).setError(errormsg);

                                } else {
                                    Toast.makeText(
                                            SpendLimitDialogFragment.this.getActivity(), errormsg, Toast.LENGTH_SHORT
                                    ).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onValidationSucceeded() {
                        // Each failure path below shows the same generic error toast and leaves
                        // the task status idle, so the user can correct the input and confirm
                        // again.
                        EditText editText = SpendLimitDialogFragment.this.mTxtLimit.getEditText();
                        if (editText != null) {
                            String amount = editText.getText().toString();
                            // Text that passes NotEmpty may still not parse; a lone '.' throws
                            // NumberFormatException and shows the generic toast.
                            try {
                                BigDecimal limit = new BigDecimal(amount);
                                SpendLimitPeriodDTO period = SpendLimitDialogFragment.this.mPeriodSpinner.getSelectedKey();
                                // No period is selected when the periods never loaded or the list
                                // was empty.
                                if (period == null) {
                                    Toast.makeText(
                                            SpendLimitDialogFragment.this.getContext(),
                                            R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT
                                    ).show();
                                    return;
                                }

                                // The view model switches to Running, which applyTaskStatus turns
                                // into the overlay and disabled controls.
                                SpendLimitDialogFragment.this.viewModel.submitLimit(limit, period.getId());
                            } catch (NumberFormatException _e) {
                                Toast.makeText(
                                        SpendLimitDialogFragment.this.getContext(),
                                        R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT
                                ).show();
                            }
                        } else {
                            Toast.makeText(
                                    SpendLimitDialogFragment.this.getContext(),
                                    R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                }
        );

        this.mBtnConfirm.setOnClickListener((_v) -> this.onConfirmClicked(_v));

        // Only cancellable mode allows closing by back or an outside touch; handleBackPress also
        // checks isCancelable.
        this.setCancelable(this.mode == SpendLimitDialogFragment.MODE_CANCELLABLE);
        this.mBtnCancel.setVisibility(
                this.mode == SpendLimitDialogFragment.MODE_CANCELLABLE
                        ? View.VISIBLE
                        : View.GONE
        );
        this.mBtnCancel.setOnClickListener((_v) -> this.onCancelClicked(_v));

        // Mandatory blurb when the customer must set a limit; otherwise the general blurb,
        // formatted through VariantTemplateUtil.
        if (this.customerDataManager.getCustomer() != null && this.customerDataManager.getCustomer()
                .isSpendLimitRequired()) {
            this.mTxtInfo.setText(R.string.limits_spend_limit_blurb_mandatory);
        } else {
            this.mTxtInfo.setText(VariantTemplateUtil.formatResource(view.getContext(), R.string.limits_spend_limit_blurb));
        }
        // In Edit the spinner gets just the edited period, already selected, so the success
        // callback finds a selection; applyTaskStatus keeps the spinner disabled.
        if (this.viewModel.mode == SpendLimitViewModel.Mode.Edit) {
            Bundle args = this.getArguments();
            SpendLimitPeriodDTO period = args == null ? null : args.getParcelable(SpendLimitDialogFragment.PERIOD_KEY);
            this.mPeriodSpinner.setPeriods(
                    androidx.core.content.ContextCompat.getColor(
                            this.mPeriodSpinner.getContext(), R.color.shade_1
                    ), this.getString(R.string.limits_edit_spend_limit_select_duration_title),
                    ImmutableList.singleton(period), period
            );
        }
    }

    /**
     * Acts only while idle, so back is ignored during a submit. A child back stack entry is popped
     * first; the dialog itself closes only in cancellable mode.
     */
    protected void handleBackPress() {
        if (this.viewModel.getTaskStatus().getValue() == SpendLimitViewModel.TaskStatus.Idle) {
            if (this.getChildFragmentManager().getBackStackEntryCount() > 0) {
                this.getChildFragmentManager().popBackStack();
            } else if (this.isCancelable()) {
                this.dismiss();
            }
        }
    }

    /**
     * Fixed label for this screen, returned through Labeled.
     */
    @Override
    public String getLabel() {
        return "Spend Limits Edit Screen";
    }
}
