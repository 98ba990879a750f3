/*
 * Concrete, final selection model that build() returns and that can pass through an Android
 * Parcel. writeToParcel writes the eight fields in a fixed order and CREATOR reads them back in
 * that same order, so the two must change together. The two nullable strings and the custom amount
 * are preceded by an int marker: 0 means a value follows, 1 means null and nothing follows.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.social.GroupDTO;

final class ParcelableSelectionModel extends CachedSelectionModel {
    ParcelableSelectionModel(String groupName, GroupDTO group, String offerKey, BrandTheme offerBranding, ShareValueSelection
            selectedValue, boolean inviteExistingMembers, boolean autosession, MonetaryAmountDTO customAmount) {
        super(groupName, group, offerKey, offerBranding, selectedValue, inviteExistingMembers, autosession, customAmount);
    }

    public static final Parcelable.Creator<ParcelableSelectionModel> CREATOR
            = new Parcelable.Creator<ParcelableSelectionModel>() {
        @Override
        public ParcelableSelectionModel createFromParcel(Parcel in) {
            // Each read mirrors one write in writeToParcel. For example, a null group name was
            // written as just 1, so readInt() returns 1 and no string is read. The nested
            // parcelables are loaded with SelectionModel's class loader.
            return new ParcelableSelectionModel((in.readInt() == 0) ? in.readString() : null,
                    (GroupDTO) in.readParcelable(SelectionModel.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (BrandTheme) in.readParcelable(SelectionModel.class.getClassLoader()),
                    (ShareValueSelection) in.readParcelable(SelectionModel.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    (in.readInt() == 0) ? (MonetaryAmountDTO) in.readSerializable() : null);
        }

        @Override
        public ParcelableSelectionModel[] newArray(int size) {
            return new ParcelableSelectionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getGroupName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getGroupName());
        }
        dest.writeParcelable(getGroup(), flags);
        if (getOfferKey() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getOfferKey());
        }
        dest.writeParcelable(getOfferBranding(), flags);
        dest.writeParcelable(getSelectedValue(), flags);
        // The flags travel as ints, 1 for true and 0 for false, and CREATOR turns them back into
        // booleans with == 1.
        dest.writeInt(isInviteExistingMembers() ? 1 : 0);
        dest.writeInt(isAutosession() ? 1 : 0);
        if (getCustomAmount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The amount goes as a Serializable rather than a Parcelable, matching the
            // readSerializable call in CREATOR.
            dest.writeSerializable(getCustomAmount());
        }
    }
}
