/*
 * Promotional placement card that shows a headline, an incentive, an optional image, an optional
 * action button and an optional dismiss icon over an optional gradient background. bind applies
 * one PlacementConfig.Generic by running one setup step per part, each of which shows or hides its
 * view. Clicks on the action button or the dismiss icon are passed to a GenericPlacementListener
 * together with the bound product source or placement id. The ImageLoader is supplied through the
 * constructor, which is why a view factory creates this view.
 */
package com.solrenix.jumbolotto.ui.placements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.ImageDTO;
import com.solrenix.services.dto.recommend.ActionButton;
import com.solrenix.services.dto.recommend.BackgroundGradient;
import com.solrenix.services.dto.recommend.PlacementConfig;
import com.solrenix.util.misc.ColorUtils;

/**
 * The constructor takes an extra ImageLoader, so lint's check for the standard view constructors
 * is suppressed.
 */
@SuppressLint("ViewConstructor")
public class GenericPlacementView extends ConstraintLayout {

    private final TintableColorButton actionButtonView;
    private final TextView headlineView;
    private final TextView incentiveView;
    private final LoadingImageView imageView;
    private final AppCompatImageView dismissView;
    /**
     * Kept from the last bind so that a click can read its deep link and web link; null when the
     * placement has no button.
     */
    protected ActionButton actionButton = null;
    protected GenericPlacementListener actionClickListener = null;
    protected Integer placementId = null;

    /**
     * 0 marks that no gradient is applied. Otherwise it holds the hashCode of the gradient whose
     * drawable is currently set.
     */
    private int gradientHash = 0;
    private ProductSource productSource;
    private final ImageLoader imageLoader;

    public GenericPlacementView(Context context, AttributeSet attrs, ImageLoader imageLoader) {
        super(context, attrs);
        this.imageLoader = imageLoader;
        LayoutInflater.from(context).inflate(R.layout.view_generic_placement, this, true);

        this.actionButtonView = findViewById(R.id.btnAction);
        this.headlineView = findViewById(R.id.txtHeadline);
        this.incentiveView = findViewById(R.id.txtIncentive);
        this.imageView = findViewById(R.id.image);
        this.dismissView = findViewById(R.id.imgDismiss);

        dismissView.setOnClickListener(this::onDismissClicked);
        actionButtonView.setOnClickListener(this::onActionButtonClicked);
    }

    private void setupActionButton(ActionButton actionButton) {
        if (actionButton == null) {
            this.actionButtonView.setVisibility(GONE);
            this.actionButton = null;
        } else {
            this.actionButtonView.setVisibility(View.VISIBLE);
            this.actionButtonView.setText(actionButton.getTitle());

            // The pressed tint is the background colour darkened by a factor of 0.5 through
            // ColorUtils.
            this.actionButtonView.setTintColors(actionButton.getBackgroundColorArgb(), ColorUtils.darken(actionButton.getBackgroundColorArgb(), 0.5F));
            this.actionButtonView.setTextColor(actionButton.getFontColorArgb());
            this.actionButton = actionButton;
        }
    }

    private void setupBackgroundGradient(BackgroundGradient bg) {
        if (bg == null) {
            // Resetting the hash makes the next non-null gradient always build a new drawable.
            gradientHash = 0;
            setBackground(null);
        } else if (gradientHash != bg.hashCode()) {
            gradientHash = bg.hashCode();
            setBackground(GradientBackgrounds.createBackground(bg));
        }
    }

    private void setupDismiss(PlacementConfig.Generic config) {
        if (config.isDismissable()) {
            dismissView.setVisibility(View.VISIBLE);
            // The dismiss icon uses the same font colour as the text, so it stays readable on the
            // placement's background.
            ImageViewCompat.setImageTintList(dismissView, ColorStateList.valueOf(config.getFontColourArgb()));
        } else {
            dismissView.setVisibility(View.GONE);
        }
    }

    private void setupImage(ImageDTO image) {
        if (image == null) {
            // The loader is still called with a null url for this view before it is hidden.
            imageLoader.loadImage(null, imageView);
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            // The aspect ratio is set before loading starts, so the view can size itself before
            // the image arrives.
            imageView.setAspectRatio(image.getAspectRatio());
            imageLoader.loadImage(image.getImageUrl(), imageView);
        }
    }

    private void setupText(PlacementConfig.Generic config) {
        headlineView.setText(config.getHeadline());
        incentiveView.setText(config.getIncentive());
        headlineView.setTextColor(config.getFontColourArgb());
        incentiveView.setTextColor(config.getFontColourArgb());
    }

    private void onDismissClicked(View v) {
        // Forwards only when a listener is set and the placement id is zero or more; the id is
        // passed as its decimal string.
        if (actionClickListener != null && placementId > -1) {
            actionClickListener.onDismissClicked(this, String.valueOf(placementId));
        }
    }

    private void onActionButtonClicked(View v) {
        // All three values must be present, so the button does nothing until bind has supplied a
        // product source.
        if (actionClickListener != null && actionButton != null && productSource != null) {
            actionClickListener.onActionClicked(this, actionButton.getMobileDeepLink(), actionButton.getWebLink(), productSource);
        }
    }

    public void setOnActionClickListener(GenericPlacementListener listener) {
        this.actionClickListener = listener;
    }

    /**
     * The product source is stored before the setup steps and the placement id after them; both
     * are read by the click handlers.
     */
    public void bind(Integer placementId, PlacementConfig.Generic generic, ProductSource productSource) {
        this.productSource = productSource;
        setupActionButton(generic.getActionButton());
        setupBackgroundGradient(generic.getBackgroundGradient());
        setupImage(generic.getImage());
        setupText(generic);
        setupDismiss(generic);

        this.placementId = placementId;
    }


    public interface GenericPlacementListener {
        void onActionClicked(GenericPlacementView view, String mobileDeeplink, String webLink, ProductSource productSource);

        void onDismissClicked(GenericPlacementView view, String placementId);
    }
}
