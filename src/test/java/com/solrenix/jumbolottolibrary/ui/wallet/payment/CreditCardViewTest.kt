/*
 * Checks the add-card form by building a CreditCardView inside a plain AppCompatActivity under
 * Robolectric, filling in its text fields and clicking its button. Whatever the view hands to
 * creditCardFormResultListener lands in the submitted field, and a field still null after the
 * click means the form refused the input. JUnit builds a new test instance for each test method,
 * so each test gets its own activity and view.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.components.wallet.payment.CardDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

/** The card form of the add-card dialog (AddCreditCardFragment's CreditCardView): number and expiry rules. */
@RunWith(RobolectricTestRunner::class)
class CreditCardViewTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val view = CreditCardView(activity, null).also {
        activity.setContentView(it)
        // Idling the main looper runs the tasks queued by setContentView, so the view is set up
        // before its children are looked up.
        shadowOf(Looper.getMainLooper()).idle()
    }
    private val number = view.findViewById<EditText>(R.id.txt_credit_card_number)
    private val month = view.findViewById<Spinner>(R.id.spn_expiry_date_month)
    /**
     * This stays null unless the view calls the result listener.
     */
    private var submitted: CardDetails? = null

    private fun fillAndSubmit(cardNumber: String) {
        // The listener is set before the fields are filled, so a successful click records its
        // CardDetails here.
        view.creditCardFormResultListener = { submitted = it }
        number.setText(cardNumber)
        view.findViewById<EditText>(R.id.txt_card_name).setText("Jane Citizen")
        view.findViewById<EditText>(R.id.txt_cvc).setText("123")
        // Running the queued tasks first means that any work queued by the text changes is done
        // before the click reads the form.
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<Button>(R.id.button).performClick()
    }

    @Test
    fun validNumberAndThisMonthAreSubmittedAndTheCardTypeIsHighlighted() {
        // The number is typed with spaces, and the expected card number is the same digits without
        // them.
        fillAndSubmit("4111 1111 1111 1111")
        assertEquals("4111111111111111", submitted!!.cardNumber)
        // The expiry month spinner is left at its default, and the year is expected to be the
        // current calendar year.
        assertEquals(GregorianCalendar().get(Calendar.YEAR).toString(), submitted!!.expiryYear)
        // Only the Visa image is expected to carry the highlight tag; the Amex image stays
        // untagged.
        assertEquals("Highlights", view.findViewById<android.view.View>(R.id.img_card_visa).getTag(R.id.cardHighlightTag))
        assertNull(view.findViewById<android.view.View>(R.id.img_card_amex).getTag(R.id.cardHighlightTag))
    }

    @Test
    fun numberFailingTheLuhnCheckIsRejected() {
        // In the Luhn check, every second digit from the right is doubled. For 4111 1111 1111 1111
        // that gives 8 + 7×2 + 8×1 = 30, which divides by 10. Changing the last digit to 2 makes
        // the sum 31, so the number fails.
        fillAndSubmit("4111 1111 1111 1112")
        assertNull(submitted)
        // The rejection shows as the cardNumberError string set as the number field's error.
        assertEquals(activity.getString(R.string.cardNumberError), number.error.toString())
    }
}
