/*
 * Static injectors that Dagger calls to set the OkHttp client and the APK cache on an
 * UpdateDownloadService. They assign the fields directly, so those fields need package access.
 */
package com.solrenix.jumbolotto.components.updater;

import okhttp3.OkHttpClient;

public abstract class UpdateDownloadService_MembersInjector implements dagger.MembersInjector<UpdateDownloadService> {
    public static void injectHttpClient(UpdateDownloadService updateDownloadService, OkHttpClient okHttpClient) {
        updateDownloadService.httpClient = okHttpClient;
    }

    public static void injectApkCache(UpdateDownloadService updateDownloadService, UpdateApkCache updateApkCache) {
        updateDownloadService.apkCache = updateApkCache;
    }
}
