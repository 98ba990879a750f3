/*
 * Converts UpdateCommunicationPreferencesDTO to and from a JSON object with the keys promotions,
 * newsletter and lottery_results. Reading feeds the value of each recognised key into the DTO's
 * builder and skips all other keys. Writing emits only the preferences that are non-null. All
 * three Boolean delegates are nullSafe, so JSON null and Java null map onto each other.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class UpdateCommunicationPreferencesDTOJsonAdapter extends JsonAdapter<UpdateCommunicationPreferencesDTO> {
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<Boolean> promotionsAdapter;
    private final JsonAdapter<Boolean> newsletterAdapter;
    private final JsonAdapter<Boolean> lotteryResultsAdapter;

    /**
     * The order fixes the case numbers: "lottery_results" is index 2, so case 2 reads it.
     */
    private static final String[] NAMES = new String[]{"promotions", "newsletter", "lottery_results"};

    static {

        OPTIONS = JsonReader.Options.of(NAMES);
    }

    public UpdateCommunicationPreferencesDTOJsonAdapter(Moshi moshi) {
        this.promotionsAdapter = moshi.adapter(Boolean.class).nullSafe();
        this.newsletterAdapter = moshi.adapter(Boolean.class).nullSafe();
        this.lotteryResultsAdapter = moshi.adapter(Boolean.class).nullSafe();
    }

    public UpdateCommunicationPreferencesDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // A key missing from the input leaves its setter uncalled. A key seen twice calls the
        // setter twice, and the later value wins.
        UpdateCommunicationPreferencesDTO.UpdateCommunicationPreferencesBuilder b = UpdateCommunicationPreferencesDTO.builder();

        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    b.setPromotions(this.promotionsAdapter.fromJson(reader));
                    break;
                case 1:
                    b.setNewsletter(this.newsletterAdapter.fromJson(reader));
                    break;
                case 2:
                    b.setLotteryResults(this.lotteryResultsAdapter.fromJson(reader));
                    break;
                case -1:
                    // Unrecognised keys are consumed with their values, so the loop moves on to
                    // the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        return b.build();
    }

    public void toJson(JsonWriter writer, UpdateCommunicationPreferencesDTO value) throws IOException {
        writer.beginObject();
        Boolean v;
        v = value.getPromotions();
        // A null preference is left out rather than sent as null. For example, promotions true,
        // newsletter null and lottery results false writes
        // {"promotions":true,"lottery_results":false}.
        if (v != null) {
            writer.name("promotions");
            this.promotionsAdapter.toJson(writer, v);
        }

        v = value.getNewsletter();
        if (v != null) {
            writer.name("newsletter");
            this.newsletterAdapter.toJson(writer, v);
        }

        v = value.getLotteryResults();
        if (v != null) {
            writer.name("lottery_results");
            this.lotteryResultsAdapter.toJson(writer, v);
        }

        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "UpdateCommunicationPreferencesDTO" + ")";
    }
}
