/*
 * Screen with a confirm button that reloads the customer and a close-account button that logs out.
 * Both actions run in an AccountSessionViewModel and report through two LiveData streams that
 * share one handler. A loading state shows the cover, success sets RESULT_OK and backs out of the
 * activity, and failure restores the content and shows an error dialog. The view model factory is
 * injected through injectDependencies before onViewCreated requests the view model, and tapping
 * the support text opens the navigator's support screen.
 */
package com.solrenix.jumbolotto.components.account.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import app.core.api.Labeled;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

public class AccountUpgradeFragment extends BaseFragment implements ViewModelHost, Labeled {

    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCover;

    @BindView(R.id.btnUpgradeConfirm)
    Button mBtnUpgradeConfirm;

    @BindView(R.id.btnCloseAccount)
    Button mBtnCloseAccount;

    @BindView(R.id.txtSupportMessage)
    TextView mTxtSupportMessage;

    /**
     * Set by AccountUpgradeFragmentMembersInjector and returned by getViewModelFactory for the
     * view model lookup.
     */
    ViewModelProvider.Factory viewModelFactory;

    private AccountSessionViewModel viewModel;

    public static AccountUpgradeFragment newInstance() {
        return new AccountUpgradeFragment();
    }

    /**
     * Handles only the three state types checked here; any other state is ignored.
     */
    private void handleState(@NonNull AccountSessionViewModel.UiState state) {
        if (state instanceof AccountSessionViewModel.UiState.Loading) {
            mLoadingCover.showLoading(true);
        } else if (state instanceof AccountSessionViewModel.UiState.Success) {
            // The result is set on the host activity before the back press, so the activity leaves
            // with RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        } else if (state instanceof AccountSessionViewModel.UiState.Failed) {
            mLoadingCover.showContent();
            // The dialog always shows a generic message, not one taken from the failed state.
            GameDialogsKt.createAppNameDialog(requireContext(), getString(R.string.global_general_error_page_generic_error_message)).show();
        }
    }

    private void onConfirmClick(View view) {
        this.viewModel.loadCustomer();
    }

    private void onCloseAccountClick(View view) {
        this.viewModel.logout();
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_account_upgrade, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content is shown first, so the cover stays hidden until a Loading state arrives.
        mLoadingCover.showContent();

        // Resolved through this host; hasViewModel reports that AccountSessionViewModel is
        // supplied here.
        this.viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, AccountSessionViewModel.class);
        // Both streams are observed with the view lifecycle owner, so the observers stop when the
        // view is destroyed and are added again on the next onViewCreated.
        this.viewModel.getCustomerState().observe(getViewLifecycleOwner(), this::handleState);
        this.viewModel.getLogoutState().observe(getViewLifecycleOwner(), this::handleState);
        mBtnUpgradeConfirm.setOnClickListener(view1 -> onConfirmClick(view1));
        mBtnCloseAccount.setOnClickListener(view1 -> onCloseAccountClick(view1));

        Context context = getContext();
        // Only the highlight phrase gets the bold link style, but the whole TextView handles the
        // tap.
        mTxtSupportMessage.setText(StylePhrasesHelper.styleWords(
                context.getString(R.string.account_upgrade_required_support_message),
                context.getString(R.string.account_upgrade_required_support_message_highlight),
                StylePhrasesHelper.getBoldLinkStyles(context)));
        mTxtSupportMessage.setOnClickListener(view1 -> onSupportClick(view1));
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectAccountUpgrade(this);
    }

    @Override
    public boolean hasViewModel(Class<? extends ViewModel> aClass, String s) {
        // isAssignableFrom accepts AccountSessionViewModel or any subclass; the name string is not
        // checked.
        return AccountSessionViewModel.class.isAssignableFrom(aClass);
    }

    @Override
    public String getLabel() {
        // Fixed label reported through Labeled.
        return "Account Upgrade Screen";
    }

    private void onSupportClick(View view) {
        navigator.openSupport();
    }
}
