/*
 * Shows one page of an image pager. bind records the image URL, sets the content description and
 * asks an image loader from the provider to load that URL into the view. A tap on the image
 * reports the URL recorded by the latest bind to the optional click listener.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import javax.inject.Provider;

public class HorizonalImagePagerItemViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_horizontal_image_pager_item;

    @BindView(R.id.image)
    LoadingImageView mImage;

    /**
     * A Provider rather than a loader, so get() is called again on every bind.
     */
    final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Set by bind and read on click; it is null before the first bind, or when the item's image
     * URL is null.
     */
    String imageUrl;

    HorizonalImagePagerItemViewHolder(View itemView, Provider<ImageLoader> imageLoaderProvider,
                                      final ImageClickListener listener) {
        super(itemView);
        this.imageLoaderProvider = imageLoaderProvider;

        if (listener != null) {
            mImage.setOnClickListener(v -> onImageClicked(listener, v));
        }
    }

    public static ViewTypes.ViewHolderFactory<HorizonalImagePagerItemViewHolder> create(final Provider<ImageLoader> imageLoaderProvider,
                                                                                        final ImageClickListener listener) {
        return new ViewTypes.ViewHolderFactory<HorizonalImagePagerItemViewHolder>() {
            @Override
            protected HorizonalImagePagerItemViewHolder createHolder(View view) {
                return new HorizonalImagePagerItemViewHolder(view, imageLoaderProvider, listener);
            }
        };
    }

    private void onImageClicked(ImageClickListener listener, View v) {
        // The field is read at click time, so the URL is the one for the item bound now, not the
        // one bound when the listener was set; null means there is nothing to report.
        String url = this.imageUrl;
        if (url != null) {
            listener.onImageClick(url);
        }
    }

    void bind(HorizontalImagePagerItem item) {
        this.imageUrl = item.image.getImageUrl();

        mImage.setContentDescription(item.image.getContentDescription());

        imageLoaderProvider.get().loadImage(item.image.getImageUrl(), mImage);
    }

    public interface ImageClickListener {
        void onImageClick(String imageUrl);
    }
}
