/*
 * Converts a ConfigurationDTO to and from one flat JSON object with Moshi, where every property is
 * optional. The constructor looks up one delegate adapter per value type, and those delegates are
 * shared by all properties of that type. toJson writes the properties in a fixed order. fromJson
 * matches each incoming key by its position in the options table, keeps the decoded value in a
 * local variable and builds the DTO only after the closing brace. Some JSON keys differ from the
 * DTO property names, so each direction relies on its own hand-kept pairing of key and property.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.configuration.ActiveMigrationDTO
import com.solrenix.services.dto.configuration.ApiKeysDTO
import com.solrenix.services.dto.configuration.SubvariantMappingDTO
import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST")
class ConfigurationDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigurationDTO>() {

  /**
   * The position of each key here is the number selectName returns, which the when branches in
   * fromJson rely on. For example, "titles" is at index 12, so branch 12 fills
   * allowedTitlesInternal. Inserting or reordering a key shifts every later index, and each later
   * branch number must shift with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "baseURL",
    "supportFax", "supportInternationalFax", "supportInternationalNumber", "supportNumber",
    "supportOpeningHours", "supportOpeningHoursList",
    "supportAddress", "internal_default_support_email_address",
    "signupEmailOptInDefaultValue",
    "signupShowAcceptTermsCheckbox",
    "signupShowEmailOptInCheckbox",
    "titles",
    "googlePlacesApiKeys",
    "experianApiKeys",
    "addressAutocompleteProvider",
    "winnersStoriesCharityTag", "winnersStoriesLotteryTag", "winnersStoriesSubscriptionTag",
    "subvariantDefault",
    "subvariantMapping",
    "minRegistrationAge",
    "activeMigration"
  )

  /**
   * This one instance decodes and encodes every String property, not only baseURL. The name passed
   * is just the lookup label for the first use.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi
    .adapter<String?>(String::class.java, emptySet(), "baseURL")
  /**
   * javaObjectType asks for the boxed java.lang.Boolean, so a JSON null can be carried as a Kotlin
   * null instead of going through the primitive boolean adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi
    .adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "signupEmailOptInDefaultValueInternal")
  /**
   * Type arguments are erased at runtime, so the ImmutableList<String> type is built explicitly.
   * Moshi must have an adapter registered for ImmutableList, or the lookup fails when this adapter
   * is constructed.
   */
  private val nullableImmutableListOfStringAdapter: JsonAdapter<ImmutableList<String>?> = moshi
    .adapter<ImmutableList<String>?>(
      Types.newParameterizedType(ImmutableList::class.java, String::class.java),
      emptySet(),
      "allowedTitlesInternal"
    )
  /**
   * Shared by both googlePlacesApiKeys and experianApiKeys.
   */
  private val nullableApiKeysDTOAdapter: JsonAdapter<ApiKeysDTO?> = moshi
    .adapter<ApiKeysDTO?>(ApiKeysDTO::class.java, emptySet(), "googlePlacesApiKeys")
  private val nullableListOfSubvariantMappingDTOAdapter: JsonAdapter<List<SubvariantMappingDTO>?> = moshi
    .adapter<List<SubvariantMappingDTO>?>(
      Types.newParameterizedType(List::class.java, SubvariantMappingDTO::class.java),
      emptySet(),
      "subvariantMappings"
    )
  /**
   * Boxed Integer type for the same reason as the Boolean adapter, so an absent or null minimum
   * age stays null rather than becoming 0.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi
    .adapter<Int?>(Int::class.javaObjectType, emptySet(), "minRegistrationAge")
  private val nullableActiveMigrationDTOAdapter: JsonAdapter<ActiveMigrationDTO?> = moshi
    .adapter<ActiveMigrationDTO?>(ActiveMigrationDTO::class.java, emptySet(), "activeMigration")

  /**
   * A null top-level value is rejected with the hint to use nullSafe(). Null properties inside a
   * non-null DTO are still handed to the delegates. Whether their keys then appear in the output
   * depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value: ConfigurationDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, so the output key order is stable
    // across calls.
    writer.beginObject()
    writer.name("baseURL")
    nullableStringAdapter.toJson(writer, value.baseURL)
    writer.name("supportFax")
    nullableStringAdapter.toJson(writer, value.supportFax)
    writer.name("supportInternationalFax")
    nullableStringAdapter.toJson(writer, value.supportInternationalFax)
    writer.name("supportInternationalNumber")
    nullableStringAdapter.toJson(writer, value.supportInternationalNumber)
    writer.name("supportNumber")
    nullableStringAdapter.toJson(writer, value.supportNumber)
    writer.name("supportOpeningHours")
    nullableStringAdapter.toJson(writer, value.supportOpeningHours)
    writer.name("supportOpeningHoursList")
    nullableStringAdapter.toJson(writer, value.supportOpeningHoursList)
    writer.name("supportAddress")
    nullableStringAdapter.toJson(writer, value.supportAddress)
    writer.name("internal_default_support_email_address")
    // supportEmailAddress goes out under the key "internal_default_support_email_address",
    // matching index 8 of options.
    nullableStringAdapter.toJson(writer, value.supportEmailAddress)
    writer.name("signupEmailOptInDefaultValue")
    nullableBooleanAdapter.toJson(writer, value.signupEmailOptInDefaultValue)
    writer.name("signupShowAcceptTermsCheckbox")
    nullableBooleanAdapter.toJson(writer, value.signupShowAcceptTermsCheckbox)
    writer.name("signupShowEmailOptInCheckbox")
    nullableBooleanAdapter.toJson(writer, value.signupShowEmailOptInCheckbox)
    writer.name("titles")
    // allowedTitlesInternal is written under the JSON key "titles".
    nullableImmutableListOfStringAdapter.toJson(writer, value.allowedTitlesInternal)
    writer.name("googlePlacesApiKeys")
    nullableApiKeysDTOAdapter.toJson(writer, value.googlePlacesApiKeys)
    writer.name("experianApiKeys")
    nullableApiKeysDTOAdapter.toJson(writer, value.experianApiKeys)
    writer.name("addressAutocompleteProvider")
    // The raw provider string is written back unchanged under "addressAutocompleteProvider".
    nullableStringAdapter.toJson(writer, value.addressAutocompleteProviderRaw)
    writer.name("winnersStoriesCharityTag")
    nullableStringAdapter.toJson(writer, value.winnersStoriesCharityTag)
    writer.name("winnersStoriesLotteryTag")
    nullableStringAdapter.toJson(writer, value.winnersStoriesLotteryTag)
    writer.name("winnersStoriesSubscriptionTag")
    nullableStringAdapter.toJson(writer, value.winnersStoriesSubscriptionTag)
    writer.name("subvariantDefault")
    nullableStringAdapter.toJson(writer, value.subvariantDefault)
    writer.name("subvariantMapping")
    // The DTO property is plural, but the JSON key is the singular "subvariantMapping".
    nullableListOfSubvariantMappingDTOAdapter.toJson(writer, value.subvariantMappings)
    writer.name("minRegistrationAge")
    nullableIntAdapter.toJson(writer, value.minRegistrationAge)
    writer.name("activeMigration")
    nullableActiveMigrationDTOAdapter.toJson(writer, value.activeMigration)
    writer.endObject()
  }

  /**
   * Every local starts as null and nothing is checked for presence, so a missing key leaves its
   * property null and an empty object {} yields a DTO with all properties null. If a key appears
   * twice, the later value overwrites the earlier one. An explicit JSON null is stored as null
   * through the nullable delegates.
   */
  override fun fromJson(reader: JsonReader): ConfigurationDTO {
    var baseURL: String? = null
    var supportFax: String? = null
    var supportInternationalFax: String? = null
    var supportInternationalNumber: String? = null
    var supportNumber: String? = null
    var supportOpeningHours: String? = null
    var supportOpeningHoursList: String? = null
    var supportAddress: String? = null
    var supportEmailAddress: String? = null
    var signupEmailOptInDefaultValue: Boolean? = null
    var signupShowAcceptTermsCheckbox: Boolean? = null
    var signupShowEmailOptInCheckbox: Boolean? = null
    var allowedTitlesInternal: ImmutableList<String>? = null
    var googlePlacesApiKeys: ApiKeysDTO? = null
    var experianApiKeys: ApiKeysDTO? = null
    // Holds the string read under "addressAutocompleteProvider" (index 15). It is passed on as
    // addressAutocompleteProviderRaw.
    var fullAddressAutocompleteConfiguration: String? = null
    var winnersStoriesCharityTag: String? = null
    var winnersStoriesLotteryTag: String? = null
    var winnersStoriesSubscriptionTag: String? = null
    var subvariantDefault: String? = null
    var subvariantMappings: List<SubvariantMappingDTO>? = null
    var minRegistrationAge: Int? = null
    var activeMigration: ActiveMigrationDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next name against the prepared options and returns its index, or
      // -1 when the name matches none. On -1 the name is not consumed, which is why that branch
      // skips it explicitly.
      when (reader.selectName(options)) {
        0 -> baseURL = nullableStringAdapter.fromJson(reader)
        1 -> supportFax = nullableStringAdapter.fromJson(reader)
        2 -> supportInternationalFax = nullableStringAdapter.fromJson(reader)
        3 -> supportInternationalNumber = nullableStringAdapter.fromJson(reader)
        4 -> supportNumber = nullableStringAdapter.fromJson(reader)
        5 -> supportOpeningHours = nullableStringAdapter.fromJson(reader)
        6 -> supportOpeningHoursList = nullableStringAdapter.fromJson(reader)
        7 -> supportAddress = nullableStringAdapter.fromJson(reader)
        8 -> supportEmailAddress = nullableStringAdapter.fromJson(reader)
        9 -> signupEmailOptInDefaultValue = nullableBooleanAdapter.fromJson(reader)
        10 -> signupShowAcceptTermsCheckbox = nullableBooleanAdapter.fromJson(reader)
        11 -> signupShowEmailOptInCheckbox = nullableBooleanAdapter.fromJson(reader)
        12 -> allowedTitlesInternal = nullableImmutableListOfStringAdapter.fromJson(reader)
        13 -> googlePlacesApiKeys = nullableApiKeysDTOAdapter.fromJson(reader)
        14 -> experianApiKeys = nullableApiKeysDTOAdapter.fromJson(reader)
        15 -> fullAddressAutocompleteConfiguration = nullableStringAdapter.fromJson(reader)
        16 -> winnersStoriesCharityTag = nullableStringAdapter.fromJson(reader)
        17 -> winnersStoriesLotteryTag = nullableStringAdapter.fromJson(reader)
        18 -> winnersStoriesSubscriptionTag = nullableStringAdapter.fromJson(reader)
        19 -> subvariantDefault = nullableStringAdapter.fromJson(reader)
        20 -> subvariantMappings = nullableListOfSubvariantMappingDTOAdapter.fromJson(reader)
        21 -> minRegistrationAge = nullableIntAdapter.fromJson(reader)
        22 -> activeMigration = nullableActiveMigrationDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown property: skip both its name and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    // Consumes the closing brace. The DTO is constructed only once the whole object has been read,
    // so a malformed value anywhere aborts before any DTO exists.
    reader.endObject()
    // Named arguments keep this mapping independent of the constructor's parameter order. Here
    // fullAddressAutocompleteConfiguration becomes addressAutocompleteProviderRaw.
    return ConfigurationDTO(
      baseURL = baseURL,
      supportFax = supportFax,
      supportInternationalFax = supportInternationalFax,
      supportInternationalNumber = supportInternationalNumber,
      supportNumber = supportNumber,
      supportOpeningHours = supportOpeningHours,
      supportOpeningHoursList = supportOpeningHoursList,
      supportAddress = supportAddress,
      supportEmailAddress = supportEmailAddress,
      signupEmailOptInDefaultValue = signupEmailOptInDefaultValue,
      signupShowAcceptTermsCheckbox = signupShowAcceptTermsCheckbox,
      signupShowEmailOptInCheckbox = signupShowEmailOptInCheckbox,
      allowedTitlesInternal = allowedTitlesInternal,
      googlePlacesApiKeys = googlePlacesApiKeys,
      experianApiKeys = experianApiKeys,
      addressAutocompleteProviderRaw = fullAddressAutocompleteConfiguration,
      winnersStoriesCharityTag = winnersStoriesCharityTag,
      winnersStoriesLotteryTag = winnersStoriesLotteryTag,
      winnersStoriesSubscriptionTag = winnersStoriesSubscriptionTag,
      subvariantDefault = subvariantDefault,
      subvariantMappings = subvariantMappings,
      minRegistrationAge = minRegistrationAge,
      activeMigration = activeMigration
    )
  }

  /**
   * The capacity 38 equals the length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "ConfigurationDTO" is 16 and ")" is 1, so the buffer never grows.
   */
  override fun toString(): String {
    return buildString(38) {
      append("GeneratedJsonAdapter(")
      append("ConfigurationDTO")
      append(')')
    }
  }
}
