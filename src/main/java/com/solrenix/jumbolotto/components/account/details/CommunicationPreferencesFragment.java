/*
 * Shows three communication preference switches and reflects the load state of
 * CommunicationPreferencesViewModel through a loading cover. Loading starts in onCreate. Once the
 * view exists, the state and the preference list are observed and applied to the cover and the
 * switches, and each switch click asks the view model to toggle that preference by id. Server
 * messages arrive through getMessages and are shown as toasts.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.services.common.dto.MessageDTO;

import app.lottery.MessageUtils;
import app.core.api.Labeled;

import java.util.Collections;
import java.util.List;

public class CommunicationPreferencesFragment extends BaseFragment implements Labeled {

    CommunicationPreferencesViewModel viewModel;

    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCoverLayout;

    @BindView(R.id.chkReceiveNewsletter)
    Switch mSwReceiveNewsletter;

    @BindView(R.id.chkReceiveLotteryResults)
    Switch mSwReceiveLotteryResults;

    @BindView(R.id.chkReceivePromotions)
    Switch mSwReceivePromotions;

    @BindView(R.id.txtTitle)
    TextView mTxtTitle;

    SegmentManager segmentManager;

    public CommunicationPreferencesFragment() {}

    /**
     * Wired to the retry of the loading cover; load only fetches again when the state is unset or
     * Failed, so it does nothing once data has loaded.
     */
    private void reload() {
        viewModel.load();
    }

    private void onLotteryResultsClicked(View v) {
        viewModel.togglePreference(2);
    }

    private void onNewsletterClicked(View v) {
        viewModel.togglePreference(1);
    }

    private void onPromotionsClicked(View v) {
        viewModel.togglePreference(0);
    }

    public static CommunicationPreferencesFragment newInstance() {
        return new CommunicationPreferencesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment, so on recreation it is reused, and load finds
        // an existing state instead of starting a second request.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CommunicationPreferencesViewModel.class);
        viewModel.load();
        // The message observer uses the fragment lifecycle, so values are delivered once it is
        // started, after onViewCreated has bound the views.
        viewModel.getMessages().observe(this, this::showErrorToast);
    }

    private void showLoadingState(CommunicationPreferencesViewModel.State state) {
        // A null state draws nothing.
        if (state == null) {
            return;
        }
        switch (state) {
        case Loading:
            mLoadingCoverLayout.showLoading(true);
            break;
        case Failed:
            // Failed shows the error cover with no messages, and its retry calls reload.
            mLoadingCoverLayout.showErrors(Collections.emptyList());
            break;
        case Loaded:
            mLoadingCoverLayout.showContent();
            break;
        }
    }

    private void showErrorToast(List<MessageDTO> messages) {
        MessageUtils.showMessages(getContext(), messages, true, R.string.global_toast_failed);
    }

    private void applyPreferences(List<CommunicationsSetting> settings) {
        if (settings == null) {
            return;
        }
        for (CommunicationsSetting setting : settings) {
            // An id outside 0 to 2 leaves target null, and that setting is skipped.
            Switch target = null;
            // 0 = promotions, 1 = newsletter, 2 = lottery results
            switch (setting.getId()) {
            case 2:
                target = mSwReceiveLotteryResults;
                break;
            case 1:
                target = mSwReceiveNewsletter;
                break;
            case 0:
                target = mSwReceivePromotions;
                break;
            }
            if (target != null) {
                // The switch checked state is displayed the reverse of the API value if the state is changing
                if (setting.isChanging()) {
                    // Example: a newsletter setting with isSet true that is being toggled arrives
                    // with changing true and isSet still true, so the switch shows unchecked,
                    // which is the value being requested.
                    target.setChecked(!setting.isSet());
                } else {
                    target.setChecked(setting.isSet());
                }
                // A changing switch is disabled, so it cannot be clicked again until the update
                // result arrives.
                target.setEnabled(!setting.isChanging());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_communication_preferences, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoadingCoverLayout.setListener(this::reload);
        // Clicks go to the view model instead of reading the switch's own checked state;
        // applyPreferences then sets each switch from the list that comes back.
        mSwReceiveLotteryResults.setOnClickListener(this::onLotteryResultsClicked);
        mSwReceiveNewsletter.setOnClickListener(this::onNewsletterClicked);
        mSwReceivePromotions.setOnClickListener(this::onPromotionsClicked);
        // The title text is the string resource after VariantTemplateUtil formats it.
        mTxtTitle.setText(VariantTemplateUtil.formatResource(mTxtTitle.getContext(), R.string.my_details_communications_title));
        // These observers use the view lifecycle, so they are removed when the view is destroyed,
        // and a recreated view does not gain duplicates.
        viewModel.getState().observe(getViewLifecycleOwner(), this::showLoadingState);
        viewModel.getPreferences().observe(getViewLifecycleOwner(), this::applyPreferences);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectCommunicationPreferences(this);
    }

    @Override
    public String getLabel() {
        return "Email Preferences Screen";
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

}
