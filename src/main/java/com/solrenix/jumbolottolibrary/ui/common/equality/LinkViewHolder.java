/*
 * Binds a LinkItem into a single HorizontalLabelTextView row and, when a listener was given, turns
 * a tap on the value into a LinkEvent. The factory captures one listener and passes it to each
 * holder it creates, so every row from that factory reports to the same listener.
 */
package com.solrenix.jumbolottolibrary.ui.common.equality;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * Draws a label and value row whose value is a link; a tap reports the row's target.
 */
public class LinkViewHolder extends RecyclerView.ViewHolder {
    /**
     * The layout resource id also serves as the view type number.
     */
    public static final int VIEW_TYPE = R.layout.view_holder_label_link;

    final HorizontalLabelTextView labelValueView;
    private final LinkListener listener;

    public LinkViewHolder(@NonNull View itemView, LinkListener listener) {
        super(itemView);
        this.labelValueView = itemView.findViewById(R.id.labelValueView);
        this.listener = listener;
    }

    public static ViewTypes.ViewHolderFactory<LinkViewHolder> factory(LinkListener listener) {
        return new ViewTypes.ViewHolderFactory<LinkViewHolder>() {
            @Override
            protected LinkViewHolder createHolder(View itemView) {
                return new LinkViewHolder(itemView, listener);
            }
        };
    }

    /**
     * A valueTextSizeRes of -1 keeps the view's current value size. The event carries targetId in
     * its url field. A null listener sets a null action on every bind.
     */
    void bind(LabelValueDisplayItem.LinkItem item) {
        labelValueView.setLabelText(item.labelText.resolve(itemView.getContext()));
        labelValueView.setValueText(item.valueText.resolve(itemView.getContext()));
        if (item.valueTextSizeRes != -1) {
            labelValueView.setValueTextSizeResource(item.valueTextSizeRes);
        }
        labelValueView.setValueAction(listener == null ? null
                : v -> listener.onLinkClicked(new LinkEvent(item.targetId, item.orderType)));
    }
}
