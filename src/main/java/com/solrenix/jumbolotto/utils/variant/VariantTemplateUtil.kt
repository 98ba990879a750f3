package com.solrenix.jumbolotto.utils.variant

import android.content.Context
import android.widget.TextView
import com.solrenix.jumbolotto.au.play.R
import com.squareup.phrase.Phrase

/**
 * This util class will format text with variables that are different for each variant of the app.
 * In case we need to mention the application name or company name inside app's UI, we can just put a placeholder in resource file.
 *
 * e.g.: - App name is {variant_app_name}
         - Welcome to {variant_app_name}
         - All about {variant_company_name}
 *
 */
object VariantTemplateUtil {

    /**
     * Will replace the desired place-holders with the correct values.
     */
    fun TextView.applyVariantTemplate() {
        // Formats whatever text the view holds now, so set the text before calling this.
        text = formatTemplate(context, text)

    }

    @JvmStatic
    fun formatTemplate(context: Context, charSequence: CharSequence): CharSequence =
        variantTemplatePhrase(context, charSequence)
            .format()

    /**
     * Same as formatTemplate, but it reads the string resource first.
     */
    @JvmStatic
    fun formatResource(context: Context, stringRes: Int): CharSequence =
        variantTemplatePhrase(context, context.getString(stringRes))
            .format()

    @JvmStatic
    fun variantTemplatePhrase(context: Context, charSequence: CharSequence): Phrase {
        return putVariants(Phrase.from(charSequence), context)
    }

    /**
     * putOptional skips keys the template lacks, so a template may use any subset of these. A
     * placeholder outside this list makes Phrase's format() throw.
     */
    @JvmStatic
    fun putVariants(phrase: Phrase, context: Context): Phrase {

        phrase.putOptional(
            "variant_app_launcher_name",
            context.getString(R.string.variant_app_launcher_name)
        )
        phrase.putOptional("variant_company_name", context.getString(R.string.variant_company_name))
        phrase.putOptional("variant_app_name", context.getString(R.string.variant_app_name))

        phrase.putOptional("variant_account_name", context.getString(R.string.variant_account_name))
        phrase.putOptional("variant_website_name", context.getString(R.string.variant_website_name))

        // The tab names come from the navigation labels, not from variant strings.
        phrase.putOptional("variant_play_tab_name", context.getString(R.string.nav_play))
        phrase.putOptional("variant_results_tab_name", context.getString(R.string.nav_results))

        return phrase
    }
}
