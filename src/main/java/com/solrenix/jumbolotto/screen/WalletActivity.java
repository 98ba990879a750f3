/*
 * Hosts the wallet screens: a root wallet fragment opened on a requested view, a fund detail
 * pushed when a payment method is chosen, and a pop when that fund is deleted. intentForView
 * stores the view as a serialized value, and createRootFragment falls back to transaction history
 * when it is absent. As a ViewModelHost it registers WalletViewModel and SessionViewModel in the
 * constructor and also defers to the superclass. Its view model factory comes from the app
 * component.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.wallet.ManageFundsFragment;
import com.solrenix.jumbolotto.components.wallet.WalletFragment;
import com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper;
import com.solrenix.jumbolotto.components.wallet.payment.FundDetailFragment;
import com.solrenix.jumbolotto.components.wallet.payment.WalletViewModel;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

public class WalletActivity extends SingleFragmentActivity implements ViewModelHost, FundDetailFragment.OnFundDeletedListener, ManageFundsFragment.OnPaymentMethodSelectedListener {
    private static final String viewExtra = WalletActivity.class.getName() + ".EXTRA_VIEW";
    /**
     * Filled in the constructor with the two view model classes this host reports as its own.
     */
    ViewModelHost.ViewModelRegistry viewModelConfig;

    public WalletActivity() {
        viewModelConfig = new ViewModelHost.ViewModelRegistry();
        viewModelConfig.register(WalletViewModel.class);
        viewModelConfig.register(com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel.class);
    }

    public static Intent intentForView(Context context, WalletFragmentHelper.Views view) {
        return new Intent().setClass(context, WalletActivity.class).putExtra(viewExtra, view);
    }

    @Override
    protected Fragment createRootFragment() {
        Bundle extras = getIntent().getExtras();
        WalletFragmentHelper.Views view;
        if (extras != null && extras.containsKey(viewExtra)) {
            view = (WalletFragmentHelper.Views) extras.getSerializable(viewExtra);
        } else {
            view = WalletFragmentHelper.Views.TRANSACTION_HISTORY;
        }
        // Removed on both paths. A later createRootFragment on this same Intent object then opens
        // transaction history.
        getIntent().removeExtra(viewExtra);
        return WalletFragment.Companion.newInstance(getSupportFragmentManager(), view);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return ComponentHolder.getComponent().getViewModelFactory();
    }

    @Override
    public boolean hasViewModel(@NonNull Class<? extends ViewModel> viewModelClass, @Nullable String identifier) {
        // This activity's own registry is checked first, then the superclass.
        return viewModelConfig.contains(viewModelClass, identifier) || super.hasViewModel(viewModelClass, identifier);
    }

    @Override
    public void onMethodSelected(String method) {
        // Each selection pushes a new FundDetailFragment for the chosen method on top of the
        // current fragment.
        pushFragment(FundDetailFragment.Companion.newInstance(getSupportFragmentManager(), method));
    }

    @Override
    public void onDeleted() {
        // Pops only when the fragment in contentFrame is a FundDetailFragment, so a delete
        // callback that arrives while another fragment is shown leaves the stack alone.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (top instanceof FundDetailFragment) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
