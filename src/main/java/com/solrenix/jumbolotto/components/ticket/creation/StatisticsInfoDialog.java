/*
 * Shows a dialog that cannot be cancelled and explains statistics; its body is inflated from a
 * layout that holds a "never show again" check box. The single positive button is the only way to
 * close it. On click, the handler reads the check box, writes false to the preference when the box
 * is ticked, and dismisses. onStart then stretches the dialog window to full width.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.solrenix.jumbolotto.BaseDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.utils.preference.ShowStatisticsInfoDialogPreference;

import app.core.api.Marker;

public class StatisticsInfoDialog extends BaseDialogFragment implements Marker {

    ShowStatisticsInfoDialogPreference preference;

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).registerActivityCallbacks(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View body = LayoutInflater.from(getContext()).inflate(R.layout.dialog_statistics_information, null, false);
        CheckBox chkNeverShowAgain = body.findViewById(R.id.chkNeverShowAgain);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(body);
        // With cancelling off, back presses and taps outside do not close the dialog, so the
        // confirm handler always runs before dismissal.
        builder.setCancelable(false);
        // The lambda captures the check box from this inflated body, so the handler reads the
        // state of the view actually shown.
        builder.setPositiveButton(R.string.ticket_creation_statistics_info_button_confirm, (dialog, which) -> StatisticsInfoDialog.this.onConfirmClicked(chkNeverShowAgain, dialog, which));
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, with the height still wrapping the inflated body.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onConfirmClicked(CheckBox chkNeverShowAgain, DialogInterface dialog, int which) {
        // An unticked box leaves the preference untouched.
        if (chkNeverShowAgain.isChecked()) {
            preference.set(false);
        }

        dismiss();
    }

}
