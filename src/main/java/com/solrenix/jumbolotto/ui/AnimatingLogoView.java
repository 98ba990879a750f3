/*
 * Shows the charity logo in an inflated image view. On request it makes the logo visible and plays
 * one two-second pulse that scales it from 80% to full size around its centre.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrenix.jumbolotto.au.play.R;

import androidx.appcompat.content.res.AppCompatResources;

public class AnimatingLogoView extends FrameLayout {

    final ImageView logoImage;

    public AnimatingLogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatingLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View wrapper = LayoutInflater.from(context).inflate(R.layout.splash_screen_logo_anim, this, true);
        logoImage = wrapper.findViewById(R.id.animatingLogo);

        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.charity_logo);

        logoImage.setImageDrawable(drawable);
    }

    private void startPulse() {
        // findViewById returns null when the layout lacks the animatingLogo id; this check covers
        // that case.
        if (logoImage == null) {
            return;
        }

        // Pivot values of 0.5 relative to the view itself put the scale origin at the image
        // centre; X and Y both grow from 0.8 to 1.
        Animation anim = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(2000);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        logoImage.startAnimation(anim);
    }

    /**
     * Visibility is set before the pulse starts, so the animation is seen.
     */
    public void showAndPulse() {
        logoImage.setVisibility(View.VISIBLE);
        startPulse();
    }
}
