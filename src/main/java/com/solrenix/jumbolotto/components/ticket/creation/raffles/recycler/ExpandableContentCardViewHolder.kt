package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewHolderExpandableContentCardBinding
import com.solrenix.services.dto.translate.TranslationImageDTO
import com.solrenix.services.dto.translate.TranslationItemDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.services.dto.translate.TranslationUnknownDTO
import com.solrenix.util.recyclerview.displayitem.ViewTypes

/**
 * Shows an expandable content card: bind stores the item, sets the heading, renders the paragraph
 * through a visitor that only displays text translations, and applies spacing margins. The
 * companion factory builds holders sharing one optional listener, and the click handler reads
 * whichever item was bound last.
 */
class ExpandableContentCardViewHolder(itemView: View, val listener: OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewHolderExpandableContentCardBinding.bind(itemView)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Stays null until the first bind, so taps before then do nothing.
     */
    private var item: ExpandableContentCardDisplayItem? = null

    fun bind(item: ExpandableContentCardDisplayItem) {
        // Stored first so the click handler set in init sees the current item once the holder is
        // recycled.
        this.item = item

        binding.txtHeading.text = item.heading

        // A null paragraph skips the visitor and clears txtParagraph, so a recycled holder
        // shows no earlier paragraph.
        if (item.paragraph == null) binding.txtParagraph.text = ""
        item.paragraph?.accept(ParagraphTextVisitor(binding))

        item.spacing.applyMargins(itemView)
    }

    companion object ViewHolderFactory {
        const val VIEW_TYPE = R.layout.view_holder_expandable_content_card

        /**
         * Every holder built by the returned factory gets the same listener.
         */
        fun createHolderFactory(listener: OnItemClickListener?): ViewTypes.ViewHolderFactory<ExpandableContentCardViewHolder> =
            ViewHolderCreator(listener)

        class ViewHolderCreator(private val listener: OnItemClickListener?) :
            ViewTypes.ViewHolderFactory<ExpandableContentCardViewHolder>() {
            override fun createHolder(itemView: View): ExpandableContentCardViewHolder =
                ExpandableContentCardViewHolder(itemView, listener)
        }
    }

    init {
        // With no listener no click handler is attached; with one, a tap reports the bound item's
        // hashCode property as the onItemClick argument.
        listener?.let { itemView.setOnClickListener { item?.let { listener.onItemClick(it.hashCode) } } }
    }

    /**
     * Text translations are rendered with displayTranslation, while image and unknown entries
     * clear txtParagraph so no earlier text stays visible.
     */
    class ParagraphTextVisitor(private val binding: ViewHolderExpandableContentCardBinding) :
        TranslationItemDTO.Visitor {
        override fun visitText(translationTextDTO: TranslationTextDTO) {
            binding.txtParagraph.displayTranslation(translationTextDTO)
        }

        override fun visitImage(translationImageDTO: TranslationImageDTO) {
            binding.txtParagraph.text = ""
        }

        override fun visitUnknown(unknownDTO: TranslationUnknownDTO) {
            binding.txtParagraph.text = ""
        }
    }
}
