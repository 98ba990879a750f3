/*
 * Compound card view that inflates view_syndicate_info into itself and shows one syndicate offer:
 * a title area, game count, ticket list, share count and price per share, plus an action icon. The
 * constructor reads displayContext from XML, binds the child views with ButterKnife and picks the
 * action icon: a close icon in Panel mode and a chevron otherwise. setOffer fills every field from
 * the offer, using SyndicateTicketHelper for the date range and ticket text. setActionListener and
 * setActionVisibility control the icon.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.util.text.SpannedTextBuilder;

import androidx.core.util.Pair;

import java.util.Date;

public class SyndicatesInfoView extends LinearLayout {

    /**
     * Only Panel mode can show the draw date range in the title.
     */
    DisplayContext displayContext;

    @BindView(R.id.containerSyndicateTitle)
    FrameLayout containerSyndicateTitle;

    @BindView(R.id.txtSyndicateGames)
    TextView txtSyndicateGames;

    @BindView(R.id.txtSyndicateShares)
    TextView txtSyndicateShares;

    @BindView(R.id.txtSyndicatePrice)
    TextView txtSyndicatePrice;

    @BindView(R.id.txtSyndicateTickets)
    TextView txtSyndicateTickets;

    @BindView(R.id.imgAction)
    ColoredImageView imgAction;

    public SyndicatesInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_syndicate_info, this, true);

        int padding = context.getResources().getDimensionPixelSize(R.dimen.form_card_padding);
        setPadding(padding, padding, padding, padding);
        displayContext = DisplayContext.List;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SyndicatesInfoView);
            // The XML integer indexes DisplayContext.values(), so 0 is Panel and 1 is List; the
            // enum order must match the attribute's values, and an out-of-range number throws.
            // When attrs exist but the attribute is unset, getInt's default 0 selects Panel, not
            // the List set above.
            displayContext = DisplayContext.values()[ta.getInt(R.styleable.SyndicatesInfoView_syndicatesInfoA_displayContext, 0)];
            ta.recycle();
        }

        // Skipped in the layout editor preview, so there the bound fields stay null and no icon is
        // set.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            int defaultTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_default);
            int smallTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_h7);

            switch (displayContext) {

                case Panel:
                    imgAction.setImageResource(R.drawable.ic_close_16);
                    break;
                default:
                    imgAction.setImageResource(R.drawable.ic_chevron_right_black_24);
                    break;
            }
        }
    }

    private enum DisplayContext {
        Panel,
        List
    }

    /**
     * Builds two-line text: main in bold Heading_5 followed by a newline, then caption in
     * Heading_7. The braces only group the calls between each open and close.
     */
    private CharSequence buildHeadingText(CharSequence main, CharSequence caption) {
        SpannedTextBuilder builder = new SpannedTextBuilder();

        builder.openSpan(new TextAppearanceSpan(getContext(), R.style.Heading_5));
        {
            builder.openSpan(FontUtilsKt.boldFontSpan(getContext()));
            builder.append(main);
            builder.appendString("\n");
            builder.closeSpan();
        }
        builder.closeSpan();

        builder.openSpan(new TextAppearanceSpan(getContext(), R.style.Heading_7));
        {
            builder.append(caption);
        }
        builder.closeSpan();

        return builder.build();
    }

    /**
     * Each call replaces the children of containerSyndicateTitle with one new title child.
     */
    public void setOffer(ProductOfferSyndicateDTO offer) {
        containerSyndicateTitle.removeAllViews();

        Pair<Date, Date> drawDates = SyndicateTicketHelper.getDrawDateRange(offer);
        // The date range replaces the subtitle only when both dates exist, the offer has several
        // lotteries and the view is in Panel mode; in every other case the subtitle is shown in
        // Heading_4 with the link colour.
        if (drawDates != null && drawDates.first != null && drawDates.second != null && offer.hasMultipleLotteries() && DisplayContext.Panel.equals(this.displayContext)) {
            View rangeView = LayoutInflater.from(getContext()).inflate(R.layout.view_syndicate_info_range, containerSyndicateTitle, false);
            ((TextView) rangeView.findViewById(R.id.txtItem1)).setText(FormatUtil.formatDateMediumMultiline(getContext(), drawDates.first));
            ((TextView) rangeView.findViewById(R.id.txtItem2)).setText(FormatUtil.formatDateMediumMultiline(getContext(), drawDates.second));
            containerSyndicateTitle.addView(rangeView);
        } else {
            TextView superTitle = new TextView(getContext());
            superTitle.setText(offer.getSubtitle());
            superTitle.setTextAppearance(getContext(), R.style.Heading_4);
            superTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.link, getContext().getTheme()));
            containerSyndicateTitle.addView(superTitle);
        }
        // countTicketEntries feeds both the number and the plural form of the lottery label.
        int numGames = offer.countTicketEntries();
        txtSyndicateGames.setText(getResources().getString(R.string.ticket_creation_equ_std_games, numGames, getResources().getQuantityString(ProductOfferMapper.getLotteryLabel(offer), numGames)));
        txtSyndicateTickets.setText(SyndicateTicketHelper.describeTickets(offer));

        // The share count is the bold main line, under a plural caption chosen by the same size.
        txtSyndicateShares.setText(buildHeadingText(String.valueOf(offer.getSize()), getResources().getQuantityString(R.plurals.ticket_creation_number_of_syndicate_shares_without_number, offer.getSize())));

        // The price is formatted with the configured default locale rather than the device's.
        CharSequence localisedPricePerShare = FormatUtil.formatMonetaryValue(offer.getCostPerShare(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
        txtSyndicatePrice.setText(buildHeadingText(localisedPricePerShare, getResources().getString(R.string.ticket_creation_syndicates_offer_list_per_share)));
    }

    public void setActionListener(ActionListener actionListener) {
        // A null listener removes both the click handler and the ripple background, leaving a
        // plain icon.
        if (actionListener == null) {
            imgAction.setOnClickListener(null);
            imgAction.setBackground(null);
        } else {
            imgAction.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onActionClicked();
                }
            });
            // Resolves the theme's borderless ripple, then recycles the TypedArray once the
            // drawable has been read.
            int[] attribute = new int[]{com.facebook.R.attr.selectableItemBackgroundBorderless};
            TypedArray typedArray = getContext().obtainStyledAttributes(attribute);
            imgAction.setBackground(typedArray.getDrawable(0));
            typedArray.recycle();
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setActionVisibility(int visibility) {
        imgAction.setVisibility(visibility);
    }

    public interface ActionListener {
        void onActionClicked();
    }
}
