/*
 * Extends $AutoValue_UpdateInfo and caches three derived values on first use. The values are
 * getFileLocation, getMinimumVersionCode and hasPlayStorePackage. Each is computed once from the
 * superclass under a lock on this, then read from a volatile field afterward. The cache fields are
 * transient, so they are left out of Java serialization.
 */
package com.solrenix.services.dto;

final class AutoValue_UpdateInfo extends $AutoValue_UpdateInfo {

  /**
   * Caches the result of getMinimumVersionCode. It is valid only once sizeResolved is true.
   */
  private transient volatile int size;
  private transient volatile String fileUrlOrFilePath;
  private transient volatile boolean mandatory;
  /**
   * Separate flags are needed because 0 and false are valid cached results and cannot stand for
   * "not yet computed".
   */
  private transient volatile boolean sizeResolved;
  private transient volatile boolean mandatoryResolved;

  /**
   * Passes all eleven values straight to the superclass, which owns them. This class adds only the
   * caches.
   */
  AutoValue_UpdateInfo(String versionName, Integer versionCode, String releaseNotes, String fileUrl, Long size, String fileHash, String title, String message, Integer minimumVersionCode, String file, PlayMigrationInfoDTO playMigrationInfo) {
    super(versionName, versionCode, releaseNotes, fileUrl, size, fileHash, title, message, minimumVersionCode, file, playMigrationInfo);
  }

  @Override
  public String getFileLocation() {
    // Double-checked locking: the unlocked volatile read skips the lock once the value is set, and
    // the second check under the lock stops two threads from both computing it.
    if (fileUrlOrFilePath == null) {
      synchronized (this) {
        if (fileUrlOrFilePath == null) {
          fileUrlOrFilePath = super.getFileLocation();
          // If the superclass returns null, the field is null again, so the exception repeats on
          // every later call.
          if (fileUrlOrFilePath == null) {
            throw new NullPointerException("getFileUrlOrFilePath() cannot return null");
          }
        }
      }
    }
    return fileUrlOrFilePath;
  }

  @Override
  public int getMinimumVersionCode() {
    if (!sizeResolved) {
      synchronized (this) {
        if (!sizeResolved) {
          size = super.getMinimumVersionCode();
          // Set only after size is written, so a thread that sees true through the volatile read
          // also sees the cached value.
          sizeResolved = true;
        }
      }
    }
    return size;
  }

  @Override
  public boolean hasPlayStorePackage() {
    if (!mandatoryResolved) {
      synchronized (this) {
        if (!mandatoryResolved) {
          // Computed at most once; later calls return the cached boolean even if the superclass
          // inputs would give a different answer.
          mandatory = super.hasPlayStorePackage();
          mandatoryResolved = true;
        }
      }
    }
    return mandatory;
  }
}
