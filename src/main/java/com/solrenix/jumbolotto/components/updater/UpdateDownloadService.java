/*
 * Bound service that downloads an update APK on a background thread and reports progress through
 * notifications and an optional listener. startDownload runs one worker thread at a time.
 * downloadUpdate checks the UpdateInfo and returns early if UpdateApkCache already holds a valid
 * APK; otherwise it fetches the file with OkHttp and passes the body to apkCache.writeApk.
 * onCreate injects the cache, HTTP client and notification manager, then rebuilds the client with
 * a network interceptor whose wrapped response bodies drive publishProgress. Each attempt produces
 * started, progress, completed or failed notifications and ends with stopSelf.
 */
package com.solrenix.jumbolotto.components.updater;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.services.dto.UpdateInfo;
import com.solrenix.util.io.Closeables;
import com.solrenix.util.networking.http.ProgressResponseBody;

import app.install.ApkInstaller;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateDownloadService extends Service {

    private final IBinder binder = new LocalBinder();

    /**
     * Injected in onCreate, together with httpClient, which onCreate then replaces with a derived
     * client that reports progress.
     */
    UpdateApkCache apkCache;

    OkHttpClient httpClient;

    NotificationManager notificationManager;

    /**
     * volatile so that the worker thread's reset at the end of a download is seen by later
     * startDownload calls on other threads.
     */
    private volatile boolean downloading = false;

    /**
     * Set for one download and read by showCompletedNotification to locate the APK; downloadUpdate
     * resets it to null in its finally block.
     */
    private UpdateInfo updateInfo = null;

    /**
     * Last percentage shown, so repeated callbacks with the same value do not rebuild the
     * notification; null lets the next update through.
     */
    private Integer lastProgress = null;

    /**
     * When set, listener callbacks are posted to this Handler's thread; when null, they run on the
     * download thread.
     */
    private Handler handler = null;

    private UpdateDownloadListener listener = null;

    private void downloadUpdate(final UpdateInfo target) {
        try {
            // Clears any earlier completed or failed notification (id 10001) before a new attempt;
            // the ongoing notification uses id 10000 through startForeground.
            notificationManager.cancel(10001);
            lastProgress = null;
            updateInfo = target;

            // A missing UpdateInfo, a missing file location or a version code of 0 fails at once
            // without a network call.
            if (updateInfo == null || updateInfo.getFileLocation() == null || updateInfo.getVersionCode() == 0) {
                timber.log.Timber.d("UpdateInfo invalid, aborting.");
                showFailedNotification();
                return;
            }

            // A valid APK already in the cache skips the download and goes straight to the
            // completed notification, which links to that file.
            if (apkCache.isDownloaded(target.getVersionCode())) {
                timber.log.Timber.d("Update file for target version exists.");
                showCompletedNotification();
                return;
            }

            try {
                showStartedNotification();
                timber.log.Timber.d("Downloading update from %s", target.getFileLocation());
                Request.Builder builder = new Request.Builder();
                builder.url(target.getFileLocation());
                Request request = builder.build();
                // execute() blocks this worker thread. The body bytes are read later inside
                // writeApk, which is when the progress interceptor fires.
                Response response = httpClient.newCall(request).execute();

                if (response.isSuccessful()) {
                    try {
                        // writeApk closes the body source itself; closeQuietly below then closes
                        // the response.
                        apkCache.writeApk(response.body().source(), target.getVersionCode());
                        showCompletedNotification();
                    } catch (IOException e) {
                        timber.log.Timber.e(e, "Error downloading update.");
                        showFailedNotification();
                    }
                } else {
                    showFailedNotification();
                }
                Closeables.closeQuietly(response);
            } catch (Exception e) {
                showFailedNotification();
            } finally {
                // Cleared only after the completed or failed notification has used it for the
                // install intent and listener callback.
                updateInfo = null;
            }
        } finally {
            // Runs on every exit path, including the early returns, so each attempt ends by asking
            // the service to stop.
            stopSelf();
        }
    }

    protected void publishProgress(float progress) {
        // Converts a 0..1 fraction to a whole percentage by truncation, so 0.437 becomes 43.
        updateProgressNotification(((int)(progress * 100)));
    }

    public void setListener(Handler handler, UpdateDownloadListener listener) {
        this.listener = listener;
        this.handler = handler;
    }

    public void startDownload(final UpdateInfo updateInfo) {
        // A second call while a download is running is logged and dropped, not queued.
        if (!this.downloading) {

            this.downloading = true;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Enforce low priority
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                    downloadUpdate(updateInfo);
                    // Reset after downloadUpdate returns, including its early returns, so the next
                    // startDownload can begin.
                    downloading = false;
                }
            }).start();
        } else {
            timber.log.Timber.w("Ignoring command while downloading.");
        }
    }

    protected void updateProgressNotification(int progress) {
        // Bounds the value for display, so 120 becomes 100 and -5 becomes 0.
        final int clampedProgress = Math.min(100, Math.max(0, progress));
        // The check uses the raw value, so a repeated raw percentage skips both the rebuild and
        // the listener call.
        if (lastProgress == null || lastProgress != progress) {
            lastProgress = progress;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                "appupdate");

            builder.setContentTitle(getString(R.string.update_download_text_notification_title));
            builder.setContentText(getString(R.string.update_download_text_notification_content));
            builder.setSmallIcon(R.drawable.ic_get_app_white_24);
            builder.setColor(ContextCompat.getColor(this, R.color.shade_2));

            builder.setOngoing(true);
            builder.setProgress(100, clampedProgress, false);

            // Each change reposts notification 10000 through startForeground, keeping the service
            // in the foreground while the bar advances.
            startForeground(10000, builder.build());

            // Listener and handler are copied to locals so a concurrent setListener call cannot
            // split the pair used for this dispatch.
            final UpdateDownloadListener currentListener = listener;
            final Handler currentHandler = handler;
            if (currentListener != null) {
                if (currentHandler != null) {
                    currentHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            currentListener.onProgress(clampedProgress);
                        }
                    });
                } else {
                    currentListener.onProgress(clampedProgress);
                }
            }
        }
    }

    protected void showStartedNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
            "appupdate");
        builder.setContentTitle(getString(R.string.update_download_text_notification_title));
        builder.setSmallIcon(R.drawable.ic_get_app_white_24);
        builder.setTicker(getString(R.string.update_download_text_notification_ticker));
        builder.setColor(ContextCompat.getColor(this, R.color.shade_2));
        startForeground(10000, builder.build());

        final UpdateDownloadListener currentListener = listener;
        final Handler currentHandler = handler;
        if (currentListener != null) {
            if (currentHandler != null) {
                currentHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        currentListener.onStarted();
                    }
                });
            } else {
                currentListener.onStarted();
            }
        }
    }

    protected void showCompletedNotification() {
        // Needs updateInfo to be set; the install intent points at the cached file for its version
        // code, and FLAG_ONE_SHOT lets the pending intent fire only once.
        Intent completedIntent = ApkInstaller.createInstallIntent(this, apkCache.getApkFile(updateInfo.getVersionCode()));
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                completedIntent,
                PendingIntent.FLAG_ONE_SHOT
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
            "appupdate");
        builder.setContentTitle(getString(R.string.update_download_text_completed_notification_title));
        builder.setContentText(getString(R.string.update_download_text_completed_notification_content));
        builder.setTicker(getString(R.string.update_download_text_completed_notification_content));
        builder.setSmallIcon(R.drawable.ic_get_app_white_24);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setColor(ContextCompat.getColor(this, R.color.shade_2));
        builder.setContentIntent(pendingIntent);

        // Removes the ongoing foreground notification, then posts the result as a dismissible
        // notification under id 10001.
        stopForeground(true);
        notificationManager.notify(10001, builder.build());

        final UpdateDownloadListener currentListener = listener;
        final Handler currentHandler = handler;
        // Captured because downloadUpdate sets updateInfo to null after this returns, possibly
        // before the posted Runnable runs.
        final UpdateInfo currentInfo = updateInfo;
        if (currentListener != null) {
            if (currentHandler != null) {
                currentHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        currentListener.onCompleted(currentInfo);
                    }
                });
            } else {
                currentListener.onCompleted(updateInfo);
            }
        }
    }

    protected void showFailedNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
            "appupdate");
        builder.setContentTitle(getString(R.string.update_download_text_failed_notification_title));
        builder.setSmallIcon(R.drawable.ic_get_app_white_24);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        builder.setColor(ContextCompat.getColor(this, R.color.shade_2));
        builder.setOngoing(false);
        builder.setAutoCancel(true);

        // Same hand-off as the completed case: the foreground notification is removed and the
        // failure is shown under id 10001, without a tap action.
        stopForeground(true);
        notificationManager.notify(10001, builder.build());

        final UpdateDownloadListener currentListener = listener;
        final Handler currentHandler = handler;
        final UpdateInfo currentInfo = updateInfo;
        if (currentListener != null) {
            if (currentHandler != null) {
                currentHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        currentListener.onFailed(currentInfo);
                    }
                });
            } else {
                currentListener.onFailed(updateInfo);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder.getComponent()
                .inject(this);
        final ProgressResponseBody.ProgressListener progressListener = new
            ProgressResponseBody.ProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength, boolean done) {
                    // The fraction is bytesRead / contentLength, so 512 of 2048 bytes gives 0.25,
                    // shown as 25%. done, or a read count at or past the length, reports 1.
                    if (done) {
                        publishProgress(1f);
                    } else if (bytesRead < contentLength) {
                        publishProgress((float) bytesRead / (float) contentLength);
                    } else {
                        publishProgress(1f);
                    }
                }
            };
        // newBuilder keeps the injected client's settings and adds redirect following plus the
        // progress interceptor. As a network interceptor, it wraps each network response the
        // client receives.
        OkHttpClient.Builder builder = httpClient.newBuilder();
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Response originalResponse = chain.proceed(chain.request());
                Response.Builder builder = originalResponse.newBuilder();
                builder.body(new ProgressResponseBody(originalResponse.body(), progressListener));
                return builder.build();
            }
        });
        httpClient = builder.build();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Callbacks run on the Handler passed to setListener, or on the download thread when none is
     * given.
     */
    public interface UpdateDownloadListener {

        void onCompleted(UpdateInfo target);

        void onFailed(UpdateInfo target);

        void onProgress(int progress);

        void onStarted();
    }

    /**
     * Lets in-process clients that bind to the service reach the instance directly to call
     * setListener and startDownload.
     */
    public class LocalBinder extends Binder {
        UpdateDownloadService getService() {
            return UpdateDownloadService.this;
        }
    }

}
