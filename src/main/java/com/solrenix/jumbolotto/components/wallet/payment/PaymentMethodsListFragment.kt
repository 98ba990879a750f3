/*
 * Shows a vertical list of payment methods with an empty-state text in place of the list when
 * there are none. newInstance builds the fragment through the fragment factory and stores the
 * optional action type, preselected id and empty-state message in its arguments. onCreate wires
 * the click callback and applies the preselected id in one rebuild, and onViewCreated attaches the
 * adapter. Assigning paymentMethods passes the list to the adapter, which rebuilds its display
 * items and, once a view exists, toggles the empty state. Clicks go from the registered view
 * holders to onItemClick, which looks up an OnPaymentMethodSelectedListener through
 * FragmentHelper.findCallback.
 */
package com.solrenix.jumbolotto.components.wallet.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.components.wallet.WalletActionFragment
import com.solrenix.jumbolotto.databinding.FragmentPaymentMethodsListBinding
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodSelectionListener
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolottolibrary.ui.wallet.payment.buildPaymentMethodItems
import com.solrenix.jumbolottolibrary.ui.wallet.payment.registerPaymentMethodViewHolders
import com.solrenix.util.property.writableViewScoped
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter
import app.core.api.Marker
import app.display.DisplayItemList
import app.fragment.FragmentHelper

class PaymentMethodsListFragment : Fragment(), Marker {

    /**
     * Implemented by this fragment or by one of its ancestor fragments, which is where the
     * listener lookup searches.
     */
    interface OnPaymentMethodSelectedListener {
        fun onPaymentMethodSelected(paymentMethod: PaymentMethodViewData)
    }

    companion object {
        /**
         * Creates and returns new payment fragment instance.
         */
        fun newInstance(
            fm: FragmentManager,
            type: WalletActionFragment.WalletActionType?,
            selected: String?,
            message: Int?
        ): PaymentMethodsListFragment {
            // Going through the manager's FragmentFactory lets a custom factory create the
            // instance; anything it returns that is not this class fails the cast.
            val fragment =
                fm.fragmentFactory.instantiate(
                    PaymentMethodsListFragment::class.java.classLoader
                        ?: ClassLoader.getSystemClassLoader(),
                    PaymentMethodsListFragment::class.java.name
                ) as PaymentMethodsListFragment
            // If fragment arguments are available, use them
            val args = fragment.arguments
            // Arguments the factory already attached are added to rather than replaced, so their
            // keys survive. A blank selected id or a zero message is never stored; for example,
            // selected = " " leaves no "selected" key.
            if (args != null) {
                type?.also { args.putSerializable("wallet_action_type", it) }
                selected?.takeIf { it.isNotBlank() }?.also { args.putString("selected", it) }
                message?.takeIf { it != 0 }?.also { args.putInt("show_message_for_empty", it) }
            } else {
                fragment.arguments = Bundle().apply {
                    type?.also { putSerializable("wallet_action_type", it) }
                    selected?.takeIf { it.isNotBlank() }?.also { putString("selected", it) }
                    message?.takeIf { it != 0 }?.also { putInt("show_message_for_empty", it) }
                }
            }
            return fragment
        }
    }

    private var binding: FragmentPaymentMethodsListBinding? by writableViewScoped()

    /**
     * Checks this fragment first, then walks up the parent chain; the result is null when nothing
     * matches. Because of lazy, the first access fixes the result.
     */
    private val listener: OnPaymentMethodSelectedListener? by lazy {
        if (this is OnPaymentMethodSelectedListener) {
            this
        } else {
            var parent = parentFragment
            while (parent != null && parent !is OnPaymentMethodSelectedListener) {
                parent = parent.parentFragment
            }
            parent as? OnPaymentMethodSelectedListener
        }
    }

    private val adapter = PaymentMethodsAdapter()

    var paymentMethods: List<PaymentMethodViewData>? = null
        set(value) {
            // Lists are compared by equality, so assigning an equal list skips the rebuild. When
            // there is no view yet, onViewCreated applies the empty state later.
            if (value != field) {
                field = value
                adapter.paymentMethods = value
                binding?.also { updateEmptyState(it) }
            }
        }

    /**
     * A null list and an empty list both count as empty.
     */
    private fun updateEmptyState(d: FragmentPaymentMethodsListBinding) {
        if (adapter.hasPaymentMethods()) {
            d.emptyText.visibility = View.GONE
            d.recycler.visibility = View.VISIBLE
        } else {
            d.emptyText.visibility = View.VISIBLE
            d.recycler.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener != null) {
            adapter.onPaymentMethodSelected = { listener?.onPaymentMethodSelected(it) }
        }
        // The callback is looked up again on every click rather than taken from the cached
        // listener.
        adapter.onItemClick = {
            FragmentHelper.findCallback(
                OnPaymentMethodSelectedListener::class.java,
                this@PaymentMethodsListFragment
            )?.onPaymentMethodSelected(it)
        }
        // Apply the initial selection with a single rebuild at the end
        adapter.suppressUpdates = true
        // With suppressUpdates set, each property setter's rebuildItems call returns early, so
        // only the explicit rebuild below draws the list.
        arguments?.also {
            it.getString("selected")?.also {
                adapter.selectedId = it
            }
        }
        adapter.selectedIds = adapter.selectedIds
        adapter.suppressUpdates = false
        adapter.rebuildItems()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val d = FragmentPaymentMethodsListBinding.inflate(inflater, container, false)
        this.binding = d
        return d.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also { d ->
            val emptyMessageId = arguments?.getInt("show_message_for_empty", 0) ?: 0
            if (emptyMessageId != 0) {
                d.emptyText.setText(emptyMessageId)
            }
            d.recycler.layoutManager = LinearLayoutManager(d.root.context, RecyclerView.VERTICAL, false)
            d.recycler.adapter = adapter
            // Covers a list that was assigned before the view existed, when the setter had no
            // binding to update.
            updateEmptyState(d)
        }
    }

    /**
     * Every property setter rebuilds the whole display list without comparing the old and new
     * values; updateItems receives the full new list.
     */
    class PaymentMethodsAdapter : DiffDisplayItemAdapter() {
        var suppressUpdates = false

        var onItemClick: ((PaymentMethodViewData) -> Unit)? = null

        var onPaymentMethodSelected: ((PaymentMethodViewData) -> Unit)? = null

        var paymentMethods: List<PaymentMethodViewData>? = null
            set(value) {
                field = value
                rebuildItems()
            }

        var selectedIds: Set<String>? = null
            set(value) {
                field = value
                rebuildItems()
            }

        var selectedId: String? = null
            set(value) {
                field = value
                rebuildItems()
            }

        init {
            // Only non-null selections reach onItemClick; a null item is dropped.
            registerPaymentMethodViewHolders(this, object : PaymentMethodSelectionListener {
                override fun onPaymentMethodSelected(data: PaymentMethodViewData?) {
                    data?.also { onItemClick?.invoke(it) }
                }
            })
        }

        fun hasPaymentMethods(): Boolean {
            return !paymentMethods.isNullOrEmpty()
        }

        fun rebuildItems() {
            val list = DisplayItemList()

            // While suppressed, the items already shown are left unchanged.
            if (suppressUpdates) return

            // selectedId marks the selected method, selectedIds marks methods in progress, and
            // every item uses the SELECT action mode with no spacing.
            list.addAll(
                buildPaymentMethodItems(paymentMethods,
                    selectedPaymentMethod = selectedId,
                    inProgressPaymentMethod = selectedIds,
                    existingFundActionMode = PaymentMethodView.ActionMode.SELECT,
                    padding = DisplayItemSpacing.NONE
                )
            )

            updateItems(list)
        }
    }
}
