/*
 * Makes the configuration value parcelable by writing its six fields in a fixed order. Each field
 * is preceded by an int marker, where 0 means a value follows and 1 means null with nothing
 * following. CREATOR reads the same markers and values back in the same order to rebuild the
 * object, so any change to field order or count must be made in both writeToParcel and
 * createFromParcel. The inherited duration cache is not written, and a rebuilt object computes it
 * again on first use.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.util.collections.ImmutableList;

final class ParcelableConfigDTO extends CachedConfigDTO {

    /**
     * A single shared converter that writes the product config list in writeToParcel and reads it
     * back in createFromParcel.
     */
    private static final ProductConfigDTO.ProductConfigDTOTypeToken productConfigConverter = new ProductConfigDTO.ProductConfigDTOTypeToken();

    ParcelableConfigDTO(ImmutableList<ProductConfigDTO> productConfigs, Integer defaultPurchaseOffset, Integer serverOrganiserOffsetMillis, Integer serverOrganiserWarnOffsetMillis, String promoVideoYouTubeId, String zenDeskFaqSectionId) {
        super(productConfigs, defaultPurchaseOffset, serverOrganiserOffsetMillis, serverOrganiserWarnOffsetMillis, promoVideoYouTubeId, zenDeskFaqSectionId);
    }

    public static final Parcelable.Creator<ParcelableConfigDTO> CREATOR = new Parcelable.Creator<ParcelableConfigDTO>() {
        @Override
        public ParcelableConfigDTO createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, which matches the write order. For
            // example, the ints 1, 0, 5, 1, 1 yield null product configs, a default purchase
            // offset of 5 and null server offsets, followed by the two string markers.
            return new ParcelableConfigDTO((in.readInt() == 0) ? productConfigConverter.read(in) : null
                    , (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null
                    , (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null
                    , (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null
                    , (in.readInt() == 0) ? in.readString() : null
                    , (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public ParcelableConfigDTO[] newArray(int size) {
            return new ParcelableConfigDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (getProductConfigs() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // Whatever the converter writes here must be consumed exactly by its read in CREATOR,
            // or every later field is read from the wrong position.
            productConfigConverter.write(getProductConfigs(), parcel);
        }
        if (getDefaultPurchaseOffsetInternal() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // Unboxing happens only after the null check, so a missing offset never reaches
            // writeInt.
            parcel.writeInt(getDefaultPurchaseOffsetInternal());
        }
        if (getServerOrganiserOffset() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(getServerOrganiserOffset());
        }
        if (getServerOrganiserWarnOffset() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(getServerOrganiserWarnOffset());
        }
        if (getPromoVideoYouTubeIdInternal() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getPromoVideoYouTubeIdInternal());
        }
        if (getZenDeskFaqSectionIdInternal() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getZenDeskFaqSectionIdInternal());
        }

    }
}
