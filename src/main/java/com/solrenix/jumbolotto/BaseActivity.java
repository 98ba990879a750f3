package com.solrenix.jumbolotto;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.utils.FragmentAnimationUtil;
import com.solrenix.jumbolotto.utils.FragmentNavigator;

/**
 * Base of the app's activities. It applies the app theme unless {@link #shouldApplyAppTheme()}
 * says otherwise, and swaps full-screen fragments into R.id.contentFrame.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** False for activities whose theme comes from the manifest (e.g. translucent ones). */
    protected boolean shouldApplyAppTheme() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (shouldApplyAppTheme()) {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
    }

    /** Replaces the content with the fragment, on the back stack. */
    public void replaceFragment(Fragment fragment, FragmentAnimationUtil.AnimationMode animationMode) {
        FragmentNavigator.replace(getSupportFragmentManager(), R.id.contentFrame, fragment,
                animationMode, true);
    }
}
