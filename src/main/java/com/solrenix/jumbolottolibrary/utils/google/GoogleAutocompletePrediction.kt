/*
 * Represents one autocomplete prediction parsed from JSON and exposes it as a PlacePrediction. Its
 * description is rebuilt on every read by bolding the matched ranges of the raw text. Helper items
 * made by createHelper carry only text and a constraint, with no place id and no matches. One bold
 * StyleSpan in the companion is shared and is only ever attached through per-range wrappers.
 */
package com.solrenix.jumbolottolibrary.utils.google

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import com.solrenix.jumbolottolibrary.utils.PlacePrediction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleAutocompletePrediction(
    @Json(name = "description")
    val descriptionInternal: String?,
    @Json(name = "place_id")
    override val placeId: String?,
    @Json(name = "matched_substrings")
    val matchedSubstrings: List<GoogleAutocompletePrediction.MatchedSubstrings>?,
    @Json(name = "jumboInternalIsHelperItem")
    override val isHelperItem: Boolean = false,
    @Json(name = "constraint")
    override val constraint: String?
) : PlacePrediction {
    /**
     * Bold all portions of the matched substrings
     */
    override val description: CharSequence
        get() {
            // A fresh builder is made on each call, so spans never pile up; with a null
            // description the text is empty and every match fails the range check.
            val descriptionText = SpannableStringBuilder(descriptionInternal.orEmpty())
            // Destructuring follows the data class order, so length comes first and offset second.
            // Example: for an 11-character text, offset 5 with length 6 is bolded over 5..11,
            // while length 7 is skipped because setSpan would throw past the end.
            matchedSubstrings?.forEach { (length, offset) ->
                if (offset >= 0 && length > 0 && length <= descriptionText.length - offset) {
                    val spanEndIndex = offset + length
                    // a span object attached twice is moved, so each range gets its own wrapper
                    descriptionText.setSpan(CharacterStyle.wrap(boldStyleSpan), offset, spanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return descriptionText
        }

    /**
     * Both fields default to 0, and a zero length fails the range check in description, so such a
     * match bolds nothing.
     */
    @JsonClass(generateAdapter = true)
    data class MatchedSubstrings(
        @Json(name = "length")
        var length: Int = 0,
        @Json(name = "offset")
        var offset: Int = 0
    )

    companion object {
        private val boldStyleSpan: StyleSpan = StyleSpan(Typeface.BOLD)

        /**
         * Create a helper item with the given description and constraint
         */
        fun createHelper(description: String?, constraint: String?) = GoogleAutocompletePrediction(
                descriptionInternal = description,
                placeId = null,
                matchedSubstrings = null,
                isHelperItem = true,
                constraint = constraint
        )

    }
}
