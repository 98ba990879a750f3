/*
 * Fills an investment report card from the report held by an InvestmentReportItem. The card has
 * two optional sections, rental potential and market value, and each is shown only when its DTO
 * value is present. Each section also has an estimate-date line, and both of these lines depend on
 * the report's single evaluation date. The two SpannedTextBuilder fields are reused and cleared
 * before each use, so bindInvestmentReport can be called again on the same holder with a new item.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.productoffer.raffle.InvestmentReportContentDTO;
import com.solrenix.services.dto.productoffer.raffle.RentalPotentialDTO;
import com.solrenix.util.text.SpannedTextBuilder;

public class InvestmentReportCardViewHolder extends ButterKnifeViewHolder {

    /**
     * Layout resource id that also serves as the view type for this holder.
     */
    public static final int VIEW_TYPE = R.layout.viewholder_raffle_investmentreport;

    @BindView(R.id.layoutRentalPotential)
    View mCardRentalPotential;

    @BindView(R.id.txtRentalPotentialValue)
    TextView mTxtRentalValue;

    @BindView(R.id.txtRentalEstimateDate)
    TextView mTxtRentalEstimateDate;

    @BindView(R.id.layoutMarketValue)
    View mCardMarketValue;

    @BindView(R.id.txtMarketValueValue)
    TextView mTxtMarketValueValue;

    @BindView(R.id.txtMarketValueEstimateDate)
    TextView mTxtMarketValueEstimateDate;

    /**
     * Reused on every bind of the rental line and cleared first, so text from an earlier item is
     * never appended to.
     */
    private final SpannedTextBuilder rentalValueBuilder = new SpannedTextBuilder();

    private final SpannedTextBuilder marketValueBuilder = new SpannedTextBuilder();

    public InvestmentReportCardViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bind given {@link InvestmentReportItem} to this view holder
     *
     * @param item the item to bind to
     */
    void bindInvestmentReport(InvestmentReportItem item) {
        // item.report must be non-null, because it is dereferenced without a check.
        InvestmentReportContentDTO investmentReport = item.report;

        // A null rental potential hides the whole rental card. Visibility is set in both branches,
        // so a card hidden for one item is shown again for the next.
        if (investmentReport.getRentalPotential() != null) {
            mCardRentalPotential.setVisibility(View.VISIBLE);
            RentalPotentialDTO rentalPotential = investmentReport.getRentalPotential();
            rentalValueBuilder.clear();
            // Builds the value, a space, the frequency and an asterisk. For a value of 450 and a
            // frequency of "per week", the text is the formatted 450 followed by " per week*".
            rentalValueBuilder.append(FormatUtil.formatMonetaryValue(rentalPotential.getValue()));
            rentalValueBuilder.appendString(" ");
            rentalValueBuilder.appendString(rentalPotential.getFrequency());
            rentalValueBuilder.appendString("*");

            // When furnished, a space and the furnished label are appended inside a Heading_5 text
            // appearance span, so only that suffix takes the heading style.
            if (investmentReport.isFurnishedInternal()) {
                SpannedTextBuilder stb = rentalValueBuilder;
                stb.openSpan(new TextAppearanceSpan(itemView.getContext(), R.style.Heading_5));
                stb.appendString(" ");
                stb.appendString(itemView.getContext()
                                         .getString(R.string.ticket_creation_raffles_prize_details_investment_furnished));
                stb.closeSpan();
            }

            mTxtRentalValue.setText(rentalValueBuilder.build());
            // The rental and market sections read the same evaluation date, so when both cards are
            // shown their date lines appear or hide together.
            if (investmentReport.getDateEvaluated() != null) {
                mTxtRentalEstimateDate.setVisibility(View.VISIBLE);
                // The formatted date is inserted as the argument of the rental estimate string
                // resource.
                String estDate = FormatUtil.formatDateOnlyLongShortMonth(itemView.getContext(),
                                                                         investmentReport.getDateEvaluated());
                mTxtRentalEstimateDate.setText(
                        itemView.getContext()
                                .getString(R.string.ticket_creation_raffles_prize_details_investment_rental_potential_estimate_date,
                                           estDate));
            } else {
                mTxtRentalEstimateDate.setVisibility(View.GONE);
            }
        } else {
            mCardRentalPotential.setVisibility(View.GONE);
        }

        // The market card follows the same show-or-hide rule as the rental card, keyed on the
        // market value.
        if (investmentReport.getMarketValue() != null) {
            mCardMarketValue.setVisibility(View.VISIBLE);
            marketValueBuilder.clear();
            // Market text is only the formatted value plus an asterisk, with no frequency and no
            // furnished suffix.
            marketValueBuilder.append(FormatUtil.formatMonetaryValue(investmentReport.getMarketValue()));
            marketValueBuilder.appendString("*");

            mTxtMarketValueValue.setText(marketValueBuilder.build());

            if (investmentReport.getDateEvaluated() != null) {
                mTxtMarketValueEstimateDate.setVisibility(View.VISIBLE);
                String estDate = FormatUtil.formatDateOnlyLongShortMonth(itemView.getContext(),
                                                                         investmentReport.getDateEvaluated());
                mTxtMarketValueEstimateDate.setText(
                        itemView.getContext()
                                .getString(R.string.ticket_creation_raffles_prize_details_investment_market_value_estimate_date,
                                           estDate));
            } else {
                mTxtMarketValueEstimateDate.setVisibility(View.GONE);
            }
        } else {
            mCardMarketValue.setVisibility(View.GONE);
        }
    }
}
