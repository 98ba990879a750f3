package com.solrenix.jumbolotto.ui.ticket

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.SparseIntArray
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat

import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.ui.ticket.heatmap.drawStar
import com.solrenix.jumbolotto.ui.ticket.heatmap.StatisticsColor
import com.solrenix.services.dto.LotteryStatisticsDTO
import com.solrenix.services.dto.StatisticsType
import com.solrenix.util.collections.ImmutableList

class NumberSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface NumberSelectionListener {
        fun onNumberTapped(view: NumberSelectionView, number: Int)
        fun onNumberDoubleTapped(view: NumberSelectionView, number: Int)
        fun onNumberLongPressed(view: NumberSelectionView, number: Int)
    }

    interface NumberSizeChangeListener {
        fun onNumberSizeChanged(view: NumberSelectionView, number: Int)
    }

    enum class BorderStyle {
        THIN, THICK
    }

    enum class DisplayMode {
        STANDARD,
        HOT_AND_COLD,
    }

    /**
     * The [NumberSelectionListener] which will receive touch events and long-press
     * events. Touch events are *only* delivered via an *enclosed* cell (e.g., if the [NumberSelectionView]
     * is inset then margins won't trigger touch event).
     */
    var numberSelectionListener: NumberSelectionListener? = null

    var numberSizeChangeListener: NumberSizeChangeListener? = null

    /**
     * [NumberSelectionListener]s which receive the same touch and long-press events as set with
     * [.setNumberSelectionListener].
     */
    private val listeners = androidx.collection.ArraySet<NumberSelectionListener>()

    /**
     * An [IntArray] for containing selected numbers.
     * @see .setSelectedNumbers
     */
    private var selectedNumberArray: IntArray = IntArray(0)

    /**
     * An [IntArray] for containing favourite numbers.
     * @see .setFavouriteNumbers
     */
    private var favouriteNumberArray: IntArray = IntArray(0)

    /**
     * Fetch the currently selected numbers as an [IntArray].
     *
     * @return the selected numbers as an [IntArray]
     */
    val selectedNumbers: IntArray
        get() {
            // Callers get a copy, so changing it does not alter the selection.
            val copy = IntArray(selectedNumberArray.size)
            System.arraycopy(selectedNumberArray, 0, copy, 0, copy.size)
            return copy
        }

    /**
     * Fetch the currently favourite numbers as an [IntArray].
     *
     * @return the favourite numbers as an [IntArray]
     */
    val favouriteNumbers: IntArray
        get() = favouriteNumberArray

    var numberShape = Shape.SQUARE
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    /** The style of border to display around cells. **/
    var borderStyle: BorderStyle = BorderStyle.THIN
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    /** What to display in each cell. **/
    var displayMode: DisplayMode = DisplayMode.STANDARD
        /**
         * Only updateDisplay changes the mode, so the order and colour caches are reset with it.
         */
        private set(value) {
            field = value
        }

    /** Heat map and statistics information. **/
    private val heatMapsByType = androidx.collection.ArrayMap<StatisticsType?, LotteryStatisticsDTO.HeatMap>()

    /**
     * Which heat map to use when [displayMode] is on
     * [DisplayMode.HOT_AND_COLD] and [heatMapsByType] has been
     * set accordingly.
     */
    var heatMapType: StatisticsType? = null
        private set(value) {
            field = value
        }

    /** Cache for heat map colour assignment. */
    private val colorCache = SparseIntArray()

    /**
     * Whether or not to fade unselected numbers or highlight (default) them with
     * [baseColor] - [boxBackgroundColor] combination.
     */
    var fadeUnselectedNumbers: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    /** Base colour for (among other things) number box outlines. */
    var baseColor: Int = Color.BLACK
        set(value) {
            if (value != field) {
                field = value
                // The faded colour is kept in step with baseColor at 50% alpha.
                fadedBaseColor = Color.argb(
                    128,
                    Color.red(value),
                    Color.green(value),
                    Color.blue(value)
                )
                invalidate()
            }
        }

    /**
     * [baseColor] but with a transparency ('alpha') component of 50%. Used
     * for [fadeUnselectedNumbers] version of drawing methods.
     */
    private var fadedBaseColor: Int =
        Color.argb(128, Color.red(Color.BLACK), Color.green(Color.BLACK),
                   Color.blue(Color.BLACK))

    /** Background colour for number boxes. */
    var boxBackgroundColor: Int = Color.TRANSPARENT
        set(backgroundColor) {
            if (field != backgroundColor) {
                field = backgroundColor
                invalidate()
            }
        }

    /** Background colour for selected number boxes. Default is [baseColor]. */
    var boxSelectedColor: Int = Color.BLACK
        set(selectedColor) {
            if (field != selectedColor) {
                field = selectedColor
                invalidate()
            }
        }

    /** Colour used for clearing areas behind cell outlines. */
    var clearColor: Int = Color.WHITE
        set(clearColor) {
            if (field != clearColor) {
                field = clearColor
                invalidate()
            }
        }

    /** Favourite indicator colour for favourite number cells. */
    var favouriteColor: Int = Color.BLACK
        set(favouriteColor) {
            if (field != favouriteColor) {
                field = favouriteColor
                invalidate()
            }
        }

    /** Colour of favourite icon drawn over favourite cells. */
    var favouriteIconColor: Int = Color.WHITE
        set(favouriteIconColor) {
            if (field != favouriteIconColor) {
                field = favouriteIconColor
                invalidate()
            }
        }

    /** Text colour for number (regular) cells. */
    var textColor: Int = Color.BLACK
        set(textColor) {
            if (field != textColor) {
                field = textColor
                invalidate()
            }
        }

    /**
     * Text colour for unselected cells when [fadeUnselectedNumbers] is set.
     * Defaults to grey with a transparency ('alpha') component of 50%.
     */
    var textFadedColor: Int =
        Color.argb(128, Color.red(Color.GRAY), Color.green(Color.GRAY),
                   Color.blue(Color.GRAY))
        set(fadedTextColor) {
            if (field != fadedTextColor) {
                field = fadedTextColor
                invalidate()
            }
        }

    /** Text colour for selected number cells. */
    var textSelectedColor: Int = Color.WHITE
        set(selectedTextColor) {
            if (field != selectedTextColor) {
                field = selectedTextColor
                invalidate()
            }
        }

    /**
     * The colour scale to use when displaying a heat or cold map.
     */
    var hotColdColors: StatisticsColor = StatisticsColor.factory.createDefault()
        set(selectedHotColdColors) {
            if (selectedHotColdColors != field) {
                field = selectedHotColdColors
                // Cached colours came from the previous scale.
                colorCache.clear()
                invalidate()
            }
        }

    /** The preferred number size (width or height). */
    private var preferredNumberSize = resources.getDimensionPixelSize(R.dimen.number_selection_standard_square_size)

    /** The measured actual number size (width or height). */
    private var measuredNumberSize: Int = 0
    private var measuredTextX: Int = 0
    private var measuredTextY: Int = 0

    /**
     * Number of number cells in each row. Set via
     * [setNumbersPerRow].
     */
    private var numbersPerRow: Int = 7

    /** The minimum number (left-most integer). */
    private var minimumNumber: Int = 1

    /** The maximum number (right-most integer). */
    private var maximumNumber: Int = 40

    private val measuredDisplayDensity: DisplayMetrics = resources.displayMetrics

    /**
     * [Rect] used for computing/storing bounds for drawing (see [.drawCells]).
     */
    private val cellBounds = Rect()

    private val squarePath = Path()
    private val circlePath = Path()

    /**
     * [GestureDetector] used for handling long-press and click events.
     */
    private val gestureDetector: GestureDetectorCompat

    /**
     * [Paint] for drawing number text.
     */
    private val textPaint: Paint
    private val strokePaint: Paint

    private val iconPaint: Paint

    private var measuredStrokeWidth: Int = 0

    private var measuredStrokeInset: Int = 0

    private var allowLargerSize: Boolean = false

    private var drawBorder: Boolean = false

    /**
     * Number ordering used for drawing cells and touch handling. A call
     * to [.setNumberRange] or any method that might affect ordering should
     * invalidate this cache (e.g., see [.getOrderedNumbers]).
     */
    private var orderedCache: IntArray? = null

    private val touchHelper: NumberTouchHelper

    init {
        contentDescription = "NumberSelectionView"
        gestureDetector = GestureDetectorCompat(context, LongPressGestureListener())

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = textColor

        strokePaint = Paint()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = baseColor

        iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        iconPaint.color = favouriteIconColor

        // Clickable and long-clickable by default, so taps and long presses are handled without
        // extra setup.
        isClickable = true
        isLongClickable = true

        touchHelper = NumberTouchHelper(this)
        ViewCompat.setAccessibilityDelegate(this, touchHelper)
    }

    private interface CellDrawer {
        fun draw(canvas: Canvas, bounds: Rect, number: Int, selected: Boolean, favourite: Boolean)
    }

    private val outlineDrawer = object : CellDrawer {
        private val cellRect = Rect()
        override fun draw(canvas: Canvas, bounds: Rect, number: Int, selected: Boolean, favourite: Boolean) {
            if (selected) {
                return
            }

            val cellPath = cellPath(bounds)

            // Anti-aliasing is only turned on for circles. Square edges fall on whole pixels and
            // stay crisp without it.
            strokePaint.isAntiAlias = numberShape != Shape.SQUARE

            // Since the stroke colour is not opaque, clear the cell background to avoid
            // partially obscuring number box outlines due to alpha blending
            // of rectangles
            val needsClear = measuredStrokeInset > 0 && Color.alpha(if (fadeUnselectedNumbers) fadedBaseColor else baseColor) < 255
            if (needsClear) {
                // The cleared area is widened by the inset to reach the half of the stroke that
                // lies outside bounds.
                cellRect.left = bounds.left - measuredStrokeInset
                cellRect.top = bounds.top - measuredStrokeInset
                cellRect.right = bounds.right + measuredStrokeInset
                cellRect.bottom = bounds.bottom + measuredStrokeInset
                canvas.let {
                    it.save()
                    it.clipRect(cellRect)
                    it.drawColor(clearColor)
                    it.restore()
                }
            }

            // Not necessary to paint if background colour is TRANSPARENT
            if (boxBackgroundColor != Color.TRANSPARENT) {
                strokePaint.style = Paint.Style.FILL
                strokePaint.color = boxBackgroundColor
                canvas.drawPath(cellPath, strokePaint)
            }

            if (fadeUnselectedNumbers) {
                strokePaint.color = fadedBaseColor
            } else {
                strokePaint.color = baseColor
            }

            strokePaint.style = Paint.Style.STROKE
            canvas.drawPath(cellPath, strokePaint)

            // Display number string
            if (displayMode == DisplayMode.STANDARD || displayMode == DisplayMode.HOT_AND_COLD && !heatMapsByType.containsKey(heatMapType)) {
                if (fadeUnselectedNumbers) {
                    textPaint.color = textFadedColor
                } else {
                    textPaint.color = textColor
                }
            } else if (displayMode == DisplayMode.HOT_AND_COLD) {
                if (fadeUnselectedNumbers) {
                    // Alpha 128 makes the heat colour about 50% opaque, matching fadedBaseColor.
                    val base = heatColor(number)
                    val faded = Color.argb(
                        128,
                        Color.red(base),
                        Color.green(base),
                        Color.blue(base)
                    )
                    textPaint.color = faded
                } else {
                    textPaint.color = heatColor(number)
                }
            }
            canvas.drawText(number.toString(), (bounds.left + measuredTextX).toFloat(), (bounds.top + measuredTextY).toFloat(), textPaint)
        }
    }

    private val selectedDrawer = object : CellDrawer {
        private val cellRect = Rect()
        override fun draw(canvas: Canvas, bounds: Rect, number: Int, selected: Boolean, favourite: Boolean) {
            // Only selected, non-favourite cells are drawn here. Selected favourites are left to
            // favouriteDrawer.
            if (!selected || favourite) {
                return
            }

            val cellPath = cellPath(bounds)
            strokePaint.isAntiAlias = numberShape != Shape.SQUARE
            when (displayMode) {
                DisplayMode.STANDARD -> {
                    strokePaint.color = boxSelectedColor
                    strokePaint.style = Paint.Style.FILL
                    canvas.drawPath(cellPath, strokePaint)
                }
                DisplayMode.HOT_AND_COLD -> {
                    strokePaint.color = baseColor
                    strokePaint.style = Paint.Style.STROKE
                    canvas.drawPath(cellPath, strokePaint)

                    strokePaint.color = heatColor(number)
                    strokePaint.style = Paint.Style.FILL

                    // The heat fill is drawn after the outline. Shrinking the square by the inset
                    // on the right and bottom leaves those outline edges visible.
                    if (numberShape == Shape.SQUARE) {
                        cellRect.set(bounds)
                        cellRect.right = cellRect.right - measuredStrokeInset
                        cellRect.bottom = cellRect.bottom - measuredStrokeInset

                        canvas.drawPath(cellPath(cellRect), strokePaint)
                    } else {
                        canvas.drawPath(cellPath, strokePaint)
                    }
                }
            }
            textPaint.color = textSelectedColor
            canvas.drawText(number.toString(), (bounds.left + measuredTextX).toFloat(), (bounds.top + measuredTextY).toFloat(), textPaint)
        }
    }

    private val favouriteDrawer = object : CellDrawer {
        private var iconBounds: Rect = Rect()

        override fun draw(canvas: Canvas, bounds: Rect, number: Int, selected: Boolean, favourite: Boolean) {
            if (!selected || !favourite) {
                return
            }

            val cellPath = cellPath(bounds)
            strokePaint.isAntiAlias = numberShape != Shape.SQUARE

            strokePaint.color = favouriteColor
            strokePaint.style = Paint.Style.STROKE
            // Stroking, then filling the same path in one colour, covers the half of the stroke
            // outside the path, so the cell keeps the same footprint as its outlined neighbours.
            canvas.drawPath(cellPath, strokePaint)
            strokePaint.style = Paint.Style.FILL
            canvas.drawPath(cellPath, strokePaint)

            // Show "sticker"
            iconPaint.color = favouriteIconColor

            computeIconBounds(bounds)
            drawStar(iconBounds, 5, canvas, iconPaint)

            textPaint.color = textSelectedColor
            canvas.drawText(number.toString(), (bounds.left + measuredTextX).toFloat(), (bounds.top + measuredTextY).toFloat(), textPaint)
        }

        private fun computeIconBounds(bounds: Rect) {
            // The star is sized relative to the cell, centred horizontally and resting on the
            // bottom edge. With a 42px cell it is 12px wide: left +15, top +30.
            val iconSize = bounds.width() / 3.5f
            val iconHalfSize = iconSize / 2
            iconBounds.set(
                (bounds.left + (bounds.width() / 2 - iconHalfSize)).toInt(),
                (bounds.top + (bounds.height() - iconSize)).toInt(),
                (bounds.left + (bounds.width() / 2 + iconHalfSize)).toInt(),
                bounds.bottom)
        }
    }

    private interface BoundsCallback<out T: Any?> {
        /**
         * Perform some action with the specified bounds and [number] then
         * either return a value or `null`.
         *
         * @return `null` if the search should continue or some result
         * ([T]) if we found what we were looking for.
         */
        fun visit(number: Int, bounds: Rect): T?
    }

    /**
     * Find something in the number boxes' bounds. Uses [cellBounds]
     * to allow for [NumberTouchHelper] and its uses.
     *
     * @return The first non-null thing matched by `callback`, or `null`
     * if nothing found. Will only ever visit each number box' bounds once.
     */
    private fun <T : Any?> findInBounds(callback: BoundsCallback<T>): T? {
        // This walk must place cells exactly as drawCells and numberAt do, or touch, accessibility
        // bounds and drawing drift apart. It overwrites the shared cellBounds.
        val initialLeft = gridLeft()
        cellBounds.left = initialLeft

        val initialTop = gridTop()
        cellBounds.top = initialTop
        cellBounds.right = initialLeft + measuredNumberSize
        cellBounds.bottom = initialTop + measuredNumberSize

        val rowWidth = numbersPerRow
        var currentCellRow = 0

        val orderedNumbers = orderedNumbers
        for (cellNumber in orderedNumbers) {
            var result = callback.visit(cellNumber, cellBounds)
            if (result != null) {
                return result
            }

            // currentCellRow counts cells in the current row. At 7 per row, the 8th number wraps
            // back to initialLeft one cell lower.
            currentCellRow += 1
            if (currentCellRow < rowWidth) {
                // Move right
                cellBounds.left += measuredNumberSize
                cellBounds.right += measuredNumberSize
            } else {
                // Move down and left
                cellBounds.left = initialLeft
                cellBounds.top += measuredNumberSize
                cellBounds.right = initialLeft + measuredNumberSize
                cellBounds.bottom += measuredNumberSize
                currentCellRow = 0
            }
        }
        return null
    }

    /**
     * Numbers in drawing order: the heat map's order when in
     * [DisplayMode.HOT_AND_COLD] with a matching heat map, otherwise
     * from [minimumNumber] to [maximumNumber]. Cached in [orderedCache].
     *
     * @return an [IntArray]
     */
    private val orderedNumbers: IntArray
        get() {
            var cache = orderedCache
            if (cache == null) {
                // setNumberRange guarantees minimum < maximum, so the range 1..40 gives 40
                // entries.
                val itemCount = maximumNumber - minimumNumber + 1
                cache = IntArray(itemCount)
                if (displayMode == DisplayMode.HOT_AND_COLD && heatMapsByType.size > 0 && heatMapsByType.containsKey(heatMapType)) {
                    val map = heatMapsByType[heatMapType]
                    val orderedNumbers = map?.sortedNumbers ?: ImmutableList.empty<Int>()

                    var cacheIndex = 0
                    // The heat map's order is used only when it has exactly one entry per number
                    // in the range. Otherwise the order is ascending.
                    if (orderedNumbers.size != maximumNumber - minimumNumber + 1) {
                        timber.log.Timber.w("Size of heat map numbers (%s) does not match expected, falling back to min to max ordering", orderedNumbers.size)
                        for (i in minimumNumber..maximumNumber) {
                            cache[cacheIndex++] = i
                        }
                    } else {
                        for (number in minimumNumber..maximumNumber) {
                            // The heat map's sequence is copied by position; the loop variable
                            // only counts iterations.
                            cache[cacheIndex] = orderedNumbers[cacheIndex]
                            cacheIndex++
                        }
                    }
                } else {
                    var cacheIndex = 0
                    for (i in minimumNumber..maximumNumber) {
                        cache[cacheIndex++] = i
                    }
                }
                // The cache is kept until updateDisplay or setNumberRange clears it.
                orderedCache = cache
            }
            return cache
        }

    /**
     * Cells start past the padding and the stroke inset, so the outer half of the stroke is not
     * clipped.
     */
    private fun gridLeft() = paddingLeft + measuredStrokeInset

    /** Top of the merged row(s) of buttons --including padding. */
    private fun gridTop() = paddingTop + measuredStrokeInset

    private fun rowCount(): Int {
        val count = maximumNumber - minimumNumber + 1
        // A partly filled last row still counts: 40 numbers at 7 per row gives ceil(5.71) = 6
        // rows.
        return Math.ceil(count / numbersPerRow.toDouble()).toInt()
    }

    private fun updateTextMetrics() {
        val fontMetrics = textPaint.fontMetrics
        measuredTextX = measuredNumberSize / 2
        // ascent is negative and descent positive, so half their sum is minus half the glyph
        // height. Adding its absolute value to the centre moves the baseline down so the digits
        // sit centred. For example, ascent -18.5 and descent 4.9 give |-6.8| = 6.8, and a 40px
        // cell yields 20 + 6.8 = 26.
        measuredTextY = (measuredTextX + Math.abs((fontMetrics.descent + fontMetrics.ascent) / 2)).toInt()
    }

    private fun setDrawBorder(drawBorder: Boolean) {
        if (this.drawBorder != drawBorder) {
            this.drawBorder = drawBorder
            invalidate()
        }
    }

    /**
     * Setter for [.measuredNumberSize]
     */
    private fun setMeasuredNumberSize(newNumberSize: Int) {
        if (measuredNumberSize != newNumberSize) {
            measuredNumberSize = newNumberSize
            // The text is half the cell height, e.g. 20px in a 40px cell.
            textPaint.textSize = measuredNumberSize * .5f
            // Invalidate measured text metrics
            measuredTextY = -1
            measuredTextX = -1

            numberSizeChangeListener?.onNumberSizeChanged(this, measuredNumberSize)

            invalidate()
        }
    }

    /**
     * Check whether or not `container` contains `number`. This
     * is only proper for small (no more than two or three dozen items)
     * arrays as it is O(n) on the size of `container`, but it is more
     * efficient than constructing a [Set] on each call.
     *
     *
     * If a null `container` is passed in it will be treated as if empty.
     *
     * @param container array to search for `number` in
     * @param number number to search for
     * @return true if [container] contains [number]. You may pass `null`
     */
    private fun containsNumber(container: IntArray?, number: Int): Boolean {
        if (container == null) {
            return false
        }
        for (n in container) {
            if (n == number) {
                return true
            }
        }
        return false
    }

    /**
     * Check whether or not `number` is [favourite][.setFavouriteNumbers]
     */
    private fun isFavourite(number: Int): Boolean {
        return containsNumber(favouriteNumberArray, number)
    }

    /**
     * Check whether or not `number` is [selected][.setSelectedNumbers]
     */
    private fun isSelected(number: Int): Boolean {
        return containsNumber(selectedNumberArray, number)
    }

    private fun isInteractive() = isEnabled && isClickable

    private fun drawCells(drawer: CellDrawer, canvas: Canvas) {
        val initialLeft = gridLeft()
        cellBounds.left = initialLeft
        val initialTop = gridTop()
        cellBounds.top = initialTop
        cellBounds.right = initialLeft + measuredNumberSize
        cellBounds.bottom = initialTop + measuredNumberSize

        val rowWidth = numbersPerRow
        var currentCellRow = 0

        val orderedNumbers = orderedNumbers
        for (cellNumber in orderedNumbers) {
            val selected = isSelected(cellNumber)
            // Favourite state is looked up only for selected cells, so an unselected favourite
            // draws as a plain outline cell.
            val favourites = if (selected) isFavourite(cellNumber) else false
            drawer.draw(canvas, cellBounds, cellNumber, selected, favourites)

            currentCellRow += 1
            if (currentCellRow < rowWidth) {
                // Move right
                cellBounds.left += measuredNumberSize
                cellBounds.right += measuredNumberSize
            } else {
                // Move down and left
                cellBounds.left = initialLeft
                cellBounds.top += measuredNumberSize
                cellBounds.right = initialLeft + measuredNumberSize
                cellBounds.bottom += measuredNumberSize
                currentCellRow = 0
            }
        }
    }

    /**
     * An [GestureDetector.SimpleOnGestureListener] which handles
     * long press events and touch events (by way of
     * [.onSingleTapConfirmed]).
     */
    private inner class LongPressGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true on the down event keeps the rest of the gesture coming to the detector.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return isClickable
        }

        /**
         * Override which handles touch events and calls the [numberSelectionListener]'s
         * [NumberSelectionListener.onNumberTapped] implementation only for an
         * [enclosed][.numberAt] number. Events on the
         * edges will be ignored.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Because the listener also handles double taps, this fires only once the double-tap
            // timeout has passed. A double tap therefore never also reports a single tap.
            if (isEnabled && isClickable) {
                val eventX = e.x.toInt()
                val eventY = e.y.toInt()

                val number = numberAt(eventX, eventY)
                // -1 means the point lies in padding, in the inset or past the last cell.
                if (number != -1) {
                    notifySingleTap(number)
                    return true
                }
            }
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (isEnabled && isClickable) {
                val eventX = e.x.toInt()
                val eventY = e.y.toInt()

                val number = numberAt(eventX, eventY)
                if (number != -1) {
                    notifyDoubleTap(number)
                    return true
                }
            }
            return false
        }

        /**
         * Override which handles long click events and calls the [numberSelectionListener]'s
         * [NumberSelectionListener.onNumberLongPressed] implementation
         * only when [.numberAt] finds a number (does nothing if no
         * number is found).
         */
        override fun onLongPress(e: MotionEvent) {
            if (isEnabled) {
                // A long press is reported only while long-clicking is enabled, independently of
                // isClickable.
                if (isLongClickable) {
                    val eventX = e.x.toInt()
                    val eventY = e.y.toInt()

                    val number = numberAt(eventX, eventY)
                    if (number != -1) {
                        notifyLongPress(number)
                    }
                }
            }
        }
    }

    fun notifyDoubleTap(number: Int) {
        touchHelper.sendEventForVirtualView(number, AccessibilityEvent.TYPE_VIEW_CLICKED)
        numberSelectionListener?.onNumberDoubleTapped(this, number)
        listeners.forEach { it.onNumberDoubleTapped(this, number) }
    }

    fun notifyLongPress(number: Int) {
        touchHelper.sendEventForVirtualView(number, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED)
        numberSelectionListener?.onNumberLongPressed(this, number)
        listeners.forEach { it.onNumberLongPressed(this, number) }
    }

    /**
     * touchHelper is told first, then numberSelectionListener, then every extra listener, all with
     * the same number.
     */
    fun notifySingleTap(number: Int) {
        touchHelper.sendEventForVirtualView(number, AccessibilityEvent.TYPE_VIEW_CLICKED)
        numberSelectionListener?.onNumberTapped(this, number)
        listeners.forEach { it.onNumberTapped(this, number) }
    }

    fun updateDisplay(mode: DisplayMode?, type: StatisticsType?) {
        // The display mode and heat-map type change the cell order and colours, so both caches are
        // dropped together.
        if (this.displayMode != mode || this.heatMapType != type) {
            this.displayMode = mode ?: DisplayMode.STANDARD
            this.heatMapType = type

            orderedCache = null
            colorCache.clear()

            invalidate()
        }
    }

    /**
     * Set the minimum and maximum values for numbers, must be greater than
     * `minimum`.
     *
     * @param minimum the left-most integer
     * @param maximum the right-most integer
     */
    fun setNumberRange(minimum: Int, maximum: Int, heatMaps: List<LotteryStatisticsDTO.HeatMap>? = null) {
        if (minimumNumber != minimum || maximumNumber != maximum
                || !(heatMapsByType.isEmpty() && (heatMaps == null || heatMaps.isEmpty())
                || heatMapsByType == heatMaps)) {
            // The check runs before any state is touched, so a rejected call leaves the range and
            // heat maps as they were. Equal bounds are rejected too.
            if (minimum >= maximum) {
                throw IllegalArgumentException("Cannot set minimum $minimum >= maximum $maximum")
            }

            heatMapsByType.clear()
            if (heatMaps != null) {
                heatMaps.forEach {
                    // Heat maps are keyed by type2. A later entry with the same type replaces an
                    // earlier one.
                    heatMapsByType.put(it.type2, it)
                }
            }

            colorCache.clear()
            orderedCache = null

            minimumNumber = minimum
            maximumNumber = maximum

            // The row count may change with the range, so layout is requested rather than only a
            // redraw.
            requestLayout()

            touchHelper.invalidateRoot()
        }
    }

    fun cellPath(rect: Rect): Path {
        return when(numberShape) {
            Shape.SQUARE -> {
                // The same Path object is reused and returned, so it holds only the most recent
                // cell until the next call.
                squarePath.rewind()
                squarePath.addRect(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), Path.Direction.CW)
                squarePath
            }
            Shape.CIRCLE -> {
                circlePath.rewind()
                // The radius stays inside the stroke inset with a 10% margin. A 42px cell with
                // inset 1 gives 41 * 0.9 / 2 = 18.45.
                circlePath.addCircle(rect.centerX().toFloat(), rect.centerY().toFloat(), (measuredNumberSize - measuredStrokeInset) * 0.9f / 2, Path.Direction.CW)
                circlePath
            }
        }
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        return touchHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return touchHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return NumberSelectionView::class.java.name
    }

    override fun onDraw(canvas: Canvas) {
        // Recompute text metrics if they were invalidated
        if (measuredTextX == -1 || measuredTextY == -1) {
            updateTextMetrics()
        }

        // The stroke width is applied on every frame because onMeasure may have changed it.
        strokePaint.strokeWidth = measuredStrokeWidth.toFloat()

        // The passes run in this order so selected and favourite fills paint over the outlines
        // beneath them.
        drawCells(outlineDrawer, canvas)
        drawCells(selectedDrawer, canvas)
        // Skip the favourite pass when there are no favourites
        if (favouriteNumberArray.isNotEmpty()) {
            drawCells(favouriteDrawer, canvas)
        }

        // The border spans full rows, including empty slots after the last number.
        if (drawBorder) {
            cellBounds.left = gridLeft()
            cellBounds.top = gridTop()
            cellBounds.right = cellBounds.left + numbersPerRow * measuredNumberSize
            cellBounds.bottom = cellBounds.top + rowCount() * measuredNumberSize
            squarePath.rewind()
            squarePath.addRect(cellBounds.left.toFloat(), cellBounds.top.toFloat(), cellBounds.right.toFloat(), cellBounds.bottom.toFloat(), Path.Direction.CW)
            strokePaint.style = Paint.Style.STROKE
            strokePaint.isAntiAlias = false
            strokePaint.color = baseColor

            canvas.drawPath(squarePath, strokePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var wSize = View.MeasureSpec.getSize(widthMeasureSpec)

        val hMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var hSize = View.MeasureSpec.getSize(heightMeasureSpec)

        val densityUnadjustedLineSize =
                when(borderStyle) {
                    BorderStyle.THICK -> 2
                    BorderStyle.THIN -> 0
                }
        // THIN uses stroke width 0, which Android paints as a one-pixel hairline. The inset is
        // still 1 so the grid leaves room for it.
        if (densityUnadjustedLineSize == 0) {
            // Stroke will be drawn "half in, half out", but we still want to
            // compute an inset so that line matches expected size
            measuredStrokeWidth = 0
            measuredStrokeInset = 1
        } else {
            // THICK is 2dp scaled by density and rounded up to an even pixel count, so the inset
            // is exactly half the stroke. At density 1.5: 3px becomes 4px, inset 2. At density
            // 2.625: 5px becomes 6px, inset 3.
            var lineSizePx = (densityUnadjustedLineSize * measuredDisplayDensity.density).toInt()
            if (lineSizePx % 2 != 0) {
                // Round up to analogous even value to ensure stroke bounds will align
                lineSizePx++
            }
            measuredStrokeWidth = lineSizePx
            measuredStrokeInset = (lineSizePx / 2)
        }

        val rowCount = rowCount()

        // Padding plus stroke inset on both sides
        val requiredWidth = paddingLeft + paddingRight + measuredStrokeInset * 2
        // Width that fits every cell at its preferred size. With 40px cells, 7 per row, no padding
        // and inset 1: 40 * 7 + 2 = 282.
        val maximumWidth = preferredNumberSize * numbersPerRow + requiredWidth

        wSize = when(wMode) {
            View.MeasureSpec.AT_MOST -> Math.min(wSize, maximumWidth)
            View.MeasureSpec.EXACTLY -> wSize
            else -> maximumWidth
        }

        val cellWidth: Int =
                if (wSize == maximumWidth) {
                    // Cells take the preferred size only when the width equals maximumWidth
                    // exactly, which is always the case for UNSPECIFIED.
                    preferredNumberSize
                } else {
                    // Integer division drops any remainder. With wSize 250, requiredWidth 2 and 7
                    // per row, each cell is 35px and 3px stay unused at the right.
                    val widthRatio = (wSize - requiredWidth) / numbersPerRow
                    if (allowLargerSize) {
                        widthRatio
                    } else {
                        Math.min(widthRatio, preferredNumberSize)
                    }
                }

        // An EXACTLY height is kept even if the rows need more or less room.
        if (hMode != View.MeasureSpec.EXACTLY) {
            val requiredHeight = paddingTop + paddingBottom + measuredStrokeInset * 2
            // For the range 1..40 at 7 per row, rowCount is 6, so with 35px cells and inset 1 the
            // height is 6 * 35 + 2 = 212.
            val maximumHeight = rowCount * cellWidth + requiredHeight
            hSize = when(hMode) {
                View.MeasureSpec.AT_MOST -> Math.min(hSize, maximumHeight)
                else -> maximumHeight
            }
        }

        setMeasuredDimension(wSize, hSize)
        // Set actual number size
        setMeasuredNumberSize(cellWidth)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    fun setBaseColorResource(colorResource: Int) {
        val color = ContextCompat.getColor(context, colorResource)
        baseColor = color
    }

    fun setBoxBackgroundColorResource(colorResource: Int) {
        val color = ContextCompat.getColor(context, colorResource)
        boxBackgroundColor = color
    }

    fun setBoxSelectedColorResource(colorResource: Int) {
        val color = ContextCompat.getColor(context, colorResource)
        boxSelectedColor = color
    }

    fun setClearColorResource(colorResource: Int) {
        val color = ContextCompat.getColor(context, colorResource)
        clearColor = color
    }

    fun setFavouriteColorResource(colorResource: Int) {
        val color = ContextCompat.getColor(context, colorResource)
        favouriteColor = color
    }

    fun setFavouriteIconColorResource(colorResource: Int) {
        val color = ContextCompat.getColor(context, colorResource)
        favouriteIconColor = color
    }

    fun setFavouriteNumbers(favouriteNumbers: List<Int>) {
        setFavouriteNumbers(favouriteNumbers.toIntArray())
    }

    fun setFavouriteNumbers(favouriteNumbers: IntArray) {
        // Old and new favourites are gathered so every number whose state may have changed is
        // passed to touchHelper.F.
        val invalidatedIds = ArrayList<Int>()
        for (i in favouriteNumberArray) {
            invalidatedIds.add(i)
        }
        invalidatedIds.addAll(favouriteNumbers.toList())
        // The array is copied, so the caller's later changes don't alter what is drawn.
        favouriteNumberArray = favouriteNumbers.copyOf()
        invalidate()

        invalidatedIds.forEach({
            touchHelper.invalidateVirtualView(it)
        })
    }

    fun setSelectedNumbers(selectedNumbers: List<Int>) {
        // The previous and new selections are both collected so that every number whose state may
        // have changed is passed to touchHelper.F.
        val invalidatedIds = ArrayList<Int>()
        for (i in 0 until selectedNumberArray.size) {
            invalidatedIds.add(selectedNumberArray[i])
        }
        invalidatedIds.addAll(selectedNumbers)

        // A fresh array is filled, so later edits to the caller's list are not seen here.
        selectedNumberArray = IntArray(selectedNumbers.size)
        for (i in 0 until selectedNumbers.size) {
            selectedNumberArray[i] = selectedNumbers[i]
            touchHelper.invalidateVirtualView(selectedNumbers[i])
        }

        invalidate()

        for (changeId in invalidatedIds) {
            touchHelper.invalidateVirtualView(changeId)
        }
    }

    fun setTextColorResource(colorResource: Int) {
        val color = ContextCompat.getColor(context, colorResource)
        textColor = color
    }

    fun setTextFadedColorResource(colorResource: Int) {
        val color = ContextCompat.getColor(context, colorResource)
        textFadedColor = color
    }

    fun setTextSelectedColorResource(colorResource: Int) {
        val color = ContextCompat.getColor(context, colorResource)
        textSelectedColor = color
    }

    fun setPreferredNumberSizeResource(sizeResource: Int) {
        // The new size is used at the next measure pass. No layout is requested here.
        preferredNumberSize = resources.getDimensionPixelSize(sizeResource)
    }

    fun setNumbersPerRow(numbersPerRow: Int) {
        if (this.numbersPerRow != numbersPerRow) {
            this.numbersPerRow = numbersPerRow
            requestLayout()
        }
        touchHelper.invalidateRoot()
    }

    fun setTypeface(typeface: Typeface) {
        if (textPaint.typeface == null || textPaint.typeface != typeface) {
            textPaint.typeface = typeface

            measuredTextX = -1
            measuredTextY = -1
            invalidate()
        }
    }

    fun numberAt(x: Int, y: Int): Int {
        val initialLeft = gridLeft()
        val initialTop = gridTop()
        // Points left of or above the grid origin cannot hit a cell, so the walk is skipped.
        if (x >= initialLeft && y >= initialTop) {
            val rowWidth = numbersPerRow
            cellBounds.left = initialLeft
            cellBounds.top = initialTop
            cellBounds.right = initialLeft + measuredNumberSize
            cellBounds.bottom = initialTop + measuredNumberSize

            var currentCellRow = 0
            val orderedNumbers = orderedNumbers
            for (cellNumber in orderedNumbers) {
                if (cellBounds.contains(x, y)) {
                    return cellNumber
                }

                currentCellRow += 1
                if (currentCellRow < rowWidth) {
                    // Move right
                    cellBounds.left += measuredNumberSize
                    cellBounds.right += measuredNumberSize
                } else {
                    // Move down and left
                    cellBounds.left = initialLeft
                    cellBounds.top += measuredNumberSize
                    cellBounds.right = initialLeft + measuredNumberSize
                    cellBounds.bottom += measuredNumberSize
                    currentCellRow = 0
                }
            }
        }
        return -1
    }

    /**
     * cacheLookup is the cell number. It keys both the heat-map values and colorCache.
     */
    fun heatColor(cacheLookup: Int): Int {
        val map = heatMapsByType[heatMapType]
        if (map != null) {
            // -1 marks a colour not yet cached. Each number's colour is computed once until
            // colorCache is cleared.
            var color = colorCache.get(cacheLookup, -1)
            if (color == -1) {
                // A number missing from the heat map falls back to fraction 0, which the log
                // message treats as cold.
                val intFaction = map.values[cacheLookup] ?: run {
                    timber.log.Timber.w("Fraction not found in heat map for %s, defaulting to cold", cacheLookup)
                    0.0f
                }
                color = hotColdColors.colorAt(intFaction)
                colorCache.put(cacheLookup, color)
            }
            return color
        } else {
            // No heat map for the current type, use base color
            return baseColor
        }
    }

    private inner class NumberTouchHelper(forView: View) : androidx.customview.widget.ExploreByTouchHelper(forView) {

        private val hitRect = RectF()

        /**
         * Returns the number under the point, or -1 when the view is not interactive or no cell
         * contains it.
         */
        override fun getVirtualViewAt(x: Float, y: Float): Int {
            if (!isInteractive()) {
                return -1
            }
            val found = findInBounds(object : BoundsCallback<Int> {
                override fun visit(number: Int, bounds: Rect): Int? {
                    hitRect.set(cellBounds)
                    return if (hitRect.contains(x, y)) {
                        number
                    } else {
                        null
                    }
                }
            })
            return found ?: -1
        }

        /**
         * No number ids are added while the view is disabled or not clickable.
         */
        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            if (!isInteractive()) {
                return
            }
            val numberCells = orderedNumbers
            numberCells.forEach {
                virtualViewIds.add(it)
            }
        }

        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, bundle: Bundle?): Boolean {
            return when (action) {
                AccessibilityNodeInfo.ACTION_CLICK -> {
                    notifySingleTap(virtualViewId)
                    true
                }
                AccessibilityNodeInfo.ACTION_LONG_CLICK -> {
                    notifyLongPress(virtualViewId)
                    true
                }
                else -> false
            }
        }

        override fun onPopulateEventForVirtualView(virtualViewId: Int, event: AccessibilityEvent) {
            val boxNumber = virtualViewId

            // Text is added only for ids inside the current range.
            if (minimumNumber <= boxNumber && maximumNumber >= boxNumber) {
                val contentDescription = boxNumber.toString()
                event.text.add(contentDescription)
            }
        }

        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: androidx.core.view.accessibility.AccessibilityNodeInfoCompat) {
            // require throws IllegalArgumentException for ids outside
            // minimumNumber..maximumNumber.
            require(!(virtualViewId < minimumNumber || virtualViewId > maximumNumber))

            val buttonNumber = virtualViewId
            val boxString = buttonNumber.toString()
            node.setText(boxString)
            node.setContentDescription(boxString)

            // The walk stops at the cell for virtualViewId and passes its on-screen bounds to
            // node.W.
            findInBounds(object : BoundsCallback<Any> {
                override fun visit(number: Int, bounds: Rect): Any? {
                    if (number == virtualViewId) {
                        node.setBoundsInParent(bounds)
                        return node
                    } else {
                        return null
                    }
                }
            })
            // Mark button as selected
            node.setSelected(isSelected(buttonNumber))
            node.setClickable(isEnabled && isClickable)
            node.setLongClickable(isEnabled && isLongClickable)
            node.setFocusable(false)

            node.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            node.addAction(AccessibilityNodeInfo.ACTION_LONG_CLICK)
        }
    }

    enum class Shape {
        SQUARE, CIRCLE
    }
}
