/*
 * Contract for a parcelable player that exposes an id, a display name and initials.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

public interface PlayerIdentity extends Parcelable {

    String getDisplayName();

    String getId();

    String getInitials();
}
