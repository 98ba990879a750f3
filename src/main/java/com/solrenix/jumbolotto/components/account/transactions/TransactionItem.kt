/*
 * A list display item that pairs a TransactionDTO with an id and is bound by
 * TransactionViewHolder. Diffing uses the comparator functions: same item compares `mId` only, and
 * same content compares both the DTO and `mId`.
 */
package com.solrenix.jumbolotto.components.account.transactions

import app.display.diff.DiffItem
import com.solrenix.services.dto.TransactionDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

class TransactionItem(
    @JvmField val mTransactionDTO: TransactionDTO,
    @JvmField val mId: String
) : DisplayItem<TransactionViewHolder>(TransactionViewHolder::class.java), DiffItem<TransactionItem> {
    override fun bind(holder: TransactionViewHolder) {
        holder.bind(this)
    }

    override fun isSameContent(other: TransactionItem): Boolean {
        return hasSameContent(this, other)
    }

    override fun isSameItem(other: TransactionItem): Boolean {
        return hasSameId(this, other)
    }
}
