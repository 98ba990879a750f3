/*
 * Inflates the animating-ball layout into itself and offers a fade-in and a fade-out, each a
 * two-second alpha animation with a decelerating curve.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;

public class AnimatingBallsView extends ConstraintLayout {

    public AnimatingBallsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatingBallsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.animating_ball_view, this, true);
    }

    /**
     * Attaches the fade from full to zero opacity and hides the view in the same call.
     */
    public void fadeOut() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(2000);
        setAnimation(animation);

        setVisibility(GONE);
    }

    /**
     * Attaches a fade from zero to full opacity but leaves visibility unchanged, so the caller
     * must make the view visible.
     */
    public void fadeIn() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(2000);
        setAnimation(animation);
    }
}
