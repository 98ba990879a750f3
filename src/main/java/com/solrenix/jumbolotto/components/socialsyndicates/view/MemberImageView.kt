/*
 * Circular member avatar that inflates its layout, wires a rounded image target and paints a
 * filled background circle and an optional white outline beneath its children. bind stores the id,
 * initials, permission and outline flag, then reload clears the image and overlays, switches the
 * target to progress mode and asks the avatar manager to load the avatar when allowed. The
 * target's display-mode listener switches between the loaded image and the initials text, and it
 * records the mode that onDraw uses. clearImage hides the shares and organiser overlays, so
 * callers set them again after bind.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarId
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager
import com.solrenix.jumbolottolibrary.utils.ImageUtil
import com.solrenix.jumbolottolibrary.utils.image.ImageTarget
import com.solrenix.util.misc.exhaustive
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.min

/**
 * The constructor needs an AvatarManager, so the view is built in code rather than inflated from
 * XML, which expects a (Context, AttributeSet) constructor.
 */
@SuppressLint("ViewConstructor")
class MemberImageView(
    context: Context,
    attrs: AttributeSet?,
    private val avatarManager: AvatarManager
) : AvatarImageView(
    context,
    attrs
) {

    private val outlinePaint: Paint = Paint()

    private val backgroundPaint: Paint = Paint()

    /**
     * Paint stroke widths are in pixels, so this value is not scaled by screen density.
     */
    private val outlineStrokeWidth = 5.0f

    private val outlineInset = 1.0f

    private val backgroundInset = 2.0f

    /**
     * If the drawable cannot be resolved, the !! fails when the view is constructed.
     */
    private val pressedBackground: Drawable =
        AppCompatResources.getDrawable(
            context,
            R.drawable.bg_circle_pressed
        )!!

    private val inviteDrawable: Drawable =
        AppCompatResources.getDrawable(
            context,
            R.drawable.ic_invite_syndicate_member
        )!!

    override val placeholderDrawable: Drawable =
        AppCompatResources.getDrawable(
            context,
            R.drawable.ic_placeholder_syndicate_member
        )!!

    private val initialsView: AppCompatTextView
    private val adminBadge: AppCompatImageView
    private val sharesText: AppCompatTextView
    private val sharesBackground: ImageView

    private var showOutline = false
    private var initials: String? = null
    /**
     * This stays null until the target first reports a mode, and onDraw reads it.
     */
    private var displayMode: ImageTarget.DisplayMode? = null

    override val target: ImageTarget.ImageViewTarget

    init {
        AppCompatResources.getDrawable(context, R.drawable.bg_circle_link)
        LayoutInflater.from(context).inflate(
            R.layout.view_member_image,
            this,
            true
        )

        // memberImage and progressBar are the base class's lateinit fields, and they must be
        // assigned before setUploading, showPlaceholder or clearImage run.
        progressBar = findViewById(R.id.progressBar)
        initialsView = findViewById(R.id.memberInitials)
        adminBadge = findViewById(R.id.adminBadge)
        sharesText = findViewById(R.id.txtShares)
        sharesBackground = findViewById(R.id.imgSharesBackground)
        memberImage = findViewById(R.id.memberImage)

        outlinePaint.color = Color.WHITE
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeWidth = outlineStrokeWidth
        outlinePaint.isAntiAlias = true
        outlinePaint.isDither = true

        backgroundPaint.color =
            ContextCompat.getColor(
                context,
                R.color.member_background
            )
        backgroundPaint.style = Paint.Style.FILL

        // A ViewGroup skips onDraw by default, so without this the background and outline circles
        // would never be painted.
        setWillNotDraw(false)

        target = ImageTarget.RoundedImageViewTarget(
            memberImage,
            pressedBackground
        )
        target.setOnDisplayModeUpdateListener(object :
            ImageTarget.ImageViewTarget.OnDisplayModeUpdateListener {

            override fun onDisplayModeUpdated(mode: ImageTarget.DisplayMode?) {
                displayMode = mode
                when (mode) {
                    ImageTarget.DisplayMode.IMAGE -> {
                        // The flag stays true until reload resets it.
                        loadedExternalImage = true
                        initialsView.visibility = View.GONE
                    }
                    ImageTarget.DisplayMode.PROGRESS, ImageTarget.DisplayMode.ERROR, null -> {
                        initialsView.visibility = View.VISIBLE
                        initialsView.text = initials
                        // Clearing the drawable lets onDraw paint the background circle behind the
                        // initials.
                        memberImage.setImageDrawable(null)
                    }
                }.exhaustive
            }
        })
    }

    /**
     * The base version only clears the drawable; this override also hides every overlay.
     */
    override fun clearImage() {
        adminBadge.visibility = View.GONE
        sharesText.visibility = View.GONE
        sharesBackground.visibility = View.GONE
        initialsView.visibility = View.GONE
        memberImage.setImageDrawable(null)
    }

    fun reload() {
        // Copying the mutable fields into locals lets the null check below smart-cast avatarId.
        val avatarId = avatarID
        val canAvatar = canAvatar
        clearImage()

        // The flag is reset before the new request, so isLoadedExternalImage describes only this
        // avatar.
        loadedExternalImage = false

        target.setDisplayMode(ImageTarget.DisplayMode.PROGRESS)

        // With no id or no permission, the view stays in progress mode and no request is made.
        if (canAvatar && avatarId != null) {
            avatarManager.loadAvatar(
                avatarId,
                target
            )
        }
    }

    fun updateSharesText(suffix: String?, numShares: Int, minShares: Int) {
        // Example: setShareQty(1) fails 1 >= 2 and hides the badge, while setShareQty(3) shows
        // "x3".
        if (numShares >= minShares) {
            sharesText.visibility = View.VISIBLE
            sharesBackground.visibility = View.VISIBLE
            sharesText.text = String.format("%s%s", suffix, numShares)
        } else {
            sharesText.visibility = View.GONE
            sharesBackground.visibility = View.GONE
        }
    }

    fun showInvite() {
        clearImage()
        // The invite icon is wrapped with the pressed circle so touches give feedback.
        val inviteWithPressedBackground: Drawable =
            ImageUtil.getPressedDrawable(inviteDrawable, pressedBackground)
        memberImage.setImageDrawable(inviteWithPressedBackground)
    }

    fun bind(
        avatarId: AvatarId?,
        initials: String?,
        canAvatar: Boolean,
        useOutline: Boolean
    ) {
        // This is computed before showOutline is overwritten, so the view redraws only when the
        // outline setting actually changes.
        val needsInvalidate = useOutline != showOutline
        this.initials = initials
        avatarID = avatarId
        this.canAvatar = canAvatar
        showOutline = useOutline
        reload()
        if (needsInvalidate) {
            invalidate()
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        // Example: in a 100x80 view the background circle has radius 80 / 2 - 2 = 38, centred at
        // (50, 40).
        if (displayMode != ImageTarget.DisplayMode.IMAGE && memberImage.drawable == null &&
            canvas != null
        ) {
            canvas.drawCircle(
                width / 2.0f,
                height / 2.0f,
                min(
                    width,
                    height
                ) / 2.0f - backgroundInset,
                backgroundPaint
            )
        }
        if (showOutline) {
            if (canvas != null) {
                // Example: in a 100x80 view the radius is 40 - 2.5 - 1 = 36.5, so the 5px stroke
                // spans 34 to 39 and stays inside the bounds.
                canvas.drawCircle(
                    width / 2.0f,
                    height / 2.0f,
                    min(
                        width,
                        height
                    ) / 2.0f - this.outlineStrokeWidth / 2.0f - outlineInset,
                    outlinePaint
                )
            }
        }

        // Children are drawn after onDraw, so both circles end up beneath the image and the
        // initials.
        super.onDraw(canvas)
    }

    fun setIsOrganiser(isOrganiser: Boolean) {
        this.adminBadge.visibility = if (isOrganiser) View.VISIBLE else View.GONE
    }

    fun setShareQty(count: Int) {
        // Any count below 2 hides the shares badge.
        updateSharesText("x", count, 2)
    }
}
