/*
 * Builds a BarcodeScanner for the FragmentActivity that its provider supplies. get asks the
 * provider for the activity on each call, and newInstance constructs directly from a given
 * activity. Each new scanner registers its own scan-tracking listener on that activity.
 */
package com.solrenix.jumbolotto.components.paperticket;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScanner_Factory implements Factory<BarcodeScanner> {

    private final Provider<FragmentActivity> fragmentProvider;

    public BarcodeScanner_Factory(Provider<FragmentActivity> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public BarcodeScanner get() {
        return newInstance(fragmentProvider.get());
    }

    public static BarcodeScanner_Factory create(Provider<FragmentActivity> fragmentProvider) {
        return new BarcodeScanner_Factory(fragmentProvider);
    }

    public static BarcodeScanner newInstance(FragmentActivity fragment) {
        return new BarcodeScanner(fragment);
    }
}
