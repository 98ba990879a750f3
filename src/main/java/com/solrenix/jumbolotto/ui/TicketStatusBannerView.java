/*
 * Shows an order's result as a banner. updateStatus maps the order to a display status and
 * switches between a no-win container and a win container. The no-win container shows a message,
 * with or without a status icon. The win container shows the prize summary on a gradient built
 * from the brand theme. For wins, the first monetary prize that carries syndicate data fills a
 * collapsible breakdown of four styled texts, and tapping it rotates a chevron. Instance state is
 * saved and restored for this view itself, not for its child views.
 */
package com.solrenix.jumbolotto.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.BaseApplication;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ticket.OrderDisplayHelper;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.OrderPrizeMonetaryDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.text.SpannedTextBuilder;

public final class TicketStatusBannerView extends FrameLayout {

    /**
     * Shown by both non-win paths and hidden whenever the win container is shown.
     */
    @BindView(R.id.containerNoWin)
    ViewGroup containerNoWin;

    @BindView(R.id.containerWin)
    ViewGroup containerWin;

    @BindView(R.id.containerWinContent)
    ViewGroup containerWinContent;

    @BindView(R.id.txtMessage)
    TextView txtMessage;

    /**
     * Bound from the imgJoe id; it is hidden for message-only statuses and shown with a drawable
     * when dividends are pending.
     */
    @BindView(R.id.imgJoe)
    ImageView imgStatusIcon;

    @BindView(R.id.txtWinMessage)
    TextView txtWinMessage;

    /**
     * Made visible by bindSyndicateBreakdown; tapping it toggles
     * containerSyndicateBreakdownDetail.
     */
    @BindView(R.id.containerSyndicateBreakdown)
    ViewGroup containerSyndicateBreakdown;

    @BindView(R.id.containerSyndicateBreakdownDetail)
    ViewGroup containerSyndicateBreakdownDetail;

    @BindView(R.id.txtSyndicateShareBreakdown)
    TextView txtSyndicateDetailShareBreakdown;

    @BindView(R.id.txtSyndicateShareWorth)
    TextView txtSyndicateDetailShareWorth;

    @BindView(R.id.txtSyndicateYourShare)
    TextView txtSyndicateYourShare;

    @BindView(R.id.txtSyndicateShareWinnings)
    TextView syndicateDetailYourWinning;

    /**
     * Rotated by the breakdown click animation.
     */
    @BindView(R.id.txtChevronDown)
    View txtChevronDown;

    /**
     * Read through isShowingWin and set by each of the show methods.
     */
    private boolean showingWin = false;

    /**
     * Inflates the banner layout with this view as its parent. ButterKnife binding is skipped in
     * the layout editor, so the bound fields stay null there.
     */
    public TicketStatusBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_ticket_banner, this, true);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * Builds a status line at the h4 text size in the given colour resource, which is resolved
     * against the current theme. Both spans are opened and not closed before build.
     */
    private CharSequence buildStatusText(String statusString, int colourRes) {
        SpannedTextBuilder b = new SpannedTextBuilder();

        b.openSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_h4)));

        b.openSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), colourRes, getContext().getTheme())));

        b.appendString(statusString);

        return b.build();
    }

    /**
     * Like buildStatusText, but it takes an already resolved colour int, adds a bold font span,
     * and appends a CharSequence rather than a String.
     */
    private CharSequence buildWinText(int color, CharSequence winningsString) {
        SpannedTextBuilder b = new SpannedTextBuilder();

        b.openSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_h4)));

        b.openSpan(new ForegroundColorSpan(color));

        b.openSpan(FontUtilsKt.boldFontSpan(getContext()));
        b.append(winningsString);

        return b.build();
    }

    /**
     * Shows the no-win container with an icon and the message on the highlight background colour.
     * The SPANNABLE buffer type stores the text as a Spannable.
     */
    private void showNoWinStatus(CharSequence message, int drawableId) {
        containerNoWin.setVisibility(View.VISIBLE);
        containerWin.setVisibility(View.GONE);

        this.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.screen_bg_highlight, getContext().getTheme()));
        showingWin = false;

        imgStatusIcon.setVisibility(View.VISIBLE);
        imgStatusIcon.setImageResource(drawableId);
        txtMessage.setText(message, TextView.BufferType.SPANNABLE);
    }

    /**
     * Differs from showNoWinStatus in that it hides the icon and sets a transparent background.
     */
    private void showMessageOnly(CharSequence message) {
        containerNoWin.setVisibility(View.VISIBLE);
        containerWin.setVisibility(View.GONE);

        imgStatusIcon.setVisibility(View.GONE);
        this.setBackgroundResource(android.R.color.transparent);
        showingWin = true;
        txtMessage.setText(message);
    }

    /**
     * Fills the four syndicate breakdown texts from the prize's syndicate data and wires the tap
     * that expands them. The detail area is collapsed again each time this runs. Each text is a
     * small label line followed by a larger value. The prize must have syndicate data;
     * updateStatus checks for it before calling.
     */
    private void bindSyndicateBreakdown(final OrderPrizeMonetaryDTO win) {

        containerSyndicateBreakdown.setVisibility(VISIBLE);
        containerSyndicateBreakdownDetail.setVisibility(GONE);

        // Labels use the h6 size and values use the h5 size.
        int txtH6 = getResources().getDimensionPixelSize(R.dimen.text_size_h6);
        int txtH5 = getResources().getDimensionPixelSize(R.dimen.text_size_h5);

        CharSequence sm, h, di, yy;

        SpannedTextBuilder builder = new SpannedTextBuilder();
        builder.openSpan(new AbsoluteSizeSpan(txtH6));
        builder.appendString(getResources().getString(R.string.account_ticket_details_text_syndicate_breakdown_shares));
        builder.appendString("\n");
        // Closing the label span here keeps the h6 size off the value that follows.
        builder.closeSpan();

        builder.openSpan(new AbsoluteSizeSpan(txtH5));
        // The per-session amount, formatted with the configured default locale, and the syndicate
        // size fill this format string.
        builder.appendString(getResources().getString(
                R.string.account_ticket_details_text_syndicate_breakdown_shares_format,
                FormatUtil.formatMonetaryValue(win.getSyndicatePrize().getPerSessionAmount(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()),
               win.getSyndicatePrize().getSize()
        ));

        sm = builder.build();

        //Share worth

        builder = new SpannedTextBuilder();
        builder.openSpan(new AbsoluteSizeSpan(txtH6));
        builder.appendString(getResources().getString(R.string.account_ticket_details_text_syndicate_breakdown_share_prize));
        builder.appendString("\n");
        builder.closeSpan();

        builder.openSpan(new AbsoluteSizeSpan(txtH5));
        builder.append(FormatUtil.formatMonetaryValue(win.getSyndicatePrize().getPerShareAmount(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));

        h = builder.build();

        //Your Share - # of shares

        builder = new SpannedTextBuilder();
        builder.openSpan(new AbsoluteSizeSpan(txtH6));
        builder.appendString(getResources().getString(R.string.account_ticket_details_text_syndicate_breakdown_your_share));
        builder.appendString("\n");
        builder.closeSpan();

        builder.openSpan(new AbsoluteSizeSpan(txtH5));
        // The prize's share count fills this format string.
        builder.appendString(getResources().getString(
                R.string.account_ticket_details_text_syndicate_breakdown_your_share_format,
               win.getSyndicatePrize().getNumberShares()));

        di = builder.build();



        builder = new SpannedTextBuilder();
        builder.openSpan(new AbsoluteSizeSpan(txtH6));
        builder.appendString(getResources().getString(R.string.account_ticket_details_text_syndicate_breakdown_your_share_win));
        builder.appendString("\n");
        builder.closeSpan();

        builder.openSpan(new AbsoluteSizeSpan(txtH5));
        // The winnings value adds a medium font on top of the h5 size, unlike the other three
        // values.
        builder.openSpan(FontUtilsKt.mediumFontSpan(getContext()));

        // This is the prize's own monetary amount, not the per-share amount shown in the second
        // text.
        builder.append(FormatUtil.formatMonetaryValue(win.getMonetaryAmount(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));

        yy = builder.build();

        txtSyndicateDetailShareBreakdown.setText(sm);
        txtSyndicateDetailShareWorth.setText(h);
        txtSyndicateYourShare.setText(di);
        syndicateDetailYourWinning.setText(yy);


//      Set up the click to show some extra syndicate details
        containerSyndicateBreakdown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the detail area between GONE and VISIBLE, then reads the new state back.
                containerSyndicateBreakdownDetail.setVisibility(containerSyndicateBreakdownDetail.getVisibility() == GONE ? VISIBLE : GONE);
                // opened is true when this tap just hid the detail. Collapsing animates the
                // chevron from 180 to 360 degrees, and expanding animates it from 0 to -180, so
                // each tap turns it half a turn.
                boolean opened = containerSyndicateBreakdownDetail.getVisibility() == View.GONE;
                float upAngle = opened ? 180 : 0;
                float downAngle = opened ? 360 : -180;

                ObjectAnimator animation = ObjectAnimator.ofFloat(txtChevronDown, "rotation", upAngle, downAngle);
                // The duration is zero when debug is enabled, so the chevron snaps at once;
                // otherwise it uses the platform's short animation time.
                animation.setDuration(BaseApplication.isDebugEnabled() ? 0 : getResources().getInteger(android.R.integer.config_shortAnimTime) );
                animation.start();
            }
        });


    }


    /**
     * Switches to the win container and paints its content with a gradient built from the brand
     * theme.
     */
    private void showWin(CharSequence winningsString, BrandTheme brandTheme) {
        containerNoWin.setVisibility(View.GONE);
        containerWin.setVisibility(View.VISIBLE);

        containerWinContent.setBackground(new GradientBinder(brandTheme));

        showingWin = true;
        txtWinMessage.setText(winningsString);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restores only this view's own state; child views are not thawed, which matches the save
        // override below.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Saves only this view's own state and skips its child views.
        dispatchFreezeSelfOnly(container);
    }

    public boolean isShowingWin() {
        return showingWin;
    }

    /**
     * Does nothing for a null order. For Scoring and Win, it shows the winnings when the order has
     * prizes, and otherwise a dividends-pending icon and message. Every other listed status shows
     * one message in the shade_2 colour. An unlisted status leaves the banner as it was.
     */
    public void updateStatus(BaseOrderDTO order, BrandTheme theme) {
        if (order == null) {
            return;
        }
        OrderDisplayStatus status = OrderDisplayStatus.fromOrder(order);

        switch (status) {
            case Scoring:
            case Win:
                // With no prizes yet, the order is shown as awaiting dividends.
                if (order.getPrizes().size() > 0) {
                    CharSequence winningString = OrderDisplayHelper.getOrderPrizeSummary(getResources(), order, false);
                    showWin(buildWinText(theme.getMainColor(), winningString), theme);

                    // Only the first monetary prize with syndicate data is bound; non-monetary
                    // prizes fail the null check and are skipped.
                    for (BaseOrderPrizeDTO prize : order.getPrizes()) {
                        OrderPrizeMonetaryDTO monetary = prize.asMonetaryPrize();

                        if (null == monetary) {
                            continue;
                        }

                        // Quick check that this is a syndicate prize, for display properties
                        if (null != monetary.getSyndicatePrize()) {
                            bindSyndicateBreakdown(monetary);
                            break;
                        }
                    }

                } else {
                    CharSequence statusString = buildStatusText(getResources().getString(R.string.account_ticket_details_text_dividends_pending), R.color.shade_2);

                    showNoWinStatus(
                            statusString,
                            R.drawable.order_status_icon_dividends_pending);
                }
                break;
            case NoWin: {
                CharSequence statusString = buildStatusText(getResources().getString(R.string.account_ticket_details_text_no_prize), R.color.shade_2);
                showMessageOnly(statusString);
                break;
            }
            case Pending:
                // statusString is declared in this case and stays in scope for the later cases,
                // which assign it without declaring it again.
                CharSequence statusString = buildStatusText(getResources().getString(R.string.account_ticket_details_text_order_processing), R.color.shade_2);
                showMessageOnly(statusString);
                break;
            case Purchased:

                // A multi ticket with sub products shows a plural message; for example, 3 sub
                // products select the plural form for 3 and insert 3 into it.
                if (null != order.asMultiTicket() && order.asMultiTicket().hasSubProducts()) {
                    // Multi ticket case, show a counter
                    int num = order.asMultiTicket().getSubProducts().size();
                    statusString = buildStatusText(getResources().getQuantityString(R.plurals.account_ticket_details_text_multi_pending, num, num), R.color.shade_2);
                } else {
                    statusString = buildStatusText(getResources().getString(R.string.account_ticket_details_text_results_pending), R.color.shade_2);
                }
                showMessageOnly(statusString);
                break;
            // Failed and Cancelled share the cancelled message.
            case Failed:
            case Cancelled: {
                statusString = buildStatusText(getResources().getString(R.string.account_ticket_details_text_cancelled), R.color.shade_2);
                showMessageOnly(statusString);
                break;
            }
            default:
                // Unknown status - don't know what we display
                break;

        }
    }
}
