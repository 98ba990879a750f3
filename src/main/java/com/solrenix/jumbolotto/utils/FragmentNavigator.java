/*
 * Performs fragment replacement transactions with animations chosen by FragmentAnimationUtil. Each
 * method fills in a default and calls the next: replace passes no target, replaceWithTarget passes
 * no tag, and replaceWithTargetAndTag builds and commits the transaction. replaceWithNewInstance
 * first creates the fragment by reflection. Exceptions are caught and printed, so failures never
 * reach the caller.
 */
package com.solrenix.jumbolotto.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

@Deprecated
public class FragmentNavigator {

    /**
     * Replaces the fragment in container with newContent.
     *
     * @param fragmentManager  Fragment manager to commit to
     * @param containerViewId  Id of container to replace
     * @param newContent       New content of container
     * @param addToBackstack   add fragment to backstack
     * @param animationMode    the type of animation for the replace
     */
    @Deprecated
    public static void replace(androidx.fragment.app.FragmentManager fragmentManager, int containerViewId,
                                             Fragment newContent, FragmentAnimationUtil.AnimationMode animationMode, boolean addToBackstack) {
        FragmentNavigator.replaceWithTarget(fragmentManager, containerViewId, newContent, animationMode, addToBackstack, null);
    }

    @Deprecated
    public static void replaceWithTarget(androidx.fragment.app.FragmentManager fragmentManager, int containerViewId, Fragment newContent, FragmentAnimationUtil.AnimationMode animationMode, boolean addToBackstack, Fragment targetFragment) {

        FragmentNavigator.replaceWithTargetAndTag(fragmentManager, containerViewId, newContent, animationMode, addToBackstack, targetFragment, null);
    }

    @Deprecated
    public static void replaceWithTargetAndTag(androidx.fragment.app.FragmentManager fragmentManager, int containerViewId, Fragment newContent, FragmentAnimationUtil.AnimationMode animationMode, boolean addToBackstack, Fragment targetFragment, String tag) {
        try {
            // Called even when targetFragment is null, which clears any target set earlier on
            // newContent.
            newContent.setTargetFragment(targetFragment, 0);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Pop animations come from the reversed mode: after a SLIDE_LEFT replace, popping
            // plays SLIDE_RIGHT_IN on the returning fragment and SLIDE_RIGHT_OUT on the leaving
            // one.
            transaction.setCustomAnimations(
                    FragmentAnimationUtil.getEnterAnimation(animationMode).getResId(),
                    FragmentAnimationUtil.getExitAnimation(animationMode).getResId(),
                    FragmentAnimationUtil.getEnterAnimation(FragmentAnimationUtil.getReverseMode(animationMode)).getResId(),
                    FragmentAnimationUtil.getExitAnimation(FragmentAnimationUtil.getReverseMode(animationMode)).getResId());
            // Without a tag, the simple class name serves as both the fragment tag and the
            // back-stack name.
            transaction.replace(containerViewId, newContent, tag == null ? newContent.getClass().getSimpleName() : tag);
            if (addToBackstack) {
                transaction.addToBackStack(tag == null ? newContent.getClass().getSimpleName() : tag);
            }
            // commit runs the transaction later, and committing after the state has been saved
            // throws IllegalStateException, which the catch below prints.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Deprecated
    public static void replaceWithNewInstance(androidx.fragment.app.FragmentManager fragmentManager, int containerViewId, Class<? extends Fragment> newContentType, Bundle arguments, FragmentAnimationUtil.AnimationMode animationMode, boolean addToBackstack) {
        try {
            // Instantiate reflectively
            Fragment newContent = newContentType.getConstructor().newInstance();

            // Attach arguments
            if (arguments != null) {
                newContent.setArguments(arguments);
            }

            FragmentNavigator.replace(fragmentManager, containerViewId,
                    newContent, animationMode, addToBackstack);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
