/*
 * Moves a BrandingModel through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order to rebuild the object. Each nullable
 * string is preceded by an int flag, 0 when a string follows and 1 for null, so the reader knows
 * whether to read one.
 */
package com.solrenix.services.dto;

import android.os.Parcel;
import android.os.Parcelable;

final class LotteryTicketParcel extends BrandingModel {

    public static final Parcelable.Creator<LotteryTicketParcel> CREATOR = new Parcelable.Creator<LotteryTicketParcel>() {
        @Override
        public LotteryTicketParcel createFromParcel(Parcel in) {
            // The reads must mirror writeToParcel step for step: each flag decides whether the
            // next value is a string for the same field, so one step out of order shifts every
            // field after it.
            return new LotteryTicketParcel(in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    Enum.valueOf(LotteryType.class, in.readString()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public LotteryTicketParcel[] newArray(int size) {
            return new LotteryTicketParcel[size];
        }
    };

    LotteryTicketParcel(
            String name,
            String description,
            LotteryType lotteryType,
            String title,
            int highlightColor,
            int buttonColor,
            int mainColor,
            int textColor,
            int accentColor,
            String subTitle,
            String logoUrl,
            int headerColor,
            int linkColor) {
        super(
                name,
                description,
                lotteryType,
                title,
                highlightColor,
                buttonColor,
                mainColor,
                textColor,
                accentColor,
                subTitle,
                logoUrl,
                headerColor,
                linkColor
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name has no flag in front, so the reader always reads a string in this position.
        dest.writeString(getName());
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        // The type is stored by constant name and restored with Enum.valueOf, which throws
        // IllegalArgumentException for a name that is not a LotteryType constant; a null type here
        // throws NullPointerException.
        dest.writeString(getLotteryType().name());
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
        // The five colors are written as raw ints in this order — highlight, button, main, text,
        // accent — and read back in that order.
        dest.writeInt(getHighlightColor());
        dest.writeInt(getButtonColor());
        dest.writeInt(getMainColor());
        dest.writeInt(getTextColor());
        dest.writeInt(getAccentColor());
        if (getSubtitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSubtitle());
        }
        if (getLogoUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLogoUrl());
        }
        // The header and link colors come last, after the logo URL, and are the final two ints the
        // reader consumes.
        dest.writeInt(getHeaderColor());
        dest.writeInt(getLinkColor());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
