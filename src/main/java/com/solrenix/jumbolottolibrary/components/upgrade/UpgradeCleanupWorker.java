/*
 * WorkManager job that removes data left behind by older app installs, once per version upgrade.
 * doWork compares the installed version code with the one kept in a private preferences file. When
 * the stored code is older or absent, it runs cleanupForUpgrade, which deletes old job databases,
 * removes a fixed set of legacy keys from the injected SharedPreferences and wipes two cache
 * directories. The current version code is stored afterwards, so a later run on the same version
 * only repeats the comparison.
 */
package com.solrenix.jumbolottolibrary.components.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.solrenix.jumbolottolibrary.utils.preference.LongPreference;

import java.io.File;

import timber.log.Timber;

public class UpgradeCleanupWorker extends Worker {

  /**
   * Kept in its own preferences file, separate from the injected one, with -1 returned when
   * nothing has been stored yet. Any non-negative version code is greater than -1, so the first
   * run cleans up.
   */
  private final LongPreference lastUpgradePreference;

  /**
   * Injected preferences that hold the legacy keys removed by clearLegacyPreferences.
   */
  private final SharedPreferences preferences;

  public UpgradeCleanupWorker(Context context,
      WorkerParameters workerParams, SharedPreferences preferences) {
    super(context, workerParams);
    lastUpgradePreference = new LongPreference(
        context.getSharedPreferences("UpgradeCleanupWorker", Context.MODE_PRIVATE),
        "last_upgrade", -1L);
    this.preferences = preferences;
  }

  /**
   * One-time request with no constraints; enqueueing it is left to the caller.
   */
  public static WorkRequest createWorkRequest() {
    return new OneTimeWorkRequest.Builder(UpgradeCleanupWorker.class).build();
  }

  /**
   * Resolves name under the app cache directory. A missing directory is only logged at debug
   * level. A failed delete is logged as a warning and does not fail the worker.
   */
  private void deleteCacheDirectory(String name) {
    File cacheDirectory = new File(getApplicationContext().getCacheDir(), name);

    if (cacheDirectory.exists()) {
      if (!deleteRecursively(cacheDirectory)) {
        Timber.w("Unable to delete %s", cacheDirectory);
      }
    } else {
      Timber.d("Directory %s does not exist", cacheDirectory);
    }
  }

  private static void deleteFile(File file) {
    if (file.exists()) {
      if (!file.delete()) {
        Timber.w("Unable to delete: %s", file.getAbsolutePath());
      }
    } else {
      Timber.d("File %s does not exist", file.getAbsolutePath());
    }
  }

  /**
   * Depth-first: children are deleted before their parent, because File.delete fails on a
   * non-empty directory. Failures of individual children are not returned; they show up only as a
   * false result from the final delete of the directory itself. A plain file skips the branch and
   * is deleted directly.
   */
  private static boolean deleteRecursively(File directory) {
    if (directory.exists() && directory.isDirectory()) {
      File[] files = directory.listFiles();
      if (files != null) {
        for (File file : files) {
          deleteRecursively(file);
        }
      }
    }
    return directory.delete();
  }

  /**
   * Each target is deleted separately, so a missing database, journal or XML file does not stop
   * the others from being removed.
   */
  private void deleteEvernoteJobs() {
    deleteFile(getApplicationContext().getDatabasePath("evernote_jobs.db"));
    deleteFile(getApplicationContext().getDatabasePath("evernote_jobs.db-journal"));
    deleteFile(new File(ContextCompat.getDataDir(getApplicationContext()),
        "shared_prefs/evernote_jobs.xml"));
  }

  private void clearLegacyPreferences() {
    // apply writes asynchronously, so the keys may stay on disk briefly after the worker returns.
    // Removing a key that is absent has no effect.
    preferences.edit()
        .remove("CUSTOMER_REGIONAL_AREA_SHARED_PREFERENCE_KEY")
        .remove("DEFAULT_CUSTOMER_ID_SHARED_PREFERENCE_KEY")
        .remove("CUSTOMER_BRANDING_REGION_PREFERENCE_KEY")
        .remove("CUSTOMER_SERVER_SEGMENT_PREFERENCE_KEY")
        .remove("DEFAULT_CUSTOMER_TOKEN_SHARED_PREFERENCE_KEY")
        .remove("DEFAULT_CUSTOMER_TOKEN_SHARED_PREFERENCE_KEY.is_encrypted")
        .remove("PLACE_AUTOCOMPLETE_PROVIDER_PREF")
        .remove("MAJOR_APP_UPGRADE_PREFERENCE_KEY")
        .remove("REGION_LOCKOUT_PREFERENCE")
        .apply();
  }

  private void deleteJobManagerDatabase() {
    deleteFile(getApplicationContext().getDatabasePath("db_default_job_manager"));
    deleteFile(getApplicationContext().getDatabasePath("db_default_job_manager-journal"));
  }

  private void deletePersistentCaches() {
    deleteCacheDirectory("persistent_cache");
    deleteCacheDirectory("persistent_cache-social_syndicates");
  }

  /**
   * Example: a stored value of 600 is below 641, so both the job manager database and the job
   * files are deleted. A stored 700 skips both of those and only clears the preferences and the
   * caches.
   */
  private void cleanupForUpgrade(long lastUpgradeVersionCode, long upgradeVersionCode) {
    if (lastUpgradeVersionCode < 641) {
      deleteJobManagerDatabase();
    }
    if (lastUpgradeVersionCode < 641) {
      deleteEvernoteJobs();
    }
    clearLegacyPreferences();
    deletePersistentCaches();
  }

  @Override
  public ListenableWorker.Result doWork() {
    PackageInfo packageInfo;
    try {
      // Reads the last version for which cleanup ran; a null here is treated as -1 below.
      Long currentVersionCode = lastUpgradePreference.get();
      packageInfo = getApplicationContext().getPackageManager()
          .getPackageInfo(getApplicationContext().getPackageName(), 0);
      final long versionCode = PackageInfoCompat.getLongVersionCode(packageInfo);

      // A stored value equal to or newer than the current one skips cleanup, so a version
      // downgrade does not trigger it either. The stored value is still overwritten with the
      // current code.
      if (currentVersionCode == null || currentVersionCode < versionCode) {
        cleanupForUpgrade(currentVersionCode == null ? -1L : currentVersionCode, versionCode);
      }

      lastUpgradePreference.set(versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      // The lookup is for the app's own package. If it fails, nothing is stored and the worker
      // still reports success, so WorkManager will not retry it.
      Timber.e(e, "This should never occur");
    }
    return ListenableWorker.Result.success();
  }
}
