/*
 * Carries what a syndicate member info dialog shows: an optional member and joiner, the group id,
 * the member name and six flags about roles and controls. It is written to and restored from a
 * Parcel field by field in a fixed order. The builder requires every field but the two DTOs and
 * reports all missing ones in a single exception; the constructor and the two string setters
 * reject a null group id or member name as soon as it is given.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.solrenix.services.dto.social.JoinerDTO;
import com.solrenix.services.dto.social.SyndicatePlayerDTO;

/**
 * Immutable {@link MemberInfoDialogFragment.MemberInfoArgument}, in the form AutoValue (with its
 * Parcelable extension) generates. Equality and hash cover all ten fields.
 */
final class AutoValue_MemberInfoDialogFragment_MemberInfoArgument extends MemberInfoDialogFragment.MemberInfoArgument {

  /**
   * Reads two parcelables, two strings and six ints, in the same order writeToParcel writes them.
   */
  public static final Parcelable.Creator<AutoValue_MemberInfoDialogFragment_MemberInfoArgument> CREATOR =
      new Parcelable.Creator<AutoValue_MemberInfoDialogFragment_MemberInfoArgument>() {
        @Override
        public AutoValue_MemberInfoDialogFragment_MemberInfoArgument createFromParcel(Parcel in) {
          // The argument class's own loader is passed so readParcelable can find the app's DTO
          // classes; a null loader would fall back to one that cannot see them.
          ClassLoader loader = MemberInfoDialogFragment.MemberInfoArgument.class.getClassLoader();
          return new AutoValue_MemberInfoDialogFragment_MemberInfoArgument(
              (SyndicatePlayerDTO) in.readParcelable(loader),
              (JoinerDTO) in.readParcelable(loader),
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
        public AutoValue_MemberInfoDialogFragment_MemberInfoArgument[] newArray(int size) {
          return new AutoValue_MemberInfoDialogFragment_MemberInfoArgument[size];
        }
      };

  @Nullable
  private final SyndicatePlayerDTO member;
  @Nullable
  private final JoinerDTO joiner;
  private final String groupId;
  private final String memberName;
  private final boolean organiser;
  private final boolean organiserSelf;
  private final boolean currentUser;
  private final boolean self;
  private final boolean showingOrganiserControls;
  private final boolean multipleOrganisers;

  /**
   * Package-private, like the getters, so code outside this package builds instances through the
   * builder.
   */
  AutoValue_MemberInfoDialogFragment_MemberInfoArgument(
      @Nullable SyndicatePlayerDTO member,
      @Nullable JoinerDTO joiner,
      String groupId,
      String memberName,
      boolean organiser,
      boolean organiserSelf,
      boolean currentUser,
      boolean self,
      boolean showingOrganiserControls,
      boolean multipleOrganisers) {
    this.member = member;
    this.joiner = joiner;
    if (groupId == null) {
      throw new NullPointerException("Null groupId");
    }
    this.groupId = groupId;
    if (memberName == null) {
      throw new NullPointerException("Null memberName");
    }
    this.memberName = memberName;
    this.organiser = organiser;
    this.organiserSelf = organiserSelf;
    this.currentUser = currentUser;
    this.self = self;
    this.showingOrganiserControls = showingOrganiserControls;
    this.multipleOrganisers = multipleOrganisers;
  }

  @Nullable
  @Override
  SyndicatePlayerDTO getMember() {
    return member;
  }

  @Nullable
  @Override
  JoinerDTO getJoiner() {
    return joiner;
  }

  @Override
  String getGroupId() {
    return groupId;
  }

  @Override
  String getMemberName() {
    return memberName;
  }

  @Override
  boolean isOrganiser() {
    return organiser;
  }

  @Override
  boolean isOrganiserSelf() {
    return organiserSelf;
  }

  @Override
  boolean isCurrentUser() {
    return currentUser;
  }

  @Override
  boolean isSelf() {
    return self;
  }

  @Override
  boolean isShowingOrganiserControls() {
    return showingOrganiserControls;
  }

  @Override
  boolean isMultipleOrganisers() {
    return multipleOrganisers;
  }

  @Override
  public String toString() {
    return "MemberInfoArgument{"
        + "member=" + member + ", "
        + "joiner=" + joiner + ", "
        + "groupId=" + groupId + ", "
        + "memberName=" + memberName + ", "
        + "organiser=" + organiser + ", "
        + "organiserSelf=" + organiserSelf + ", "
        + "currentUser=" + currentUser + ", "
        + "self=" + self + ", "
        + "showingOrganiserControls=" + showingOrganiserControls + ", "
        + "multipleOrganisers=" + multipleOrganisers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemberInfoDialogFragment.MemberInfoArgument) {
      MemberInfoDialogFragment.MemberInfoArgument that = (MemberInfoDialogFragment.MemberInfoArgument) o;
      return (member == null ? that.getMember() == null : member.equals(that.getMember()))
          && (joiner == null ? that.getJoiner() == null : joiner.equals(that.getJoiner()))
          && groupId.equals(that.getGroupId())
          && memberName.equals(that.getMemberName())
          && organiser == that.isOrganiser()
          && organiserSelf == that.isOrganiserSelf()
          && currentUser == that.isCurrentUser()
          && self == that.isSelf()
          && showingOrganiserControls == that.isShowingOrganiserControls()
          && multipleOrganisers == that.isMultipleOrganisers();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= member == null ? 0 : member.hashCode();
    h *= 1000003;
    h ^= joiner == null ? 0 : joiner.hashCode();
    h *= 1000003;
    h ^= groupId.hashCode();
    h *= 1000003;
    h ^= memberName.hashCode();
    h *= 1000003;
    h ^= organiser ? 1231 : 1237;
    h *= 1000003;
    h ^= organiserSelf ? 1231 : 1237;
    h *= 1000003;
    h ^= currentUser ? 1231 : 1237;
    h *= 1000003;
    h ^= self ? 1231 : 1237;
    h *= 1000003;
    h ^= showingOrganiserControls ? 1231 : 1237;
    h *= 1000003;
    h ^= multipleOrganisers ? 1231 : 1237;
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags are passed on to the nested parcelables, so they are written under the same
    // conditions as this object.
    dest.writeParcelable(member, flags);
    dest.writeParcelable(joiner, flags);
    dest.writeString(groupId);
    dest.writeString(memberName);
    dest.writeInt(organiser ? 1 : 0);
    dest.writeInt(organiserSelf ? 1 : 0);
    dest.writeInt(currentUser ? 1 : 0);
    dest.writeInt(self ? 1 : 0);
    dest.writeInt(showingOrganiserControls ? 1 : 0);
    dest.writeInt(multipleOrganisers ? 1 : 0);
  }

  static final class Builder extends MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder {
    private SyndicatePlayerDTO member;
    private JoinerDTO joiner;
    private String groupId;
    private String memberName;
    /**
     * Wrapper types, so a flag that was never set stays null and build() can report it.
     */
    private Boolean organiser;
    private Boolean organiserSelf;
    private Boolean currentUser;
    private Boolean self;
    private Boolean showingOrganiserControls;
    private Boolean multipleOrganisers;

    Builder() {
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setMember(SyndicatePlayerDTO member) {
      this.member = member;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setJoiner(JoinerDTO joiner) {
      this.joiner = joiner;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setGroupId(String groupId) {
      // Rejects null at once, so the failure points at the caller rather than at build().
      if (groupId == null) {
        throw new NullPointerException("Null groupId");
      }
      this.groupId = groupId;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setMemberName(String memberName) {
      if (memberName == null) {
        throw new NullPointerException("Null memberName");
      }
      this.memberName = memberName;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setOrganiser(boolean isOrganiser) {
      this.organiser = isOrganiser;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setOrganiserSelf(boolean isOrganiserSelf) {
      this.organiserSelf = isOrganiserSelf;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setSelf(boolean isSelf) {
      this.self = isSelf;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setCurrentUser(boolean isCurrentUser) {
      this.currentUser = isCurrentUser;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setShowingOrganiserControls(boolean showOrganiserControls) {
      this.showingOrganiserControls = showOrganiserControls;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument.MemberInfoArgumentBuilder setMultipleOrganisers(boolean multipleOrganisers) {
      this.multipleOrganisers = multipleOrganisers;
      return this;
    }

    @Override
    MemberInfoDialogFragment.MemberInfoArgument build() {
      // With only the group id and member name set, all six flags are reported: "Missing required
      // properties: organiser organiserSelf currentUser self showingOrganiserControls
      // multipleOrganisers".
      String missing = "";
      if (this.groupId == null) {
        missing += " groupId";
      }
      if (this.memberName == null) {
        missing += " memberName";
      }
      if (this.organiser == null) {
        missing += " organiser";
      }
      if (this.organiserSelf == null) {
        missing += " organiserSelf";
      }
      if (this.currentUser == null) {
        missing += " currentUser";
      }
      if (this.self == null) {
        missing += " self";
      }
      if (this.showingOrganiserControls == null) {
        missing += " showingOrganiserControls";
      }
      if (this.multipleOrganisers == null) {
        missing += " multipleOrganisers";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The six flags are unboxed here, which the checks above keep from failing; the constructor
      // checks the two strings a second time.
      return new AutoValue_MemberInfoDialogFragment_MemberInfoArgument(
          this.member,
          this.joiner,
          this.groupId,
          this.memberName,
          this.organiser,
          this.organiserSelf,
          this.currentUser,
          this.self,
          this.showingOrganiserControls,
          this.multipleOrganisers);
    }
  }
}
