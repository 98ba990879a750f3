/*
 * Shows a primer before creating another session, naming the currently selected group in its body
 * and offering a never-show-again checkbox. The injected preference is written only when OK is
 * tapped with the box ticked, which turns it off; an unticked box leaves the preference untouched.
 * onViewCreated obtains SocialSyndicatesViewModel through ViewModelHost and observes its
 * selection, so the body text follows the selection while the view exists. The observer is tied to
 * the view lifecycle, so it stops delivering before onDestroyView clears the binding.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.core.api.Marker;

import com.solrenix.jumbolotto.BaseDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SelectionModel;
import com.solrenix.jumbolotto.databinding.SecondaryCreationPrimerBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.utils.preference.ShowSecondarySessionCreationDialog;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

public class SecondarySessionDialogFragment extends BaseDialogFragment implements Marker {

    SecondaryCreationPrimerBinding binding;

    /**
     * Filled by SecondarySessionDialogFragmentInjector when inject runs; it must be set before
     * onOkClicked can run.
     */
    @Inject
    ShowSecondarySessionCreationDialog showSecondarySessionPref;

    private void onOkClicked(View v) {
        // Ticking the box only ever turns the preference off; nothing in this dialog sets it back
        // to true.
        if (binding.neverShowAgain.isChecked()) {
            showSecondarySessionPref.set(false);
        }
        dismiss();
    }

    private void showPrimerMessage(SelectionModel selection) {
        // A null selection leaves the body text as it already is; otherwise the group name is
        // formatted into the primer string, so a group called "Office" appears inside that
        // sentence.
        if (selection != null) {
            binding.body.setText(getString(R.string.social_syndicates_creation_secondary_primer_message,
                                           selection.getGroupName()));
        }
    }

    public static SecondarySessionDialogFragment newInstance() {
        // No arguments are needed because the body text comes from the view model's selection, not
        // from a bundle.
        return new SecondarySessionDialogFragment();
    }

    @Override
    public void inject() {
        ComponentHolder.componentFor(requireActivity())
                .injectSyndicateTicket(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog d = super.onCreateDialog(savedInstanceState);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SecondaryCreationPrimerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        //set the height to WRAP_CONTENT and the width to MATCH_PARENT
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click listener and observer are attached here because the binding created in
        // onCreateView exists by now.
        binding.action.setOnClickListener(this::onOkClicked);
        SocialSyndicatesViewModel model = ViewModelHost.FragmentViewModels.getViewModel(this,
                                                                                       SocialSyndicatesViewModel.class);
        // getViewLifecycleOwner scopes the observer to the view, so showPrimerMessage receives no
        // updates after onDestroyView has set the binding to null.
        model.getSelection()
                .observe(getViewLifecycleOwner(), this::showPrimerMessage);
    }
}
