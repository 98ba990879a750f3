/*
 * Shows a full-width dialog telling the user the app is unsupported, with one button that records
 * an analytics tap and opens a website in the default browser. showDialog stores the URL in the
 * fragment arguments, and onCreate reads it back into websiteUrl, so the value survives fragment
 * recreation. onViewCreated binds the button click through ButterKnife, and onDestroyView releases
 * that binding.
 */
package com.solrenix.jumbolotto.components.updater;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.utils.WebUrlExtensionsKt;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;

import app.core.api.Marker;

public class UnsupportedDialogFragment extends AppCompatDialogFragment implements Marker {

    /**
     * Set on the root view under R.id.espresso; showDialog passes the same simple class name as
     * the fragment-manager tag.
     */
    public static final String TAG = UnsupportedDialogFragment.class.getSimpleName();

    private static final String ARG_WEBSITE_URL = "ARG_WEBSITE_URL";

    Unbinder unbinder;

    /**
     * Null until onCreate reads the arguments, and stays null if the fragment was created without
     * arguments.
     */
    String websiteUrl;

    public static UnsupportedDialogFragment showDialog(FragmentManager fragmentManager, String websiteUrl) {
        Bundle args = new Bundle();
        UnsupportedDialogFragment fragment = new UnsupportedDialogFragment();
        args.putString(ARG_WEBSITE_URL, websiteUrl);
        fragment.setArguments(args);
        // show commits a fragment transaction that runs later, so onCreate and the argument read
        // happen after this method returns.
        fragment.show(fragmentManager, UnsupportedDialogFragment.class.getSimpleName());
        return fragment;
    }

    /**
     * No id is given here; the binding class attaches this handler to the view with id
     * R.id.butAction.
     */
    @OnClick
    public void butActionClick() {
        AnalyticsUtil.INSTANCE.trackButtonTap("unsupported_app_open_website");
        WebUrlExtensionsKt.openWebUrlInDefaultBrowser(UnsupportedDialogFragment.this.requireActivity(), websiteUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreenDialog);
        if (getArguments() != null) {
            websiteUrl = getArguments().getString(ARG_WEBSITE_URL);
        }
        // Back presses and outside taps do not close this dialog.
        setCancelable(false);
        AnalyticsUtil.INSTANCE.trackScreen("Unsupported App");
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
        View view = inflater.inflate(R.layout.fragment_unsupported_app_dialog, container, false);
        // Tags the inflated root with TAG so the view can be found by that key.
        view.setTag(R.id.espresso, TAG);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Intentionally does not call super
    }

    @Override
    public void onDestroyView() {
        // unbinder is null if the view was destroyed before onViewCreated bound it; clearing it
        // afterwards avoids a second unbind(), which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A MATCH_PARENT width with a WRAP_CONTENT height stretches the window across the
            // screen while sizing it to its content; this is set in onStart, once the dialog
            // window exists.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }
}
