/*
 * Converts ProductOffersDTO to and from JSON with Moshi, reading the offers, ranking and
 * restrictions lists through list adapters built once in the constructor. Every field is optional:
 * a missing name or a JSON null leaves its list null, and callers can use the DTO's OrEmpty
 * getters to get an empty list instead.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.productoffer.RankingDTO
import com.solrenix.services.dto.productoffer.RestrictionsDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductOffersDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOffersDTO>() {
    /**
     * Positions 0 to 2 here are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offers",
        "ranking",
        "restrictions"
    )
    /**
     * Built with Types.newParameterizedType so that Moshi knows the element type of the list; the
     * raw List class alone would not carry it.
     */
    private val nullableListOfProductOfferDTOAdapter: JsonAdapter<List<ProductOfferDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductOfferDTO::class.java
            ), emptySet(), "offersNullable"
        )
    private val nullableListOfRankingDTOAdapter: JsonAdapter<List<RankingDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RankingDTO::class.java
            ), emptySet(), "rankingNullable"
        )
    private val nullableListOfRestrictionsDTOAdapter: JsonAdapter<List<RestrictionsDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RestrictionsDTO::class.java
            ), emptySet(), "restrictionsNullable"
        )

    /**
     * No field is required, so an empty object {} yields a DTO with all three lists null, and
     * nothing throws for absent names. A name given twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): ProductOffersDTO {
        var offers: List<ProductOfferDTO>? = null
        var ranking: List<RankingDTO>? = null
        var restrictions: List<RestrictionsDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offers = nullableListOfProductOfferDTOAdapter.fromJson(reader)
                1 -> ranking = nullableListOfRankingDTOAdapter.fromJson(reader)
                2 -> restrictions = nullableListOfRestrictionsDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Named arguments keep each list in its own slot whatever the constructor's parameter
        // order.
        return ProductOffersDTO(
            offersNullable = offers,
            rankingNullable = ranking,
            restrictionsNullable = restrictions
        )
    }

    /**
     * Writes all three names in a fixed order. A null list is written as JSON null or dropped,
     * depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductOffersDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("offers")
        nullableListOfProductOfferDTOAdapter.toJson(writer, value.offersNullable)

        writer.name("ranking")
        nullableListOfRankingDTOAdapter.toJson(writer, value.rankingNullable)

        writer.name("restrictions")
        nullableListOfRestrictionsDTOAdapter.toJson(writer, value.restrictionsNullable)

        writer.endObject()
    }

    override fun toString() =
        "GeneratedJsonAdapter(ProductOffersDTO)"
}
