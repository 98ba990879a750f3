package com.solrenix.jumbolotto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.di.FragmentInjector;
import com.solrenix.jumbolotto.utils.FragmentAnimationUtil;
import com.solrenix.jumbolotto.utils.FragmentNavigator;
import com.solrenix.jumbolottolibrary.analytics.ScreenTrackingCallbacks;
import com.solrenix.jumbolottolibrary.di.fragment.MembersInjectorRegistry;
import com.solrenix.util.misc.ActivityResultNotifier;

import app.core.api.PrivacyFragmentCallbacks;

/**
 * Base of the app's activities. It applies the app theme unless {@link #shouldApplyAppTheme()}
 * says otherwise, and swaps full-screen fragments into R.id.contentFrame.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** False for activities whose theme comes from the manifest (e.g. translucent ones). */
    protected boolean shouldApplyAppTheme() {
        return true;
    }

    /** Makes the activity's members-injector registry reachable from its context. */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MembersInjectorRegistry.wrap(newBase,
                ComponentHolder.componentFor(this).getServiceMap()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (shouldApplyAppTheme()) {
            setTheme(R.style.AppTheme);
        }
        // The fragment factory and callbacks must be in place before super.onCreate restores
        // any fragment.
        FragmentInjector component = ComponentHolder.componentFor(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentFactory fragmentFactory = component.getFragmentFactory();
        if (fragmentFactory != null) {
            fm.setFragmentFactory(fragmentFactory);
        }
        fm.registerFragmentLifecycleCallbacks(PrivacyFragmentCallbacks.INSTANCE, true);
        fm.registerFragmentLifecycleCallbacks(new ScreenTrackingCallbacks(), true);
        // Views built through inflation-inject factories (TranslatableTextView, OrderCardView ...).
        androidx.core.view.LayoutInflaterCompat.setFactory2(getLayoutInflater(),
                new com.solrenix.jumbolottolibrary.di.DelegatingLayoutInflaterFactory(getDelegate(), component.getPreferenceStore()));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultNotifier.getNotifier(this).onActivityResult(requestCode, resultCode, data);
    }

    /** Replaces the content with the fragment, on the back stack. */
    public void replaceFragment(Fragment fragment, FragmentAnimationUtil.AnimationMode animationMode) {
        FragmentNavigator.replace(getSupportFragmentManager(), R.id.contentFrame, fragment,
                animationMode, true);
    }
}
