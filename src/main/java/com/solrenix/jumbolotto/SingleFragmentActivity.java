package com.solrenix.jumbolotto;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.utils.FragmentAnimationUtil;

import app.fragment.BackHandling;

/**
 * An activity that shows one root fragment in R.id.contentFrame and pushes further screens on
 * top of it. Back goes first to the top fragment when it handles back itself.
 */
public abstract class SingleFragmentActivity extends JumboBaseDetailActivity {

    /** The first screen; called once, when the activity is not being restored. */
    protected abstract Fragment createRootFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrame = new FrameLayout(this);
        contentFrame.setId(R.id.contentFrame);
        setContentView(contentFrame);
        if (savedInstanceState == null) {
            Fragment root = createRootFragment();
            if (root != null) {
                setRootFragment(root);
            }
        }
    }

    /** Replaces every screen with the fragment. */
    public void setRootFragment(Fragment fragment) {
        getSupportFragmentManager().popBackStackImmediate(null,
                androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFrame, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, FragmentAnimationUtil.AnimationMode.SLIDE_LEFT);
    }

    public void pushFragment(Fragment fragment, FragmentAnimationUtil.AnimationMode animationMode) {
        replaceFragment(fragment, animationMode);
    }

    /** No view models of its own; subclasses that host some say which. */
    public boolean hasViewModel(Class<? extends ViewModel> viewModelClass, @Nullable String key) {
        return false;
    }

    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (top instanceof BackHandling && ((BackHandling) top).isBackHandled()) {
            return;
        }
        super.onBackPressed();
    }
}
