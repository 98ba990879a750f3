/*
 * Adapts a Kotlin no-argument function to a pager fragment factory: each create call invokes the
 * function and casts its result to Fragment.
 */
package com.solrenix.jumbolotto.components.account.verification;

import androidx.fragment.app.Fragment;

import app.core.ui.pager.PagerAdapter;

import kotlin.jvm.functions.Function0;

final class LambdaFragmentProvider implements PagerAdapter.PagerItem.FragmentFactory {

    private final Function0 factory;

    LambdaFragmentProvider(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public final Fragment create() {
        return (Fragment) this.factory.invoke();
    }
}
