/*
 * Plays the ticket intro: the combined ticket image is swapped for three separate tickets. The
 * container then rises and grows into place while the left and right tickets fan out. All three
 * animation sets run for 1100 ms, staggered by start offsets of 200 ms for the container, 400 ms
 * for the left ticket and 450 ms for the right. The side tickets keep their end positions because
 * their sets fill after; the container set does not.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.util.misc.ViewExtensionsKt;

public class AnimatingTicketsView extends FrameLayout {

    @BindView(R.id.ticketLeft)
    ImageView ticketLeft;

    @BindView(R.id.ticketMiddle)
    ImageView ticketMiddle;

    @BindView(R.id.ticketRight)
    ImageView ticketRight;

    @BindView(R.id.imgTickets)
    ImageView imgTickets;

    @BindView(R.id.animatingContainer)
    ViewGroup animatingContainer;

    public AnimatingTicketsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatingTicketsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final View container = LayoutInflater.from(context).inflate(R.layout.splash_screen_ticket_anim, this, true);
        // Binding against the inflated container fills the annotated image and container fields
        // used below.
        ButterKnife.bind(this, container);
    }

    private void startAnimations() {
        // Returns without animating if either side ticket is unbound.
        if (ticketLeft == null || ticketRight == null) {
            return;
        }

        // Offsets of 20 dp sideways and 33 dp down are converted to pixels through convertDpToPx
        // before use.
        long rotationX = 20;
        long rotationY = 33;
        long rotationXPixels = ViewExtensionsKt.convertDpToPx(getContext(), (int) rotationX);
        long rotationYPixels = ViewExtensionsKt.convertDpToPx(getContext(), (int) rotationY);

        Animation animScale, animRotate, animTranslate;
        AnimationSet containerSet, rightSet, leftSet;

        // The container starts 1000 px below its place and slides up while scaling from 5% to full
        // size, pivoting on its bottom centre.
        animTranslate = new TranslateAnimation(0f,0f, 1000f, 0f);

        animScale = new ScaleAnimation(0.05f, 1f, 0.05f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 1f);

        // Passing true makes the translate and scale share the set's interpolator.
        containerSet = new AnimationSet(true);
        containerSet.addAnimation(animTranslate);
        containerSet.addAnimation(animScale);

        containerSet.setStartOffset(200);
        containerSet.setDuration(1100);

        // The right ticket turns 43 degrees about its bottom-right corner while moving right and
        // down by the converted offsets.
        animRotate = new RotateAnimation(0f, 43f, ScaleAnimation.RELATIVE_TO_SELF, 1f, ScaleAnimation.RELATIVE_TO_SELF, 1f);

        animTranslate = new TranslateAnimation(0f, rotationXPixels, 0f, rotationYPixels);

        rightSet = new AnimationSet(true);
        rightSet.addAnimation(animTranslate);
        rightSet.addAnimation(animRotate);

        rightSet.setFillAfter(true);
        rightSet.setStartOffset(450);
        rightSet.setDuration(1100);

        // The left ticket mirrors it, turning -42 degrees about its bottom-left corner and moving
        // left by the same horizontal offset.
        animRotate = new RotateAnimation(0f, -42f, ScaleAnimation.RELATIVE_TO_SELF, 0f, ScaleAnimation.RELATIVE_TO_SELF, 1f);

        animTranslate = new TranslateAnimation(0f, rotationXPixels * -1, 0f, rotationYPixels);

        leftSet = new AnimationSet(true);
        leftSet.addAnimation(animTranslate);
        leftSet.addAnimation(animRotate);

        leftSet.setFillAfter(true);
        leftSet.setStartOffset(400);
        leftSet.setDuration(1100);

        animatingContainer.startAnimation(containerSet);
        ticketLeft.startAnimation(leftSet);
        ticketRight.startAnimation(rightSet);
    }


    /**
     * The combined image is hidden and the three separate tickets are shown before they animate.
     */
    public void showTickets() {
        imgTickets.setVisibility(GONE);

        ticketMiddle.setVisibility(VISIBLE);
        ticketRight.setVisibility(VISIBLE);
        ticketLeft.setVisibility(VISIBLE);

        startAnimations();
    }
}
