/*
 * Maps an AnimationMode to the enter and exit animation resources of a fragment transition, and to
 * the mode that plays that transition backwards. getEnterAnimation and getExitAnimation pick
 * AnimationResource values whose getResId yields the anim resource id, with 0 for NONE.
 * getReverseMode swaps paired directions so a caller can derive pop animations from the same mode.
 */
package com.solrenix.jumbolotto.utils;

import com.solrenix.jumbolotto.au.play.R;

public class FragmentAnimationUtil {

    public static AnimationResource getEnterAnimation(AnimationMode m) {
        switch (m) {
            case SLIDE_LEFT:
                return AnimationResource.SLIDE_LEFT_IN;
            case SLIDE_RIGHT:
                return AnimationResource.SLIDE_RIGHT_IN;
            case SLIDE_UP:
                return AnimationResource.SLIDE_UP_IN;
            case SLIDE_DOWN:
                return AnimationResource.SLIDE_DOWN_IN;
            case FADE_SEQUENCE:
                return AnimationResource.FADE_IN_DELAY;
            case FADE_CROSS:
                return AnimationResource.FADE_IN;
            case SCALE_PUSH:
                return AnimationResource.SCALE_PUSH_IN;
            case SCALE_PULL:
                return AnimationResource.SCALE_PULL_IN;
            // SLIDE_UP_TO_COVER slides the incoming content up while the outgoing one only fades
            // out; SLIDE_DOWN_TO_SHOW is its inverse, fading in while the outgoing content slides
            // down.
            case SLIDE_UP_TO_COVER:
                return AnimationResource.SLIDE_UP_IN;
            case SLIDE_DOWN_TO_SHOW:
                return AnimationResource.FADE_IN;
            case NONE:
            // A null mode never gets here: switching on a null enum throws NullPointerException.
            default:
                return AnimationResource.NONE;
        }
    }

    public static AnimationResource getExitAnimation(AnimationMode m) {
        switch (m) {
            case SLIDE_LEFT:
                return AnimationResource.SLIDE_LEFT_OUT;
            case SLIDE_RIGHT:
                return AnimationResource.SLIDE_RIGHT_OUT;
            case SLIDE_UP:
                return AnimationResource.SLIDE_UP_OUT;
            case SLIDE_DOWN:
                return AnimationResource.SLIDE_DOWN_OUT;
            // Both fade modes share one exit; they differ only on entry, where FADE_SEQUENCE uses
            // the delayed fade-in.
            case FADE_SEQUENCE:
            case FADE_CROSS:
                return AnimationResource.FADE_OUT;
            case SCALE_PUSH:
                return AnimationResource.SCALE_PUSH_OUT;
            case SCALE_PULL:
                return AnimationResource.SCALE_PULL_OUT;
            case SLIDE_UP_TO_COVER:
                return AnimationResource.FADE_OUT;
            case SLIDE_DOWN_TO_SHOW:
                return AnimationResource.SLIDE_DOWN_OUT;
            case NONE:
            default:
                return AnimationResource.NONE;
        }
    }

    /**
     * Example: SLIDE_LEFT reverses to SLIDE_RIGHT, so the pop animations become SLIDE_RIGHT_IN and
     * SLIDE_RIGHT_OUT; the two fade modes reverse to themselves.
     */
    public static AnimationMode getReverseMode(AnimationMode m) {
        switch (m) {
            case NONE:
                return AnimationMode.NONE;
            case SLIDE_LEFT:
                return AnimationMode.SLIDE_RIGHT;
            case SLIDE_RIGHT:
                return AnimationMode.SLIDE_LEFT;
            case SLIDE_UP:
                return AnimationMode.SLIDE_DOWN;
            case SLIDE_DOWN:
                return AnimationMode.SLIDE_UP;
            case FADE_SEQUENCE:
                return AnimationMode.FADE_SEQUENCE;
            case FADE_CROSS:
                return AnimationMode.FADE_CROSS;
            case SCALE_PUSH:
                return AnimationMode.SCALE_PULL;
            case SCALE_PULL:
                return AnimationMode.SCALE_PUSH;
            case SLIDE_UP_TO_COVER:
                return AnimationMode.SLIDE_DOWN_TO_SHOW;
            case SLIDE_DOWN_TO_SHOW:
                return AnimationMode.SLIDE_UP_TO_COVER;
        }
        // Every constant returns inside the switch; this line exists because the compiler does not
        // treat an enum switch without default as exhaustive.
        return AnimationMode.NONE;
    }

    public enum AnimationMode {
        NONE,
        SLIDE_LEFT,
        SLIDE_RIGHT,
        SLIDE_UP,
        SLIDE_DOWN,
        FADE_SEQUENCE,
        FADE_CROSS,
        SCALE_PUSH,
        SCALE_PULL,
        SLIDE_UP_TO_COVER,
        SLIDE_DOWN_TO_SHOW
    }

    public enum AnimationResource {
        /**
         * 0 is used as the resource id, which FragmentTransaction.setCustomAnimations treats as no
         * animation.
         */
        NONE(0),
        SLIDE_LEFT_IN(R.anim.slide_left_in),
        SLIDE_LEFT_OUT(R.anim.slide_left_out),
        SLIDE_RIGHT_IN(R.anim.slide_right_in),
        SLIDE_RIGHT_OUT(R.anim.slide_right_out),
        SLIDE_UP_IN(R.anim.slide_up_in ),
        SLIDE_UP_OUT( R.anim.slide_up_out),
        SLIDE_DOWN_IN( R.anim.slide_down_in),
        SLIDE_DOWN_OUT( R.anim.slide_down_out),
        SCALE_PUSH_IN(R.anim.scale_push_in),
        SCALE_PUSH_OUT( R.anim.scale_push_out),
        SCALE_PULL_IN(R.anim.scale_pull_in),
        SCALE_PULL_OUT( R.anim.scale_pull_out),
        FADE_IN(R.anim.fade_in),
        FADE_IN_DELAY(R.anim.fade_in_delay),
        FADE_OUT(R.anim.fade_out);

        /**
         * Holds the anim resource id returned by getResId.
         */
        private final int index;

        AnimationResource(int index) {
            this.index = index;
        }

        public int getResId() {
            return index;
        }
    }
}
