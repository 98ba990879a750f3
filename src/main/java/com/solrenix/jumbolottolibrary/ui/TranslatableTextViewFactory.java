package com.solrenix.jumbolottolibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import g.e.a.a.b;

import j.b.a.e_2;

import k.a.a;

public final class TranslatableTextViewFactory implements b {

    private final a<h.a<e_2>> translatorProvider;
    private final a<h.a<e_2>> localeProvider;

    public TranslatableTextViewFactory(
            a<h.a<e_2>> translatorProvider,
            a<h.a<e_2>> localeProvider) {
        this.translatorProvider = translatorProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * Each new view gets values fetched from the providers at creation time; the factory itself
     * holds only the providers.
     */
    @Override
    public View a(Context context, AttributeSet attributeSet) {
        return new TranslatableTextView(context, attributeSet,
                translatorProvider.get(),
                localeProvider.get());
    }
}
