package com.solrenix.jumbolotto.components.socialsyndicates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberViewHolder;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.GroupDetailsActivity;
import com.solrenix.jumbolottolibrary.components.session.SessionState;
import com.solrenix.jumbolottolibrary.utils.DigestUtil;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Job 30: a member's info from the group screen, and the customer's own photo uploaded from it. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoDialogFragmentTest extends AppTest {

    /** Tapping themselves in the members row, a customer picks a picture, crops it, and the stand-in keeps it as their avatar. */
    @Test
    public void aMemberUploadsHerPhotoFromHerInfo() throws Exception {
        JSONObject group = logInWithGroup();
        ActivityController<GroupDetailsActivity> controller = open(group);
        ShadowActivity.IntentForResult crop = pickPicture(controller);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        textView(cropper.getWindow().getDecorView(), cropper.getString(android.R.string.ok)).performClick();
        answer(controller, crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        await("the stand-in keeps their photo", () -> backend().avatar(hash(group)) != null);
        String edit = controller.get().getString(R.string.social_syndicates_member_edit_photo, controller.get().getString(R.string.iconics_faw_camera));
        await("their info now offers to edit the photo", () -> edit.equals(textOf(info(controller.get()).requireView(), R.id.txtAddEditPhoto)));
    }

    /** A crop given up uploads nothing: the app says something went wrong, and still offers to add a photo. */
    @Test
    public void aCancelledCropUploadsNothing() throws Exception {
        JSONObject group = logInWithGroup();
        ActivityController<GroupDetailsActivity> controller = open(group);
        ShadowActivity.IntentForResult crop = pickPicture(controller);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        textView(cropper.getWindow().getDecorView(), cropper.getString(android.R.string.cancel)).performClick();
        answer(controller, crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertEquals(controller.get().getString(R.string.global_general_error_page_generic_error_message), ShadowToast.getTextOfLatestToast());
        assertNull(backend().avatar(hash(group)));
        assertEquals(controller.get().getString(R.string.social_syndicates_member_add_photo),
                textOf(info(controller.get()).requireView(), R.id.txtAddEditPhoto));
    }

    /** An organiser who closes Jane's info while removing her as organiser still sees the members row take the change. */
    @Test
    public void closingTheInfoWhileAnOrganiserIsRemovedStillUpdatesTheMembersRow() throws Exception {
        JSONObject group = logInWithGroup();
        JSONObject jane = backend().addGroup("jane@example.com", "Jane's group " + System.nanoTime()).getJSONArray("members").getJSONObject(0);
        synchronized (backend()) { // Jane is the group's second organiser
            group.getJSONArray("members").put(jane);
            group.getJSONArray("admins").put(jane.getString("id"));
        }
        GroupDetailsActivity activity = open(group).get();
        member(activity, "JC").performClick();
        await("her info shown", () -> info(activity) != null && info(activity).getView() != null);
        tap(info(activity).requireView(), activity.getString(R.string.social_syndicates_member_organiser_remove));
        synchronized (backend()) { // the stand-in answers once the info is closed
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            info(activity).getDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(info(activity));
        }
        await("the members row no longer marks Jane an organiser", () -> {
            View item = member(activity, "JC");
            return !((MemberViewHolder) ((RecyclerView) item.getParent()).getChildViewHolder(item)).isOrganiser();
        });
    }

    /** Turning the phone while asked to confirm Jane as organiser keeps the question the same: to make her one. */
    @Test
    public void theOrganiserQuestionSurvivesTurningThePhone() throws Exception {
        JSONObject group = logInWithGroup();
        JSONObject jane = backend().addGroup("jane@example.com", "Jane's group " + System.nanoTime()).getJSONArray("members").getJSONObject(0);
        synchronized (backend()) { // Jane is a plain member of the group
            group.getJSONArray("members").put(jane);
        }
        ActivityController<GroupDetailsActivity> controller = open(group);
        member(controller.get(), "JC").performClick();
        await("her info shown", () -> info(controller.get()) != null && info(controller.get()).getView() != null);
        tap(info(controller.get()).requireView(), controller.get().getString(R.string.social_syndicates_member_organiser_add));
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        String title = controller.get().getString(R.string.social_syndicates_organiser_confirmation_add_title);
        assertNotNull(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title));
    }

    /** A fresh customer (Sam Fresh, with no photo yet), logged in, organising a new group. */
    private static JSONObject logInWithGroup() throws Exception {
        ComponentHolder.getComponent().getSessionManager().logout(SessionState.LoggedOutState.INSTANCE)
                .waitForCompletion(20, TimeUnit.SECONDS);
        return backend().addGroup(signUp("Secret123!"), "Photo group " + System.nanoTime());
    }

    /** The hash the organiser's avatar is kept under. */
    private static String hash(JSONObject group) throws Exception {
        return DigestUtil.getMD5String(group.getJSONArray("members").getJSONObject(0).getString("id")).toLowerCase();
    }

    private static ActivityController<GroupDetailsActivity> open(JSONObject group) throws Exception {
        return Robolectric.buildActivity(GroupDetailsActivity.class,
                GroupDetailsActivity.intentForGroup(ApplicationProvider.getApplicationContext(), group.getString("id"), false)).setup();
    }

    /** Their own info from the members row, its gallery row, and the picker's answer: a picture. Returns the cropper's request. */
    private static ShadowActivity.IntentForResult pickPicture(ActivityController<GroupDetailsActivity> controller) throws Exception {
        GroupDetailsActivity activity = controller.get();
        member(activity, "SF").performClick();

        await("their info shown", () -> info(activity) != null && info(activity).getView() != null);
        View info = info(activity).requireView();
        assertEquals(activity.getString(R.string.social_syndicates_member_add_photo), textOf(info, R.id.txtAddEditPhoto));
        info.findViewById(R.id.txtAddEditPhoto).performClick();
        textView(info, activity.getString(R.string.social_syndicates_member_photo_gallery)).performClick();

        // The picker covers the screen and answers with a picture.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, pick.requestCode);
        File picture = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(controller, pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The cropper (a stand-in, stubs/) is asked to crop the picture.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the cropper opens", crop);
        assertEquals(203, crop.requestCode);
        return crop;
    }

    /** The members row's item with these initials, once shown (looked up each time: a refresh of the group may bind the row anew). */
    private static View member(GroupDetailsActivity activity, String initials) {
        await("member " + initials + " shown", () -> textView(activity.findViewById(R.id.members), initials) != null);
        View item = textView(activity.findViewById(R.id.members), initials);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    private static void answer(ActivityController<GroupDetailsActivity> controller, Intent request, int code, Intent data) {
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(request, code, data);
        controller.restart().resume();
    }

    private static String textOf(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    private static MemberInfoDialogFragment info(GroupDetailsActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SocialGroupDetailsFragment) {
                return (MemberInfoDialogFragment) f.getChildFragmentManager().findFragmentByTag(MemberInfoDialogFragment.class.getName());
            }
        }
        return null;
    }
}
