/*
 * Exercises the identity verification screen for customers signed up and logged in through
 * AccountSteps, opened with true in the unverified tests and false in the verified one. The photo
 * tests build the activity through an ActivityController so takePhoto can pause and resume it
 * around the camera's result. takePhoto registers a camera app with the shadow package manager,
 * writes the bitmap to the content Uri in the capture intent, and returns RESULT_OK.
 * sendsForVerification takes one photo, reuses it for the second step, signs, submits, and waits
 * until the backend's record for the customer has is_verified set.
 */
package com.solrenix.jumbolotto.components.account.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountSteps;
import com.solrenix.jumbolotto.screen.AccountVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 33: identity verification, for a customer who still needs it and for one already verified. */
@RunWith(RobolectricTestRunner.class)
public class AccountVerificationTest extends AppTest {

    @Test
    public void anUnverifiedCustomerIsWelcomedWithTheirDetailsThenAskedForPhotos() throws Exception {
        String email = AccountSteps.signUpAndLogIn();
        AccountVerificationActivity activity = launch(AccountVerificationActivity.class,
                AccountVerificationActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), true));
        // The welcome screen loads the customer's details asynchronously, so the email is awaited;
        // the supplier re-reads the decor view on each poll.
        AccountSteps.awaitText(() -> activity.getWindow().getDecorView(), email);
        assertNotNull(AccountSteps.textView(activity.getWindow().getDecorView(), "Sam Fresh"));
        // The call to action moves past the welcome to the first photo step.
        await(activity, R.id.callToActionText).performClick();
        assertNotNull(await(activity, R.id.btnStep1Photo));
    }

    @Test
    public void aFailedLoadOffersTryAgainWhichWelcomesTheCustomer() throws Exception {
        String email = AccountSteps.signUpAndLogIn();
        // Maintenance mode makes the screen's first load fail, so the error view with its action
        // appears.
        backend().setMaintenance(true);
        AccountVerificationActivity activity;
        try {
            activity = launch(AccountVerificationActivity.class,
                    AccountVerificationActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), true));
            // The error view is awaited inside the try so the failure is shown before maintenance
            // is lifted in the finally block.
            await(activity, R.id.errorAction);
        } finally {
            // Maintenance is turned off even if the wait fails, so the Retry below and later tests
            // reach a working backend.
            backend().setMaintenance(false);
        }
        android.view.View screen = activity.getWindow().getDecorView();
        tap(screen, "Retry");
        // With maintenance off, Retry's reload succeeds and the customer's email appears.
        AccountSteps.awaitText(() -> screen, email);
    }

    /**
     * Takes a photo as a device's camera does: the option in the picker, then the camera writes the image to the
     * content:// Uri the app hands it (its FileProvider's) and answers OK.
     */
    private static void takePhoto(ActivityController<AccountVerificationActivity> screen, Bitmap photo) throws Exception {
        AccountVerificationActivity activity = screen.get();
        // Granting the camera permission up front keeps the app from asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(cameraApp);
        // The activity and its filter let an ACTION_IMAGE_CAPTURE intent resolve to an installed
        // app.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        // Item 0 of the source picker is the camera option.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AccountSteps.idle();
        // The shadow records the camera intent instead of starting it, so the test can read the
        // output Uri and answer it.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(ContentResolver.SCHEME_CONTENT, output.getScheme());
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.pause(); // the camera is on top while the customer takes the photo
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        screen.resume();
        // Idling lets the app process the delivered result before the next step is awaited.
        AccountSteps.idle();
    }

    @Test
    public void sendsTheTwoPhotosAndTheSignatureForVerification() throws Exception {
        // A 20 by 20 bitmap keeps the upload small.
        sendsForVerification(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLargePhotoIsShrunkAndSentForVerification() throws Exception {
        // Over the 2 MB the upload takes as it is: the app re-encodes it into its cache first.
        int side = 1200;
        // 1200 by 1200 gives 1,440,000 pixels; random 24-bit colours barely compress, so the PNG
        // comes to several megabytes. The alpha bits keep every pixel opaque.
        int[] noise = new int[side * side];
        // A fixed seed makes the noise, and so the file size, the same on every run.
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        sendsForVerification(Bitmap.createBitmap(noise, side, side, Bitmap.Config.ARGB_8888));
    }

    private void sendsForVerification(Bitmap photo) throws Exception {
        String email = AccountSteps.signUpAndLogIn();
        ActivityController<AccountVerificationActivity> screen = Robolectric.buildActivity(AccountVerificationActivity.class,
                AccountVerificationActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), true)).setup();
        AccountVerificationActivity activity = screen.get();
        await(activity, R.id.callToActionText).performClick();
        await(activity, R.id.btnStep1Photo).performClick();
        takePhoto(screen, photo);
        await(activity, R.id.btnStep2Photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // the same photo again
        AccountSteps.idle();
        android.view.View submit = activity.findViewById(R.id.btnAction);
        // The submit view's tag serves as its enabled flag here, and it must not be TRUE until the
        // customer has signed.
        assertNotEquals("no sending before the signature", Boolean.TRUE, submit.getTag());
        await(activity, R.id.txtSignConfirmLabel).performClick();
        AccountSteps.idle();
        await("submit enabled", () -> Boolean.TRUE.equals(submit.getTag()));
        // The tap goes to the call-to-action text inside btnAction, the view that handles the
        // click.
        submit.findViewById(R.id.callToActionText).performClick();
        // Submission completes only when the backend's record for the customer reports is_verified
        // as true.
        await("the stand-in verified the customer", () -> backend().customer(email).getBoolean("is_verified"));
    }

    @Test
    public void aVerifiedCustomerIsToldNothingIsNeeded() throws Exception {
        // The shared logIn is used with false, the case where no verification is required.
        logIn();
        AccountVerificationActivity activity = launch(AccountVerificationActivity.class,
                AccountVerificationActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), false));
        assertNotNull(await(activity, R.id.txtNoVerificationTitle));
    }
}
