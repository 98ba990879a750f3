/*
 * Hosts a waiting screen for a session id and acts as its view model host. The constructor
 * registers WaitingViewModel in a registry, and hasViewModel answers only from that registry. The
 * factory comes from the app component. createRootFragment passes the session id on when its key
 * is present and returns null otherwise.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.common.WaitingFragment;
import com.solrenix.jumbolotto.components.common.WaitingViewModel;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

public class WaitingActivity extends SingleFragmentActivity implements ViewModelHost {
    private static final String sessionIdExtra = WaitingActivity.class.getSimpleName() + ".EXTRA_SESSION_ID";
    /**
     * Filled in the constructor, before any lifecycle call, so hasViewModel can consult it as soon
     * as the activity exists.
     */
    ViewModelHost.ViewModelRegistry viewModelConfig;

    public WaitingActivity() {
        viewModelConfig = new ViewModelHost.ViewModelRegistry();
        viewModelConfig.register(WaitingViewModel.class);
    }
    public static Intent intentForSession(Context context, String sessionId) {
        return new Intent().setClass(context, WaitingActivity.class).putExtra(sessionIdExtra, sessionId);
    }

    @Override
    protected Fragment createRootFragment() {
        if (getIntent().hasExtra(sessionIdExtra)) {
            // hasExtra checks only that the key exists, so a stored null is passed on to the
            // fragment.
            return WaitingFragment.newInstance(getIntent().getStringExtra(sessionIdExtra));
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return ComponentHolder.getComponent().getViewModelFactory();
    }

    @Override
    public boolean hasViewModel(@NonNull Class<? extends ViewModel> viewModelClass, @Nullable String identifier) {
        // Answers only from this activity's own registry, with no call to the superclass.
        return viewModelConfig.contains(viewModelClass, identifier);
    }


}
