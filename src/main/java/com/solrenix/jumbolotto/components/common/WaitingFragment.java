/*
 * Waits in a dialog for a session, identified by the id passed in its arguments, to finish, and
 * reacts to each loading state. onCreate obtains a WaitingViewModel and observes observeSession
 * for that id. LOADING shows a message with the spinner, TIMEOUT shows an error with a close
 * button, and COMPLETE opens the ticket using the session id as its code and then finishes the
 * host activity. The view model is cancelled in onDestroy.
 */
package com.solrenix.jumbolotto.components.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;

import app.core.api.Marker;

public class WaitingFragment extends BaseDialogFragment implements Marker {
    WaitingViewModel viewModel;
    @Inject
    AppNavigator appNavigator;
    @BindView(R.id.btnClose)
    TintableColorButton btnClose;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.txtMessage)
    TextView txtMessage;

    /**
     * The token is stored under ARG_SESSION_ID; onCreate observes a session only when that key is
     * present.
     */
    public static WaitingFragment newInstance(String sessionToken) {
        Bundle args = new Bundle();
        args.putString("ARG_SESSION_ID", sessionToken);

        WaitingFragment waitingFragment = new WaitingFragment();
        waitingFragment.setArguments(args);
        return waitingFragment;
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @OnClick
    public void onCloseClick() {
        // Closing finishes the whole host activity, not just this dialog.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, WaitingViewModel.class);

        Bundle args = getArguments();
        if (args != null && args.containsKey("ARG_SESSION_ID")) {
            String sessionId = args.getString("ARG_SESSION_ID");

            // The observer is registered before the views are bound. LiveData delivers only once
            // the fragment is started, which comes after onViewCreated has bound txtMessage and
            // the buttons.
            viewModel.observeSession(sessionId).observe(this, new Observer<WaitingViewModel.LoadingState>() {
                @Override
                public void onChanged(WaitingViewModel.LoadingState loadingState) {
                    switch (loadingState) {
                        case LOADING:
                            showMessage(TextFactoryKt.textRes(R.string.social_syndicates_waiting_session));
                            break;
                        case TIMEOUT:
                            showError(TextFactoryKt.textRes(R.string.social_syndicates_timeout_session));
                            break;
                        case COMPLETE:
                            // The session id is passed as the ticket code, and the activity
                            // finishes right after the navigation call.
                            appNavigator.openTicketByCode(sessionId);
                            getActivity().finish();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_waiting, container, false);
    }

    @Override
    public void onDestroy() {
        // The view model is null if onCreate never got that far, so cancel is guarded.
        if (viewModel != null) {
            viewModel.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    public void showMessage(LocalizedText msg) {
        txtMessage.setText(msg.resolve(txtMessage.getContext()));
        // While loading, the close button is hidden but keeps its space, so the layout doesn't
        // shift when showError reveals it.
        btnClose.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void showError(LocalizedText msg) {
        mProgressBar.setVisibility(View.INVISIBLE);
        txtMessage.setText(msg.resolve(txtMessage.getContext()));
        btnClose.setVisibility(View.VISIBLE);
    }
}
