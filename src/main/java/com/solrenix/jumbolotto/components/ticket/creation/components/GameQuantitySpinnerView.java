/*
 * Turns a list of offered game counts into the texts a SpinnerDataListView shows. Each option gets
 * a styled title with part of it coloured in the accent colour, plus its formatted price, and the
 * drop-down gets a combined title and price line. No plain labels or secondary values are
 * supplied, since both builders return null. setSelectedKeyByGameCount selects an option by its
 * game count.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.util.AttributeSet;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.SpinnerDataListView;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.services.dto.productoffer.lottery.OfferGameCount;

import java.util.ArrayList;
import java.util.List;

public class GameQuantitySpinnerView extends SpinnerDataListView<OfferGameCount> {

    public GameQuantitySpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<CharSequence> createLabels(List<OfferGameCount> values) {
        return null;
    }

    @Override
    protected List<CharSequence> createQuantityLabels(List<OfferGameCount> values, int pluralsResId) {
        List<CharSequence> result = new ArrayList<>();

        for (OfferGameCount value : values) {
            // The full title and a highlight phrase are built from the same game count and plural
            // word; styleWords colours the highlight within the title using accentColor.
            result.add(StylePhrasesHelper.styleWords(
                    getResources()
                            .getString(R.string.ticket_creation_game_titles_number_of_games, value.getGameCount(), getResources()
                                    .getQuantityString(pluralsResId, value.getGameCount())),
                    getResources()
                            .getString(R.string.ticket_creation_game_titles_number_of_games_highlight, value.getGameCount(), getResources()
                                    .getQuantityString(pluralsResId, value.getGameCount())), StylePhrasesHelper.getColourStyle(getContext(), accentColor)));
        }

        return result;
    }

    @Override
    protected List<CharSequence> createValues(List<OfferGameCount> values) {
        List<CharSequence> result = new ArrayList<>();

        // One price per option, in the same order as values, so price and option share an index.
        for (OfferGameCount value : values) {
            result.add(FormatUtil.formatMonetaryValue(value.getPrice()));
        }

        return result;
    }

    @Override
    protected List<CharSequence> createSecondaryValues(List<OfferGameCount> values) {
        return null;
    }

    @Override
    protected List<CharSequence> createDropDownItems(List<OfferGameCount> values, int pluralsResId) {
        List<CharSequence> result = new ArrayList<>();

        for (OfferGameCount value : values) {
            // For example, a count of 5 gives the number-of-games title for 5, followed by " - "
            // and its formatted price.
            result.add(String.format("%s - %s",
                    getResources()
                            .getString(R.string.ticket_creation_game_titles_number_of_games, value.getGameCount(), getResources()
                                    .getQuantityString(pluralsResId, value.getGameCount())),
                    FormatUtil.formatMonetaryValue(value.getPrice())));

        }

        return result;
    }

    public void setSelectedKeyByGameCount(int gameCount) {
        // Selects by matching getGameCount, so a count absent from the list matches no option.
        setSelectedByPredicate(item -> item.getGameCount() == gameCount);
    }
}
