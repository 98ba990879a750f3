/*
 * A rounded button whose label is set to a fixed string resource at construction and skipped in
 * the layout editor; the two- and three-argument constructors chain down to the four-argument one.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.content.Context;
import android.util.AttributeSet;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.RoundedButton;

/**
 * Syndicate text view button
 */

public class SyndicateViewTicketTextView extends RoundedButton {

    private CharSequence text;

    private void applyText() {
        setText(text);
    }

    public SyndicateViewTicketTextView(Context context, AttributeSet attrs) {
        // The default style attribute is the platform text view style, unless the layout passes a
        // different one through the longer constructor.
        this(context, attrs, android.R.attr.textViewStyle);
    }


    public SyndicateViewTicketTextView(final Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public SyndicateViewTicketTextView(final Context context,
                                       AttributeSet attrs,
                                       int defStyle,
                                       int defStyleRes) {
        // defStyleRes is accepted but not passed on, so only attrs and defStyle reach the
        // superclass.
        super(context, attrs, defStyle);
        // The label is not set in the layout editor's preview mode.
        if (!isInEditMode()) {
            text = context.getResources().getString(R.string.ticket_creation_syndicates_text_view_ticket);
            applyText();
        }
    }
}
