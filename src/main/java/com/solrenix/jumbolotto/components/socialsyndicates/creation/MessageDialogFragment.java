/*
 * Shows a server message in a full-width dialog with no title, a close button and an optional
 * action button. newInstance packs the MessageDTO into the arguments, and a caller may register a
 * Callback through setListener. onCreateView reads the message back, sets the body text and hides
 * the action button for one particular message code. Tapping the action button notifies the
 * listener and then dismisses the dialog, while the close button only dismisses it. The view
 * binding is valid only between onCreateView and onDestroyView.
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

import app.core.api.Marker;

import com.solrenix.jumbolotto.BaseDialogFragment;
import com.solrenix.jumbolotto.databinding.FragmentJoinBoundaryErrorDialogBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.services.common.dto.MessageDTO;

public class MessageDialogFragment extends BaseDialogFragment implements Marker {

    FragmentJoinBoundaryErrorDialogBinding binding;

    /**
     * Set only through setListener; unlike the message, it is not stored in the arguments bundle.
     */
    Callback listener;

    private void onConfirmClicked(View v) {
        // The listener runs before dismiss, and a missing listener is skipped so the tap still
        // closes the dialog.
        if (listener != null) {
            listener.onConfirmed(this);
        }
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    public static MessageDialogFragment newInstance(MessageDTO message) {
        Bundle args = new Bundle();
        // The message travels in the arguments bundle so the fragment can read it back in
        // onCreateView; putSerializable requires it to be Serializable.
        args.putSerializable("ARG_MESSAGE", message);
        MessageDialogFragment f = new MessageDialogFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void inject() {
        ComponentHolder.componentFor(requireActivity())
                .injectSyndicateInviteList(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog d = super.onCreateDialog(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before the dialog's content is set, so it is
        // requested here on the freshly created dialog rather than later.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentJoinBoundaryErrorDialogBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            MessageDTO message = (MessageDTO) getArguments().getSerializable("ARG_MESSAGE");
            binding.body.setText(message.getMessage());
            // The comparison ignores case, so "SOCIAL_NOT_PERMITTED_SUBVARIANT" also hides the
            // action button and leaves only the close control; any other code shows it.
            binding.actionButton.setVisibility(message.getCodeRaw()
                                                       .equalsIgnoreCase("social_not_permitted_subvariant")
                                               ? View.GONE
                                               : View.VISIBLE);
        }
        binding.actionButton.setOnClickListener(this::onConfirmClicked);
        binding.close.setOnClickListener(this::onCancelClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding drops references to the destroyed view hierarchy, because the
        // fragment instance can outlive its view.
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
            // Sizing happens in onStart, when the dialog's window exists; the transparent drawable
            // replaces the default window background so only the inflated layout's own background
            // shows.
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * Implemented by whoever wants to react to the action button; it receives the dialog that was
     * confirmed.
     */
    public interface Callback {

        void onConfirmed(MessageDialogFragment f);
    }
}
