/*
 * Puts a JumboTabLayout with three text tabs into a real activity, selects the last tab and checks
 * each tab's typeface and text colour. The selected tab must use the bold app font and the others
 * the medium one. After applyTabColors the selected tab takes the theme's main colour and the
 * others a faded version of it.
 */
package com.solrenix.jumbolottolibrary.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.solrenix.services.dto.BrandTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JumboTabLayoutTest {

    @Test
    fun selectedTabIsBoldInTheMainColourAndTheOthersMediumAndFaded() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tabs = JumboTabLayout(activity)
        activity.setContentView(tabs)
        listOf("Results", "Tickets", "Account").forEach { tabs.addTab(tabs.newTab().setText(it)) }
        // Selects "Account", at index 2.
        tabs.getTabAt(2)!!.select()
        // Runs pending main-thread work so that the selection styling is applied before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Each tab's custom view is a TextView, and the test reads the styling from it.
        val views = (0 until 3).map { tabs.getTabAt(it)!!.customView as TextView }
        assertEquals("Account", views[2].text.toString())
        val bold = AppFonts.DefaultBold.getTypeface(activity)
        // Without two different typefaces, the assertSame checks below could not tell the selected
        // tab from the others.
        assertNotSame(bold, AppFonts.DefaultMedium.getTypeface(activity))
        assertSame(bold, views[2].typeface)
        assertSame(AppFonts.DefaultMedium.getTypeface(activity), views[0].typeface)

        val theme = BrandTheme.defaultTheme
        tabs.applyTabColors(theme)
        assertEquals(theme.mainColor, views[2].currentTextColor)
        // Alpha 0xBF is 191 of 255, about 75% opacity, applied to the unselected "Tickets" tab.
        assertEquals(ColorUtils.setAlphaComponent(theme.mainColor, 0xBF), views[1].currentTextColor)
    }
}
