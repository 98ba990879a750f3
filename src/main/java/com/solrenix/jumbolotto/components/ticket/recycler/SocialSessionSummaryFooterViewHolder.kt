/*
 * Renders a SocialSessionSummaryFooterDisplayItem as one styled text body plus one of two images.
 * bind picks a branch from isOpen: an open session shows the construction image with a started
 * heading, its body, a pending-numbers disclaimer, a joiner-count heading and a so-far body, while
 * a closed session shows the pizza image with a joiner-count heading and a closed body. Each
 * branch builds a spanned body from string and plural resources, and Phrase then fills the
 * joiner_count, game_breakdown, potential_win and contribution placeholders from the item. The
 * footer background is set once, when the holder is created.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.ui.common.DividerDrawable
import com.solrenix.jumbolottolibrary.ui.text.spans.StyledTextSpan
import com.solrenix.jumbolottolibrary.utils.format
import com.solrenix.util.text.SpannedTextBuilder
import com.solrenix.util.text.newline
import com.solrenix.util.text.optional
import com.solrenix.util.text.pluralsRes
import com.solrenix.util.text.stringRes
import com.squareup.phrase.Phrase

/**
 * View holder for the social session summary footer.
 */
class SocialSessionSummaryFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder, so the layout must contain all three ids; if one is missing,
     * construction fails.
     */
    private val textBody: TextView = itemView.findViewById(R.id.txtBody)
    private val pizzaImage: ImageView = itemView.findViewById(R.id.imgPizza)
    private val constructionImage: ImageView = itemView.findViewById(R.id.imgConstruction)

    init {
        // Set in init rather than in bind because it does not depend on the item.
        itemView.background = DividerDrawable(itemView.context, 0, R.color.screen_bg_footer)
    }

    fun bind(item: SocialSessionSummaryFooterDisplayItem) {
        val context = textBody.context
        // This white colour is used as the text colour, both by the outer ForegroundColorSpan and
        // as colorOverride in each heading span.
        val backgroundColor = ContextCompat.getColor(context, R.color.white)
        // Each branch sets both images, so a recycled holder never shows the other branch's image.
        val body = if (item.isOpen) {
            constructionImage.isVisible = true
            pizzaImage.isVisible = false
            SpannedTextBuilder().apply {
                // The outer colour span is opened first, and the third closeSpan at the end of
                // this block matches it, so the whole body is covered.
                openSpan(ForegroundColorSpan(backgroundColor))
                openSpan(
                    StyledTextSpan(
                        R.style.Heading_4,
                        colorOverride = backgroundColor,
                        context = context
                    )
                )
                // The heading span covers this line and its newline and is closed before the plain
                // body text starts.
                stringRes(context, R.string.account_ticket_details_text_social_footer_open_started)
                newline()
                closeSpan()
                stringRes(
                    context,
                    R.string.account_ticket_details_text_social_footer_open_started_body
                )
                newline(2)
                // The disclaimer appears only for open sessions, between the started body and the
                // joiner-count heading.
                stringRes(context, R.string.account_ticket_details_social_numbers_pending_disclaimer)
                newline(2)

                openSpan(
                    StyledTextSpan(
                        R.style.Heading_4,
                        colorOverride = backgroundColor,
                        context = context
                    )
                )
                // joinerCount selects the plural form of this heading; the string may also contain
                // a joiner_count placeholder, which is filled later.
                pluralsRes(
                    context,
                    R.plurals.account_ticket_details_text_social_footer_join_count,
                    item.joinerCount
                )
                newline()
                closeSpan()
                stringRes(
                    context,
                    R.string.account_ticket_details_text_social_footer_open_sofar_body
                )
                closeSpan()
            }.build()
        } else {
            constructionImage.isVisible = false
            pizzaImage.isVisible = true
            SpannedTextBuilder().apply {
                // The closed body has two openSpan calls matched by two closeSpan calls: the
                // heading span closes after the first line, and the colour span closes at the end.
                openSpan(ForegroundColorSpan(backgroundColor))

                openSpan(
                    StyledTextSpan(
                        R.style.Heading_4,
                        colorOverride = backgroundColor,
                        context = context
                    )
                )
                // The closed heading uses its own plurals resource, again chosen by joinerCount.
                pluralsRes(
                    context,
                    R.plurals.account_ticket_details_text_social_footer_closed,
                    item.joinerCount
                )
                newline()
                closeSpan()
                stringRes(
                    context,
                    R.string.account_ticket_details_text_social_footer_closed_body
                )
                closeSpan()
            }.build()
        }

        // Placeholders are filled only after the whole spanned body is built, so any resource
        // string above may use joiner_count, game_breakdown, potential_win or contribution. Values
        // are supplied through the optional helper rather than directly through Phrase.
        Phrase.from(body).apply {
            optional("joiner_count", item.joinerCount.toString())
            // A null breakdown message is supplied as an empty string.
            optional("game_breakdown", item.gameBreakdownMessage.orEmpty())
            // Both amounts go through the same format(false) call, so they are rendered the same
            // way.
            optional("potential_win", item.potentialWin.format(false))
            optional("contribution", item.contributionTotal.format(false))
        }.format().also { textBody.text = it }
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_social_session_summary_footer
    }
}
