package com.solrenix.jumbolottolibrary.di;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.f_2;

import g.e.a.a.a;

/**
 * This inflation hook tries fallbackFactory first. It hands over to the AppCompat delegate only
 * when the fallback returns null.
 */
public class DelegatingLayoutInflaterFactory implements LayoutInflater.Factory2 {
    private final f_2 appCompatDelegate;
    private final a fallbackFactory;

    public DelegatingLayoutInflaterFactory(f_2 appCompatDelegate, a fallbackFactory) {
        this.appCompatDelegate = appCompatDelegate;
        this.fallbackFactory = fallbackFactory;
    }

    @Override // android.view.LayoutInflater.Factory2
    public View onCreateView(View parent, String s, Context context, AttributeSet attributeSet) {
        a factory = this.fallbackFactory;
        View view = factory.onCreateView(parent, s, context, attributeSet);
        // Any non-null view from the fallback wins, and the delegate is not asked. A null from the
        // delegate is returned as is.
        if (view == null) {
            return this.appCompatDelegate.g(parent, s, context, attributeSet);
        }
        return view;
    }

    /**
     * The older Factory overload has no parent view, so it forwards with null.
     */
    @Override // android.view.LayoutInflater.Factory
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return onCreateView(null, str, context, attributeSet);
    }
}
