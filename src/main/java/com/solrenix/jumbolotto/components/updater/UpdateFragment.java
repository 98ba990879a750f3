/*
 * Drives the app-update UI. On resume it reads UpdateManager's state and shows the matching
 * dialog: download progress, unsupported OS, Play Store redirect, or an optional or forced update
 * prompt. On pause it detaches its listeners and closes its dialogs. Each AlertDialog is kept in a
 * field, and both its dismiss helper and its OnDismissListener reset that field to null.
 * checkForUpdate installs a check listener whose callbacks call checkForUpdate again once the
 * manager has a result, and recheckForUpdate marks a user-started check so that even a "no update"
 * outcome is shown.
 */
package com.solrenix.jumbolotto.components.updater;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.FileUtil;
import com.solrenix.services.dto.PlayMigrationInfoDTO;
import com.solrenix.services.dto.UpdateInfo;

import app.install.ApkInstaller;
import app.core.api.Marker;

public class UpdateFragment extends BaseFragment implements Marker {
    /**
     * Static, so the background cache cleanup starts at most once across all instances of this
     * fragment, not once per resume.
     */
    private static boolean updateCheckStarted;

    ConfigManager configManager;

    Dialog downloadCompleteDialog;

    UpdateApkCache downloader;

    UpdateManager updateManager;

    /**
     * Each dialog field holds a dialog only while it is showing; show methods assign it and
     * dismiss paths reset it to null.
     */
    Dialog progressDialog;
    Dialog downloadFailedDialog;
    Dialog noUpdateDialog;

    /**
     * A forced update uses an UpdateDialogFragment, an optional one a plain AlertDialog;
     * updateMode records the last choice and decides whether later dialogs offer a way to back
     * out.
     */
    UpdateDialogFragment forceUpdateDialog;
    Dialog optionalUpdateDialog;
    UpdateDialogFragment.UpdateMode updateMode;

    /**
     * Set only by recheckForUpdate, and reset after each check result, so it covers exactly one
     * user-started check.
     */
    boolean checkRequested = false;

    /**
     * Added in onResume and removed in onPause, so download results only raise dialogs while the
     * fragment is resumed.
     */
    private UpdateManager.UpdateListener updateDownloadListener = new UpdateManager.UpdateListener() {

        @Override
        public void onDownloadProgress(int progress) {
            // We don't care
        }

        @Override
        public void onDownloadFailed(UpdateInfo info) {
            showDownloadFailedDialog(info);
        }

        @Override
        public void onDownloadComplete(UpdateInfo info) {
            showDownloadCompleteDialog(info);
        }
    };

    /**
     * Routes on the manager's current state. When nothing is known yet it starts a check, and
     * onUpdateCheckCompleted then calls this method again, which now finds getAvailableUpdate()
     * non-null and shows the dialog.
     */
    private void checkForUpdate() {
        updateManager.setCheckListener(new UpdateManager.UpdateCheckListener() {

            @Override
            public void onUpdateCheckCompleted(UpdateInfo updateInfo) {
                // Re-entering shows the found update. It is skipped once the user deferred the
                // update, unless this check was started by recheckForUpdate.
                if (checkRequested || !updateManager.isUpdateDeferred()) {
                    checkForUpdate();
                }

                checkRequested = false;
            }

            @Override
            public void onNoUpdateFound(boolean error) {
                // Automatic checks stay silent when nothing is found; only a user-started check
                // shows the dialog.
                if (checkRequested) {
                    showNoUpdateDialog(error);
                }

                checkRequested = false;
            }

            @Override
            public void onPlayMigrationAvailable(PlayMigrationInfoDTO playMigrationInfoDTO, String region) {
                FragmentManager fragmentManager = getChildFragmentManager();
                // A migration without a target package is ignored.
                if (playMigrationInfoDTO != null && playMigrationInfoDTO.getPlayStorePackage() != null) {
                    // Only the region "WA", ignoring case, gets an extra logo resource; every
                    // other region passes null.
                    GooglePlayMigrationDialogFragment.Factory.newInstance(
                            fragmentManager,
                            playMigrationInfoDTO.getPlayStorePackage(),
                            playMigrationInfoDTO.getTitleText(),
                            playMigrationInfoDTO.getBodyText(),
                            region.equalsIgnoreCase("WA") ? Integer.valueOf(R.drawable.variant_google_play_migration_logo_for_WA) : null,
                            true).show(fragmentManager, "update_dialog");
                }
            }

            @Override
            public void onUnsupportedVersion(UpdateInfo updateInfo) {
                showUnsupportedDialog();
            }
        });

        // The order of these checks matters. An active download wins, then an unmet minimum SDK,
        // then a known update, and only when none applies is a new check started.
        if (updateManager.isDownloading()) {
            dismissForceUpdateDialog();
            dismissDownloadCompleteDialog();
            showDownloadProgressDialog();
        } else if (updateManager.isMinimumSdkUnmet()) {
            showUnsupportedDialog();
        } else if (updateManager.getAvailableUpdate() != null) {
            UpdateInfo info = updateManager.getAvailableUpdate();
            dismissProgressDialog();
            dismissForceUpdateDialog();
            // Any earlier Play Store dialog is removed before a new prompt appears, so at most one
            // copy stays under its tag.
            removePlayStoreDialog();
            if (info.hasPlayStorePackage())
                showPlayStoreUpdateDialog(info);
            else
                showUpdateAvailableDialog(info);
        } else {
            dismissProgressDialog();
            dismissDownloadCompleteDialog();

            dismissProgressDialog();
            // The result comes back through the check listener installed above.
            updateManager.checkForUpdate();
        }
    }

    private void dismissForceUpdateDialog() {
        // Closes the forced-update fragment only when the mode is not FORCE_UPDATE. Otherwise it
        // falls through and closes the optional dialog, so a forced prompt stays up through these
        // calls.
        if (forceUpdateDialog != null && (updateMode == null || !UpdateDialogFragment.UpdateMode.FORCE_UPDATE.equals(updateMode))) {
            forceUpdateDialog.dismiss();
            forceUpdateDialog = null;
        } else if (optionalUpdateDialog != null) {
            optionalUpdateDialog.dismiss();
            optionalUpdateDialog = null;
        }
    }

    private void dismissDownloadFailedDialog() {
        if (downloadFailedDialog != null) {
            downloadFailedDialog.dismiss();
            downloadFailedDialog = null;
        }
    }

    private void dismissNoUpdateDialog() {
        if (noUpdateDialog != null) {
            noUpdateDialog.dismiss();
            noUpdateDialog = null;
        }
    }

    private void removePlayStoreDialog() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Looks the dialog up by tag rather than by a field, so any copy the child FragmentManager
        // holds is found.
        Fragment dialogFragment = childFragmentManager.findFragmentByTag("play_store_update_dialog");
        if (dialogFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(dialogFragment);
            transaction.commit();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void dismissDownloadCompleteDialog() {
        if (downloadCompleteDialog != null) {
            downloadCompleteDialog.dismiss();
            downloadCompleteDialog = null;
        }
    }

    public static UpdateFragment newInstance() {
        return new UpdateFragment();
    }

    private void showUnsupportedDialog() {
        // The unsupported-version dialog receives the server base URL from the current
        // configuration.
        UnsupportedDialogFragment.showDialog(getChildFragmentManager(), configManager.getServerConfiguration().getBaseURL());
    }

    private void showDownloadCompleteDialog(final UpdateInfo info) {
        // Closes the prompt that led to this download, following the FORCE_UPDATE rule in
        // dismissForceUpdateDialog.
        dismissForceUpdateDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(R.string.update_dialog_text_download_complete_title);
        builder.setMessage(R.string.update_dialog_text_download_complete_message);
        builder.setPositiveButton(R.string.update_dialog_button_install, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismissDownloadCompleteDialog();
                ((NotificationManager)getActivity().getSystemService("notification")).cancel(10001);
                // The cached APK is looked up by the update's version code, after notification
                // 10001 has been cancelled.
                ApkInstaller.install(getActivity(), downloader.getApkFile(info.getVersionCode()));
            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field only if it still points at this dialog, so a newer dialog
                // stored in the meantime is not lost.
                if (downloadCompleteDialog == dialog) {
                    downloadCompleteDialog = null;
                }
            }
        });

        // A forced update gets no Later button; with cancel disabled, Install is the only way out.
        if (!UpdateDialogFragment.UpdateMode.FORCE_UPDATE.equals(updateMode)) {
            builder.setNegativeButton(R.string.update_dialog_button_later, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismissDownloadCompleteDialog();
                }
            });
        }

        downloadCompleteDialog = builder.show();
    }

    private void showDownloadFailedDialog(final UpdateInfo info) {
        // Closes any earlier failure dialog so that repeated failures do not stack.
        dismissDownloadFailedDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(R.string.update_dialog_text_download_failed_title);
        builder.setMessage(R.string.update_dialog_text_download_failed_message);
        builder.setPositiveButton(R.string.update_dialog_button_try_again, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismissDownloadFailedDialog();

                // Retries with the same UpdateInfo directly on the manager, which throws
                // IllegalStateException if a download is already running; startDownload below is
                // the guarded path.
                updateManager.startDownload(info);
                showDownloadProgressDialog();
            }
        });

        builder.setNegativeButton(R.string.update_dialog_button_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismissDownloadFailedDialog();
            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (downloadFailedDialog == dialog) {
                    downloadFailedDialog = null;
                }
            }
        });

        downloadFailedDialog = builder.show();
    }

    private void showNoUpdateDialog(boolean error) {
        dismissNoUpdateDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Unlike the other dialogs this one is cancelable; closing it by back or an outside tap is
        // handled by the dismiss listener.
        builder.setCancelable(true);
        builder.setTitle(R.string.update_dialog_text_no_update_available_title);
        // error chooses the failed-check message instead of the plain "no update" message.
        builder.setMessage(error ? R.string.update_dialog_text_no_update_available_error : R.string.update_dialog_text_no_update_available_message);
        builder.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismissNoUpdateDialog();
            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (noUpdateDialog == dialog) {
                    noUpdateDialog = null;
                }
            }
        });

        noUpdateDialog = builder.show();
    }

    private void showPlayStoreUpdateDialog(final UpdateInfo info) {
        // Removes any existing copy first so that the tag stays unique.
        removePlayStoreDialog();
        GooglePlayMigrationDialogFragment.Factory.newInstance(
                getChildFragmentManager(),
                info.getPlayStorePackage(),
                null,
                null, null, false).show(getChildFragmentManager(), "play_store_update_dialog");
    }

    /**
     * Shows a non-cancelable progress dialog fed by its own UpdateListener. The listener is added
     * after show() and removed in the dismiss listener, so it lives only as long as the dialog,
     * and the end of the download closes the dialog.
     */
    private void showDownloadProgressDialog() {
        dismissProgressDialog();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_update_download_progress, null);
        final TextView percentageText = (TextView) v.findViewById(R.id.percentageText);

        final UpdateManager.UpdateListener progressListener = new UpdateManager.UpdateListener() {

            @Override
            public void onDownloadProgress(int complete) {
                // The integer percentage is formatted into the resource template, e.g. 42 fills
                // the placeholder with 42.
                percentageText.setText(v.getResources().getString(R.string.update_dialog_text_download_percent_complete, complete));
            }

            @Override
            public void onDownloadFailed(UpdateInfo info) {
                dismissProgressDialog();
            }

            @Override
            public void onDownloadComplete(UpdateInfo info) {
                dismissProgressDialog();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(false);
        builder.setTitle(R.string.update_dialog_text_download_title);
        builder.setView(v);

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (progressDialog == dialog) {
                    progressDialog = null;
                }
                // Removing the listener here covers every way the dialog closes, including the
                // dismissal in onPause.
                updateManager.removeListener(progressListener);
            }
        });

        // An optional update may hide the dialog and keep downloading; a forced update may not.
        if (!UpdateDialogFragment.UpdateMode.FORCE_UPDATE.equals(updateMode)) {
            builder.setPositiveButton(R.string.update_dialog_button_download_in_background, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismissProgressDialog();
                }
            });
        }

        progressDialog = builder.show();

        updateManager.addListener(progressListener);
    }

    /**
     * Decides between a forced and an optional prompt, then shows it with download and defer
     * actions.
     */
    private void showUpdateAvailableDialog(final UpdateInfo info) {
        dismissDownloadCompleteDialog();

        // The message combines the version name, a readable file size and the what's-new text.
        String message = getString(
                R.string.update_dialog_text_update_available_message,
                info.getVersionName(),
                FileUtil.getSizeString(info.getFileSize()),
                info.getWhatsNew());

        // Builds older than the required minimum version must update
        if (21022400 < info.getMinimumVersionCode()) {
            // If the minimum version code is 21022401 or more the mode becomes FORCE_UPDATE; at
            // 21022400 or less it is OPTIONAL_UPDATE.
            updateMode = UpdateDialogFragment.UpdateMode.FORCE_UPDATE;
        } else {
            updateMode = UpdateDialogFragment.UpdateMode.OPTIONAL_UPDATE;
        }

        if (UpdateDialogFragment.UpdateMode.FORCE_UPDATE.equals(updateMode)) {
            AnalyticsUtil.INSTANCE.trackScreen("Forced App Update");

            // The listener is set right after show() on the returned fragment.
            forceUpdateDialog = UpdateDialogFragment.show(getChildFragmentManager(), message, updateMode);
            forceUpdateDialog.setListener(new UpdateDialogFragment.UpdateDialogListener() {

                @Override
                public void onDownload() {
                    AnalyticsUtil.INSTANCE.trackButtonTap("lockout_app_update");

                    dismissDownloadCompleteDialog();
                    // startDownload refuses while a download is running, so the progress dialog
                    // only opens for a newly started download.
                    if (startDownload(info)) {
                        showDownloadProgressDialog();
                    }
                }

                @Override
                public void onDismiss() {
                    // Deferring stops onResume from checking again and stops the automatic
                    // re-entry in checkForUpdate.
                    updateManager.setUpdateDeferred(true);
                    dismissDownloadCompleteDialog();
                }
            });
        } else {
            AnalyticsUtil.INSTANCE.trackScreen("Optional App Update");

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.update_dialog_text_update_available_title);
            builder.setMessage(message);
            // Not cancelable, so the user must choose Update or Later.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.update_dialog_button_update, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AnalyticsUtil.INSTANCE.trackButtonTap("optional_app_update");

                    dismissDownloadCompleteDialog();
                    if (startDownload(info)) {
                        showDownloadProgressDialog();
                    }
                }
            });
            builder.setNegativeButton(R.string.update_dialog_button_later, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Same deferral as the forced path: later resumes skip the check.
                    updateManager.setUpdateDeferred(true);
                    dismissDownloadCompleteDialog();
                }
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (optionalUpdateDialog == dialog) {
                        optionalUpdateDialog = null;
                    }
                }
            });

            // Kept so that dismissForceUpdateDialog can close it, for example from onPause.
            optionalUpdateDialog = builder.show();
        }
    }

    /**
     * Returns false and shows a toast when a download is already running, instead of letting
     * UpdateManager.startDownload throw.
     */
    private boolean startDownload(final UpdateInfo info) {
        if (updateManager.isDownloading()) {
            Toast
                    .makeText(getContext(), R.string.update_dialog_text_download_failed_message, Toast.LENGTH_LONG)
                    .show();
            return false;
        }

        updateManager.startDownload(info);

        return true;
    }

    /**
     * Public entry for a user-started check. During a download it reopens the progress dialog;
     * otherwise it sets checkRequested so that every outcome, including no update, is reported.
     */
    public void recheckForUpdate() {
        if (updateManager.isDownloading()) {
            dismissProgressDialog();
            showDownloadProgressDialog();
        } else {
            checkRequested = true;
            checkForUpdate();
        }
    }

    @Override
    public void onPause() {
        // With the check listener cleared, any check result that arrives while paused reaches no
        // listener.
        updateManager.setCheckListener(null);
        updateManager.removeListener(updateDownloadListener);

        // Dialogs are closed here and rebuilt from the manager's state in onResume through
        // checkForUpdate.
        dismissProgressDialog();
        dismissDownloadCompleteDialog();
        dismissForceUpdateDialog();
        dismissDownloadFailedDialog();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing happens on resume once the user has deferred, or once the manager already holds
        // an update or a migration.
        if (!updateManager.isUpdateDeferred()) {
            if (!updateManager.hasPendingUpdate()) {
                if (!updateCheckStarted) {
                    updateCheckStarted = true;
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            // 19 is Android's lowest thread priority, so the cache cleanup yields
                            // to other work.
                            android.os.Process.setThreadPriority(19);
                            downloader.cleanUp();
                        }
                    }).start();
                }

                // Added before checkForUpdate so that downloads started from its dialogs report
                // back here.
                updateManager.addListener(updateDownloadListener);

                checkForUpdate();
            }
        }
    }

    @Override
    public void injectDependencies() {
        // Fills configManager, downloader and updateManager through the component for the host
        // activity.
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }
}
