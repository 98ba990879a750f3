/*
 * Shows one number centred in a rounded rectangle whose text and fill colours come from a brand
 * theme. The constructor builds the padded text view and the background in code. A layout listener
 * keeps the corner radius at half the height and the minimum width equal to the height, so a short
 * number renders in a circle. Characters are separated by hair spaces, and the baseline is taken
 * from the inner text.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.NumberDTO;
import com.solrenix.util.misc.ObjectUtils;

public class WinningTicketNumberView extends RelativeLayout {

    private TextView numberText;
    private GradientDrawable background;

    public WinningTicketNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int smallPadding = context.getResources().getDimensionPixelSize(R.dimen.small_text_padding);
        int normalPadding = context.getResources().getDimensionPixelSize(R.dimen.normal_text_padding);

        this.setPadding(normalPadding, smallPadding, normalPadding, smallPadding);

        numberText = new TextView(context);
        FontUtilsKt.setDefaultMediumFont((numberText));
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_h5));

        this.addView(numberText);

        // addView gave the text RelativeLayout parameters, so this cast holds.
        LayoutParams textParams = (LayoutParams) numberText.getLayoutParams();
        textParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);

        background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        this.setBackground(background);


        // apply corner radius and minimum width to match the view's height
        this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            // Remembers the last height, so the radius and minimum width are reset only when the
            // height changes.
            int lastHeight = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (lastHeight != v.getHeight()) {
                    lastHeight = v.getHeight();
                    // For example, a height of 40 px gives a radius of 20 and a minimum width of
                    // 40.
                    background.setCornerRadius(lastHeight / 2);
                    setMinimumWidth(lastHeight);
                }
            }
        });
    }


    public void applyStyle(BrandTheme theme) {
        numberText.setTextColor(theme.getMainColor());
        background.setColor(theme.getButtonColor());
    }

    @Override
    public int getBaseline() {
        // Offsets the inner text's baseline by its top, so baseline alignment in a parent lines up
        // with the digits.
        return numberText.getTop() + numberText.getBaseline();
    }

    public void setText(NumberDTO number) {
        if (number == null) {
            // The cast selects the String overload, which shows empty text for null.
            this.setText((String)null);
        } else {
            this.setText(String.valueOf(number.getNumber()));
        }
    }

    public void setText(String text) {
        if (ObjectUtils.isNullOrEmpty(text)) {
            numberText.setText("");
        }
        else {
            // Places a hair space between characters and none at the end, so "12" becomes 1, hair
            // space, 2. A capacity of twice the length covers the text plus the separators.
            char[] chars = text.toCharArray();

            StringBuilder builder = new StringBuilder(chars.length * 2);

            int count = chars.length;
            for (int i = 0; i < count; i++) {
                char c = chars[i];
                builder.append(c);
                if (i < count - 1) {
                    builder.append("\u200A");
                }
            }

            numberText.setText(builder.toString());
        }
    }

}
