/*
 * RecyclerView holder that shows a hero image loaded from an item's URL. The factory passes one
 * image loader provider to every holder it creates, and each bind asks that provider for a loader.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import javax.inject.Provider;

public class HeroImageViewHolder extends ButterKnifeViewHolder {
  public static final int VIEW_TYPE = R.layout.view_holder_hero_image;
  @BindView(R.id.imgHeader) LoadingImageView mImgHeader;
  /**
   * The provider is queried on every bind rather than once, so each load uses whatever loader it
   * returns at that moment.
   */
  final Provider<ImageLoader> imageLoaderProvider;

  public HeroImageViewHolder(View itemView, Provider<ImageLoader> imageLoaderProvider) {
    super(itemView);
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static ViewTypes.ViewHolderFactory<HeroImageViewHolder> factory(
      final Provider<ImageLoader> imageLoaderProvider) {
    return new ViewTypes.ViewHolderFactory<HeroImageViewHolder>() {
      @Override
      protected HeroImageViewHolder createHolder(View itemView) {
        return new HeroImageViewHolder(itemView, imageLoaderProvider);
      }
    };
  }

  void bind(HeroImageItem item) {
    // Every hero holder gets the same fixed transition name, so a shared-element transition can
    // target this image whichever row it is in.
    ViewCompat.setTransitionName(mImgHeader, "header_image");
    // The image is loaded from the item's URL into the loading image view.
    imageLoaderProvider.get().loadImage(item.imageUrl, mImgHeader);
  }
}
