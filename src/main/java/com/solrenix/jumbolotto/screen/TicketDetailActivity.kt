/*
 * Opens the detail screen for an order, a sub-order, a session or a paper ticket, and lets that
 * screen add group-related fragments on top. The factories encode the target as one string
 * identifier, plus the sub-product's index within its parent when the target is a sub-order.
 * createRootFragment decodes these in a fixed priority and hands them to the matching
 * OrderDetailFragment factory. The open methods add fragments through pushFragment, and
 * hasViewModel additionally reports SocialGroupViewModel.
 */
package com.solrenix.jumbolotto.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.components.socialsyndicates.group.GroupSettingsFragment
import com.solrenix.jumbolotto.components.socialsyndicates.group.ManageMembersFragment
import com.solrenix.jumbolotto.components.socialsyndicates.group.RecurringTicketsFragment
import com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupViewModel
import com.solrenix.jumbolotto.components.ticket.OrderDetailFragment
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.orders.BaseOrderSyndicateDTO
import com.solrenix.services.dto.orders.OrderMultiTicketDTO
import androidx.core.util.ObjectsCompat

class TicketDetailActivity : SingleFragmentActivity() {

    companion object {
        private val orderIdExtraKey: String = TicketDetailActivity::class.java.name + ".EXTRA_ORDER_ID"
        private val subOrderIdxExtraKey: String = TicketDetailActivity::class.java.name + ".EXTRA_SUB_ORDER_IDX"
        private val sessionIdExtraKey: String = TicketDetailActivity::class.java.name + ".EXTRA_SESSION_ID"
        private val paperTicketIdExtraKey: String = TicketDetailActivity::class.java.name + ".EXTRA_PAPER_TICKET_ID"

        @JvmStatic
        fun createIntent(context: Context, order: BaseOrderDTO): Intent {
            return Intent()
                .setClass(context, TicketDetailActivity::class.java)
                .putExtra(orderIdExtraKey, order.id)
        }

        @JvmStatic
        fun createIntentForOrderId(context: Context, encodedId: String): Intent {
            return Intent()
                .setClass(context, TicketDetailActivity::class.java)
                .putExtra(orderIdExtraKey, encodedId)
        }

        /**
         * Finds subOrder by equals among the parent's sub-products and stores its position: for
         * sub-products [A, B, C], passing B stores index 1. A paper-ticket parent is addressed by
         * barcode instead of id, so the detail screen loads it through forPaperTicket. Throws when
         * the parent has no sub-products or when subOrder is not among them.
         */
        @JvmStatic
        fun createIntentForSubOrder(context: Context, multiTicket: OrderMultiTicketDTO, subOrder: BaseOrderDTO): Intent {
            if (!multiTicket.hasSubProducts()) {
                throw IllegalStateException("Order does not have sub-products or is not expanded")
            }
            for ((idx, subProduct) in multiTicket.subProducts.withIndex()) {
                if (ObjectsCompat.equals(subProduct, subOrder)) {
                    return if (multiTicket.isPaperTicket == true) {
                        Intent()
                            .setClass(context, TicketDetailActivity::class.java)
                            .putExtra(paperTicketIdExtraKey, multiTicket.paperTicketBarcode)
                            .putExtra(subOrderIdxExtraKey, idx)
                    } else {
                        Intent()
                            .setClass(context, TicketDetailActivity::class.java)
                            .putExtra(orderIdExtraKey, multiTicket.id)
                            .putExtra(subOrderIdxExtraKey, idx)
                    }
                }
            }
            throw IllegalStateException("Sub-order not found in parent order")
        }

        @JvmStatic
        fun createIntentForPaperTicket(context: Context, paperTicketId: String): Intent {
            return Intent()
                .setClass(context, TicketDetailActivity::class.java)
                .putExtra(paperTicketIdExtraKey, paperTicketId)
        }

        @JvmStatic fun createIntentForSession(context: Context, sessionId: String): Intent {
            return Intent()
                .setClass(context, TicketDetailActivity::class.java)
                .putExtra(sessionIdExtraKey, sessionId)
        }

        /**
         * Unlike createIntentForSubOrder, this matches sub-products by id rather than by equals,
         * and it always addresses the parent by its order id.
         */
        @JvmStatic
        fun createIntentForSyndicateSubOrder(
            context: Context,
            syndicate: BaseOrderSyndicateDTO,
            subOrder: BaseOrderDTO
        ): Intent {
            if (!syndicate.hasSubProducts()) {
                throw IllegalStateException("Order does not have sub-products or is not expanded")
            }
            for ((idx, subProduct) in syndicate.subProducts.withIndex()) {
                if (subProduct.id == subOrder.id) {
                    return Intent()
                        .setClass(context, TicketDetailActivity::class.java)
                        .putExtra(orderIdExtraKey, syndicate.id)
                        .putExtra(subOrderIdxExtraKey, idx)
                }
            }
            throw IllegalStateException("Sub-order not found in parent order")
        }
    }

    /**
     * Checks the order id first, then the session id, then the paper ticket id, so an intent
     * carrying several of them uses the first one present. The sub-order index defaults to -1 when
     * absent, as it is for intents from createIntent and createIntentForOrderId. With no extras,
     * or none of the three ids, the method returns null.
     */
    override fun createRootFragment(): Fragment? {
        val args = intent?.extras
        if (args != null) {
            val orderId = args.getString(orderIdExtraKey)
            if (orderId != null) {
                val subOrderIdx = args.getInt(subOrderIdxExtraKey, -1)
                return OrderDetailFragment.forOrder(orderId, subOrderIdx)
            }

            val sessionId = args.getString(sessionIdExtraKey)
            if (sessionId != null) {
                return OrderDetailFragment.forSession(sessionId)
            }

            val paperTicketBarcodeAsEncodedString = args.getString(paperTicketIdExtraKey)
            if (paperTicketBarcodeAsEncodedString != null) {
                val subOrderIdx = args.getInt(subOrderIdxExtraKey, -1)
                return OrderDetailFragment.forPaperTicket(paperTicketBarcodeAsEncodedString, subOrderIdx)
            }
        }
        return null
    }

    /**
     * Each of these opens a group screen through pushFragment rather than by changing the root
     * that createRootFragment supplied.
     */
    fun openGroupList() {
        pushFragment(ManageMembersFragment.newInstance())
    }

    fun openGroup(groupID: String) {
        pushFragment(GroupSettingsFragment.createWithGroupId(groupID))
    }

    fun openCreateSyndicate() {
        pushFragment(RecurringTicketsFragment())
    }

    /**
     * Answers true for SocialGroupViewModel and any subclass of it, whatever the key. For any
     * other type it returns the base activity's answer.
     */
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean {
        return SocialGroupViewModel::class.java.isAssignableFrom(requiredType) ||
                super.hasViewModel(requiredType, key)
    }
}
