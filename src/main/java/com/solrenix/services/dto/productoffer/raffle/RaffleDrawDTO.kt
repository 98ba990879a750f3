/*
 * Holds one raffle draw as read from JSON: its draw data, a tree of content items, the ticket-book
 * offers and a raw purchase status string. The getters compute their values on each access rather
 * than storing them, and two lookup helpers search the offers by key and the content tree by hash
 * code.
 */
package com.solrenix.services.dto.productoffer.raffle

import android.util.SparseArray
import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RaffleDrawDTO(
    @Json(name = "draw_data")
    val drawData: RaffleDrawDataDTO?,
    @Json(name = "content")
    val content: List<BaseContentDTO>?,
    @Json(name = "offers")
    val offers: List<RaffleTicketBookOfferDTO>?,
    @Json(name = "purchase_status")
    val purchaseStatusRaw: String?
) : Serializable {

    /**
     * The array is rebuilt on every read and keyed by each offer's numTickets, so when two offers
     * share a ticket count, the later one in the list replaces the earlier one.
     */
    val offersById: SparseArray<RaffleTicketBookOfferDTO>
        get() {
            val sparseArray = SparseArray<RaffleTicketBookOfferDTO>()
            offers?.forEach {
                sparseArray.put(it.numTickets, it)
            }
            return sparseArray
        }

    fun findOfferByKey(key: String): RaffleTicketBookOfferDTO? {
        return offers?.firstOrNull {
            key == it.key
        }
    }

    val imageUrl: String?
        get() = drawData?.featureImage?.imageUrl

    val firstOfferAmount: MonetaryAmountDTO?
        get() = offers?.map { it.price }?.firstOrNull()

    val purchaseStatus: RaffleTicketPurchaseStatus
        get() = RaffleTicketPurchaseStatus.fromString(purchaseStatusRaw)

    fun findContentByHash(hashCode: Int): ExpandableContentDTO? {
        return findExpandableContent(hashCode, content)
    }

    // Depth-first search through expandable content, including nested content
    private fun findExpandableContent(itemHashCode: Int, subList: List<BaseContentDTO>?): ExpandableContentDTO? {
        subList?.filterIsInstance<ExpandableContentDTO>()?.forEach {
            // Each node is checked before its children, so the first match in pre-order wins at
            // any depth; items that are not ExpandableContentDTO, and everything below them, are
            // never searched.
            if (itemHashCode == it.hashCode()) return it

            findExpandableContent(itemHashCode, it.content)?.let {
                return it
            }
        }
        return null
    }

    companion object {
        fun visitAll(list: List<BaseContentDTO>?, visitor: BaseContentDTO.ContentVisitor) {
            list?.forEach {
                it.accept(visitor)
            }
        }
    }
}
