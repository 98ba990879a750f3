/*
 * Binds a labelled row to a syndicate session's recurring (autosession) status.
 * bindRecurringSessionStatus first asks isRecurringStatusViewRequired whether to show the row at
 * all. It then builds styled text: an optional heading with the active-share count, followed by a
 * status line that recurringStatusText picks from the status and whether the viewer is an admin.
 * Off and Unknown never show the row.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view

import android.content.Context
import android.view.View
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView
import com.solrenix.jumbolottolibrary.ui.text.spans.StyledTextSpan
import com.solrenix.jumbolottolibrary.utils.format
import com.solrenix.services.dto.social.AutosessionStatus
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.util.text.SpannedTextBuilder
import com.solrenix.util.text.newline
import com.solrenix.util.text.pluralsRes

fun HorizontalLabelTextView.bindRecurringSessionStatus(isAdmin: Boolean, session: SessionDetailsDTO) {
    // The value text is set before the visibility check, so it is in place even when the row ends
    // up hidden.
    setValueText(R.string.social_syndicates_recurring_status_button_settings)

    if (!session.isRecurringStatusViewRequired(isAdmin)) {
        visibility = View.GONE
        return@bindRecurringSessionStatus
    }

    visibility = View.VISIBLE

    val text: CharSequence = when (session.autosessionStatus) {
        AutosessionStatus.Paused, AutosessionStatus.On -> {
            val builder = SpannedTextBuilder()
            // Missing customer data counts as zero shares, which skips the heading line.
            val totalActiveShares = session.customerData?.totalActiveShares() ?: 0

            // Optional heading line with the autoplay count, then the status line
            if (totalActiveShares > 0) {
                builder.openSpan(StyledTextSpan(R.style.Heading_5, null, context))
                builder.pluralsRes(
                    context,
                    R.plurals.social_syndicates_recurring_status_autoplay_count,
                    totalActiveShares,
                    totalActiveShares
                )
                builder.closeSpan()
                builder.newline()
            }

            builder.openSpan(StyledTextSpan(R.style.Body_Small, null, context))
            builder.append(context.recurringStatusText(isAdmin, session))
            builder.closeSpan()
            builder.build()
        }
        AutosessionStatus.Off, AutosessionStatus.Unknown -> ""
    }

    // Empty text, produced for Off or Unknown, hides the row rather than showing a blank label.
    if (text.isEmpty()) {
        visibility = View.GONE
        return@bindRecurringSessionStatus
    }

    setLabelText(text)
}

/**
 * Paused always shows the row. On shows it for an admin, or for a joiner only with at least one
 * active share. For example, a joiner with null customerData gets 0 and false.
 */
fun SessionDetailsDTO.isRecurringStatusViewRequired(isAdmin: Boolean): Boolean {
    return when (autosessionStatus) {
        AutosessionStatus.Paused -> true
        AutosessionStatus.On -> if (isAdmin) {
            true
        } else {
            (customerData?.totalActiveShares() ?: 0) > 0
        }
        AutosessionStatus.Unknown, AutosessionStatus.Off -> false
    }
}

private fun Context.recurringStatusText(isAdmin: Boolean, session: SessionDetailsDTO): CharSequence {
    return when (session.autosessionStatus) {
        AutosessionStatus.Off, AutosessionStatus.Unknown -> ""
        AutosessionStatus.On -> getString(R.string.social_syndicates_recurring_status_on)
        AutosessionStatus.Paused -> if (!isAdmin) {
            // Joiner view
            getString(R.string.social_syndicates_recurring_status_paused_joiner)
        } else {
            // Admin view
            val stopDate = session.draws.mapNotNull { it.stopDate }.min()
            // When there is no stop date to show, the admin sees the unknown-date wording instead
            // of a formatted date.
            if (stopDate == null) {
                getString(R.string.social_syndicates_recurring_status_paused_unknown_date)
            } else {
                getString(
                    R.string.social_syndicates_recurring_status_paused_date,
                    stopDate.format(this)
                )
            }
        }
    }
}
