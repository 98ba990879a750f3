/*
 * Shows button rows. The abstract holder writes an item's resolved text into its button and
 * applies the item's margins. Three subclasses each inflate their own binding and attach a click
 * listener once, when they are constructed. registerViewHolders adds one factory per subclass to a
 * DisplayItemAdapter, and every factory passes the same optional listener into each holder it
 * creates. A click reports the itemId of whatever item the holder was last bound to, so one
 * listener serves all rows.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.databinding.ViewHolderButtonPrimaryBinding
import com.solrenix.jumbolottolibrary.databinding.ViewHolderButtonSecondaryBinding
import com.solrenix.jumbolottolibrary.databinding.ViewHolderButtonTertiaryBinding
import com.solrenix.util.recyclerview.displayitem.DisplayItemAdapter
import com.solrenix.util.recyclerview.displayitem.ViewTypes

/**
 * View holder that displays [BaseDisplayItem] button items.
 */
abstract class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Written only by bind. The click handler reads it at click time, so after recycling a click
     * reports the newly bound item's id. Before any bind it is null, and clicks are ignored.
     */
    var currentItem: BaseDisplayItem<*, *>? = null
        private set

    fun bind(item: BaseDisplayItem<*, *>) {
        currentItem = item
        findButton().run {
            this.text = item.text.resolve(findButton().context)
        }
        item.spacing.applyMargins(itemView)
    }

    abstract fun findButton(): Button

    /**
     * With a null listener the button gets no click handler at all. A non-null listener is set
     * once per holder and is not replaced on rebind.
     */
    fun bindClickListener(listener: ButtonClickListener?, button: Button) {
        if (listener != null) {
            button.setOnClickListener {
                this.currentItem?.let {
                    listener.onClick(it.itemId)
                }
            }
        }
    }

    /**
     * binding is declared above init, and Kotlin runs initializers in declaration order, so
     * btnAction exists by the time the listener is attached.
     */
    class PrimaryButtonViewHolder(itemView: View, listener: ButtonClickListener?) : ButtonViewHolder(itemView) {
        private val binding = ViewHolderButtonPrimaryBinding.bind(itemView)

        companion object {
            @LayoutRes
            @JvmField
            val VIEW_TYPE = R.layout.view_holder_button_primary
        }

        init {
            bindClickListener(listener, binding.btnAction)
        }

        override fun findButton(): Button = binding.btnAction
    }

    class SecondaryButtonViewHolder(itemView: View, listener: ButtonClickListener?) : ButtonViewHolder(itemView) {
        private val binding = ViewHolderButtonSecondaryBinding.bind(itemView)

        companion object {
            @LayoutRes
            @JvmField
            val VIEW_TYPE = R.layout.view_holder_button_secondary
        }

        init {
            bindClickListener(listener, binding.btnAction)
        }

        override fun findButton(): Button = binding.btnAction
    }

    class TertiaryButtonViewHolder(itemView: View, listener: ButtonClickListener?) : ButtonViewHolder(itemView) {
        private val binding = ViewHolderButtonTertiaryBinding.bind(itemView)

        companion object {
            @LayoutRes
            @JvmField
            val VIEW_TYPE = R.layout.view_holder_button_tertiary
        }

        init {
            bindClickListener(listener, binding.btnAction)
        }

        override fun findButton(): Button = binding.btnAction
    }

    interface ButtonClickListener {
        fun onClick(id: String)
    }

    /**
     * Call this before the adapter creates holders. Each subclass is paired with a factory that
     * carries the given listener, which may be null.
     */
    companion object ButtonViewHolderRegistry {
        @JvmStatic
        fun registerViewHolders(adapter: DisplayItemAdapter, listener: ButtonClickListener?) {
            adapter.registerViewHolderFactory(
                PrimaryButtonViewHolder::class.java,
                PrimaryButtonFactory(listener)
            )
            adapter.registerViewHolderFactory(
                SecondaryButtonViewHolder::class.java,
                SecondaryButtonFactory(listener)
            )
            adapter.registerViewHolderFactory(
                TertiaryButtonViewHolder::class.java,
                TertiaryButtonFactory(listener)
            )
        }

        /**
         * The qualified this names the factory's own listener property, which the new holder
         * receives.
         */
        private class PrimaryButtonFactory(private val listener: ButtonClickListener?) :
            ViewTypes.ViewHolderFactory<PrimaryButtonViewHolder>() {
            override fun createHolder(itemView: View) = PrimaryButtonViewHolder(
                itemView,
                this@PrimaryButtonFactory.listener
            )
        }

        private class SecondaryButtonFactory(private val listener: ButtonClickListener?) :
            ViewTypes.ViewHolderFactory<SecondaryButtonViewHolder>() {
            override fun createHolder(itemView: View) = SecondaryButtonViewHolder(
                itemView,
                this@SecondaryButtonFactory.listener
            )
        }

        private class TertiaryButtonFactory(private val listener: ButtonClickListener?) :
            ViewTypes.ViewHolderFactory<TertiaryButtonViewHolder>() {
            override fun createHolder(itemView: View) = TertiaryButtonViewHolder(itemView, this@TertiaryButtonFactory.listener)
        }
    }
}
