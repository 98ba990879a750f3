/*
 * Holds the eight selection fields as final values and supplies the getters, a value-based equals
 * and hashCode, toString, and the builder behind SelectionModel.builder() and toBuilder(). The
 * builder collects values in mutable fields and checks only that both flags are set. Its build()
 * then hands the values to a new ParcelableSelectionModel, which extends this class through
 * CachedSelectionModel. Any reference field may be null, because neither the constructor nor the
 * setters reject null.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.social.GroupDTO;

abstract class SelectionModelValue extends SelectionModel {
    /**
     * Every field is fixed at construction and nothing reassigns it, so the group, and therefore
     * an id cached from it, stays the same for the object's life.
     */
    private final String groupName;
    private final GroupDTO group;
    private final String offerKey;
    private final BrandTheme offerBranding;
    private final ShareValueSelection selectedValue;
    private final boolean inviteExistingMembers;
    private final boolean autosession;
    private final MonetaryAmountDTO customAmount;

    /**
     * The constructor is package-private and stores each argument as given, with no checks, so
     * null values pass straight through to the getters.
     */
    SelectionModelValue(String groupName, GroupDTO group, String offerKey, BrandTheme offerBranding, ShareValueSelection
            selectedValue, boolean inviteExistingMembers, boolean autosession, MonetaryAmountDTO customAmount) {
        super();
        this.groupName = groupName;
        this.group = group;
        this.offerKey = offerKey;
        this.offerBranding = offerBranding;
        this.selectedValue = selectedValue;
        this.inviteExistingMembers = inviteExistingMembers;
        this.autosession = autosession;
        this.customAmount = customAmount;
    }

    @Override
    public boolean isAutosession() {
                return autosession;
            }

    @Override
    public MonetaryAmountDTO getCustomAmount() {
                return customAmount;
            }

    @Override
    public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // Accepts any SelectionModel, not only this class, and reads the other side
                // through its getters. Each reference field is compared null-safely: two nulls
                // count as equal, and one null counts as unequal. The flags are compared with ==.
                // A null o fails the instanceof test and returns false.
                if (o instanceof SelectionModel) {
                    SelectionModel that = (SelectionModel) o;
                    return ((this.groupName == null) ? (that.getGroupName() == null) :
                            this.groupName.equals(that.getGroupName()))
                            && ((this.group == null) ? (that.getGroup() == null) : this.group.equals(that.getGroup()))
                            && ((this.offerKey == null) ? (that.getOfferKey() == null) : this.offerKey.equals(that.getOfferKey()))
                            && ((this.offerBranding == null) ? (that.getOfferBranding() == null) : this.offerBranding.equals(that.getOfferBranding()))
                            && ((this.selectedValue == null) ? (that.getSelectedValue() == null) : this.selectedValue.equals(that.getSelectedValue()))
                            && this.inviteExistingMembers == that.isInviteExistingMembers()
                            && this.autosession == that.isAutosession()
                            && ((this.customAmount == null) ? (that.getCustomAmount() == null) : this.customAmount.equals(that.getCustomAmount()));
        }
        return false;
    }

    @Override
    public GroupDTO getGroup() {
                return group;
            }

    @Override
    public int hashCode() {
                // Folds the fields in the same order as equals: multiply the running value by
                // 1000003, then XOR in the field's hash, using 0 for null and 1231/1237 for
                // true/false. Int overflow simply wraps. In the first step, for example, 1 *
                // 1000003 = 1000003, and a null groupName XORs in 0, leaving 1000003. Because both
                // methods use the same fields, equal models hash the same.
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= (groupName == null) ? 0 : groupName.hashCode();
                h$ *= 1000003;
                h$ ^= (group == null) ? 0 : group.hashCode();
                h$ *= 1000003;
                h$ ^= (offerKey == null) ? 0 : offerKey.hashCode();
                h$ *= 1000003;
                h$ ^= (offerBranding == null) ? 0 : offerBranding.hashCode();
                h$ *= 1000003;
                h$ ^= (selectedValue == null) ? 0 : selectedValue.hashCode();
                h$ *= 1000003;
                h$ ^= inviteExistingMembers ? 1231 : 1237;
                h$ *= 1000003;
                h$ ^= autosession ? 1231 : 1237;
                h$ *= 1000003;
                h$ ^= (customAmount == null) ? 0 : customAmount.hashCode();
                return h$;
            }

    @Override
    public String getGroupName() {
                return groupName;
            }

    @Override
    public boolean isInviteExistingMembers() {
                return inviteExistingMembers;
            }

    @Override
    public BrandTheme getOfferBranding() {
                return offerBranding;
            }

    @Override
    public String getOfferKey() {
                return offerKey;
            }

    @Override
    public ShareValueSelection getSelectedValue() {
                return selectedValue;
            }

    @Override
    public String toString() {
                // Lists all eight fields, printing nulls as "null". The nested objects appear
                // through their own toString.
                return "SelectionModel{"
                    + "groupName=" + groupName + ", "
                    + "group=" + group + ", "
                    + "offerKey=" + offerKey + ", "
                    + "offerBranding=" + offerBranding + ", "
                    + "selectedValue=" + selectedValue + ", "
                    + "inviteExistingMembers=" + inviteExistingMembers + ", "
                    + "autosession=" + autosession + ", "
                    + "customAmount=" + customAmount
                    + "}";
            }

    @Override
    public SelectionModelBuilder toBuilder() {
                // Copies every field into a new builder, so calling build() on it succeeds at once
                // and produces an equal model.
                return new SelectionModelValueBuilder(this);
            }

    /**
     * The flags are boxed Booleans so that build() can tell unset (null) from false.
     * SelectionModel.builder() presets both flags to false, and toBuilder() copies them.
     */
    static class SelectionModelValueBuilder extends SelectionModelBuilder {
            private String groupName;
            private GroupDTO group;
            private String offerKey;
            private BrandTheme offerBranding;
            private ShareValueSelection selectedValue;
            private Boolean inviteExistingMembers;
            private Boolean autosession;
            private MonetaryAmountDTO customAmount;
            SelectionModelValueBuilder() {
            }
            /**
             * Used by toBuilder(). The primitive flags autobox here, so a copied builder never
             * reports them as missing.
             */
            private SelectionModelValueBuilder(SelectionModel source) {
                groupName = source.getGroupName();
                group = source.getGroup();
                offerKey = source.getOfferKey();
                offerBranding = source.getOfferBranding();
                selectedValue = source.getSelectedValue();
                inviteExistingMembers = source.isInviteExistingMembers();
                autosession = source.isAutosession();
                customAmount = source.getCustomAmount();
            }
            @Override
            public SelectionModelBuilder setGroupName(String groupName) {
                this.groupName = groupName;
                return this;
            }
            @Override
            public SelectionModelBuilder setGroup(GroupDTO group) {
                this.group = group;
                return this;
            }
            @Override
            public SelectionModelBuilder setOfferKey(String offerKey) {
                this.offerKey = offerKey;
                return this;
            }
            @Override
            public SelectionModelBuilder setOfferBranding(BrandTheme offerBranding) {
                this.offerBranding = offerBranding;
                return this;
            }
            @Override
            protected SelectionModelBuilder setSelectedValue(ShareValueSelection selectedValue) {
                this.selectedValue = selectedValue;
                return this;
            }
            @Override
            public SelectionModelBuilder setInviteExistingMembers(boolean inviteExistingMembers) {
                this.inviteExistingMembers = inviteExistingMembers;
                return this;
            }
            @Override
            public SelectionModelBuilder setAutosession(boolean autosession) {
                this.autosession = autosession;
                return this;
            }
            @Override
            protected SelectionModelBuilder setCustomAmount(MonetaryAmountDTO customAmount) {
                this.customAmount = customAmount;
                return this;
            }
            @Override
            public SelectionModel build() {
                // Gathers every unset required name before failing, so the message lists them all.
                // For example, a builder made with new and given no values fails with "Missing
                // required properties: inviteExistingMembers autosession". Only the two flags are
                // required; every other field may stay null.
                String missing = "";
                if (this.inviteExistingMembers == null) {
                    missing += " inviteExistingMembers";
                }
                if (this.autosession == null) {
                    missing += " autosession";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                // Always returns the Parcelable subclass, so every built model can be written to a
                // Parcel and caches its group id. The flags unbox without risk because the checks
                // above rule out null.
                return new ParcelableSelectionModel(
                        this.groupName,
                        this.group,
                        this.offerKey,
                        this.offerBranding,
                        this.selectedValue,
                        this.inviteExistingMembers,
                        this.autosession,
                        this.customAmount);
            }
        }
}
