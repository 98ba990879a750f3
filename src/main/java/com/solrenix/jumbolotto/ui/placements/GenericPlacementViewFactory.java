/*
 * Inflation ViewFactory that creates GenericPlacementView from the inflater's context and
 * attributes plus an ImageLoader. The ImageLoader is taken from its provider at each create call,
 * so every inflated view gets whatever instance the provider returns.
 */
package com.solrenix.jumbolotto.ui.placements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import com.squareup.inject.inflation.ViewFactory;

import javax.inject.Provider;

public final class GenericPlacementViewFactory implements ViewFactory {
    private final Provider<ImageLoader> imageLoaderProvider;

    public GenericPlacementViewFactory(Provider<ImageLoader> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }


    @Override
    public View create(Context context, AttributeSet attributeSet) {
        return new GenericPlacementView(context, attributeSet, imageLoaderProvider.get());
    }
}
