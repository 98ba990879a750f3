/*
 * Hosts a DeveloperFragment and implements its navigator callbacks, sending each choice either to
 * the app repository from this activity's dependency component or to a new fragment pushed with a
 * cross-fade. Analytics, monkey test and barcode scanner go through the repository; placements
 * list, styles demo and suppressed-feature override are pushed onto this activity. Callers open it
 * through newIntent or, where a PendingIntent is needed, newPendingIntent.
 */
package com.solrenix.jumbolotto.screen;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.developer.PlacementsListFragment;
import com.solrenix.jumbolotto.components.developer.SuppressedFeatureOverride;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.developer.DeveloperFragment;
import com.solrenix.jumbolotto.utils.FragmentAnimationUtil;
import com.solrenix.jumbolottolibrary.ui.developer.StylesDemoFragment;

public class DeveloperActivity extends SingleFragmentActivity implements DeveloperFragment.DeveloperNavigator {
    public static Intent newIntent(Context context) {
        return new Intent().setClass(context, DeveloperActivity.class);
    }

    public static PendingIntent newPendingIntent(Context context) {
        Intent intent = new Intent(context, DeveloperActivity.class);
        // Request code 0 is passed, so a second call with the same intent matches the existing
        // PendingIntent instead of creating a distinct one.
        return PendingIntent.getActivity(context, 0, intent, 0);
    }

    @Override
    protected Fragment createRootFragment() {
        return DeveloperFragment.newInstance();
    }

    @Override
    public void openAnalytics(DeveloperFragment pFragment) {
        // The component is looked up for this activity on each callback rather than held in a
        // field.
        ComponentHolder.componentFor(this).getAppRepository().openAnalytics();
    }

    @Override
    public void openMonkeyTest(DeveloperFragment pFragment) {
        ComponentHolder.componentFor(this).getAppRepository().openMonkeyTest();
    }

    @Override
    public void openGenericPlacements(DeveloperFragment pFragment) {
        // All three pushed screens use the same FADE_CROSS animation mode.
        pushFragment(PlacementsListFragment.newPlacementsListFragment(), FragmentAnimationUtil.AnimationMode.FADE_CROSS);
    }

    @Override
    public void openStylesDemo(DeveloperFragment fragment) {
        pushFragment(StylesDemoFragment.Companion.newInstance(), FragmentAnimationUtil.AnimationMode.FADE_CROSS);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void openBarcodeScanner(DeveloperFragment pFragment) {
        ComponentHolder.componentFor(this).getAppRepository().openBarcodeScanner("Developer Activity");
    }

    @Override
    public void openSuppressedFeatureOverride(DeveloperFragment pFragment) {
        pushFragment(SuppressedFeatureOverride.newSuppressedFeatureOverride(), FragmentAnimationUtil.AnimationMode.FADE_CROSS);
    }
}
