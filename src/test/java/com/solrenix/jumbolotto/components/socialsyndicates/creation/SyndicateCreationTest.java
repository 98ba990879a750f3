/*
 * Drives the group creation through its four pages and checks what comes out.
 * CreationRulesTest.toPriceStep names the group and picks the first offer; from there, step
 * presses each page's button and page finds that page's view. Page indexes run from 0 to 3, and
 * each maps to its step fragment's class. The fragments are looked up among the children of the
 * fragment tagged "SyndicateCreationFragment". The first test follows the started group screen's
 * intent to the backend's group and its first session. The second compares the toolbar with the
 * picked offer's brand.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler.SyndicateOfferViewHolder;
import com.solrenix.jumbolotto.screen.CreateSyndicateActivity;
import com.solrenix.jumbolotto.screen.GroupDetailsActivity;
import com.solrenix.services.dto.BrandTheme;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: a new group and its first session, through the four creation steps. */
@RunWith(RobolectricTestRunner.class)
public class SyndicateCreationTest extends AppTest {

    @Test
    public void fourStepsCreateTheGroupAndItsSession() throws Exception {
        String name = "Office pool " + System.nanoTime();
        CreateSyndicateActivity activity = CreationRulesTest.toPriceStep(name);
        ((EditText) page(activity, 2).findViewById(R.id.txtAmount)).setText("4.00");
        // Index 2 is the third page, the price step, where "4.00" was just typed.
        step(activity, 2, R.id.btnNext);

        step(activity, 3, R.id.btnSave);
        // Peeking leaves the intent queued, so the next line still receives it.
        await("the group screen opens", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The group id comes from the extra the creation put on the group screen's intent, and the
        // group's name is read back from the backend by that id.
        String groupId = next.getStringExtra("GroupDetailsActivity.EXTRA_GROUP_ID");
        assertEquals(name, backend().social(groupId).getString("name"));
        JSONObject session = backend().socialSessions(groupId).get(0);
        // The backend stores the share price as the string "4.00", the same text typed on the
        // price page.
        assertEquals("4.00", session.getJSONObject("price_per_share").getString("amount"));
    }

    /** The offer picked in step two lends the creation's toolbar its brand's header colour, not its text colour. */
    @Test
    public void thePickedOfferColoursTheToolbarWithItsHeaderColour() throws Exception {
        CreateSyndicateActivity activity = CreationRulesTest.toPriceStep("Coloured pool " + System.nanoTime());
        RecyclerView offers = page(activity, 1).findViewById(R.id.recycler);
        // toPriceStep clicked child 0 of this list, so this holder's brand is the one picked.
        BrandTheme brand = ((SyndicateOfferViewHolder) offers.getChildViewHolder(offers.getChildAt(0))).getDrawInfo();
        View toolbar = activity.getSupportFragmentManager().findFragmentByTag("SyndicateCreationFragment")
                .requireView().findViewById(R.id.toolbar);
        // The cast expects a plain colour background; any other drawable throws
        // ClassCastException.
        assertEquals(brand.getHeaderColor(), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    /** Clicks the step's button once it is enabled, on the page the pager shows. */
    static void step(CreateSyndicateActivity activity, int page, int buttonId) {
        // The label counts from one: step(activity, 2, ...) waits on "step 3 can proceed".
        await("step " + (page + 1) + " can proceed", () -> {
            View button = page(activity, page).findViewById(buttonId);
            // The null check covers the blank fallback view from page, which holds no button until
            // the fragment's view exists.
            return button != null && button.isEnabled();
        });
        // The page is looked up again, as its view can differ from the one seen while waiting.
        page(activity, page).findViewById(buttonId).performClick();
    }

    static View page(CreateSyndicateActivity activity, int page) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        Class<?> type = new Class<?>[] {CreationStepOneFragment.class, CreationStepTwoFragment.class,
                CreationStepThreeFragment.class, CreationStepFourFragment.class}[page];
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().findFragmentByTag("SyndicateCreationFragment")
                .getChildFragmentManager().getFragments()) {
            // Fragments without a view yet are skipped, so only a page that has been built is
            // returned.
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        // A new, unattached view; findViewById on it finds nothing.
        return new View(activity);
    }
}
