/*
 * Static injectors that Dagger calls to set UpdateFragment's config manager, APK cache and update
 * manager. They assign the fields directly, so those fields need package access.
 */
package com.solrenix.jumbolotto.components.updater;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

public abstract class UpdateFragment_MembersInjector implements dagger.MembersInjector<UpdateFragment> {
    public static void injectConfigManager(UpdateFragment updateFragment, ConfigManager configManager) {
        updateFragment.configManager = configManager;
    }

    public static void injectDownloader(UpdateFragment updateFragment, UpdateApkCache updateApkCache) {
        updateFragment.downloader = updateApkCache;
    }

    public static void injectUpdateManager(UpdateFragment updateFragment, UpdateManager updateManager) {
        updateFragment.updateManager = updateManager;
    }
}
