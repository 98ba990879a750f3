/*
 * Moshi adapter between JSON objects and ProductPricingLotteryInfoDTO, handling two required list
 * fields. Each list goes through whichever adapter the Moshi instance supplies for ImmutableList
 * of its element type. Unknown names are skipped, and a repeated name keeps its last value.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/**
 * A {@code JsonAdapter} for {@link ProductPricingLotteryInfoDTO}.
 */
public final class ProductPricingLotteryInfoDTOJsonAdapter
        extends JsonAdapter<ProductPricingLotteryInfoDTO> {
  /**
   * selectName maps a name to its index here: 0 is the game type list and 1 is the division table,
   * matching the switch cases below.
   */
  private static final String[] NAMES = {"game_type_info", "division_table"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<ImmutableList<ProductPricingInfoGameTypeDTO>> gameTypeInfoListAdapter;

  private final JsonAdapter<ImmutableList<ProductPricingInfoDivision>> divisionInfoListAdapter;

  public ProductPricingLotteryInfoDTOJsonAdapter(Moshi moshi) {
    // The parameterized types are built at run time because ImmutableList.class alone does not
    // carry the element type. nonNull rejects an explicit JSON null for either list with
    // JsonDataException.
    this.gameTypeInfoListAdapter = moshi.<ImmutableList<ProductPricingInfoGameTypeDTO>>adapter(Types.newParameterizedType(ImmutableList.class, ProductPricingInfoGameTypeDTO.class)).nonNull();
    this.divisionInfoListAdapter = moshi.<ImmutableList<ProductPricingInfoDivision>>adapter(Types.newParameterizedType(ImmutableList.class, ProductPricingInfoDivision.class)).nonNull();
  }

  @Override
  public ProductPricingLotteryInfoDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    ImmutableList<ProductPricingInfoGameTypeDTO> gameTypeInfoList = null;
    ImmutableList<ProductPricingInfoDivision> divisionInfoList = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          gameTypeInfoList = gameTypeInfoListAdapter.fromJson(reader);
          break;
        case 1:
          divisionInfoList = divisionInfoListAdapter.fromJson(reader);
          break;
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Both lists must have appeared in the object; a missing one is still null and makes
    // AutoValue's constructor throw NullPointerException.
    return new AutoValue_ProductPricingLotteryInfoDTO(
        gameTypeInfoList,
        divisionInfoList);
  }

  @Override
  public void toJson(JsonWriter writer,
      ProductPricingLotteryInfoDTO value) throws java.io.IOException {
    writer.beginObject();
    // Both names are written every time, in this order; a null list would make the nonNull adapter
    // throw JsonDataException.
    writer.name("game_type_info");
    gameTypeInfoListAdapter.toJson(writer, value.getGameTypeInfoList());
    writer.name("division_table");
    divisionInfoListAdapter.toJson(writer, value.getDivisionInfoList());
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "ProductPricingLotteryInfoDTO" + ")";
  }
}
