/*
 * Base for views that draw lottery balls: it turns BallData (number text, highlight flag, match
 * type) into BallView instances styled by the subclass's fixed DisplayMode. The match type chooses
 * solid or outline. The display mode chooses shape, colour, and whether the match colour or a
 * neutral shade is used. BallGroupTag stores the ball lines on a view under the espresso_ballgroup
 * tag id so UI tests can read them, but only while debug is enabled.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solrenix.jumbolotto.BaseApplication;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.services.dto.NumberDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BallGroupView extends NumbersView {

    // Helper object to hold ball data
    public static class BallData {
        /**
         * Ball text; its length is passed to BallView.configure for each display mode.
         */
        String number;
        boolean highlighted;
        NumberDTO.MatchType matchType;

        public BallData(Integer number, boolean highlighted, NumberDTO.MatchType matchType) {
            this(String.valueOf(number), highlighted, matchType);
        }

        /**
         * Picks the match type with the largest enum ordinal, starting from NUMBERS. A null or
         * empty list, or one holding only types declared before NUMBERS, therefore gives NUMBERS,
         * while any type declared after NUMBERS replaces it. The result depends on the declaration
         * order in MatchType.
         */
        private static NumberDTO.MatchType highestMatchType(List<NumberDTO.MatchType> matchTypes) {
            if (matchTypes == null) {
                return NumberDTO.MatchType.NUMBERS;
            }

            int result = NumberDTO.MatchType.NUMBERS.ordinal();
            for (NumberDTO.MatchType type : matchTypes) {
                result = Math.max(type.ordinal(), result);
            }
            return NumberDTO.MatchType.values()[result];
        }

        public BallData(String number, boolean highlighted, List<NumberDTO.MatchType> matchTypes) {
            this(number, highlighted, highestMatchType(matchTypes));
        }

        public BallData(String number, boolean highlighted, NumberDTO.MatchType matchType) {
            super();
            this.number = number;
            this.highlighted = highlighted;
            this.matchType = matchType;
        }
    }

    // Tag the ball group view so it can be checked in espresso
    @SuppressWarnings("WeakerAccess")
    public static class BallGroupTag {
        // Lines of ball data
        private List<List<BallData>> balls = new ArrayList<>();

        private BallGroupTag() {
        }

        @Nullable
        public static BallGroupTag attachSingle(View view, List<BallData> line) {
            // Outside debug mode no tag is set and null is returned, so callers must allow a null
            // result.
            if (!BaseApplication.isDebugEnabled()) {
                return null;
            }
            BallGroupTag tag = new BallGroupTag();
            // Arrays.asList(line) wraps the whole line as one element, so the tag holds a single
            // line, in the same nested shape attachPair uses.
            tag.balls.addAll(Arrays.asList(line));
            tag.tagView(view);
            return tag;
        }

        @Nullable
        public static BallGroupTag attachPair(View view, List<BallData> line1, List<BallData> line2) {
            if (!BaseApplication.isDebugEnabled()) {
                return null;
            }
            BallGroupTag tag = new BallGroupTag();
            tag.balls.add(line1);
            tag.balls.add(line2);
            tag.tagView(view);
            return tag;
        }

        private void tagView(View view) {
            view.setTag(R.id.espresso_ballgroup, this);
        }
    }

    public enum DisplayMode {
        DRAW_RESULTS,
        DETAIL_DRAW_RESULTS,
        MATCHING_RESULTS,
    }

    protected final DisplayMode displayMode;

    protected BallGroupView(Context context, DisplayMode displayMode) {
        super(context);
        this.displayMode = displayMode;
    }

    protected BallView createBallView(BallData data, int matchedColor) {
        final BallView ballView = new BallView(getContext());
        BallView.Style style;
        // OUTLINE marks NONE and the extra-ball match types; any other type gets SOLID.
        switch (data.matchType) {
            case NONE:
            case SUPPLEMENTARY:
            case POWERBALL:
            case CONSOLATION:
            case SUPER_NUMBER:
            case BONUS_NUMBERS:
                style = BallView.Style.OUTLINE;
                break;
            default:
                style = BallView.Style.SOLID;
        }

        // DRAW_RESULTS uses the chosen style on a circle in the match colour. DETAIL_DRAW_RESULTS
        // ignores it and draws a plain shade_2 circle. MATCHING_RESULTS uses it on a square only
        // for highlighted balls.
        switch (displayMode) {
            case DRAW_RESULTS:
                ballView.configure(style, BallView.Shape.CIRCLE, matchedColor, true, data.number.length());
                break;
            case DETAIL_DRAW_RESULTS:
                ballView.configure(BallView.Style.PLAIN, BallView.Shape.CIRCLE, ContextCompat.getColor(getContext(), R.color.shade_2), true, data.number.length());
                break;
            case MATCHING_RESULTS:
                if (data.highlighted) {
                    ballView.configure(style, BallView.Shape.SQUARE, matchedColor, true, data.number.length());
                } else {
                    // Balls not highlighted in matching mode get the default outline colour and
                    // pass false where the other branches pass true.
                    ballView.configure(BallView.Style.OUTLINE, BallView.Shape.SQUARE, ContextCompat.getColor(getContext(), R.color.ball_outline_default), false, data.number.length());
                }
                break;
        }
        return ballView;
    }

}
