/*
 * Dialog fragment that hosts the account verification screen in its own child fragment manager.
 * Both the back key and that screen's close button go through one step: pop a child back stack
 * entry if there is one, otherwise dismiss when the dialog is cancelable. On dismissal it calls
 * onHostAttached on the FragmentHostListener it found when it was created, if there is one.
 */
package com.solrenix.jumbolotto.components.limits;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appboy.ui.R;
import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.components.account.verification.AccountVerificationFragment;
import com.solrenix.jumbolotto.components.common.FragmentHostListener;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;

import app.core.api.Labeled;

public class VerificationContainerDialog extends BaseViewModelDialogFragment
		implements AccountVerificationFragment.CloseListener, Labeled {

    /**
     * Looked up in onCreate and may be null, in which case dismissal notifies no one.
     */
    FragmentHostListener listener;

	/**
	 * Consumes every back key event, down and up, but acts only on ACTION_UP, so one press
	 * triggers one step; other keys return false and get the default handling.
	 */
	private boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
			popBackStackOrDismiss();
		}
		return true;
	}

    /**
     * A null tag falls back to the class's simple name.
     */
    public static VerificationContainerDialog showDialog(FragmentManager fragmentManager, String tag) {
        VerificationContainerDialog dialog = new VerificationContainerDialog();
        dialog.show(fragmentManager, tag != null ? tag : VerificationContainerDialog.class.getSimpleName());
        return dialog;
    }

	@Override
	public void onCloseClicked() {
		popBackStackOrDismiss();
	}

	@Override
	public void injectDependencies() {
		// requireActivity throws IllegalStateException if the dialog is not attached to an
		// activity.
		ComponentHolder.componentFor(requireActivity()).inject(this);
	}

	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each onCreate replaces whatever is in the container with a new verification fragment,
		// including when the dialog is recreated.
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.container, AccountVerificationFragment.Companion.newInstance(getChildFragmentManager(), false, true));
		fragmentTransaction.commit();
        listener = FragmentLookup.get(FragmentHostListener.class, this);
	}

	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) ->
				onDialogKey(dialogInterface, keyCode, keyEvent));
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(com.solrenix.jumbolotto.au.play.R.layout.fragment_verification_container, container, false);
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		super.onDismiss(dialogInterface);
        if (listener != null) {
            listener.onHostAttached(this);
		}
	}

	@Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The title is set only if the inflated layout contains a toolbar_title view.
		TextView textView = view.findViewById(com.solrenix.jumbolotto.au.play.R.id.toolbar_title);
        if (textView != null) {
            textView.setText(com.solrenix.jumbolotto.au.play.R.string.account_verification_standalone_title);
		}
	}

    /**
     * With no child entry and a non-cancelable dialog nothing happens, yet onDialogKey still
     * consumes the back key, so back has no effect.
     */
    protected void popBackStackOrDismiss() {
		if (getChildFragmentManager().getBackStackEntryCount() > 0) {
			getChildFragmentManager().popBackStack();
        } else if (isCancelable()) {
			dismiss();
		}
	}

	@Override
	public String getLabel() {
		// Fixed label reported through Labeled.
		return "Verification Screen";
	}
}
