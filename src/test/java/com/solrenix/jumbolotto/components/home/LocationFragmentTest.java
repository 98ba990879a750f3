/*
 * Two location flows. The state dialog, opened once the server configuration has loaded, lists two
 * states, and tapping the second closes the dialog and stores "vic" as the subvariant. The
 * location lockout screen, opened to continue to the cart, finishes without input and starts
 * MainActivity on the cart tab.
 */
package com.solrenix.jumbolotto.components.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.LocationLockoutActivity;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest extends AppTest {

    @Test
    public void theUserPicksAStateFromTheDialog() {
        // The activity only hosts the dialog through its fragment manager.
        MainActivity activity = launch(MainActivity.class, new Intent());
        ConfigManager config = ComponentHolder.getComponent().getConfigManagerProvider().get();
        config.refreshServerConfiguration(); // as the start-up does
        // The refresh runs asynchronously, so the dialog is opened only once the subvariant
        // mappings are non-null.
        await("configuration loaded", () -> config.getServerConfiguration().getSubvariantMappings() != null);
        LocationFragment dialog = LocationFragment.showAsDialog(LocationFragment.SelectionContext.User,
                activity.getSupportFragmentManager(), null);
        // getView is null until the dialog has been created. The count of two comes from the
        // loaded states.
        await("states listed", () -> dialog.getView() != null
                && ((ListView) dialog.requireView().findViewById(R.id.listStateSelection)).getCount() == 2);
        ListView states = dialog.requireView().findViewById(R.id.listStateSelection);
        // Position 1 is "Victoria". Tapping it must store the key "vic", as the last assertion
        // checks.
        assertEquals("Victoria", states.getItemAtPosition(1));
        shadowOf(states).performItemClick(1);
        // isAdded turns false once the dialog is dismissed.
        await("dialog closed", () -> !dialog.isAdded());
        assertEquals("vic", dialog.subvariantManager.getSubvariant());
    }

    @Test
    public void theLockoutContinuesToTheCartWhenTheRegionPasses() {
        LocationLockoutActivity activity = launch(LocationLockoutActivity.class, LocationLockoutActivity.newIntent(
                ApplicationProvider.getApplicationContext(), LocationLockoutFragment.ContinuationAction.CART));
        // The lockout needs no input: it finishes by itself once its region check passes.
        await("lockout left", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The tab travels in an extra named after MainActivity plus ".EXTRA_ITEM_ID". The default
        // 0 makes a missing extra fail the assertion.
        assertEquals(R.id.nav_cart, next.getIntExtra(MainActivity.class.getName() + ".EXTRA_ITEM_ID", 0));
    }
}
