/*
 * Converts BrandingOverrideDTO to and from a JSON object whose keys use snake_case and short names
 * such as "desc", "name" and "type". Reading matches each key against the options table and routes
 * the value to one of three delegate adapters obtained from Moshi: one for the region list, one
 * shared by all eleven string fields, and one for LotteryType. Writing emits the keys in the same
 * fixed order through the same adapters. The delegates are built once in the constructor, so one
 * adapter instance can be reused.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrandingOverrideDTOJsonAdapter (moshi: Moshi) : JsonAdapter<BrandingOverrideDTO>() {
  /**
   * The position of each key here is the index that selectName returns, so the when branches in
   * fromJson must keep the same order; for example "type" sits at index 3 and lands in
   * lotteryType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("branding_regions", "desc", "name",
      "type", "brand_colour_primary", "brand_colour_background", "brand_colour_background_text",
      "brand_colour_gradient_start", "brand_colour_gradient_stop", "icon_url", "icon_white_url",
      "brand_colour_link")

  private val regionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "regions")

  /**
   * One adapter serves every string property; the third argument is only a label, and which key
   * fills which property is set by options and the when branches.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val lotteryTypeAdapter: JsonAdapter<LotteryType?> = moshi.adapter(LotteryType::class.java,
      emptySet(), "lotteryType")

  /**
   * Every property starts as null and stays null if its key is absent, so a missing key and an
   * explicit JSON null give the same result; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): BrandingOverrideDTO {
    var regions: List<String>? = null
    var description: String? = null
    var lotteryName: String? = null
    var lotteryType: LotteryType? = null
    var brandColourPrimary: String? = null
    var brandColourBackground: String? = null
    var brandColourBackgroundText: String? = null
    var brandColorGradientStart: String? = null
    var brandColorGradientStop: String? = null
    var iconUrl: String? = null
    var iconWhiteUrl: String? = null
    var brandColourLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> regions = regionsAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> lotteryName = stringAdapter.fromJson(reader)
        3 -> lotteryType = lotteryTypeAdapter.fromJson(reader)
        4 -> brandColourPrimary = stringAdapter.fromJson(reader)
        5 -> brandColourBackground = stringAdapter.fromJson(reader)
        6 -> brandColourBackgroundText = stringAdapter.fromJson(reader)
        7 -> brandColorGradientStart = stringAdapter.fromJson(reader)
        8 -> brandColorGradientStop = stringAdapter.fromJson(reader)
        9 -> iconUrl = stringAdapter.fromJson(reader)
        10 -> iconWhiteUrl = stringAdapter.fromJson(reader)
        11 -> brandColourLink = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing reader can go on with the next token.
    reader.endObject()
    return BrandingOverrideDTO(
        regions = regions,
        description = description,
        lotteryName = lotteryName,
        lotteryType = lotteryType,
        brandColourPrimary = brandColourPrimary,
        brandColourBackground = brandColourBackground,
        brandColourBackgroundText = brandColourBackgroundText,
        brandColorGradientStart = brandColorGradientStart,
        brandColorGradientStop = brandColorGradientStop,
        iconUrl = iconUrl,
        iconWhiteUrl = iconWhiteUrl,
        brandColourLink = brandColourLink
    )
  }

  override fun toJson(writer: JsonWriter, value: BrandingOverrideDTO?) {
    // Nulls are refused here rather than written; callers that need a null use the nullSafe
    // wrapper.
    value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Null properties still pass through their adapters, so whether a key with a null value
    // appears depends on the writer's serializeNulls setting.
    writer.name("branding_regions")
    regionsAdapter.toJson(writer, value.regions)
    writer.name("desc")
    stringAdapter.toJson(writer, value.description)
    writer.name("name")
    stringAdapter.toJson(writer, value.lotteryName)
    writer.name("type")
    lotteryTypeAdapter.toJson(writer, value.lotteryType)
    writer.name("brand_colour_primary")
    stringAdapter.toJson(writer, value.brandColourPrimary)
    writer.name("brand_colour_background")
    stringAdapter.toJson(writer, value.brandColourBackground)
    writer.name("brand_colour_background_text")
    stringAdapter.toJson(writer, value.brandColourBackgroundText)
    writer.name("brand_colour_gradient_start")
    stringAdapter.toJson(writer, value.brandColorGradientStart)
    writer.name("brand_colour_gradient_stop")
    stringAdapter.toJson(writer, value.brandColorGradientStop)
    writer.name("icon_url")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("icon_white_url")
    stringAdapter.toJson(writer, value.iconWhiteUrl)
    writer.name("brand_colour_link")
    stringAdapter.toJson(writer, value.brandColourLink)
    writer.endObject()
  }

  /**
   * The capacity of 41 is exactly the result length: 21 characters for "GeneratedJsonAdapter(", 19
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BrandingOverrideDTO").append(')')
  }
}
