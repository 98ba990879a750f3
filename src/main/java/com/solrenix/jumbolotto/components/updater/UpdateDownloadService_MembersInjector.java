package com.solrenix.jumbolotto.components.updater;

import okhttp3.a0;

/**
 * Assigns the service's fields directly, so those fields must stay non-private.
 */
public final class UpdateDownloadService_MembersInjector implements h.b<UpdateDownloadService> {
    public static void injectOkHttpClient(UpdateDownloadService updateDownloadService, a0 a0Var) {
        updateDownloadService.httpClient = a0Var;
    }

    public static void injectDownloader(UpdateDownloadService updateDownloadService, UpdateApkCache updateApkCache) {
        updateDownloadService.apkCache = updateApkCache;
    }
}
