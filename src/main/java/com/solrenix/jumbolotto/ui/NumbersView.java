/*
 * Vertical block that inflates a game-numbers layout and fills in its game-number label and its
 * list of prize rows. Subclasses or package code call the protected setters with prepared data.
 * setPrizeRows rebuilds the prize container from PrizeRow values, adding one
 * GameNumbersPrizeRowView per row that has winnings, and hides the wrapper when the list is null
 * or empty. PrizeRow.PrizeComparator gives an order for such lists.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.services.dto.Winnings;
import com.solrenix.util.misc.ObjectUtils;

import java.util.Comparator;
import java.util.List;

public class NumbersView extends LinearLayout {

    @BindView(R.id.txtGameNumberLabel)
    TextView txtGameNumberLabel;
    @BindView(R.id.txtGameNumberLabelSpacer1)
    TextView txtGameNumberLabelSpacer1;
    @BindView(R.id.txtGameNumberLabelSpacer2)
    TextView txtGameNumberLabelSpacer2;
    @BindView(R.id.containerNumbers)
    LinearLayout containerNumbers;
    @BindView(R.id.containerPrizes)
    LinearLayout containerPrizes;
    @BindView(R.id.containerPrizeWrapper)
    ViewGroup containerPrizeWrapper;

    LayoutInflater inflater;

    public NumbersView(Context context) {
        super(context);
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_game_numbers, this, true);
        setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.small_text_padding), 0, context.getResources().getDimensionPixelSize(R.dimen.small_text_padding));
        setOrientation(VERTICAL);
        // Binding must follow the inflate, since the bound views come from that layout.
        ButterKnife.bind(this);
    }

    protected void addPrizeRow(PrizeRow prize, int textColor, String unit) {
        // Rows whose prize has no winnings add nothing.
        if (!prize.prize.hasWinnings()) {
            return;
        }

        GameNumbersPrizeRowView rowView = new GameNumbersPrizeRowView(containerPrizes.getContext());
        rowView.setTextColor(textColor);
        rowView.bind(prize.winnerCount, prize.prize, prize.divisionName, prize.prizeAmount, unit);
        containerPrizes.addView(rowView);
    }

    protected void updateGameNumberLabel(String gameNumber, int string) {
        // A null or empty game number hides the label and both spacers entirely.
        if (!ObjectUtils.isNullOrEmpty(gameNumber)) {
            txtGameNumberLabel.setVisibility(VISIBLE);
            // The spacers are invisible but still take up space. Their text is the same label
            // formatted with the fixed value 888, so their width does not depend on the real game
            // number.
            txtGameNumberLabelSpacer1.setVisibility(INVISIBLE);
            txtGameNumberLabelSpacer2.setVisibility(INVISIBLE);

            txtGameNumberLabel.setText(getResources().getString(string, gameNumber));
            txtGameNumberLabelSpacer1.setText(getResources().getString(string, 888));
            txtGameNumberLabelSpacer2.setText(txtGameNumberLabelSpacer1.getText());
        } else {
            txtGameNumberLabel.setVisibility(GONE);
            txtGameNumberLabelSpacer1.setVisibility(GONE);
            txtGameNumberLabelSpacer2.setVisibility(GONE);
        }
    }

    protected void setPrizeRows(List<PrizeRow> prizeRows, int textColor, String productCurrencySymbol) {
        // Previous rows are cleared first, so repeated calls replace the rows rather than append
        // to them.
        containerPrizes.removeAllViews();

        // The wrapper's visibility depends only on the list being non-empty, so it stays visible
        // even when every row is skipped for having no winnings.
        if (prizeRows != null && prizeRows.size() > 0) {
            containerPrizeWrapper.setVisibility(VISIBLE);

            for (PrizeRow row : prizeRows) {
                addPrizeRow(row, textColor, productCurrencySymbol);
            }
        } else {
            containerPrizeWrapper.setVisibility(GONE);
        }
    }

    protected void setGameNumber(String gameNumber) {
        updateGameNumberLabel(gameNumber, R.string.numbers_view_game_number);
    }

    /**
     * @param gameNumber values of 0 or less hide the game number label
     */
    protected void setGameNumber(int gameNumber) {
        if (gameNumber > 0) {
            setGameNumber(String.valueOf(gameNumber));
        } else {
            setGameNumber(null);
        }
    }

    /**
     * Plain holder for one prize line; its fields are package-visible and read directly by
     * addPrizeRow.
     */
    public static class PrizeRow {
        final int rank;
        final int winnerCount;
        final String divisionName;
        final Winnings prize;
        final String prizeAmount;

        public PrizeRow(int rank, int winnerCount, Winnings prize, String divisionName, String prizeAmount) {
            this.rank = rank;
            this.winnerCount = winnerCount;
            this.divisionName = divisionName;
            this.prize = prize;
            this.prizeAmount = prizeAmount;
        }

        public static class PrizeComparator implements Comparator<PrizeRow> {
            @Override
            public int compare(PrizeRow first, PrizeRow second) {
                if (first == null && second == null) {
                    return 0;
                }
                if (first == null) {
                    return 1;
                }
                if (second == null) {
                    return -1;
                }
                //noinspection UseCompareMethod
                if (first.rank != second.rank) {
                    return first.rank - second.rank;
                } else {
                    return first.winnerCount - second.winnerCount;
                }
            }
        }
    }
}
