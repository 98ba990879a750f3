/*
 * Drives the log-in form hosted by ChangePasswordActivity, opened through intentForSource with
 * source 0. The form first asks for an e-mail and then either a password for a known customer or
 * the registration form for an unknown one. The tests check the session manager and customer data
 * left behind. signUpAndLogOut gives other tests a known customer who is logged out.
 */
package com.solrenix.jumbolotto.components.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.ChangePasswordActivity;

import com.solrenix.jumbolottolibrary.components.session.SessionState;

import java.util.concurrent.TimeUnit;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginFragmentTest extends AppTest {

    @Test
    public void logsInWithEmailThenPassword() {
        backend();
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class,
                ChangePasswordActivity.intentForSource(ApplicationProvider.getApplicationContext(), 0));
        TextInputLayout email = await(activity, R.id.txtInputEmail);
        email.getEditText().setText("jane@example.com");
        // The same Continue button submits both the e-mail step and the password step.
        Button go = activity.findViewById(R.id.btnContinue);
        go.performClick();
        TextInputLayout password = await(activity, R.id.txtInputPassword);
        password.getEditText().setText("Secret123!");
        go.performClick();
        // The activity finishes itself once the log-in succeeds, so finishing is the sign that the
        // answer has arrived.
        await("logged in and closed", activity::isFinishing);
        assertTrue(ComponentHolder.getComponent().getSessionManager().isLoggedIn());
        // The customer data manager must hold the seed customer's profile, not just the session
        // manager's logged-in flag.
        assertEquals("jane@example.com", ComponentHolder.getComponent().getCustomerDataManager().getCustomer().getEmail());
    }

    @Test
    public void wrongPasswordShowsTheStandInsMessageAndStaysLoggedOut() {
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class,
                ChangePasswordActivity.intentForSource(ApplicationProvider.getApplicationContext(), 0));
        ((TextInputLayout) await(activity, R.id.txtInputEmail)).getEditText().setText("jane@example.com");
        activity.findViewById(R.id.btnContinue).performClick();
        ((TextInputLayout) await(activity, R.id.txtInputPassword)).getEditText().setText("Wrong12345");
        activity.findViewById(R.id.btnContinue).performClick();
        await("error shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("not correct"));
        // The screen stays open so the customer can retry.
        assertFalse(activity.isFinishing());
        assertFalse(ComponentHolder.getComponent().getSessionManager().isLoggedIn());
    }

    @Test
    public void unknownEmailContinuesToRegistration() {
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class,
                ChangePasswordActivity.intentForSource(ApplicationProvider.getApplicationContext(), 0));
        ((TextInputLayout) await(activity, R.id.txtInputEmail)).getEditText().setText("nobody@example.com");
        activity.findViewById(R.id.btnContinue).performClick();
        // An unknown e-mail switches the screen to the registration form, whose e-mail field must
        // already carry the address typed.
        TextInputLayout registrationEmail = await(activity, R.id.emailTextInputLayout);
        assertEquals("nobody@example.com", registrationEmail.getEditText().getText().toString());
    }

    /** A fresh customer signed up through the app's SessionManager, then logged out (the e-mail stays the saved username). */
    public static String signUpAndLogOut(String password) throws InterruptedException {
        // signUp leaves the new customer logged in, so a log-out follows.
        String email = signUp(password);
        assertTrue(ComponentHolder.getComponent().getSessionManager().logout(SessionState.LoggedOutState.INSTANCE)
                .waitForCompletion(20, TimeUnit.SECONDS));
        // Idling lets the main-thread listeners of the log-out run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return email;
    }
}
