/*
 * Asks the user to download an update, in either a forced or an optional mode. show packs the
 * message and the mode's ordinal into the arguments, and onCreate restores them and sets whether
 * the dialog can be cancelled. onViewCreated binds the views and calls updateViews to fill the
 * title, body and Later button for that mode. Clicks are forwarded to an optional
 * UpdateDialogListener set through setListener. In forced mode the Download button and onDismiss
 * keep the dialog on screen; optional mode dismisses normally.
 */
package com.solrenix.jumbolotto.components.updater;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrenix.jumbolotto.au.play.R;

import app.core.api.Marker;

/**
 * Dialog for the app to ask the user if they want to download an update.
 */
public class UpdateDialogFragment extends AppCompatDialogFragment implements Marker {

    public static final String TAG = UpdateDialogFragment.class.getName();

    private static final String ARG_UPDATE_MESSAGE = "ARG_UPDATE_MESSAGE";

    private static final String ARG_UPDATE_MODE = "ARG_UPDATE_MODE";

    @BindView(R.id.butLater)
    Button butLater;

    @BindView(R.id.txtBody)
    TextView txtBody;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    Unbinder unbinder;

    String updateMessage;

    /**
     * Used when no arguments are present, so a fragment created without show() behaves as an
     * optional update.
     */
    UpdateMode updateMode = UpdateMode.OPTIONAL_UPDATE;

    /**
     * Not kept in the arguments, so a recreated fragment starts with no listener until setListener
     * is called again; both click handlers tolerate null.
     */
    UpdateDialogListener listener;

    public static UpdateDialogFragment show(FragmentManager fragmentManager, String updateMessage,
                                            UpdateMode updateMode) {
        Bundle args = new Bundle();
        args.putString(ARG_UPDATE_MESSAGE, updateMessage);
        // The mode travels as its ordinal, so reordering UpdateMode changes how saved arguments
        // decode; onCreate indexes values() with it.
        args.putInt(ARG_UPDATE_MODE, updateMode.ordinal());
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        fragment.show(fragmentManager, UpdateDialogFragment.class.getSimpleName());
        return fragment;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.butDownload)
    public void butDownloadOnClick() {
        if (listener != null) {
            listener.onDownload();
        }

        // In FORCE_UPDATE the dialog stays open after the listener is told; optional mode closes
        // it.
        if (!UpdateMode.FORCE_UPDATE.equals(updateMode)) {
            dismiss();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.butLater)
    public void butLaterOnClick() {
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    /**
     * Reads the bound views, so it must run after ButterKnife.bind, which is why onViewCreated
     * calls it last. Forced mode shows a fixed HTML body and hides Later, ignoring updateMessage;
     * optional mode shows updateMessage as plain text.
     */
    public void updateViews() {
        switch (updateMode) {
            case FORCE_UPDATE:
                txtTitle.setText(getString(R.string.update_dialog_text_force_update_title));
                txtBody.setText(androidx.core.text.HtmlCompat.fromHtml(getString(R.string.update_dialog_text_force_update_body),
                    0));
                butLater.setVisibility(View.GONE);
                break;
            case OPTIONAL_UPDATE:
                txtTitle.setText(getString(R.string.update_dialog_text_update_available_title));
                txtBody.setText(updateMessage);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreenDialog);
        if (getArguments() != null) {
            updateMessage = getArguments().getString(ARG_UPDATE_MESSAGE);
            // getInt falls back to 0, which is FORCE_UPDATE, so arguments without the mode key
            // produce forced mode, unlike the field default.
            updateMode = UpdateMode.values()[getArguments().getInt(ARG_UPDATE_MODE, 0)];
        }
        // Only optional mode can be dismissed by a back press or an outside tap.
        setCancelable(UpdateMode.OPTIONAL_UPDATE.equals(updateMode));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // In FORCE_UPDATE the base handling, which removes the fragment, is skipped.
        if (!UpdateMode.FORCE_UPDATE.equals(updateMode)) {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TAG here is the full class name, unlike the simple name that show uses as the fragment
        // tag.
        view.setTag(R.id.espresso, TAG);
        unbinder = ButterKnife.bind(this, view);
        updateViews();
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: ordinal 0 is FORCE_UPDATE and is the fallback onCreate uses.
     */
    enum UpdateMode {
        FORCE_UPDATE,

        OPTIONAL_UPDATE
    }

    public interface UpdateDialogListener {
        void onDownload();

        void onDismiss();
    }
}
