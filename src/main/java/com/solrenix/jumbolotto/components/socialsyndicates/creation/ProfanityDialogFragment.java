/*
 * Shows a plain text message in a full-width dialog with no title and a single button that only
 * dismisses it. newInstance stores the text in the arguments, onCreateView copies it into the
 * body, and onStart stretches the window to full width over a transparent background. getLabel
 * supplies a fixed label for the Labeled interface.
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

import app.core.api.Labeled;

import com.solrenix.jumbolotto.BaseDialogFragment;
import com.solrenix.jumbolotto.databinding.ProfanityDialogBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;

public class ProfanityDialogFragment extends BaseDialogFragment implements Labeled {

    ProfanityDialogBinding binding;

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * The text goes into the arguments bundle so onCreateView can read it back.
     */
    public static ProfanityDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("ARG_MESSAGE", message);
        ProfanityDialogFragment f = new ProfanityDialogFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void inject() {
        ComponentHolder.componentFor(requireActivity())
                .injectSyndicateTicketSelection(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        binding = ProfanityDialogBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            // Bundle.getString with a default returns the default for both a missing key and a
            // stored null, so either case gives an empty body rather than null text.
            binding.txtBody.setText(getArguments().getString("ARG_MESSAGE", ""));
        }
        // This is the only control wired here, and it only closes the dialog.
        binding.butAction.setOnClickListener(this::onCloseClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the destroyed view, because the fragment can outlive it.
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
            // Done in onStart, once the dialog window exists: full width, content height, and a
            // transparent window background behind the layout.
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @NonNull
    @Override
    public String getLabel() {
        // Returns the same label for every instance, whatever message is shown.
        return "Lotto Party Profanity Screen";
    }
}
