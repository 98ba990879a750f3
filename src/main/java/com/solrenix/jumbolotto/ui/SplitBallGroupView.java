/*
 * Shows two ball lists side by side in one row, with the first part stretching and the second kept
 * at its natural width. An optional label row sits above them. Both public constructors run the
 * base constructor and then share buildContent; the numbers-only one disables prizes and passes a
 * ticket number of 0.
 */
package com.solrenix.jumbolotto.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.ui.common.FlowLayout;
import com.solrenix.util.misc.ViewExtensionsKt;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SplitBallGroupView extends BallGroupView {

    private SplitBallGroupView(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    public SplitBallGroupView(Context context,
                              List<BallData> balls1,
                              List<BallData> balls2,
                              int textViewStyle,
                              int label1ResId,
                              int label2ResId,
                              String bonusBallTag,
                              DisplayMode displayMode) {
        this(context, displayMode);
        buildContent(context, balls1, balls2, textViewStyle, label1ResId, label2ResId, bonusBallTag, false, null, 0);
    }


    /**
     * Prize-capable variant; showingPrizes, prizeRows and ticketNumber are forwarded unchanged.
     */
    public SplitBallGroupView(Context context,
                              List<BallData> balls1,
                              List<BallData> balls2,
                              int textViewStyle,
                              int label1ResId,
                              int label2ResId,
                              String bonusBallTag,
                              boolean showingPrizes,
                              List<NumbersView.PrizeRow> prizeRows,
                              int ticketNumber,
                              DisplayMode displayMode) {
        this(context, displayMode);
        buildContent(context, balls1, balls2, textViewStyle, label1ResId, label2ResId, bonusBallTag, showingPrizes, prizeRows, ticketNumber);
    }

    private void buildContent(Context context,
                              List<BallData> balls1,
                              List<BallData> balls2,
                              int textViewStyle,
                              int label1ResId,
                              int label2ResId,
                              String bonusBallTag,
                              boolean showingPrizes,
                              List<NumbersView.PrizeRow> prizeRows,
                              int ticketNumber) {
        // Both lists must be non-null; if either is null, neither part nor the labels are drawn,
        // but the game number and prize rows are still set.
        if (balls1 != null
            && balls2 != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Forces containerNumbers to be vertical so the label row stacks above the number row.
            containerNumbers.setOrientation(LinearLayout.VERTICAL);
            // The pair of lists is tagged on the container itself, unlike the single-list views,
            // which tag their FlowLayout.
            BallGroupTag.attachPair(containerNumbers, balls1, balls2);
            // Labels are drawn only when both resource ids are non-zero; if either is 0, neither
            // label appears.
            if (label1ResId != 0 && label2ResId != 0) {
                RelativeLayout labelLayout = new RelativeLayout(context);
                LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Keeps the other margins and sets only a 4dp bottom margin, which spaces the
                // labels from the balls.
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    ViewExtensionsKt.convertDpToPx(context, 4));
                labelLayout.setLayoutParams(layoutParams);
                // Inflating with the parent but attachToRoot false lets the inflater supply
                // RelativeLayout params; these are replaced right away with params pinning the
                // label to the left, vertically centred.
                TextView label = (TextView) layoutInflater.inflate(R.layout.common_textview_h6, labelLayout, false);
                label.setText(label1ResId);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                label.setLayoutParams(lp);
                FontUtilsKt.setDefaultFont(label);
                labelLayout.addView(label);

                label = (TextView) layoutInflater.inflate(R.layout.common_textview_h6, labelLayout, false);
                label.setText(label2ResId);
                lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                // The second label is pinned to the right edge, so the two labels sit at opposite
                // sides of the row.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                label.setLayoutParams(lp);
                labelLayout.addView(label);
                FontUtilsKt.setDefaultFont(label);


                containerNumbers.addView(labelLayout);
            }

            LinearLayout numbers = new LinearLayout(context);
            numbers.setOrientation(LinearLayout.HORIZONTAL);
            numbers.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            FlowLayout numbersPart1 = new FlowLayout(context);
            // Zero width with weight 1 makes the first part take all horizontal space left over
            // after the second part.
            numbersPart1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            FlowLayout numbersPart2 = new FlowLayout(context);
            // The second part wraps its content and gets a quarter-padding left inset separating
            // it from the first part.
            numbersPart2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            numbersPart2.setPadding(context.getResources().getDimensionPixelSize(R.dimen.form_card_padding_qtr), 0, 0, 0);

            // Each list fills its own FlowLayout in order, so the balls of either part wrap only
            // within that part.
            for (BallData ballData : balls1) {
                TextView view = createBallView(ballData, textViewStyle);
                view.setText(String.valueOf(ballData.number));
                numbersPart1.addView(view);
            }
            for (BallData ballData : balls2) {
                TextView view = createBallView(ballData, textViewStyle);
                view.setText(String.valueOf(ballData.number));
                numbersPart2.addView(view);
            }

            numbers.addView(numbersPart1);
            numbers.addView(numbersPart2);
            containerNumbers.addView(numbers);
        }
        // The ticket number is passed as-is, so 0 reaches setGameNumber rather than clearing the
        // label.
        setGameNumber(ticketNumber);
        if (showingPrizes && prizeRows != null) {
            setPrizeRows(prizeRows, textViewStyle, bonusBallTag);
        }
    }
}
