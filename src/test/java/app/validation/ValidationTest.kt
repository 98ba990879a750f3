/*
 * Checks ValidationGroup on real EditTexts under Robolectric. isValid runs each field's rules in
 * order and sets the first failing rule's message as that field's error, and changing the text
 * clears it. Two platform strings serve as distinct messages, and lengthBetween takes inclusive
 * bounds plus a trim flag.
 */
package app.validation

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val tooShort = android.R.string.cancel
    private val wrong = android.R.string.no

    private fun edit(text: String) = EditText(context).apply { setText(text) }

    @Test
    fun everyTargetShowsItsOwnErrorAndTheFirstFailingRuleGivesIt() {
        val name = edit("  ab ")
        val code = edit("")
        val group = ValidationGroup()
        // The first rule fails with tooShort, which shows that by default "  ab " is trimmed to 2
        // characters, below 3; the second rule is then not the one reported.
        group.validates(name).setRules(listOf(lengthBetween(3, 10, messageRes = tooShort), lengthBetween(0, 1, messageRes = wrong)))
        // The empty code has length 0, inside 0..4, so it passes and gets no error.
        group.validates(code).setRule(lengthBetween(0, 4, false, wrong))

        assertFalse(group.isValid())
        assertEquals(context.getString(tooShort), name.error.toString())
        assertNull(code.error)

        // "abcd" passes 3..10 but fails 0..1, so on the next check the second rule's message is
        // shown.
        name.setText("abcd")
        assertNull("a change clears the error", name.error)
        assertFalse(group.isValid())
        assertEquals(context.getString(wrong), name.error.toString())
    }

    @Test
    fun trimmingIsOptionalAndBoundsInclusive() {
        // Untrimmed, "  ab " is 5 characters and fits 5..5; trimmed, it is 2 and fits 2..2.
        val untrimmed = ValidationGroup().apply { validates(edit("  ab ")).setRule(lengthBetween(5, 5, false, wrong)) }
        assertTrue(untrimmed.isValid())
        val trimmed = ValidationGroup().apply { validates(edit("  ab ")).setRule(lengthBetween(2, 2, true, wrong)) }
        assertTrue(trimmed.isValid())
    }
}
