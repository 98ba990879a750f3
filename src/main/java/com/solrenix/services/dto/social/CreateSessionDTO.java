/*
 * Request value for a new session: draw ids, group, share count, price per share, invite flag,
 * autosession status and game keys, each getter bound to a JSON name. The Builder's abstract
 * setters fill these fields, and its concrete methods are shorter aliases that forward to them.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Request body for creating a session in a social syndicate group.
 */
@JsonClass(generateAdapter = true)
public abstract class CreateSessionDTO implements Parcelable {

    @Json(name = "draw_ids")
    public abstract ImmutableList<String> getDrawIds();

    @Json(name = "group_id")
    public abstract String getGroupId();

    @Json(name = "max_share_size")
    abstract Integer getMaxShareSizeInternal();

    @Json(name = "amount_per_share")
    public abstract MonetaryAmountDTO getAmountPerShare();

    @Json(name = "invite_all_existing_members")
    public abstract boolean getInviteAllExistingMembers();

    @Json(name = "autosession_status")
    public abstract AutosessionStatus getAutosessionStatus();

    @Json(name = "game_offer_key")
    public abstract String getGameOfferKey();

    @Json(name = "game_type_id")
    public abstract String getGameTypeId();

    public static Builder builder() {
        return new $AutoValue_CreateSessionDTO.CreateSessionDTOBuilder();
    }

    public abstract static class Builder {

        public abstract Builder setDrawIds(ImmutableList<String> drawIds);

        public abstract Builder setGroupId(String groupId);

        public abstract Builder setMaxShareSizeInternal(Integer maxShareSizeInternal);

        public abstract Builder setAmountPerShare(MonetaryAmountDTO amountPerShare);

        public abstract Builder setInviteAllExistingMembers(boolean inviteAllExistingMembers);

        /**
         * Package-private, so callers outside the package set the status only through
         * setAutoSession, which can give On or Off but never Paused or Unknown.
         */
        abstract Builder setAutosessionStatus(AutosessionStatus autosessionStatus);

        public abstract Builder setGameOfferKey(String gameOfferKey);

        public abstract Builder setGameTypeId(String gameTypeId);

        public abstract CreateSessionDTO build();

        /**
         * Same as setInviteAllExistingMembers, so it sets invite_all_existing_members.
         */
        public Builder setInviteExistingMembers(boolean inviteExistingMembers) {
            return setInviteAllExistingMembers(inviteExistingMembers);
        }

        /**
         * The number of shares: sent as max_share_size.
         */
        public Builder setQuantity(int quantity) {
            // The int is boxed to an Integer, so a share count set this way is never null.
            // Example: setQuantity(4) sends max_share_size 4.
            return setMaxShareSizeInternal(quantity);
        }

        public Builder setAmount(MonetaryAmountDTO amount) {
            return setAmountPerShare(amount);
        }

        /**
         * Forwards to setGameTypeId, so the value is sent as game_type_id.
         */
        public Builder setGameType(String gameType) {
            return setGameTypeId(gameType);
        }

        /**
         * true turns the recurring session on, false leaves it off.
         */
        public Builder setAutoSession(boolean autoSession) {
            // Example: setAutoSession(true) stores On and setAutoSession(false) stores Off.
            return setAutosessionStatus(autoSession ? AutosessionStatus.On : AutosessionStatus.Off);
        }
    }
}
