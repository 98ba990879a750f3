/*
 * Holds the app's update and Play migration state and runs downloads through a bound
 * UpdateDownloadService. A single check listener, replaced by setCheckListener and null while
 * nobody listens, receives check outcomes. Any number of UpdateListeners receive download
 * progress, completion and failure. checkForUpdate reports a stored update or migration at once,
 * and otherwise starts an async migration check whose result goes to the check listener. The
 * downloading flag allows one download at a time and is cleared when the service reports
 * completion or failure.
 */
package com.solrenix.jumbolotto.components.updater;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.api.JumboApi;
import bolts.Task;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.services.dto.PlayMigrationInfoDTO;
import com.solrenix.services.dto.UpdateInfo;
import com.solrenix.services.result.CheckPlayMigrateResult;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class UpdateManager {
    private final Provider<SubvariantManager> subvariantManager;
    /**
     * Only one check listener at a time; setting a new one replaces the old one.
     */
    private UpdateCheckListener checkListener;

    public interface UpdateListener {
        void onDownloadComplete(UpdateInfo info);
        void onDownloadProgress(int complete);
        void onDownloadFailed(UpdateInfo info);
    }

    public interface UpdateCheckListener {
        void onUpdateCheckCompleted(UpdateInfo updateInfo);
        void onNoUpdateFound(boolean error);
        void onPlayMigrationAvailable(PlayMigrationInfoDTO playMigrationInfoDTO, String region);
        void onUnsupportedVersion(UpdateInfo updateInfo);
    }

    private UpdateDownloadService downloadService;
    /**
     * pendingUpdate drives getAvailableUpdate, isMinimumSdkUnmet, hasPendingUpdate and the first
     * branch of checkForUpdate.
     */
    private UpdateInfo pendingUpdate;

    private final Context context;
    private PlayMigrationInfoDTO pendingMigration;
    private final Provider<JumboApi> apiClient;
    /**
     * Stops a second network check from starting before the first one returns.
     */
    private boolean checkInProgress = false;
    private boolean downloading = false;
    /**
     * Listeners are called in insertion order. A listener added twice is called twice and needs
     * two removals, because remove drops only the first match.
     */
    private List<UpdateListener> listeners = new ArrayList();
    private boolean updateDeferred = false;

    public UpdateManager(Context context, Provider<JumboApi> apiClient, Provider<SubvariantManager> subvariantManager, boolean checkOnStart) {
        this.context = context;
        this.apiClient = apiClient;
        this.subvariantManager = subvariantManager;
        // When checkOnStart is true, an Espresso idling bridge for this manager is registered in
        // the global IdlingRegistry.
        if(checkOnStart)
            androidx.test.espresso.IdlingRegistry.getInstance().register(new UpdateCompletionBridge(this));
    }

    public void addListener(UpdateListener listener) {
        listeners.add(listener);
    }

    /**
     * Does nothing while a check is in flight. Otherwise it reports a stored update, then a stored
     * migration, and only when neither exists does it go to the network.
     */
    public void checkForUpdate() {
        if (!checkInProgress){
            if (pendingUpdate != null) {
                // With a stored update but no listener, nothing is reported and no network call is
                // made.
                if (checkListener != null) {
                    // The SDK check comes before the version comparison, so an update the device
                    // can't install is reported as unsupported even when it is newer.
                    if (isMinimumSdkUnmet()) {
                        checkListener.onUnsupportedVersion(pendingUpdate);

                    }
                    else if (isNewerVersionAvailable(context, pendingUpdate)) {
                        checkListener.onUpdateCheckCompleted(pendingUpdate);
                    } else {
                        checkListener.onNoUpdateFound(false);
                    }
                }
            }else if(pendingMigration != null && checkListener != null) {
                // A stored migration is reported with the current subvariant as its region.
                checkListener.onPlayMigrationAvailable(pendingMigration, subvariantManager.get().getSubvariant());
            }else {
                checkInProgress = true;

                // checkInProgress stays true until onMigrationCheckComplete clears it.
                apiClient.get().checkPlayMigrate().background().continueWith(this::onMigrationCheckComplete);
            }
        }
    }

    private Object onMigrationCheckComplete(Task task) {
        // Cleared first so that a failed check still allows the next one.
        checkInProgress = false;
        if (task.isFaulted() || task.isCancelled()) {
            // Failure and cancellation are only logged, and the listener hears nothing.
            timber.log.Timber.d("Checking for play migration failed");
        } else {
            String subvariant = subvariantManager.get().getSubvariant();
            TaskResult checkPlayMigrationTaskResult = (TaskResult) task.getResult();
            CheckPlayMigrateResult result = (CheckPlayMigrateResult) checkPlayMigrationTaskResult.getValue();
            // Picks the migration that matches this build's subvariant; if none matches there is
            // no callback.
            PlayMigrationInfoDTO playMigrationInfoDTO = result.getAvailablePlayMigrations().findBySubvariant(subvariant);
            // The listener is cleared while the screen is paused
            UpdateCheckListener listener = checkListener;
            if (playMigrationInfoDTO != null && listener != null) {
                listener.onPlayMigrationAvailable(playMigrationInfoDTO, subvariant);
            }
        }

        return null;
    }

    /**
     * Needs the installed versionCode to be lower than the update's, and the same package name.
     * For example installed 100 against update 101 gives true, and 101 against 101 gives false; a
     * null update gives false.
     */
    private static boolean isNewerVersionAvailable(Context context, UpdateInfo updateInfo) {
        if (updateInfo == null)
            return false;

        PackageManager manager = context.getPackageManager();
        int versionCode;
        try {
            versionCode = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }

        return (versionCode < updateInfo.getVersionCode() && context.getPackageName().equals(updateInfo.getPackageName()));
    }

    /**
     * Returns pendingUpdate only when it is strictly newer and for this package; otherwise null.
     */
    public UpdateInfo getAvailableUpdate() {
        if (isNewerVersionAvailable(context, pendingUpdate))
            return pendingUpdate;
        return null;
    }

    public boolean isUpdateDeferred() {
        return updateDeferred;
    }

    public boolean hasPendingUpdate() {
        // True when either a stored update or a stored migration exists.
        return (pendingUpdate != null || pendingMigration != null);
    }

    public boolean isMinimumSdkUnmet() {
        if (pendingUpdate == null)
            return false;

        // A null minimum SDK counts as met. For example a minimum of 26 on SDK 24 is unmet.
        return (pendingUpdate.getMinimumSdk() != null && pendingUpdate.getMinimumSdk() > Build.VERSION.SDK_INT);
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void removeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    public void setCheckListener(UpdateCheckListener listener) {
        checkListener = listener;
    }

    public void setUpdateDeferred(boolean updateDeferred) {
        this.updateDeferred = updateDeferred;
    }

    /**
     * Binds UpdateDownloadService with BIND_AUTO_CREATE, starts the download once connected, and
     * relays the service's events to every UpdateListener. downloading is set before binding, so a
     * second call made before the service connects still throws.
     */
    public void startDownload(UpdateInfo info) {
        if (downloading) {
            throw new IllegalStateException();
        } else {
            downloading = true;

            this.context.bindService(new Intent(this.context, UpdateDownloadService.class), new ServiceConnection() {
                // Inside the inner listener below, this refers to that listener, so the connection
                // is captured here for unbindService.
                final ServiceConnection connection = this;

                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    UpdateManager.this.downloadService = ((UpdateDownloadService.LocalBinder) iBinder).getService();
                    UpdateManager.this.downloadService.setListener(new Handler(Looper.getMainLooper()), new UpdateDownloadService.UpdateDownloadListener() {
                        @Override
                        public void onStarted() {

                        }

                        @Override
                        public void onProgress(int percentComplete) {
                            // Indexing rather than using an iterator means a listener removed
                            // during the loop does not raise ConcurrentModificationException.
                            for (int i = 0; i < listeners.size(); i++) {
                                UpdateListener listener = listeners.get(i);
                                listener.onDownloadProgress(percentComplete);
                            }
                        }

                        @Override
                        public void onCompleted(UpdateInfo updateInfo) {
                            // The flag is cleared and the service unbound before listeners run, so
                            // a listener that checks isDownloading or starts a new download sees
                            // false.
                            UpdateManager.this.downloading = false;
                            UpdateManager.this.context.unbindService(connection);

                            for (int i = 0; i < listeners.size(); i++) {
                                UpdateListener listener = listeners.get(i);
                                listener.onDownloadComplete(updateInfo);
                            }
                        }

                        @Override
                        public void onFailed(UpdateInfo updateInfo) {
                            // Same order as completion, so a retry started from the failure dialog
                            // is accepted.
                            UpdateManager.this.downloading = false;
                            UpdateManager.this.context.unbindService(connection);

                            for (int i = 0; i < listeners.size(); i++) {
                                UpdateListener listener = listeners.get(i);
                                listener.onDownloadFailed(updateInfo);
                            }
                        }
                    });
                    UpdateManager.this.downloadService.startDownload(info);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    UpdateManager.this.downloadService = null;
                }
            }, Context.BIND_AUTO_CREATE);
        }
    }
}
