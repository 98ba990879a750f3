/*
 * Splash screen that shows the animated tickets and then reports startup as finished.
 * startEntrance starts the ticket animation and schedules proceedToApp, which marks init complete
 * on the shared viewModel from the superclass. showContent only dismisses the dialog through the
 * superclass.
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
import com.solrenix.jumbolotto.ui.AnimatingTicketsView;

public class AnimatedTicketsSplashScreen extends SplashScreenFragment {

    @BindView(R.id.animatingTicketsView)
    AnimatingTicketsView animatingTicketsView;

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // The view for animatingTicketsView has to be in this layout, or the binding class throws
        // when it binds.
        return inflater.inflate(R.layout.fragment_oz_splash_screen, container, false);
    }

    @Override
    protected void showContent() {

        super.dismissDialog();
    }

    @Override
    void startEntrance() {

        animatingTicketsView.showTickets();

        // The delay is 2000 ms, or 0 ms with debug enabled, so debug builds skip the wait but
        // still run the step through the main loop.
        new Handler(Looper.getMainLooper()).postDelayed(this::proceedToApp, BaseApplication.isDebugEnabled() ? 0 : 2000);

    }

    private void proceedToApp() {

        viewModel.markInitComplete();

    }

}
