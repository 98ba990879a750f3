/*
 * Wraps a monetary amount as localized text; it formats with fraction digits unless noFraction is
 * set and ignores the context.
 */
package com.solrenix.jumbolottolibrary.utils

import android.content.Context
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.misc.LocalizedText

data class ResolvableMonetaryAmount(val amount: MonetaryAmountDTO, val noFraction: Boolean) : LocalizedText {
    override fun resolve(context: Context): CharSequence {
        return amount.format(!noFraction)
    }
}
