/*
 * Builds syndicate invitation text and shares it, with JvmName exposing the top-level functions to
 * Java as SyndicateInviteMessages. The jackpot message fills a title from the session's first
 * draw, and both builders choose their template by the group's publicity status. shareInvite
 * records an analytics event and then opens the share chooser.
 */
@file:JvmName("SyndicateInviteMessages")

package com.solrenix.jumbolotto.components.socialsyndicates.viewmodel

import android.app.Activity
import android.content.Context
import app.intent.ShareUtil
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.formatDayOfWeek
import com.solrenix.jumbolottolibrary.utils.formatMonetaryValueUsingText
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.services.dto.social.SessionDetailsDTO

fun buildJackpotInviteMessage(
    context: Context,
    group: GroupDTO,
    session: SessionDetailsDTO,
    inviteSender: CustomerDTO,
    brandingManager: BrandingManager
): String {
    // Only the first draw is used, and the session must have at least one draw or indexing fails.
    val lottery = session.draws[0]
    val lotteryBranding = brandingManager.getBranding(lottery.lotteryKey)
    // A missing draw date or prize pool becomes an empty string in the title instead of failing.
    val jackpotTitle = context.getString(
        R.string.social_syndicates_invite_jackpot,
        lottery.drawDate?.formatDayOfWeek(context) ?: "",
        lottery.prizePool?.formatMonetaryValueUsingText(context) ?: "",
        lotteryBranding.name
    )
    // Private and Unknown groups share the plain template and Promoted groups get the promoted
    // one. As a when expression without else, it must cover every publicity value.
    return when (group.publicityStatus) {
        GroupDTO.Publicity.Private,
        GroupDTO.Publicity.Unknown ->
            context.getString(
                R.string.social_syndicates_invite_body,
                jackpotTitle,
                group.joinUrl,
                inviteSender.firstName
            )
        GroupDTO.Publicity.Promoted ->
            context.getString(
                R.string.social_syndicates_invite_promoted_body,
                jackpotTitle,
                group.joinUrl,
                inviteSender.firstName
            )
    }
}

/**
 * Same template choice as the jackpot message but with no jackpot title, so it needs no session.
 */
fun buildNoSessionInviteMessage(
    context: Context,
    group: GroupDTO,
    inviteSender: CustomerDTO
): String {
    return when (group.publicityStatus) {
        GroupDTO.Publicity.Private,
        GroupDTO.Publicity.Unknown ->
            context.getString(
                R.string.social_syndicates_invite_no_session_body,
                group.joinUrl,
                inviteSender.firstName
            )
        GroupDTO.Publicity.Promoted ->
            context.getString(
                R.string.social_syndicates_invite_no_session_promoted_body,
                group.joinUrl,
                inviteSender.firstName
            )
    }
}

fun shareInvite(activity: Activity, message: String) {
    // The event is recorded before the chooser opens, whatever the user then does with it.
    AnalyticsUtil.trackSocialInviteSend()
    ShareUtil.share(activity, message, R.string.social_syndicates_invite_chooser_title)
}
