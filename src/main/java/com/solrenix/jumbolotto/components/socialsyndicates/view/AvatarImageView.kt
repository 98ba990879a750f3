/*
 * Base avatar view that holds the state its subclasses share: the bound avatar id, whether avatars
 * may be loaded, whether an external image has loaded, and the image view and progress bar that
 * each subclass assigns in its own init. applyAvatar takes a delivered avatar and shows it only
 * when its id matches the bound one. Subclasses supply the image target and the placeholder
 * drawable.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.solrenix.jumbolotto.components.socialsyndicates.Avatar
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarId
import com.solrenix.jumbolottolibrary.utils.image.ImageTarget
import com.solrenix.util.analytics.privacy.PrivacyRecorder

@Suppress("TooManyFunctions")
abstract class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    protected abstract val target: ImageTarget.ImageViewTarget
    protected abstract val placeholderDrawable: Drawable

    protected var avatarID: AvatarId? = null
    protected var canAvatar = false
    protected lateinit var memberImage: AppCompatImageView
    protected var loadedExternalImage = false
    protected lateinit var progressBar: ProgressBar

    val isLoadedExternalImage: Boolean
        get() = loadedExternalImage

    init {
        // This runs in the base init, before any subclass init inflates content into the view.
        PrivacyRecorder.excludeFromRecordings(this)
    }

    fun applyAvatar(avatar: Avatar) {
        val viewTarget = target ?: return
        // Results for any other id are dropped, so a late result for an earlier binding cannot
        // replace the current avatar.
        if (avatar.avatarID == avatarID) {
            viewTarget.setImageBitmap(avatar.bitmap)
            if (avatar.bitmap == null) {
                viewTarget.setDisplayMode(ImageTarget.DisplayMode.PROGRESS)
            } else {
                viewTarget.setDisplayMode(ImageTarget.DisplayMode.IMAGE)
            }
        }
    }

    open fun setUploading(uploading: Boolean) {
        // When canAvatar is false the progress bar keeps whatever visibility it already had.
        if (canAvatar) {
            progressBar.visibility = when (uploading) {
                true -> View.VISIBLE
                // INVISIBLE rather than GONE keeps the bar's layout space, so hiding it does not
                // move the image.
                false -> View.INVISIBLE
            }
        }
    }

    protected open fun clearImage() {
        memberImage.setImageDrawable(null)
    }

    fun showPlaceholder() {
        // clearImage is called first so a subclass override can reset its overlays before the
        // placeholder is set.
        clearImage()
        memberImage.setImageDrawable(placeholderDrawable)
    }
}
