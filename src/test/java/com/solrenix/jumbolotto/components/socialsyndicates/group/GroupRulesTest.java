/*
 * Robolectric tests that drive the group details screen against the backend reached through
 * backend(). They seed groups and sessions there, launch the activity, and check both the views
 * and the backend's records. Every test first logs in or signs up. Screen content comes from
 * asynchronous loads and later fragment commits, so each check waits through await. The private
 * helpers find a shown fragment by type, the details fragment, its share-count dialog and a cart
 * item. shown(View, String) advances the main looper before each text search so that newly bound
 * list rows exist.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.dialog.CallToActionDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.SecondarySessionDialogFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.CreateSyndicateActivity;
import com.solrenix.jumbolotto.screen.GroupDetailsActivity;
import com.solrenix.jumbolottolibrary.components.session.SessionState;
import com.solrenix.services.dto.social.ModifyGroupRequestDTO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** The rules of a group's screen: what shares cost, who may organise, and what a bad invite shows. */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest extends AppTest {

    /** A member who has not joined a session is offered 1 to 100 shares at the session's price each; the count chosen goes to the cart. */
    @Test
    public void joiningOffersOneToAHundredSharesAtTheSessionsPrice() throws Exception {
        // Logs in first; the group below is created with the seed customer's address as owner, the
        // same account whose cart shareItem reads later.
        logIn();
        // The System.nanoTime() suffix gives each run its own group name, so lookups by name can't
        // match a group another test left on the same backend.
        JSONObject group = backend().addGroup("jane@example.com", "Shares group " + System.nanoTime());
        // The session is priced at 2.50 per share. Its session_id is what shareItem later matches
        // against the cart item's syndicate_encoded_id.
        String sessionId = backend().addSession(group.getString("id"), "saturday_lotto", "2.50").getString("session_id");
        GroupDetailsActivity activity = open(group);
        // The session card and its action button only exist once the asynchronous load binds the
        // list, so this waits for the price before reading btnAction.
        await("the session's share price shown", () -> shown(activity.findViewById(R.id.recycler), "$2.50"));
        TextView join = activity.findViewById(R.id.btnAction);
        // A session the member hasn't joined labels its action with the join string; the next test
        // checks the buy-more label for a member who holds shares.
        assertEquals(activity.getString(R.string.social_syndicates_session_card_button_join), join.getText().toString());

        // The click adds a CallToActionDialogFragment to the details fragment's child manager.
        // Both the fragment and its view are awaited because the commit and the view creation
        // happen on later looper turns.
        join.performClick();
        await("the share count asked", () -> dialog(activity) != null && dialog(activity).getView() != null);
        View shares = dialog(activity).getView();
        // Before any choice, the right-hand total equals one share's price.
        assertEquals("$2.50", ((TextView) shares.findViewById(R.id.txtRight)).getText().toString());
        // The choice row opens a nested dialog in the share dialog's own child fragment manager,
        // under the tag "dialogChoice".
        shares.findViewById(R.id.dialogChoice).performClick();
        await("the share counts listed", () -> dialog(activity).getChildFragmentManager().findFragmentByTag("dialogChoice") != null);
        // The offered counts are read from that AlertDialog's ListView.
        ListView counts = ((AlertDialog) ((DialogFragment) dialog(activity).getChildFragmentManager()
                .findFragmentByTag("dialogChoice")).getDialog()).getListView();
        // 100 rows, one for each count from 1 to 100.
        assertEquals(100, counts.getCount());
        // Position 3 is the fourth row, 4 shares: 4 × $2.50 = $10.00, so its label is the plural
        // share string for 4 followed by " - $10.00".
        assertEquals(activity.getResources().getQuantityString(R.plurals.social_syndicates_session_add_cart_shares_count, 4, 4) + " - $10.00",
                counts.getItemAtPosition(3).toString());
        // Passes the row's own view from the adapter, with position and id both 3, as a real tap
        // on the fourth row would.
        counts.performItemClick(counts.getAdapter().getView(3, null, counts), 3, 3);
        // The total is re-polled until the dialog reprices to the chosen count.
        await("four shares cost four times the price", () -> "$10.00".contentEquals(((TextView) shares.findViewById(R.id.txtRight)).getText()));

        // The action button adds the shares to the cart and starts MainActivity;
        // peekNextStartedActivity leaves the intent queued so the next line can take it.
        shares.findViewById(R.id.buttonAction).performClick();
        await("the cart opens", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The backend's cart now holds the chosen count at the session's unit price. Each
        // shareItem call re-reads the cart.
        assertEquals(4, shareItem(sessionId).getInt("quantity"));
        assertEquals("2.50", shareItem(sessionId).getJSONObject("unit_price").getString("amount"));
    }

    /** The item of Jane's cart at the stand-in with shares of the session, or null. */
    private static JSONObject shareItem(String sessionId) {
        // Scans the seed customer's cart as the backend holds it; the first item whose
        // syndicate_encoded_id equals the session id wins.
        for (JSONObject item : backend().cartItems("jane@example.com")) {
            // optString returns a default instead of throwing, so items without the field are
            // simply skipped.
            if (sessionId.equals(item.optString("syndicate_encoded_id"))) {
                return item;
            }
        }
        return null;
    }

    /** A member holding shares sees their total (shares x price) and may buy more at the share price. */
    @Test
    public void aJoinersCardTotalsTheirShares() throws Exception {
        logIn();
        JSONObject group = backend().addGroup("jane@example.com", "Joined group " + System.nanoTime());
        // The group's first member is the creator; the lines below list them as the session's only
        // joiner.
        JSONObject jane = group.getJSONArray("members").getJSONObject(0);
        JSONObject session = backend().addSession(group.getString("id"), "saturday_lotto", "2.50");
        // Jane holds 3 shares (6 games) of the session, as the server reports a member's shares after a purchase.
        synchronized (backend()) {
            // Copying through toString makes the joiner entry a separate object from the one in
            // the group's members list. The edit happens under the backend's lock because the
            // screen reads this same session object from the backend.
            session.put("joiners", new JSONArray().put(new JSONObject(jane.toString()).put("shares_purchased", 3)))
                    .put("shares_purchased", 3).put("number_of_games", 6);
        }
        GroupDetailsActivity activity = open(group);
        // 3 shares × $2.50 = $7.50, shown as the joiner's total.
        await("the joiner's total shown", () -> shown(activity.findViewById(R.id.recycler), "$7.50"));
        TextView buyMore = activity.findViewById(R.id.btnAction);
        // The buy-more label is formatted with the unit price ($2.50), not with the total.
        assertEquals(activity.getString(R.string.social_syndicates_session_card_button_buy_more, "$2.50"), buyMore.getText().toString());
    }

    /**
     * The organiser may describe and delete the group. Adding a session also needs the organiser feature, which
     * this edition suppresses (AppConfig.appFeatures names SOCIAL_SYNDICATES_ORGANISER), so no add button shows.
     */
    @Test
    public void theOrganiserDescribesTheGroupButAddsNoSessionWhileOrganisingIsOff() throws Exception {
        logIn();
        JSONObject group = backend().addGroup("jane@example.com", "Organiser group " + System.nanoTime());
        GroupDetailsActivity activity = open(group);
        // A title equal to the group's name is the sign that the group has loaded.
        await("the group loaded", () -> group.getString("name").contentEquals(activity.getTitle()));
        // canOrganise is false even for the group's organiser, which is why the add-session layout
        // below stays GONE.
        assertFalse(screen(activity).mSocialSyndicatesManager.canOrganise());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_add).getVisibility());

        // The settings screen shows the delete row and the description edit mark for the
        // organiser; the non-organiser test checks that both are GONE.
        await(activity, R.id.actionSettings).performClick();
        await(activity, R.id.layoutDeleteButton);
        await(activity, R.id.txtGroupDescriptionEdit);
        // Tapping the description row opens a dialog tagged "GroupDescriptionEditDialog" in the
        // activity's fragment manager, not in a child manager.
        activity.findViewById(R.id.layoutGroupDescription).performClick();
        await("the description dialog shown", () -> activity.getSupportFragmentManager()
                .findFragmentByTag("GroupDescriptionEditDialog") != null);
        View edit = activity.getSupportFragmentManager().findFragmentByTag("GroupDescriptionEditDialog").requireView();
        ((EditText) edit.findViewById(R.id.editText)).setText("Fridays at the office");
        // The save is checked at the backend's social record rather than on screen, so the test
        // passes only if the request actually went out.
        edit.findViewById(R.id.btnSave).performClick();
        await("the stand-in keeps the description",
                () -> "Fridays at the office".equals(backend().social(group.getString("id")).getString("description")));
    }

    /**
     * A next session for a group (what the hidden add button runs) opens creation with a primer naming the group;
     * its "never show again" box keeps it from showing the next time.
     */
    @Test
    public void aNextSessionStartsWithAPrimerThatCanBeTurnedOff() throws Exception {
        logIn();
        JSONObject group = backend().addGroup("jane@example.com", "Primer group " + System.nanoTime());
        GroupDetailsActivity activity = open(group);
        await("the group loaded", () -> group.getString("name").contentEquals(activity.getTitle()));
        // openSession is called directly because its button is hidden here. Robolectric records
        // the started intent instead of running it, so the next line takes that intent.
        screen(activity).openSession();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateSyndicateActivity.class.getName(), next.getComponent().getClassName());

        // The recorded intent is launched by hand to get the creation screen.
        CreateSyndicateActivity creation = launch(CreateSyndicateActivity.class, next);
        // The primer is shown some time after launch, so both the fragment and its view are
        // awaited.
        await("the primer shown", () -> primer(creation) != null && primer(creation).getView() != null);
        View primer = primer(creation).requireView();
        // The primer's body is the secondary-session message formatted with the group's name.
        assertEquals(creation.getString(R.string.social_syndicates_creation_secondary_primer_message, group.getString("name")),
                ((TextView) primer.findViewById(R.id.txtBody)).getText().toString());
        ((CheckBox) primer.findViewById(R.id.chkNeverShowAgain)).setChecked(true);
        // Dismisses with the box ticked; idling the main looper lets the removal commit, so the
        // lookup then returns null.
        primer.findViewById(R.id.butAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(primer(creation));

        // A second launch from the same intent checks that the choice outlasts the first creation
        // activity.
        CreateSyndicateActivity again = launch(CreateSyndicateActivity.class, next);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("not shown again", primer(again));
    }

    /**
     * The primer sits two managers deep: in the child manager of the fragment tagged
     * "SyndicateCreationFragment", under its own class name as the tag. It is null while not
     * shown.
     */
    private static DialogFragment primer(CreateSyndicateActivity creation) {
        return (DialogFragment) creation.getSupportFragmentManager().findFragmentByTag("SyndicateCreationFragment")
                .getChildFragmentManager().findFragmentByTag(SecondarySessionDialogFragment.class.getName());
    }

    /** A member who is not an organiser gets no organiser controls, and the stand-in refuses their group edit. */
    @Test
    public void aMemberWhoIsNotOrganiserCanOnlyLeave() throws Exception {
        // The group is created for the seed customer before logout. The fresh account that signs
        // up next is therefore a plain member, not the organiser.
        JSONObject group = backend().addGroup("jane@example.com", "Members group " + System.nanoTime());
        // Waits up to 20 seconds for the logout to finish, so the sign-up doesn't overlap it.
        ComponentHolder.getComponent().getSessionManager().logout(SessionState.LoggedOutState.INSTANCE)
                .waitForCompletion(20, TimeUnit.SECONDS);
        signUp("Secret123!");
        // Opening by the group's join token makes the new account join. The title match below
        // confirms that the group loaded after joining.
        GroupDetailsActivity activity = launch(GroupDetailsActivity.class, GroupDetailsActivity.intentForGroupToken(
                ApplicationProvider.getApplicationContext(), group.getString("join_token")));
        await("joined", () -> group.getString("name").contentEquals(activity.getTitle()));

        await(activity, R.id.actionSettings).performClick();
        await(activity, R.id.layoutLeaveButton);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutDeleteButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtGroupDescriptionEdit).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgMembersChevron).getVisibility());
        // The tap is made and the looper idled, so any fragment transaction it started would have
        // committed before the check.
        activity.findViewById(R.id.layoutMemberButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no member management", shown(activity, ManageMembersFragment.class));

        // Through the settings' own view model, as the description dialog would send it.
        SocialGroupViewModel model = shown(activity, GroupSettingsFragment.class).getViewModel();
        // Asks to set the description to "Mine now" as this member.
        model.modifyGroup(group.getString("id"), new ModifyGroupRequestDTO("Mine now"));
        // The refusal shows up as the view model's request state turning into GroupState.Error.
        await("the stand-in refuses", () -> model.getRequestState().getValue() instanceof GroupState.Error);
        // The backend's description is still the empty one the group was created with.
        assertEquals("", backend().social(group.getString("id")).getString("description"));
    }

    /** The organiser taps the settings' members row and the members screen lists the group's members. */
    @Test
    public void theOrganiserOpensTheMembersScreen() throws Exception {
        logIn();
        JSONObject group = backend().addGroup("jane@example.com", "Managed group " + System.nanoTime());
        GroupDetailsActivity activity = open(group);
        await("the group loaded", () -> group.getString("name").contentEquals(activity.getTitle()));
        await(activity, R.id.actionSettings).performClick();
        // The members row is tapped by its subtitle text, which carries the count 1 because the
        // organiser is the group's only member.
        tap(activity.getWindow().getDecorView(), "Social syndicates group settings members subtitle 1");
        // The members screen must both be shown and list the organiser's display name.
        await("the members screen lists the organiser", () -> shown(activity, ManageMembersFragment.class) != null
                && textView(shown(activity, ManageMembersFragment.class).getView(), "Jane C.") != null);
    }

    /** An invite whose token the stand-in doesn't know shows the stand-in's message in place of the group. */
    @Test
    public void anUnknownInviteShowsWhyItFailed() throws Exception {
        // Logs in so that the failure comes from the token, not from a missing session.
        logIn();
        GroupDetailsActivity activity = launch(GroupDetailsActivity.class, GroupDetailsActivity.intentForGroupToken(
                ApplicationProvider.getApplicationContext(), "join-no-such-token"));
        // The backend's error message for the unknown token is shown in the loading cover, in
        // place of the group.
        await("the invite's error shown", () -> textView(activity.findViewById(R.id.loadingCover),
                "This invitation is no longer valid.") != null);
        // No join layout is offered for a failed invite.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_join).getVisibility());
    }

    /** Whether {@code text} shows in the list; runs the next frame first, where the list lays out the items its adapter got. */
    private static boolean shown(View list, String text) {
        // Runs 50 ms of main-looper work, including the layout pass that binds new rows. Inside
        // await, each poll advances the clock again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return textView(list, text) != null;
    }

    private static GroupDetailsActivity open(JSONObject group) throws Exception {
        // Opens the group by id; the false flag is passed as the other tests here use it.
        return launch(GroupDetailsActivity.class, GroupDetailsActivity.intentForGroup(
                ApplicationProvider.getApplicationContext(), group.getString("id"), false));
    }

    private static SocialGroupDetailsFragment screen(GroupDetailsActivity activity) {
        return shown(activity, SocialGroupDetailsFragment.class);
    }

    private static <F extends Fragment> F shown(GroupDetailsActivity activity, Class<F> type) {
        // Only the activity's top-level fragments are searched, not child managers. The first
        // fragment of the type is returned, and null if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The share-count dialog the group screen shows, or null. */
    private static CallToActionDialogFragment dialog(GroupDetailsActivity activity) {
        // The dialog is tagged with its own class name in the details fragment's child manager.
        return (CallToActionDialogFragment) screen(activity).getChildFragmentManager()
                .findFragmentByTag(CallToActionDialogFragment.class.getName());
    }
}
