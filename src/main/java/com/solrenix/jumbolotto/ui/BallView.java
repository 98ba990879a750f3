/*
 * Renders a single lottery ball as a centred text view whose background drawable, text colour and
 * font are all set by configure. The constructor fixes only the text size and centring. configure
 * first picks size, margin, border, fill, stroke and text colour from the style, then hands them
 * to an image helper that builds a square or circular drawable. It finishes by setting the text
 * colour, the font and, for numbers above 2, extra horizontal padding.
 */
package com.solrenix.jumbolotto.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.utils.ImageUtil;

@SuppressLint("ViewConstructor")
public class BallView extends AppCompatTextView {

    public BallView(Context context) {
        super(context);
        // The dimension is already in pixels, so it is applied with the pixel unit to avoid
        // scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_h5));
        setGravity(Gravity.CENTER);
    }

    /**
     * A null style reaches the switch below and throws NullPointerException, while a null shape
     * falls back to a circle; whiteText only chooses the font weight, because the text colour
     * always comes from the style.
     */
    public void configure(Style style, Shape shape, @ColorInt int color, boolean whiteText, int number) {
        Resources res = getResources();

        int size, paddingSize, borderWidth, textColor, fillColor, strokeColor;
        switch (style) {
            // Filled ball with no border: fill and stroke are both the given colour and the number
            // is drawn in white.
            case SOLID:
                size = res.getDimensionPixelSize(R.dimen.ball_size);
                paddingSize = res.getDimensionPixelSize(R.dimen.ball_margin_size);
                borderWidth = 0;
                fillColor = color;
                strokeColor = color;
                textColor = ContextCompat.getColor(getContext(), R.color.white);
                break;
            case OUTLINE:
                size = res.getDimensionPixelSize(R.dimen.ball_size);
                paddingSize = res.getDimensionPixelSize(R.dimen.ball_margin_size);
                borderWidth = res.getDimensionPixelSize(R.dimen.ball_border_width);
                strokeColor = color;
                fillColor = ContextCompat.getColor(getContext(), R.color.white_alpha90);
                textColor = color;
                break;
            // Ring only: transparent fill with the colour as stroke and text, using its own
            // sequence margin.
            case SEQUENCE:
                size = res.getDimensionPixelSize(R.dimen.ball_size);
                paddingSize = res.getDimensionPixelSize(R.dimen.ball_sequence_margin_size);
                borderWidth = res.getDimensionPixelSize(R.dimen.ball_border_width);
                fillColor = Color.TRANSPARENT;
                strokeColor = color;
                textColor = color;
                break;
            // Fill and stroke are both the transparent colour resource, so only the coloured
            // number shows, with the tripled margin.
            case PLAIN:
                size = res.getDimensionPixelSize(R.dimen.ball_size);
                paddingSize = res.getDimensionPixelSize(R.dimen.ball_margin_size_triple);
                borderWidth = res.getDimensionPixelSize(R.dimen.ball_border_width);
                fillColor = ContextCompat.getColor(getContext(), R.color.transparent);
                strokeColor = fillColor;
                textColor = color;
                break;
            default:
                throw new IllegalArgumentException();
        }

        if (shape == null) {
            shape = Shape.CIRCLE;
        }
        switch (shape) {
            case SQUARE:
                setBackground(ImageUtil.getSquareDrawable(size,
                        getResources().getDimensionPixelSize(R.dimen.ball_square_corner_radius),
                        paddingSize,
                        borderWidth,
                        fillColor,
                        strokeColor));
                break;
            case CIRCLE:
            default:
                // Unlike the square drawable, the circular one also receives the number.
                setBackground(ImageUtil.getBallDrawable(size,
                        paddingSize,
                        borderWidth,
                        fillColor,
                        strokeColor,
                        number));
                break;
        }

        setTextColor(textColor);

        if (whiteText) {
            FontUtilsKt.setDefaultMediumFont(this);
        } else {
            FontUtilsKt.setDefaultFont(this);
        }

        // For example, number 3 gets the large-number padding on the left and right, while 1 or 2
        // keep the padding they already have.
        if (number > 2) {
            int largeNumberPadding = res.getDimensionPixelSize(R.dimen.ball_large_number_padding);
            setPadding(largeNumberPadding, 0, largeNumberPadding, 0);
        }
    }

    public enum Style {
        SOLID,
        OUTLINE,
        SEQUENCE,
        PLAIN,
    }

    public enum Shape {
        CIRCLE,
        SQUARE
    }
}
