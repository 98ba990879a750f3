package com.solrenix.services.dto;

import com.solrenix.util.misc.ObjectUtils;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import java.io.Serializable;

/**
 * Information about an available app update.
 */

@JsonClass(generateAdapter = true)
public abstract class UpdateInfo implements Serializable {

    /**
     * Package name
     */
    @Json(name = "package_name")
    public abstract String getPackageName();

    /**
     * Version code, or null if not included
     */
    @Json(name = "version_code")
    abstract Integer getVersionCodeInternal();

    /**
     * Version name
     */
    @Json(name = "version_name")
    public abstract String getVersionName();

    /**
     * Additional descriptive text of whats new in the update
     */
    @Json(name = "whats_new")
    public abstract String getWhatsNew();

    /**
     * The file size, or null if not included
     * @see #getFileSize()
     */
    @Json(name = "file_size")
    abstract Long getFileSizeInternal();

    /**
     * The URL to the file, or null
     */
    @Json(name = "file_url")
    public abstract String getFileUrl();

    /**
     * The path to the file, or null
     */
    @Json(name = "file_path")
    public abstract String getFilePath();

    /**
     * The minimum version number, as a string.
     * @see #getMinimumVersionCode()
     */
    @Json(name = "minimum_version_number")
    public abstract String getMinimumVersionNumber();

    /**
     * The minimum Android SDK level
     */
    @Json(name = "minimum_android_sdk")
    public abstract Integer getMinimumSdk();

    /**
     * Parse an integer from the minimum version number string. Returns 0 if it is missing or not a number.
     * @see #getMinimumVersionNumber()
     */
    public int getMinimumVersionCode() {
        // parseInt does no trimming or decimal handling. "42" gives 42, while " 42", "4.2" and
        // "3000000000" (over Integer.MAX_VALUE) all throw and fall back to 0.
        if (!ObjectUtils.isNullOrEmpty(getMinimumVersionNumber())) {
            try {
                return Integer.parseInt(getMinimumVersionNumber());
            }
            catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The Play Store package, or null
     */
    @Json(name = "play_store_package")
    public abstract String getPlayStorePackage();

    /**
     * @return the version code, or 0 if not included
     */
    public int getVersionCode() {
        // Unboxing a null Integer would throw, so an absent value maps to 0.
        return getVersionCodeInternal() != null ? getVersionCodeInternal() : 0;
    }

    /**
     * @return the file size, or 0 if not included
     */
    public long getFileSize() {
        // The Long is unboxed to long here, so an absent size must map to 0 first.
        return getFileSizeInternal() != null ? getFileSizeInternal() : 0;
    }

    /**
     * @return true if this update has a Play Store package
     */
    public boolean hasPlayStorePackage() {
        // An empty string counts as no package here, unlike getFileLocation, which only tests for
        // null.
        return !ObjectUtils.isNullOrEmpty(getPlayStorePackage());
    }

    /**
     * @return the file URL, falling back to the file path
     */
    public String getFileLocation() {
        // An empty but non-null URL still wins over the path.
        return getFileUrl() != null ? getFileUrl() : getFilePath();
    }

    /**
     * Contains the information required to migrate users to launch the app from Google Play Store.
     */
    @Json(name = "play_migration_info")
    public abstract PlayMigrationInfoDTO getPlayMigrationInfo();

}
