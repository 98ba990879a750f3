/*
 * Stores downloaded update APKs in a "public-apk" folder inside the app cache directory, named by
 * version code. A file is accepted only when its package name and signature set match the running
 * app. writeApk streams the data into a .tmp file, renames it to the final name and then validates
 * it, deleting both files on any IOException. isDownloaded reports whether a valid file is already
 * on disk, and cleanUp removes leftover temp files and old APKs. The running app's package info is
 * read once in the constructor and reused by every validation.
 */
package com.solrenix.jumbolotto.components.updater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Manages update APKs downloaded for the user, kept in a publicly accessible cache directory.
 */
public class UpdateApkCache {
    private final File cacheDir;

    /**
     * Holds the running app's package name and signatures. If the lookup fails, it carries only
     * the name and no signatures, and isValidPackage then rejects every file.
     */
    private final PackageInfo selfPackageInfo;

    private final PackageManager packageManager;

    public UpdateApkCache(Context context) {
        packageManager = context.getPackageManager();
        cacheDir = new File(context.getCacheDir() + File.separator + "public-apk");

        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.Timber.e(e, "Could not get package info for self. This should never happen.");
            packageInfo = new PackageInfo();
            packageInfo.packageName = context.getPackageName();
        }
        selfPackageInfo = packageInfo;

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        //noinspection ResultOfMethodCallIgnored
        cacheDir.setExecutable(true, false);
    }

    /**
     * Makes the file readable by all users, but only below Android N and only if the file exists,
     * so callers need not check the version themselves.
     */
    @SuppressLint("SetWorldReadable")
    private void makeReadable(File apkFile) {
        // World-readable files are only applied below API 24
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && apkFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            apkFile.setReadable(true, false);
        }
    }

    private boolean isStaleApk(String name) {
        if (name.endsWith(".apk")) {
            try {
                // Parses the text before the last dot. For example, "100.apk" gives 100, which is
                // at or below 21022400 and so is stale; "21022401.apk" is kept; "beta.apk" throws
                // NumberFormatException and is kept.
                int versionCode = Integer.parseInt(name.substring(0, name.lastIndexOf('.')));
                return (versionCode <= 21022400);
            } catch (NumberFormatException ignore) {
                // Do nothing, treat as invalid name
            }
        }
        return false;
    }

    private boolean isTempFile(String name) {
        return name.endsWith(".tmp");
    }

    /**
     * Rejects the archive if it cannot be parsed, names a different package, either side has no
     * signatures, or the two signature sets differ. Comparing as sets ignores order and
     * duplicates.
     */
    private boolean isValidPackage(File file) {
        PackageInfo packageInfo =
                packageManager.getPackageArchiveInfo(file.getAbsolutePath(),
                        PackageManager.GET_SIGNATURES);

        if (packageInfo == null) {
            return false;
        } else if (!selfPackageInfo.packageName.equals(packageInfo.packageName)) {
            return false;
        } else if (selfPackageInfo.signatures == null || selfPackageInfo.signatures.length == 0
                || packageInfo.signatures == null || packageInfo.signatures.length == 0) {
            return false;
        } else if (!new HashSet<>(Arrays.asList(selfPackageInfo.signatures))
                .equals(new HashSet<>(Arrays.asList(packageInfo.signatures)))) {
            return false;
        }
        return true;
    }

    public File getApkFile(int versionCode) {
        // The name is the version code plus ".apk", so 42 becomes "42.apk"; the file is returned
        // without checking that it exists.
        return new File(cacheDir, versionCode + ".apk");
    }

    public boolean isDownloaded(int versionCode) {
        File file = getApkFile(versionCode);

        // An existing but invalid file (partial, foreign or wrongly signed) reports false and
        // stays on disk until writeApk replaces it.
        if (file.exists() && isValidPackage(file)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                makeReadable(file);
            }
            return true;
        }
        return false;
    }

    public void cleanUp() {
        if (!cacheDir.exists()) {
            return;
        }
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Only regular files are considered; subdirectories and APKs with non-numeric names or
            // version codes above the limit are left alone.
            if (file.isFile() && (isTempFile(file.getName()) || isStaleApk(file.getName()))) {
                if (!file.delete()) {
                    timber.log.Timber.d("Could not delete %s", file.getAbsolutePath());
                }
            }
        }
    }

    public void writeApk(BufferedSource source, int versionCode) throws IOException {
        BufferedSink dest = null;
        File apkFile = null;
        File apkFileTemp = null;
        try {
            apkFile = getApkFile(versionCode);
            // Writing to "<version>.apk.tmp" first keeps a partial download from ever having the
            // final name that isDownloaded checks.
            apkFileTemp = new File(apkFile.getAbsolutePath() + ".tmp");
            if (apkFileTemp.exists()) {
                apkFileTemp.delete();
            }
            apkFileTemp.getParentFile().mkdirs();
            dest = Okio.buffer(Okio.sink(apkFileTemp));
            source.readAll(dest);
            dest.flush();

            // The existing file is removed first, so the rename does not depend on how the
            // platform treats an existing destination.
            if (apkFile.exists()) {
                apkFile.delete();
            }

            if (!apkFileTemp.renameTo(apkFile)) {
                throw new IOException("Unable to rename file.");
            }

            makeReadable(apkFile);

            // Validation runs after the rename, so a bad package is deleted under its final name
            // by the catch block below.
            if (!isValidPackage(apkFile)) {
                throw new IOException("Invalid application package.");
            }
        } catch (IOException e) {
            // Removes both the final file and the temp file so no half-written or rejected APK
            // remains, then rethrows to the caller.
            if (apkFile != null && apkFile.exists()) {
                apkFile.delete();
            }
            if (apkFileTemp != null && apkFileTemp.exists()) {
                apkFileTemp.delete();
            }
            throw e;
        } finally {
            // source is closed here even on success, so callers must not reuse it. If dest is
            // still null because the sink never opened, close() throws, and the catch-all ignores
            // it.
            try {
                source.close();
            } catch (Exception ignore) {
            }

            try {
                dest.close();
            } catch (Exception ignore) {
            }
        }
    }
}
