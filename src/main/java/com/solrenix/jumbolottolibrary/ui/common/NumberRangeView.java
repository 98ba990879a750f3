/*
 * Renders a list of integer ranges as a vertical stack of rows, each holding one number badge or
 * two badges joined by a dash. setNumberSet parses the string numbers of a NumberSetDTO, groups
 * them with RangeUtils.toOrderedRangeList and passes the pairs to setNumberRanges, which rebuilds
 * every row. Colors, text size, spacing and the badge background are read once in the constructor
 * and reused for every view created later.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.utils.ImageUtil;
import com.solrenix.services.dto.NumberDTO;
import com.solrenix.services.dto.NumberSetDTO;

import app.range.RangeUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class NumberRangeView extends LinearLayout
{
    private int numberColor;
    private int separatorColor;
    private Drawable background;
    private int textSize;
    private int margin;
    private int padding;

    public NumberRangeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        Resources res = context.getResources();
        int dimensionPixelSize = res.getDimensionPixelSize(R.dimen.number_square_radius);
        int dimensionPixelSize2 = res.getDimensionPixelSize(R.dimen.number_square_size);
        int bgColor = ResourcesCompat.getColor(getResources(), R.color.range_accent_color, getContext().getTheme());
        // One background drawable is built here and set on every number view.
        this.background = ImageUtil.getSquareDrawable(0, dimensionPixelSize,
            res.getDimensionPixelSize(R.dimen.number_square_size), dimensionPixelSize2, 0, bgColor);
        this.numberColor = ResourcesCompat.getColor(getResources(), R.color.neutral_color, getContext().getTheme());
        this.separatorColor = ResourcesCompat.getColor(getResources(), R.color.range_accent_color, getContext().getTheme());
        this.textSize = res.getDimensionPixelSize(R.dimen.number_text_size);
        this.margin = res.getDimensionPixelSize(R.dimen.number_range_spacing);
        this.padding = res.getDimensionPixelSize(R.dimen.number_padding);
    }

    private TextView createNumberView(int number)
    {
        TextView numberView = new TextView(getContext());
        numberView.setBackground(this.background);
        FontUtilsKt.setDefaultMediumFont(numberView);
        numberView.setText(String.valueOf(number));
        // COMPLEX_UNIT_PX is used because textSize already holds a pixel size from
        // getDimensionPixelSize. Passing it as sp would scale it a second time.
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        int padding = this.padding;
        numberView.setPadding(padding, padding, padding, padding);
        numberView.setTextColor(this.numberColor);
        return numberView;
    }

    private TextView createSeparatorView(String seperatorText)
    {
        TextView separatorView = new TextView(getContext());
        separatorView.setText(seperatorText);
        FontUtilsKt.setDefaultFont(separatorView);
        separatorView.setTextColor(separatorColor);
        separatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        return separatorView;
    }

    public void setNumberRanges(List<Pair<Integer, Integer>> ranges)
    {
        // Existing rows are dropped first, so each call replaces the whole display. An empty list
        // leaves the view with no rows.
        removeAllViews();
        for (int i = 0, size = ranges.size(); i < size; i++) {
            LinearLayout rangeLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only a top margin is set, so every row, the first included, sits margin pixels below
            // whatever is above it.
            params.setMargins(0, this.margin, 0, 0);
            rangeLayout.setLayoutParams(params);
            Pair<Integer, Integer> range = ranges.get(i);
            Integer firstNum = range.getFirst();
            rangeLayout.addView(createNumberView(firstNum));
            // Integer.equals compares values, not boxed references. For example, the pair (3, 3)
            // shows just "3", while (5, 8) shows "5 — 8".
            if (!range.getSecond().equals(firstNum)) {
                rangeLayout.addView(createSeparatorView(" — "));
                rangeLayout.addView(createNumberView(range.getSecond()));
            }
            addView(rangeLayout);
        }
    }

    public void setNumberSet(NumberSetDTO numberSet)
    {
        // A null set yields an empty list, which is still passed through RangeUtils to
        // setNumberRanges.
        List<Integer> numberInts = numberSet != null ? new ArrayList<>(numberSet.getNumbers()
                                                                              .size())
                                                     : new ArrayList<>();
        boolean active = true;
        if (numberSet != null) {
            for (NumberDTO numberDto : numberSet.getNumbers()) {
                try {
                    numberInts.add(Integer.parseInt(numberDto.getNumber()));
                } catch (NumberFormatException e) {
                    // A single unparsable entry stops the loop and skips the update, so the rows
                    // from the previous call stay on screen.
                    active = false;
                    break;
                }
            }
        }
        if (active) {
            setNumberRanges(RangeUtils.toOrderedRangeList(numberInts));
        }
    }
}
