/*
 * Opens the add-card form from a new customer's wallet manage tab, fills it and submits it, then
 * checks what the manage tab lists. form() finds the form by scanning the shown dialogs for the
 * card-number field. A number that fails its check digit is marked on the field, with no toast. A
 * number that passes but is refused by the gateway raises a toast and leaves the form and its
 * number in place.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.click;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper;
import com.solrenix.jumbolotto.screen.WalletActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 19: a card added from the wallet's manage tab, tokenised by the Braintree SDK against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddCreditCardDialogTest extends AppTest {

    /** The open add-card form (a full-screen dialog), or null. */
    static View form() {
        // Every dialog shown so far is checked, including ones that have since closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Closed dialogs are skipped before their views are searched.
            View number = d.isShowing() ? d.getWindow().getDecorView().findViewById(R.id.txt_credit_card_number) : null;
            // The field must be visible, not just present in the dialog's views.
            if (number != null && number.isShown()) {
                return d.getWindow().getDecorView();
            }
        }
        // Null means the form has closed or has not opened yet.
        return null;
    }

    /** A fresh customer's manage tab, with the add-card form opened from its card row. */
    static WalletActivity openAddCard() throws Exception {
        // A new customer, so the manage tab starts with no saved cards.
        signUp("Secret123!");
        WalletActivity activity = launch(WalletActivity.class,
                WalletActivity.intentForView(ApplicationProvider.getApplicationContext(), WalletFragmentHelper.Views.MANAGE));
        clickText(activity, "Payment method card with funds");
        await("add-card form shown", () -> form() != null);
        return activity;
    }

    /** Fills the form (expiry: December, 3 years on) and taps its button. */
    static void enterCard(String number) {
        View form = form();
        ((TextView) form.findViewById(R.id.txt_credit_card_number)).setText(number);
        ((TextView) form.findViewById(R.id.txt_card_name)).setText("Sam Fresh");
        ((TextView) form.findViewById(R.id.txt_cvc)).setText("123");
        ((Spinner) form.findViewById(R.id.spn_expiry_date_month)).setSelection(11, false);
        ((Spinner) form.findViewById(R.id.spn_expiry_date_year)).setSelection(3, false);
        // Submitting runs the form's own checks before anything is sent.
        click(form.findViewById(R.id.button));
    }

    @Test
    public void addsTwoCardsOneAfterTheOtherThatTheManageTabThenLists() throws Exception {
        WalletActivity activity = openAddCard();
        enterCard("5555 5555 5555 4444");
        // The form closes only after the card is added.
        await("form closed", () -> form() == null);
        awaitText(activity, "MasterCard ending 4444");
        // The expiry shows December and the last two digits of the year three years from now.
        awaitText(activity, "Expires 12/" + (Calendar.getInstance().get(Calendar.YEAR) + 3) % 100);

        // Opening the form a second time proves that a second card can follow the first.
        clickText(activity, "Payment method card with funds");
        await("add-card form shown again", () -> form() != null);
        enterCard("4111 1111 1111 1111");
        await("second form closed", () -> form() == null);
        awaitText(activity, "Visa ending 1111");
        // The first card is still listed next to the second.
        awaitText(activity, "MasterCard ending 4444");
    }

    @Test
    public void refusesANumberFailingItsCheckDigitAndOneTheGatewayDoesNotAccept() throws Exception {
        WalletActivity activity = openAddCard();
        // This number differs from a valid Visa test number only in its last digit.
        enterCard("4111 1111 1111 1112");
        assertEquals(activity.getString(R.string.cardNumberError),
                String.valueOf(((TextView) form().findViewById(R.id.txt_credit_card_number)).getError()));
        // No toast, so the refusal came from the field check and not from the gateway.
        assertNull(ShadowToast.getLatestToast());

        enterCard("6011 1111 1111 1117"); // Luhn-valid, but the stand-in merchant takes no Discover cards
        await("refusal shown", () -> ShadowToast.getLatestToast() != null);
        // The gateway's refusal shows as a toast with the messages title.
        assertEquals(activity.getString(R.string.messagesTitle), ShadowToast.getTextOfLatestToast());
        // The form keeps the refused number as typed.
        assertEquals("6011 1111 1111 1117", ((TextView) form().findViewById(R.id.txt_credit_card_number)).getText().toString());
        // No card ending 1117 appears on the manage tab.
        assertNull(shownText(activity, "ending 1117"));
    }
}
