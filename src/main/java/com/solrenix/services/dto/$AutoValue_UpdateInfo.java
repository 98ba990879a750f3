/*
 * Holds update metadata as an immutable value with eleven fields fixed at construction: package
 * name, version code and name, release notes, file size, URL and path, minimum version, minimum
 * SDK, store package and migration info. Each accessor maps one snake_case JSON key through
 * Moshi's @Json. equals and hashCode cover the same eleven fields, and packageName is the only
 * field that must be non-null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

abstract class $AutoValue_UpdateInfo extends UpdateInfo {

  /**
   * The only field that cannot be null, which equals and hashCode rely on when they call its
   * methods directly.
   */
  private final String packageName;

  private final Integer versionCode;

  private final String versionName;

  private final String whatsNew;

  /**
   * A Long object, so a missing size stays null instead of becoming 0.
   */
  private final Long fileSize;

  private final String fileUrl;

  private final String filePath;

  private final String minimumVersionNumber;

  private final Integer minimumSdk;

  private final String playStorePackage;

  private final PlayMigrationInfoDTO playMigrationInfo;

  $AutoValue_UpdateInfo(
      String packageName,
      Integer versionCode,
      String versionName,
      String whatsNew,
      Long fileSize,
      String fileUrl,
      String filePath,
      String minimumVersionNumber,
      Integer minimumSdk,
      String playStorePackage,
      PlayMigrationInfoDTO playMigrationInfo) {
    // Failing here keeps an object without a package name from being built, so later code never
    // sees a null packageName.
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.whatsNew = whatsNew;
    this.fileSize = fileSize;
    this.fileUrl = fileUrl;
    this.filePath = filePath;
    this.minimumVersionNumber = minimumVersionNumber;
    this.minimumSdk = minimumSdk;
    this.playStorePackage = playStorePackage;
    this.playMigrationInfo = playMigrationInfo;
  }

  @Json(name = "package_name")
  @Override
  public String getPackageName() {
    return packageName;
  }

  /**
   * Package-private, like the fileSize accessor, so only code in this package reads the raw
   * nullable Integer.
   */
  @Json(name = "version_code")
  @Override
  Integer getVersionCodeInternal() {
    return versionCode;
  }

  @Json(name = "version_name")
  @Override
  public String getVersionName() {
    return versionName;
  }

  @Json(name = "whats_new")
  @Override
  public String getWhatsNew() {
    return whatsNew;
  }

  @Json(name = "file_size")
  @Override
  Long getFileSizeInternal() {
    return fileSize;
  }

  @Json(name = "file_url")
  @Override
  public String getFileUrl() {
    return fileUrl;
  }

  @Json(name = "file_path")
  @Override
  public String getFilePath() {
    return filePath;
  }

  @Json(name = "minimum_version_number")
  @Override
  public String getMinimumVersionNumber() {
    return minimumVersionNumber;
  }

  /**
   * The JSON key is "minimum_android_sdk", which differs from the method name.
   */
  @Json(name = "minimum_android_sdk")
  @Override
  public Integer getMinimumSdk() {
    return minimumSdk;
  }

  @Json(name = "play_store_package")
  @Override
  public String getPlayStorePackage() {
    return playStorePackage;
  }

  @Json(name = "play_migration_info")
  @Override
  public PlayMigrationInfoDTO getPlayMigrationInfo() {
    return playMigrationInfo;
  }

  /**
   * Unlike the ticket output, labels use property names without a get prefix, and the internal
   * values appear as "versionCodeInternal" and "fileSizeInternal".
   */
  @Override
  public String toString() {
    return "UpdateInfo{"
        + "packageName=" + packageName + ", "
        + "versionCodeInternal=" + versionCode + ", "
        + "versionName=" + versionName + ", "
        + "whatsNew=" + whatsNew + ", "
        + "fileSizeInternal=" + fileSize + ", "
        + "fileUrl=" + fileUrl + ", "
        + "filePath=" + filePath + ", "
        + "minimumVersionNumber=" + minimumVersionNumber + ", "
        + "minimumSdk=" + minimumSdk + ", "
        + "playStorePackage=" + playStorePackage + ", "
        + "playMigrationInfo=" + playMigrationInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any UpdateInfo through its accessors. A null field is equal only to null, and
    // packageName is compared without a guard because it cannot be null.
    if (o instanceof UpdateInfo) {
      UpdateInfo that = (UpdateInfo) o;
      return (this.packageName.equals(that.getPackageName()))
           && (this.versionCode == null ? that.getVersionCodeInternal() == null : this.versionCode.equals(that.getVersionCodeInternal()))
           && (this.versionName == null ? that.getVersionName() == null : this.versionName.equals(that.getVersionName()))
           && (this.whatsNew == null ? that.getWhatsNew() == null : this.whatsNew.equals(that.getWhatsNew()))
           && (this.fileSize == null ? that.getFileSizeInternal() == null : this.fileSize.equals(that.getFileSizeInternal()))
           && (this.fileUrl == null ? that.getFileUrl() == null : this.fileUrl.equals(that.getFileUrl()))
           && (this.filePath == null ? that.getFilePath() == null : this.filePath.equals(that.getFilePath()))
           && (this.minimumVersionNumber == null ? that.getMinimumVersionNumber() == null : this.minimumVersionNumber.equals(that.getMinimumVersionNumber()))
           && (this.minimumSdk == null ? that.getMinimumSdk() == null : this.minimumSdk.equals(that.getMinimumSdk()))
           && (this.playStorePackage == null ? that.getPlayStorePackage() == null : this.playStorePackage.equals(that.getPlayStorePackage()))
           && (this.playMigrationInfo == null ? that.getPlayMigrationInfo() == null : this.playMigrationInfo.equals(that.getPlayMigrationInfo()));
    }
    return false;
  }

  /**
   * Same multiply-by-1000003-then-XOR fold as the ticket class, over all eleven fields in
   * declaration order. A null field adds 0, and int overflow wraps.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    h$ *= 1000003;
    h$ ^= (versionCode == null) ? 0 : versionCode.hashCode();
    h$ *= 1000003;
    h$ ^= (versionName == null) ? 0 : versionName.hashCode();
    h$ *= 1000003;
    h$ ^= (whatsNew == null) ? 0 : whatsNew.hashCode();
    h$ *= 1000003;
    h$ ^= (fileSize == null) ? 0 : fileSize.hashCode();
    h$ *= 1000003;
    h$ ^= (fileUrl == null) ? 0 : fileUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (filePath == null) ? 0 : filePath.hashCode();
    h$ *= 1000003;
    h$ ^= (minimumVersionNumber == null) ? 0 : minimumVersionNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (minimumSdk == null) ? 0 : minimumSdk.hashCode();
    h$ *= 1000003;
    h$ ^= (playStorePackage == null) ? 0 : playStorePackage.hashCode();
    h$ *= 1000003;
    h$ ^= (playMigrationInfo == null) ? 0 : playMigrationInfo.hashCode();
    return h$;
  }

}
