/*
 * Checks the queue of required account steps that the app opens after log-in: a forced password
 * change after a temporary-password log-in, the migration, spend-limit and pre-commitment steps of
 * a customer with flags set, the order of the queued actions, and a mismatched password
 * confirmation. The queue is found through queueIntent, which polls MainActivity's started intents
 * for the one aimed at QueueActivity; the test then launches that intent itself. Each step shows
 * as a fragment tagged QueueFragmentChildDialog, and the tests await its type before touching its
 * views. Every answer is confirmed by polling the customer's JSON on the backend. queueIntent and
 * mailTemporaryPassword are package-visible helpers.
 */
package com.solrenix.jumbolotto.components.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.migration.AccountMigrationFragment;
import com.solrenix.jumbolotto.components.account.password.PasswordForceDialog;
import com.solrenix.jumbolotto.components.limits.PreCommitmentDialogFragment;
import com.solrenix.jumbolotto.components.limits.SpendLimitDialogFragment;
import com.solrenix.jumbolotto.screen.ChangePasswordActivity;
import com.solrenix.jumbolotto.screen.QueueActivity;

import app.dto.switchmaps.MoshiFactory;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.services.dto.CustomerDTO;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class QueueFragmentTest extends AppTest {

    @Test
    public void temporaryPasswordLogInQueuesTheForcedPasswordChange() throws Exception {
        // The customer is created with a known password and then logged out, so the next log-in
        // comes only from the mailed temporary password.
        String email = AccountLoginFragmentTest.signUpAndLogOut("Original123");
        String temporary = mailTemporaryPassword(email);
        // The e-mailed link (AppNavigator.openResetPassword) logs in with the temporary password.
        Activity login = launch(ChangePasswordActivity.class,
                ChangePasswordActivity.intentForTemporaryPassword(ApplicationProvider.getApplicationContext(), temporary));
        // The log-in activity finishing is the sign awaited that the temporary password was
        // accepted.
        await("logged in with the temporary password", login::isFinishing);

        // A fresh MainActivity is launched so that its account-actions trigger starts
        // QueueActivity for the logged-in customer. That recorded intent is then launched for
        // real.
        QueueActivity queue = launch(QueueActivity.class, queueIntent(launch(MainActivity.class, null)));
        await("forced change shown", () -> queue.getSupportFragmentManager().findFragmentByTag("QueueFragmentChildDialog") instanceof PasswordForceDialog);
        // The dialog is looked up again after the await because the lambda only reports whether it
        // is there.
        DialogFragment dialog = (DialogFragment) queue.getSupportFragmentManager().findFragmentByTag("QueueFragmentChildDialog");
        ((TextInputLayout) dialog.requireView().findViewById(R.id.inputNewPassword)).getEditText().setText("Changed4567");
        ((TextInputLayout) dialog.requireView().findViewById(R.id.inputConfirmPassword)).getEditText().setText("Changed4567");
        // Both fields hold the same value, so the form's match check passes and the change is
        // sent.
        tap(dialog.requireView(), "Save new password");

        await("queue finished", queue::isFinishing);
        // RESULT_OK and the cleared force_password_change flag together show that the queue
        // completed and the backend recorded the change.
        assertEquals(Activity.RESULT_OK, shadowOf(queue).getResultCode());
        assertFalse(backend().customer(email).optBoolean("force_password_change"));
    }

    @Test
    public void logInOfACustomerWithStepsDueRunsTheQueueWhoseAnswersClearTheirFlags() throws Exception {
        // Logs in through the tab's two-step form: the e-mail, then Continue, then the password,
        // then Log in.
        MainActivity main = accountTab();
        ((TextInputLayout) await(main, R.id.txtInputEmail)).getEditText().setText("alex@example.com");
        tap(main.getWindow().getDecorView(), main.getString(R.string.account_login_button_continue));
        ((TextInputLayout) await(main, R.id.txtInputPassword)).getEditText().setText("Secret123!");
        tap(main.getWindow().getDecorView(), main.getString(R.string.account_login_button_login));
        // The summary's migration banner is awaited so that the customer's due steps are loaded
        // before the queue intent is read.
        await("the summary's migration banner", () -> textView(main.getWindow().getDecorView(), "Your account is moving") != null);

        Intent intent = queueIntent(main);
        // QueueActivity.ACTIONS carries the steps as enum ordinals, so the expected array is built
        // the same way. Comparing arrays checks the order as well as the members.
        assertArrayEquals(new int[] {QueueFragment.Action.AccountMigration.ordinal(), QueueFragment.Action.MandatorySpendLimits.ordinal(),
                QueueFragment.Action.MandatoryPreCommitment.ordinal(), QueueFragment.Action.Verification.ordinal()},
                intent.getIntArrayExtra("QueueActivity.ACTIONS"));
        QueueActivity queue = launch(QueueActivity.class, intent);
        // Both the step's type and its text are awaited, since the fragment can be attached before
        // its view holds the text.
        await("migration offered", () -> step(queue) instanceof AccountMigrationFragment.MigrationDialogFragment
                && textView(step(queue).getView(), "Move your account") != null);
        assertNotNull(textView(step(queue).requireView(), queue.getString(R.string.account_migration_title)));
        assertNotNull(textView(step(queue).requireView(), "Your account, balance and tickets move to the new app."));
        // The terms box is ticked before the transfer button is tapped.
        tap(step(queue).requireView(), "I agree to the terms of the move");
        tap(step(queue).requireView(), queue.getString(R.string.transfer));
        await("spend limit asked", () -> step(queue) instanceof SpendLimitDialogFragment && step(queue).getView() != null);
        ((TextView) step(queue).requireView().findViewById(R.id.txtInputField)).setText("100");
        tap(step(queue).requireView(), queue.getString(R.string.confirm));
        await("the stand-in no longer requires a spend limit", () -> !backend().customer("alex@example.com").getBoolean("spend_limit_required"));
        await("pre-commitment asked next", () -> step(queue) instanceof PreCommitmentDialogFragment);
        // Choosing no limit still answers the pre-commitment step and clears
        // pre_commitment_required.
        tap(step(queue).requireView(), queue.getString(R.string.no_limit));
        await("the stand-in no longer requires a pre-commitment", () -> !backend().customer("alex@example.com").getBoolean("pre_commitment_required"));
        // The banner on the still-open main activity changing its text shows the summary reacted
        // to the finished move.
        await("the summary's banner tells of the move", () -> textView(main.getWindow().getDecorView(), "Your account has moved") != null);
    }

    /**
     * Every queue step is shown under the same tag, so this returns whichever step is current, or
     * null if none is attached.
     */
    private static Fragment step(QueueActivity queue) {
        return queue.getSupportFragmentManager().findFragmentByTag("QueueFragmentChildDialog");
    }

    @Test
    public void requiredActionsAreQueuedInTheirOrder() throws Exception {
        logIn();
        // The customer's backend JSON is edited in place, then parsed with Moshi into a
        // CustomerDTO and given to the customer data manager. The app therefore sees the new flags
        // without another log-in.
        JSONObject customer = backend().customer("jane@example.com").put("force_password_change", true)
                .put("spend_limit_required", true).put("verification_rules", new JSONObject().put("lock_delta", 0));
        ComponentHolder.getComponent().getCustomerDataManager()
                .setCustomer(MoshiFactory.create().adapter(CustomerDTO.class).fromJson(customer.toString()));

        // The customer was given force_password_change, spend_limit_required and
        // verification_rules; the queue must list the matching actions in exactly this order.
        int[] actions = queueIntent(launch(MainActivity.class, null)).getIntArrayExtra("QueueActivity.ACTIONS");
        assertArrayEquals(new int[] {QueueFragment.Action.ResetPassword.ordinal(),
                QueueFragment.Action.MandatorySpendLimits.ordinal(), QueueFragment.Action.Verification.ordinal()}, actions);
    }

    @Test
    public void mismatchedConfirmationIsNotSent() throws Exception {
        logIn();
        // Starts the queue directly with a single ResetPassword action under the AccountChanges
        // tag, with no log-in path involved.
        QueueActivity queue = launch(QueueActivity.class, QueueActivity.newIntent(ApplicationProvider.getApplicationContext(),
                Collections.singletonList(QueueFragment.Action.ResetPassword), QueueFragment.QueueTag.AccountChanges));
        await("forced change shown", () -> queue.getSupportFragmentManager().findFragmentByTag("QueueFragmentChildDialog") instanceof PasswordForceDialog);
        DialogFragment dialog = (DialogFragment) queue.getSupportFragmentManager().findFragmentByTag("QueueFragmentChildDialog");
        ((TextInputLayout) dialog.requireView().findViewById(R.id.inputNewPassword)).getEditText().setText("Changed4567");
        TextInputLayout confirm = dialog.requireView().findViewById(R.id.inputConfirmPassword);
        // The confirmation differs from the new password only in its last character, so only the
        // match check can stop the send.
        confirm.getEditText().setText("Changed4568");
        tap(dialog.requireView(), "Save new password");
        // String.valueOf turns a null error into the text "null", so a missing error fails the
        // comparison instead of throwing.
        assertEquals(queue.getString(R.string.my_details_change_password_non_match), String.valueOf(confirm.getError()));
        // The queue staying open shows that the step was not completed.
        assertFalse(queue.isFinishing());
    }

    /** The queue the account-actions trigger of the activity opened (AppNavigator.openQueueForResult). */
    static Intent queueIntent(Activity activity) {
        // Other screens may be started before the queue. Each such intent at the head is taken
        // off, so the next poll sees the one behind it.
        await("queue opened", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && !QueueActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(activity).getNextStartedActivity();
            }
            // This is true only when the head intent is QueueActivity's, which is left in place
            // for the read below.
            return next != null && QueueActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Consumes the QueueActivity intent that the await left at the head.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The customer asks for a new password (what the forgot-password dialog sends); returns the one the stand-in mailed. */
    static String mailTemporaryPassword(String email) throws Exception {
        // Posts the reset request straight to the backend's /v2/password/reset with a new OkHttp
        // client and only closes the response. A failed call therefore shows up only as a missing
        // mailed password.
        new OkHttpClient().newCall(new Request.Builder().url(backend().baseUrl() + "/v2/password/reset")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"" + email + "\"}")).build()).execute().close();
        // A null here means the backend mailed nothing for this e-mail, which fails the assertion.
        String temporary = backend().mailedPassword(email);
        assertNotNull(temporary);
        return temporary;
    }
}
