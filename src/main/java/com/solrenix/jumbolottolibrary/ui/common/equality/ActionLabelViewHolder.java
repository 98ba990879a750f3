/*
 * Binds label-and-value rows into one HorizontalLabelTextView. bindText sets the label, the value
 * and an optional text size. bind for a PlainItem adds the privacy mode and the optional label
 * action, while bind for a CountdownDisplayItem shows the time left to its close date and clears
 * any action. factory hands the same listener to every holder it creates.
 */
package com.solrenix.jumbolottolibrary.ui.common.equality;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * Draws a label and value row. With a listener, a tap on the label reports the row's label.
 */
public class ActionLabelViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = R.layout.view_holder_label_value;

    public interface ActionListener {
        void onActionClicked(String label);
    }

    final HorizontalLabelTextView labelValueView;
    @Nullable
    private final ActionListener listener;

    public ActionLabelViewHolder(@NonNull View itemView, @Nullable ActionListener listener) {
        super(itemView);
        this.labelValueView = itemView.findViewById(R.id.labelValueView);
        this.listener = listener;
    }

    public static ViewTypes.ViewHolderFactory<ActionLabelViewHolder> factory(@Nullable ActionListener listener) {
        return new ViewTypes.ViewHolderFactory<ActionLabelViewHolder>() {
            @Override
            protected ActionLabelViewHolder createHolder(View itemView) {
                return new ActionLabelViewHolder(itemView, listener);
            }
        };
    }

    void bindText(LabelValueDisplayItem<?> item) {
        labelValueView.setLabelText(item.labelText.resolve(itemView.getContext()));
        labelValueView.setValueText(item.valueText.resolve(itemView.getContext()));
        // -1 means there is no size resource, and the view's current value size is left as it is.
        if (item.valueTextSizeRes != -1) {
            labelValueView.setValueTextSizeResource(item.valueTextSizeRes);
        }
    }

    void bind(LabelValueDisplayItem.PlainItem item) {
        bindText(item);
        labelValueView.setLabelPrivacy(item.privacyMode);
        // Always set, to null when there is no listener, so a recycled holder keeps no action from
        // an earlier row. The listener gets item.label, the row's identifier, not its displayed
        // text.
        labelValueView.setLabelAction(listener == null ? null : v -> listener.onActionClicked(item.label));
    }

    void bind(CountdownDisplayItem item) {
        labelValueView.setLabelText(item.label.resolve(itemView.getContext()));
        // Computed once at bind time against the current clock, so the text does not update until
        // the row is bound again; spans under a minute are given in minutes.
        labelValueView.setValueText(android.text.format.DateUtils.getRelativeTimeSpanString(
                item.closeDate.getTime(), System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS));
        labelValueView.setLabelAction(null);
    }
}
