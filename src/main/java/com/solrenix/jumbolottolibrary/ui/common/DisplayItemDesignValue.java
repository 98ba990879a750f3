/*
 * Immutable style value holding a required spacing plus an optional background, text colour and
 * gravity. The constructor is private, so instances come only from the nested builder, whose
 * build() checks that spacing was set before creating the value. The getters return the stored
 * fields unchanged, and equality and hashing cover all four fields, so two values built from equal
 * inputs compare equal.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.util.misc.Resolvable;

final class DisplayItemDesignValue extends DisplayItemStyle {
    private final @NonNull DisplayItemSpacing displayItemPadding;
    private final @Nullable Resolvable backgroundColor;
    private final @Nullable Resolvable textColor;
    /**
     * Boxed so that null can stand for no gravity; equals and hashCode treat null as a value of
     * its own.
     */
    private final @Nullable Integer textGravity;

    @Nullable
    @Override
    public Resolvable getBackground() {
        return backgroundColor;
    }

    @NonNull
    @Override
    public DisplayItemSpacing getSpacing() {
        return displayItemPadding;
    }

    @Nullable
    @Override
    public Resolvable getTextColor() {
        return textColor;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DisplayItemStyle, not just this class, and compares through the getters;
        // each nullable field matches only when both sides are null or equals holds, so a null
        // background never equals a set one.
        if (o instanceof DisplayItemStyle) {
            DisplayItemStyle that = (DisplayItemStyle) o;
            return (this.displayItemPadding.equals(that.getSpacing()))
                    && (this.backgroundColor == null ? that.getBackground() == null : this.backgroundColor.equals(that.getBackground()))
                    && (this.textColor == null ? that.getTextColor() == null : this.textColor.equals(that.getTextColor()))
                    && (this.textGravity == null ? that.getGravity() == null : this.textGravity.equals(that.getGravity()));
        }
        return false;
    }

    @Nullable
    @Override
    public Integer getGravity() {
        return textGravity;
    }

    @Override
    public int hashCode() {
        // Folds in each field by multiplying the running value and then XOR-ing the field's hash,
        // with null fields adding 0; the four fields are the ones equals compares, so equal values
        // get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.displayItemPadding.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= (textColor == null) ? 0 : this.textColor.hashCode();
        h *= 1000003;
        h ^= (textGravity == null) ? 0 : this.textGravity.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints under the name DisplayItemStyle, e.g. DisplayItemStyle{displayItemPadding=...,
        // backgroundColor=null, textColor=null, textGravity=null}.
        return "DisplayItemStyle{"
                + (("displayItemPadding=" + displayItemPadding) + (", backgroundColor=" + backgroundColor) + (", textColor=" + textColor) + (", textGravity=" + textGravity))
                + "}";
    }

    private DisplayItemDesignValue(
            @NonNull DisplayItemSpacing displayItemPadding,
            @Nullable Resolvable backgroundColor,
            @Nullable Resolvable textColor,
            @Nullable Integer textGravity) {
        super();
        this.displayItemPadding = displayItemPadding;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textGravity = textGravity;
    }

    /**
     * Every field starts null; only displayItemPadding must be set before build(), and the others
     * may stay null.
     */
    static final class DisplayItemDesignBuilder extends DisplayItemStyle.Builder {
        private DisplayItemSpacing displayItemPadding;
        private Resolvable backgroundColor;
        private Resolvable textColor;
        private Integer textGravity;
        @Override
        public DisplayItemStyle build() {
            // Collects the names of unset required properties so the exception can list them; with
            // spacing unset the message reads "Missing required properties: displayItemPadding".
            String missing = "";
            if (displayItemPadding == null) {
                missing += " displayItemPadding";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DisplayItemDesignValue(
                    displayItemPadding,
                    backgroundColor,
                    textColor,
                    textGravity);
        }

        @Override
        public DisplayItemStyle.Builder setBackground(Resolvable background) {
            // null is accepted and leaves the built style without a background.
            this.backgroundColor = background;
            return this;
        }

        @Override
        public DisplayItemStyle.Builder setSpacing(DisplayItemSpacing displayItemPadding) {
            // Rejects null at once, so the missing check in build() only fires when setSpacing was
            // never called.
            if (displayItemPadding == null) {
                throw new NullPointerException("Null displayItemPadding");
            }
            this.displayItemPadding = displayItemPadding;
            return this;
        }
    }
}
