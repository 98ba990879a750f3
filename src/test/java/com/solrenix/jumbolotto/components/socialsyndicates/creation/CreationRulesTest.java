package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import static com.solrenix.jumbolotto.components.socialsyndicates.creation.SyndicateCreationTest.page;
import static com.solrenix.jumbolotto.components.socialsyndicates.creation.SyndicateCreationTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.CreateSyndicateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The rules of the creation steps: a group needs a name, and a share's price stays within the lottery's limits. */
@RunWith(RobolectricTestRunner.class)
public class CreationRulesTest extends AppTest {

    /** An emptied name is no name: step one's Next stays off until the group is named. */
    @Test
    public void anEmptiedGroupNameKeepsTheNameStepShut() throws Exception {
        logIn();
        CreateSyndicateActivity activity = launch(CreateSyndicateActivity.class,
                CreateSyndicateActivity.createIntent(ApplicationProvider.getApplicationContext()));
        EditText name = await(activity, R.id.txtSyndicateName);
        name.setText("Draft");
        name.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page(activity, 0).findViewById(R.id.btnNext).isEnabled());
        assertEquals(activity.getString(R.string.social_syndicates_creation_title), activity.getTitle().toString());

        name.setText("Named " + System.nanoTime());
        await("named, the name step can proceed", () -> page(activity, 0).findViewById(R.id.btnNext).isEnabled());
    }

    /** A custom share price under the lottery's minimum (2.00 at the stand-in) is refused on the field. */
    @Test
    public void aSharePriceUnderTheMinimumIsRefused() throws Exception {
        CreateSyndicateActivity activity = toPriceStep("Cheap shares " + System.nanoTime());
        EditText amount = page(activity, 2).findViewById(R.id.txtAmount);
        amount.setText("1.00");
        await("the minimum named", () -> amount.getError() != null && amount.getError().toString().contains("2.00"));
        assertFalse(page(activity, 2).findViewById(R.id.btnNext).isEnabled());
    }

    /** A group name the stand-in finds rude is refused: the creation goes back to the name step and shows the stand-in's message. */
    @Test
    public void aRudeGroupNameIsRefusedOnTheNameStep() throws Exception {
        String name = "Bloody good pool " + System.nanoTime();
        CreateSyndicateActivity activity = toPriceStep(name);
        ((EditText) page(activity, 2).findViewById(R.id.txtAmount)).setText("4.00");
        step(activity, 2, R.id.btnNext);
        step(activity, 3, R.id.btnSave);

        Fragment creation = activity.getSupportFragmentManager().findFragmentByTag("SyndicateCreationFragment");
        await("the profanity dialog shown", () -> creation.getChildFragmentManager()
                .findFragmentByTag(ProfanityDialogFragment.class.getName()) != null);
        View dialog = ((DialogFragment) creation.getChildFragmentManager()
                .findFragmentByTag(ProfanityDialogFragment.class.getName())).requireView();
        assertEquals("Your group name contains words we can't accept. Please choose another.",
                ((TextView) dialog.findViewById(R.id.txtBody)).getText().toString());
        assertEquals(0, ((ViewPager) creation.requireView().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(name, ((EditText) page(activity, 0).findViewById(R.id.txtSyndicateName)).getText().toString());
    }

    /** Steps one and two (the name typed as {@code names} in turn, the first offer), up to the price step with its limits in place. */
    static CreateSyndicateActivity toPriceStep(String... names) throws Exception {
        logIn();
        CreateSyndicateActivity activity = launch(CreateSyndicateActivity.class,
                CreateSyndicateActivity.createIntent(ApplicationProvider.getApplicationContext()));
        EditText nameField = await(activity, R.id.txtSyndicateName);
        for (String name : names) {
            nameField.setText(name);
        }
        step(activity, 0, R.id.btnNext);
        await("offers listed", () -> ((RecyclerView) page(activity, 1).findViewById(R.id.recycler)).getChildCount() > 0);
        ((RecyclerView) page(activity, 1).findViewById(R.id.recycler)).getChildAt(0).performClick();
        step(activity, 1, R.id.btnNext);
        await("the chosen draw shown", () -> ((android.widget.TextView) page(activity, 2).findViewById(R.id.txtDrawDate)).length() > 0);
        // the share limits reach the amount card on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }
}
