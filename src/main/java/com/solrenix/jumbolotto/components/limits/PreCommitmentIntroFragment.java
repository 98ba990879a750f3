/*
 * Shows the first screen of the deposit limit flow, which offers two choices. Set Limit is passed
 * to the SetLimitListener found in onCreate, which swaps in the amount screen. No Limit calls
 * setNoLimit on PreCommitmentViewModel directly, and the host dialog reacts to the status change
 * that follows.
 */
package com.solrenix.jumbolotto.components.limits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

import app.core.api.Marker;

public class PreCommitmentIntroFragment extends BaseFragment implements Marker {

    /**
     * Resolved once in onCreate. It stays null when no ancestor implements SetLimitListener, and
     * Set Limit then does nothing.
     */
    private SetLimitListener listener;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtInfo)
    TextView txtInfo;

    @BindView(R.id.btnSetLimit)
    Button btnSetLimit;

    @BindView(R.id.btnNoLimit)
    Button btnNoLimit;

    PreCommitmentViewModel viewModel;

    @NonNull
    public static PreCommitmentIntroFragment newInstance() {
        return new PreCommitmentIntroFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listener = FragmentLookup.get(SetLimitListener.class, this);
        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, PreCommitmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_precommitment_info, container, false);
    }

    @OnClick
    public void onNoLimitClicked() {
        // The view model ignores this unless its status is Idle, so repeated taps during a request
        // do not start a second one.
        viewModel.setNoLimit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Assumes the parent is a PreCommitmentDialogFragment whose toolbar is bound. Setting the
        // title on every resume restores it after returning from the amount screen.
        PreCommitmentDialogFragment parent = (PreCommitmentDialogFragment) getParentFragment();
        parent.toolbar.setTitle(getString(R.string.limits_deposit_limit_title));
    }

    @OnClick
    public void onSetLimitClicked() {
        if (listener != null) {
            listener.onSetLimit(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtTitle.setText(R.string.limits_edit_pre_commitment_intro_title);
        txtInfo.setText(R.string.limits_edit_pre_commitment_intro_info);
        btnSetLimit.setText(R.string.limits_edit_pre_commitment_intro_button_set);
    }

    @Override
    public void injectDependencies() {
        // getActivity is null if the fragment is not attached at this point.
        ComponentHolder.componentFor(getActivity())
                       .injectPreCommitmentIntro(this);
    }

    @Override
    public String getToolbarTitle() {
        // Returns null; the title goes to the parent toolbar in onResume instead.
        return null;
    }

    /**
     * Implemented by PreCommitmentDialogFragment, which replaces this screen with amount entry.
     */
    public interface SetLimitListener {

        void onSetLimit(PreCommitmentIntroFragment f);
    }
}
