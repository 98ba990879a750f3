package com.solrenix.jumbolotto.components.socialsyndicates.group;

import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.GroupDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the group screen loads a group from the stand-in and shows its name and members. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailsTest extends AppTest {

    @Test
    public void groupShowsItsNameAndMembers() throws Exception {
        logIn();
        String name = "Details group " + System.nanoTime();
        JSONObject group = backend().addGroup("jane@example.com", name);

        GroupDetailsActivity activity = launch(GroupDetailsActivity.class, GroupDetailsActivity.intentForGroup(
                ApplicationProvider.getApplicationContext(), group.getString("id"), false));
        // The screen names itself after the group (BaseFragment.refreshToolbar sets the activity's title).
        await("the group's name shown", () -> name.contentEquals(activity.getTitle()));
        // The members row (looked up each time, as a refresh binds it anew): the invite item, then the organiser.
        await("its member shown", () -> findText(activity.findViewById(R.id.members), "Jane C.") != null
                || findText(activity.findViewById(R.id.members), "JC") != null);
    }

    /** Job 30: a customer opening another's invite link joins the group at once, and the stand-in keeps them as a member. */
    @Test
    public void joinByTokenMakesTheCustomerAMember() throws Exception {
        JSONObject group = backend().addGroup("jane@example.com", "Token group " + System.nanoTime());
        com.solrenix.jumbolotto.di.ComponentHolder.getComponent().getSessionManager()
                .logout(com.solrenix.jumbolottolibrary.components.session.SessionState.LoggedOutState.INSTANCE).waitForCompletion(20, java.util.concurrent.TimeUnit.SECONDS);
        signUp("Secret123!");

        GroupDetailsActivity activity = launch(GroupDetailsActivity.class, GroupDetailsActivity.intentForGroupToken(
                ApplicationProvider.getApplicationContext(), group.getString("join_token")));
        // Opening the invite joins at once (the screen asks for the group by token, then joins it).
        await("the stand-in keeps the new member", () -> backend().social(group.getString("id")).getJSONArray("members").length() == 2);
        await("the joined group's name shown", () -> group.getString("name").contentEquals(activity.getTitle()));
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
