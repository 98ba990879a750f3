/*
 * Keeps one MaskOverlayDrawable in each view's overlay, stored under a view tag, and tracks which
 * tagged views are attached. Each new drawable starts from the current enabled flag, and
 * setEnabled pushes later changes only to attached views.
 */
package com.solrenix.util.analytics.privacy

import android.graphics.drawable.Drawable
import android.view.View
import com.obdalio.util.R

internal object PrivacyOverlayManager {
    private var enabled: Boolean = false
    private var attachedViews: Set<View> = setOf()

    fun setEnabled(value: Boolean) {
        enabled = value
        attachedViews.forEach { view ->
            val drawable = view.getTag(R.id.privacy_overlay) as? MaskOverlayDrawable
            drawable?.setActive(value)
        }
    }

    fun applyPrivacy(view: View, mode: PrivacyMode) {
        val tag = view.getTag(R.id.privacy_overlay)
        val drawable = tag as? Drawable
        // Removing the old drawable first keeps repeated calls from stacking markers.
        drawable?.let { view.overlay.remove(it) }
        MaskOverlayDrawable(view.context, mode, enabled).let { newDrawable ->
            view.setTag(R.id.privacy_overlay, newDrawable)
            view.overlay.add(newDrawable)
            // Only register the attach listener the first time a view is tagged
            if (tag == null) {
                // A view that is already attached gets no callback for that attachment, so it is
                // added here.
                if (view.isAttachedToWindow) {
                    attachedViews += view
                }
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View?) {
                        attachedViews += view
                    }

                    override fun onViewDetachedFromWindow(v: View?) {
                        attachedViews -= view
                    }
                })
            }
        }
    }

    /**
     * Installs a NONE drawable that draws nothing but keeps the tag, so the listener is not
     * registered again.
     */
    fun resetPrivacy(view: View) = applyPrivacy(view, PrivacyMode.NONE)
}
