/*
 * Shows the tickets area for a draw: either a login prompt or an OrdersForDrawView filled from a
 * DrawResultOrdersItem. Click handlers and the styled login text are set once in init. bindItem
 * only switches visibility and passes data, so rebinding a recycled holder never stacks handlers.
 */
package com.solrenix.jumbolotto.components.results.recycler

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewHolderMyTicketsBinding
import com.solrenix.jumbolotto.ui.OrdersForDrawView
import com.solrenix.util.recyclerview.displayitem.ViewTypes
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper

class MyTicketsViewHolder(itemView: View, listener: MyTicketsListener?) :
    RecyclerView.ViewHolder(itemView) {

    private val binding: ViewHolderMyTicketsBinding = ViewHolderMyTicketsBinding.bind(itemView)

    init {
        // With a null listener the login text and orders view get no callbacks, but the holder
        // still displays normally.
        if (listener != null) {
            binding.txtTicketNoLogin.setOnClickListener { listener.onLoginClick(this) }
            binding.ordersForDraw.setListener(listener)
        }
        // Styles the highlight phrase with bold link styles inside the full login sentence.
        val loginText: CharSequence = StylePhrasesHelper.styleWords(
            itemView.context.getString(R.string.draw_result_details_text_login),
            itemView.context.getString(R.string.draw_result_details_text_login_highlight),
            StylePhrasesHelper.getBoldLinkStyles(itemView.context)
        )
        binding.txtTicketNoLogin.text = loginText
    }

    fun bindItem(item: DrawResultOrdersItem) {
        // Every branch sets the visibility of both views, so a recycled holder never keeps the
        // previous item's state.
        if (item.notLoggedIn) {
            binding.ordersForDraw.visibility = View.GONE
            binding.txtTicketNoLogin.visibility = View.VISIBLE
        } else {
            binding.txtTicketNoLogin.visibility = View.GONE
            // A logged-in item with no draw shows neither the prompt nor the orders view.
            if (item.draw == null) {
                binding.ordersForDraw.visibility = View.GONE
            } else {
                binding.ordersForDraw.visibility = View.VISIBLE
                binding.ordersForDraw.setData(
                    item.draw,
                    item.orderIds,
                    item.products,
                    item.showUpcomingPrizePool,
                    item.source
                )
            }
        }
    }

    /**
     * One listener serves both the login click and the orders view callbacks.
     */
    interface MyTicketsListener : OrdersForDrawView.OrdersForDrawListener {
        fun onLoginClick(myTicketsHolder: MyTicketsViewHolder)
    }

    companion object {
        @LayoutRes
        const val VIEW_TYPE = R.layout.view_holder_my_tickets

        val FACTORY = MyTicketsViewHolderFactory()

        @JvmStatic
        fun creator(listener: MyTicketsListener?): ViewTypes.ViewHolderFactory<MyTicketsViewHolder> =
            FACTORY.create(listener)
    }

    class MyTicketsViewHolderFactory {

        fun create(listener: MyTicketsListener?): ViewTypes.ViewHolderFactory<MyTicketsViewHolder> =
            MyTicketsViewHolderCreator(listener)

        /**
         * Keeps the possibly null listener and gives it to each holder it creates.
         */
        class MyTicketsViewHolderCreator(private val listener: MyTicketsListener?) :
            ViewTypes.ViewHolderFactory<MyTicketsViewHolder>() {
            override fun createHolder(itemView: View): MyTicketsViewHolder =
                MyTicketsViewHolder(itemView, listener)
        }
    }

}
