/*
 * Public, immutable description of a selection: a group name or group, an offer key and branding,
 * a share value, two flags and an optional custom amount. Instances are made through builder() or
 * toBuilder(), both backed by SelectionModelValue's builder, whose build() yields a
 * ParcelableSelectionModel, or they are read back from a Parcel. isSelectionValid and getGroupId
 * derive their answers only from the abstract getters.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model;

import android.os.Parcelable;
import android.text.TextUtils;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.social.GroupDTO;

public abstract class SelectionModel implements Parcelable {
    /**
     * Create a new SelectionModel builder
     *
     * @return SelectionModelBuilder
     */
    public static SelectionModelBuilder builder() {
        SelectionModelValue.SelectionModelValueBuilder builder = new SelectionModelValue.SelectionModelValueBuilder();
        // set false for defaults here, build() treats unset values as missing required properties
        builder.setInviteExistingMembers(false);
        builder.setAutosession(false);
        return builder;
    }

    public abstract String getGroupName();

    public abstract GroupDTO getGroup();

    public abstract String getOfferKey();

    public abstract BrandTheme getOfferBranding();

    public abstract ShareValueSelection getSelectedValue();

    public abstract boolean isInviteExistingMembers();

    public abstract boolean isAutosession();

    public abstract MonetaryAmountDTO getCustomAmount();

    public abstract SelectionModelBuilder toBuilder();

    public abstract static class SelectionModelBuilder {
        /**
         * Applies the selected value object to the selection model
         * <p>
         * When the selection is a custom one, its amount is also stored as the customAmount value
         *
         * @param selection selected value, may be null
         * @return SelectionModelBuilder for chaining
         */
        public SelectionModelBuilder applySelection(ShareValueSelection selection) {
            // Only a custom selection writes customAmount. A non-custom or null selection leaves
            // whatever customAmount the builder already held, for example one copied in by
            // toBuilder().
            if (selection != null && selection.getCustom()) {
                setCustomAmount(selection.getAmount());
            }
            setSelectedValue(selection);
            return this;
        }

        public abstract SelectionModelBuilder setGroupName(String groupName);

        public abstract SelectionModelBuilder setGroup(GroupDTO group);

        public abstract SelectionModelBuilder setOfferKey(String offerKey);

        public abstract SelectionModelBuilder setOfferBranding(BrandTheme offerBranding);

        /**
         * This setter is protected, like setCustomAmount, so public callers outside the package go
         * through applySelection, which keeps the custom amount in step with the selection.
         */
        protected abstract SelectionModelBuilder setSelectedValue(ShareValueSelection selectedValue);

        public abstract SelectionModelBuilder setInviteExistingMembers(boolean inviteExistingMembers);

        public abstract SelectionModelBuilder setAutosession(boolean autosession);

        protected abstract SelectionModelBuilder setCustomAmount(MonetaryAmountDTO customAmount);

        public abstract SelectionModel build();

    }

    public boolean isSelectionValid() {
        // A valid selection needs a non-empty name or a non-null group, a non-empty offer key, and
        // a selected value that is valid and has a positive amount. The && chain short-circuits,
        // so the null check on getSelectedValue() guards the two calls after it. TextUtils.isEmpty
        // treats null and "" alike.
        return ((!TextUtils.isEmpty(getGroupName())) || (getGroup() != null)) &&
                !TextUtils.isEmpty(getOfferKey()) &&
                (getSelectedValue() != null) &&
                (getSelectedValue().isValid()) &&
                (getSelectedValue().getAmount().isPositive());
    }

    /**
     * Returns null when no group is set. CachedSelectionModel overrides this method so the lookup
     * runs only once.
     */
    public String getGroupId() {
        GroupDTO group = getGroup();
        return group == null ? null : group.getId();
    }
}
