package com.solrenix.jumbolotto;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the view-model factory declared on {@link BaseDialogFragment}; the dialogs'
 * members-injectors call it before setting their own fields.
 */
public final class ViewModelFactoryInjector {

    private ViewModelFactoryInjector() {
    }

    public static void injectViewModelFactory(BaseDialogFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.mViewModelProviderFactory = viewModelFactory;
    }
}
