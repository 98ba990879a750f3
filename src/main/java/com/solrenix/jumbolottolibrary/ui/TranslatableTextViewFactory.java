/*
 * Creates TranslatableTextView instances during view inflation, supplying each one with
 * dependencies from two injected providers.
 */
package com.solrenix.jumbolottolibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.inject.inflation.ViewFactory;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class TranslatableTextViewFactory implements ViewFactory {

    /**
     * Both providers yield dagger.Lazy wrappers, so no Markwon instance is created until a view
     * calls get on its Lazy.
     */
    private final Provider<dagger.Lazy<Markwon>> translatorProvider;
    private final Provider<dagger.Lazy<Markwon>> localeProvider;

    public TranslatableTextViewFactory(
            Provider<dagger.Lazy<Markwon>> translatorProvider,
            Provider<dagger.Lazy<Markwon>> localeProvider) {
        this.translatorProvider = translatorProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public View create(Context context, AttributeSet attributeSet) {
        // get is called on each provider for every view created, rather than once in the
        // constructor.
        return new TranslatableTextView(context, attributeSet,
                translatorProvider.get(),
                localeProvider.get());
    }
}
