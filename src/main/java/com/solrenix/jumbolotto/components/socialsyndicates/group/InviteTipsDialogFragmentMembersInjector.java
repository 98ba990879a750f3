package com.solrenix.jumbolotto.components.socialsyndicates.group;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.MembersInjector;

/**
 * Assigns the package-private fields directly. viewModelFactory must be set before onCreate reads
 * it.
 */
public final class InviteTipsDialogFragmentMembersInjector implements MembersInjector<InviteTipsDialogFragment>
{
    public static void injectViewModelFactory(InviteTipsDialogFragment instance, ViewModelProvider.Factory viewModelFactory)
    {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectGroupViewModel(InviteTipsDialogFragment instance, AppNavigator groupViewModel)
    {
        instance.groupViewModel = groupViewModel;
    }

    public static void injectCustomerDataManager(InviteTipsDialogFragment instance, CustomerDataManager customerDataManager)
    {
        instance.customerDataManager = customerDataManager;
    }
}
