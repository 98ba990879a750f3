/*
 * Resolves the wrapped localized text on demand and fills in its variant placeholders; a null
 * wrapped value resolves to an empty string.
 */
package com.solrenix.jumbolotto.utils.variant

import android.content.Context
import com.solrenix.util.misc.LocalizedText

data class ResolvableVariantTemplate(private val wrapped: LocalizedText?) : LocalizedText {

    override fun resolve(context: Context): CharSequence =
        wrapped?.let { VariantTemplateUtil.formatTemplate(context, it.resolve(context)) } ?: ""

    companion object {

        @JvmStatic
        fun wrap(resolvable: LocalizedText): LocalizedText = ResolvableVariantTemplate(resolvable)
    }
}
