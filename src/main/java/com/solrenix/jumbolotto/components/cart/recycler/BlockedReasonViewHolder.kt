/*
 * Renders one blocked reason as a card showing the reason's description. When the action supports
 * navigation, a link-coloured action label follows the description. bind stores the action and
 * sets up clicks, and a tap hands the stored action to the Listener supplied through
 * createItemFactory.
 */
package com.solrenix.jumbolotto.components.cart.recycler

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.cart.BlockedReasonAction
import com.solrenix.jumbolotto.databinding.ListItemBlockedReasonBinding
import com.solrenix.util.recyclerview.displayitem.ViewTypes
import com.solrenix.util.text.SpannedTextBuilder
import com.solrenix.util.text.nbsp
import com.solrenix.util.text.stringRes

class BlockedReasonViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListItemBlockedReasonBinding.bind(itemView)

    /**
     * The holder keeps the action so the single shared click listener reports whichever reason was
     * bound last, since RecyclerView reuses holders across rows.
     */
    private var selectedAction: BlockedReasonAction? = null

    private val clickListener = View.OnClickListener {
        selectedAction?.let { listener.onActionClick(it) }
    }

    fun bind(reason: BlockedReasonDisplayItem) {
        val titleId = reason.id
        selectedAction = reason.action
        val hasAction = selectedAction?.isNavigationSupported ?: false
        // For None the listener is removed and clickability is turned off, so a recycled card from
        // an actionable row stops responding.
        binding.card.setOnClickListener(if (hasAction) clickListener else null)
        binding.card.isClickable = hasAction

        val textContext = binding.txtMessage.context
        binding.txtMessage.text = SpannedTextBuilder().apply {
            append(reason.description.resolve(binding.txtMessage.context))
            if (hasAction && selectedAction != null) {
                // Appends nbsp(2) and then the label resource inside a link-coloured span. Because
                // hasAction is false for None, its resource of 0 is never resolved.
                selectedAction?.getNavigationActionStringResource?.let { resId ->
                    nbsp(2)
                    openSpan(ForegroundColorSpan(ContextCompat.getColor(textContext, R.color.link)))
                    stringRes(textContext, resId)
                    closeSpan()
                }
            }
        }.build()
    }

    interface Listener {
        fun onActionClick(action: BlockedReasonAction)
    }

    companion object {
        @LayoutRes
        const val VIEW_TYPE = R.layout.list_item_blocked_reason

        @JvmStatic
        fun createItemFactory(listener: Listener) = object : ViewTypes.ViewHolderFactory<BlockedReasonViewHolder>() {
            override fun createHolder(itemView: View): BlockedReasonViewHolder = BlockedReasonViewHolder(itemView, listener)
        }
    }
}
