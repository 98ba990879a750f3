/*
 * Immutable value holder behind ChannelStatus, keeping the two string resource ids, the channel id
 * and the importance read when ChannelStatus.fromChannel ran. Equality, hashing and the text form
 * all use these four fields, so two snapshots of one channel match only while its importance is
 * unchanged.
 */
package com.solrenix.jumbolotto.utils.notification;

final class ChannelStatusValue extends ChannelStatus {
    private final int channelNameRes;
    private final int channelDescriptionRes;
    private final String channelId;
    private final int importance;

    ChannelStatusValue(int channelNameRes, int channelDescriptionRes, String channelId, int importance) {
        this.channelNameRes = channelNameRes;
        this.channelDescriptionRes = channelDescriptionRes;
        // The id is the only reference field, and rejecting null here lets equals and hashCode
        // call channelId methods without further checks.
        if (channelId == null) {
            throw new NullPointerException("Null channelId");
        }
        this.channelId = channelId;
        this.importance = importance;
    }

    @Override
    public int getChannelDescriptionRes() {
        return this.channelDescriptionRes;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    @Override
    public int getChannelNameRes() {
        return this.channelNameRes;
    }

    @Override
    public int getImportance() {
        return this.importance;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ChannelStatus subtype can compare equal, because the other object is read through
        // its getters rather than its fields.
        if (o instanceof ChannelStatus) {
            ChannelStatus that = (ChannelStatus) o;
            return this.channelNameRes == that.getChannelNameRes() && this.channelDescriptionRes == that.getChannelDescriptionRes() && this.channelId.equals(that.getChannelId()) && this.importance == that.getImportance();
        }
        return false;
    }

    public int hashCode() {
        // Each field is XORed into the running value, which is multiplied by 1000003 before the
        // next field is mixed in, so field order affects the result.
        return ((((((this.channelNameRes ^ 1000003) * 1000003) ^ this.channelDescriptionRes) * 1000003) ^ this.channelId.hashCode()) * 1000003) ^ this.importance;
    }

    public String toString() {
        return "ChannelStatusModel{channelNameRes=" + this.channelNameRes + ", channelDescriptionRes=" + this.channelDescriptionRes + ", channelId=" + this.channelId + ", importance=" + this.importance + "}";
    }
}
