/*
 * A dialog where the user enters an extra amount to deposit, opened through show() on a given
 * FragmentManager. In onCreate it finds a DepositAmountListener through FragmentLookup and
 * observes the session customer to show or hide the wallet balance. In onViewCreated it binds the
 * views and limits input to the default currency's fraction digits and the locale's decimal
 * separator. It also sets a hint containing the configured currency symbol. Pressing the action
 * button parses the text, passes the amount (or null for empty input) to the listener, and
 * dismisses the dialog.
 */
package com.solrenix.jumbolotto.components.checkout;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.money.MoneyTextBinder;
import com.solrenix.jumbolottolibrary.utils.DecimalDigitsInputFilter;
import com.solrenix.jumbolottolibrary.utils.DecimalDigitsOnFocusChange;
import com.solrenix.jumbolottolibrary.utils.messages.JumboMessageTarget;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost.FragmentViewModels;

import app.core.api.Labeled;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DepositExtraFundsDialogFragment extends BaseViewModelDialogFragment implements Labeled {
    /**
     * Filled by injectDependencies through the activity's component. It is read whenever the
     * observed customer changes.
     */
    SegmentManager segmentManager;

    @BindView(R.id.txtAccountBalance)
    TextView mTxtAccountBalance;
    @JumboMessageTarget("amount")
    @BindView(R.id.edtAmountLayout)
    TextInputLayout edtAmountLayout;
    @BindView(R.id.edtAmount)
    EditText mEdtAmount;
    @BindView(R.id.toolbar_title)
    TextView mTxtToolbarTitle;
    @BindView(R.id.btnAction)
    Button mBtnAction;

    /**
     * May be null if the lookup finds nothing. In that case a click only dismisses the dialog.
     */
    DepositAmountListener listener;

    public static void show(FragmentManager fragmentManager) {
        DepositExtraFundsDialogFragment fragment = new DepositExtraFundsDialogFragment();
        // The fragment tag is the simple class name.
        fragment.show(fragmentManager, DepositExtraFundsDialogFragment.class.getSimpleName());
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectDepositExtraFunds(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved in onCreate, before any click can reach submitAmount.
        listener = FragmentLookup.get(DepositAmountListener.class, this);

        SessionViewModel customerViewModel = FragmentViewModels.of(this, SessionViewModel.class);
        // The fragment itself is the lifecycle owner. LiveData delivers values only once the owner
        // is started, which comes after onViewCreated has bound mTxtAccountBalance.
        customerViewModel.getCustomer().observe(this, this::updateAccountBalance);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deposit_extra_funds_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The same default-locale format drives the input filter and the focus listener. For
        // example, a two-decimal currency with '.' as the separator allows entries like 12.50.
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance();
        mEdtAmount.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(format.getCurrency().getDefaultFractionDigits(),
                                             format.getDecimalFormatSymbols().getDecimalSeparator())
        });

        mEdtAmount.setOnFocusChangeListener(new DecimalDigitsOnFocusChange(format));

        @StringRes int currencyResId = ConfigManager.getInstance().getLocaleSettings().getCurrencySymbolResId();
        // The hint string takes the resolved currency symbol as its single format argument.
        edtAmountLayout.setHint(getString(R.string.wallet_amount_field_hint, getString(currencyResId)));

        mTxtToolbarTitle.setText(R.string.checkout_deposit_title);
        mBtnAction.setOnClickListener(this::submitAmount);
    }

    void updateAccountBalance(@Nullable CustomerDTO customer) {
        // The balance is hidden both when no customer is known and when the wallet balance feature
        // is unavailable.
        if (customer == null || !segmentManager.canUse(AppFeature.WALLET_BALANCE)) {
            mTxtAccountBalance.setVisibility(View.GONE);
        } else {
            mTxtAccountBalance.setVisibility(View.VISIBLE);
            // Available funds and balance are passed as the two ends of a displayed range.
            MoneyTextBinder.setMonetaryRangeText(mTxtAccountBalance, customer.getAvailableFunds(), customer.getBalance());
        }
    }

    private void submitAmount(View view) {
        if (listener != null) {
            // An empty field is not an error: the listener receives null.
            if (!TextUtils.isEmpty(mEdtAmount.getText().toString())) {
                try {
                    // Parsing uses the default-locale NumberFormat, so its separator matches the
                    // input filter. For example, "12.50" in an English locale becomes 12.5 and
                    // then a MonetaryAmountDTO via a double. NumberFormat.parse reads a leading
                    // number and can stop before trailing characters.
                    MonetaryAmountDTO amount = MonetaryAmountDTO.fromDouble(NumberFormat.getNumberInstance().parse(mEdtAmount.getText()
                                                                                                  .toString()).doubleValue());
                    listener.onAmountSelected(amount);
                } catch (Exception ignore) {
                    Toast.makeText(getContext(), R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                listener.onAmountSelected(null);
            }
        }
        // Runs on every click, whether or not a listener was found or parsing succeeded.
        dismiss();
    }

    @Override
    public String getLabel() {
        return "Checkout Extra Deposit Screen";
    }

    /**
     * Receives null when the amount field was left empty.
     */
    public interface DepositAmountListener {
        void onAmountSelected(@Nullable MonetaryAmountDTO amountDTO);
    }
}
