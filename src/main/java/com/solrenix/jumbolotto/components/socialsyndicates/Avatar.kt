/*
 * Holds an optional bitmap together with its optional avatar id.
 */
package com.solrenix.jumbolotto.components.socialsyndicates

import android.graphics.Bitmap

data class Avatar(val bitmap: Bitmap?, val avatarID: AvatarId?)
