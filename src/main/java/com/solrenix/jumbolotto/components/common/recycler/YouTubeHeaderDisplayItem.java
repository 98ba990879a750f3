/*
 * Recycler row model for a collapsible video header that carries a header string, a video type, a
 * colour name and attribution data. The nested enum supplies the URL, prompt string and thumbnail
 * drawable for each type, and YouTubeHeaderViewHolder reads these in bind. Diff checks are
 * delegated to YouTubeHeaderDiffKt helpers, and bind hands the item to the holder.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.AttributionData;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

/**
 * The suppressions silence a repeated-string-literal rule and a field-could-be-local hint for this
 * class.
 */
@SuppressWarnings({"squid:S1192", "FieldCanBeLocal"})
public class YouTubeHeaderDisplayItem extends DisplayItem<YouTubeHeaderViewHolder> implements DiffItem<YouTubeHeaderDisplayItem> {
    // Each constant overrides all three abstract getters, so adding a constant requires
    // implementing getUrl, getPromptRes and getThumbnailRes or it will not compile.
    public enum YoutubeVideoType {
        POWERHIT {
            @Override
            public String getUrl() {
                return "";
            }

            @Override
            public int getPromptRes() {
                return R.string.youtube_powerhit_prompt;
            }

            @Override
            public int getThumbnailRes() {
                return R.drawable.yt_thumb_power_hit;
            }
        },
        POWERPIK {
            @Override
            public String getUrl() {
                return null;
            }

            @Override
            public int getPromptRes() {
                return R.string.youtube_powerpik_prompt;
            }

            @Override
            public int getThumbnailRes() {
                return R.drawable.yt_thumb_power_hit;
            }
        },
        SYNDICATE_FULL {
            @Override
            public String getUrl() {
                return "";
            }

            @Override
            public int getPromptRes() {
                return R.string.youtube_syndicate_prompt;
            }

            @Override
            public int getThumbnailRes() {
                return R.drawable.yt_thumb_syndicate_full;
            }
        },
        SYSTEMS {
            @Override
            public String getUrl() {
                return "";
            }

            @Override
            public int getPromptRes() {
                return R.string.youtube_systems_prompt;
            }

            @Override
            public int getThumbnailRes() {
                return R.drawable.yt_thumb_systems;
            }
        };

        public abstract String getUrl();

        @StringRes
        public abstract int getPromptRes();

        @DrawableRes
        public abstract int getThumbnailRes();

        /**
         * Returns true only for a non-null, non-empty URL. getUrl is called twice, which gives the
         * same answer both times because every constant returns a fixed value.
         */
        public boolean hasUrl() {
            return getUrl() != null && getUrl().length() > 0;
        }
    }

    // The fields are final and package-visible, so the holder and the diff helpers in this package
    // can read them directly.
    final String header;

    final YoutubeVideoType videoType;

    final String colorName;

    final AttributionData attribution;

    // No argument is null-checked; a null videoType would fail later, when the holder calls its
    // getters during bind.
    public YouTubeHeaderDisplayItem(String header, YoutubeVideoType videoType, String colorName, AttributionData attributionData) {
        super(YouTubeHeaderViewHolder.class);
        this.header = header;
        this.videoType = videoType;
        this.colorName = colorName;
        this.attribution = attributionData;
    }

    @Override
    public boolean isSameContent(YouTubeHeaderDisplayItem other) {
        return YouTubeHeaderDiffKt.areContentsSame(this, other);
    }

    @Override
    public boolean isSameItem(YouTubeHeaderDisplayItem other) {
        return YouTubeHeaderDiffKt.areItemsSame(this, other);
    }

    @Override
    public void bind(YouTubeHeaderViewHolder holder) {
        holder.bind(this);
    }
}
