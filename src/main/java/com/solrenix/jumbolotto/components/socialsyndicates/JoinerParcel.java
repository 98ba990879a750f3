/*
 * Carries a syndicate joiner, member, group name and id, and six flags between Android components
 * as a Parcelable. writeToParcel flattens them into two parcelables, two strings and six ints.
 * CREATOR.createFromParcel reads them back in that same order into the constructor, so both sides
 * must change together.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.services.dto.social.JoinerDTO;
import com.solrenix.services.dto.social.SyndicatePlayerDTO;

final class JoinerParcel extends SyndicateMemberArgumentsValue
{

    public static final Parcelable.Creator<JoinerParcel> CREATOR = new Parcelable.Creator<JoinerParcel>()
    {

        @Override
        public JoinerParcel createFromParcel(Parcel in)
        {
            // Nested values are read with Navigator's class loader. Each flag is true only when
            // the stored int is exactly 1, so any other value reads as false.
            return new JoinerParcel(in.readParcelable(Navigator.class.getClassLoader()),
                                    in.readParcelable(Navigator.class.getClassLoader()),
                                    in.readString(),
                                    in.readString(),
                                    in.readInt() == 1,
                                    in.readInt() == 1,
                                    in.readInt() == 1,
                                    in.readInt() == 1,
                                    in.readInt() == 1,
                                    in.readInt() == 1);
        }

        @Override
        public JoinerParcel[] newArray(int size)
        {
            return new JoinerParcel[size];
        }
    };

    JoinerParcel(JoinerDTO joiner, SyndicatePlayerDTO member, String groupName, String groupId,
            boolean organiser, boolean organiserSelf, boolean currentUser, boolean self,
            boolean myGroup, boolean manageJoiners)
    {
        super(joiner,
              member,
              groupName,
              groupId,
              organiser,
              organiserSelf,
              currentUser,
              self,
              myGroup,
              manageJoiners);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(getJoiner(), flags);
        dest.writeParcelable(getMember(), flags);
        dest.writeString(getGroupName());
        dest.writeString(getGroupId());
        // Flags are stored as 1 or 0. On reading, the fifth int, showsOrganiserControls(), becomes
        // the constructor's myGroup argument, and the sixth, hasOtherMembers(), becomes
        // manageJoiners.
        dest.writeInt(isOrganiser() ? 1 : 0);
        dest.writeInt(isOrganiserSelf() ? 1 : 0);
        dest.writeInt(isCurrentUser() ? 1 : 0);
        dest.writeInt(isSelf() ? 1 : 0);
        dest.writeInt(showsOrganiserControls() ? 1 : 0);
        dest.writeInt(hasOtherMembers() ? 1 : 0);
    }

    @Override
    public int describeContents()
    {
        // No special objects such as file descriptors are reported, so the bitmask is 0.
        return 0;
    }
}
