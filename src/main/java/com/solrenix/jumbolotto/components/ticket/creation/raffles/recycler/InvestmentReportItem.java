/*
 * Row model wrapping one InvestmentReportContentDTO for InvestmentReportCardViewHolder, which
 * receives the whole item through bindInvestmentReport. Identity and content comparison both
 * delegate to InvestmentReportItemDiffCallback, so the stored itemId and report are what that
 * helper has to compare.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.services.dto.productoffer.raffle.InvestmentReportContentDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class InvestmentReportItem extends DisplayItem<InvestmentReportCardViewHolder> implements DiffItem<InvestmentReportItem> {
    final String itemId;
    /**
     * Stored as given with no null check, so a null report reaches the holder unchanged.
     */
    final InvestmentReportContentDTO report;

    public InvestmentReportItem(String itemId, InvestmentReportContentDTO report) {
        super(InvestmentReportCardViewHolder.class);
        this.itemId = itemId;
        this.report = report;
    }

    @Override
    public boolean isSameContent(InvestmentReportItem item) {
        return InvestmentReportItemDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(InvestmentReportItem item) {
        return InvestmentReportItemDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(InvestmentReportCardViewHolder vh) {
        vh.bindInvestmentReport(this);
    }
}
