/*
 * Converts AdminCustomerStatusFlagsDTO to and from a JSON object of ten boolean keys. Reading
 * starts from the DTO's builder, which already holds false for every flag, and overwrites a flag
 * each time its key is found, so absent keys read as false. Writing always emits all ten keys in a
 * fixed order. Flags go through primitive boolean adapters made non-null, so a JSON null for any
 * flag fails the read rather than being stored.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class AdminCustomerStatusFlagsDTOJsonAdapter extends JsonAdapter<AdminCustomerStatusFlagsDTO> {

    /**
     * Position in this array is the switch case in fromJson, so the two must stay aligned. The
     * same order is used by toJson when writing keys.
     */
    private static final String[] NAMES = new String[]{"is_verified", "is_active", "is_partial", "is_email_bounced", "is_suspected_of_fraud", "is_locked", "is_banned", "is_photo_id_verification_pending", "is_frozen", "is_required_to_upgrade"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Boolean> isVerifiedAdapter;
    private final JsonAdapter<Boolean> isActiveAdapter;
    private final JsonAdapter<Boolean> isPartialAdapter;
    private final JsonAdapter<Boolean> isEmailBouncedAdapter;
    private final JsonAdapter<Boolean> isSuspectedOfFraudAdapter;
    private final JsonAdapter<Boolean> isLockedAdapter;
    private final JsonAdapter<Boolean> isBannedAdapter;
    private final JsonAdapter<Boolean> isPhotoIdVerificationPendingAdapter;
    private final JsonAdapter<Boolean> isFrozenAdapter;
    private final JsonAdapter<Boolean> isRequiredToUpgradeAdapter;

    public AdminCustomerStatusFlagsDTOJsonAdapter(final Moshi moshi) {
        // Boolean.TYPE requests the adapter for primitive boolean. nonNull makes it throw a
        // JsonDataException on a JSON null instead of returning null, which the primitive setters
        // in fromJson could not take without an unboxing failure.
        isVerifiedAdapter = moshi.adapter(Boolean.TYPE).nonNull();
        isActiveAdapter = moshi.adapter(Boolean.TYPE).nonNull();
        isPartialAdapter = moshi.adapter(Boolean.TYPE).nonNull();
        isEmailBouncedAdapter = moshi.adapter(Boolean.TYPE).nonNull();
        isSuspectedOfFraudAdapter = moshi.adapter(Boolean.TYPE).nonNull();
        isLockedAdapter = moshi.adapter(Boolean.TYPE).nonNull();
        isBannedAdapter = moshi.adapter(Boolean.TYPE).nonNull();
        isPhotoIdVerificationPendingAdapter = moshi.adapter(Boolean.TYPE).nonNull();
        isFrozenAdapter = moshi.adapter(Boolean.TYPE).nonNull();
        isRequiredToUpgradeAdapter = moshi.adapter(Boolean.TYPE).nonNull();
    }

    @Override
    public AdminCustomerStatusFlagsDTO fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        // Starting from builder() supplies false for every flag the JSON leaves out. For example,
        // an object containing only is_locked true yields a DTO with isLocked true and the other
        // nine flags false.
        final AdminCustomerStatusFlagsDTO.Builder builder = AdminCustomerStatusFlagsDTO.builder();
        while (reader.hasNext()) {
            // A repeated key calls the same setter again, so the last occurrence in the object
            // wins.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    builder.setIsVerified(isVerifiedAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setIsActive(isActiveAdapter.fromJson(reader));
                    break;
                case 2:
                    builder.setIsPartial(isPartialAdapter.fromJson(reader));
                    break;
                case 3:
                    builder.setIsEmailBounced(isEmailBouncedAdapter.fromJson(reader));
                    break;
                case 4:
                    builder.setIsSuspectedOfFraud(isSuspectedOfFraudAdapter.fromJson(reader));
                    break;
                case 5:
                    builder.setIsLocked(isLockedAdapter.fromJson(reader));
                    break;
                case 6:
                    builder.setIsBanned(isBannedAdapter.fromJson(reader));
                    break;
                case 7:
                    builder.setIsPhotoIdVerificationPending(isPhotoIdVerificationPendingAdapter.fromJson(reader));
                    break;
                case 8:
                    builder.setIsFrozen(isFrozenAdapter.fromJson(reader));
                    break;
                case 9:
                    builder.setIsRequiredToUpgrade(isRequiredToUpgradeAdapter.fromJson(reader));
                    break;
                // selectName does not consume an unknown key, so both the name and its value are
                // skipped to reach the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // build() cannot fail for a missing flag here because all ten were preset before the loop.
        return builder.build();
    }

    @Override
    public void toJson(final JsonWriter writer, final AdminCustomerStatusFlagsDTO value) throws IOException {
        // No null checks are needed when writing. The getters return primitives, so all ten keys
        // are present in every output object.
        writer.beginObject();
        writer.name("is_verified");
        isVerifiedAdapter.toJson(writer, value.getIsVerified());
        writer.name("is_active");
        isActiveAdapter.toJson(writer, value.getIsActive());
        writer.name("is_partial");
        isPartialAdapter.toJson(writer, value.getIsPartial());
        writer.name("is_email_bounced");
        isEmailBouncedAdapter.toJson(writer, value.getIsEmailBounced());
        writer.name("is_suspected_of_fraud");
        isSuspectedOfFraudAdapter.toJson(writer, value.getIsSuspectedOfFraud());
        writer.name("is_locked");
        isLockedAdapter.toJson(writer, value.getIsLocked());
        writer.name("is_banned");
        isBannedAdapter.toJson(writer, value.getIsBanned());
        writer.name("is_photo_id_verification_pending");
        isPhotoIdVerificationPendingAdapter.toJson(writer, value.getIsPhotoIdVerificationPending());
        writer.name("is_frozen");
        isFrozenAdapter.toJson(writer, value.getIsFrozen());
        writer.name("is_required_to_upgrade");
        isRequiredToUpgradeAdapter.toJson(writer, value.getIsRequiredToUpgrade());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Always returns JsonAdapter(AdminCustomerStatusFlagsDTO).
        final StringBuilder builder = new StringBuilder(44);
        builder.append("JsonAdapter(").append("AdminCustomerStatusFlagsDTO").append(")");
        return builder.toString();
    }

}
