/*
 * Shows a video thumbnail and, on tap, passes the video id to an optional listener. bindVideo
 * stores the video content that the click handler later reads, and it either loads or resets the
 * thumbnail. Only a YouTube video with a non-null id produces a click callback.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.ImageDTO;
import com.solrenix.services.dto.productoffer.raffle.VideoContentDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import javax.inject.Provider;

public class VideoViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_raffle_video;

    @BindView(R.id.imgVideo)
    LoadingImageView mImgVideo;

    /**
     * A Provider, so get() is called on each load or reset.
     */
    final Provider<ImageLoader> imageLoader;

    /**
     * Content of the last bound item. It is null before the first bind and when the item has no
     * video.
     */
    VideoContentDTO videoContent;

    VideoViewHolder(View itemView, Provider<ImageLoader> imageLoader, final VideoClickListener clickListener) {
        super(itemView);

        this.imageLoader = imageLoader;

        if (clickListener != null) {
            // The whole item view becomes clickable, and only when a listener is supplied.
            itemView.setOnClickListener(view -> notifyVideoClicked(clickListener, view));
        }
    }

    public static ViewTypes.ViewHolderFactory<VideoViewHolder> createFactory(final Provider<ImageLoader> imageLoader,
                                                                             final VideoClickListener clickListener) {
        return new ViewTypes.ViewHolderFactory<VideoViewHolder>() {

            @Override
            protected VideoViewHolder createHolder(View itemView) {
                return new VideoViewHolder(itemView, imageLoader, clickListener);
            }
        };
    }

    private void notifyVideoClicked(VideoClickListener clickListener, View view) {
        if (videoContent != null) {
            // Any provider other than YouTube falls to default and does nothing, as does a YouTube
            // entry with a null id.
            switch (videoContent.getVideoProvider()) {
                case YouTube:
                    if (videoContent.getVideoId() != null) {
                        clickListener.onVideoClick(videoContent.getVideoId());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    void bindVideo(VideoItem videoItem) {
        // Stored before the thumbnail check, so a later tap reads this item's content even when no
        // thumbnail is shown.
        videoContent = videoItem.video;

        // A missing video or thumbnail hides the image view and resets it.
        if (videoItem.video != null && videoItem.video.getThumbnail() != null) {
            mImgVideo.setVisibility(View.VISIBLE);
            ImageDTO thumbnail = videoItem.video.getThumbnail();
            mImgVideo.setAspectRatio(thumbnail.getAspectRatio());
            mImgVideo.setContentDescription(thumbnail.getContentDescription());
            imageLoader.get().loadImage(thumbnail.getImageUrl(), mImgVideo);
        } else {
            mImgVideo.setVisibility(View.GONE);
            imageLoader.get().reset(mImgVideo);
        }
    }

    public interface VideoClickListener {

        void onVideoClick(String videoId);
    }
}
