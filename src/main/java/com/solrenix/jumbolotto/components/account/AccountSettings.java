/*
 * Account settings fragment whose only own logic is member injection: it fetches the component for
 * its host activity and asks it to inject this fragment.
 */
package com.solrenix.jumbolotto.components.account;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;

/**
 * The account settings screen, injected through FragmentInjector.injectAccountSettings.
 */
public class AccountSettings extends BaseFragment {

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectAccountSettings(this);
    }
}
