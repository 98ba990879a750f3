package com.solrenix.jumbolottolibrary.ui

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.solrenix.jumbolottolibrary.R

/**
 * The app's typefaces, each a font resource.
 */
enum class AppFonts(@FontRes val fontRes: Int) {
    Default(R.font.app_default),
    DefaultBold(R.font.app_default_bold),
    DefaultHeavy(R.font.app_default_heavy),
    DefaultMedium(R.font.app_default_medium),
    Paragraph(R.font.app_paragraph);

    /**
     * Falls back to the system default typeface when the font cannot be loaded.
     */
    fun getTypeface(context: Context): Typeface =
        ResourcesCompat.getFont(context, fontRes) ?: Typeface.DEFAULT
}
