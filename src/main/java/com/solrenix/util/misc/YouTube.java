package com.solrenix.util.misc;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * YouTube video intents.
 */
public final class YouTube {

    private YouTube() {
    }

    /**
     * Same as {@link YouTubeIntents#viewIntent(String, String)}.
     */
    public static Intent newViewIntent(String videoId, @Nullable String parameters) {
        return YouTubeIntents.viewIntent(videoId, parameters);
    }
}
