package com.solrenix.jumbolotto;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * Base of the subclasses' ButterKnife bindings. The base fragment builds its own views, so it
 * binds none; unbind() may run once.
 */
public class JumboBaseRefreshableContentFragment_ViewBinding implements Unbinder {
    private JumboBaseRefreshableContentFragment target;

    public JumboBaseRefreshableContentFragment_ViewBinding(JumboBaseRefreshableContentFragment target,
                                                           View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
