/*
 * Value type for a session update with an optional estimated joiner size and autosession status,
 * mapped to snake_case JSON names and made parcelable. Its builder also accepts a plain on/off
 * flag, which build turns into a status.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class UpdateSessionDTO implements Parcelable {

  @com.squareup.moshi.Json(name = "estimated_joiner_size")
  public abstract Integer getEstimatedJoinerSize();

  /**
   * Update autosession status
   */
  @com.squareup.moshi.Json(name = "autosession_status")
  public abstract AutosessionStatus getAutosessionStatus();

  public static Builder newBuilder() {
    return new com.solrenix.services.dto.social.$AutoValue_UpdateSessionDTO.Builder();
  }

  public abstract static class Builder {
    /**
     * Null means setAutosessionOn was never called, so build leaves any directly set status
     * untouched.
     */
    private Boolean autosessionOn = null;

    public abstract Builder setEstimatedJoinerSize(Integer estimatedJoinerSize);

    abstract Builder setAutosessionStatus(AutosessionStatus autosessionStatus);

    public Builder setAutosessionOn(boolean isOn) {
      this.autosessionOn = isOn;
      return this;
    }

    abstract UpdateSessionDTO autoBuild();

    public UpdateSessionDTO build() {
      // When the flag is set, it overrides setAutosessionStatus whichever was called first: true
      // gives On and false gives Paused.
      if (autosessionOn != null) {
        setAutosessionStatus(autosessionOn ? AutosessionStatus.On : AutosessionStatus.Paused);
      }
      return autoBuild();
    }
  }
}
