package com.solrenix.jumbolotto.components.account.verification;

import androidx.fragment.app.Fragment;

import app.core.pager.PagerAdapter;

import kotlin.jvm.b.a;

final class LambdaFragmentProvider implements PagerAdapter.PagerItem.FragmentFactory {

    private final a factory;

    LambdaFragmentProvider(a factory) {
        this.factory = factory;
    }

    @Override
    public final Fragment create() {
        // The invoke() result is cast here, so anything that is not a Fragment throws
        // ClassCastException.
        return (Fragment) this.factory.invoke();
    }
}
