/*
 * Converts CreateSessionDTO values to and from JSON objects whose keys are the snake_case names in
 * NAMES. The constructor asks Moshi for one delegate adapter per field. fromJson then walks the
 * object key by key, decodes each recognised value with its delegate and feeds it into a
 * CreateSessionDTO builder. toJson reads the getters back out in a fixed key order. Fields with
 * nonNull delegates are always written, and the rest are left out of the output when null.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * Generated for {@link CreateSessionDTO}.
 */
public final class CreateSessionDTOJsonAdapter extends JsonAdapter<CreateSessionDTO> {
  /**
   * Each key's position in this array is the index that selectName returns and that fromJson
   * switches on, so inserting or reordering a key means renumbering every case below.
   */
  private static final String[] NAMES = new String[] {
    "draw_ids",
    "group_id",
    "max_share_size",
    "amount_per_share",
    "invite_all_existing_members",
    "autosession_status",
    "game_offer_key",
    "game_type_id",
  };

  /**
   * Prepared once from NAMES and shared by every call to fromJson.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<ImmutableList<String>> drawIdsAdapter;
  private final JsonAdapter<String> groupIdAdapter;
  private final JsonAdapter<Integer> maxShareSizeInternalAdapter;
  private final JsonAdapter<MonetaryAmountDTO> amountPerShareAdapter;
  private final JsonAdapter<Boolean> inviteAllExistingMembersAdapter;
  private final JsonAdapter<AutosessionStatus> autosessionStatusAdapter;
  private final JsonAdapter<String> gameOfferKeyAdapter;
  private final JsonAdapter<String> gameTypeIdAdapter;

  public CreateSessionDTOJsonAdapter(Moshi moshi) {
    // Draw ids, the invite flag, the offer key and the game type id use nonNull delegates, so a
    // JSON null for any of them, or a null getter result when writing, throws instead of passing
    // through; the other four accept null.
    this.drawIdsAdapter = moshi.<ImmutableList<String>>adapter(Types.newParameterizedType(ImmutableList.class, String.class)).nonNull();
    this.groupIdAdapter = moshi.<String>adapter(String.class).nullSafe();
    this.maxShareSizeInternalAdapter = moshi.<Integer>adapter(Integer.class).nullSafe();
    this.amountPerShareAdapter = moshi.<MonetaryAmountDTO>adapter(MonetaryAmountDTO.class).nullSafe();
    // Looked up with the primitive boolean class, so the value read comes back boxed and, behind
    // nonNull, is never null.
    this.inviteAllExistingMembersAdapter = moshi.<Boolean>adapter(boolean.class).nonNull();
    this.autosessionStatusAdapter = moshi.<AutosessionStatus>adapter(AutosessionStatus.class).nullSafe();
    this.gameOfferKeyAdapter = moshi.<String>adapter(String.class).nonNull();
    this.gameTypeIdAdapter = moshi.<String>adapter(String.class).nonNull();
  }

  @Override
  public CreateSessionDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    CreateSessionDTO.Builder result = CreateSessionDTO.builder();
    while (reader.hasNext()) {
      // selectName yields the matching NAMES index, or -1 for any key not listed; a key that
      // appears twice simply calls its setter again.
      switch (reader.selectName(OPTIONS)) {
        case 0:
          result.setDrawIds(drawIdsAdapter.fromJson(reader));
          break
;
        case 1:
          result.setGroupId(groupIdAdapter.fromJson(reader));
          break
;
        case 2:
          result.setMaxShareSizeInternal(maxShareSizeInternalAdapter.fromJson(reader));
          break
;
        case 3:
          result.setAmountPerShare(amountPerShareAdapter.fromJson(reader));
          break
;
        case 4:
          result.setInviteAllExistingMembers(inviteAllExistingMembersAdapter.fromJson(reader));
          break
;
        case 5:
          result.setAutosessionStatus(autosessionStatusAdapter.fromJson(reader));
          break
;
        case 6:
          result.setGameOfferKey(gameOfferKeyAdapter.fromJson(reader));
          break
;
        case 7:
          result.setGameTypeId(gameTypeIdAdapter.fromJson(reader));
          break
;
        // On -1 the name has not been consumed, so both skipName and skipValue are needed to step
        // over the unknown pair, including any nested object or array, before the next key.
        case -1:
          reader.skipName();
          reader.skipValue();
          break
;
      }
    }
    reader.endObject();
    // Keys absent from the input never reach their setter, so whatever build() does with unset
    // fields decides the outcome for them.
    return result.build();
  }

  @Override
  public void toJson(JsonWriter writer, CreateSessionDTO object) throws IOException {
    writer.beginObject();
    // draw_ids is written unconditionally; its nonNull delegate throws if getDrawIds returns null.
    writer.name("draw_ids");
    drawIdsAdapter.toJson(writer, object.getDrawIds());
    String groupId = object.getGroupId();
    // Null optional fields are omitted entirely instead of being written as JSON null, so a round
    // trip turns an explicit null into a missing key.
    if (groupId != null) {
      writer.name("group_id");
      groupIdAdapter.toJson(writer, groupId);
    }
    Integer maxShareSizeInternal = object.getMaxShareSizeInternal();
    if (maxShareSizeInternal != null) {
      writer.name("max_share_size");
      maxShareSizeInternalAdapter.toJson(writer, maxShareSizeInternal);
    }
    MonetaryAmountDTO amountPerShare = object.getAmountPerShare();
    if (amountPerShare != null) {
      writer.name("amount_per_share");
      amountPerShareAdapter.toJson(writer, amountPerShare);
    }
    writer.name("invite_all_existing_members");
    inviteAllExistingMembersAdapter.toJson(writer, object.getInviteAllExistingMembers());
    AutosessionStatus autosessionStatus = object.getAutosessionStatus();
    if (autosessionStatus != null) {
      writer.name("autosession_status");
      autosessionStatusAdapter.toJson(writer, autosessionStatus);
    }
    writer.name("game_offer_key");
    gameOfferKeyAdapter.toJson(writer, object.getGameOfferKey());
    writer.name("game_type_id");
    gameTypeIdAdapter.toJson(writer, object.getGameTypeId());
    writer.endObject();
  }

  @Override
  public String toString() {
    // Fixed label naming the target type, shown when Moshi describes this adapter.
    return "JsonAdapter(CreateSessionDTO)";
  }
}
