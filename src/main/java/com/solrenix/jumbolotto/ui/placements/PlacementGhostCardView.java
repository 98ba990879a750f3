/*
 * Dashed placeholder card that shows either a FastPlay or a NativeDraw placement with a headline,
 * an incentive, a button label and a lottery logo. The logo is looked up through BrandingManager
 * by the config's lottery key and then loaded by the ImageLoader. A button click reports the
 * placement that was bound to the PlacementGhostCardListener.
 */
package com.solrenix.jumbolotto.ui.placements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.databinding.GhostCardBinding;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.recommend.Placement;

/**
 * The constructor takes injected collaborators, so lint's check for the standard view constructors
 * is suppressed.
 */
@SuppressLint("ViewConstructor")
public class PlacementGhostCardView extends FrameLayout {
    private final GhostCardBinding binding;
    final BrandingManager logoMapper;
    final ImageLoader imageLoader;
    PlacementGhostCardListener listener;

    public PlacementGhostCardView(Context context, AttributeSet attrs, ImageLoader imageLoader, BrandingManager brandingManager) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);

        // The binding inflates the layout into this FrameLayout as its parent.
        binding = GhostCardBinding.inflate(inflater, this);

        this.logoMapper = brandingManager;
        this.imageLoader = imageLoader;

        binding.ghostCardGroup.setBackgroundResource(R.drawable.bg_card_dashed_alpha50);
    }

    /**
     * The click is dropped when no listener has been set.
     */
    private void onNativeDrawClicked(Placement.NativeDraw nativeDraw, View v) {
        if (listener != null) {
            listener.onNativeDrawClicked(this, nativeDraw);
        }
    }

    private void onFastPlayClicked(Placement.FastPlay fastPlay, View v) {
        if (listener != null) {
            listener.onFastPlayClicked(this, fastPlay);
        }
    }

    /**
     * The click lambda captures this fastPlay, so rebinding replaces the handler and a later click
     * reports only the most recent placement.
     */
    public void bindFastPlay(Placement.FastPlay fastPlay) {
        binding.headline.setText(fastPlay.getConfig().getHeadline());
        binding.incentive.setText(fastPlay.getConfig().getIncentive());
        binding.cardAction.setText(fastPlay.getConfig().getButtonText());
        // The branding is chosen by the config's lottery key, and the logo is loaded into the logo
        // view from that BrandTheme.
        BrandTheme branding = logoMapper.getBranding(fastPlay.getConfig().getLotteryKey());
        imageLoader.loadLogoImage(branding, binding.logo);
        binding.cardAction.setOnClickListener(v -> onFastPlayClicked(fastPlay, v));
    }

    /**
     * Mirrors bindFastPlay for a NativeDraw config; the last bind call of either kind decides
     * which listener method a click invokes.
     */
    public void bindNativeDraw(Placement.NativeDraw nativeDraw) {
        binding.headline.setText(nativeDraw.getConfig().getHeadline());
        binding.incentive.setText(nativeDraw.getConfig().getIncentive());
        binding.cardAction.setText(nativeDraw.getConfig().getButtonText());
        BrandTheme branding = logoMapper.getBranding(nativeDraw.getConfig().getLotteryKey());
        imageLoader.loadLogoImage(branding, binding.logo);
        binding.cardAction.setOnClickListener(v -> onNativeDrawClicked(nativeDraw, v));
    }


    public void setListener(PlacementGhostCardListener listener) {
        this.listener = listener;
    }

    public interface PlacementGhostCardListener {
        void onFastPlayClicked(PlacementGhostCardView view, Placement.FastPlay fastPlay);

        void onNativeDrawClicked(PlacementGhostCardView view, Placement.NativeDraw nativeDraw);
    }
}
