package app.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates a child view from [layoutRes] and attaches it to the receiver.
 */
fun ViewGroup.inflateChild(@LayoutRes layoutRes: Int) {
    // attachToRoot is true, so the inflated view is added to this group.
    LayoutInflater.from(context).inflate(layoutRes, this, true)
}
