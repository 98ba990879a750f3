/*
 * Checks the forgot-password dialog in two ways. Opened from the account tab's log-in form, it
 * shows the last customer's e-mail and a reset makes the backend mail a temporary password. Opened
 * with null and no e-mail typed, it sets an error on the field and loading stays false.
 * forgotDialog and its recursive find locate the dialog by its class-name tag in the activity's
 * fragment manager or any child manager, and count it only once its view exists.
 */
package com.solrenix.jumbolotto.components.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountLoginFragmentTest;
import com.solrenix.jumbolotto.screen.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordForgotDialogTest extends AppTest {

    @Test
    public void forgotPasswordFromTheLogInScreenMailsATemporaryPassword() throws Exception {
        String email = AccountLoginFragmentTest.signUpAndLogOut("Original123");
        MainActivity activity = accountTab();
        TextInputLayout emailInput = await(activity, R.id.txtInputEmail);
        // The log-in form is prefilled with the e-mail of the customer who just logged out.
        assertEquals("the last customer is filled in", email, emailInput.getEditText().getText().toString());
        tap(activity.getWindow().getDecorView(), activity.getString(R.string.account_login_button_continue));
        // Continue moves to the password step, which is where the Forgot password link is.
        tap(activity.getWindow().getDecorView(), "Forgot password");

        DialogFragment dialog = forgotDialog(activity);
        assertEquals(email, ((TextView) dialog.requireView().findViewById(R.id.txtEmail)).getText().toString());
        tap(dialog.requireView(), "Reset password");
        await("stand-in mailed a temporary password", () -> backend().mailedPassword(email) != null);
    }

    @Test
    public void emptyEmailIsNotSent() {
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class,
                ChangePasswordActivity.intentForSource(ApplicationProvider.getApplicationContext(), 0));
        await(activity, R.id.txtInputEmail);
        // The dialog is shown with null as its second argument, and the reset is tapped with the
        // e-mail field left as the dialog opened it.
        PasswordForgotDialog.showDialog(activity.getSupportFragmentManager(), null);
        DialogFragment dialog = forgotDialog(activity);
        tap(dialog.requireView(), "Reset password");
        // An error on the e-mail field, with loading false, shows the request was stopped before
        // sending.
        assertNotNull(((TextInputLayout) dialog.requireView().findViewById(R.id.inputEmail)).getError());
        assertEquals(Boolean.FALSE, ((PasswordForgotDialog) dialog).viewModel.loading().getValue());
    }

    static DialogFragment forgotDialog(FragmentActivity activity) {
        // Polls until the dialog's view exists, then searches again to return it.
        await("forgot-password dialog shown", () -> find(activity.getSupportFragmentManager()) != null);
        return find(activity.getSupportFragmentManager());
    }

    private static DialogFragment find(FragmentManager fm) {
        // The dialog is looked up by its class-name tag in this manager and counts only once its
        // view exists. Otherwise each child's manager is searched depth-first, and null is
        // returned when none matches.
        Fragment f = fm.findFragmentByTag(PasswordForgotDialog.class.getName());
        if (f != null && f.getView() != null) {
            return (DialogFragment) f;
        }
        for (Fragment child : fm.getFragments()) {
            DialogFragment d = find(child.getChildFragmentManager());
            if (d != null) {
                return d;
            }
        }
        return null;
    }
}
