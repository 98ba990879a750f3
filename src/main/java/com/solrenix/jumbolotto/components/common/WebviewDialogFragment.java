/*
 * Shows a WebviewFragment inside a full-width, non-cancelable dialog with its own title and
 * dismiss button. showDialog packs the url, title, headers and listen URLs into arguments. On
 * first creation onCreate reads them and adds the child web fragment; on re-creation it restores
 * the title from saved state and finds the existing child by tag. Views are bound in onViewCreated
 * and released in onDestroyView. Dismissal by button or back key notifies a DismissCallback
 * located when the fragment attaches.
 */
package com.solrenix.jumbolotto.components.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrenix.jumbolotto.au.play.R;

import app.core.api.Marker;
import app.fragment.FragmentHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WebviewDialogFragment extends AppCompatDialogFragment implements Marker {
    /**
     * Tag of the child web fragment. It is used both when adding the child and when finding it
     * after re-creation, so both places must use the same value.
     */
    private static final String FRAGMENT_TAG = WebviewFragment.class.getSimpleName();


    String title;
    WebviewDialogFragment.DismissCallback dismissCallback;
    Unbinder unbinder;
    /**
     * Held weakly; the child fragment manager keeps the fragment itself. It stays null if there
     * were no arguments, or if no WebviewFragment was found after re-creation.
     */
    WeakReference<WebviewFragment> fragmentRef;

    @BindView(R.id.text_title)
    TextView titleTextView;

    /**
     * Uses the same class-name tag as showDialog and returns null when no such dialog is shown.
     */
    public static WebviewDialogFragment findDialog(FragmentManager fm) {
        return (WebviewDialogFragment) fm.findFragmentByTag(WebviewDialogFragment.class.getSimpleName());
    }

    public static WebviewDialogFragment showDialog(FragmentManager fragmentManager,
                                                   String url,
                                                   String title,
                                                   Map<String, String> headers,
                                                   ArrayList<String> listenUrls) {

        Bundle args = new Bundle();
        args.putString("ARG_URL", url);
        args.putString("ARG_TITLE", title);
        args.putStringArrayList("ARG_LISTEN_URLS", listenUrls);
        // Null headers become an empty map. The copy is a HashMap because onCreate casts the
        // stored Serializable back to HashMap.
        args.putSerializable("ARG_HEADERS", headers != null ? new HashMap<>(headers) : new HashMap<>());
        WebviewDialogFragment dialog = new WebviewDialogFragment();

        dialog.setArguments(args);

        dialog.show(fragmentManager, WebviewDialogFragment.class.getSimpleName());

        return dialog;
    }

    /**
     * The click binding for btnDismiss calls this.
     */
    @OnClick
    public void btnDismissClick() {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // May be null when no host implements DismissCallback, and onDismiss checks for that.
        dismissCallback = FragmentHelper.findCallback(WebviewDialogFragment.DismissCallback.class, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog and the default back handling do not cancel it. The back key is
        // handled explicitly in onStart instead.
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreenDialog);

        // The child is added only on first creation. After re-creation the child manager restores
        // the existing WebviewFragment, and a replace here would discard it.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                String url = getArguments().getString("ARG_URL");
                title = getArguments().getString("ARG_TITLE");
                HashMap<String, String> headers = (HashMap<String, String>) getArguments().getSerializable("ARG_HEADERS");
                ArrayList<String> listenUrls = getArguments().getStringArrayList("ARG_LISTEN_URLS");

                fragmentRef = new WeakReference<>(WebviewFragment.newInstance(url, 0, headers, true, listenUrls, false, false));

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, fragmentRef.get(), FRAGMENT_TAG);
                transaction.commit();
            }
        } else {
            // Reads the value that onSaveInstanceState stored. It is null when no title was saved.
            title = savedInstanceState.getString("STATE_TITLE", null);
            Fragment fragment = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment instanceof WebviewFragment) {
                fragmentRef = new WeakReference<>((WebviewFragment) fragment);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The system title is removed because the layout supplies its own title text view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is applied here rather than in onCreate because titleTextView is bound only
        // once onViewCreated has run.
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (title != null) {
            outState.putSerializable("STATE_TITLE", title);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full screen width, with the height following the content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key is consumed on both down and up, but the dialog is dismissed
                    // only on up, so one press dismisses it once.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            WebviewDialogFragment.this.dismiss();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Must be called only while the view is bound, because titleTextView is null before
     * onViewCreated and after onDestroyView.
     */
    public void setTitle(String title) {
        this.title = title;
        titleTextView.setText(title);
    }

    /**
     * Invoked from onDismiss on every dismissal, whether it comes from the button, the back key or
     * elsewhere.
     */
    public interface DismissCallback {

        void onDismissed();

    }
}
