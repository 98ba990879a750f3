/*
 * Full-screen dialog that lists the values of a key-to-value map and reports the chosen entry to a
 * callback found through the fragment hierarchy. onCreate resolves the listener and restores the
 * saved state, and onCreateView binds the views and calls populateViews. A row tap reports
 * onOptionSelected, sets itemChosen, then dismisses. onDismiss uses itemChosen to decide whether
 * to report onDismissed, so each close gives at most one callback.
 */
package com.solrenix.jumbolotto.components.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;

import app.core.api.Marker;
import app.fragment.FragmentHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChooseOptionDialogFragment extends AppCompatDialogFragment implements Marker {

    /**
     * Set only by a row tap; when it is true, onDismiss does not send onDismissed.
     */
    boolean itemChosen = false;
    /**
     * When true, populateViews sets all four margins of the options container to dialog_padding.
     */
    boolean compactPadding = false;

    /**
     * Only saved and restored here; nothing in this class reads it.
     */
    private Bundle extras;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtBody)
    TextView txtBody;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.container_options)
    ViewGroup containerOptions;

    private ChooseOptionDialogFragment.OptionListener listener;

    /**
     * Insertion order matters: the rows are built from values() and a tap finds its entry by
     * walking entrySet() in the same order.
     */
    private Map<String, String> options = new LinkedHashMap<>();
    private String title;
    private String description;

    /**
     * Uses the bound views, so it must run after ButterKnife.bind in onCreateView.
     */
    private void populateViews() {

        txtTitle.setText(title);
        txtBody.setText(description);

        // One row per value. With options {"a"->"Apple","b"->"Pear"}, tapping position 1 reports
        // key "b" with value "Pear".
        ArrayList<String> listItems = new ArrayList<>(options.values());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.choose_option_list_item, listItems);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is matched by position, in the same iteration order as the rows.
                int index = 0;
                for (Map.Entry<String, String> e : options.entrySet()) {
                    if (index++ == position) {
                        if (listener != null) {
                            listener.onOptionSelected(ChooseOptionDialogFragment.this, e.getKey(), e.getValue());
                        }
                        break;
                    }
                }
                // Set before dismiss() so that the onDismiss this triggers sees the choice and
                // skips onDismissed.
                itemChosen = true;
                dismiss();
            }
        });

        if (compactPadding) {
            int dialogPadding = getResources().getDimensionPixelSize(R.dimen.dialog_padding);
            // The cast requires the container's parent to be a FrameLayout; any other parent makes
            // this throw ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerOptions.getLayoutParams();
            params.setMargins(dialogPadding, dialogPadding, dialogPadding, dialogPadding);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The normal style, with the look taken from the theme.
        setStyle(STYLE_NORMAL, R.style.Dialog_CallToAction);

        // The target fragment, else the nearest parent fragment, else the activity; may stay null.
        listener = FragmentHelper.findCallback(OptionListener.class, this);

        // Restores what onSaveInstanceState wrote under the same keys; the map comes back as a
        // HashMap.
        if (savedInstanceState != null) {
            options = (HashMap<String, String>) savedInstanceState.getSerializable("options");
            title = savedInstanceState.getString("title");
            description = savedInstanceState.getString("description");
            extras = savedInstanceState.getBundle("extras");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_choose_option, container, false);
        ButterKnife.bind(this, rootView);

        // A transparent window background, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        populateViews();

        return rootView;

    }

    @Override
    public void onDismiss(DialogInterface di) {

        // Reached for any dismissal that did not come from a row tap, such as back or an outside
        // touch; the listener may be null.
        if (!itemChosen) {
            if (listener != null) {
                listener.onDismissed(this);
            }
        }

        super.onDismiss(di);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);

        Map<String, String> options = this.options;
        // The values are copied into a HashMap because putSerializable needs a Serializable type
        // and the field is declared as a plain Map.
        HashMap<String, String> hashmap = new HashMap<>(options);
        outState.putSerializable("options", hashmap);
        outState.putString("title", title);
        outState.putString("description", description);
        outState.putBundle("extras", extras);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can return null, so the layout is set only when a dialog exists.
        Dialog dialog = getDialog();
        // Let the dialog window fill the screen
        if (dialog != null) dialog.getWindow().setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Callback for the host. onOptionSelected gets the tapped entry's key and value. onDismissed
     * runs only when the dialog closes with no row chosen.
     */
    public interface OptionListener {

        void onOptionSelected(ChooseOptionDialogFragment fragment, String key, String value);
        void onDismissed(ChooseOptionDialogFragment fragment);
    }
}
