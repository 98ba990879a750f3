/*
 * Defines the immutable text-row models for a RecyclerView adapter. The base class stores the text
 * and every formatting field. Each nested subclass fixes which TextItemViewHolder type draws it
 * and supplies its own diff helpers. The static factories pick the subclass and fill in the
 * clickable, background and maxLines values. Rendering always goes through the final bind into
 * TextItemViewHolder.bind, which reads these package-private fields directly.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

/**
 * SelfType is the concrete subclass, so isSameContent and isSameItem receive that subclass and not
 * the base type.
 */
public abstract class TextDisplayItem<SelfType extends TextDisplayItem<SelfType, ViewHolderType>, ViewHolderType extends TextItemViewHolder> extends DisplayItem<ViewHolderType> implements DiffItem<SelfType> {

    final String label;
    final LocalizedText text;
    final DisplayItemSpacing spacing;
    /**
     * Passed unchanged to TextView.setGravity, so it is an Android gravity constant.
     */
    final int gravity;
    /**
     * -1 keeps the TextView's original colours. Any other value is treated as a colour resource
     * id.
     */
    final int textColor;
    /**
     * 0 clears the background. Any other value is used directly as a colour int, not a resource
     * id, unlike textColor.
     */
    final int backgroundColor;
    /**
     * Only takes effect when the holder was created with a click listener.
     */
    final boolean clickable;
    /**
     * A value of 0 or less means no line limit; the factories pass -1.
     */
    final int maxLines;
    final PrivacyMode privacyMode;

    TextDisplayItem(Class<ViewHolderType> viewHolderType, String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor, int backgroundColor, boolean clickable, int maxLines, PrivacyMode privacyMode) {
        super(viewHolderType);
        this.label = label;

        this.text = text;
        this.spacing = spacing;
        this.gravity = gravity;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.clickable = clickable;
        this.maxLines = maxLines;
        this.privacyMode = privacyMode;
    }

    /**
     * The only factory that makes an item clickable. SelectableTextItem is drawn by
     * CenteredTextViewHolder.
     */
    public static TextDisplayItem createSelectable(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor) {
        return new SelectableTextItem(label, text, spacing, gravity, textColor, true, PrivacyMode.NONE);
    }

    /**
     * The only factory that forwards a background colour; the item is not clickable.
     */
    public static TextDisplayItem createWithBackground(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor, int backgroundColor) {
        return new BackgroundTextItem(label, text, spacing, gravity, textColor, backgroundColor, false, PrivacyMode.NONE);
    }

    /**
     * Default TextDisplayItem factory (clickable=false)
     */
    public static TextDisplayItem createDefault(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor) {
        // Same as createWithPrivacy with PrivacyMode.NONE, producing a PrivacyTextItem drawn by
        // LinkTextViewHolder.
        return createWithPrivacy(label, text, spacing, gravity, textColor, PrivacyMode.NONE);
    }

    public static TextDisplayItem createWithPrivacy(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor, PrivacyMode privacyMode) {
        return new PrivacyTextItem(label, text, spacing, gravity, textColor, false, privacyMode);
    }

    /**
     * CenteredTextItem is drawn by BoldTextViewHolder. The gravity comes from the argument, not
     * from the class.
     */
    public static TextDisplayItem createCentered(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor) {
        return new CenteredTextItem(label, text, spacing, gravity, textColor, false, PrivacyMode.NONE);
    }

    /**
     * Same class and holder as createSelectable, but with clickable=false.
     */
    public static TextDisplayItem createPlain(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor) {
        return new SelectableTextItem(label, text, spacing, gravity, textColor, false, PrivacyMode.NONE);
    }

    /**
     * SimpleTextItem is drawn by ChipTextViewHolder.
     */
    public static TextDisplayItem createSimple(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor) {
        return new SimpleTextItem(label, text, spacing, gravity, textColor, false, PrivacyMode.NONE);
    }

    /**
     * Same as createSpaced with DisplayItemSpacing.NONE. maxLines -1 means no line limit, drawn by
     * TitleTextViewHolder2.
     */
    public static TextDisplayItem createUnspaced(String label, LocalizedText text, int gravity, int textColor) {
        return new TextDisplayItem.MaxLinesTextItem(label, text, DisplayItemSpacing.NONE,
                gravity, textColor, false, -1, PrivacyMode.NONE);
    }

    public static TextDisplayItem createSpaced(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor) {
        return new TextDisplayItem.MaxLinesTextItem(label, text, spacing,
                gravity, textColor, false,-1, PrivacyMode.NONE);
    }

    /**
     * Final, so every subclass renders through the one TextItemViewHolder.bind.
     */
    @Override
    public final void bind(ViewHolderType toBind) {
        toBind.bind(this);
    }

    public String getLabel() {
        return label;
    }

    public static class MaxLinesTextItem extends TextDisplayItem<MaxLinesTextItem, TextItemViewHolder.TitleTextViewHolder2> {

        public MaxLinesTextItem(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor, boolean clickable, int maxLines, PrivacyMode privacyMode) {
            // A backgroundColor of 0 means the holder clears any background.
            super(TextItemViewHolder.TitleTextViewHolder2.class, label, text, spacing, gravity, textColor, 0, clickable, maxLines, privacyMode);
        }

        @Override
        public boolean isSameContent(MaxLinesTextItem otherItem) {
            return MaxLinesTextItemDiffHelperKt.areAllFieldsEqual(this, otherItem);
        }

        @Override
        public boolean isSameItem(MaxLinesTextItem otherItem) {
            return MaxLinesTextItemDiffHelperKt.areKeysEqual(this, otherItem);
        }
    }

    public static class SimpleTextItem extends TextDisplayItem<SimpleTextItem, TextItemViewHolder.ChipTextViewHolder> {

        SimpleTextItem(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor, boolean clickable, PrivacyMode privacyMode) {
            // maxLines -1 removes the line limit for this type.
            super(TextItemViewHolder.ChipTextViewHolder.class, label, text, spacing, gravity, textColor, 0, clickable, -1, privacyMode);
        }

        @Override
        public boolean isSameContent(SimpleTextItem otherItem) {
            return SimpleTextItemDiffHelperKt.areAllFieldsEqual(this, otherItem);
        }

        @Override
        public boolean isSameItem(SimpleTextItem otherItem) {
            return SimpleTextItemDiffHelperKt.areKeysEqual(this, otherItem);
        }
    }

    public static class SelectableTextItem extends TextDisplayItem<SelectableTextItem, TextItemViewHolder.CenteredTextViewHolder> {

        public SelectableTextItem(String label, LocalizedText text, DisplayItemSpacing spacing, int gravity, int textColor, boolean clickable, PrivacyMode privacyMode) {
            super(TextItemViewHolder.CenteredTextViewHolder.class, label, text, spacing, gravity, textColor, 0, clickable, -1, privacyMode);
        }

        @Override
        public boolean isSameContent(SelectableTextItem otherItem) {
            return SelectableTextItemDiffHelperKt.areAllFieldsEqual(this, otherItem);
        }

        @Override
        public boolean isSameItem(SelectableTextItem otherItem) {
            return SelectableTextItemDiffHelperKt.areKeysEqual(this, otherItem);
        }
    }

    public static class CenteredTextItem extends TextDisplayItem<CenteredTextItem, TextItemViewHolder.BoldTextViewHolder> {

        CenteredTextItem(String label, LocalizedText _text, DisplayItemSpacing spacing, int gravity, int textColor, boolean clickable, PrivacyMode privacyMode) {
            super(TextItemViewHolder.BoldTextViewHolder.class, label, _text, spacing, gravity, textColor, 0, clickable, -1, privacyMode);
        }

        @Override
        public boolean isSameContent(CenteredTextItem otherItem) {
            // Whether two items count as the same row, and whether their contents match, is
            // decided in HeadingCComparisonsKt.
            return HeadingCComparisonsKt.areContentsSame(this, otherItem);
        }

        @Override
        public boolean isSameItem(CenteredTextItem otherItem) {
            return HeadingCComparisonsKt.areItemsSame(this, otherItem);
        }
    }

    public static class PrivacyTextItem extends TextDisplayItem<PrivacyTextItem, TextItemViewHolder.LinkTextViewHolder> {

        PrivacyTextItem(String label, LocalizedText _text, DisplayItemSpacing spacing, int gravity, int textColor, boolean clickable, PrivacyMode privacyMode) {
            super(TextItemViewHolder.LinkTextViewHolder.class, label, _text, spacing, gravity, textColor, 0, clickable, -1, privacyMode);
        }

        @Override
        public boolean isSameContent(PrivacyTextItem otherItem) {
            return HeadingBComparisonsKt.areContentsSame(this, otherItem);
        }

        @Override
        public boolean isSameItem(PrivacyTextItem otherItem) {
            return HeadingBComparisonsKt.areItemsSame(this, otherItem);
        }
    }

    public static class BackgroundTextItem extends TextDisplayItem<BackgroundTextItem, TextItemViewHolder.SpannableTextViewHolder> {

        BackgroundTextItem(String label, LocalizedText _text, DisplayItemSpacing spacing, int gravity, int textColor, int backgroundColor, boolean clickable, PrivacyMode privacyMode) {
            // The only subclass that passes a real backgroundColor through to the base class.
            super(TextItemViewHolder.SpannableTextViewHolder.class, label, _text, spacing, gravity, textColor, backgroundColor, clickable, -1, privacyMode);
        }

        @Override
        public boolean isSameContent(BackgroundTextItem otherItem) {
            return HeadingAComparisonsKt.areContentsSame(this, otherItem);
        }

        @Override
        public boolean isSameItem(BackgroundTextItem otherItem) {
            return HeadingAComparisonsKt.areItemsSame(this, otherItem);
        }
    }
}
