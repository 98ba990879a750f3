/*
 * Group avatar view that inflates its own layout and uses a plain image target. Whenever no
 * external image is showing, it falls back to a group drawable layered with a pressed-state
 * background. loadAvatar records the id and permission, clears the image, installs a new
 * display-mode listener, switches to progress mode and then requests the avatar. The avatar
 * manager is passed in on each call rather than held by the view, and the request is made only
 * when avatars are allowed and an id is present.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarId
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager
import com.solrenix.jumbolottolibrary.utils.ImageUtil
import com.solrenix.jumbolottolibrary.utils.image.ImageTarget
import com.solrenix.util.misc.exhaustive
import androidx.appcompat.content.res.AppCompatResources

class PromotedGroupImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AvatarImageView(
    context,
    attrs,
    defStyle
) {

    override val target: ImageTarget.ImageViewTarget

    private val pressedFallbackDrawable: Drawable

    private val fallbackDrawable: Drawable

    override val placeholderDrawable: Drawable

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_promoted_group_image,
            this,
            true
        )

        // These fill the base class's lateinit fields, which setUploading and showPlaceholder
        // need.
        progressBar = findViewById(R.id.progressBar)
        memberImage = findViewById(R.id.memberImage)
        target = ImageTarget.ImageViewTarget(memberImage)

        pressedFallbackDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.fallback_group_avatar_pressed
        )!!
        fallbackDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.fallback_group_avatar
        )!!
        // The placeholder uses the same resource as the fallback but without the pressed layer.
        placeholderDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.fallback_group_avatar
        )!!
    }

    fun loadAvatar(avatarManager: AvatarManager, avatarId: AvatarId?, canAvatar: Boolean) {
        avatarID = avatarId
        this.canAvatar = canAvatar
        clearImage()

        loadedExternalImage = false

        // Each call replaces the previous listener on the shared target.
        target.setOnDisplayModeUpdateListener(object :
            ImageTarget.ImageViewTarget.OnDisplayModeUpdateListener {

            override fun onDisplayModeUpdated(mode: ImageTarget.DisplayMode?) {
                when (mode) {
                    ImageTarget.DisplayMode.IMAGE -> {
                        // The target itself places the bitmap, so only the flag is recorded here.
                        loadedExternalImage = true
                    }
                    ImageTarget.DisplayMode.PROGRESS, ImageTarget.DisplayMode.ERROR, null -> {
                        // A new layered drawable is built for every non-image update.
                        val fallbackWithPressedBackground: Drawable =
                            ImageUtil.getPressedDrawable(fallbackDrawable, pressedFallbackDrawable)
                        memberImage.setImageDrawable(fallbackWithPressedBackground)
                    }
                }.exhaustive
            }
        })

        // This is set after the listener is installed, so any update it triggers reaches the new
        // listener.
        target.setDisplayMode(ImageTarget.DisplayMode.PROGRESS)

        if (canAvatar && avatarId != null) {
            avatarManager.loadAvatar(
                avatarId,
                target
            )
        }
    }
}
