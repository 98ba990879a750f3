/*
 * Draws a heat legend: a hot-coloured label on the left, a cold-coloured label on the right, and
 * evenly spaced circles between them fading from hot to cold. Circle colours are computed once in
 * init from a StatisticsColor scheme. onMeasure stores the label widths and text height, and
 * onDraw depends on those values to place the cold label and space the circles, so drawing relies
 * on a measure pass having run first.
 */
package com.solrenix.jumbolotto.ui.ticket.statistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.ui.ticket.heatmap.StatisticsColor
import com.solrenix.jumbolottolibrary.ui.mediumTypeface
import kotlin.math.roundToInt

/**
 * Number of circles in the key; it also sets the colour step of 1/(levels-1) used in init.
 */
private const val levels: Int = 5

class NumberHeatKeyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val hotLabel: String = context.getString(
            R.string.ticket_creation_statistics_info_text_hot)

    private val coldLabel: String = context.getString(
            R.string.ticket_creation_statistics_info_text_cold)

    private val colorScheme: StatisticsColor = StatisticsColor
            .create(
            context,
            R.color.statistics_hot,
            R.color.statistics_mid,
            R.color.statistics_cold)

    private val circleRadius: Int =
            context.resources.getDimensionPixelSize(R.dimen.statistics_circle_indicator_radius)

    /**
     * Index 0 holds the hottest colour and the last index the coldest; onDraw paints them in that
     * order from left to right.
     */
    private val levelColors: IntArray = IntArray(levels)

    private val textPaint: Paint = Paint()

    private val circlePaint: Paint = Paint()

    private val fontMetrics: Paint.FontMetrics = Paint.FontMetrics()

    private val textBounds = Rect()

    /**
     * Together with the two label widths below, this is written in onMeasure and stays 0 until a
     * measure pass runs.
     */
    private var textHeight: Int = 0

    private var hotLabelWidth: Int = 0

    private var coldLabelWidth: Int = 0

    init {
        textPaint.typeface = mediumTypeface(context)
        textPaint.isAntiAlias = true
        textPaint.textSize = context.resources.getDimensionPixelSize(R.dimen.text_size_h3).toFloat()
        textPaint.getFontMetrics(fontMetrics)

        circlePaint.isAntiAlias = true

        // With 5 levels the fractions are 1, 0.75, 0.5, 0.25 and 0, so the first circle is exactly
        // hot and the last exactly cold.
        var currentStep = 1f
        (0 until levels).forEach { idx ->
            levelColors[idx] = colorScheme.colorAt(currentStep)
            currentStep -= 1f / (levels - 1).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centreY = (height / 2).toFloat()
        // Ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the glyphs are centred vertically.
        val textYPos = (centreY - (fontMetrics.descent + fontMetrics.ascent) / 2).toInt()

        val hotColor = colorScheme.hot
        textPaint.color = hotColor

        val hotOffset = paddingLeft.toFloat()

        canvas.drawText(hotLabel, hotOffset, textYPos.toFloat(), textPaint)

        val coldColor = colorScheme.cold
        textPaint.color = coldColor

        // Right-aligns the cold label against the right padding using the width found in
        // onMeasure.
        val colsOffset = (measuredWidth - paddingRight - coldLabelWidth).toFloat()
        canvas.drawText(coldLabel, colsOffset, textYPos.toFloat(), textPaint)

        val availableForIndicators = measuredWidth - paddingLeft - paddingRight - hotLabelWidth - coldLabelWidth
        // The gap between labels is split into levels + 1 equal parts; for example, 300 px gives
        // 50 px steps, so circle centres fall 50, 100, 150, 200 and 250 px past the hot label.
        val idxOffsetIncrement = availableForIndicators / (levels + 1)
        val idxOffsetY = measuredHeight / 2
        var idxOffsetX = paddingLeft + hotLabelWidth
        (0 until levels).forEach { idx ->
            idxOffsetX += idxOffsetIncrement
            circlePaint.color = levelColors[idx]
            canvas.drawCircle(idxOffsetX.toFloat(), idxOffsetY.toFloat(), circleRadius.toFloat(), circlePaint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        textPaint.getTextBounds(hotLabel, 0, hotLabel.length, textBounds)
        textHeight = textBounds.height()
        hotLabelWidth = textBounds.width()

        textPaint.getTextBounds(coldLabel, 0, coldLabel.length, textBounds)
        textHeight = textHeight.coerceAtLeast(textBounds.height())
        coldLabelWidth = textBounds.width()

        // Leaves room for both labels, five circle diameters and six diameter-wide gaps, plus
        // horizontal padding.
        val desiredWidth = (
                hotLabelWidth.toFloat()
                        + coldLabelWidth
                        + (circleRadius * 2 * levels)
                        + (circleRadius * 2 * (levels + 1))
                        + paddingLeft
                        + paddingRight)
                .roundToInt()
        val desiredHeight = (textHeight + paddingTop + paddingBottom).toFloat().roundToInt()

        // resolveSize keeps the desired size unless the parent's spec caps it or fixes it exactly.
        val realWidth = View.resolveSize(desiredWidth, widthMeasureSpec)
        val realHeight = View.resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(realWidth, realHeight)
    }

}
