/*
 * Lets the user pick a starting draw and, for lotteries with more than one draw day, extra draw
 * days within the following week. bind stores the draw list, filters it, picks the initial draw
 * and day set, and then calls refresh. refresh redraws the date text and rebuilds the add-on day
 * switches. Each refresh and each day toggle reports the current draw and day bitmask to
 * drawDateListener. Tapping the date opens a single-choice dialog over filteredDraws. As a
 * CartItemListener the view writes the start draw id and day bitmask into a cart builder and
 * restores both from an existing cart item request.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.content.DialogInterface;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationUtilKt;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.common.DialogHelper;
import com.solrenix.jumbolottolibrary.ui.common.DrawDayFormatter;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.DrawCapStatus;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.LotteryDayDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.text.SpannedTextBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDateTime;

public class DrawDateView extends BaseTicketView implements CartItemListener {

    /**
     * Receives the selected draw and the bitmask of the selected day types; the draw is null when
     * bind found no draws to select.
     */
    public interface OnDrawSelectedListener {
        public void onDrawSelected(DrawInfo drawInfo, int combinedDays);
    }

    /**
     * getDayValue is a DrawDayType bitmask and may be null; where this class passes it to
     * daysFromBitmask it substitutes 0 for null.
     */
    public interface DrawInfo {
        Integer getDayValue();

        MonetaryAmountDTO getPrize();

        String getId();

        DrawCapStatus getCapStatus();

        Date getDate();
    }

    /**
     * Unfiltered list from bind; addToCart searches it for the requested start draw.
     */
    List<DrawInfo> draws;
    /**
     * Result of TicketCreationUtilKt.getDrawsFrom over draws. The dialog rows, the dialog's index
     * lookup, getDrawsFrom and the default selection all use this list.
     */
    List<DrawInfo> filteredDraws;
    @BindView(R.id.dateContainer)
    ViewGroup dateContainer;
    @BindView(R.id.daysContainer)
    ViewGroup daysContainer;

    DrawInfo selectedDraw;
    List<LotteryDayDTO> lotteryDays;
    /**
     * Day types the lottery allows, derived from lotteryDays; buildAddOnDraws offers add-ons only
     * for these.
     */
    Set<DrawDayType> allowedDayTypes;

    @BindView(R.id.iconView)
    IconTextView iconView;
    String detailText;
    int tintColor;
    OnDrawSelectedListener drawDateListener;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtDetail)
    TextView txtDetail;
    @BindView(R.id.txtPrize)
    TextView txtPrize;
    /**
     * Working set of chosen days, turned into a bitmask for the listener and the cart item.
     */
    Set<DrawDayType> selectedDayTypes = new HashSet<>();

    /**
     * True only when lotteryDays holds at least two entries; it controls the detail line and the
     * add-on container.
     */
    boolean showDays = false;
    /**
     * startingDraw and hidePrize are both set from bind's forStartingDraw argument.
     */
    boolean startingDraw = false;
    boolean hidePrize = false;

    public DrawDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_draw_date, this, true);

        // isInEditMode is true in the layout preview, where binding and the click handler are
        // skipped and the bound fields stay null.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            dateContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStartingDrawDialog();
                }
            });
        }
    }

    /**
     * Keeps selectedDayTypes in step with each add-on switch: switching on adds that draw's days
     * and switching off removes them, then the listener receives the new bitmask. Because refresh
     * is not called, the add-on rows are not rebuilt after a toggle.
     */
    DrawDayAddOnView.OnDrawToggleListener dayToggleListener = new DrawDayAddOnView.OnDrawToggleListener() {
        @Override
        public void onDrawToggled(DrawDayAddOnView addOnView, boolean isSelected) {
            if (isSelected)
                selectedDayTypes.addAll(DrawDayType.daysFromNullableBitmask(addOnView.getDate().getDayValue()));
            else
                selectedDayTypes.removeAll(DrawDayType.daysFromNullableBitmask(addOnView.getDate().getDayValue()));
            if (drawDateListener != null)
                drawDateListener.onDrawSelected(selectedDraw, DrawDayType.toBitmask(selectedDayTypes));
            notifyIncreased();
        }
    };

    // clicked when user is choosing the starting draw
    private void onStartingDrawSelected(String startDrawId, DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the chosen row's index, and it matches filteredDraws because the dialog labels
        // were built from that list in the same order.
        selectedDraw = filteredDraws.get(which);
        // Picking the draw that was already selected changes nothing. Any other draw resets the
        // days to that draw's own days, so add-ons chosen for the old draw are dropped.
        if (!selectedDraw.getId().equals(startDrawId)) {
            selectedDayTypes.clear();
            selectedDayTypes.addAll(DrawDayType.daysFromBitmask(selectedDraw.getDayValue() == null ? 0 : selectedDraw.getDayValue()));
            refresh();
            notifyIncreased();
        }
    }

    /**
     * Restores state from a cart item. It finds the draw in the unfiltered list whose id equals
     * the request's start draw number; with no match, nothing changes.
     */
    @Override
    public void addToCart(LotteryCartItemRequestDTO itemRequest) {
        // handle the configuration of start draw and draw types
        if (draws == null) return;

        for (DrawInfo drawInfo : draws) {
            if (drawInfo.getId().equals(itemRequest.getStartDrawNumber())) {
                selectedDraw = drawInfo;

                Integer day = itemRequest.getDay();
                // The request's day bits are added to the current set rather than replacing it.
                for (DrawDayType dayType : DrawDayType.daysFromNullableBitmask(day)) {
                    selectedDayTypes.add(dayType);
                }

                // refresh also notifies drawDateListener with the restored draw and days.
                refresh();

                break;
            }
        }
    }

    /**
     * Walks filteredDraws from the selected draw onward and collects, in order, each draw that
     * covers an allowed day not yet covered. It stops at the first draw more than seven days after
     * the selected one, or once every allowed day is covered. For example, with allowed days Tue,
     * Thu and Sat and a Tuesday draw selected, Tue is removed up front. The Tuesday draw itself
     * adds nothing, the next Thursday draw is kept and removes Thu, the Saturday draw is kept, and
     * the list then stops with two add-ons.
     */
    List<DrawInfo> buildAddOnDraws() {
        List<DrawInfo> addedInfos = new ArrayList<>();
        if (selectedDraw == null) return addedInfos;

        // Copies allowedDayTypes, so bind must already have run for it to be set.
        List<DrawDayType> unselectedDays = new ArrayList<>(allowedDayTypes);
        LocalDateTime cutoffDate = new LocalDateTime(selectedDraw.getDate()).plusDays(7);
        unselectedDays.removeAll(DrawDayType.daysFromNullableBitmask(selectedDraw.getDayValue()));

        for (DrawInfo drawInfo : getDrawsFrom(selectedDraw)) {
            // isBefore ends the loop only for a draw strictly later than the cutoff; a draw
            // exactly seven days out is still checked.
            if (cutoffDate.isBefore(new LocalDateTime(drawInfo.getDate())) || unselectedDays.size() == 0) break;

            if (!Collections.disjoint(unselectedDays, DrawDayType.daysFromNullableBitmask(drawInfo.getDayValue()))) {
                unselectedDays.removeAll(DrawDayType.daysFromNullableBitmask(drawInfo.getDayValue()));
                addedInfos.add(drawInfo);
            }
        }

        return addedInfos;
    }

    /**
     * Reapplies visibility and text from the current fields, rebuilds the add-on rows, then
     * reports to the listener. It runs after every change to selectedDraw or selectedDayTypes
     * except a single add-on toggle.
     */
    void refresh() {
        // A tint of 0 means none was given, and the icon keeps its layout colour.
        if (tintColor != 0) {
            iconView.setTextColor(tintColor);
        }

        txtDetail.setVisibility(showDays ? VISIBLE : GONE);
        daysContainer.setVisibility(showDays ? VISIBLE : GONE);

        updateDateText();
        updateDaysContainer();

        if (drawDateListener != null) {
            drawDateListener.onDrawSelected(selectedDraw, DrawDayType.toBitmask(selectedDayTypes));
        }
    }

    /**
     * Returns the part of filteredDraws starting at info, or an empty list when indexOf, which
     * compares with equals, does not find it. The subList is a view backed by filteredDraws, so
     * callers only read it.
     */
    List<DrawInfo> getDrawsFrom(DrawInfo info) {
        int drawIndex = filteredDraws.indexOf(info);
        if (drawIndex < 0) return new ArrayList<>();
        return filteredDraws.subList(drawIndex, filteredDraws.size());
    }

    @Override
    public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {
        // With no draw selected the builder is returned untouched.
        if (selectedDraw == null) return builder;

        builder.setStartDrawNumber(selectedDraw.getId());

        // The day bitmask is written only when lotteryDays was given to bind; otherwise the
        // builder's day is left as is.
        if (lotteryDays != null) builder.setDay(DrawDayType.toBitmask(selectedDayTypes));

        return builder;
    }

    /**
     * Must run before the view is used. selectedDraw is kept from any earlier call unless
     * startDrawId matches a filtered draw, and the first filtered draw is chosen only when nothing
     * is selected yet.
     */
    public void bind(int tintColor, List<DrawInfo> draws, String startDrawId, List<LotteryDayDTO> lotteryDays, Integer bitmaskDays, String detailText, boolean forStartingDraw) {
        this.tintColor = tintColor;
        this.draws = draws;
        this.filteredDraws = TicketCreationUtilKt.getDrawsFrom(this.draws, 0, true);
        this.detailText = detailText;

        // A null or empty startDrawId skips the search.
        if (!ObjectUtils.isNullOrEmpty(startDrawId)) {
            for (DrawInfo drawInfo : filteredDraws) {
                if (drawInfo.getId() != null && drawInfo.getId().equals(startDrawId)) {
                    selectedDraw = drawInfo;
                    break;
                }
            }
        }

        if (selectedDraw == null && filteredDraws.size() > 0) {
            selectedDraw = filteredDraws.get(0);
        }

        startingDraw = forStartingDraw;
        hidePrize = forStartingDraw;
        this.lotteryDays = lotteryDays;
        this.allowedDayTypes = DrawDayFormatter.toDrawDayTypes(lotteryDays);
        // One lottery day, or none, hides the day rows.
        showDays = this.lotteryDays != null && this.lotteryDays.size() > 1;

        selectedDayTypes.clear();
        // A positive bitmask from the caller wins. A null, zero or negative value falls back to
        // the selected draw's own day value, and with no draw the set stays empty.
        if (bitmaskDays != null && bitmaskDays > 0) {
            selectedDayTypes.addAll(DrawDayType.daysFromNullableBitmask(bitmaskDays));
        } else if (selectedDraw != null) {
            selectedDayTypes.addAll(DrawDayType.daysFromBitmask(
                    selectedDraw.getDayValue() != null ? selectedDraw.getDayValue() : 0));
        }

        refresh();
    }

    /**
     * Builds one label per filtered draw, made of the long date plus " - " and the formatted prize
     * when prizes are shown and the prize is positive. It preselects the current draw's row, or
     * row 0 if none matches, and returns the dialog from DialogHelper. It returns null when there
     * are no draws.
     */
    AlertDialog showStartingDrawDialog() {
        if (filteredDraws == null || filteredDraws.size() == 0) return null;
        List<String> labels = new ArrayList<>();
        int selectedValue = 0;

        // Captured when the dialog is built, so onStartingDrawSelected can tell whether the pick
        // differs from the draw selected at that time.
        String startDrawId = selectedDraw == null ? null : selectedDraw.getId();
        for (DrawInfo drawInfo : filteredDraws) {
            String amountText = "";
            if (!hidePrize && drawInfo.getPrize() != null && drawInfo.getPrize().isPositive()) {
                amountText = " - " + FormatUtil.formatMonetaryValue(drawInfo.getPrize(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
            }
            labels.add(FormatUtil.formatDateLongFullDay(getContext(), drawInfo.getDate()) + amountText);

            // labels.size() - 1 is the index of the label just added; for example, the third draw
            // gives 2.
            if (drawInfo.getId().equals(startDrawId)) selectedValue = labels.size() - 1;
        }

        return DialogHelper.createChoiceDialog(getContext(),
                labels.toArray(new String[labels.size()]),
                selectedValue,
                (dialog, which) -> DrawDateView.this.onStartingDrawSelected(startDrawId, dialog, which),
                getResources().getString(R.string.ticket_creation_segment_title_starting_draw));
    }

    /**
     * Clears both texts when no draw is selected. In starting-draw mode the date is preceded by a
     * caption line sized to text_size_h6, and the prize slot shows the change-draw prompt instead
     * of an amount.
     */
    void updateDateText() {
        if (selectedDraw == null) {
            txtDate.setText(null);
            txtPrize.setText(null);
            return;
        }

        CharSequence dateText = FormatUtil.formatDateLongFullDay(getContext(), selectedDraw.getDate());
        if (startingDraw) {
            SpannedTextBuilder builder = new SpannedTextBuilder();
            builder.openSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_h6)));
            builder.appendString(getResources().getString(R.string.ticket_creation_draw_date_starting));
            builder.appendString("\n");
            builder.closeSpan();
            builder.append(dateText);
            dateText = builder.build();
        }
        txtDate.setText(dateText);

        if (hidePrize) {
            txtPrize.setText(getResources().getString(R.string.ticket_creation_draw_date_change_draw));
        } else if (selectedDraw.getPrize() != null && selectedDraw.getPrize().isPositive()) {
            txtPrize.setText(FormatUtil.formatMonetaryValue(selectedDraw.getPrize(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
        } else {
            txtPrize.setText(null);
        }

        // The detail line lists the selected draw's own days, not selectedDayTypes, followed by
        // detailText.
        if (lotteryDays != null && lotteryDays.size() > 1) {
            txtDetail.setVisibility(VISIBLE);
            txtDetail.setText(String.format("%s %s",
                    DrawDayFormatter.formatDaysOxford(getResources(), DrawDayType.daysFromNullableBitmask(selectedDraw.getDayValue())),
                    detailText));
        } else {
            txtDetail.setVisibility(GONE);
        }
    }

    /**
     * Acts only when showDays is set. It clears the container and creates one DrawDayAddOnView per
     * add-on draw. The selected state is set before the listener is attached, and setDrawSelected
     * suppresses callbacks anyway, so building the rows never fires dayToggleListener.
     */
    void updateDaysContainer() {
        if (showDays) {
            daysContainer.removeAllViews();

            List<DrawInfo> addOnDraws = buildAddOnDraws();
            for (DrawInfo drawInfo : addOnDraws) {
                DrawDayAddOnView addOnView = new DrawDayAddOnView(getContext());
                addOnView.bind(drawInfo, detailText);
                daysContainer.addView(addOnView);
                // A row starts switched on when any of its draw's days is already selected.
                addOnView.setDrawSelected(selectedDayTypes != null && !Collections.disjoint(selectedDayTypes, DrawDayType.daysFromNullableBitmask(drawInfo.getDayValue())));
                addOnView.setOnDrawSelected(dayToggleListener);
            }
        }
    }

    public void setDrawDateListener(OnDrawSelectedListener drawDateListener) {
        this.drawDateListener = drawDateListener;
    }
}
