/*
 * TabLayout subclass that gives each added tab lacking a custom view a JumboTabLayoutTextView,
 * styled from the layout's own text appearance and colours. In scrollable mode it gives every tab
 * an equal share of the measured width as its minimum. It does this by writing private TabLayout
 * fields and the indicator strip's children through reflection, and it logs failures with Timber.
 * The minimum is recomputed after each addTab, removeAllTabs and onMeasure. applyTabColors
 * recolours the text and indicator from a BrandTheme.
 */
package com.solrenix.jumbolottolibrary.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat

import androidx.core.graphics.ColorUtils

import com.google.android.material.tabs.TabLayout
import com.solrenix.jumbolottolibrary.R
import com.solrenix.services.dto.BrandTheme
import com.solrenix.util.property.ReflectiveFieldProperty

import java.lang.reflect.Field

class JumboTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.jumboTabLayoutStyle
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Delegates over private TabLayout fields looked up by name; every use sits inside a try/catch
     * that logs errors.
     */
    companion object Reflection
    {
        private val slidingTabIndicatorProperty = ReflectiveFieldProperty<TabLayout>(TabLayout::class.java, "slidingTabIndicator")
        private val scrollableTabMinWidthProperty = ReflectiveFieldProperty<TabLayout>(TabLayout::class.java, "scrollableTabMinWidth")
        private val tabMaxWidthProperty = ReflectiveFieldProperty<TabLayout>(TabLayout::class.java, "tabMaxWidth")
        private val requestedTabMaxWidthProperty = ReflectiveFieldProperty<TabLayout>(TabLayout::class.java, "requestedTabMaxWidth")
        private val SCROLLABLE_TAB_MIN_WIDTH by scrollableTabMinWidthProperty
        private val SLIDING_TAB_INDICATOR_VIEW by slidingTabIndicatorProperty
        private val TAB_MAX_WIDTH by tabMaxWidthProperty
        private val REQUESTED_TAB_MAX_WIDTH by requestedTabMaxWidthProperty
    }



    private val scrollable: Boolean
    private val tabTextAppearanceId: Int

    /**
     * scrollable defaults to true, and a text appearance id of 0 means none is applied.
     */
    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.JumboTabLayout)
            try {
                scrollable = array.getBoolean(R.styleable.JumboTabLayout_scrollable, true)
                tabTextAppearanceId = array.getResourceId(R.styleable.JumboTabLayout_tabTextAppearance, 0)
            } finally {
                array.recycle()
            }
        } else {
            scrollable = true
            tabTextAppearanceId = 0
        }
    }

    /**
     * Inflates tab_text_view only for tabs that have no custom view, so an existing one is kept.
     * The inflated view must be a JumboTabLayoutTextView or the cast throws.
     */
    private fun ensureCustomView(tab: Tab) {
        if (tab.customView == null) {
            tab.setCustomView(R.layout.tab_text_view)

            val textView: JumboTabLayoutTextView = tab.customView as JumboTabLayoutTextView
            if (tabTextAppearanceId != 0) {
                TextViewCompat.setTextAppearance(textView, tabTextAppearanceId)
            }
            val tabTextColors = tabTextColors
            if (tabTextColors != null) {
                textView.setTextColor(tabTextColors)
            }
        }
    }

    /**
     * Sets width divided by tab count as the minimum on the field and on each child of the
     * indicator strip, e.g. a 1080 px layout with 4 tabs gets 270 px per tab. It is skipped when
     * not scrollable, with no tabs, or before measurement, which also avoids dividing by zero.
     */
    private fun applyTabMinWidth() {
        try {
            if (!scrollable || tabMode != MODE_SCROLLABLE) {
                return
            }
            if (tabCount == 0 || measuredWidth == 0) {
                return
            }

            val minWidth: Int = (measuredWidth.toFloat() / tabCount).toInt()
            SCROLLABLE_TAB_MIN_WIDTH[this] = minWidth

            val view = SLIDING_TAB_INDICATOR_VIEW[this] as? ViewGroup
            val childCount = view?.childCount ?: 0
            for (childIndex in 0 until childCount) {
                view?.getChildAt(childIndex)?.minimumWidth = minWidth
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Error overriding tab min width")
        }
    }

    override fun addTab(tab: Tab) {
        ensureCustomView(tab)
        super.addTab(tab)
        applyTabMinWidth()
    }

    /**
     * Selected tabs use mainColor and others the same colour at alpha 0xBF; the empty state set
     * matches any state, so it must come after state_selected. Existing custom text views are
     * recoloured directly, because ensureCustomView copied the old colours onto them.
     */
    fun applyTabColors(model: BrandTheme) {
        val selectedTextColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected), intArrayOf()
            ),
            intArrayOf(
                model.mainColor, ColorUtils.setAlphaComponent(model.mainColor, 0xBF)
            )
        )
        setTabTextColors(selectedTextColors)
        this.setSelectedTabIndicatorColor(model.linkColor)
        (0..this.tabCount).forEach { index ->
            this.getTabAt(index)?.customView?.let { view ->
                if (view is JumboTabLayoutTextView) {
                    view.setTextColor(selectedTextColors)
                }
            }
        }
    }

    /**
     * Rerun after every measure pass because the per-tab minimum depends on measuredWidth.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        applyTabMinWidth()
    }

    override fun removeAllTabs() {
        super.removeAllTabs()
        applyTabMinWidth()
    }

    /**
     * Any request other than scrollable mode on a scrollable layout is ignored, so the mode stays
     * unchanged. Before switching, both max width fields are set to 999999 through reflection.
     */
    override fun setTabMode(mode: Int) {
        if (!scrollable || mode != MODE_SCROLLABLE) {
            return
        }
        try {
            REQUESTED_TAB_MAX_WIDTH[this] = 999999
            TAB_MAX_WIDTH[this] = 999999
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Error updating tab max width")
        }
        super.setTabMode(mode)
    }

    override fun addTab(tab: Tab, setSelected: Boolean) {
        ensureCustomView(tab)
        super.addTab(tab, setSelected)
        applyTabMinWidth()
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        ensureCustomView(tab)
        super.addTab(tab, position, setSelected)
        applyTabMinWidth()
    }
}
