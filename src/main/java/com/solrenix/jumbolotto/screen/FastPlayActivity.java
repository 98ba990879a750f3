/*
 * Hosts the fast-play fragment for one placement and hands that placement's data back to the
 * fragment through the FastPlayDependencies methods. onCreate copies the placement, its location
 * and a source prefix from the intent into fields before calling super.onCreate. The fields are
 * therefore set by the time the superclass runs. If the placement or location key is missing, it
 * logs an error and calls finish, and the fields stay null.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.placements.FastPlayFragment;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.services.dto.recommend.PlacementConfig;

public class FastPlayActivity extends SingleFragmentActivity implements FastPlayFragment.FastPlayDependencies {
    private static final String placementExtra = FastPlayActivity.class.getName() + ".PLACEMENT";
    private static final String placementLocationExtra = FastPlayActivity.class.getName() + ".PLACEMENT_LOCATION";
    private static final String productClickedSourceExtra = FastPlayActivity.class.getName() + ".PRODUCT_CLICKED_SOURCE";

    private Placement.FastPlay placement;
    private String placementLocation;
    private String productClickedSource;

    /**
     * The placement goes in as a Parcelable, and the location and source prefix as strings.
     * onCreate requires the first two.
     */
    public static Intent intentForPlacement(Context context, Placement.FastPlay placement, String location, String sourcePrefix) {
        return new Intent(context, FastPlayActivity.class)
                .putExtra(placementExtra, placement)
                .putExtra(placementLocationExtra, location).putExtra(productClickedSourceExtra, sourcePrefix);
    }

    @Override
    protected Fragment createRootFragment() {
        // productClickedSource is null when the intent had no prefix, and it is passed on as is.
        return FastPlayFragment.newInstance(productClickedSource);
    }

    @Override
    public String getSourceSuffix() {
        // The placement location taken from the intent serves as the source suffix.
        return placementLocation;
    }

    @Override
    public PlacementConfig.FastPlay getFastPlay() {
        // Requires placement to have been read in onCreate.
        return placement.getConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey(placementExtra)) {
            timber.log.Timber.e("Extras required for %s", FastPlayActivity.class.getSimpleName());
            finish();
        } else if (extras == null || !extras.containsKey(placementLocationExtra)) {
            timber.log.Timber.e("Extras required for %s", FastPlayActivity.class.getSimpleName());
            finish();
        } else {
            // The fields are assigned before super.onCreate, so they are already set when the
            // superclass's creation runs.
            placement = extras.getParcelable(placementExtra);
            placementLocation = extras.getString(placementLocationExtra);
            productClickedSource = extras.getString(productClickedSourceExtra);
        }
        // Runs on every path, including right after finish has been called.
        super.onCreate(savedInstanceState);
    }

    @Override
    public Placement.FastPlay getPlacement() {
        return placement;
    }
}
