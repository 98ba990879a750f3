/*
 * Describes a session-creation value of eight properties, each tagged with its JSON key name.
 * drawIds, gameOfferKey and gameTypeId must be non-null objects, and inviteAllExistingMembers is a
 * primitive flag. groupId, the Integer max share size, the amount per share and the autosession
 * status may be null. The constructor and the builder setters throw NullPointerException on a null
 * required reference, and build throws IllegalStateException listing each required property, the
 * flag included, that was never set, then passes the values to ParcelableCreateSessionDTO.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

abstract class $AutoValue_CreateSessionDTO extends CreateSessionDTO {

    private final ImmutableList<String> drawIds;
    private final String groupId;
    private final Integer maxShareSizeInternal;
    private final MonetaryAmountDTO amountPerShare;
    /**
     * Primitive, so it always holds true or false and needs no null handling in equals or
     * hashCode.
     */
    private final boolean inviteAllExistingMembers;
    private final AutosessionStatus autosessionStatus;
    private final String gameOfferKey;
    private final String gameTypeId;

    $AutoValue_CreateSessionDTO(
            ImmutableList<String> drawIds,
            String groupId,
            Integer maxShareSizeInternal,
            MonetaryAmountDTO amountPerShare,
            boolean inviteAllExistingMembers,
            AutosessionStatus autosessionStatus,
            String gameOfferKey,
            String gameTypeId) {
        // Required references are checked as they are stored, in declaration order, so when
        // several are null only the first of drawIds, gameOfferKey and gameTypeId is reported.
        if (drawIds == null) {
            throw new NullPointerException("Null drawIds");
        }
        this.drawIds = drawIds;
        this.groupId = groupId;
        this.maxShareSizeInternal = maxShareSizeInternal;
        this.amountPerShare = amountPerShare;
        this.inviteAllExistingMembers = inviteAllExistingMembers;
        this.autosessionStatus = autosessionStatus;
        if (gameOfferKey == null) {
            throw new NullPointerException("Null gameOfferKey");
        }
        this.gameOfferKey = gameOfferKey;
        if (gameTypeId == null) {
            throw new NullPointerException("Null gameTypeId");
        }
        this.gameTypeId = gameTypeId;
    }

    @Override
    @Json(name = "draw_ids")
    public ImmutableList<String> getDrawIds() {
        return drawIds;
    }

    @Override
    @Json(name = "group_id")
    public String getGroupId() {
        return groupId;
    }

    /**
     * Package-private, so the raw Integer, which may be null, is visible only within this package.
     */
    @Override
    @Json(name = "max_share_size")
    Integer getMaxShareSizeInternal() {
        return maxShareSizeInternal;
    }

    @Override
    @Json(name = "amount_per_share")
    public MonetaryAmountDTO getAmountPerShare() {
        return amountPerShare;
    }

    @Override
    @Json(name = "invite_all_existing_members")
    public boolean getInviteAllExistingMembers() {
        return inviteAllExistingMembers;
    }

    @Override
    @Json(name = "autosession_status")
    public AutosessionStatus getAutosessionStatus() {
        return autosessionStatus;
    }

    @Override
    @Json(name = "game_offer_key")
    public String getGameOfferKey() {
        return gameOfferKey;
    }

    @Override
    @Json(name = "game_type_id")
    public String getGameTypeId() {
        return gameTypeId;
    }

    @Override
    public String toString() {
        // Prints the flag as true or false and null optional fields as null, in declaration order.
        return "CreateSessionDTO{"
                + "drawIds=" + drawIds + ", "
                + "groupId=" + groupId + ", "
                + "maxShareSizeInternal=" + maxShareSizeInternal + ", "
                + "amountPerShare=" + amountPerShare + ", "
                + "inviteAllExistingMembers=" + inviteAllExistingMembers + ", "
                + "autosessionStatus=" + autosessionStatus + ", "
                + "gameOfferKey=" + gameOfferKey + ", "
                + "gameTypeId=" + gameTypeId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CreateSessionDTO) {
            CreateSessionDTO that = (CreateSessionDTO) o;
            // Required references use direct equals since they are never null here, the flag uses
            // ==, and the four optional fields use a null-safe test in which two nulls match.
            return this.drawIds.equals(that.getDrawIds())
                    && (this.groupId == null ? that.getGroupId() == null : this.groupId.equals(that.getGroupId()))
                    && (this.maxShareSizeInternal == null ? that.getMaxShareSizeInternal() == null : this.maxShareSizeInternal.equals(that.getMaxShareSizeInternal()))
                    && (this.amountPerShare == null ? that.getAmountPerShare() == null : this.amountPerShare.equals(that.getAmountPerShare()))
                    && (this.inviteAllExistingMembers == that.getInviteAllExistingMembers())
                    && (this.autosessionStatus == null ? that.getAutosessionStatus() == null : this.autosessionStatus.equals(that.getAutosessionStatus()))
                    && this.gameOfferKey.equals(that.getGameOfferKey())
                    && this.gameTypeId.equals(that.getGameTypeId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields in declaration order: each step multiplies by 1000003 and XORs in
        // one field's hash, using 0 for a null optional field, so reordering the steps changes the
        // hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.drawIds.hashCode();
        h$ *= 1000003;
        h$ ^= (groupId == null) ? 0 : this.groupId.hashCode();
        h$ *= 1000003;
        h$ ^= (maxShareSizeInternal == null) ? 0 : this.maxShareSizeInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (amountPerShare == null) ? 0 : this.amountPerShare.hashCode();
        h$ *= 1000003;
        // 1231 for true and 1237 for false are the values Boolean.hashCode returns, so the
        // primitive flag mixes in as a boxed one would.
        h$ ^= this.inviteAllExistingMembers ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (autosessionStatus == null) ? 0 : this.autosessionStatus.hashCode();
        h$ *= 1000003;
        h$ ^= this.gameOfferKey.hashCode();
        h$ *= 1000003;
        h$ ^= this.gameTypeId.hashCode();
        return h$;
    }

    static class CreateSessionDTOBuilder extends CreateSessionDTO.Builder {
        private ImmutableList<String> drawIds;
        private String groupId;
        private Integer maxShareSizeInternal;
        private MonetaryAmountDTO amountPerShare;
        /**
         * Boxed, unlike the value's primitive field, so build can tell a flag that was never set
         * (null) from one set to false.
         */
        private Boolean inviteAllExistingMembers;
        private AutosessionStatus autosessionStatus;
        private String gameOfferKey;
        private String gameTypeId;
        @Override
        public Builder setDrawIds(ImmutableList<String> drawIds) {
            // Rejecting null here means drawIds can be missing at build only when this setter was
            // never called; gameOfferKey and gameTypeId follow the same rule.
            if (drawIds == null) {
                throw new NullPointerException("Null drawIds");
            }
            this.drawIds = drawIds;
            return this;
        }

        @Override
        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        @Override
        public Builder setMaxShareSizeInternal(Integer maxShareSizeInternal) {
            this.maxShareSizeInternal = maxShareSizeInternal;
            return this;
        }

        @Override
        public Builder setAmountPerShare(MonetaryAmountDTO amountPerShare) {
            this.amountPerShare = amountPerShare;
            return this;
        }

        @Override
        public Builder setInviteAllExistingMembers(boolean inviteAllExistingMembers) {
            this.inviteAllExistingMembers = inviteAllExistingMembers;
            return this;
        }

        /**
         * Package-private, unlike the other setters, so only code in this package can set the
         * autosession status; otherwise it stays null.
         */
        @Override
        Builder setAutosessionStatus(AutosessionStatus autosessionStatus) {
            this.autosessionStatus = autosessionStatus;
            return this;
        }

        @Override
        public Builder setGameOfferKey(String gameOfferKey) {
            if (gameOfferKey == null) {
                throw new NullPointerException("Null gameOfferKey");
            }
            this.gameOfferKey = gameOfferKey;
            return this;
        }

        @Override
        public Builder setGameTypeId(String gameTypeId) {
            if (gameTypeId == null) {
                throw new NullPointerException("Null gameTypeId");
            }
            this.gameTypeId = gameTypeId;
            return this;
        }

        /**
         * Public: callers outside this package finish the builder (CreateSessionDTO.Builder.build).
         */
        @Override
        public CreateSessionDTO build() {
            // Gathers every unset required property before failing, so one exception names them
            // all; with only setDrawIds called, the message is Missing required properties:
            // inviteAllExistingMembers gameOfferKey gameTypeId.
            String missing = "";
            if (this.drawIds == null) {
                missing += " drawIds";
            }
            if (this.inviteAllExistingMembers == null) {
                missing += " inviteAllExistingMembers";
            }
            if (this.gameOfferKey == null) {
                missing += " gameOfferKey";
            }
            if (this.gameTypeId == null) {
                missing += " gameTypeId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only after the checks above, so every required value passed here is
            // non-null; arguments are positional and must follow the constructor's order.
            return new ParcelableCreateSessionDTO(
                    this.drawIds,
                    this.groupId,
                    this.maxShareSizeInternal,
                    this.amountPerShare,
                    this.inviteAllExistingMembers,
                    this.autosessionStatus,
                    this.gameOfferKey,
                    this.gameTypeId);
        }
    }

}
