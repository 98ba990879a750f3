/*
 * Shows an interactive tour as a thumbnail and reports its url when the thumbnail frame is tapped.
 * bindItem stores the tour url in a field and either loads or resets the thumbnail. The click
 * handler, set up once in the constructor, reads that field, so each tap reports the url of the
 * item bound at that moment.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.ImageDTO;
import com.solrenix.services.dto.productoffer.raffle.InteractiveTourContentDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import javax.inject.Provider;

public class VirtualTourViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_raffle_virtualtour;
    @BindView(R.id.imgThumbnail)
    LoadingImageView mImgThumbnail;
    @BindView(R.id.frameThumbnail)
    ViewGroup mFrameThumbnail;
    private final Provider<ImageLoader> imageLoader;
    /**
     * Null until the first bind, and null again whenever getUrl returns null; taps in that state
     * are ignored.
     */
    private String url;

    VirtualTourViewHolder(View itemView, Provider<ImageLoader> imageLoader, VirtualTourClickListener listener) {
        super(itemView);
        this.imageLoader = imageLoader;
        // With a null listener no click handler is set, so the frame does nothing on tap;
        // mFrameThumbnail must already be bound by the superclass constructor.
        if (listener != null) {
            mFrameThumbnail.setOnClickListener(v -> onThumbnailClicked(listener, v));
        }
    }

    private void onThumbnailClicked(VirtualTourClickListener listener, View v) {
        if (url != null) {
            listener.onUrlClicked(url);
        }
    }

    public static ViewTypes.ViewHolderFactory<VirtualTourViewHolder> createFactory(Provider<ImageLoader> imageLoader, VirtualTourClickListener listener) {
        return new ViewTypes.ViewHolderFactory<VirtualTourViewHolder>() {
            @Override
            protected VirtualTourViewHolder createHolder(View v) {
                return new VirtualTourViewHolder(v, imageLoader, listener);
            }
        };
    }

    void bindItem(VirtualTourItem item) {
        InteractiveTourContentDTO tour = item.tour;
        url = tour.getUrl();
        ImageDTO thumbnail = tour.getThumbnail();
        if (thumbnail != null) {
            // The Provider is asked for a loader on each bind; only the image goes through the
            // loader, while ratio and description come straight from the DTO.
            imageLoader.get().loadImage(thumbnail.getImageUrl(), mImgThumbnail);
            mImgThumbnail.setAspectRatio(thumbnail.getAspectRatio());
            mImgThumbnail.setContentDescription(thumbnail.getContentDescription());
        } else {
            // Holders are reused, so the thumbnail is reset and its description cleared rather
            // than left showing the previous tour.
            imageLoader.get().reset(mImgThumbnail);
            // 4:3 fallback when there is no thumbnail
            mImgThumbnail.setAspectRatio(1.3333334F);
            mImgThumbnail.setContentDescription(null);
        }
    }

    public interface VirtualTourClickListener {

        void onUrlClicked(String url);
    }
}
