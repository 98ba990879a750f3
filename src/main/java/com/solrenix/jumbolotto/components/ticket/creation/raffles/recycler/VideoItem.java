/*
 * Row model for one video, shown by VideoViewHolder through bindVideo, with both diff checks going
 * through SimpleDiffCallback.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.text.TextUtils;

import com.solrenix.services.dto.productoffer.raffle.VideoContentDTO;
import com.solrenix.services.dto.productoffer.raffle.VideoProvider;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class VideoItem extends DisplayItem<VideoViewHolder> implements DiffItem<VideoItem> {
    final String itemId;
    final VideoContentDTO video;

    public VideoItem(String itemId, VideoContentDTO video) {
        super(VideoViewHolder.class);
        this.itemId = itemId;
        this.video = video;
    }

    /**
     * True only for the YouTube provider together with a video id that TextUtils.isEmpty rejects
     * neither as null nor as empty. For example, YouTube with an id of null or "" gives false, and
     * any other provider gives false whatever the id. A null video throws.
     */
    public static boolean isYouTubeVideo(VideoContentDTO video) {
        return video.getVideoProvider() == VideoProvider.YouTube && !TextUtils.isEmpty(video.getVideoId());
    }

    @Override
    public boolean isSameContent(VideoItem item) {
        return SimpleDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(VideoItem item) {
        return SimpleDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(VideoViewHolder vh) {
        vh.bindVideo(this);
    }
}
