/*
 * Single prize row that inflates a two-text layout. Through bind it shows a division title and a
 * formatted prize amount, both in the one colour set by setTextColor.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.services.dto.Winnings;

public class GameNumbersPrizeRowView extends FrameLayout {

    @BindView(com.appboy.R.id.title)
    TextView txtTitle;
    @BindView(R.id.prizeAmount)
    TextView txtAmount;

    public GameNumbersPrizeRowView(Context context) {
        this(context, null);
    }

    public GameNumbersPrizeRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_game_numbers_prize_row, this, true);
        // In the layout editor binding is skipped, so both text fields stay null and bind or
        // setTextColor would fail there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void bind(int winnerCount, Winnings prize, String divisionName, String amount, String unit) {

        String title;
        // More than one winner selects the plural title, formatted with the division name and the
        // count; for example, 3 winners gives the multiple-title string with 3. A count of 0 or 1
        // uses the single title with the name only.
        if (winnerCount > 1) {
            title = getResources().getString(R.string.numbers_view_division_winning_multiple_title, divisionName, winnerCount);
        } else {
            title = getResources().getString(R.string.numbers_view_division_winning_title, divisionName);
        }
        txtTitle.setText(title);

        // The amount text comes from PrizeDescriptions, given the prize, the unit and the raw
        // amount string.
        CharSequence displayAmount = PrizeDescriptions.describePrize(prize, getContext(), unit, amount);
        txtAmount.setText(displayAmount);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Children's saved state is skipped so repeated rows sharing ids do not clash.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    public void setTextColor(int color) {
        txtTitle.setTextColor(color);
        txtAmount.setTextColor(color);
    }
}
