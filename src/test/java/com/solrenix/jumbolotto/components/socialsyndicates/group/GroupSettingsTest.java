/*
 * Checks that a member who joined through an invite can leave a group from its settings. The group
 * is seeded for the seed customer, who then logs out; a new account signs up and joins through the
 * group's join token. Leaving goes through the settings screen, the leave row and the positive
 * button of the confirm dialog. The result is then checked both at the backend and on screen.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.GroupDetailsActivity;
import com.solrenix.jumbolottolibrary.components.session.SessionState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** Job 30: a member leaves a group from its settings. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest extends AppTest {

    /** After confirming, the stand-in no longer lists the member and the group screen closes. */
    @Test
    public void aMemberLeavesTheGroupFromItsSettings() throws Exception {
        JSONObject group = backend().addGroup("jane@example.com", "Leaving group " + System.nanoTime());
        ComponentHolder.getComponent().getSessionManager().logout(SessionState.LoggedOutState.INSTANCE)
                .waitForCompletion(20, TimeUnit.SECONDS);
        signUp("Secret123!");
        GroupDetailsActivity activity = launch(GroupDetailsActivity.class, GroupDetailsActivity.intentForGroupToken(
                ApplicationProvider.getApplicationContext(), group.getString("join_token")));
        // The backend must list two members before the test acts, or the drop to one below would
        // prove nothing.
        await("joined", () -> backend().social(group.getString("id")).getJSONArray("members").length() == 2);
        await("the group shown", () -> group.getString("name").contentEquals(activity.getTitle()));

        await(activity, R.id.actionSettings).performClick();
        await(activity, R.id.layoutLeaveButton).performClick();
        // The confirm dialog is the latest dialog shown, so it is taken from ShadowDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // One member is left, and the activity finishes after the leave succeeds.
        await("the stand-in no longer lists the member",
                () -> backend().social(group.getString("id")).getJSONArray("members").length() == 1);
        await("the group screen closes", activity::isFinishing);
        // The remaining member is the group's creator, identified by display name.
        assertEquals("Jane C.", backend().social(group.getString("id")).getJSONArray("members").getJSONObject(0).getString("display_name"));
    }
}
