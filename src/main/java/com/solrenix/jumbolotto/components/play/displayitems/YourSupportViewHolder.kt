/*
 * An outer-list row that only forwards taps to onSupportClicked; it has no bind method, so nothing
 * on it changes per item.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewHolderYourSupportBinding
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class YourSupportViewHolder(itemView: View, listener: YourSupportListener?) : RecyclerView.ViewHolder(itemView) {
    /**
     * The factory creates this holder with the given listener, and the layout id serves as the
     * view type.
     */
    companion object YourSupportFactory {
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_your_support

        fun create(listener: YourSupportListener?): ViewTypes.ViewHolderFactory<YourSupportViewHolder> {
            return object : ViewTypes.ViewHolderFactory<YourSupportViewHolder>() {
                override fun createHolder(itemView: View): YourSupportViewHolder {
                    return YourSupportViewHolder(itemView, listener)
                }
            }
        }
    }

    init {
        // The binding is kept local because it is only needed to attach the click handler; with a
        // null listener no handler is attached.
        val binding = ViewHolderYourSupportBinding.bind(itemView)
        listener?.let { listener ->
            binding.rootView.setOnClickListener { listener.onSupportClicked() }
        }
    }

    interface YourSupportListener {
        fun onSupportClicked()
    }
}
