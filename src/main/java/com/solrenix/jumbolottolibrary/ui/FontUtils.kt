/*
 * Maps AppFonts entries to typefaces and applies them to a TextView, or wraps them in spans for
 * styled text. Each setter reads the typeface through the view's own context. applyFont dispatches
 * an entry to its matching setter. The span and typeface helpers take a Context directly, for use
 * where no view is at hand.
 */
package com.solrenix.jumbolottolibrary.ui

import android.content.Context
import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import android.widget.TextView
import com.solrenix.jumbolottolibrary.ui.text.spans.FakeStyleSpan

fun setDefaultFont(textView: TextView) {
    textView.typeface = AppFonts.Default.getTypeface(textView.context)
}

fun setDefaultBoldFont(textView: TextView) {
    textView.typeface = AppFonts.DefaultBold.getTypeface(textView.context)
}

fun setDefaultHeavyFont(textView: TextView) {
    textView.typeface = AppFonts.DefaultHeavy.getTypeface(textView.context)
}

fun setDefaultMediumFont(textView: TextView) {
    textView.typeface = AppFonts.DefaultMedium.getTypeface(textView.context)
}

fun setParagraphFont(textView: TextView) {
    textView.typeface = AppFonts.Paragraph.getTypeface(textView.context)
}

/**
 * The when is an expression with no else branch, so a new AppFonts entry must get a branch here or
 * this function stops compiling.
 */
fun applyFont(textView: TextView, font: AppFonts) = when (font) {
    AppFonts.Default -> setDefaultFont(textView)
    AppFonts.DefaultBold -> setDefaultBoldFont(textView)
    AppFonts.DefaultHeavy -> setDefaultHeavyFont(textView)
    AppFonts.DefaultMedium -> setDefaultMediumFont(textView)
    AppFonts.Paragraph -> setParagraphFont(textView)
}

fun mediumFontSpan(context: Context): MetricAffectingSpan = FakeStyleSpan(AppFonts.DefaultMedium.getTypeface(context))
fun boldFontSpan(context: Context): MetricAffectingSpan = FakeStyleSpan(AppFonts.DefaultBold.getTypeface(context))
fun defaultFontSpan(context: Context): MetricAffectingSpan = FakeStyleSpan(AppFonts.Default.getTypeface(context))

fun mediumTypeface(context: Context): Typeface = AppFonts.DefaultMedium.getTypeface(context)
