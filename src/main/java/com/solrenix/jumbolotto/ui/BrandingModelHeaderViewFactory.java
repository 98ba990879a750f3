/*
 * Builds BrandingModelHeaderView instances during layout inflation, passing on the inflation
 * context and attributes plus an ImageLoader.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;

public final class BrandingModelHeaderViewFactory implements com.squareup.inject.inflation.ViewFactory {

    private final Provider<ImageLoader> imageLoaderProvider;

    public BrandingModelHeaderViewFactory(Provider<ImageLoader> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public View create(Context context, AttributeSet attr) {
        return new BrandingModelHeaderView(context, attr, imageLoaderProvider.get());
    }
}
