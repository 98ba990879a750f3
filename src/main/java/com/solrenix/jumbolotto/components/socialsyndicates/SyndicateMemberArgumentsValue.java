/*
 * Immutable value holding the arguments for the member info dialog: optional joiner and member
 * records, the group's name and id, and six flags. equals, hashCode and toString cover every
 * field. equals accepts any MemberInfoArgument whose getters return the same values.
 * ArgumentsBuilder gathers the same fields, using boxed Booleans so that an unset flag can be told
 * apart from false. Its build checks every required field before constructing a
 * SyndicateMemberArguments.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import com.solrenix.services.dto.social.JoinerDTO;
import com.solrenix.services.dto.social.SyndicatePlayerDTO;

import java.util.Objects;

abstract class SyndicateMemberArgumentsValue extends MemberInfoDialogFragment.MemberInfoArgument {

    /**
     * joiner and member may be null; groupName and groupId are checked for null in the
     * constructor.
     */
    private final JoinerDTO joiner;
    private final SyndicatePlayerDTO member;
    private final String groupName;
    private final String groupId;
    private final boolean hasAvatar;
    private final boolean isAdmin;
    private final boolean isYou;
    private final boolean isGeneric;
    private final boolean viewedByAdmin;
    private final boolean canDemoteAdmin;

    /**
     * Throws a NullPointerException naming groupName or groupId when either is null. Because of
     * this check, equals and hashCode can call methods on those fields without guarding against
     * null.
     */
    SyndicateMemberArgumentsValue(JoinerDTO joiner, SyndicatePlayerDTO member, String groupName, String groupId,
            boolean hasAvatar, boolean isAdmin, boolean isYou, boolean isGeneric, boolean viewedByAdmin,
            boolean canDemoteAdmin) {
        this.joiner = joiner;
        this.member = member;
        Objects.requireNonNull(groupName, "Null groupName");
        this.groupName = groupName;
        Objects.requireNonNull(groupId, "Null groupId");
        this.groupId = groupId;
        this.hasAvatar = hasAvatar;
        this.isAdmin = isAdmin;
        this.isYou = isYou;
        this.isGeneric = isGeneric;
        this.viewedByAdmin = viewedByAdmin;
        this.canDemoteAdmin = canDemoteAdmin;
    }

    /**
     * Accessors expose the constructor values unchanged through package-private getters declared
     * by MemberInfoArgument.
     */
    @Override
    boolean canDemoteAdmin() {
        return canDemoteAdmin;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the other object's getters rather than its fields, so any
        // MemberInfoArgument implementation can compare equal to this one.
        if (o instanceof MemberInfoDialogFragment.MemberInfoArgument) {
            MemberInfoDialogFragment.MemberInfoArgument that = (MemberInfoDialogFragment.MemberInfoArgument) o;
            // Nullable references are compared with a null-safe check. groupName and groupId call
            // equals directly because the constructor guarantees they are non-null.
            return (joiner == null ? that.getJoiner() == null : joiner.equals(that.getJoiner()))
                    && (member == null ? that.getMember() == null : member.equals(that.getMember()))
                    && groupName.equals(that.getGroupName())
                    && groupId.equals(that.getGroupId())
                    && hasAvatar == that.hasAvatar()
                    && isAdmin == that.isAdmin()
                    && isYou == that.isYou()
                    && isGeneric == that.isGeneric()
                    && viewedByAdmin == that.viewedByAdmin()
                    && canDemoteAdmin == that.canDemoteAdmin();
        }
        return false;
    }

    @Override
    String getGroupId() {
        return groupId;
    }

    @Override
    String getGroupName() {
        return groupName;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, in declaration order, and int
        // overflow simply wraps. Booleans contribute 1231 or 1237, the values Boolean.hashCode
        // uses, and null references contribute 0. Every field in equals feeds the hash.
        int h = 1;
        h *= 1000003;
        h ^= (joiner == null) ? 0 : joiner.hashCode();
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        h *= 1000003;
        h ^= groupName.hashCode();
        h *= 1000003;
        h ^= groupId.hashCode();
        h *= 1000003;
        h ^= hasAvatar ? 1231 : 1237;
        h *= 1000003;
        h ^= isAdmin ? 1231 : 1237;
        h *= 1000003;
        h ^= isYou ? 1231 : 1237;
        h *= 1000003;
        h ^= isGeneric ? 1231 : 1237;
        h *= 1000003;
        h ^= viewedByAdmin ? 1231 : 1237;
        h *= 1000003;
        h ^= canDemoteAdmin ? 1231 : 1237;
        return h;
    }

    @Override
    boolean hasAvatar() {
        return hasAvatar;
    }

    @Override
    boolean isAdmin() {
        return isAdmin;
    }

    @Override
    boolean isGeneric() {
        return isGeneric;
    }

    @Override
    boolean isYou() {
        return isYou;
    }

    @Override
    JoinerDTO getJoiner() {
        return joiner;
    }

    @Override
    SyndicatePlayerDTO getMember() {
        return member;
    }

    @Override
    public String toString() {
        // Prints every field, with joiner and member rendered through their own toString; null
        // references appear as null.
        return "Arguments{joiner=" + joiner + ", member=" + member + ", groupName=" + groupName + ", groupId="
                + groupId + ", hasAvatar=" + hasAvatar + ", isAdmin=" + isAdmin + ", isYou=" + isYou
                + ", isGeneric=" + isGeneric + ", viewedByAdmin=" + viewedByAdmin + ", canDemoteAdmin="
                + canDemoteAdmin + "}";
    }

    @Override
    boolean viewedByAdmin() {
        return viewedByAdmin;
    }

    /**
     * Builder fields start null. joiner and member are optional, and every other field must be set
     * before build.
     */
    static class ArgumentsBuilder extends MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder {
        private JoinerDTO joiner;
        private SyndicatePlayerDTO member;
        private String groupName;
        private String groupId;
        /**
         * Boxed so that null means never set, which is distinct from an explicit false.
         */
        private Boolean hasAvatar;
        private Boolean isAdmin;
        private Boolean isYou;
        private Boolean isGeneric;
        private Boolean viewedByAdmin;
        private Boolean canDemoteAdmin;

        @Override
        MemberInfoDialogFragment.MemberInfoArgument build() {
            // Collects the name of every missing required property, then throws once. Example:
            // with only groupName set, the message is "Missing required properties: groupId
            // hasAvatar isAdmin isYou isGeneric viewedByAdmin canDemoteAdmin".
            String missing = "";
            if (groupName == null) {
                missing += " groupName";
            }
            if (groupId == null) {
                missing += " groupId";
            }
            if (hasAvatar == null) {
                missing += " hasAvatar";
            }
            if (isAdmin == null) {
                missing += " isAdmin";
            }
            if (isYou == null) {
                missing += " isYou";
            }
            if (isGeneric == null) {
                missing += " isGeneric";
            }
            if (viewedByAdmin == null) {
                missing += " viewedByAdmin";
            }
            if (canDemoteAdmin == null) {
                missing += " canDemoteAdmin";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed flags unbox here without a NullPointerException because each one was
            // checked for null above.
            return new SyndicateMemberArguments(joiner, member, groupName, groupId, hasAvatar, isAdmin, isYou,
                    isGeneric, viewedByAdmin, canDemoteAdmin);
        }

        /**
         * Every setter returns the builder itself so calls can be chained, and a later call
         * overwrites an earlier value.
         */
        @Override
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setCanDemoteAdmin(boolean canDemoteAdmin) {
            this.canDemoteAdmin = canDemoteAdmin;
            return this;
        }

        @Override
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setGroupId(String groupId) {
            // Null is rejected when the value is set, so the error points at the offending call
            // instead of surfacing later in build.
            Objects.requireNonNull(groupId, "Null groupId");
            this.groupId = groupId;
            return this;
        }

        @Override
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setHasAvatar(boolean hasAvatar) {
            this.hasAvatar = hasAvatar;
            return this;
        }

        @Override
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setIsAdmin(boolean isAdmin) {
            this.isAdmin = isAdmin;
            return this;
        }

        @Override
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setIsGeneric(boolean isGeneric) {
            this.isGeneric = isGeneric;
            return this;
        }

        @Override
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setIsYou(boolean isYou) {
            this.isYou = isYou;
            return this;
        }

        @Override
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setJoiner(JoinerDTO joiner) {
            this.joiner = joiner;
            return this;
        }

        @Override
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setMember(SyndicatePlayerDTO member) {
            this.member = member;
            return this;
        }

        @Override
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setViewedByAdmin(boolean viewedByAdmin) {
            this.viewedByAdmin = viewedByAdmin;
            return this;
        }

        /**
         * Same null check as setGroupId: a null group name throws NullPointerException at once.
         */
        MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setGroupName(String groupName) {
            Objects.requireNonNull(groupName, "Null groupName");
            this.groupName = groupName;
            return this;
        }
    }
}
