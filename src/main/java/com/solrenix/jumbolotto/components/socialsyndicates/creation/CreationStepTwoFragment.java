/*
 * Second creation step: it lists the loaded product offers and writes the picked offer's key and
 * branding into the view model's selection. Loaded results reach the inner StepTwoAdapter through
 * setOffers, and selection emissions reach it through setSelectedId. Both paths rebuild the
 * display list only when their value changed. Next is enabled only while the selection holds an
 * offer key. Previous and the back key move the host pager back, except in auto-share mode, where
 * Previous is hidden and back falls to the default handling.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.dialog.CallToActionDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SelectionModel;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SocialProductOffer;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler.SyndicateOfferItem;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler.SyndicateOfferViewHolder;
import com.solrenix.jumbolotto.databinding.FragmentSocialsyndicatesCreationStep2Binding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.Equality;
import com.solrenix.util.misc.KeyboardUtils;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;

import app.core.api.Labeled;
import app.fragment.FragmentHelper;
import app.recycler.decor.ListEdgeDecoration;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;

public class CreationStepTwoFragment extends BaseFragment implements Labeled {

    public static final String TAG = CreationStepTwoFragment.class.getSimpleName();

    /**
     * These injected fields must be set before onViewCreated, because the adapter's constructor
     * passes loadingView, imageLoader and drawDisplayInfoProvider to the view holder factory.
     */
    BrandingManager loadingView;

    ImageLoader imageLoader;

    UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfoProvider;
    FragmentSocialsyndicatesCreationStep2Binding binding;
    /**
     * Recreated in every onViewCreated, so its selectedId and items start as null each time and
     * are refilled by the observers.
     */
    StepTwoAdapter adapter;
    private SocialSyndicatesViewModel viewModel;

    public CreationStepTwoFragment() {
    }

    /**
     * Previous button handler; it takes the same path as a handled back press.
     */
    private void onAddClicked(View view) {
        onBackRequested();
    }

    public static CreationStepTwoFragment newInstance() {
        return new CreationStepTwoFragment();
    }

    /**
     * Error results are ignored here, so the list keeps its earlier offers. Only the offer-list
     * half of the result pair is used.
     */
    private void onMembersLoaded(ResultOrError<Pair<List<SocialProductOffer>, ConfigDTO>, List<MessageDTO>> result) {
        if (result != null && result.isResultType()) {
            adapter.setOffers(result.getResult().first);
        }
    }

    private void onSyndicateChanged(SelectionModel sm) {
        String selectedId = sm != null ? sm.getOfferKey() : null;
        adapter.setSelectedId(selectedId);
        // Example: a selection with offer key "A" enables Next, while a null selection or a
        // missing key disables it.
        binding.btnNext.setEnabled(selectedId != null);
    }

    private void onContinueClicked(View view) {
        // With no CreationStepsComponent found, the tap does nothing. The host's
        // proceedFromStepTwo advances one page.
        CreationStepsComponent proceeder = FragmentHelper.findCallback(CreationStepsComponent.class, this);
        if (proceeder != null) {
            proceeder.proceedFromStepTwo(this);
        }
    }

    void onBackRequested() {
        CreationStepsComponent component = FragmentHelper.findCallback(CreationStepsComponent.class, this);
        if (component != null) {
            component.navigateBack(this);
        }
    }

    @Override
    public boolean isBackHandled() {
        // In auto-share mode the host opens the pager on this step, so back is left to the default
        // handling instead of returning to step one. Otherwise back is always consumed and the
        // pager steps back a page.
        if (viewModel.isAutoShare()) {
            return super.isBackHandled();
        } else {
            onBackRequested();
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, SocialSyndicatesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentSocialsyndicatesCreationStep2Binding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, TAG);
        adapter = new StepTwoAdapter();
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addItemDecoration(new ListEdgeDecoration.Builder()
                .setSpacingResource(binding.recycler.getResources(), R.dimen.form_card_padding_qtr)
                .setIncludeEdges(true)
                .setDoubleEnd(false)
                .setDoubleStart(false)
                .build());
        // Stays disabled until onSyndicateChanged sees a selection with an offer key.
        binding.btnNext.setEnabled(false);
        if (viewModel.isAutoShare()) {
            // INVISIBLE keeps the button's space in the layout while removing the way back to step
            // one.
            binding.btnPrevious.setVisibility(View.INVISIBLE);
        }
        viewModel.getResultData()
                .observe(getViewLifecycleOwner(), this::onMembersLoaded);
        viewModel.getSelection()
                .observe(getViewLifecycleOwner(), this::onSyndicateChanged);
        binding.btnNext.setOnClickListener(this::onContinueClicked);
        binding.btnPrevious.setOnClickListener(this::onAddClicked);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity())
                .injectSyndicateInvite(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getLabel() {
        return "Social Creation Step Two Screen";
    }

    /**
     * Turns the offer list and the selected key into SyndicateOfferItem rows, and acts as the view
     * holders' listener for offer taps and dialog requests.
     */
    class StepTwoAdapter extends DiffDisplayItemAdapter implements SyndicateOfferViewHolder.OfferListener {

        /**
         * Local copy of the selected offer key, compared with incoming keys so that unchanged
         * values skip a rebuild.
         */
        String selectedId = null;
        List<SocialProductOffer> items;

        public StepTwoAdapter() {
            registerViewHolderFactory(SyndicateOfferViewHolder.class, SyndicateOfferViewHolder.createFactory(CreationStepTwoFragment.this.loadingView, imageLoader, CreationStepTwoFragment.this.drawDisplayInfoProvider, this));
        }

        @Override
        public void onDialogRequested(CallToActionDialogFragment fragment) {
            // Shown on the child fragment manager, tagged with the dialog class name.
            fragment.show(getChildFragmentManager(), CallToActionDialogFragment.class.getName());
        }

        @Override
        public void onOfferClicked(SyndicateOfferViewHolder viewHolder) {
            SocialProductOffer item = viewHolder.getItem();
            // selectedId is updated before editSelection. When the selection emission returns
            // through setSelectedId, the keys already match and no second rebuild happens.
            // Re-tapping the selected offer skips this block entirely.
            if (!Equality.equal(this.selectedId, item.getKey())) {
                this.selectedId = item.getKey();
                viewModel.editSelection(builder -> {
                    builder.setOfferKey(item.getKey());
                    builder.setOfferBranding(viewHolder.getDrawInfo());
                });
                rebuildItems();
            }
            // Runs on every tap, whether or not the selection changed, closing any keyboard left
            // open.
            KeyboardUtils.hideKeyboard(getActivity());
        }

        void rebuildItems() {
            // Example: offers with keys A, B and C and selectedId B give rows flagged false, true
            // and false. A null offer list gives an empty list, which is still passed to
            // updateItems.
            List displayItems = new ArrayList<>();
            if (items != null) {
                for (SocialProductOffer offer : items) {
                    displayItems.add(new SyndicateOfferItem(offer, Equality.equal(offer.getKey(), selectedId)));
                }
            }
            updateItems(displayItems);
        }

        public void setSelectedId(String selectedId) {
            if (!Equality.equal(selectedId, this.selectedId)) {
                this.selectedId = selectedId;
                rebuildItems();
            }
        }

        void setOffers(List<SocialProductOffer> items) {
            // Rebuilds only when Equality.equal reports a different list, so repeated emissions of
            // the same result leave the rows alone.
            if (!Equality.equal(this.items, items)) {
                this.items = items;
                rebuildItems();
            }
        }
    }
}
