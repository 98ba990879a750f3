/*
 * Shows a translated message for an unavailable product offer, with optional buttons to change
 * subvariant and to open a support article, and passes taps to a Listener. Click handlers are
 * wired once in init, while bind updates the text, the button visibility and the stored article id
 * those handlers read. A recycled holder therefore reports the id of the item it was last bound
 * to. The companion exposes the layout as the view type and a factory that builds holders with the
 * shared listener.
 */
package com.solrenix.jumbolotto.ui.productoffer.unavailable

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewHolderProductOffersUnavailableGenericBinding
import com.solrenix.util.extension.visibleIf
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class UnavailableGenericViewHolder(itemView: View, listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSubvariantClick()
        fun onSupportArticleClick(id: Long)
    }

    private val binding = ViewHolderProductOffersUnavailableGenericBinding.bind(itemView)

    /**
     * Set on each bind and read when the support button is tapped; a null id makes the tap do
     * nothing.
     */
    private var supportArticleId: Long? = null

    init {
        if (listener != null) {
            binding.btnSubvariant.setOnClickListener {
                listener.onSubvariantClick()
            }
            binding.btnCustomerSupport.setOnClickListener {
                supportArticleId?.let(listener::onSupportArticleClick)
            }
        }
    }

    fun bind(item: UnavailableProductOffersGenericDisplayItem) {
        binding.txtMessage.text = item.message.resolve(binding.txtMessage.context)

        binding.btnSubvariant.visibleIf(item.showChangeSubvariant)
        supportArticleId = item.supportArticleId
        // The support button appears only when there is an article to open, which matches the null
        // check in the click handler.
        binding.btnCustomerSupport.visibleIf(item.supportArticleId != null)
    }

    companion object Factory {
        @LayoutRes
        const val VIEW_TYPE = R.layout.view_holder_product_offers_unavailable_generic

        fun create(listener: Listener?): ViewTypes.ViewHolderFactory<UnavailableGenericViewHolder> =
            GenericFactoryItem(listener)

        @Suppress("EXPERIMENTAL_API_USAGE")
        class GenericFactoryItem(
            private val listener: Listener?,
        ) :
            ViewTypes.ViewHolderFactory<UnavailableGenericViewHolder>() {
            // Each holder this factory builds gets the same listener instance.
            override fun createHolder(itemView: View) = UnavailableGenericViewHolder(itemView, listener)
        }
    }
}
