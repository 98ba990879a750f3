/*
 * Drives AddBankAccountActivity through its form: it fills the name, BSB and account number fields
 * and taps the call-to-action. addBankAccount is a shared helper that expects the screen to finish
 * with RESULT_OK and returns the fund id from the result intent. A BSB with four digits must
 * instead be marked on its field while the screen stays open.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.AddBankAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddBankAccountFragmentTest extends AppTest {

    /**
     * Waits for the layout to appear, then types into the EditText it wraps.
     */
    static void fill(Activity activity, int layout, String text) {
        ((TextInputLayout) await(activity, layout)).getEditText().setText(text);
    }

    /** Adds an Australian bank account through the screen; returns the fund id it hands back. */
    public static String addBankAccount(String name) {
        AddBankAccountActivity activity = launch(AddBankAccountActivity.class,
                AddBankAccountActivity.Companion.newIntent(ApplicationProvider.getApplicationContext()));
        fill(activity, R.id.til_account_name, name);
        // A six-digit BSB, the length the refusal test below shows is required.
        fill(activity, R.id.til_bsbnumber, "062000");
        fill(activity, R.id.til_account_number, "12345678");
        // The tap goes to the text inside the call-to-action panel, not to the panel itself.
        click(await(activity, R.id.cta_panel).findViewById(R.id.callToActionText));
        // The screen finishes only once the account is added.
        await("account added", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new fund's id is handed back under this extra key.
        return shadowOf(activity).getResultIntent().getStringExtra("ExtraResultFundID");
    }

    @Test
    public void addsAnAustralianBankAccountAndReturnsItsFund() throws Exception {
        logIn();
        // Fund ids start with "fund-".
        assertTrue(addBankAccount("Jane Citizen").startsWith("fund-"));
    }

    @Test
    public void aBsbTheStandInRefusesMarksTheBsbField() throws Exception {
        logIn();
        AddBankAccountActivity activity = launch(AddBankAccountActivity.class,
                AddBankAccountActivity.Companion.newIntent(ApplicationProvider.getApplicationContext()));
        fill(activity, R.id.til_account_name, "Jane Citizen");
        // Four digits, so the BSB is short by two.
        fill(activity, R.id.til_bsbnumber, "0620");
        fill(activity, R.id.til_account_number, "12345678");
        click(await(activity, R.id.cta_panel).findViewById(R.id.callToActionText));
        TextInputLayout bsb = activity.findViewById(R.id.til_bsbnumber);
        // The error arrives asynchronously, so the test waits until the field shows it.
        await("BSB marked", () -> bsb.getError() != null);
        assertEquals("A BSB has six digits.", bsb.getError().toString());
        // A refused BSB leaves the form open for correction.
        assertFalse(activity.isFinishing());
    }
}
