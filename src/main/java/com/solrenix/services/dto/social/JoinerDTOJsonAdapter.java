/*
 * Converts JoinerDTO values to and from JSON objects. During fromJson, delegate adapters from
 * Moshi decode each known key into the JoinerDTO builder. toJson writes the getters back in NAMES
 * order. Every field except shares_purchased must be non-null, so only that count can be left out
 * of the output.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Generated for {@link JoinerDTO}.
 */
public final class JoinerDTOJsonAdapter extends JsonAdapter<JoinerDTO> {
  /**
   * Array positions are the case indices used in fromJson; reordering entries without renumbering
   * the cases would route values to the wrong setters.
   */
  private static final String[] NAMES = new String[] {
    "id",
    "display_name",
    "initials",
    "shares_purchased",
    "email_md5",
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> idAdapter;
  private final JsonAdapter<String> displayNameAdapter;
  private final JsonAdapter<String> initialsAdapter;
  private final JsonAdapter<Integer> sharesPurchasedInternalAdapter;
  private final JsonAdapter<String> emailMD5Adapter;

  public JoinerDTOJsonAdapter(Moshi moshi) {
    // id, display_name, initials and email_md5 use nonNull delegates, so a JSON null for any of
    // them throws while reading, as does a null getter result while writing.
    this.idAdapter = moshi.<String>adapter(String.class).nonNull();
    this.displayNameAdapter = moshi.<String>adapter(String.class).nonNull();
    this.initialsAdapter = moshi.<String>adapter(String.class).nonNull();
    // shares_purchased alone is null-safe, matching the nullable getter that
    // JoinerDTO.getSharesPurchased turns into 0.
    this.sharesPurchasedInternalAdapter = moshi.<Integer>adapter(Integer.class).nullSafe();
    this.emailMD5Adapter = moshi.<String>adapter(String.class).nonNull();
  }

  @Override
  public JoinerDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    JoinerDTO.Builder result = new $AutoValue_JoinerDTO.Builder();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          result.setId(idAdapter.fromJson(reader));
          break
;
        case 1:
          result.setDisplayName(displayNameAdapter.fromJson(reader));
          break
;
        case 2:
          result.setInitials(initialsAdapter.fromJson(reader));
          break
;
        case 3:
          result.setSharesPurchasedInternal(sharesPurchasedInternalAdapter.fromJson(reader));
          break
;
        case 4:
          result.setEmailMD5(emailMD5Adapter.fromJson(reader));
          break
;
        // Unknown keys are skipped name first, then value, since selectName leaves the name unread
        // when it returns -1.
        case -1:
          reader.skipName();
          reader.skipValue();
          break
;
      }
    }
    reader.endObject();
    return result.build();
  }

  @Override
  public void toJson(JsonWriter writer, JoinerDTO object) throws IOException {
    writer.beginObject();
    writer.name("id");
    idAdapter.toJson(writer, object.getId());
    writer.name("display_name");
    displayNameAdapter.toJson(writer, object.getDisplayName());
    writer.name("initials");
    initialsAdapter.toJson(writer, object.getInitials());
    Integer sharesPurchasedInternal = object.getSharesPurchasedInternal();
    // A null count leaves shares_purchased out of the output, so reading it back yields null again
    // and getSharesPurchased still reports 0.
    if (sharesPurchasedInternal != null) {
      writer.name("shares_purchased");
      sharesPurchasedInternalAdapter.toJson(writer, sharesPurchasedInternal);
    }
    writer.name("email_md5");
    emailMD5Adapter.toJson(writer, object.getEmailMD5());
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(JoinerDTO)";
  }
}
