/*
 * Registers the button view holders on a display-item adapter, shows a primary and a tertiary
 * button item in a RecyclerView, and checks that each item gets its own holder type. A click must
 * report the tapped item's id to the listener. The test ends by checking the diff rules: items
 * with the same id count as the same item, and different text counts as different content.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.recyclerview.displayitem.DisplayItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonDisplayItemTest {

    @Test
    fun factoryItemsShowInTheirOwnHoldersAndReportClicksByItemId() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        // A bare anonymous subclass, so the adapter has no holder types until registerViewHolders
        // adds them.
        val adapter = object : DisplayItemAdapter(null) {}
        // The one listener is shared by every button holder and collects the ids it receives.
        ButtonViewHolder.registerViewHolders(adapter, object : ButtonViewHolder.ButtonClickListener {
            override fun onClick(id: String) {
                clicks += id
            }
        })
        adapter.items = listOf(
            BaseDisplayItem.createPrimary("buy", LocalizedText.Static("Buy now")),
            BaseDisplayItem.createTertiary("later", LocalizedText.Static("Later"))
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // Idling lets the RecyclerView lay out and bind both rows before the holders are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        val holders = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!! }
        assertTrue(holders[0] is ButtonViewHolder.PrimaryButtonViewHolder)
        assertTrue(holders[1] is ButtonViewHolder.TertiaryButtonViewHolder)
        // Both holder layouts use the same button id, so one lookup serves both.
        val buttons = holders.map { it.itemView.findViewById<Button>(R.id.btn_action) }
        assertEquals(listOf("Buy now", "Later"), buttons.map { it.text.toString() })
        // Clicking the second button must report "later" and nothing for "buy".
        buttons[1].performClick()
        assertEquals(listOf("later"), clicks)

        // Diffing: same id is the same item; changed text is changed content.
        val a = BaseDisplayItem.createPrimary("buy", LocalizedText.Static("Buy now")) as BaseDisplayItem.PrimaryButtonItem
        val b = BaseDisplayItem.createPrimary("buy", LocalizedText.Static("Buy again")) as BaseDisplayItem.PrimaryButtonItem
        // The same id "buy" gives the same item, even though the labels differ.
        assertTrue(a.isSameItem(b))
        // Changed text means different content, while an item always equals its own content.
        assertTrue(!a.isSameContent(b) && a.isSameContent(a))
    }
}
