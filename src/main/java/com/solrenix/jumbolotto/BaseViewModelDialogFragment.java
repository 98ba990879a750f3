package com.solrenix.jumbolotto;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

/**
 * Base of the full-screen dialogs (splash, passwords, limits). Its own view model factory is set
 * from the component on attach; subclasses inject the rest in {@link #injectDependencies()},
 * or in {@link #inject()}, which it calls by default; this happens in onAttach, before onCreate.
 */
public abstract class BaseViewModelDialogFragment extends AppCompatDialogFragment {

    @Inject
    protected ViewModelProvider.Factory viewModelFactory;

    public void injectDependencies() {
        inject();
    }

    public void inject() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModelFactory = com.solrenix.jumbolotto.di.ComponentHolder.getComponent().getViewModelFactory();
        injectDependencies();
    }
}
