/*
 * Renders a toggle button for a feature override and flips the override through SegmentManager
 * when tapped. bindItem copies the item's feature, mode and manager into fields that
 * onToggleClicked reads later, so a tap relies on a prior bind. After each bind and each toggle,
 * updateButtonState reads the override state back from the manager. It caches that state in
 * suppressed, which decides the direction of the next toggle.
 */
package com.solrenix.jumbolotto.components.developer.recycler;

import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.services.dto.AppFeature;

public class SuppressedFeatureViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.btnSuppressedFeature)
    TintableColorButton btnSuppressedFeature;
    private SegmentManager segmentManager;
    private AppFeature feature;
    private boolean overrideAll;
    /**
     * Result of the last updateButtonState. True means the override is active, so the next tap
     * removes it or disables the global override.
     */
    private boolean suppressed;

    public static final int VIEW_TYPE = R.layout.list_item_suppressed_feature;

    public SuppressedFeatureViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            onToggleClicked(v);
        });
    }

    private void onToggleClicked(View v) {
        if (suppressed) {
            if (overrideAll) {
                segmentManager.setOverrideEnabled(false);
            } else {
                segmentManager.removeFeatureOverride(feature);
            }
        } else {
            if (overrideAll) {
                segmentManager.setOverrideEnabled(true);
            } else {
                segmentManager.addFeatureOverride(feature);
            }
        }
        updateButtonState();
    }

    void bindItem(SuppressedFeatureDisplayItem item) {
        this.feature = item.feature;
        this.overrideAll = item.overrideAll;
        this.segmentManager = item.segmentManager;
        btnSuppressedFeature.setText(overrideAll ? "OVERRIDE ALL FEATURES" : feature.name());
        // A single-feature row is disabled unless canUseFeature(feature, true) allows it. The
        // global row is always enabled.
        btnSuppressedFeature.setEnabled(overrideAll || segmentManager.canUseFeature(feature, true));
        updateButtonState();
    }

    void updateButtonState() {
        suppressed = overrideAll ? segmentManager.getOverrideEnabled() : segmentManager.isFeatureOverridden(feature);
        // An active override is tinted with the warning colour and an inactive one with the
        // primary colour.
        btnSuppressedFeature.setTintColors(
                suppressed ? ContextCompat.getColor(itemView.getContext(), R.color.text_warning) :
                        ContextCompat.getColor(itemView.getContext(), R.color.cta_primary),
                ContextCompat.getColor(itemView.getContext(), R.color.cta_primary_alpha38));
    }
}
