/*
 * Builds android.transition move animations: each factory method puts ChangeBounds,
 * ChangeTransform and ChangeClipBounds into one TransitionSet, which by default runs its children
 * together, and the set's duration is applied to all children. The arc variant differs only by
 * giving ChangeBounds an ArcMotion path.
 */
package com.solrenix.jumbolottolibrary.utils.transition;

import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionSet;

public class Transitions {

    public static final long DURATION_STANDARD = 500;
    /**
     * Derived from the standard duration in milliseconds: 500 / 2 = 250 and 500 / 4 = 125.
     */
    public static final long DURATION_HALF = DURATION_STANDARD / 2;
    public static final long DURATION_QTR = DURATION_STANDARD / 4;

    public static final float ARC_ANGLE_MAX = 90;

    private Transitions() {
    }

    public static Transition createMove() {
        return createMove(DURATION_STANDARD);
    }

    public static Transition createMove(long duration) {
        TransitionSet move = new TransitionSet();
        move.addTransition(new ChangeBounds());
        move.addTransition(new ChangeTransform());
        move.addTransition(new ChangeClipBounds());
        move.setDuration(duration);
        return move;
    }

    /**
     * ArcMotion angles are in degrees: the two minimums set how much the path curves when the
     * movement is nearly horizontal or nearly vertical, and arcAngleMax caps the curve, for
     * example ARC_ANGLE_MAX of 90.
     */
    public static Transition createArcMove(long duration, float arcXAngleLimit, float arcYAngleLimit, float arcAngleMax) {
        TransitionSet arcMove = new TransitionSet();

        ChangeBounds changeBounds = new ChangeBounds();
        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMinimumHorizontalAngle(arcXAngleLimit);
        arcMotion.setMinimumVerticalAngle(arcYAngleLimit);
        arcMotion.setMaximumAngle(arcAngleMax);
        changeBounds.setPathMotion(arcMotion);
        arcMove.addTransition(changeBounds);

        arcMove.addTransition(new ChangeTransform());
        arcMove.addTransition(new ChangeClipBounds());

        arcMove.setDuration(duration);
        return arcMove;
    }

}
