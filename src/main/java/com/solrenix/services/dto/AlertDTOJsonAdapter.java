/*
 * Converts alerts to and from JSON with Moshi, using one delegate adapter per property, all built
 * once in the constructor from the given Moshi instance. Reading walks the object key by key and
 * feeds each recognised value into an alert builder, then lets build() enforce the required
 * lottery. Writing always emits lottery and emits each other property only when it is non-null, so
 * a null leaves no key in the output.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonReader;
import java.io.IOException;

public final class AlertDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<AlertDTO> {
  /**
   * The index of each name here is the case number that fromJson switches on, so reordering this
   * array without reordering the cases would send values to the wrong setter.
   */
  private static final String[] NAMES = new String[] {"lottery", "type", "active", "device_token", "customer_id", "minimum_amount"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final com.squareup.moshi.JsonAdapter<LotteryDTO> lotteryAdapter;

  private final com.squareup.moshi.JsonAdapter<AlertSettingType> typeAdapter;

  private final com.squareup.moshi.JsonAdapter<Boolean> isActiveInternalAdapter;

  private final com.squareup.moshi.JsonAdapter<String> deviceTokenAdapter;

  private final com.squareup.moshi.JsonAdapter<String> customerIDAdapter;

  private final com.squareup.moshi.JsonAdapter<Double> minimumAmountAdapter;

  public AlertDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
    // Only lottery rejects a JSON null, failing with a JsonDataException. The other delegates are
    // null-safe, so a null in the input becomes a null property.
    this.lotteryAdapter = moshi.adapter(LotteryDTO.class).nonNull();
    this.typeAdapter = moshi.adapter(AlertSettingType.class).nullSafe();
    this.isActiveInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.deviceTokenAdapter = moshi.adapter(String.class).nullSafe();
    this.customerIDAdapter = moshi.adapter(String.class).nullSafe();
    this.minimumAmountAdapter = moshi.adapter(Double.class).nullSafe();
  }

  @Override
  public AlertDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    AlertDTO.Builder builder = new AutoValue_AlertDTO.AlertDTOBuilderImpl();
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in NAMES. A key seen twice simply overwrites the
      // earlier value through the setter.
      switch (reader.selectName(OPTIONS)) {
        case 0: {
            builder.setLottery(lotteryAdapter.fromJson(reader));
            break;
        }
        case 1: {
            builder.setType(typeAdapter.fromJson(reader));
            break;
        }
        case 2: {
            builder.setIsActiveInternal(isActiveInternalAdapter.fromJson(reader));
            break;
        }
        case 3: {
            builder.setDeviceToken(deviceTokenAdapter.fromJson(reader));
            break;
        }
        case 4: {
            builder.setCustomerID(customerIDAdapter.fromJson(reader));
            break;
        }
        case 5: {
            builder.setMinimumAmount(minimumAmountAdapter.fromJson(reader));
            break;
        }
        case -1: {
          // Unknown name, skip it.
          reader.skipName();
          // Both the name and its value are skipped so the reader lands on the next key, whatever
          // nested structure the value has.
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    // Throws IllegalStateException when no lottery key was present.
    return builder.build();
  }

  @Override
  public void toJson(com.squareup.moshi.JsonWriter writer, AlertDTO value) throws IOException {
    writer.beginObject();
    writer.name("lottery");
    // value must be non-null because it is dereferenced at once. Lottery is written without a null
    // check because AutoValue_AlertDTO never holds a null lottery.
    lotteryAdapter.toJson(writer, value.getLottery());
    AlertSettingType type = value.getType();
    if (type != null) {
      writer.name("type");
      typeAdapter.toJson(writer, type);
    }
    Boolean isActiveInternal = value.getIsActiveInternal();
    if (isActiveInternal != null) {
      writer.name("active");
      isActiveInternalAdapter.toJson(writer, isActiveInternal);
    }
    String deviceToken = value.getDeviceToken();
    if (deviceToken != null) {
      writer.name("device_token");
      deviceTokenAdapter.toJson(writer, deviceToken);
    }
    String customerID = value.getCustomerID();
    if (customerID != null) {
      writer.name("customer_id");
      customerIDAdapter.toJson(writer, customerID);
    }
    Double minimumAmount = value.getMinimumAmount();
    if (minimumAmount != null) {
      writer.name("minimum_amount");
      minimumAmountAdapter.toJson(writer, minimumAmount);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder("JsonAdapter(").append("AlertDTO").append(")").toString();
  }
}
