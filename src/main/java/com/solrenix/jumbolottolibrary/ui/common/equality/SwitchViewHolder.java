/*
 * Shows a label and a SwitchCompat for one row and reports user toggles to a SwitchListener along
 * with the view id from the last bind. The check-change listener is attached once in the
 * constructor and filtered by the binding flag, so the setChecked inside bind is not reported.
 * Until bind first runs, viewId is null and no change is reported.
 */
package com.solrenix.jumbolottolibrary.ui.common.equality;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * A labelled switch row. Changes made by the user are reported with the row's view id; changes
 * made by {@link #bind} are not.
 */
public class SwitchViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = R.layout.view_holder_switch;

    public interface SwitchListener {
        void onSwitchChanged(SwitchViewHolder holder, String viewId, boolean isChecked);
    }

    final TextView labelView;
    final SwitchCompat switchView;
    private String viewId;
    /**
     * True only while bind calls setChecked, so the listener can tell a programmatic change from a
     * user toggle.
     */
    private boolean binding;

    public SwitchViewHolder(@NonNull View itemView, SwitchListener listener) {
        super(itemView);
        labelView = itemView.findViewById(R.id.switchLabel);
        switchView = itemView.findViewById(R.id.switchToggle);
        switchView.setOnCheckedChangeListener((button, isChecked) -> {
            if (!binding && viewId != null && listener != null) {
                listener.onSwitchChanged(this, viewId, isChecked);
            }
        });
    }

    public static ViewTypes.ViewHolderFactory<SwitchViewHolder> factory(SwitchListener listener) {
        return new ViewTypes.ViewHolderFactory<SwitchViewHolder>() {
            @Override
            protected SwitchViewHolder createHolder(View itemView) {
                return new SwitchViewHolder(itemView, listener);
            }
        };
    }

    /**
     * The flag is set before setChecked and cleared after it, and that order matters. If
     * setChecked ran outside the pair, each rebind of a recycled row whose state differs would
     * reach the listener as a toggle.
     */
    public void bind(String viewId, LocalizedText label, boolean isChecked) {
        this.viewId = viewId;
        labelView.setText(label.resolve(itemView.getContext()));
        binding = true;
        switchView.setChecked(isChecked);
        binding = false;
    }
}
