package com.solrenix.util.misc;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Intents for YouTube videos and for sharing text.
 */
public final class YouTubeIntents {

    private static final String WATCH_URL = "https://www.youtube.com/watch?v=";

    private YouTubeIntents() {
    }

    /**
     * The watch URL of a video; {@code videoIdOrUrl} may already be a URL, which is kept.
     * Non-empty {@code parameters} ("a=1&amp;b=2") are appended to the query.
     */
    public static String getYouTubeUrl(String videoIdOrUrl, @Nullable String parameters) {
        String url = videoIdOrUrl.startsWith("http://") || videoIdOrUrl.startsWith("https://")
                ? videoIdOrUrl
                : WATCH_URL + Uri.encode(videoIdOrUrl);
        if (parameters == null || parameters.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + parameters;
    }

    /**
     * An intent viewing the video, in the YouTube app when installed.
     */
    public static Intent viewIntent(String videoIdOrUrl, @Nullable String parameters) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(getYouTubeUrl(videoIdOrUrl, parameters)));
    }

    /**
     * An intent sharing {@code text}, with {@code subject} when given.
     */
    public static Intent shareIntent(String text, @Nullable String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        return intent;
    }
}
