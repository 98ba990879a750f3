/*
 * A tappable row that lays out an optional icon, a title, an optional subtitle and a trailing
 * arrow, inflated through its binding into this ConstraintLayout. The constructor reads the
 * theme's selectable background and then the view's own XML attributes. It paints that background
 * itself in onDraw, and the drawable overrides keep its pressed state, ripple hotspot and
 * invalidation tied to this view. The arrow stays hidden until a non-null click listener is set.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.binding.ViewIconLinkBinding

class IconLinkView : ConstraintLayout {

    // Theme's selectableItemBackground, drawn by this view for touch feedback
    private val selectableBackground: Drawable?

    val binding = ViewIconLinkBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Only one attribute is requested, so index 0 is that attribute's drawable, and it is null
        // if the theme does not define it.
        val a = context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
        selectableBackground = a.getDrawable(0)
        selectableBackground?.let {
            // The callback lets the drawable invalidate this view while it animates, and
            // verifyDrawable below must accept it for that to work.
            it.callback = this
            // ViewGroups skip onDraw by default, so without this call the background would never
            // be painted.
            setWillNotDraw(false)
        }
        a.recycle()

        // The arrow starts hidden and is shown only through setOnClickListener.
        binding.imgArrow.visibility = View.GONE

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.IconLinkView)
            // A missing icon attribute gives 0, and setIconResource then hides the image instead
            // of loading it.
            val iconRes = a.getResourceId(R.styleable.IconLinkView_icon, 0)
            val titleText = a.getText(R.styleable.IconLinkView_title)
            val subtitleText = a.getText(R.styleable.IconLinkView_subtitle)
            val tintIcon = a.getColor(R.styleable.IconLinkView_iconTint, 0)
            setIconResource(iconRes)
            // A color of 0 is fully transparent, so it is read as "no tint" and the image keeps
            // its own colors.
            if (tintIcon != 0) {
                binding.imgIcon.imageTintList = ColorStateList.valueOf(tintIcon)
            }
            binding.txtTitle.text = titleText
            // An absent or empty subtitle collapses the subtitle view, so the title sits alone.
            if (subtitleText?.toString().isNullOrEmpty()) {
                binding.txtSubtitle.visibility = GONE
            } else {
                binding.txtSubtitle.text = subtitleText
                binding.txtSubtitle.visibility = VISIBLE
            }
            a.recycle()
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        selectableBackground?.setHotspot(x, y)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        selectableBackground?.let { drawable ->
            if (drawable.isStateful) {
                // The pressed and focused flags are copied so the selectable background shows
                // touch feedback.
                drawable.state = drawableState
            }
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        selectableBackground?.jumpToCurrentState()
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // The view accepts invalidation requests from its own background drawable as well as from
        // the drawables its superclass manages.
        return super.verifyDrawable(who) || who === selectableBackground
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        selectableBackground?.let { d ->
            d.setBounds(0, 0, width, height)
            d.draw(canvas)
        }
    }

    fun setIconResource(@DrawableRes resId: Int) {
        if (resId != 0) {
            binding.imgIcon.setImageResource(resId)
            binding.imgIcon.visibility = View.VISIBLE
        } else {
            binding.imgIcon.visibility = View.GONE
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The arrow is visible exactly when a listener is attached, and passing null hides it
        // again.
        binding.imgArrow.visibility = if (l != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setText(text: CharSequence?) {
        binding.txtTitle.text = text
    }

    fun setSubtitleText(text: String?) {
        binding.txtSubtitle.text = text
        // Null and "" both hide the subtitle, which matches the constructor's rule.
        binding.txtSubtitle.visibility = if (text.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }
}
