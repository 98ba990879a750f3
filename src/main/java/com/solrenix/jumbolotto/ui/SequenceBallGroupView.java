/*
 * Renders one game's numbers as a wrapping row of ball views, optionally headed by a sequence
 * label, and then sets the ticket-number label and prize rows on the base BallGroupView. Both
 * public constructors first run the base constructor and then funnel into buildContent. The one
 * without prize data passes showingPrizes as false and a ticket number of 0.
 */
package com.solrenix.jumbolotto.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.ui.common.FlowLayout;
import com.solrenix.util.misc.ViewExtensionsKt;
import com.solrenix.util.text.SpannedTextBuilder;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SequenceBallGroupView extends BallGroupView {

    private SequenceBallGroupView(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    /**
     * Numbers-only variant: no prize rows are shown, and the ticket number of 0 clears the
     * game-number label.
     */
    public SequenceBallGroupView(Context context,
                                 CharSequence sequenceNumber,
                                 List<BallData> ballDatas,
                                 int color,
                                 DisplayMode displayMode,
                                 String bonusBallTag) {
        this(context, displayMode);
        // The color argument is forwarded as the textViewStyle parameter of buildContent, which
        // styles every ball and the prize rows.
        buildContent(context, sequenceNumber, ballDatas, color, false, bonusBallTag, null, 0);
    }

    public SequenceBallGroupView(Context context,
                                 CharSequence sequenceNumber,
                                 List<BallGroupView.BallData> ballDatas,
                                 int color,
                                 DisplayMode displayMode,
                                 String bonusBallTag,
                                 List<NumbersView.PrizeRow> prizeRows,
                                 int ticketNumber) {
        this(context, displayMode);
        buildContent(context, sequenceNumber, ballDatas, color, true, bonusBallTag, prizeRows, ticketNumber);
    }

    /**
     * Relies on the inherited displayMode and containerNumbers, so it must run only after the base
     * constructor. A null ballDatas skips all number views but still updates the game-number label
     * and prize rows.
     */
    private void buildContent(Context context,
                              CharSequence sequenceNumber,
                              List<BallData> ballDatas,
                              int textViewStyle,
                              boolean showingPrizes,
                              String bonusBallTag,
                              List<NumbersView.PrizeRow> prizeRows,
                              int ticketNumber) {
        if (ballDatas != null) {
            Resources resources = context.getResources();
            final int spacingHalf = resources.getDimensionPixelSize(R.dimen.form_card_padding_qtr);

            FlowLayout balls = new FlowLayout(context);
            // Tags the flow layout with its ball list so the group can be identified from the view
            // later.
            BallGroupTag.attachSingle(balls, ballDatas);
            balls.setHorizontalSpacing(ViewExtensionsKt.convertDpToPx(context, 2));
            balls.setVerticalSpacing(spacingHalf);
            balls.setPadding(spacingHalf, 0, spacingHalf, 0);
            for (int i = 0; i < ballDatas.size(); i++) {
                BallGroupView.BallData ballData = ballDatas.get(i);

                TextView view = createBallView(ballData, textViewStyle);
                view.setText(String.valueOf(ballData.number));
                balls.addView(view);
            }

            // The sequence label is added before the balls, so it precedes the ball row inside
            // containerNumbers.
            if (sequenceNumber != null) {
                TextView sequenceNumberTextView = new TextView(context);
                SpannedTextBuilder spannedTextBuilder = new SpannedTextBuilder();
                // DRAW_RESULTS centres a Heading_5 label; every other mode left-aligns a Heading_4
                // label and also opens a medium-font span.
                switch (displayMode) {
                    case DRAW_RESULTS:
                        sequenceNumberTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                        spannedTextBuilder.openSpan(new TextAppearanceSpan(context, R.style.Heading_5));
                        break;
                    default:
                        sequenceNumberTextView.setGravity(Gravity.LEFT);
                        spannedTextBuilder.openSpan(new TextAppearanceSpan(context, R.style.Heading_4));
                        spannedTextBuilder.openSpan(FontUtilsKt.mediumFontSpan(getContext()));
                }
                spannedTextBuilder.append(sequenceNumber);
                sequenceNumberTextView.setText(spannedTextBuilder.build());
                sequenceNumberTextView.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                sequenceNumberTextView.setPadding(0, 0, 0, spacingHalf);
                containerNumbers.addView(sequenceNumberTextView);
            }

            containerNumbers.addView(balls);
        }
        // Only a positive ticket number produces a label; 0 or a negative value clears the game
        // number by passing null.
        if (ticketNumber > 0) {
            updateGameNumberLabel(String.valueOf(ticketNumber), R.string.numbers_view_ticket_number);
        } else {
            setGameNumber(null);
        }
        // Prize rows need both the flag and a non-null list; with the numbers-only constructor
        // they are never shown.
        if (showingPrizes && prizeRows != null) {
            setPrizeRows(prizeRows, textViewStyle, bonusBallTag);
        }
    }
}
