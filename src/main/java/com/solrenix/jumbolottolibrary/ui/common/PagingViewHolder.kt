/*
 * Holds a CallToActionPanel row used for paging. bind sets the panel's label, loading state and
 * margins, and setListener sends clicks to a PagingListener along with this holder. setLoading
 * changes only the state, so a caller can show progress without rebinding.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.databinding.ViewHolderPagingBinding
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel
import com.solrenix.util.misc.LocalizedText

/**
 * ViewHolder containing a [CallToActionPanel] element.
 */
class PagingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @LayoutRes
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_paging
    }

    private val binding = ViewHolderPagingBinding.bind(itemView)

    /**
     * Runs inside the panel's scope, so text, state and context belong to the panel, and the
     * margins go on the panel rather than on itemView.
     */
    fun bind(label: LocalizedText, isLoading: Boolean, spacing: DisplayItemSpacing) = with(binding.pagingCallToAction) {
        text = label.resolve(context)
        state = if (isLoading) CallToActionPanel.State.Loading else CallToActionPanel.State.ActionEnabled
        spacing.applyMargins(this)
    }

    fun setListener(listener: PagingListener) {
        binding.pagingCallToAction.setOnClickListener {
            listener.onPagingClick(this)
        }
    }

    /**
     * Uses the same state choice as bind: true shows Loading, and false shows ActionEnabled.
     */
    fun setLoading(isLoading: Boolean) {
        binding.pagingCallToAction.state = if (isLoading) {
            CallToActionPanel.State.Loading
        } else {
            CallToActionPanel.State.ActionEnabled
        }
    }

    interface PagingListener {
        fun onPagingClick(holder: PagingViewHolder)
    }
}
