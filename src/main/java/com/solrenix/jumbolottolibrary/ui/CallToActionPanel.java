/*
 * A FrameLayout panel that shows one clickable text label and a progress bar, configured from XML
 * attributes for layout style, colour layout, indent and background. The constructor inflates one
 * of two child layouts, applies margins and the panel style, and routes clicks on the label to a
 * listener that receives the panel itself. setState then switches between an enabled label, a
 * disabled label, and the progress bar alone.
 */
package com.solrenix.jumbolottolibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.style.PanelStyle;

public class CallToActionPanel extends FrameLayout {

    TextView textView;
    ProgressBar progressBar;
    /**
     * Kept here rather than passed to the superclass, because setOnClickListener is overridden;
     * only clicks on textView reach it.
     */
    OnClickListener clickListener = null;

    /**
     * Starts as ActionEnabled without setState being called, so the child views keep the
     * visibility from the inflated layout until the first setState.
     */
    private State state = State.ActionEnabled;

    public CallToActionPanel(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallToActionPanel(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        boolean solidBackground = false;
        int style = 0;
        int colorStyle = 0;
        int indentDimension = 0;

        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(
                    attrs, R.styleable.CallToActionPanel);
           // style accepts only 0 or 1; any other value makes the switch below throw
           // IllegalArgumentException.
           style = styledAttributes.getInt(R.styleable.CallToActionPanel_style, 0);
            colorStyle = styledAttributes.getInt(R.styleable.CallToActionPanel_colorStyle, 0);
           // An explicit indent attribute wins. Otherwise style 0 uses the callToActionIndent
           // dimension and style 1 gets no indent. Without attributes, the indent stays 0 for
           // either style.
           indentDimension = styledAttributes.hasValue(
                    R.styleable.CallToActionPanel_indent) ?
                    styledAttributes.getDimensionPixelSize(R.styleable.CallToActionPanel_indent, 0)
                    : (style == 0) ? context.getResources().getDimensionPixelSize(R.dimen.callToActionIndent) : 0;
            solidBackground = styledAttributes.getBoolean(R.styleable.CallToActionPanel_solidBackground, false);
            styledAttributes.recycle();
        }

        switch (style) {
            case 0: // default
            case 1: // stacked
                break;
            default:
                throw new IllegalArgumentException();
        }

        // colorStyle 1 inflates the alternate layout; every other value, including the default 0,
        // inflates the standard one.
        switch (colorStyle) {
            case 1:
                LayoutInflater.from(context).inflate(R.layout.call_to_action_panel_alternate, this, true);
                break;
            default:
                LayoutInflater.from(context).inflate(R.layout.call_to_action_panel, this, true);
        }

        // Both inflated layouts must contain these two IDs, since later calls use the views
        // without null checks.
        progressBar = (ProgressBar) findViewById(R.id.callToActionProgress);
        textView = (TextView) findViewById(R.id.callToActionText);

        // Style 0 always gets the panel background and style, while style 1 gets them only when
        // solidBackground is set.
        if (solidBackground || style == 0) {
            PanelStyle panelStyle = PanelStyle.from(context);
            setBackground(panelStyle.getBackground());
            panelStyle.applyTo(this);
        }

        MarginLayoutParams lp = (MarginLayoutParams) textView.getLayoutParams();
        lp.leftMargin = indentDimension;
        lp.rightMargin = indentDimension;
        if (style == 0) {
            // For style 0 the bottom margin copies the top margin from the layout, which makes the
            // vertical spacing symmetric.
            lp.bottomMargin = lp.topMargin;
        }
        // Setting the params back is what makes the changed margins take effect.
        textView.setLayoutParams(lp);

        // The label's click is dispatched again so that the listener sees the panel, not the
        // internal TextView, as the clicked view.
        textView.setOnClickListener(v -> dispatchClick(v));
        if (attrs != null) {
            // android:text is read with a separate array because it is a framework attribute
            // outside the CallToActionPanel styleable. Index 0 refers to that single requested
            // attribute.
            TypedArray styledAttributes = context.obtainStyledAttributes(
                    attrs,
                    new int[]{
                            android.R.attr.text
                    });

            CharSequence text = styledAttributes.getText(0);

            // A missing text attribute leaves whatever text the inflated layout supplies.
            if (text != null) {
                textView.setText(text);
            }
            styledAttributes.recycle();
        }
    }

    private void dispatchClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // The enabled flag is pushed to the label because the label, not the frame, receives the
        // clicks. A later setState can change the label's enabled flag again.
        textView.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Stores the listener instead of registering it on the frame; passing null clears it.
        clickListener = l != null ? l : null;
    }

    public void setText(int res) {
        textView.setText(res);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public State getState() {
        return state;
    }

    public void setState(final State state) {
        this.state = state;
        // INVISIBLE rather than GONE keeps each view's space, so the panel does not change size
        // when switching to or from Loading.
        textView.setVisibility(state.isVisible() ? VISIBLE : INVISIBLE);
        textView.setEnabled(state.isActionEnabled());
        progressBar.setVisibility(state.isProgressVisible() ? VISIBLE : INVISIBLE);
    }

    @Deprecated
    public void setLoading(final boolean isLoading) {
        // Maps true to Loading and false to ActionEnabled; ActionDisabled can be reached only
        // through setState.
        setState(isLoading ? State.Loading : State.ActionEnabled);
    }


/**
     * Enumeration to represent the various states of the CallToActionPanel class
     */
    public enum State {
        /**
         * Display a spinner
         */
        Loading {
            @Override
            boolean isActionEnabled() {
                return false;
            }

            @Override
            boolean isVisible() {
                return false;
            }

            @Override
            boolean isProgressVisible() {
                return true;
            }
        },
        /**
         * Label shown and clickable, spinner hidden.
         */
        ActionEnabled {
            @Override
            boolean isActionEnabled() {
                return true;
            }

            @Override
            boolean isVisible() {
                return true;
            }

            @Override
            boolean isProgressVisible() {
                return false;
            }
        },
        /**
         * Label shown but disabled, spinner hidden.
         */
        ActionDisabled {
            @Override
            boolean isActionEnabled() {
                return false;
            }

            @Override
            boolean isVisible() {
                return true;
            }

            @Override
            boolean isProgressVisible() {
                return false;
            }
        };

        /**
         * Each constant overrides all three flags. setState copies them to the label's enabled
         * state and to the visibility of the label and the progress bar.
         */
        abstract boolean isActionEnabled();

        abstract boolean isVisible();

        abstract boolean isProgressVisible();
    }
}
