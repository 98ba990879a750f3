/*
 * Wraps SelectionModelValue so getGroupId is worked out at most once per instance and then served
 * from a field; ParcelableSelectionModel is the concrete subclass that the builders create.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.social.GroupDTO;

abstract class CachedSelectionModel extends SelectionModelValue {
    /**
     * groupIdCached marks the cache as filled, rather than a null check, so a null id from a
     * missing group is cached too; both fields are transient and play no part in equals or
     * hashCode.
     */
    private transient volatile String groupIdCache;
    private transient volatile boolean groupIdCached;

    CachedSelectionModel(String groupName, GroupDTO group, String offerKey, BrandTheme offerBranding, ShareValueSelection
            selectedValue, boolean inviteExistingMembers, boolean autosession, MonetaryAmountDTO customAmount) {
        super(groupName, group, offerKey, offerBranding, selectedValue, inviteExistingMembers, autosession, customAmount);
    }

    // Computes the group id once and reuses it afterwards
    @Override
    public String getGroupId() {
            // Double-checked locking: the volatile flag lets later calls skip the lock, and the
            // second check inside stops two threads from both computing. The id is written before
            // the flag, so a thread that sees true also sees the id.
            if (!groupIdCached) {
                synchronized (this) {
                    if (!groupIdCached) {
                        groupIdCache = super.getGroupId();
                        groupIdCached = true;
                    }
                }
            }
            return groupIdCache;
        }
}
