/*
 * Builds view holders for the unavailable-product migration list. The image loader provider is
 * held and resolved on each create call, so every holder receives its loader only when it is
 * built.
 */
package com.solrenix.jumbolotto.ui.productoffer.unavailable;

import android.view.View;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;

public final class UnavailableViewFactory
    implements UnavailableMigrationViewHolder.MigrationViewHolderFactory {
  private final Provider<ImageLoader> imageLoaderProvider;

  public UnavailableViewFactory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public UnavailableMigrationViewHolder create(View itemView, UnavailableMigrationViewHolder.MigrationListener listener) {
    // A loader is pulled from the provider on each call rather than once in the constructor.
    return new UnavailableMigrationViewHolder(imageLoaderProvider.get(), itemView, listener);
  }
}
