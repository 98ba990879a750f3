/*
 * Builds markdown heading styling from six style resources, one for each heading level. The
 * constructor reads each style's text size, colour and font into arrays indexed by level minus
 * one. configureTheme passes the sizes as heading multipliers and sets shared fonts, margins and
 * transparent colours. configureSpansFactory hands the typefaces and colours to
 * MixedHeadingStyleSpanFactory. UniformColor passes no colours, so headings keep the theme's
 * colour.
 */
package com.solrenix.jumbolottolibrary.utils.markwon

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.ui.AppFonts

import io.noties.markwon.core.MarkwonTheme

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import org.commonmark.node.Heading

/**
 * Plugin that applies a [Theme] to rendered markdown.
 */
internal class ThemePlugin(
    val context: Context,
    val theme: Theme
) : AbstractMarkwonPlugin() {

    /**
     * Slot i holds the value for heading level i + 1, in STYLES_ARRAY order.
     */
    private val headingSizes = FloatArray(MARKDOWN_HEADING_COUNT)
    private val headingColors = IntArray(MARKDOWN_HEADING_COUNT)
    private val headingTypefaces: Array<Typeface>

    /**
     * Divides each style's text size into a multiplier: for example, a 24px heading over a 16px
     * denominator gives 1.5.
     */
    private val denominator: Float = context.resources.getDimension(
        R.dimen.md_tp_default_new_font_denominator
    )

    init {
        // requireNoNulls below throws IllegalArgumentException if any slot is still null after the
        // loop.
        val headingTypefaceOptionalArray = arrayOfNulls<Typeface?>(MARKDOWN_HEADING_COUNT)
        for (i in STYLES_ARRAY.indices) {
            val style = STYLES_ARRAY[i]
            // Values come back in ATTRIBUTES order, which is why the index constants are 0, 1 and
            // 2.
            context.obtainStyledAttributes(style, ATTRIBUTES).apply {
                // A style without a textSize reference falls back to item_contest_header_text.
                headingSizes[i] = context.resources.getDimension(
                    this.getResourceId(
                        TEXT_SIZE_INDEX,
                        R.dimen.item_contest_header_text
                    )
                ) / denominator
                // Only a resource reference yields an id here; otherwise defaultHeadingColor is
                // used.
                headingColors[i] =
                    ContextCompat.getColor(
                        context,
                        this.getResourceId(
                            TEXT_COLOR_INDEX,
                            R.color.defaultHeadingColor
                        )
                    )
                // The bold app font is used when the style gives no font.
                headingTypefaceOptionalArray[i] =
                    ResourcesCompat.getFont(
                        context,
                        this.getResourceId(FONT_FAMILY_INDEX, 0)
                    )
                        // Use a default if it isn't set
                        ?: AppFonts.DefaultBold.getTypeface(context)
                // Recycling returns the attribute array, and let { Unit } discards the apply
                // result.
                this.recycle()
            }.let { Unit }
        }

        headingTypefaces = headingTypefaceOptionalArray.requireNoNulls()
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        when (theme) {
            Theme.Standard -> {
                builder.setFactory(
                    Heading::class.java,
                    MixedHeadingStyleSpanFactory(
                        headingTypefaces,
                        headingColors
                    )
                )
            }

            Theme.UniformColor -> {
                // With an empty array, colors.size >= level is false for levels 1 to 6, so no
                // heading colour is overridden.
                builder.setFactory(
                    Heading::class.java,
                    MixedHeadingStyleSpanFactory(
                        headingTypefaces,
                        IntArray(0)
                    )
                )
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun configureTheme(builder: MarkwonTheme.Builder) {

        val defaultTypeFace = AppFonts.Default.getTypeface(context)
        val boldTypeFace = AppFonts.DefaultBold.getTypeface(context)

        when (theme) {
            // Both themes share these theme settings; they differ only in the span factory.
            Theme.Standard,
            Theme.UniformColor -> {

                // Apply the app's fonts, heading sizes, colours and dimensions to the theme
                builder.headingBreakHeight(0)
                // The heading underline has zero height and is drawn fully transparent.
                builder.headingBreakColor(MARKWON_TRANSPARENT)
                builder.headingTextSizeMultipliers(headingSizes)

                builder.codeTextSize((context.resources.getDimensionPixelSize(R.dimen.default_margin)))
                builder.codeTypeface(defaultTypeFace)

                builder.codeBlockMargin(0)
                builder.codeBlockTypeface(defaultTypeFace)

                builder.codeBackgroundColor(MARKWON_TRANSPARENT)
                builder.codeBlockBackgroundColor(MARKWON_TRANSPARENT)

                builder.blockQuoteColor(MARKWON_TRANSPARENT)

                builder.thematicBreakHeight(context.resources.getDimensionPixelSize((R.dimen.h5)))

                builder.blockMargin(context.resources.getDimensionPixelSize(R.dimen.md_tp_default_new_margin))

                builder.listItemColor(ContextCompat.getColor(context, R.color.listItemColor))

                // The spans from configureSpansFactory override this typeface for every level with
                // its own typeface.
                builder.headingTypeface(boldTypeFace)
            }
        }
    }
}

/**
 * These must match the positions in ATTRIBUTES.
 */
private const val TEXT_SIZE_INDEX = 0
private const val TEXT_COLOR_INDEX = 1
private const val FONT_FAMILY_INDEX = 2
private const val MARKDOWN_HEADING_COUNT = 6
/**
 * Must have exactly MARKDOWN_HEADING_COUNT entries: more overflow headingSizes, and fewer leave
 * null typefaces, which makes requireNoNulls throw.
 */
private val STYLES_ARRAY = intArrayOf(
    R.style.matchDetails_bullet1,
    R.style.matchDetails_bullet2,
    R.style.matchDetails_bullet3,
    R.style.matchDetails_bullet4,
    R.style.matchDetails_bullet5,
    R.style.matchDetails_bullet6
)
private val ATTRIBUTES = intArrayOf(
    android.R.attr.textSize,
    android.R.attr.textColor,
    android.R.attr.fontFamily
)
/**
 * Alpha 0 makes this fully transparent, whatever the RGB values.
 */
private val MARKWON_TRANSPARENT = Color.argb(0, 255, 255, 255)
