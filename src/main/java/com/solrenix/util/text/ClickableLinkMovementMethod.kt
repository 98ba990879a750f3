/*
 * Handles touches on a TextView's spanned text. A press on a clickable span selects the span, and
 * a release triggers its click. Other touches go to the standard touch scrolling. When a span is
 * hit, a TextView that implements the nested listener interface is also notified.
 */
package com.solrenix.util.text

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

object ClickableLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        val (textView, spannable) = widget to buffer

        // A null argument means the touch is left unhandled.
        if (textView == null || spannable == null || event == null) return false
        val action = event.action

        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return Touch.onTouchEvent(textView, spannable, event)
        }

        // Converts view coordinates into text layout coordinates. For example, a touch at x 50
        // with 20 px padding and 10 px scroll maps to 40.
        val xOffset = -textView.totalPaddingLeft + textView.scrollX
        val x = event.x + xOffset
        val yOffset = -textView.totalPaddingTop + textView.scrollY
        val y = event.y + yOffset

        val layout = textView.layout

        val line = layout.getLineForVertical(y.toInt())
        val off = layout.getOffsetForHorizontal(line, x)

        val link = spannable.getSpans(off, off, ClickableSpan::class.java)
        // Only the first span found at the touched offset is used.
        val result: Boolean = if (!link.isNullOrEmpty()) {
            when (action) {
                MotionEvent.ACTION_UP -> link[0].onClick(textView)
                MotionEvent.ACTION_DOWN -> Selection.setSelection(
                    spannable,
                    spannable.getSpanStart(link[0]),
                    spannable.getSpanEnd(link[0])
                )
            }
            (textView as? LinkClickListener)?.onLinkClick()
            true
        } else {
            // A touch off any link clears the selection and still scrolls, but reports the event
            // as unhandled.
            Selection.removeSelection(spannable)
            Touch.onTouchEvent(textView, spannable, event)
            false
        }
        return result
    }

    interface LinkClickListener {
        fun onLinkClick()
    }
}
