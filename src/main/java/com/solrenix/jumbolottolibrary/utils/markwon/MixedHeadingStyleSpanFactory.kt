package com.solrenix.jumbolottolibrary.utils.markwon

import android.graphics.Typeface

import io.noties.markwon.core.CoreProps

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory

/**
 * Span factory that creates [OverrideThemeHeadingSpan] instances for headings, so the font and
 * colour of each heading level can be styled from arrays.
 */
internal class MixedHeadingStyleSpanFactory internal constructor(
    private val typefaces: Array<Typeface>,
    private val colors: IntArray
) : SpanFactory {

    override fun getSpans(
        configuration: MarkwonConfiguration,
        props: RenderProps
    ): Any {

        val theme = configuration.theme()
        // require fails when the props carry no heading level; the level is 1-based.
        val level = CoreProps.HEADING_LEVEL.require(props).toInt()
        return OverrideThemeHeadingSpan(
            typefaces,
            colors,
            theme,
            level
        )
    }
}
