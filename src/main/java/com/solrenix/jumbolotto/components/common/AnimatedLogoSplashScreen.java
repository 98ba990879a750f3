/*
 * Splash screen that pulses the animated logo and then reports startup as finished. startEntrance
 * starts the pulse and schedules proceedToApp, which marks init complete on the shared viewModel
 * from the superclass. showContent simply dismisses the dialog through the superclass.
 */
package com.solrenix.jumbolotto.components.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseApplication;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.AnimatingLogoView;

public class AnimatedLogoSplashScreen extends SplashScreenFragment {

    @BindView(R.id.animatingLogoView)
    AnimatingLogoView animatingLogoView;

    /**
     * Injection goes through the component for the host activity, so the fragment must be attached
     * before this runs.
     */
    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // The animatingLogoView field is not bound here; its view must exist in this layout for
        // the binding class to find it.
        View view = inflater.inflate(R.layout.fragment_charity_splash_screen, container, false);

        return view;
    }

    @Override
    void showContent() {

        super.dismissDialog();
    }

    @Override
    void startEntrance() {

        animatingLogoView.showAndPulse();

        // The delay is 2000 ms in normal runs and 0 ms when debug is enabled, so in debug the step
        // is still posted and runs on a later pass of the main loop.
        new Handler(Looper.getMainLooper()).postDelayed(
            this::proceedToApp, BaseApplication.isDebugEnabled() ? 0 : 2000);

    }

    private void proceedToApp() {

        viewModel.markInitComplete();

    }

}
