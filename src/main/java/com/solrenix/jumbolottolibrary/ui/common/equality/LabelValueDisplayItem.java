/*
 * Models label-value rows for a RecyclerView diff. The static create methods pick one of two
 * nested types: PlainItem, bound by ActionLabelViewHolder with a privacy mode, and LinkItem, bound
 * by LinkViewHolder with a target id and an optional order type. Both use label as their identity.
 * For content they compare the shared fields through hasSameFields plus their own fields.
 */
package com.solrenix.jumbolottolibrary.ui.common.equality;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.orders.OrderType;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

/**
 * A row with a label on one side and a value on the other. Plain rows are drawn by
 * {@link ActionLabelViewHolder}; rows with an action by {@link LinkViewHolder}, whose value links
 * to a product.
 */
public abstract class LabelValueDisplayItem<H extends RecyclerView.ViewHolder> extends DisplayItem<H> {
    /**
     * Identifies the row among its siblings.
     */
    public final String label;
    /**
     * Resolved against the holder's context each time the row is bound.
     */
    public final LocalizedText labelText;
    public final LocalizedText valueText;
    /**
     * The value's text size, or -1 for the layout's own size.
     */
    @DimenRes
    public final int valueTextSizeRes;

    /**
     * Package-private, so code outside this package builds rows through the static create methods.
     */
    LabelValueDisplayItem(Class<H> holderType, String label, LocalizedText labelText,
            LocalizedText valueText, @DimenRes int valueTextSizeRes) {
        super(holderType);
        this.label = label;
        this.labelText = labelText;
        this.valueText = valueText;
        this.valueTextSizeRes = valueTextSizeRes;
    }

    public static LabelValueDisplayItem<?> create(String label, LocalizedText labelText,
            LocalizedText valueText, @DimenRes int valueTextSizeRes) {
        // A plain row with PrivacyMode.NONE; the same as createWithPrivacy called with that mode.
        return new PlainItem(label, labelText, valueText, valueTextSizeRes, PrivacyMode.NONE);
    }

    /**
     * The value is shown with the given privacy mode, for values that identify the customer.
     */
    public static LabelValueDisplayItem<?> createWithPrivacy(String label, LocalizedText labelText,
            LocalizedText valueText, @DimenRes int valueTextSizeRes, PrivacyMode privacyMode) {
        return new PlainItem(label, labelText, valueText, valueTextSizeRes, privacyMode);
    }

    /**
     * The value links to the product with the given id.
     */
    public static LabelValueDisplayItem<?> createWithAction(String label, LocalizedText labelText,
            LocalizedText valueText, @DimenRes int valueTextSizeRes, String targetId,
            @Nullable OrderType orderType) {
        // targetId is kept for the holder; a null orderType is allowed.
        return new LinkItem(label, labelText, valueText, valueTextSizeRes, targetId, orderType);
    }

    /**
     * equals is called on this item's fields, so label, labelText and valueText must be non-null
     * here.
     */
    boolean hasSameFields(LabelValueDisplayItem<?> other) {
        return label.equals(other.label)
                && labelText.equals(other.labelText)
                && valueText.equals(other.valueText)
                && valueTextSizeRes == other.valueTextSizeRes;
    }

    static final class PlainItem extends LabelValueDisplayItem<ActionLabelViewHolder>
            implements DiffItem<PlainItem> {
        final PrivacyMode privacyMode;

        PlainItem(String label, LocalizedText labelText, LocalizedText valueText,
                int valueTextSizeRes, PrivacyMode privacyMode) {
            super(ActionLabelViewHolder.class, label, labelText, valueText, valueTextSizeRes);
            this.privacyMode = privacyMode;
        }

        @Override
        public void bind(ActionLabelViewHolder holder) {
            holder.bind(this);
        }

        @Override
        public boolean isSameItem(PlainItem other) {
            // Identity is the label alone, so two plain rows with the same label in one list are
            // treated as the same row.
            return label.equals(other.label);
        }

        @Override
        public boolean isSameContent(PlainItem other) {
            // A change of privacy mode alone counts as a content change and rebinds the row.
            return hasSameFields(other) && privacyMode == other.privacyMode;
        }
    }

    /**
     * Carries what LinkViewHolder needs for the link: the target id and, optionally, an order
     * type.
     */
    static final class LinkItem extends LabelValueDisplayItem<LinkViewHolder>
            implements DiffItem<LinkItem> {
        final String targetId;
        @Nullable
        final OrderType orderType;

        LinkItem(String label, LocalizedText labelText, LocalizedText valueText,
                int valueTextSizeRes, String targetId, @Nullable OrderType orderType) {
            super(LinkViewHolder.class, label, labelText, valueText, valueTextSizeRes);
            this.targetId = targetId;
            this.orderType = orderType;
        }

        @Override
        public void bind(LinkViewHolder holder) {
            holder.bind(this);
        }

        @Override
        public boolean isSameItem(LinkItem other) {
            return label.equals(other.label);
        }

        @Override
        public boolean isSameContent(LinkItem other) {
            // orderType is compared by reference, which also matches when both are null; targetId
            // must be non-null on this side.
            return hasSameFields(other) && targetId.equals(other.targetId) && orderType == other.orderType;
        }
    }
}
