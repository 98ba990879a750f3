/*
 * Renders a CheckableDisplayItem into a switch card and turns a tap on the whole row into a
 * checked-change callback. bind copies the item's texts and flags into the views, and a later
 * click reports that item together with the inverse of the switch's displayed state. handleClick
 * does not flip the switch itself.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.binding.SwitchCardBinding;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class CheckableViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.switch_card;
    final SwitchCardBinding binding;
    CheckableDisplayItem displayItem = null;
    /**
     * Set to true only for the duration of bind, so a click handled while views are being updated
     * is ignored.
     */
    boolean updating = false;

    CheckableViewHolder(View itemView, final OnCheckedChangeListener onCheckedChangeListener) {
        super(itemView);
        binding = SwitchCardBinding.bind(itemView);

        // With a null listener no click handler is attached and tapping the row does nothing.
        if(onCheckedChangeListener != null) {
            itemView.setOnClickListener(v -> handleClick(onCheckedChangeListener, v));
        }
    }

    public static ViewTypes.ViewHolderFactory<CheckableViewHolder> createFactory(OnCheckedChangeListener checkedChangeListener) {
        return new ViewTypes.ViewHolderFactory<CheckableViewHolder>() {
            @Override
            protected CheckableViewHolder createHolder(View itemView) {
                return new CheckableViewHolder(itemView,checkedChangeListener);
            }
        };
    }

    private void handleClick(OnCheckedChangeListener onCheckedChangeListener, View v) {
        if(displayItem != null && !updating && binding.switchCompat.isEnabled()) {
            // Reports the opposite of what the switch currently shows. For example, a checked
            // switch yields checked=false.
            onCheckedChangeListener.onCheckedChanged(this, displayItem, !binding.switchCompat.isChecked());
        }
    }

    void bind(CheckableDisplayItem displayItem) {
        this.displayItem = displayItem;
        this.updating = true;
        // primaryText fills the subtitle view and secondaryText the title view.
        binding.subtitleText.setText(displayItem.primaryText.resolve(itemView.getContext()));
        binding.titleText.setText(displayItem.secondaryText.resolve(itemView.getContext()));
        binding.switchCompat.setChecked(displayItem.checked);
        // A disabled item hides the switch with INVISIBLE, so the row keeps its width, and shows
        // the frame in its place.
        binding.switchCompat.setVisibility(displayItem.disabled ? View.INVISIBLE:View.VISIBLE);
        binding.frame.setVisibility(displayItem.disabled ? View.VISIBLE:View.INVISIBLE);

        itemView.setEnabled(!displayItem.disabled);
        // A disabled switch makes handleClick's isEnabled check fail, so taps on disabled rows are
        // dropped.
        binding.switchCompat.setEnabled(!displayItem.disabled);

        this.updating = false;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableViewHolder holder, CheckableDisplayItem item, boolean checked);
    }
}
