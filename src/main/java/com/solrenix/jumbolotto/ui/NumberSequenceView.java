/*
 * Horizontal row of draw numbers shown as fixed-width text cells, with leading dash placeholders
 * up to a target count and optional dividers between numbers. Factory turns one division of a draw
 * into a single row or a vertical stack of rows. It picks each row's colouring through
 * DrawColorMode and the largest set count across the draw. setNumbers rebuilds every child on each
 * call, so a view can be reused for new data.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.NumberDTO;
import com.solrenix.services.dto.NumberSetDTO;

import java.util.ArrayList;
import java.util.List;

public class NumberSequenceView extends LinearLayout {

    /**
     * Immutable display value pairing a number string with whether it matched.
     */
    public static class NumberItem {

        public static NumberItem fromDto(NumberDTO dto) {
            return new NumberItem(dto.getNumber(), dto.isMatch());
        }

        public static List<NumberItem> fromDtoList(List<NumberDTO> list) {
            // Keeps the input order, one item per DTO.
            List<NumberItem> numberItemList = new ArrayList<NumberItem>(list.size());

            for (int i = 0; i < list.size(); i++) {
                numberItemList.add(NumberItem.fromDto(list.get(i)));
            }

            return numberItemList;
        }

        public final String number;
        public final boolean matched;

        public NumberItem(String number, boolean matched) {
            this.number = number;
            this.matched = matched;
        }
    }

    public static class Factory {

        public static enum DrawColorMode {
            /**
             * None of the numbers are colored
             */
            NONE,
            /**
             * Only the largest set of numbers are colored
             */
            LARGEST_SET,
            /**
             * All numbers are colored
             */
            ALL;

            /**
             * Maps the draw-level mode to a row's ColorMode. LARGEST_SET colours a row only when
             * its count equals maxSets; for example, with maxSets 6 a 6-number row is coloured and
             * a 5-number row is not. The trailing throw is there because the switch has no default
             * and the method must return on every path.
             */
            protected ColorMode colorModeFor(int numberSetCount, int maxSets) {
                switch (this) {
                    case NONE:
                        return ColorMode.NEVER;
                    case ALL:
                        return ColorMode.ALWAYS;
                    case LARGEST_SET:
                        return numberSetCount == maxSets ? ColorMode.ALWAYS : ColorMode.NEVER;
                }

                throw new IllegalArgumentException();
            }
        }

        /**
         * Division sets take priority: if the division at divisionPos has number sets, each one
         * becomes a row padded to the largest count in the draw. Otherwise the draw's first number
         * set is cut from the division's rank and padded to its count. If there is neither, an
         * empty View is returned.
         */
        public static View createView(Context context, DrawDTO drawDTO, int divisionPos, int color, DrawColorMode colorMode) {
            DivisionDTO divisionDTO = drawDTO.getDivisions().get(divisionPos);
            if (divisionDTO.getNumberSetDTOList() != null && divisionDTO.getNumberSetDTOList().size() > 0) {

                //division DTO is a series of one or more number sets
                List<NumberSetDTO> numberSetDTOList = divisionDTO.getNumberSetDTOList();

                // Both the padding target and the LARGEST_SET test use this draw-wide maximum, so
                // every row built here gets the same number of cells.
                final int maxSets = largestMatchCount(drawDTO);

                if (numberSetDTOList.size() > 1) {
                    // lay them out vertically if there is more than one
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(VERTICAL);

                    for (NumberSetDTO numberSetDTO : numberSetDTOList) {


                        View numberSetView = Factory.createBallRow(context, numberSetDTO.getNumbers(), color, colorMode.colorModeFor(numberSetDTO.getNumbers().size(), maxSets), maxSets);
                        linearLayout.addView(numberSetView);
                    }
                    return linearLayout;
                } else {
                    return Factory.createBallRow(context, numberSetDTOList.get(0).getNumbers(), color, colorMode.colorModeFor(numberSetDTOList.get(0).getNumbers().size(), maxSets), maxSets);
                }

            } else {
                if (drawDTO.getNumberSets() != null && drawDTO.getNumberSets().size() > 0) {
                    NumberSetDTO winningSet = drawDTO.getNumberSets().get(0);

                    List<NumberDTO> numbersToDraw = new ArrayList<>();

                    // keep the numbers of the winning set from this division's rank onwards
                    for (int i = divisionDTO.getRank() - 1; i < winningSet.getNumbers().size(); i++) {
                        numbersToDraw.add(winningSet.getNumbers().get(i));
                    }

                    // Worked example: with 6 winning numbers and rank 3, indices 2 to 5 give 4
                    // numbers, so LARGEST_SET compares 4 with 6 and leaves the row uncoloured.
                    // Rank 1 keeps all 6 and colours the row. Padding uses winningSet.getCount(),
                    // so a count of 6 puts 2 dashes before the 4 numbers.
                    return Factory.createBallRow(context, numbersToDraw, color, colorMode.colorModeFor(numbersToDraw.size(), drawDTO.getNumberSets().get(0).getNumbers().size()), winningSet.getCount());
                } else {
                    // Callers always receive a view, even when the draw has no numbers to show.
                    return new View(context);
                }
            }
        }

        private static View createBallRow(Context context, List<NumberDTO> numbers, int colour
                , ColorMode colorMode, int maxSets) {
            NumberSequenceView view = new NumberSequenceView(context);
            List<NumberItem> numberItems = new ArrayList<NumberItem>(numbers.size());
            for (NumberDTO numberDTO : numbers) {
                numberItems.add(NumberItem.fromDto(numberDTO));
            }
            // Rows built here never get dividers.
            view.setNumbers(numberItems, maxSets, colour, colorMode, false);

            return view;
        }

        /**
         * Returns the highest getCount over every number set of every division, or 0 when there
         * are no divisions or every set list is empty.
         */
        private static int largestMatchCount(DrawDTO drawDTO) {

            int count = 0;

            for (int dIndex = 0; dIndex < drawDTO.getDivisions().size(); dIndex++) {
                DivisionDTO divisionDTO = drawDTO.getDivisions().get(dIndex);
                for (int nIndex = 0; nIndex < divisionDTO.getNumberSetDTOList().size(); nIndex++) {
                    count = Math.max(count, divisionDTO.getNumberSetDTOList().get(nIndex).getCount());
                }
            }
            return count;
        }
    }

    public enum ColorMode {
        /**
         * None of the numbers colored in.
         */
        NEVER,
        /**
         * All numbers colored in.
         */
        ALWAYS,
        /**
         * Display none, some or all numbers colored in depending on whether they matched
         */
        MATCHED
    }

    public NumberSequenceView(Context context) {
        this(context, null);
    }

    public NumberSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * ALWAYS gives the ball the match colour and the medium font, and MATCHED does so only when
     * the item matched. NEVER and unmatched MATCHED balls keep the default colour and the regular
     * font.
     */
    private void addNumberBall(NumberItem item, int matchColour, ColorMode colorMode) {
        final TextView numberView = new TextView(getContext());
        numberView.setText(String.valueOf(item.number));
        styleBallView(numberView);

        switch (colorMode) {
            case ALWAYS:
                numberView.setTextColor(matchColour);
                FontUtilsKt.setDefaultMediumFont(numberView);
                break;
            case MATCHED:
                if (item.matched) {
                    numberView.setTextColor(matchColour);
                    FontUtilsKt.setDefaultMediumFont(numberView);
                } else {
                    FontUtilsKt.setDefaultFont(numberView);
                }
                break;
            default:
                FontUtilsKt.setDefaultFont(numberView);
                break;
        }

        addView(numberView);
    }

    /**
     * Dashes use the same cell styling as numbers, so a padded row has the same width per cell.
     */
    private void addPlaceholders(int maxNumbers) {
        for (int i = 0; i < maxNumbers; i++) {
            final TextView placeHolderView = new TextView(getContext());
            styleBallView(placeHolderView);
            FontUtilsKt.setDefaultFont(placeHolderView);
            placeHolderView.setText("-");
            addView(placeHolderView);
        }
    }

    /**
     * Text size is set in pixels from a dimension, and width and max width are both the small ball
     * size, so every cell is the same width.
     */
    private void styleBallView(TextView numberView) {
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.text_size_h4));
        numberView.setGravity(Gravity.CENTER_HORIZONTAL);
        numberView.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.small_ball_size));
        numberView.setWidth(getResources().getDimensionPixelSize(R.dimen.small_ball_size));
    }

    public void setNumbers(List<NumberItem> numbers, int maxNumbers, int matchColour, ColorMode colorMode, boolean isAddDividers) {
        removeAllViews();

        // show a dash for each missing number up to the larger of maxNumbers
        // and the count of numbers given
        if (maxNumbers < numbers.size()) {
            maxNumbers = numbers.size();
        }

        // Placeholders go first, so missing numbers show as leading dashes; for example,
        // maxNumbers 6 with 4 numbers gives two dashes followed by the four numbers.
        addPlaceholders(maxNumbers - numbers.size());

        // Each divider takes divider_height as its width and text_size_default as its height,
        // centred vertically.
        final int dividerWidth = getResources().getDimensionPixelSize(R.dimen.divider_height);
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.text_size_default);

        for (int i = 0; i < numbers.size(); i++) {
            addNumberBall(numbers.get(i), matchColour, colorMode);
            // Dividers go only between numbers, never after the last number or among the
            // placeholders.
            if (isAddDividers && i < numbers.size() - 1) {
                View dividerView = new View(getContext());
                LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(dividerWidth, dividerHeight);
                dividerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                dividerView.setLayoutParams(dividerLayoutParams);
                dividerView.setBackgroundColor(getResources().getColor(R.color.divider));
                addView(dividerView);
            }
        }
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Children's saved state is skipped so rows sharing ids do not clash.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }


}
