/*
 * Inflation ViewFactory that creates PlacementGhostCardView from the inflater's context and
 * attributes. At each create call it passes in an ImageLoader and a BrandingManager, each taken
 * from its own provider.
 */
package com.solrenix.jumbolotto.ui.placements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import com.squareup.inject.inflation.ViewFactory;

import javax.inject.Provider;

public final class PlacementGhostCardViewFactory implements ViewFactory {
    private final Provider<ImageLoader> imageLoaderProvider;
    /**
     * Supplies the BrandingManager that the card view stores as logoMapper and uses to look up
     * branding by lottery key.
     */
    private final Provider<BrandingManager> cardComponentProvider;

    public PlacementGhostCardViewFactory(Provider<ImageLoader> imageLoaderProvider, Provider<BrandingManager> cardComponentProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.cardComponentProvider = cardComponentProvider;
    }

    @Override
    public View create(Context context, AttributeSet attributeSet) {
        return new PlacementGhostCardView(context, attributeSet, imageLoaderProvider.get(), cardComponentProvider.get());
    }
}
