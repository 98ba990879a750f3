/*
 * LayoutInflater.Factory2 that asks an InflationInjectFactory first and falls back to
 * AppCompatDelegate.createView when that returns null. Views the inject factory handles therefore
 * take priority over AppCompat's own view creation.
 */
package com.solrenix.jumbolottolibrary.di;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.squareup.inject.inflation.InflationInjectFactory;

public class DelegatingLayoutInflaterFactory implements LayoutInflater.Factory2 {
    private final AppCompatDelegate appCompatDelegate;
    private final InflationInjectFactory fallbackFactory;

    public DelegatingLayoutInflaterFactory(AppCompatDelegate appCompatDelegate, InflationInjectFactory fallbackFactory) {
        this.appCompatDelegate = appCompatDelegate;
        this.fallbackFactory = fallbackFactory;
    }

    @Override // android.view.LayoutInflater.Factory2
    public View onCreateView(View parent, String s, Context context, AttributeSet attributeSet) {
        InflationInjectFactory factory = this.fallbackFactory;
        View view = factory.onCreateView(parent, s, context, attributeSet);
        // A null from the inject factory means it does not handle this tag. Only in that case is
        // AppCompat asked.
        if (view == null) {
            return this.appCompatDelegate.createView(parent, s, context, attributeSet);
        }
        return view;
    }

    @Override // android.view.LayoutInflater.Factory
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        // The older Factory entry point has no parent view, so it forwards null as the parent and
        // keeps the same lookup order.
        return onCreateView(null, str, context, attributeSet);
    }
}
