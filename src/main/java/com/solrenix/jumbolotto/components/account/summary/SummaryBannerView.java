/*
 * Shows a horizontal banner row made of an icon and a message, and sets it up from XML attributes
 * when it is built. The two-argument constructor hands off to the three-argument one, which
 * inflates view_summary_banner into this view and applies the message, the icon gravity, the icon
 * drawable, the right padding and the press background. After that, callers can replace the text
 * with setMessage or setStyledMessage and show or hide the icon with setIconVisible.
 */
package com.solrenix.jumbolotto.components.account.summary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;

public class SummaryBannerView extends LinearLayout {

    private final ImageView iconView;
    private final TextView messageView;
    public SummaryBannerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The styled result goes through setMessage, so it is stored as a spannable buffer like any
     * other message.
     */
    public void setStyledMessage(String message, String highlightText) {
        CharSequence styledSpannable = StylePhrasesHelper.styleWords(message, highlightText, StylePhrasesHelper.getBoldLinkStyles(getContext()));

        setMessage(styledSpannable);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no space and the message moves into its
     * slot.
     */
    public void setIconVisible(boolean isVisible) {
        this.iconView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setMessage(CharSequence spannable) {
        // BufferType.SPANNABLE keeps any spans on the text so they can be changed later; plain
        // strings are accepted too.
        this.messageView.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public SummaryBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Set in code after the super constructor, so it overrides any orientation given in XML.
        setOrientation(HORIZONTAL);

        // attachToRoot is true, so the inflated children go straight into this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_summary_banner, this, true);

        this.iconView = findViewById(R.id.imgIcon);
        this.messageView = findViewById(R.id.txtMessage);

        if(attributeSet != null) {
            // The indices read below are positions in R.styleable.SummaryBannerView, not attribute
            // ids.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SummaryBannerView);

            // getString returns null for an attribute that is not set.
            String highlightText = typedArray.getString(R.styleable.SummaryBannerView_summaryBannerA_highlight);
            String message = typedArray.getString(R.styleable.SummaryBannerView_summaryBannerE_message);

            // If highlight string is provided ...
            if(message != null && highlightText != null) {
                setStyledMessage(message, highlightText);
            } else {
                setMessage(message);
            }

            // A value of 1 pins the icon to the bottom of the row; 0 (the default when the
            // attribute is absent) or any other value centres it vertically.
            int messageGravity = typedArray.getInt(R.styleable.SummaryBannerView_summaryBannerC_messageGravity, 0);
            LayoutParams layoutParams = (LayoutParams)iconView.getLayoutParams();
            layoutParams.gravity = messageGravity == 1? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
            iconView.setLayoutParams(layoutParams);

            this.iconView.setImageDrawable(typedArray.getDrawable(R.styleable.SummaryBannerView_summaryBannerB_icon));
            // Only the right padding comes from the attribute, falling back to the icon's current
            // right padding; the other three sides stay as they are.
            this.iconView.setPadding(
                    this.iconView.getPaddingLeft(),
                    this.iconView.getPaddingTop(),
                  typedArray.getDimensionPixelSize(R.styleable.SummaryBannerView_summaryBannerD_iconPaddingRight,
                          this.iconView.getPaddingRight()),
                    this.iconView.getPaddingBottom()
            );
            // Recycled only after the last read from typedArray.
            typedArray.recycle();
        }

        // The press background comes from the theme's selectableItemBackground attribute, so it is
        // applied even when attributeSet is null; the array is recycled as soon as the drawable
        // has been read.
        TypedArray selectableBackground = context.obtainStyledAttributes(new int []{com.facebook.R.attr.selectableItemBackground});
        setBackground(selectableBackground.getDrawable(0));
        selectableBackground.recycle();
    }


}
