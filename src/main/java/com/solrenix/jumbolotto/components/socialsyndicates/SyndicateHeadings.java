/*
 * Produces heading text that names a syndicate's joiners, plus helpers for finding the current
 * member among them. buildHeading splits the joiners with partitionMembers and adds a heading_you
 * entry when the current member is found. It then fills the remaining slots up to count with
 * display names, turns any overflow into a pluralised others entry and joins the result with
 * FormatUtil.oxford. partitionMembers matches ids exactly, while containsMemberId and the
 * comparator ignore case.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import android.content.res.Resources;

import androidx.core.util.Pair;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.social.PlayerIdentity;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.util.misc.ObjectUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class SyndicateHeadings {

    /**
     * Returns the current member, or null, together with everyone else in iteration order. If
     * several joiners carry the member id, only the last is kept, and the earlier ones appear in
     * neither part.
     */
    public static Pair<PlayerIdentity, List<PlayerIdentity>> partitionMembers(Collection<? extends PlayerIdentity> joiners, String currentMemberId) {
        List<PlayerIdentity> otherJoiners = new ArrayList<>();
        PlayerIdentity playerIdentity = null;
        if (ObjectUtils.isNullOrEmpty(currentMemberId)) {
            otherJoiners.addAll(joiners);
        } else if (joiners != null) {
            for (PlayerIdentity p : joiners) {
                // Keep the current member apart from the other joiners.
                if (p.getId().equals(currentMemberId)) {
                    playerIdentity = p;
                } else {
                    otherJoiners.add(p);
                }
            }
        }

        return new Pair<>(playerIdentity, otherJoiners);
    }

    public static boolean containsMemberId(SessionDetailsDTO sessionDetailsDTO, String currentMemberId) {
        if (ObjectUtils.isNullOrEmpty(currentMemberId)) return false;
        // sessionDetailsDTO must be non-null; the loop stops at the first case-insensitive match.
        for (PlayerIdentity playerIdentity : sessionDetailsDTO.getJoiners()) {
            if (currentMemberId.equalsIgnoreCase(playerIdentity.getId())) return true;
        }
        return false;
    }

    public static CharSequence buildHeading(Resources resources, Collection<? extends PlayerIdentity> joiners, boolean closedJoiner, int count, String currentMemberId) {
        // joiners must be non-null. With no joiners, closedJoiner alone picks the text and
        // partitionMembers is skipped.
        if (joiners.size() == 0) {
            if (closedJoiner) {
                return resources.getString(R.string.social_syndicates_heading_joiner_open, resources.getString(R.string.social_syndicates_heading_no_people));
            } else {
                return resources.getString(R.string.social_syndicates_heading_no_people_closed);
            }
        }
        Pair<PlayerIdentity, List<PlayerIdentity>> partition = partitionMembers(joiners, currentMemberId);

        List<CharSequence> names = new ArrayList<>();
        if (partition.first != null) {
            names.add(resources.getString(R.string.social_syndicates_heading_you));
        }
        // Example with count 3 and five joiners, one of them the current member. After
        // heading_you, four joiners remain and 4 > 2, so one slot is saved for others. One name is
        // shown, and n = 5 - 2 = 3.
        boolean hasRemainingJoiners = (partition.second.size() > count - names.size());

        int numberOfJoinersToDisplay = count - names.size();
        if (hasRemainingJoiners) {
            numberOfJoinersToDisplay--;
        }

        for (int i = 0; i < Math.min(numberOfJoinersToDisplay, partition.second.size()); i++) {
            names.add(partition.second.get(i).getDisplayName());
        }

        if (hasRemainingJoiners) {
            int n = (joiners.size() - names.size());
            names.add(resources.getQuantityString(R.plurals.social_syndicates_heading_others, n, n));
        }
        // The just_one prefix is added only when there is a single entry.
        String list = (names.size() == 1 ? resources.getString(R.string.social_syndicates_heading_just_one) : "")
                + FormatUtil.oxford(resources, names);

        if (closedJoiner) {
            return resources.getString(R.string.social_syndicates_heading_joiner_open, list);
        }


        return list;
    }

    public static class CurrentMemberFirstComparator implements Comparator<PlayerIdentity> {

        String memberId;

        public CurrentMemberFirstComparator(String memberId) {
            this.memberId = memberId;
        }

        /**
         * Under a stable sort such as List.sort, matching members move to the front and all others
         * keep their order. A null memberId never matches.
         */
        @Override
        public int compare(PlayerIdentity lhs, PlayerIdentity rhs) {
            if (lhs != null && lhs.getId().equalsIgnoreCase(memberId)) {
                return -1;
            }
            if (rhs != null && rhs.getId().equalsIgnoreCase(memberId)) {
                return 1;
            }
            return 0;
        }
    }
}
