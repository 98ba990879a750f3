/*
 * Converts GroupDTO to and from JSON objects with Moshi, mapping snake_case keys such as
 * join_token and publicity_status onto the DTO's properties. Delegate adapters for each value type
 * are fetched once from the Moshi instance at construction and shared by both directions. fromJson
 * collects each known key into a local, skips unknown keys, and builds the GroupDTO only after the
 * closing brace, so required fields can be checked for presence. toJson writes every key in a
 * fixed order.
 */
package com.solrenix.services.dto.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class GroupDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupDTO>() {

    /**
     * The order of these names sets the indexes that selectName returns in fromJson: "id" is 0 and
     * "admins" is 11. Reordering or inserting names without renumbering the when branches would
     * send values into the wrong fields.
     */
    private val options = JsonReader.Options.of("id", "name", "description",
            "created", "join_token", "join_url", "members", "status", "open_session_count",
            "total_session_count", "publicity_status", "admins")

    /**
     * Shared by id, name, join_token and join_url; the trailing string only labels the property in
     * error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "created")

    private val nullableListOfSyndicatePlayerDTOAdapter = moshi.adapter<List<SyndicatePlayerDTO>>(
            Types.newParameterizedType(List::class.java,
                    SyndicatePlayerDTO::class.java), emptySet(), "members")

    private val statusAdapter = moshi.adapter<GroupDTO.Status>(GroupDTO.Status::class.java, emptySet(), "status")

    /**
     * Used for both open_session_count and total_session_count.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "openSessionCountInternal")

    private val publicityAdapter = moshi.adapter<GroupDTO.Publicity>(GroupDTO.Publicity::class.java, emptySet(), "publicityStatus")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "admins")

    override fun fromJson(reader: JsonReader): GroupDTO {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var created: Date? = null
        var joinToken: String? = null
        var joinUrl: String? = null
        var members: List<SyndicatePlayerDTO>? = null
        var status: GroupDTO.Status? = null
        var openSessionCount: Int? = null
        var totalSessionCount: Int? = null
        var publicity: GroupDTO.Publicity? = null
        var admins: List<String>? = null
        // Keys are handled in whatever order the JSON gives them, and a repeated key overwrites
        // the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required string: an explicit JSON null fails here through Util.unexpectedNull,
                // while an absent key is caught only after the loop by Util.missingProperty.
                0 -> id =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // Optional fields: both a JSON null and an absent key leave the local null.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> created = nullableDateAdapter.fromJson(reader)
                4 -> joinToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joinToken",
                                "join_token", reader)
                5 -> joinUrl =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("joinUrl", "join_url", reader)
                6 -> members = nullableListOfSyndicatePlayerDTOAdapter.fromJson(reader)
                7 -> status =
                        statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                // Reading open_session_count fills the ninth constructor argument, while toJson
                // reads the value back from openSessionCountInternal.
                8 -> openSessionCount = nullableIntAdapter.fromJson(reader)
                9 -> totalSessionCount = nullableIntAdapter.fromJson(reader)
                10 -> publicity =
                        publicityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publicityStatus", "publicity_status", reader)
                11 -> admins = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before its value, since skipValue consumes exactly
                    // one value; for example, an unrecognised "foo": {"a": 1} is discarded whole.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader can go on to the next token.
        reader.endObject()
        // Arguments are positional and must follow the constructor order; each required field that
        // never appeared throws Util.missingProperty with both its property name and its JSON
        // name.
        return GroupDTO(id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader), description,
                created,
                joinToken ?: throw Util.missingProperty("joinToken", "join_token", reader),
                joinUrl ?: throw Util.missingProperty("joinUrl", "join_url", reader), members,
                status ?: throw Util.missingProperty("status", "status", reader), openSessionCount,
                totalSessionCount,
                publicity ?: throw Util.missingProperty("publicityStatus", "publicity_status",
                        reader), admins)
    }

    override fun toJson(writer: JsonWriter, value: GroupDTO?) {
        if (value == null) {
            // This adapter only writes objects; callers that need a JSON null must wrap it with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in this order; whether null values appear as JSON null or
        // are dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("created")
        nullableDateAdapter.toJson(writer, value.created)
        writer.name("join_token")
        stringAdapter.toJson(writer, value.joinToken)
        writer.name("join_url")
        stringAdapter.toJson(writer, value.joinUrl)
        writer.name("members")
        nullableListOfSyndicatePlayerDTOAdapter.toJson(writer, value.members)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("open_session_count")
        nullableIntAdapter.toJson(writer, value.openSessionCountInternal)
        writer.name("total_session_count")
        nullableIntAdapter.toJson(writer, value.totalSessionCountInternal)
        writer.name("publicity_status")
        publicityAdapter.toJson(writer, value.publicityStatus)
        writer.name("admins")
        nullableListOfStringAdapter.toJson(writer, value.admins)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of "GeneratedJsonAdapter(GroupDTO)": 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GroupDTO").append(')')
    }
}
