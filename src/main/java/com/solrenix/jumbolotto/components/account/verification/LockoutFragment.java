/*
 * Shows the customer's name, email and state, and switches between a welcome panel and a pending
 * panel based on the customer's verification flag. onViewCreated sets the action button to open
 * account verification, keeps the personal fields out of PrivacyRecorder recordings, and observes
 * customer LiveData from CustomerDataViewModel. Each update redraws the screen through
 * showCustomer. The view model comes from the viewModelFactory field, which is filled by
 * injectDependencies.
 */
package com.solrenix.jumbolotto.components.account.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import app.core.api.Marker;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;

import java.util.Locale;

public class LockoutFragment extends BaseFragment implements Marker {
    @BindView(R.id.welcomeContainer)
    View mWelcomeContainer;
    /**
     * Bound to the layoutVerificationNotRequired view, but shown while verification is pending.
     */
    @BindView(R.id.layoutVerificationNotRequired)
    View mPendingContainer;
    @BindView(R.id.txtAccountName)
    TextView mTxtAccountName;
    @BindView(R.id.txtAccountEmail)
    TextView mTxtAccountEmail;
    @BindView(R.id.txtAccountState)
    TextView mTxtAccountState;
    @BindView(R.id.btnAction)
    CallToActionPanel mBtnAction;
    @BindView(R.id.txtNoVerificationTitle)
    TextView mTxtNoVerificationTitle;
    @BindView(R.id.txtNoVerificationContent)
    TextView mTxtNoVerificationContent;

    private void onActionClick(View view) {
        navigator.showAccountVerification(false);
    }

    private void showCustomer(CustomerDTO customer) {
        // Null updates are ignored, so the last customer shown stays on screen.
        if (customer == null) {
            return;
        }
        // Locale.US keeps the formatting fixed; first name A and last name B give "A B", and a
        // null part prints as "null" under %s.
        mTxtAccountName.setText(String.format(Locale.US, "%s %s", customer.getFirstName(), customer.getLastName()));
        mTxtAccountEmail.setText(customer.getEmail());
        mTxtAccountState.setText(customer.getState());

        mWelcomeContainer.setVisibility(customer.isVerificationPending() ? View.GONE : View.VISIBLE);
        // Read back from the visibility just set, so the pending panel is always the opposite of
        // the welcome panel and exactly one of them is visible.
        mPendingContainer.setVisibility(mWelcomeContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        // These pending texts are set on every update, whichever panel is visible.
        mTxtNoVerificationTitle.setText(R.string.account_verification_verification_not_required_title_pending);
        mTxtNoVerificationContent.setText(R.string.account_verification_verification_not_required_text_pending);
    }

    public static LockoutFragment newInstance() {
        return new LockoutFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_verification_lockout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnAction.setOnClickListener(
                view1 -> {
                    onActionClick(view1);
                });
        // Name, email and state are excluded from recordings before any customer data arrives.
        PrivacyRecorder.excludeFromRecordings(mTxtAccountName);
        PrivacyRecorder.excludeFromRecordings(mTxtAccountEmail);
        PrivacyRecorder.excludeFromRecordings(mTxtAccountState);

        CustomerDataViewModel vm = ViewModelProviders.of(this, viewModelFactory).get(CustomerDataViewModel.class);
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed.
        vm.getCustomerLiveData().observe(getViewLifecycleOwner(), this::showCustomer);

    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectLockout(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

}
