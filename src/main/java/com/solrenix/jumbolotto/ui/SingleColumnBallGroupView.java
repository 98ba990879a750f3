/*
 * Lays out a single list of balls in one wrapping FlowLayout inside the base view's
 * containerNumbers, then sets the game number and optional prize rows. Both public constructors
 * run the base constructor first and then share buildContent.
 */
package com.solrenix.jumbolotto.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.solrenix.jumbolottolibrary.ui.common.FlowLayout;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SingleColumnBallGroupView extends BallGroupView {

    private SingleColumnBallGroupView(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    /**
     * Variant without prizes: showingPrizes is false, and the ticket number passed on is 0.
     */
    public SingleColumnBallGroupView(Context context,
                                     List<BallData> balls,
                                     int textViewStyle,
                                     String bonusBallTag,
                                     DisplayMode displayMode) {
        this(context, displayMode);
        buildContent(context, balls, textViewStyle, bonusBallTag, false, null, 0);
    }


    public SingleColumnBallGroupView(Context context,
                                     List<BallData> balls,
                                     int textViewStyle,
                                     String bonusBallTag,
                                     boolean showingPrizes,
                                     List<NumbersView.PrizeRow> prizeRows,
                                     int ticketNumber,
                                     DisplayMode displayMode) {
        this(context, displayMode);
        buildContent(context, balls, textViewStyle, bonusBallTag, showingPrizes, prizeRows, ticketNumber);
    }

    private void buildContent(Context context,
                              List<BallData> balls,
                              int textViewStyle,
                              String bonusBallTag,
                              boolean showingPrizes,
                              List<NumbersView.PrizeRow> prizeRows,
                              int ticketNumber) {
        // A null list adds no ball views, but the game number and prize rows are still applied
        // below.
        if (balls != null) {
            FlowLayout ballGroup = new FlowLayout(context);
            // Tags the group with its ball list so the view can later be matched to its data.
            BallGroupTag.attachSingle(ballGroup, balls);

            for (int i = 0; i < balls.size(); i++) {
                BallData ballData = balls.get(i);
                TextView view = createBallView(ballData, textViewStyle);
                view.setText(String.valueOf(ballData.number));
                ballGroup.addView(view);
            }

            containerNumbers.addView(ballGroup);
        }
        // The ticket number goes straight to setGameNumber, including 0, unlike the sequence
        // variant, which clears the label for non-positive numbers.
        setGameNumber(ticketNumber);

        // Prize rows appear only when requested and supplied; a null list is silently skipped.
        if (showingPrizes && prizeRows != null) {
            setPrizeRows(prizeRows, textViewStyle, bonusBallTag);
        }
    }
}
