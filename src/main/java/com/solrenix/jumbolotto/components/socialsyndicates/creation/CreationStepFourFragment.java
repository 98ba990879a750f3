/*
 * Shows the draw for the offer picked earlier in syndicate creation and a switch for the
 * auto-session agreement, with previous and save buttons. It gets a SocialSyndicatesViewModel in
 * onCreate and watches three of its LiveData once the view exists: the selection enables save and
 * keeps the switch in step, and the selected offer rebinds the draw view. Turning the switch
 * writes the new value into the selection through editSelection, and that value comes back through
 * the selection observer. The back key and both buttons call a CreationStepsComponent found
 * through FragmentLookup, and nothing happens when none is found.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.databinding.FragmentSocialsyndicatesCreationStep4Binding;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SelectionModel;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SocialProductOffer;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.lifecycle.DistinctObserver;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost.FragmentViewModels;

import app.core.api.Labeled;

import androidx.core.util.Pair;

import java.util.List;

import javax.inject.Inject;

/**
 * This screen shows the selected offer's draw and the auto-session agreement
 */
public class CreationStepFourFragment extends BaseFragment implements Labeled {
    public static final String TAG = CreationStepFourFragment.class.getSimpleName();

    @Inject
    ImageLoader imageLoader;

    @Inject
    UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfoProvider;

    SocialSyndicatesViewModel viewModel;

    FragmentSocialsyndicatesCreationStep4Binding binding;

    public static CreationStepFourFragment newInstance() {
        return new CreationStepFourFragment();
    }

    @Override
    public boolean isBackHandled() {
        // The back key takes the same path as the previous button, and returning true claims the
        // event even when no CreationStepsComponent is found.
        navigateBack();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is fetched before any view exists, so it is ready when onViewCreated
        // attaches observers to it.
        viewModel = FragmentViewModels.getViewModel(this, SocialSyndicatesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSocialsyndicatesCreationStep4Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared with the view. The observers use the view lifecycle owner, so
        // they are detached by this point and never touch the null binding.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tags the root view with the simple class name under R.id.espresso.
        view.setTag(R.id.espresso, TAG);

        binding.btnPrevious.setOnClickListener(this::onBackButtonClicked);
        binding.btnSave.setOnClickListener(this::onNextButtonClicked);
        // Save stays disabled until onOfferLoaded receives a selection that reports itself valid.
        binding.btnSave.setEnabled(false);
        // CompoundButton.setChecked also fires this listener. The check in onOfferLoaded calls
        // setChecked only when the state differs, so the echo writes back a value the model
        // already holds, and the next emission changes nothing.
        binding.switchAutosession.setOnCheckedChangeListener(this::onAgreementToggled);

        // All three observers are tied to the view lifecycle and wrapped by
        // DistinctObserver.distinct.
        viewModel.getResultData().observe(getViewLifecycleOwner(), DistinctObserver.distinct(this::onConfigResult));
        viewModel.getSelection().observe(getViewLifecycleOwner(), DistinctObserver.distinct(this::onOfferLoaded));
        viewModel.getSelectedOffer().observe(getViewLifecycleOwner(), DistinctObserver.distinct(this::onDrawChanged));
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.from(requireActivity()).injectCreationStepFour(this);
    }

    /**
     * Receives the loaded offers and config pair. Null and error results are passed over.
     */
    private void onConfigResult(ResultOrError<Pair<List<SocialProductOffer>, ConfigDTO>,
            List<MessageDTO>> e) {
        if (e != null && e.isResultType()) {
            e.getResult();
        }
    }

    private void onDrawChanged(SocialProductOffer offer) {
        // A null offer leaves the draw view showing whatever it last showed.
        if (offer != null) {
            // update draw component
            UpcomingDrawDisplayInfo drawDisplayInfo = drawDisplayInfoProvider.createForDraw(requireContext(),
                    offer.getKey(), offer.getDraw(), UpcomingDrawDisplayInfo.DrawDisplayContext.PLAY_CARD);
            // Display info is built with the PLAY_CARD context and bound through the injected
            // image loader.
            binding.sessionDrawView.setZigZagColorRes(R.color.screen_bg_highlight);
            binding.sessionDrawView.bind(drawDisplayInfo, imageLoader, false);
        }
    }

    private void onOfferLoaded(SelectionModel selectionModel) {

        // A null selection and an invalid one both disable save.
        binding.btnSave.setEnabled(selectionModel != null && selectionModel.isSelectionValid());
        if (selectionModel != null && binding.switchAutosession.isChecked() != selectionModel.isAutosession()) {
            binding.switchAutosession.setChecked(selectionModel.isAutosession());
        }
    }

    void navigateBack() {
        // FragmentLookup supplies the component that owns step navigation. Without one, the call
        // does nothing.
        CreationStepsComponent c = FragmentLookup.get(CreationStepsComponent.class, this);
        if (c != null) {
            c.navigateBack(this);
        }
    }

    void navigateNext() {
        CreationStepsComponent c = FragmentLookup.get(CreationStepsComponent.class, this);
        if (c != null) {
            // The component decides what follows step four.
            c.proceedFromStepFour(this);
        }
    }

    private void onNextButtonClicked(View view) {
        navigateNext();
    }

    private void onBackButtonClicked(View view) {
        navigateBack();
    }

    private void onAgreementToggled(CompoundButton buttonView, boolean isChecked) {
        updateAgreement(isChecked);
    }

    void updateAgreement(boolean checked) {
        // The lambda changes the model in place. The updated selection then reaches onOfferLoaded
        // through the getSelection observer.
        viewModel.editSelection(model -> model.setAutosession(checked));
    }

    @Override
    public String getLabel() {
        // Fixed label that identifies this screen through Labeled.
        return "Social Creation Step Four Screen";
    }

    @Override
    public String getToolbarTitle() {
        // Returns null as the toolbar title.
        return null;
    }
}
