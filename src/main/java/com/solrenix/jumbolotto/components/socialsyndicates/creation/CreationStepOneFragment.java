/*
 * First step of syndicate creation: it collects a group name, pushes each edit into the view
 * model's selection, and redraws itself from that selection. Selection emissions drive
 * updateViews. It hides the name input when the selection already carries a group id, and it
 * enables Next once a name or a group id exists. Next and Close go to the CreationStepsComponent
 * found through FragmentLookup. Every observer is tied to the view lifecycle, so none runs after
 * onDestroyView clears the binding.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SelectionModel;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SocialProductOffer;
import com.solrenix.jumbolotto.databinding.FragmentSocialsyndicatesCreationStep1Binding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.text.TextWatchers;

import app.core.api.Labeled;

import java.util.List;

import androidx.core.util.Pair;

public class CreationStepOneFragment extends BaseFragment implements Labeled {
    public static final String TAG = CreationStepOneFragment.class.getSimpleName();
    BrandingManager loadingView;
    ImageLoader imageLoader;
    FragmentSocialsyndicatesCreationStep1Binding binding;
    private SocialSyndicatesViewModel viewModel;

    private void onConfigLoaded(ResultOrError<Pair<List<SocialProductOffer>, ConfigDTO>, List<MessageDTO>> result) {
    }

    /**
     * Runs on every edit of the name field, including deleting it down to empty. fillInput is
     * passed as a method reference, so the field's text is read whenever the view model invokes
     * it.
     */
    private void onTextChanged(Editable editable) {
        viewModel.editSelection(this::fillInput);
    }

    private void onNextClicked(View view) {
        // The lookup may find no CreationStepsComponent, and then the tap is ignored.
        // SyndicateCreationFragment's proceedFromStepOne advances its pager by one page.
        CreationStepsComponent proceeder = FragmentLookup.get(CreationStepsComponent.class, this);
        if (proceeder != null) {
            proceeder.proceedFromStepOne(this);
        }
    }

    private void onCancelClicked(View view) {
        // Cancel goes through openFragment. SyndicateCreationFragment's implementation ignores the
        // argument and finishes the activity.
        CreationStepsComponent component = FragmentLookup.get(CreationStepsComponent.class, this);
        if (component != null) {
            component.openFragment(this);
        }
    }

    public static CreationStepOneFragment newInstance() {
        return new CreationStepOneFragment();
    }

    /**
     * Copies the raw, untrimmed text into the group name. An empty field gives an empty name,
     * which updateViews treats as no name.
     */
    private void fillInput(SelectionModel.SelectionModelBuilder builder) {
        String name = binding.syndicateName.getText()
                .toString();
        builder.setGroupName(name);
    }

    /**
     * Worked cases: a null selection shows the name card with Next disabled. A name of "" with no
     * group id also shows the card with Next disabled. Any group id hides the card and enables
     * Next, even without a name.
     */
    private void updateViews(SelectionModel sm) {
        binding.syndicateNameCard.setVisibility(sm != null && sm.getGroupId() != null
                ? View.GONE
                : View.VISIBLE);
        // The heading copies the card's visibility so both appear or disappear together.
        binding.nameHeading.setVisibility(binding.syndicateNameCard.getVisibility());
        binding.nextButton.setEnabled(sm != null && ((sm.getGroupName() != null && !sm.getGroupName().isEmpty()) || sm.getGroupId() != null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, SocialSyndicatesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentSocialsyndicatesCreationStep1Binding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared because the fragment can outlive its view; any use of binding after this point
        // would hit null.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, TAG);
        // Excludes the name input card from privacy recordings.
        PrivacyRecorder.excludeEditTextFromRecordings(binding.syndicateNameCard);
        viewModel.getResultData().observe(getViewLifecycleOwner(), this::onConfigLoaded);
        viewModel.getSelection().observe(getViewLifecycleOwner(), this::updateViews);
        binding.syndicateName.addTextChangedListener(TextWatchers.createWatcher(this::onTextChanged));
        // Next starts disabled until the first selection emission, delivered once the view is
        // started, lets updateViews decide.
        binding.nextButton.setEnabled(false);
        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.closeText.setOnClickListener(this::onCancelClicked);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity())
                .injectSyndicateLeave(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getLabel() {
        return "Social Creation Step One Screen";
    }
}
