/*
 * Screen where the user picks a page size and requests a joiner poster for a group. The group name
 * and join token come from the fragment arguments set in newInstance. The download button sends
 * them to PulpJoinerViewModel with the spinner's selected size. The fragment then observes the
 * loading flag to disable the button and the one-off result to open the returned Uri or show a
 * failure toast.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.joiner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.databinding.PulpJoinerPosterBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.PulpPageSize;
import com.solrenix.util.analytics.privacy.PrivacyMode;

import app.core.api.Labeled;
import app.intent.IntentUtils;

import java.util.Arrays;

public class PulpJoinerPosterFragment extends BaseFragment implements Labeled {

    private static final PulpPageSize DEFAULT_PAGE_SIZE = PulpPageSize.A4;
    PulpJoinerPosterBinding binding;
    PulpJoinerViewModel viewModel;

    /**
     * The "group_name" and "join_token" keys must match the ones read in joinGroup and
     * getToolbarTitle. Both values may be null; they are passed through unchecked.
     */
    public static PulpJoinerPosterFragment newInstance(String groupName, String joinToken) {
        Bundle b = new Bundle();
        b.putString("group_name", groupName);
        b.putString("join_token", joinToken);
        PulpJoinerPosterFragment fragment = new PulpJoinerPosterFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The click listener for the download button; the view argument is unused. The page size is
     * read at click time, so whatever the spinner shows at that moment is sent.
     */
    private void joinGroup(View view) {
        Bundle bundle = this.getArguments();

        String groupName = bundle.getString("group_name");
        String joinToken = bundle.getString("join_token");
        viewModel.join(groupName, joinToken, binding.pageSizeSpinner.getSelectedKey());

    }

    private void updateSubmitEnabled(Boolean isLoading) {
        // A null loading value counts as not loading, so the button starts enabled before the view
        // model emits anything.
        boolean shouldEnable = !Boolean.TRUE.equals(isLoading);
        binding.downloadButton.setEnabled(shouldEnable);
    }

    private void showJoinResult(PulpJoinerViewModel.JoinResult result) {
        // Null results are ignored and produce no toast.
        if (result == null) {
            return;
        }

        // Success alone is not enough: a successful result without a Uri falls through to the
        // failure toast. When opening the Uri, tryStartActivity is given the same failure message
        // to use if no activity can handle it.
        if (result.isSuccessful() && result.getUri() != null) {
            Intent intent = IntentUtils.viewIntent(result.getUri());
            IntentUtils.tryStartActivity(requireContext(), intent, R.string.global_toast_failed);
        } else {
            Toast.makeText(requireContext(), R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getToolbarTitle() {
        return requireArguments().getString("group_name");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Excludes this screen from privacy-sensitive analytics, in whatever way BaseFragment
        // interprets PrivacyMode.EXCLUDE.
        setPrivacyMode(PrivacyMode.EXCLUDE);
        // Scoping the view model to this fragment keeps it alive across configuration changes, so
        // an in-flight join and its loading flag survive a rotation.
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(PulpJoinerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = PulpJoinerPosterBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinner must be set up before any click can read getSelectedKey; DEFAULT_PAGE_SIZE
        // (A4) is preselected from all PulpPageSize values.
        binding.downloadButton.setOnClickListener(this::joinGroup);
        binding.pageSizeSpinner.setup(ContextCompat.getColor(view.getContext(), R.color.text_color_primary_selector),
                view.getResources().getString(R.string.pulp_title_select_page_size),
                Arrays.asList(PulpPageSize.values()), DEFAULT_PAGE_SIZE);

        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so they never touch a stale binding.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::updateSubmitEnabled);
        viewModel.getResult().observe(getViewLifecycleOwner(), this::showJoinResult);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectSocialSyndicate(this);
    }

    @Override
    public String getLabel() {
        return "Pulp Joiner Poster Screen";
    }
}
