/*
 * Reads and writes SessionDetailsDTO as a JSON object with snake_case keys using Moshi. fromJson
 * walks the object once, matching each key against the options table by index. It hands each value
 * to a per-type adapter built in the constructor and keeps the result in a local. After endObject
 * it builds the DTO, throwing if a required field never appeared. toJson writes all twenty keys in
 * the same order, and the adapter holds no per-call state beyond those delegate adapters.
 */
package com.solrenix.services.dto.social

import com.solrenix.services.dto.BaseOrderPrizeDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SessionDetailsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SessionDetailsDTO>() {
    /**
     * The order here fixes the indices that selectName returns: session_id is 0 and
     * publicity_status is 19. Inserting or reordering a key means renumbering every branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "session_id",
        "parent_session_id",
        "group_name",
        "group_id",
        "prize_pool",
        "price_per_share",
        "draws",
        "order",
        "max_total_shares",
        "joiners",
        "shares_purchased",
        "number_of_games",
        "equivalent_games_purchased",
        "status",
        "session_cart_item_id",
        "prizes",
        "autosession_status",
        "customer_data",
        "games_breakdown_message",
        "publicity_status"
    )

    /**
     * Shared by the three required string keys, session_id, group_name and group_id. fromJson
     * turns a null result from this adapter into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    /**
     * Resolves the same String type as stringAdapter; only the Kotlin nullability differs. Callers
     * of this adapter store a null result instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parentSessionId")

    /**
     * Used only for prize_pool, which may be absent or null.
     */
    private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?> =
        moshi.adapter(MonetaryAmountDTO::class.java, emptySet(), "prizePool")

    /**
     * Used only for price_per_share, which fromJson requires to be present and non-null.
     */
    private val monetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO> =
        moshi.adapter(MonetaryAmountDTO::class.java, emptySet(), "pricePerShare")

    private val listOfDrawDTOAdapter: JsonAdapter<List<DrawDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DrawDTO::class.java
            ), emptySet(), "draws"
        )

    /**
     * javaObjectType asks for boxed Integer, so null can be represented. This one adapter serves
     * all four optional integer keys: max_total_shares, shares_purchased, number_of_games and
     * equivalent_games_purchased.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxTotalSharesInternal")

    private val nullableListOfJoinerDTOAdapter: JsonAdapter<List<JoinerDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                JoinerDTO::class.java
            ), emptySet(), "joiners"
        )

    /**
     * status is required, so fromJson rejects a JSON null produced through this adapter.
     */
    private val sessionStatusAdapter: JsonAdapter<SessionStatus> =
        moshi.adapter(SessionStatus::class.java, emptySet(), "status")

    private val nullableListOfBaseOrderPrizeDTOAdapter: JsonAdapter<List<BaseOrderPrizeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BaseOrderPrizeDTO::class.java
            ), emptySet(), "prizes"
        )

    private val nullableAutosessionStatusAdapter: JsonAdapter<AutosessionStatus?> =
        moshi.adapter(AutosessionStatus::class.java, emptySet(), "autosessionStatusInternal")

    private val nullableSessionCustomerDataDTOAdapter: JsonAdapter<SessionCustomerDataDTO?> =
        moshi.adapter(SessionCustomerDataDTO::class.java, emptySet(), "customerData")

    private val nullablePublicityStatusAdapter: JsonAdapter<SessionDetailsDTO.PublicityStatus?> =
        moshi.adapter(
            SessionDetailsDTO.PublicityStatus::class.java,
            emptySet(),
            "publicityStatusInternal"
        )

    /**
     * The reader must be positioned at an object. Each local starts as null, meaning "not seen",
     * and a repeated key overwrites the earlier value. For example, an object with only
     * session_id, group_name, group_id, price_per_share, draws ([]) and status succeeds with every
     * optional field null. Leaving out draws reads the whole object first and then throws
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): SessionDetailsDTO {
        var sessionId: String? = null
        var parentSessionId: String? = null
        var groupName: String? = null
        var groupId: String? = null
        var prizePool: MonetaryAmountDTO? = null
        var pricePerShare: MonetaryAmountDTO? = null
        var draws: List<DrawDTO>? = null
        var order: String? = null
        var maxTotalSharesInternal: Int? = null
        var joiners: List<JoinerDTO>? = null
        // These locals feed the sharesPurchasedInternal and numberOfGamesInternal constructor
        // parameters, one to one.
        var sharesPurchasedNullable: Int? = null
        var numberOfGamesNullable: Int? = null
        var equivalentGamesPurchased: Int? = null
        var status: SessionStatus? = null
        var sessionCartItemId: String? = null
        var prizes: List<BaseOrderPrizeDTO>? = null
        var autosessionStatusInternal: AutosessionStatus? = null
        var customerData: SessionCustomerDataDTO? = null
        var gamesBreakdownMessage: String? = null
        var publicityStatusInternal: SessionDetailsDTO.PublicityStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
                // A key present with a JSON null fails here with unexpectedNull. An absent key is
                // different: it is reported later by missingProperty.
                0 -> sessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "session_id", reader)
                // Optional keys accept JSON null and store it. Afterwards that cannot be told
                // apart from the key being absent.
                1 -> parentSessionId = nullableStringAdapter.fromJson(reader)
                2 -> groupName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupName", "group_name", reader)
                3 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                4 -> prizePool = nullableMonetaryAmountDTOAdapter.fromJson(reader)
                5 -> pricePerShare = monetaryAmountDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pricePerShare", "price_per_share", reader)
                6 -> draws = listOfDrawDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("draws", "draws", reader)
                7 -> order = nullableStringAdapter.fromJson(reader)
                8 -> maxTotalSharesInternal = nullableIntAdapter.fromJson(reader)
                9 -> joiners = nullableListOfJoinerDTOAdapter.fromJson(reader)
                10 -> sharesPurchasedNullable = nullableIntAdapter.fromJson(reader)
                11 -> numberOfGamesNullable = nullableIntAdapter.fromJson(reader)
                12 -> equivalentGamesPurchased = nullableIntAdapter.fromJson(reader)
                // status is the last required key; a JSON null here fails at once instead of
                // defaulting.
                13 -> status = sessionStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                14 -> sessionCartItemId = nullableStringAdapter.fromJson(reader)
                15 -> prizes = nullableListOfBaseOrderPrizeDTOAdapter.fromJson(reader)
                16 -> autosessionStatusInternal = nullableAutosessionStatusAdapter.fromJson(reader)
                17 -> customerData = nullableSessionCustomerDataDTOAdapter.fromJson(reader)
                18 -> gamesBreakdownMessage = nullableStringAdapter.fromJson(reader)
                19 -> publicityStatusInternal = nullablePublicityStatusAdapter.fromJson(reader)
            }
        }
        // Consuming the closing brace before building lets an enclosing reader continue with
        // whatever follows this object.
        reader.endObject()
        // Required fields are checked only here, after the full object has been read. The first
        // missing one in constructor order is the one reported: sessionId, groupName, groupId,
        // pricePerShare, draws, then status.
        return SessionDetailsDTO(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
            parentSessionId = parentSessionId,
            groupName = groupName ?: throw Util.missingProperty("groupName", "group_name", reader),
            groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
            prizePool = prizePool,
            pricePerShare = pricePerShare ?: throw Util.missingProperty(
                "pricePerShare",
                "price_per_share",
                reader
            ),
            draws = draws ?: throw Util.missingProperty("draws", "draws", reader),
            order = order,
            maxTotalSharesInternal = maxTotalSharesInternal,
            joiners = joiners,
            sharesPurchasedInternal = sharesPurchasedNullable,
            numberOfGamesInternal = numberOfGamesNullable,
            equivalentGamesPurchasedInternal = equivalentGamesPurchased,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            sessionCartItemId = sessionCartItemId,
            prizes = prizes,
            autosessionStatusInternal = autosessionStatusInternal,
            customerData = customerData,
            gamesBreakdownMessage = gamesBreakdownMessage,
            publicityStatusInternal = publicityStatusInternal
        )
    }

    /**
     * Writes every key on each call, including optional ones whose value is null. Whether those
     * nulls appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SessionDetailsDTO?) {
        if (value == null) {
            // A null top-level value is refused; wrapping with nullSafe() writes JSON null for it
            // instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same sequence as the options table that fromJson numbers.
        writer.beginObject()
        writer.name("session_id")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("parent_session_id")
        nullableStringAdapter.toJson(writer, value.parentSessionId)
        writer.name("group_name")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("prize_pool")
        nullableMonetaryAmountDTOAdapter.toJson(writer, value.prizePool)
        writer.name("price_per_share")
        monetaryAmountDTOAdapter.toJson(writer, value.pricePerShare)
        writer.name("draws")
        listOfDrawDTOAdapter.toJson(writer, value.draws)
        writer.name("order")
        nullableStringAdapter.toJson(writer, value.order)
        writer.name("max_total_shares")
        nullableIntAdapter.toJson(writer, value.maxTotalSharesInternal)
        writer.name("joiners")
        nullableListOfJoinerDTOAdapter.toJson(writer, value.joiners)
        writer.name("shares_purchased")
        nullableIntAdapter.toJson(writer, value.sharesPurchasedInternal)
        writer.name("number_of_games")
        nullableIntAdapter.toJson(writer, value.numberOfGamesInternal)
        writer.name("equivalent_games_purchased")
        nullableIntAdapter.toJson(writer, value.equivalentGamesPurchasedInternal)
        writer.name("status")
        sessionStatusAdapter.toJson(writer, value.status)
        writer.name("session_cart_item_id")
        nullableStringAdapter.toJson(writer, value.sessionCartItemId)
        writer.name("prizes")
        nullableListOfBaseOrderPrizeDTOAdapter.toJson(writer, value.prizes)
        writer.name("autosession_status")
        nullableAutosessionStatusAdapter.toJson(writer, value.autosessionStatusInternal)
        writer.name("customer_data")
        nullableSessionCustomerDataDTOAdapter.toJson(writer, value.customerData)
        writer.name("games_breakdown_message")
        nullableStringAdapter.toJson(writer, value.gamesBreakdownMessage)
        writer.name("publicity_status")
        nullablePublicityStatusAdapter.toJson(writer, value.publicityStatusInternal)
        writer.endObject()
    }

    override fun toString(): String {
        // The builder is presized to the exact length of the result,
        // "GeneratedJsonAdapter(SessionDetailsDTO)", so it never has to grow.
        val size: Int = "GeneratedJsonAdapter(SessionDetailsDTO)".length
        val buffer = StringBuilder(size)
        buffer.append("GeneratedJsonAdapter(")
        buffer.append("SessionDetailsDTO")
        buffer.append(')')
        return buffer.toString()
    }
}
