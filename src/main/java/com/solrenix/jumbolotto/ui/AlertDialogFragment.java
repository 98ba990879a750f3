/*
 * Shows a single-button alert dialog whose title and message come from the fragment's argument
 * bundle. Callers build that bundle with createArguments and hand it to newInstance, and
 * onCreateDialog reads the same two keys back, so those keys must stay identical in both places.
 */
package com.solrenix.jumbolotto.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.solrenix.jumbolotto.au.play.R;

public class AlertDialogFragment extends AppCompatDialogFragment implements app.core.api.Marker {
    public AlertDialogFragment() {
    }

    @NonNull
    public static Bundle createArguments(@Nullable String title, @Nullable String message) {
        Bundle args = new Bundle();
        if (title != null) {
            args.putString("ARG_ALERT_TITLE", title);
        }
        if (message != null) {
            args.putString("ARG_ALERT_MESSAGE", message);
        }
        return args;
    }

    public static AlertDialogFragment newInstance(@NonNull Bundle args) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        String title = "";
        String message = "";
        // With no argument bundle at all, both title and message stay empty; the app-name title
        // fallback only applies when a bundle exists but lacks a title.
        if (args != null) {
            title = args.getString("ARG_ALERT_TITLE");
            if (title == null) {
                title = this.getString(R.string.variant_app_name);
            }
            message = args.getString("ARG_ALERT_MESSAGE");
            if (message == null) {
                message = "";
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        // The OK button only dismisses the dialog and reports no result to the host.
        builder.setPositiveButton(this.getActivity().getString(R.string.dialog_button_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

}
