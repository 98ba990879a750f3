/*
 * ArrayAdapter whose row views are passed to PrivacyRecorder.excludeFromRecordings once, when the
 * base adapter first inflates them.
 */
package com.solrenix.jumbolottolibrary.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import com.solrenix.util.analytics.privacy.PrivacyRecorder

class PrivacyArrayAdapter<T : Any>(context: Context, @LayoutRes resource: Int, objects: Array<T>) :
  ArrayAdapter<T>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // A non-null convertView is returned by super as the same recycled row, which was already
        // registered, so only freshly inflated rows are passed on.
        if (convertView == null) {
            PrivacyRecorder.excludeFromRecordings(view)
        }

        return view
    }
}
