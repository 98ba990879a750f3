/*
 * Covers spend and deposit limits through LimitsActivity, checking each result in the backend's
 * customer record. A spend limit is added through SpendLimitDialogFragment, edited from its card,
 * and deleted after a confirmation. An empty amount gets a field error and nothing is stored. The
 * amount field keeps at most two decimals and one point. A deposit limit is refused when empty and
 * then stored as 300.00. openAddDialog finds a "Set a …" card by its text and clicks its nearest
 * clickable ancestor.
 */
package com.solrenix.jumbolotto.components.limits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountSteps;
import com.solrenix.jumbolotto.screen.LimitsActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 35: spend limits set, changed and removed; the amount the form accepts. */
@RunWith(RobolectricTestRunner.class)
public class LimitsTest extends AppTest {

    /**
     * Each customer_limits entry holds limit.amount and period.id, which the assertions read.
     */
    private static JSONArray limits(String email) throws Exception {
        return backend().customer(email).getJSONObject("spend_limits").getJSONArray("customer_limits");
    }

    /**
     * Opens the screen straight on tab 0, skipping the account tab.
     */
    private static LimitsActivity openLimits() {
        return launch(LimitsActivity.class, LimitsActivity.intentForTab(RuntimeEnvironment.getApplication(), 0));
    }

    /**
     * Builds the card text from "Set a " plus the limit type string. It climbs from the text view
     * to the first ancestor with a click listener, clicks it and waits for the dialog.
     */
    private static SpendLimitDialogFragment openAddDialog(LimitsActivity activity) {
        TextView card = AccountSteps.awaitText(() -> activity.getWindow().getDecorView(),
                "Set a " + activity.getString(R.string.limits_spend_limit_limit_type));
        View item = card;
        // The text view itself has no listener. The first ancestor with one is the card's tap
        // target.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        return AccountSteps.awaitFragment(activity, SpendLimitDialogFragment.class);
    }

    @Test
    public void setsChangesAndRemovesASpendLimit() throws Exception {
        String email = AccountSteps.signUpAndLogIn();
        LimitsActivity activity = openFrom(accountTab(), "Spend limits", LimitsActivity.class);

        SpendLimitDialogFragment dialog = openAddDialog(activity);
        ((TextView) dialog.requireView().findViewById(R.id.txtInputField)).setText("150");
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        // Typed as 150, the amount is stored with two decimals as "150.00".
        await("the stand-in keeps the limit", () -> limits(email).length() == 1);
        assertEquals("150.00", limits(email).getJSONObject(0).getJSONObject("limit").getString("amount"));
        // The period id is kept so the edit can be shown to leave it unchanged.
        String period = limits(email).getJSONObject(0).getJSONObject("period").getString("id");
        TextView value = AccountSteps.awaitText(() -> activity.getWindow().getDecorView(), "150.00");
        // The stored amount must appear in the card's limit value view, not just anywhere on
        // screen.
        assertEquals(R.id.txtLimitValue, value.getId());

        // change it from the card's edit link
        View card = (View) value.getParent();
        // findViewById searches descendants, so the loop climbs until a container holds the edit
        // link.
        while (card.findViewById(R.id.txtEdit) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.txtEdit).performClick();
        // The add dialog may still be in the fragment manager. Waiting for a different instance
        // keeps it from being mistaken for the edit dialog.
        await("edit dialog", () -> AccountSteps.fragment(activity, SpendLimitDialogFragment.class) != null
                && AccountSteps.fragment(activity, SpendLimitDialogFragment.class) != dialog);
        SpendLimitDialogFragment edit = AccountSteps.fragment(activity, SpendLimitDialogFragment.class);
        // The dialog fragment is attached before its view exists, so the view is awaited before it
        // is used.
        await("edit dialog shown", () -> edit.getView() != null);
        ((TextView) edit.requireView().findViewById(R.id.txtInputField)).setText("80");
        edit.requireView().findViewById(R.id.btnConfirm).performClick();
        // A length of one means the edit replaced the limit instead of adding a second one.
        await("the stand-in keeps the new amount", () -> limits(email).length() == 1
                && "80.00".equals(limits(email).getJSONObject(0).getJSONObject("limit").getString("amount")));
        assertEquals(period, limits(email).getJSONObject(0).getJSONObject("period").getString("id"));

        // remove it, confirming the question
        View deleteCard = (View) AccountSteps.awaitText(() -> activity.getWindow().getDecorView(), "80.00").getParent();
        // Same climb as for the edit link, this time to the card holding the delete link.
        while (deleteCard.findViewById(R.id.txtDelete) == null) {
            deleteCard = (View) deleteCard.getParent();
        }
        deleteCard.findViewById(R.id.txtDelete).performClick();
        // Idling lets the confirmation dialog be shown, so getLatestDialog returns it.
        AccountSteps.idle();
        androidx.appcompat.app.AlertDialog question = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a confirmation is asked", question);
        // The positive button confirms the removal. Only then is the limit dropped.
        question.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await("the stand-in dropped the limit", () -> limits(email).length() == 0);
    }

    @Test
    public void anEmptyAmountIsRefusedBeforeAnythingIsSent() throws Exception {
        String email = AccountSteps.signUpAndLogIn();
        LimitsActivity activity = openLimits();
        SpendLimitDialogFragment dialog = openAddDialog(activity);

        // Confirms with the field still empty.
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        AccountSteps.idle();

        TextInputLayout field = dialog.requireView().findViewById(R.id.txtLimit);
        assertNotNull("the field says what is wrong", field.getError());
        assertTrue("the dialog stays open", dialog.isAdded());
        // The backend still holds no limits, so the refusal happened before anything was sent.
        assertEquals(0, limits(email).length());
    }

    @Test
    public void aWeeklyLimitKeepsItsPeriodAndAtMostTwoDecimals() throws Exception {
        String email = AccountSteps.signUpAndLogIn();
        LimitsActivity activity = openFrom(accountTab(), "Spend limits", LimitsActivity.class);
        SpendLimitDialogFragment dialog = openAddDialog(activity);
        PeriodSpinnerView periods = dialog.requireView().findViewById(R.id.periodSpinner);
        // The spinner is the second child of PeriodSpinnerView. The periods load asynchronously,
        // so the count is awaited.
        Spinner spinner = (Spinner) periods.getChildAt(1);
        await("the periods are offered", () -> spinner.getCount() == 3);
        // Position 1 is the weekly period, confirmed by its key after idling.
        spinner.setSelection(1);
        AccountSteps.idle();
        assertEquals("weekly", periods.getSelectedKey().getId());

        TextView amount = dialog.requireView().findViewById(R.id.txtInputField);
        // The field keeps at most two decimals as text is set, so "25.999" becomes "25.99".
        amount.setText("25.999");
        assertEquals("a third decimal is dropped", "25.99", amount.getText().toString());
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        await("the stand-in keeps the weekly limit", () -> limits(email).length() == 1);
        assertEquals("weekly", limits(email).getJSONObject(0).getJSONObject("period").getString("id"));
        // The amount is stored exactly as entered, with its two decimals.
        assertEquals("25.99", limits(email).getJSONObject(0).getJSONObject("limit").getString("amount"));
    }

    @Test
    public void aSecondPointTypedAtTheEndIsDroppedAndTheAmountStillSent() throws Exception {
        String email = AccountSteps.signUpAndLogIn();
        LimitsActivity activity = openLimits();
        SpendLimitDialogFragment dialog = openAddDialog(activity);
        PeriodSpinnerView periods = dialog.requireView().findViewById(R.id.periodSpinner);
        Spinner spinner = (Spinner) periods.getChildAt(1);
        await("the periods are offered", () -> spinner.getCount() == 3);

        EditText amount = dialog.requireView().findViewById(R.id.txtInputField);
        amount.setText("12.5");
        // The cursor is placed at the end of the four characters, so the appends type there.
        amount.setSelection(4);
        amount.getText().append(".");
        amount.getText().append("0");
        // After appending "." and then "0", the text is still "12.5".
        assertEquals("12.5", amount.getText().toString());
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        await("the stand-in keeps the limit", () -> limits(email).length() == 1);
        // The backend stores 12.5 with two decimals as "12.50".
        assertEquals("12.50", limits(email).getJSONObject(0).getJSONObject("limit").getString("amount"));
    }

    @Test
    public void setsADepositLimitAndRefusesAnEmptyOne() throws Exception {
        String email = AccountSteps.signUpAndLogIn();
        LimitsActivity activity = openFrom(accountTab(), "Deposit limits", LimitsActivity.class);
        // Same card lookup as openAddDialog, with the deposit limit type string. It leads to
        // PreCommitmentAmountFragment rather than the spend dialog.
        TextView card = AccountSteps.awaitText(() -> activity.getWindow().getDecorView(),
                "Set a " + activity.getString(R.string.limits_deposit_limit_limit_type));
        View item = card;
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        PreCommitmentAmountFragment amount = AccountSteps.awaitFragment(activity, PreCommitmentAmountFragment.class);

        // ButterKnife re-enables taps on the main looper of the first test that used it.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        amount.requireView().findViewById(R.id.btnConfirm).performClick();
        AccountSteps.idle();
        String empty = activity.getString(R.string.limits_edit_pre_commitment_set_validation_empty);
        TextInputLayout field = amount.requireView().findViewById(R.id.txtLimit);
        // Either a toast or the field's error with the empty-amount message satisfies the check.
        assertTrue("the empty amount is pointed out", empty.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || (field.getError() != null && empty.contentEquals(field.getError())));
        // A null deposit_limit.limit shows the empty attempt stored nothing.
        assertTrue(backend().customer(email).getJSONObject("pre_commitment").getJSONObject("deposit_limit").isNull("limit"));

        ((TextView) amount.requireView().findViewById(R.id.txtInputField)).setText("300");
        // Set again before the second tap, because ButterKnife's debouncing listener turns the
        // flag off on each accepted click.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        amount.requireView().findViewById(R.id.btnConfirm).performClick();
        // The wait ends once the backend's deposit limit is no longer null.
        await("the stand-in keeps the deposit limit", () -> !backend().customer(email).getJSONObject("pre_commitment")
                .getJSONObject("deposit_limit").isNull("limit"));
        // Typed as 300, the deposit limit is stored with two decimals as "300.00".
        assertEquals("300.00", backend().customer(email).getJSONObject("pre_commitment").getJSONObject("deposit_limit")
                .getJSONObject("limit").getString("amount"));
    }
}
