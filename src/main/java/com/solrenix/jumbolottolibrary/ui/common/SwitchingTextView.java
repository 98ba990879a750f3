/*
 * Two-state label that flips between a left text and a right text when tapped, animates the change
 * and reports the new child index to a SwitchListener. The constructor builds both children in
 * code: child 0 puts the text before a left chevron, and child 1 puts a right chevron before the
 * text. Texts and a colour can come from XML or from the setters, which write straight to the two
 * text views.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.utils.ImageUtil;

public final class SwitchingTextView extends ViewSwitcher
{

    final TextView leftView;
    final TextView rightView;

    SwitchListener switchListener;

    public SwitchingTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);

        LinearLayout leftLayout = new LinearLayout(context);
        ImageView leftChevron = new ImageView(context);
        leftChevron.setImageDrawable(ImageUtil.getColoredDrawable(context, R.drawable.left_indicator,
            ContextCompat.getColor(context, R.color.accent_color)));
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Width 0 with weight 1 lets the text take all the space left of the chevron, and right
        // gravity pushes the text against the chevron.
        leftView = (IconTextView) inflater.inflate(R.layout.icon_text_view, leftLayout, false);
        leftView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        leftView.setGravity(Gravity.RIGHT);

        leftLayout.addView(leftView);
        leftLayout.addView(leftChevron);
        addView(leftLayout);

        LinearLayout rightLayout = new LinearLayout(context);
        ImageView rightChevron = new ImageView(context);
        rightChevron
            .setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        rightChevron.setScaleType(ImageView.ScaleType.FIT_END);
        rightChevron.setImageDrawable(ImageUtil.getColoredDrawable(context, R.drawable.right_indicator,
            ContextCompat.getColor(context, R.color.accent_color)));
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);

        rightView = (IconTextView) inflater.inflate(R.layout.icon_text_view, rightLayout, false);
        rightLayout.setGravity(Gravity.LEFT);

        rightLayout.addView(rightChevron);
        rightLayout.addView(rightView);
        addView(rightLayout);

        // Each attribute is optional. An absent text or colour leaves the inflated view's own
        // value in place.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchingTextView);
            String leftText = a.getString(R.styleable.SwitchingTextView_leftText);
            if (leftText != null) {
                setLeftText(leftText);
            }
            String rightText = a.getString(R.styleable.SwitchingTextView_rightText);
            if (rightText != null) {
                setRightText(rightText);
            }
            ColorStateList textColor = a.getColorStateList(R.styleable.SwitchingTextView_textColor);
            if (textColor != null) {
                setTextColor(textColor);
            }
            a.recycle();
        }

        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v)
            {
                // Going from child 0 to child 1, the old view slides out to the right while the
                // new one slides in from the left; going back uses the opposite pair. The
                // animations are set before setDisplayedChild so that this switch uses them.
                if (getDisplayedChild() == 0) {
                    setOutAnimation(getContext(), R.anim.jl_slide_out_right);
                    setInAnimation(getContext(), R.anim.jl_slide_in_left);
                    setDisplayedChild(1);
                } else {
                    setOutAnimation(getContext(), R.anim.jl_slide_out_left);
                    setInAnimation(getContext(), R.anim.jl_slide_in_right);
                    setDisplayedChild(0);
                }
                if (switchListener != null) {
                    // getDisplayedChild already returns the new index here, for example 1 after
                    // tapping while the left text is shown.
                    switchListener.onSwitched(SwitchingTextView.this, getDisplayedChild());
                }
            }
        });
    }

    public void setLeftText(String text)
    {
        leftView.setText(text);
    }

    public void setRightText(String text)
    {
        rightView.setText(text);
    }

    public void setSwitchListener(SwitchListener switchListener)
    {
        this.switchListener = switchListener;
    }

    public void setTextColor(int color)
    {
        // Wraps the single colour in a ColorStateList so both text views show it in every state.
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setTextColor(ColorStateList color)
    {
        leftView.setTextColor(color);
        rightView.setTextColor(color);
    }

    public interface SwitchListener
    {
        void onSwitched(SwitchingTextView switchingTextView, int newDisplayedChild);
    }
}
