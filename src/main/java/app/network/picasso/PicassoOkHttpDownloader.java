/*
 * Serves Picasso image loads through an OkHttp client. It maps Picasso's network policy flags onto
 * an OkHttp cache-control header, runs the call synchronously, and returns the body stream with
 * its length and whether it came from cache; shutdown closes the client's disk cache.
 */
package app.network.picasso;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * A {@link Downloader} which uses OkHttp to download images.
 */
public final class PicassoOkHttpDownloader implements Downloader {
    private final Call.Factory callFactory;
    private final Cache cache;

    /**
     * Create new downloader that uses the given OkHttp client and its cache.
     */
    public PicassoOkHttpDownloader(OkHttpClient client) {
        this.callFactory = client;
        this.cache = client.cache();
    }

    @SuppressWarnings("ConstantConditions") @Override public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // A policy of 0 sends no cache-control header, leaving OkHttp's default caching.
        // Offline-only forces the cache; otherwise no-cache skips reading and no-store skips
        // writing whenever the flags forbid them.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder ccBuilder = new CacheControl.Builder();

                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    ccBuilder.noCache();
                }

                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    ccBuilder.noStore();
                }

                cacheControl = ccBuilder.build();
            }
        }

        Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        }

        okhttp3.Response response = callFactory.newCall(requestBuilder.build()).execute();
        int responseCode = response.code();
        // Any code of 300 or above fails the load. The body is closed first so its resources are
        // released before the exception carries the code and the policy.
        if (responseCode >= 300) {
            response.body().close();
            throw new ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
        }

        // A non-null cache response means the result came from, or was checked against, the disk
        // cache.
        boolean fromCache = response.cacheResponse() != null;

        ResponseBody responseBody = response.body();
        return new Downloader.Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }


    @Override
    public void shutdown() {
        // The client may have no cache, and a failure while closing it is ignored.
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }
}
