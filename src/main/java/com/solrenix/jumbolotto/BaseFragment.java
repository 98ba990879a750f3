package com.solrenix.jumbolotto;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;
import com.solrenix.util.analytics.privacy.PrivacyMode;

import app.fragment.BackHandling;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's full-screen fragments. Subclasses inject themselves in
 * {@link #injectDependencies()} (called from onAttach), get their ButterKnife views bound after
 * onViewCreated, and name their screen with {@link #getToolbarTitle()}.
 */
public abstract class BaseFragment extends Fragment implements BackHandling {

    private PrivacyMode privacyMode;

    protected SessionManager sessionManager;

    protected ApiRequestHeaderFactory apiRequestHeaderFactory;

    protected AppNavigator navigator;

    /** The same factory under both names the subclasses use. */
    protected ViewModelProvider.Factory viewModelFactory;

    protected ViewModelProvider.Factory mViewModelProviderFactory;

    private Unbinder unbinder;

    /** Injects the subclass's members; called once per attach, before onCreate. */
    public void injectDependencies() {
    }

    /** The title for the host's toolbar, or null to leave it unchanged. */
    public String getToolbarTitle() {
        return null;
    }

    /** False: the host handles back. Subclasses consume it by returning true. */
    @Override
    public boolean isBackHandled() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectDependencies();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (privacyMode != null) {
            privacyMode.applyPrivacy(view);
        }
    }

    /** How this screen's view is treated by session recording; applied when the view is created. */
    protected void setPrivacyMode(PrivacyMode privacyMode) {
        this.privacyMode = privacyMode;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshToolbar();
    }

    /** Shows {@link #getToolbarTitle()} on the host again, e.g. after the title changed. */
    public void refreshToolbar() {
        String title = getToolbarTitle();
        if (title != null && getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
