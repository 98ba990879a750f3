package com.solrenix.jumbolotto.screen;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;

/**
 * Base of the screen fragments that take the activity's common members (session, navigator,
 * view-model factory) and nothing of their own.
 */
public abstract class ScreenFragment extends BaseFragment {

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectScreen(this);
    }
}
