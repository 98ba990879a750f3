package com.solrenix.jumbolotto;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the app's dialogs. Subclasses inject themselves in {@link #injectDependencies()}, or in
 * {@link #inject()}, which it calls by default; this happens in onAttach, before onCreate.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /** Set by {@link ViewModelFactoryInjector}. */
    protected ViewModelProvider.Factory mViewModelProviderFactory;

    public void injectDependencies() {
        inject();
    }

    public void inject() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectDependencies();
    }
}
