/*
 * Builds three tips for one group in the constructor and publishes them at once with the Loaded
 * state, so any observer gets that value as soon as it starts observing. The class is final and
 * only the constructor sets a value, so the value does not change afterwards.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import androidx.lifecycle.LiveData;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.TextFactoryKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The invite tips for one loaded group: how members join, sharing the group, and sharing its
 * invite link. Loaded at once, since the group is already at hand.
 */
final class InviteTipsLiveData extends LiveData<InviteTipsDialogViewModel.InviteTipsData> {

    /**
     * setValue has to run on the main thread, so this has to be constructed there.
     */
    InviteTipsLiveData(InviteTipsDialogViewModel viewModel, GroupDTO group) {
        List<InviteTipsDialogViewModel.InviteTipsData.Tip> tips = new ArrayList<>();
        tips.add(InviteTipsDialogViewModel.InviteTipsData.Tip.ofText(
                TextFactoryKt.textRes(R.string.social_syndicates_invite_tips_how_to_join)));
        // The action lambdas run only when a tip's action is called with a listener; they capture
        // this group, so the shared group and the join URL come from it.
        tips.add(InviteTipsDialogViewModel.InviteTipsData.Tip.ofTextWithAction(
                TextFactoryKt.textRes(R.string.social_syndicates_invite_tips_share_group, group.getName()),
                listener -> listener.onGroupShared(group)));
        tips.add(InviteTipsDialogViewModel.InviteTipsData.Tip.ofTextWithAction(
                TextFactoryKt.textRes(R.string.social_syndicates_invite_tips_share_link),
                listener -> listener.onInviteLinkCopied(group.getJoinUrl())));
        // The tips keep the order they were added in: join, share group, share link.
        setValue(InviteTipsDialogViewModel.InviteTipsData.create(
                InviteTipsDialogViewModel.InviteTipsData.State.Loaded, ImmutableList.from(tips)));
    }
}
