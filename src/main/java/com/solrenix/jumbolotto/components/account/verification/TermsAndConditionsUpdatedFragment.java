/*
 * Screen where confirming clears the cart through ClearCartViewModel, denying just backs out, and
 * tapping the body text opens the terms and conditions. The view model reports through one
 * LiveData whose states go to handleState. A loading state shows the cover, success sets RESULT_OK
 * and leaves, and failure restores the content and shows a generic error dialog.
 * injectDependencies must fill viewModelFactory before onViewCreated fetches the view model
 * through the ViewModelHost lookup.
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

public class TermsAndConditionsUpdatedFragment extends BaseFragment implements ViewModelHost, Labeled {

    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCover;

    @BindView(R.id.btnConfirm)
    Button mBtnConfirm;

    @BindView(R.id.btnDeny)
    Button mBtnDeny;

    @BindView(R.id.txtBodyAndLink)
    TextView mTxtBodyAndLink;

    /**
     * Package-private so the injector can assign it; returned from getViewModelFactory.
     */
    ViewModelProvider.Factory viewModelFactory;

    private ClearCartViewModel viewModel;

    public static TermsAndConditionsUpdatedFragment newInstance() {
        return new TermsAndConditionsUpdatedFragment();
    }

    /**
     * States other than the three checked here are ignored.
     */
    private void handleState(@NonNull ClearCartViewModel.ClearCartState state) {
        if (state instanceof ClearCartViewModel.ClearCartState.Loading) {
            mLoadingCover.showLoading(true);
        } else if (state instanceof ClearCartViewModel.ClearCartState.Success) {
            // The result is set before the back press, so the activity leaves with RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        } else if (state instanceof ClearCartViewModel.ClearCartState.Failed) {
            mLoadingCover.showContent();
            GameDialogsKt.createAppNameDialog(requireContext(), getString(R.string.global_general_error_page_generic_error_message)).show();
        }
    }

    private void onConfirmClick(View view) {
        this.viewModel.clearCart();
    }

    private void onDenyClick(View view) {
        // Denying leaves without setting a result and without touching the cart.
        getActivity().onBackPressed();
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
        return layoutInflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cover starts hidden; only a Loading state shows it.
        mLoadingCover.showContent();

        this.viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, ClearCartViewModel.class);
        // Observed with the view lifecycle owner, so the observer goes away with the view.
        this.viewModel.getState().observe(getViewLifecycleOwner(), this::handleState);
        mBtnConfirm.setOnClickListener(view1 -> onConfirmClick(view1));
        mBtnDeny.setOnClickListener(view1 -> onDenyClick(view1));

        Context context = getContext();
        // Only the highlight phrase gets the link style, but the whole text view takes the tap.
        mTxtBodyAndLink.setText(StylePhrasesHelper.styleWords(
                context.getString(R.string.terms_and_conditions_required_body),
                context.getString(R.string.terms_and_conditions_required_body_highlight),
                StylePhrasesHelper.getBoldLinkStyles(context)));
        mTxtBodyAndLink.setOnClickListener(view1 -> onBodyLinkClick(view1));

    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectTermsUpdated(this);
    }

    @Override
    public boolean hasViewModel(Class<? extends ViewModel> aClass, String s) {
        // Accepts ClearCartViewModel or any subclass; the key string is ignored.
        return ClearCartViewModel.class.isAssignableFrom(aClass);
    }

    @Override
    public String getLabel() {
        return "Force Accept Terms and Conditions Screen";
    }

    private void onBodyLinkClick(View view) {
        navigator.openTermsAndConditions();
    }

}
