/*
 * Shows a draw's prize divisions as a table with one row per division; each row holds an optional
 * rank, a label and a switcher that flips between the prize text and the winner count. The
 * constructor picks a row factory from the display style, binds the views, wires the toggle and
 * builds the rows once. Both texts of every row are computed up front, so toggling only calls
 * setDisplayType, which animates every switcher in the shared list to the same child. A draw
 * without complete divisions shows a not-calculated message instead.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.ColorInt;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.module.DivisionDisplayStyle;
import com.solrenix.jumbolottolibrary.ui.common.SwitchingTextView;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryDtoResources;
import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.Winnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DivisionPrizesView extends LinearLayout {

    private DrawDTO draw;
    private DisplayType displayType;
    private PrizeType prizeType;
    /**
     * One switcher per table row, rebuilt with the rows so that setDisplayType can flip them all
     * together.
     */
    private List<ViewSwitcher> switchers = new ArrayList<>();

    @BindView(R.id.tableDivisions)
    TableLayout tableDivisions;
    @BindView(R.id.txtNotCalculated)
    TextView txtNotCalculated;
    @BindView(R.id.txtDivisionTitle)
    TextView txtDivisionTitle;
    @BindView(R.id.displayTypeSwitch)
    SwitchingTextView displayTypeSwitch;

    private RowViewFactory rowFactory;
    /**
     * Colour handed to the number sequence views built by NumberViewProvider.
     */
    int sequenceColor;

    public DivisionPrizesView(Context context, DrawDTO draw, DivisionDisplayStyle displayStyle, PrizeType prizeType, @ColorInt int sequenceColor) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.draw = draw;
        this.prizeType = prizeType;

        this.sequenceColor = sequenceColor;
        // A null style throws NullPointerException at this switch, and any style other than the
        // two handled throws UnsupportedOperationException.
        switch (displayStyle) {
            case NAMES:
                rowFactory = new NameViewProvider();
                break;
            case NUMBERS:
                rowFactory = new NumberViewProvider();
                break;
            default:
                throw new UnsupportedOperationException();
        }

        LayoutInflater.from(context).inflate(R.layout.view_division_prizes, this, true);

        // In the layout editor, binding, the listener and the rows are all skipped, so the bound
        // fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            this.displayTypeSwitch.setSwitchListener(new SwitchingTextView.SwitchListener() {
                @Override
                public void onSwitched(SwitchingTextView view, int index) {
                    DisplayType displayType;
                    // Index 0 selects the prize facet and every other index selects the winner
                    // facet.
                    switch (index) {
                        case 0:
                            displayType = DisplayType.PRIZE;
                            break;
                        default:
                            displayType = DisplayType.WINNERS;
                    }
                    setDisplayType(displayType);
                }

            });

            updateDivisions();
        }
    }

    /**
     * Cells inside a TableRow need TableRow layout parameters; each cell wraps its content and is
     * centred vertically so cells of different heights line up.
     */
    private void applyRowLayoutParams(View v) {
        TableRow.LayoutParams prizeParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        prizeParams.gravity = Gravity.CENTER_VERTICAL;
        v.setLayoutParams(prizeParams);
    }

    private void updateDivisions() {
        // Reset to PRIZE because freshly inflated switchers show child 0, which setDisplayType
        // treats as the prize facet.
        displayType = DisplayType.PRIZE;
        // Any one of these conditions hides the table and toggle and shows the not-calculated text
        // instead, for example a draw whose divisions list is empty.
        if ((draw == null)
                || (draw.getDivisions() == null)
                || (draw.getDivisions().size() == 0)
                || !draw.hasCompleteDivisions()) {
            tableDivisions.setVisibility(View.GONE);
            displayTypeSwitch.setVisibility(View.GONE);
            txtNotCalculated.setVisibility(View.VISIBLE);
        } else {
            txtDivisionTitle.setText(LotteryDtoResources.divisionsTitleResIdOf(draw.getLotteryDTO()));

            tableDivisions.setVisibility(View.VISIBLE);
            displayTypeSwitch.setVisibility(View.VISIBLE);
            txtNotCalculated.setVisibility(View.GONE);

            // Summed over all divisions because a division with no winners reads differently
            // depending on whether any other division had winners.
            boolean hasWinners = getAllWinnerCount() > 0;

            // Column 1 is the label when a rank column exists (names style) and the prize switcher
            // when it does not (numbers style); that column takes spare width and may be squeezed
            // when space runs short.
            tableDivisions.setColumnStretchable(1, true);
            tableDivisions.setColumnShrinkable(1, true);

            // Clearing both the rows and the switcher list keeps them in step, so a rebuild
            // neither duplicates rows nor leaves stale switchers behind.
            tableDivisions.removeAllViews();
            switchers.clear();

            for (int i = 0; i < draw.getDivisions().size(); i++) {
                TableRow prizeRow = createDivisionRow(i, hasWinners);
                tableDivisions.addView(prizeRow);
            }
        }
    }

    /**
     * Cells are added as rank (if any), label, then switcher, so the column indexes shift down by
     * one when the factory returns no rank.
     */
    private TableRow createDivisionRow(int divisionIndex, boolean hasWinners) {
        TableRow rowView = new TableRow(this.getContext());
        // Only the top and bottom padding change; the row's existing left and right padding are
        // kept.
        rowView.setPadding(rowView.getPaddingLeft(),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.normal_text_padding),
                rowView.getPaddingRight(),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.normal_text_padding));

        // Inflated against this view without attaching, so the layout's attributes resolve; its
        // layout params are then replaced by TableRow ones below.
        ViewSwitcher displaySwitcher = (ViewSwitcher) LayoutInflater.from(this.getContext()).inflate(R.layout.view_division_prizes_prize_winners_switcher, this, false);
        TextView txtPrize = displaySwitcher.findViewById(R.id.txtPrize);
        // Both facets are filled in now so that switching later needs no recomputation.
        txtPrize.setText(getPrizeText(DisplayType.PRIZE, draw.getDivisions().get(divisionIndex), hasWinners));
        TextView txtWinners = displaySwitcher.findViewById(R.id.txtWinners);
        txtWinners.setText(getPrizeText(DisplayType.WINNERS, draw.getDivisions().get(divisionIndex), hasWinners));

        applyRowLayoutParams(displaySwitcher);
        switchers.add(displaySwitcher);

        View rank = rowFactory.getRankView(draw, divisionIndex);
        if (rank != null) {
            rank.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.normal_text_padding), 0);
            applyRowLayoutParams(rank);
        }
        View prizeLabel = rowFactory.getLabelView(draw, divisionIndex);
        applyRowLayoutParams(prizeLabel);
        if (rank != null) {
            rowView.addView(rank);
        }
        rowView.addView(prizeLabel);
        rowView.addView(displaySwitcher);
        return rowView;
    }

    /**
     * Supplies the cells for each row; a null rank view means the row has no rank column.
     */
    private interface RowViewFactory {
        View getRankView(DrawDTO draw, int divisionIndex);

        View getLabelView(DrawDTO draw, int divisionIndex);
    }

    class NumberViewProvider implements RowViewFactory {

        @Override
        public View getRankView(DrawDTO draw, int divisionIndex) {
            return null;
        }

        @Override
        public View getLabelView(DrawDTO draw, int divisionIndex) {
            // The label is the division's number sequence, coloured with sequenceColor in the
            // largest-set mode; this style shows no rank.
            return NumberSequenceView.Factory.createView(
                    DivisionPrizesView.this.getContext(),
                    draw,
                    divisionIndex,
                    sequenceColor,
                    NumberSequenceView.Factory.DrawColorMode.LARGEST_SET);
        }
    }

    class NameViewProvider implements RowViewFactory {
        /**
         * Each entry holds a search string and its replacement, parsed from a string array.
         */
        private final String[][] substitutions;
        private final LayoutInflater inflater;

        NameViewProvider() {
            inflater = LayoutInflater.from(getContext());
            String[] substitutionArray = getResources().getStringArray(R.array.draw_result_details_subs);
            substitutions = new String[substitutionArray.length][];
            for (int i = 0; i < substitutionArray.length; i++) {
                // The pipe is escaped because split takes a regular expression; split also drops
                // trailing empty strings, so "abc|" yields one part and is later skipped.
                substitutions[i] = substitutionArray[i].split("\\|");
            }
        }

        /**
         * Applies every two-part pair in array order, replacing all literal occurrences, so a
         * later pair also sees text produced by an earlier one; entries with any other part count
         * are ignored, and null input gives null.
         */
        private String applySubstitutions(String input) {
            if (input == null) {
                return null;
            }
            String output = input;
            for (String[] sub : substitutions) {
                if (sub == null || sub.length != 2) {
                    continue;
                }
                output = output.replace(sub[0], sub[1]);
            }
            return output;
        }

        @Override
        public View getRankView(DrawDTO draw, int divisionIndex) {
            DivisionDTO division = draw.getDivisions().get(divisionIndex);
            TextView textViewRank = (TextView) inflater.inflate(R.layout.view_division_prizes_textview_rank, DivisionPrizesView.this, false);
            textViewRank.setPadding(textViewRank.getResources().getDimensionPixelSize(R.dimen.normal_text_padding), 0, 0, 0);
            // Rank 3 becomes "3:".
            textViewRank.setText(String.format(Locale.US, "%s:", String.valueOf(division.getRank())));
            return textViewRank;
        }

        @Override
        public View getLabelView(DrawDTO draw, int divisionIndex) {
            DivisionDTO division = draw.getDivisions().get(divisionIndex);

            TextView txtDivision = (TextView) inflater.inflate(R.layout.view_division_prizes_textview_prize_label, DivisionPrizesView.this, false);
            txtDivision.setText(applySubstitutions(division.getDescription()));
            return txtDivision;
        }
    }

    /**
     * Only this view's own state is saved and restored; the rows repeat the same child ids in
     * every row, and those children are left out.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * @param displayType that determines what facet of the divisions is displayed
     */
    void setDisplayType(final DisplayType displayType) {
        // Setting the current facet again does nothing, so no animation replays.
        if (displayType != this.displayType) {
            this.displayType = displayType;

            for (ViewSwitcher switcher : switchers) {
                // Moving to winners slides left and shows child 1; moving back to prizes slides
                // right and shows child 0.
                boolean forward = displayType == DisplayType.WINNERS;
                if (forward) {
                    switcher.setOutAnimation(this.getContext(), R.anim.slide_out_half_left_fade);
                    switcher.setInAnimation(this.getContext(), R.anim.slide_in_half_left_fade);
                } else {
                    switcher.setOutAnimation(this.getContext(), R.anim.slide_out_half_right_fade);
                    switcher.setInAnimation(this.getContext(), R.anim.slide_in_half_right_fade);
                }
                switcher.setDisplayedChild(forward ? 1 : 0);
            }
        }
    }

    /**
     * Display options that this component supports.
     */
    private enum DisplayType {
        PRIZE,
        WINNERS
    }

    public enum PrizeType {
        DIVIDEND,
        DIVIDEND_THEN_AVG,
        AVG,
        POOL
    }

    /**
     * Picks which amount counts as the prize; a null prize type throws NullPointerException at the
     * switch.
     */
    private Winnings getDivisionPrizeValue(DivisionDTO division) {
        switch (prizeType) {
            case DIVIDEND:
                return Winnings.of(division.getFreeGameCount(), division.getDividend());
            case DIVIDEND_THEN_AVG:
                // Uses the dividend when present; otherwise returns null when the division has no
                // fixed prize amount, and the average prize when it does.
                return division.getDividend() != null ?
                        Winnings.of(division.getFreeGameCount(), division.getDividend()) :
                        (!division.getHasFixedPrizeAmount() ?
                                null :
                                Winnings.of(division.getFreeGameCount(), division.getAveragePrize()));
            case AVG:
                return Winnings.of(division.getFreeGameCount(), division.getAveragePrize());
            case POOL:
                return Winnings.of(division.getFreeGameCount(), division.getPrizePool());
            default:
                throw new UnsupportedOperationException();
        }
    }

    private String getPrizeText(DisplayType pDisplayType, DivisionDTO division, boolean anyWinners) {
        if (pDisplayType.equals(DisplayType.WINNERS)) {
            // The count is passed both to pick the plural form and as the format argument.
            if (division.getTotalWinners() > 0) {
                return this.getContext().getResources().getQuantityString(
                        R.plurals.draw_result_details_text_division_prize_qty_winners,
                        division.getTotalWinners(),
                        division.getTotalWinners());
            } else {
                return this.getResources().getString(R.string.draw_result_details_text_division_prize_no_winners);
            }
        } else {
            Winnings prize = this.getDivisionPrizeValue(division);
            // On the prize facet, a missing or empty prize reads as not available.
            if ((prize == null) || !prize.hasWinnings()) {
                return this.getContext().getString(R.string.draw_result_details_text_division_prize_not_available);
            } else if (division.getTotalWinners() <= 0) {
                if (anyWinners) {
                    return this.getContext().getString(R.string.draw_result_details_text_division_prize_no_winners);
                } else {
                    return this.getContext().getString(R.string.draw_result_details_text_division_prize_not_available);
                }
            } else {
                // Otherwise the prize is described using the draw's lottery key and the division's
                // suffix.
                return PrizeDescriptions.describePrize(prize, this.getContext(), draw.getLotteryKey(), division.getSuffix()).toString();
            }
        }
    }

    /**
     * Sums winners over all divisions and gives 0 when the list is null; for example, counts 0, 2
     * and 5 give 7.
     */
    private int getAllWinnerCount() {
        int winnerCount = 0;
        List<DivisionDTO> divisions = draw.getDivisions();
        if (divisions != null) {
            for (DivisionDTO division : divisions) {
                winnerCount += division.getTotalWinners();
            }
        }

        return winnerCount;
    }
}
