/*
 * Loads images into ImageTarget views through a Picasso instance whose only working network path
 * is two custom request handlers, which share one lazily opened DiskLruCache and one OkHttpClient.
 * http sources are wrapped in a private URI scheme, and discovery paths get a fixed resolver host,
 * so each request reaches a handler that answers from disk or fetches, stores the body with a
 * timestamp and serves it back from disk. Every load first runs offline, from memory or disk, then
 * usually repeats through the cache-or-network path to refresh the image. The view's
 * IMAGE_LOAD_TAG holds the current Picasso Target, so callbacks from a superseded load are
 * dropped.
 */
package com.solrenix.jumbolottolibrary.utils.image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StatFs;
import android.widget.ImageView;

import com.jakewharton.disklrucache.DiskLruCache;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.core.rest.BasicAuthInterceptor;
import com.solrenix.jumbolottolibrary.utils.DigestUtil;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.util.io.Closeables;
import com.solrenix.util.misc.LazyInstance;
import com.solrenix.util.misc.ObjectUtils;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.RequestHandler;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

public class ImageLoader {

    private static final String CACHE_DIRECTORY = "imageloader";

    /**
     * Each disk entry has two values: the image bytes at CACHE_ENTRY_DATA and the fetch time in
     * milliseconds, as text, at CACHE_ENTRY_TIMESTAMP.
     */
    private static final int CACHE_ENTRY_COUNT = 2;

    protected static final int CACHE_ENTRY_DATA = 0;

    protected static final int CACHE_ENTRY_TIMESTAMP = 1;

    private static final boolean ENABLE_PICASSO_LOGGING = false;

    private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    private static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    private final DiscoveryRequestHandler mDiscoveryRequestHandler;
    private final Picasso picasso;
    private final LruCache memoryCache;

    /**
     * The disk cache opens only on first use by a request handler, not here; both handlers share
     * the same lazy instance and therefore the same cache.
     */
    public ImageLoader(final Context context, OkHttpClient client, final int appVersion) {
        memoryCache = new LruCache(context);
        LazyInstance<DiskLruCache> lruCache = new LazyInstance<DiskLruCache>() {
            @Override
            protected DiskLruCache create() {
                File cacheDir = new File(context.getCacheDir() + File.separator + CACHE_DIRECTORY);
                try {
                    // A different appVersion makes DiskLruCache discard entries written under the
                    // old one; an open failure surfaces as a RuntimeException from the first lazy
                    // get.
                    return DiskLruCache.open(
                            cacheDir,
                            appVersion,
                            CACHE_ENTRY_COUNT,
                            calculateCacheSize(cacheDir));
                } catch (IOException ex) {
                    // let's avoid java housekeeping gymnastics
                    throw new RuntimeException(ex);
                }
            }
        };
        mDiscoveryRequestHandler = new DiscoveryRequestHandler(lruCache, client);
        DiskLruCacheRequestHandler cacheRequestHandler = new DiskLruCacheRequestHandler(lruCache, client);
        picasso = buildPicasso(context, cacheRequestHandler, mDiscoveryRequestHandler, memoryCache);
        picasso.setLoggingEnabled(ENABLE_PICASSO_LOGGING);
    }

    private Picasso buildPicasso(Context context, RequestHandler diskRequestHandler,
                                 RequestHandler discoveryResolverRequestHandler,
                                 Cache cache) {
        // Picasso tries added request handlers ahead of its own network handler, so https
        // discovery URIs reach DiscoveryRequestHandler.
        Picasso.Builder builder = new Picasso.Builder(context);
        builder.addRequestHandler(discoveryResolverRequestHandler);
        builder.addRequestHandler(diskRequestHandler);
        builder.defaultBitmapConfig(Bitmap.Config.ARGB_8888);
        // Any http or https URI not claimed by the two handlers reaches this downloader and fails,
        // so network traffic goes only through the handlers' client.
        builder.downloader(new Downloader() {

            @Override
            public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
                throw new IOException("Not supported, use custom request handler URIs.");
            }

            @Override
            public void shutdown() {
                // NOOP
            }
        });
        builder.memoryCache(cache);
        return builder.build();
    }

    /**
     * Takes one fiftieth of the free space on the cache volume, clamped to 5–50 MiB: 1,000,000,000
     * free bytes gives 20,000,000, kept as is, while 100 MiB free gives 2 MiB, raised to 5 MiB. If
     * StatFs rejects the path, as when the directory does not exist yet, the minimum is used.
     */
    protected static long calculateCacheSize(File cacheDir) {
        long defaultSize = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            defaultSize = statFs.getAvailableBytes() / 50;
        } catch (IllegalArgumentException ignored) {
        }

        return Math.max(Math.min(defaultSize, MAX_DISK_CACHE_SIZE),
                MIN_DISK_CACHE_SIZE);
    }

    /**
     * First an offline request, answered from memory or from a disk entry of any age. After a disk
     * hit, unless skipDiskCacheIfFound is set, a second request goes through the cache-or-network
     * path and may replace the shown image. If the offline step fails, the second step runs at
     * once, and it can still be answered from disk when the entry is under 60 days old.
     */
    private void load(Uri url, ImageTarget imageView, boolean skipDiskCacheIfFound) {
        final WeakReference<ImageTarget> weakImageView = new WeakReference<>(imageView);
        // The same key serves Picasso's memory cache and the handlers' DiskLruCache; it is
        // lowercased because DiskLruCache rejects keys with uppercase letters.
        final String stableKey = DigestUtil.getMD5String(url.toString()).toLowerCase(Locale.US);

        final Target target = new Target() {

            // True only while the view is alive and its IMAGE_LOAD_TAG still holds expectedTarget;
            // a newer load or a reset replaces the tag, so callbacks of an older target do
            // nothing.
            @SuppressWarnings("BooleanMethodIsAlwaysInverted")
            boolean isViewStillValid(Target expectedTarget) {
                ImageTarget view = weakImageView.get();
                if (view == null) {
                    return false;
                }
                Object tag = view.getTag(R.id.IMAGE_LOAD_TAG);
                return tag != null && tag == expectedTarget;
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                if (isViewStillValid(this)) {
                    // Offline miss: fetch, and show ERROR if that fails too.
                    loadFromNetwork(false);
                }
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                if (isViewStillValid(this)) {
                    weakImageView.get().setImageBitmap(bitmap);
                    weakImageView.get().setDisplayMode(ImageTarget.DisplayMode.IMAGE);
                    // A disk hit is shown at once and then refreshed; a memory hit, or a load that
                    // skips the refresh, ends here by clearing the tag.
                    if (skipDiskCacheIfFound || loadedFrom == Picasso.LoadedFrom.MEMORY) {
                        weakImageView.get().setTag(R.id.IMAGE_LOAD_TAG, null);
                    } else {
                        loadFromNetwork(true);
                    }
                }
            }

            // cacheLoadSuccessful tells the refresh callbacks that a cached bitmap is already
            // shown, so a failed refresh keeps it instead of switching to ERROR.
            private void loadFromNetwork(final boolean cacheLoadSuccessful) {
                Target targetNetwork = new Target() {
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        if (isViewStillValid(this)) {
                            // only increase to error mode if we are not already displaying a cache load
                            if (!cacheLoadSuccessful) {
                                weakImageView.get().setDisplayMode(ImageTarget.DisplayMode.ERROR);
                                weakImageView.get().setTag(R.id.IMAGE_LOAD_TAG, null);
                            }
                        }
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        if (isViewStillValid(this)) {
                            weakImageView.get().setImageBitmap(bitmap);
                            weakImageView.get().setDisplayMode(ImageTarget.DisplayMode.IMAGE);
                            weakImageView.get().setTag(R.id.IMAGE_LOAD_TAG, null);
                        }
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                // Replacing the tag makes the outer target stale; holding the new target in the
                // tag also keeps a strong reference to it while Picasso runs the request.
                imageView.setTag(R.id.IMAGE_LOAD_TAG, targetNetwork);
                RequestCreator requestCreator = picasso.load(url);
                // NO_CACHE skips the memory-cache lookup, which would otherwise return the bitmap
                // just shown instead of reaching the handler.
                requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
                requestCreator.stableKey(stableKey);
                requestCreator.into(targetNetwork);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                if (isViewStillValid(this)) {
                    weakImageView.get().setDisplayMode(ImageTarget.DisplayMode.PROGRESS);
                }
            }
        };

        // The tag must be set before into(), because a memory hit calls onBitmapLoaded
        // synchronously and isViewStillValid would otherwise reject it.
        imageView.setTag(R.id.IMAGE_LOAD_TAG, target);
        RequestCreator requestCreator = picasso.load(url);
        // OFFLINE makes the handlers call resultFromLruCache, which ignores entry age.
        requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
        requestCreator.stableKey(stableKey);
        requestCreator.into(target);
    }

    /**
     * OnBackground uses the theme's logo URL when it is non-empty; all other cases use
     * getSubtitle(). URLs starting with http in any letter case are wrapped for
     * DiskLruCacheRequestHandler; other strings are parsed as is and left to Picasso's built-in
     * handlers.
     */
    private Uri uriForLogo(BrandTheme brandTheme, LogoVariant variant) {
        String url;
        if ((variant == LogoVariant.OnBackground) && !ObjectUtils
                .isNullOrEmpty(brandTheme.getLogoUrl())) {
            // image designed to be overlaid on a background
            url = brandTheme.getLogoUrl();
        } else {
            // original image supplied
            url = brandTheme.getSubtitle();
        }
        if (url == null) {
            return null;
        } else if (url.toLowerCase(Locale.US).startsWith("http")) {
            return DiskLruCacheRequestHandler.createHttpUri(url);
        } else {
            return Uri.parse(url);
        }
    }

    /**
     * Load image at a discovery endpoint
     * The invoked URL will be https://discoveryresolver/discoveryendpoint
     *
     * @param discoveryUrl The discovery URL ( Must start with / )
     */
    public void loadDiscoveryImage(String discoveryUrl, ImageTarget iv) {
        //This is not normally the way you'd do this, it uses a custom request handler
        Uri uri = Uri.parse("https://discoveryresolver" + discoveryUrl);
        // discoveryUrl is appended to the fixed host DiscoveryRequestHandler claims; an image
        // found offline is not refreshed.
        Timber.d("Loading discovery image at %s", uri);
        this.load(uri, iv, true);
    }

    public void loadExternalImage(String src, ImageTarget iv) {
        // userTriggered selects the external scheme, whose fetch calls BasicAuthInterceptor.skip
        // on the request.
        loadImage(src, iv, true);
    }

    public void loadImage(String src, ImageTarget iv) {
        loadImage(src, iv, false);
    }

    public void loadLogoImage(BrandTheme brandTheme, ImageView iv) {
        loadLogoImage(brandTheme, LogoVariant.Standard, iv);
    }

    /**
     * The whole memory cache is cleared only at these four levels; other levels such as
     * RUNNING_LOW leave it as is, and disk entries are never touched here.
     */
    public void onTrimMemory(int iLevel) {
        if (iLevel == ComponentCallbacks2.TRIM_MEMORY_COMPLETE || iLevel == ComponentCallbacks2.TRIM_MEMORY_MODERATE || iLevel == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND || iLevel == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            memoryCache.clear();
            Timber.tag("ImageLoader").i("Cleared memory cache on level %s, eviction count is now %s", iLevel, this.memoryCache.evictionCount());
        }
    }

    /**
     * Acts only on views that went through loadLogoImage with an ImageView, which stores the
     * wrapping ImageTarget under LOGO_TARGET_TAG; any other view is left as is.
     */
    public void reset(ImageView iv) {
        if (iv == null) {
            return;
        }
        // first of all se if a image load is ongoing
        ImageTarget target = (ImageTarget) iv.getTag(R.id.LOGO_TARGET_TAG);
        if (target != null) {
            reset(target);
        }
    }

    /**
     * Synchronously loads the image given at the specified location.
     *
     * @param imageUrl The URL to load from
     * @return The bitmap in question
     * @throws IOException If a network error occurred
     */
    public Bitmap syncImage(String imageUrl) throws IOException {
        // Blocks until done, so it must run off the main thread, as Picasso's get() requires. The
        // key is built from the wrapped URI the same way loadImage builds it for non-external
        // URLs, so both use the same disk entry.
        if (imageUrl == null) {
            return null;
        }
        Uri uri = DiskLruCacheRequestHandler.createHttpUri(imageUrl);
        String mKey = DigestUtil.getMD5String(uri.toString()).toLowerCase(Locale.US);
        RequestCreator requestCreator = picasso.load(uri);
        requestCreator.stableKey(mKey);
        return requestCreator.get();

    }

    /**
     * Disk-only lookup: OFFLINE means a missing entry causes no fetch, and an entry of any age is
     * returned.
     */
    public Bitmap syncLogoImage(BrandTheme brandTheme, LogoVariant variant) throws IOException {
        Uri uri = uriForLogo(brandTheme, variant);
        if (uri == null) {
            return null;
        }
        String stableKey = DigestUtil.getMD5String(uri.toString()).toLowerCase(Locale.US);
        RequestCreator requestCreator = picasso.load(uri);
        requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
        requestCreator.stableKey(stableKey);
        return requestCreator.get();
    }

    /**
     * Rebuilds the URI exactly as loadDiscoveryImage does so the key matches, then drops the disk
     * entry and the memory entries for that key, and a later load fetches again.
     */
    public void unloadDiscoveryImageFromCache(String discoveryUrl) {
        Uri uri = Uri.parse("https://discoveryresolver" + discoveryUrl);
        String cacheKey = DigestUtil.getMD5String(uri.toString()).toLowerCase(Locale.US);
        Timber.d("Clearing discovery image at %s", uri);
        mDiscoveryRequestHandler.invalidateCacheKey(cacheKey);
        memoryCache.clearKeyUri(cacheKey);
    }

    /**
     * userTriggered matters only for http sources; a null source clears the view, and non-http
     * sources load without the refresh step.
     */
    private void loadImage(String src, ImageTarget iv, boolean userTriggered) {
        if (src == null) {
            reset(iv);
        } else if (src.toLowerCase(Locale.US).startsWith("http")) {
            Uri uri = userTriggered ? DiskLruCacheRequestHandler.createHttpExternalUri(src) : DiskLruCacheRequestHandler
                    .createHttpUri(src);
            this.load(uri, iv, false);
        } else {
            Uri uri = Uri.parse(src);
            this.load(uri, iv, true);
        }
    }

    public void loadLogoImage(BrandTheme brandTheme, ImageTarget iv) {
        loadLogoImage(brandTheme, LogoVariant.Standard, iv);
    }

    /**
     * Each call wraps the view in a new ImageViewTarget with no display-mode listener, so only the
     * bitmap reaches the ImageView; the wrapper is stored for reset(ImageView).
     */
    public void loadLogoImage(BrandTheme brandTheme, LogoVariant variant, ImageView iv) {
        ImageTarget imageView = new ImageTarget.ImageViewTarget(iv);
        iv.setTag(R.id.LOGO_TARGET_TAG, imageView);
        loadLogoImage(brandTheme, variant, imageView);
    }

    /**
     * Clearing the tag first makes callbacks of any running load ignore the view; IMAGE mode with
     * a null bitmap leaves it empty.
     */
    public void reset(ImageTarget iv) {
        iv.setTag(R.id.IMAGE_LOAD_TAG, null);
        iv.setImageBitmap(null);
        iv.setDisplayMode(ImageTarget.DisplayMode.IMAGE);
    }

    public void loadLogoImage(BrandTheme brandTheme, LogoVariant variant, ImageTarget imageView) {
        if (brandTheme == null) {
            reset(imageView);
            return;
        }
        Uri uri = uriForLogo(brandTheme, variant);
        if (uri == null) {
            reset(imageView);
        } else {
            this.load(uri, imageView, true);
        }
    }

    /**
     * Claims any request whose host is the resolver host, whatever its scheme, and fetches the URI
     * unchanged rather than unwrapping it, using the parent's disk cache and client.
     */
    static class DiscoveryRequestHandler extends DiskLruCacheRequestHandler {

        DiscoveryRequestHandler(
                LazyInstance<DiskLruCache> lruCache,
                OkHttpClient client) {
            super(lruCache, client);
        }

        @Override
        public boolean canHandleRequest(Request data) {
            Uri uri = data.uri;
            if (uri == null) {
                return false;
            }

            return ("discoveryresolver".equals(uri.getHost()));
        }

        public void invalidateCacheKey(String key) {
            try {
                // lruCache.get() opens the disk cache if no load has done so yet; removing an
                // absent key simply returns false.
                lruCache.get().remove(key);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public Result load(Request request, int networkPolicy) throws IOException {
            String key = request.stableKey;
            Timber.d("Loading cache key %s for request %s", key, request.uri);
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                return resultFromLruCache(key);
            } else {
                return resultFromCacheOrNetwork(key, request.uri, false);
            }
        }
    }

    /**
     * Serves the general and general_external schemes from DiskLruCache and fetches the unwrapped
     * URL when no entry younger than 60 days exists. Picasso calls load on its own worker threads,
     * so the blocking I/O here stays off the main thread.
     */
    static class DiskLruCacheRequestHandler extends RequestHandler {
        private static final String HANDLER_SCHEME = "general";

        private static final String HANDLER_SCHEME_EXTERNAL = "general_external";

        /**
         * The time in milliseconds that an entry is in the cache is valid.
         */
        private static final long CACHE_INVALIDATION_AGE_MS = TimeUnit.DAYS.toMillis(60);

        private final OkHttpClient client;

        protected final LazyInstance<DiskLruCache> lruCache;

        DiskLruCacheRequestHandler(LazyInstance<DiskLruCache> lruCache, OkHttpClient client) {
            this.lruCache = lruCache;
            // A copy of the caller's client with its HTTP cache removed, so responses are stored
            // only in the DiskLruCache; the caller's client is not changed.
            OkHttpClient.Builder builder = client.newBuilder();
            //disable caching
            builder.cache(null);
            this.client = builder.build();
        }

        /**
         * The whole URL becomes the scheme-specific part, so an http URL turns into
         * general_external: followed by its encoded form.
         */
        public static Uri createHttpExternalUri(String imageUrl) {
            return Uri.fromParts(HANDLER_SCHEME_EXTERNAL, Uri.encode(imageUrl), null);
        }

        static Uri createHttpUri(String imageUrl) {
            return Uri.fromParts(HANDLER_SCHEME, Uri.encode(imageUrl), null);
        }

        /**
         * getSchemeSpecificPart undoes the encoding done by fromParts, and Uri.decode undoes
         * Uri.encode, giving back the URL passed in.
         */
        private static Uri extractOriginalUri(Uri uri) {
            return Uri.parse(Uri.decode(uri.getSchemeSpecificPart()));
        }

        /**
         * Returns an entry only when its timestamp parses and is under 60 days old; an entry
         * written 61 days ago gives null, so the caller fetches again. A returned Result owns the
         * snapshot, which closes with its stream.
         */
        private Result resultFromLruCacheIfValid(String key) {
            DiskLruCache.Snapshot snapshot = null;
            try {
                snapshot = lruCache.get().get(key);
                if (snapshot != null) {
                    String entryTimestamp = snapshot.getString(CACHE_ENTRY_TIMESTAMP);
                    if (entryTimestamp != null) {
                        long timestamp = Long.valueOf(entryTimestamp);
                        if ((System.currentTimeMillis() - timestamp) < CACHE_INVALIDATION_AGE_MS) {
                            return new Result(new LruCacheSnapshotStream(snapshot, CACHE_ENTRY_DATA),
                                    Picasso.LoadedFrom.DISK);
                        }
                    }
                }
            } catch (IOException | NumberFormatException e) {
                //ignore
            }
            Closeables.closeQuietly(snapshot);
            return null;
        }

        @Override
        public boolean canHandleRequest(Request data) {
            Uri uri = data.uri;
            if (uri == null) {
                return false;
            }

            return (HANDLER_SCHEME.equals(uri.getScheme())
                    || HANDLER_SCHEME_EXTERNAL.equals(data.uri.getScheme()));
        }

        @Override
        public Result load(Request request, int networkPolicy) throws IOException {
            String key = request.stableKey;

            //noinspection SwitchStatementWithTooFewBranches
            switch (request.uri.getScheme()) {
                case HANDLER_SCHEME:
                case HANDLER_SCHEME_EXTERNAL:
                    // Offline requests take a disk entry of any age and never touch the network;
                    // other policies enforce the 60-day limit and may fetch.
                    if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                        return resultFromLruCache(key);
                    } else {
                        return resultFromCacheOrNetwork(key, extractOriginalUri(request.uri),
                                HANDLER_SCHEME_EXTERNAL.equals(request.uri.getScheme()));
                    }
                default:
                    // does not support the Uri scheme
                    return null;
            }
        }

        /**
         * Fetches synchronously, since Picasso takes the Result from this call's return, streams
         * the body into a new disk entry and returns that entry reread from disk as a NETWORK
         * result. A non-2xx response, a key already being edited or a write error throws, and a
         * failed write aborts the edit so no partial entry stays.
         */
        protected Result resultFromCacheOrNetwork(final String key, Uri originalUri, boolean userTriggered)
                throws IOException {
            RequestHandler.Result cacheResult = resultFromLruCacheIfValid(key);
            if (cacheResult != null) {
                return cacheResult;
            }
            // cache fault, hit the original URI
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(originalUri.toString());
            if (userTriggered) {
                BasicAuthInterceptor.skip(requestBuilder);
            }
            okhttp3.Request request = requestBuilder.build();
            Call call = client.newCall(request);
            // The time is taken before the request runs, so the stored age counts from the request
            // start.
            long time = System.currentTimeMillis();
            //we need to do this synchronously
            Response response = call.execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP code " + response.code());
                }
                BufferedSource remote = null;
                DiskLruCache.Editor editor = null;
                BufferedSink disk = null;
                try {
                    // edit returns null while another edit of the same key is open, which is
                    // treated as a failure.
                    editor = lruCache.get().edit(key);
                    if (editor == null) {
                        throw new IOException();
                    }
                    remote = Okio.buffer(Okio.source(response.body().byteStream()));
                    disk = Okio.buffer(Okio.sink(editor.newOutputStream(CACHE_ENTRY_DATA)));
                    disk.writeAll(remote);
                    // Flushing here lets a write failure throw and abort the edit rather than
                    // arise during the quiet close below.
                    disk.flush();
                    // store in cache key so then we know that the remote data is
                    // older than expiration.
                    editor.set(CACHE_ENTRY_TIMESTAMP, String.valueOf(time));
                    // The timestamp has to be set before commit, because DiskLruCache will not
                    // commit a new entry that lacks one of its values.
                    Closeables.closeQuietly(remote);
                    Closeables.closeQuietly(disk);
                    editor.commit();
                } catch (Throwable t) {
                    Closeables.closeQuietly(remote);
                    Closeables.closeQuietly(disk);
                    if (editor != null) {
                        editor.abort();
                    }
                    throw t;
                }
                // Rereading the committed entry gives a stream over the stored file, so the
                // response body can be closed in the finally below.
                DiskLruCache.Snapshot snapshot = lruCache.get().get(key);
                if (snapshot != null) {
                    return new Result(new LruCacheSnapshotStream(snapshot, CACHE_ENTRY_DATA),
                            Picasso.LoadedFrom.NETWORK);
                }
                return null;
            } finally {
                Closeables.closeQuietly(response.body());
            }
        }

        /**
         * Offline lookup with no age check; a missing entry or a read error gives null.
         */
        protected Result resultFromLruCache(String key) {
            try {
                DiskLruCache.Snapshot snapshot = lruCache.get().get(key);
                return (snapshot != null) ? new Result(
                        new LruCacheSnapshotStream(snapshot, CACHE_ENTRY_DATA),
                        Picasso.LoadedFrom.DISK) : null;
            } catch (IOException e) {
                //ignore
            }
            return null;
        }
    }

    /**
     * Reads one value of a snapshot and closes the snapshot together with the stream, releasing
     * the entry in DiskLruCache.
     */
    private static class LruCacheSnapshotStream extends FilterInputStream {

        private final DiskLruCache.Snapshot snapshot;

        protected LruCacheSnapshotStream(DiskLruCache.Snapshot snapshot, int inputStreamIndex) {
            super(snapshot.getInputStream(inputStreamIndex));
            this.snapshot = snapshot;
        }

        @Override
        public void close() throws IOException {
            super.close();
            Closeables.closeQuietly(snapshot);
        }
    }
}
