/*
 * Builds ReceiptOrderViewHolder instances from a view and a listener, taking the image loader and
 * branding manager from providers.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;

import com.solrenix.jumbolotto.components.checkout.ReceiptDisplayItems.ReceiptListener;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;

public final class ReceiptViewHolderFactory implements ReceiptOrderViewHolder.AssistedFactory {
  private final Provider<ImageLoader> imageLoader;

  private final Provider<BrandingManager> helper;

  public ReceiptViewHolderFactory(Provider<ImageLoader> imageLoader,
      Provider<BrandingManager> helper) {
    this.imageLoader = imageLoader;
    this.helper = helper;
  }

  @Override
  public ReceiptOrderViewHolder create(View v, ReceiptListener listener) {
    // The providers are read on each create call, so their bindings decide whether holders share
    // one loader and one manager or each get new ones.
    return new ReceiptOrderViewHolder(imageLoader.get(), helper.get(), v, listener);
  }
}
