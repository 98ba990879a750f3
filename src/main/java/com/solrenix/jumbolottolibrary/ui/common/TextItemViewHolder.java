/*
 * Base holder for rows whose whole item view is one TextView, plus eight subclasses that differ
 * only in their VIEW_TYPE layout id. register adds them all to a DisplayItemAdapter. Without a
 * listener it registers them by class; with one, each gets a factory that passes the same listener
 * into every holder. bind applies every field of a TextDisplayItem and resets each property in
 * both directions, because a recycled holder may still carry the previous item's settings. A click
 * reports the label of the item currently bound.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.util.recyclerview.displayitem.DisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * ViewHolder whose item view is a single TextView.
 */
public abstract class TextItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The item view must itself be a TextView, or this cast throws.
     */
    final TextView textView;
    /**
     * Captured before any bind changes the colour, so textColor -1 restores the layout's own
     * colours on a recycled holder.
     */
    final ColorStateList defaultTextColors;
    /**
     * Null when no listener was given. bind then never makes the text clickable, even for
     * clickable items.
     */
    final View.OnClickListener clickListener;
    /**
     * Set by bind and read at click time. It is null before the first bind, so an early click is
     * ignored.
     */
    TextDisplayItem item;

    public TextItemViewHolder(View itemView) {
        this(itemView, null);
    }

    public TextItemViewHolder(View itemView, final OnTextClickListener onTextClickListener) {
        super(itemView);
        this.textView = (TextView) itemView;
        this.defaultTextColors = textView.getTextColors();
        if (onTextClickListener == null) {
            clickListener = null;
        } else {
            clickListener = (v) -> handleClick(onTextClickListener, v);
        }
    }

    private void handleClick(OnTextClickListener onTextClickListener, View v) {
        if (item != null) {
            // Uses the label of the item bound most recently, so a recycled holder reports its
            // current row.
            onTextClickListener.onClick(item.getLabel());
        }
    }

    public static void registerDefault(DisplayItemAdapter adapter) {
        register(adapter, null);
    }

    /**
     * A null listener registers the holders by class. Otherwise each gets a factory, so every
     * holder shares the same listener. CompactTextViewHolder is registered in both branches.
     */
    public static void register(DisplayItemAdapter adapter, final OnTextClickListener onTextClickListener) {
        // In this branch no holder receives a listener, so items created as clickable still render
        // unclickable.
        if(onTextClickListener == null) {
            adapter.registerViewHolder(PlainTextViewHolder.class);
            adapter.registerViewHolder(SpannableTextViewHolder.class);
            adapter.registerViewHolder(LinkTextViewHolder.class);
            adapter.registerViewHolder(BoldTextViewHolder.class);
            adapter.registerViewHolder(CenteredTextViewHolder.class);
            adapter.registerViewHolder(ChipTextViewHolder.class);
            adapter.registerViewHolder(TitleTextViewHolder2.class);
            adapter.registerViewHolder(CompactTextViewHolder.class);
        } else {
            // Each factory closes over the same onTextClickListener, so every holder type reports
            // to one callback.
            adapter.registerViewHolderFactory(PlainTextViewHolder.class, new ViewTypes.ViewHolderFactory<PlainTextViewHolder>() {
                @Override
                protected PlainTextViewHolder createHolder(View view) {
                    return new PlainTextViewHolder(view, onTextClickListener);
                }
            });
            adapter.registerViewHolderFactory(SpannableTextViewHolder.class, new ViewTypes.ViewHolderFactory<SpannableTextViewHolder>() {
                @Override
                protected SpannableTextViewHolder createHolder(View view) {
                    return new SpannableTextViewHolder(view, onTextClickListener);
                }
            });
            adapter.registerViewHolderFactory(LinkTextViewHolder.class, new ViewTypes.ViewHolderFactory<LinkTextViewHolder>() {
                @Override
                protected LinkTextViewHolder createHolder(View view) {
                    return new LinkTextViewHolder(view, onTextClickListener);
                }
            });
            adapter.registerViewHolderFactory(BoldTextViewHolder.class, new ViewTypes.ViewHolderFactory<BoldTextViewHolder>() {
                @Override
                protected BoldTextViewHolder createHolder(View view) {
                    return new BoldTextViewHolder(view, onTextClickListener);
                }
            });
            adapter.registerViewHolderFactory(CenteredTextViewHolder.class, new ViewTypes.ViewHolderFactory<CenteredTextViewHolder>() {
                @Override
                protected CenteredTextViewHolder createHolder(View view) {
                    return new CenteredTextViewHolder(view, onTextClickListener);
                }
            });
            adapter.registerViewHolderFactory(ChipTextViewHolder.class, new ViewTypes.ViewHolderFactory<ChipTextViewHolder>() {
                @Override
                protected ChipTextViewHolder createHolder(View view) {
                    return new ChipTextViewHolder(view, onTextClickListener);
                }
            });
            adapter.registerViewHolderFactory(TitleTextViewHolder2.class, new ViewTypes.ViewHolderFactory<TitleTextViewHolder2>() {
                @Override
                protected TitleTextViewHolder2 createHolder(View view) {
                    return new TitleTextViewHolder2(view, onTextClickListener);
                }
            });
            adapter.registerViewHolderFactory(CompactTextViewHolder.class, new ViewTypes.ViewHolderFactory<CompactTextViewHolder>() {
                @Override
                protected CompactTextViewHolder createHolder(View view) {
                    return new CompactTextViewHolder(view, onTextClickListener);
                }
            });
        }

    }

    /**
     * Package-private and final. It is reached only through TextDisplayItem.bind, which passes the
     * matching item type.
     */
    final void bind(TextDisplayItem displayItem) {
        this.item = displayItem;
        // The SPANNABLE buffer type lets the text keep spans after it is set. The item's text is
        // resolved against this view's context.
        textView.setText(displayItem.text.resolve(itemView.getContext()), TextView.BufferType.SPANNABLE);

        textView.setGravity(displayItem.gravity);
        // The -1 sentinel restores the colours captured in the constructor.
        if (displayItem.textColor == -1) {
            textView.setTextColor(defaultTextColors);
        } else {
            // The value is a colour resource id, loaded as a ColorStateList so selector resources
            // keep their state-dependent colours.
            textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), displayItem.textColor));
        }
        // Both branches reset listener and clickability, so a recycled holder does not keep a
        // previous item's click behaviour.
        if (displayItem.clickable && clickListener != null) {
            textView.setClickable(true);
            textView.setOnClickListener(clickListener);
        } else {
            textView.setOnClickListener(null);
            textView.setClickable(false);
        }

        // Padding is reapplied on every bind, replacing whatever the previous item set.
        displayItem.spacing.applyPadding(textView);

        // 0 doubles as "no background", so a fully transparent colour int also just clears the
        // background.
        if(displayItem.backgroundColor == 0) {
            itemView.setBackground(null);
        } else {
            itemView.setBackgroundColor(displayItem.backgroundColor);
        }

        // For example, maxLines 2 shows two lines ending in an ellipsis. 0 or -1 gives
        // Integer.MAX_VALUE lines with no ellipsis.
        if(displayItem.maxLines > 0) {
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(displayItem.maxLines);
        } else {
            textView.setEllipsize(null);
            textView.setMaxLines(Integer.MAX_VALUE);
        }

        // Applied to the whole item view after all other settings.
        displayItem.privacyMode.applyPrivacy(itemView);

    }

    public interface OnTextClickListener {
        /**
         * Receives the bound item's label, not the item, so callers identify rows by label.
         */
        void onClick(String label);
    }

    /**
     * Each subclass differs only in its VIEW_TYPE layout id. The one-argument constructor chains
     * to a null listener.
     */
    public static class PlainTextViewHolder extends TextItemViewHolder {
        public static final int VIEW_TYPE = R.layout.text_item_plain;

        public PlainTextViewHolder(View itemView) {
            this(itemView, null);
        }

        public PlainTextViewHolder(View itemView, OnTextClickListener onTextClickListener) {
            super(itemView, onTextClickListener);
        }
    }

    public static class SpannableTextViewHolder extends TextItemViewHolder {
        public static final int VIEW_TYPE = R.layout.text_item_spannable;

        public SpannableTextViewHolder(View itemView) {
            this(itemView, null);
        }

        public SpannableTextViewHolder(View itemView, OnTextClickListener listener) {
            super(itemView, listener);
        }
    }

    public static class LinkTextViewHolder extends TextItemViewHolder {
        public static final int VIEW_TYPE = R.layout.text_item_link;

        public LinkTextViewHolder(View itemView) {
            this(itemView, null);
        }

        public LinkTextViewHolder(View itemView, OnTextClickListener onTextClickListener) {
            super(itemView, onTextClickListener);
        }
    }

    public static class BoldTextViewHolder extends TextItemViewHolder {
        public static final int VIEW_TYPE = R.layout.text_item_bold;

        public BoldTextViewHolder(View itemView) {
            this(itemView, null);
        }

        public BoldTextViewHolder(View itemView, OnTextClickListener onTextClickListener) {
            super(itemView, onTextClickListener);
        }
    }

    public static class CenteredTextViewHolder extends TextItemViewHolder {
        public static final int VIEW_TYPE = R.layout.text_item_centered;

        public CenteredTextViewHolder(View itemView) {
            this(itemView, null);
        }

        public CenteredTextViewHolder(View itemView, OnTextClickListener onTextClickListener) {
            super(itemView, onTextClickListener);
        }
    }

    public static class ChipTextViewHolder extends TextItemViewHolder {
        public static final int VIEW_TYPE = R.layout.text_item_chip;

        public ChipTextViewHolder(View itemView) {
            this(itemView, null);
        }

        public ChipTextViewHolder(View itemView, OnTextClickListener onTextClickListener) {
            super(itemView, onTextClickListener);
        }
    }

    public static class TitleTextViewHolder2 extends TextItemViewHolder {
        public static final int VIEW_TYPE = R.layout.text_item_title;

        public TitleTextViewHolder2(View itemView) {
            this(itemView, null);
        }

        public TitleTextViewHolder2(View itemView, OnTextClickListener onTextClickListener) {
            super(itemView, onTextClickListener);
        }
    }

    public static class CompactTextViewHolder extends TextItemViewHolder {
        public static final int VIEW_TYPE = R.layout.text_item_compact;

        public CompactTextViewHolder(View itemView) {
            // Calls the base one-argument constructor directly, which also ends in a null
            // listener, so the result matches the other subclasses.
            super(itemView);
        }

        public CompactTextViewHolder(View itemView, OnTextClickListener onTextClickListener) {
            super(itemView, onTextClickListener);
        }
    }

}
