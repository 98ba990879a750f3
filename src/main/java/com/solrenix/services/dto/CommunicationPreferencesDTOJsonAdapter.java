/*
 * Reads and writes CommunicationPreferencesDTO through its package-private nullable getters, not
 * the isX methods, so each flag keeps its true, false or absent state across a round trip.
 * fromJson collects each matched key into a local and builds the value after the object closes.
 * toJson emits a key only when its flag is non-null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class CommunicationPreferencesDTOJsonAdapter extends JsonAdapter<CommunicationPreferencesDTO> {
  /**
   * Index order here drives the switch: 0 is promotions, 1 is newsletter and 2 is lottery_results.
   */
  private static final String[] NAMES = new String[] {"promotions", "newsletter", "lottery_results"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<Boolean> promotionsInternalAdapter;

  private final JsonAdapter<Boolean> newsletterInternalAdapter;

  private final JsonAdapter<Boolean> lotteryResultsInternalAdapter;

  public CommunicationPreferencesDTOJsonAdapter(Moshi moshi) {
    // nullSafe lets an explicit JSON null be read as a null Boolean instead of failing, and the
    // isX getters then report it as false.
    this.promotionsInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.newsletterInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.lotteryResultsInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
  }

  @Override
  public CommunicationPreferencesDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Boolean promotionsInternal = null;
    Boolean newsletterInternal = null;
    Boolean lotteryResultsInternal = null;
    while (reader.hasNext()) {
      int _index_ = reader.selectName(OPTIONS);
      if (_index_ != -1) {
        switch(_index_) {
          case 0:
          promotionsInternal = promotionsInternalAdapter.fromJson(reader);
          break;
          case 1:
          newsletterInternal = newsletterInternalAdapter.fromJson(reader);
          break;
          case 2:
          lotteryResultsInternal = lotteryResultsInternalAdapter.fromJson(reader);
          break;
        }
      } else {
        // Unrecognised keys are skipped, name and value alike, so extra fields do not stop
        // parsing.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_CommunicationPreferencesDTO(promotionsInternal, newsletterInternal, lotteryResultsInternal);
  }

  @Override
  public void toJson(JsonWriter writer, CommunicationPreferencesDTO value) throws IOException {
    writer.beginObject();
    Boolean promotionsInternal_ = value.getPromotionsInternal();
    // Writing from the internal getter leaves a null flag out rather than writing it as false;
    // {"newsletter":true} reads in and writes back out with only that key.
    if (promotionsInternal_ != null) {
      writer.name("promotions");
      promotionsInternalAdapter.toJson(writer, promotionsInternal_);
    }
    Boolean newsletterInternal_ = value.getNewsletterInternal();
    if (newsletterInternal_ != null) {
      writer.name("newsletter");
      newsletterInternalAdapter.toJson(writer, newsletterInternal_);
    }
    Boolean lotteryResultsInternal_ = value.getLotteryResultsInternal();
    if (lotteryResultsInternal_ != null) {
      writer.name("lottery_results");
      lotteryResultsInternalAdapter.toJson(writer, lotteryResultsInternal_);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("CommunicationPreferencesDTO").append(")").toString();
  }
}
