/*
 * Builds the body of one lottery draw result row by filling a single LinearLayout with views made
 * in code. bindLottery first clears the layout. For an active draw it adds the drawn numbers, or a
 * not-available note, followed by a divider; otherwise it adds a not-drawn note. A
 * DivisionPrizesView follows in every case. When the lottery's UI configuration enables add-on
 * games and the draw has any, it then appends, for each add-on draw, a logo, the add-on's first
 * number set, a divider and its division prizes, closing the section with a final divider. The
 * ImageLoader passed through creator is the holder's only non-view state.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.module.DivisionDisplayStyle;
import com.solrenix.jumbolotto.module.LotteryUIConfiguration;
import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.jumbolotto.ui.DivisionPrizesView;
import com.solrenix.jumbolotto.ui.NumberSequenceView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * Adapts details from a Lottery Draw into a view holder fit to be inserted into a list of results.
 */
public class DrawResultsLotteryViewHolder extends ButterKnifeViewHolder {

    /**
     * Supplied through the creator factory and used only by createLogoView.
     */
    private final ImageLoader imageLoader;

    public static final int VIEW_TYPE = R.layout.view_holder_draw_results_lottery;
    @BindView(R.id.divisionPrizesLayout)
    LinearLayout mDivisionPrizesLayout;

    DrawResultsLotteryViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
    }

    /**
     * Adds nothing when the add-on draw is inactive or has a null or empty list of number sets.
     * Otherwise only the first number set is shown, using the parent brand's highlight colour and
     * ColorMode.NEVER.
     */
    private void addNumberResultSlip(LinearLayout parent, DrawDTO results, BrandTheme brandTheme) {
        if (results.isActive()
                && results.getNumberSets() != null
                && results.getNumberSets().size() > 0) {

            Context parentContext = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(parentContext);
            View slip = inflater.inflate(R.layout.fragment_ticket_detail_addon_slip_number_result, parent, false);
            NumberSequenceView numberSequenceView = (NumberSequenceView) slip.findViewById(R.id.numberSequence);

            numberSequenceView.setNumbers(
                    NumberSequenceView.NumberItem.fromDtoList(results.getNumberSets().get(0).getNumbers()),
                    0,
                    brandTheme.getHighlightColor(),
                    NumberSequenceView.ColorMode.NEVER,
                    false);

            parent.addView(slip);
        }
    }

    private void addDivider(LinearLayout parent) {
        Resources resources = parent.getContext().getResources();

        View divider = new View(parent.getContext());

        int verticalSpacing = resources.getDimensionPixelSize(R.dimen.form_card_padding);
        // Converts 1dp to pixels for the screen density, and the (int) cast truncates. For
        // example, at density 2.625 the result is 2.625, which becomes a 2px-tall, full-width
        // line.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics()));
        // Wrapping the plain params in LinearLayout.LayoutParams is what makes the top and bottom
        // margins available; both are set to form_card_padding.
        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(layoutParams);
        marginLayoutParams.topMargin = verticalSpacing;
        marginLayoutParams.bottomMargin = verticalSpacing;
        divider.setLayoutParams(marginLayoutParams);
        divider.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.divider));

        parent.addView(divider);
    }

    /**
     * The height is capped at logo_default_max_height. setAdjustViewBounds lets that cap take
     * effect while keeping the image's aspect ratio, and FIT_START aligns the image to the start.
     */
    private ImageView createLogoView(Context context, BrandTheme brandTheme) {
        ImageView logoView = new ImageView(context);
        logoView.setMaxHeight(context.getResources().getDimensionPixelSize(R.dimen.logo_default_max_height));
        logoView.setAdjustViewBounds(true);
        logoView.setScaleType(ImageView.ScaleType.FIT_START);
        imageLoader.loadLogoImage(brandTheme, logoView);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.form_card_padding_half);
        logoView.setLayoutParams(lp);

        return logoView;
    }

    /**
     * Inflates against the parent so the layout params get the right type, but with attachToRoot
     * false so the caller adds the view itself. The params are then replaced with full width and
     * wrapped height.
     */
    private View createNotDrawnView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.common_textview_body_paragraph, viewGroup, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        textView.setText(R.string.account_ticket_details_text_draw_not_drawn);
        return textView;
    }

    /**
     * The returned factory captures the given ImageLoader, so every holder it creates shares that
     * one loader.
     */
    public static ViewTypes.ViewHolderFactory<DrawResultsLotteryViewHolder> creator(final ImageLoader imageLoader) {
        return new ViewTypes.ViewHolderFactory<DrawResultsLotteryViewHolder>() {
            @Override
            protected DrawResultsLotteryViewHolder createHolder(View itemView) {
                return new DrawResultsLotteryViewHolder(itemView, imageLoader);
            }
        };
    }

    /**
     * The order of the addView calls below is the on-screen order, from top to bottom.
     */
    void bindLottery(DrawResultsLotteryItem item) {
        // Clear the dynamic LinearLayout before filling it again
        mDivisionPrizesLayout.removeAllViews();


        // isActive chooses between the numbers block and the not-drawn note. Only the active
        // branch adds a divider before the prize table.
        if (item.draw.isActive()) {
            // An active draw can still lack numbers in some set. In that case a not-available
            // paragraph takes the place of the numbers view.
            if (item.draw.hasNumbersInAllSets()) {
                LotteryView lotteryView = LotteryView.forLottery(item.draw.getLotteryDTO().getLottery());
                View results = lotteryView.getDrawNumberSetView(itemView.getContext(), item.lottery, item.draw, true);
                results.setTag(R.id.espresso, "draw_numbers");

                mDivisionPrizesLayout.addView(results);
            } else {
                Context context = mDivisionPrizesLayout.getContext();
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.common_textview_body_paragraph, mDivisionPrizesLayout, false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(lp);
                textView.setText(R.string.draw_result_details_text_results_not_available);

                mDivisionPrizesLayout.addView(textView);
            }
            addDivider(mDivisionPrizesLayout);
        } else {
            mDivisionPrizesLayout.addView(createNotDrawnView(mDivisionPrizesLayout));
        }

        LotteryUIConfiguration lotteryUIConfiguration = LotteryUIConfiguration.forLottery(item.draw.getLotteryDTO().getLottery());

        // Both the configuration flag and a non-null, non-empty add-on list are required. For
        // example, with the flag true and an empty list, no add-on section is shown.
        boolean showAddOnInDrawDetail = lotteryUIConfiguration.getDisplayAddOnGamesInDrawDetails() && item.draw.getAddOns() != null && item.draw.getAddOns().size() > 0;

        // The main draw's prize table is added whether or not the draw is active.
        mDivisionPrizesLayout.addView(new DivisionPrizesView(mDivisionPrizesLayout.getContext(),
                item.draw,
                DivisionDisplayStyle.NAMES,
                DivisionPrizesView.PrizeType.DIVIDEND_THEN_AVG,
                item.lottery.getHighlightColor()));

        if (showAddOnInDrawDetail) {
            addDivider(mDivisionPrizesLayout);

            for (DrawDTO addOnDraw : item.draw.getAddOns()) {
                LotteryUIConfiguration addOnUiConfig = LotteryUIConfiguration.forLottery(addOnDraw.getLotteryDTO().getLottery());
                // The logo and the highlight colour come from item.lottery, the main lottery's
                // theme, for every add-on. Only the division display style comes from the add-on's
                // own configuration.
                mDivisionPrizesLayout.addView(createLogoView(mDivisionPrizesLayout.getContext(), item.lottery));
                addNumberResultSlip(mDivisionPrizesLayout, addOnDraw, item.lottery);
                addDivider(mDivisionPrizesLayout);
                mDivisionPrizesLayout.addView(new DivisionPrizesView(mDivisionPrizesLayout.getContext(),
                        addOnDraw,
                        addOnUiConfig.getAddOnDivisionDisplayStyle(),
                        DivisionPrizesView.PrizeType.DIVIDEND_THEN_AVG,
                        item.lottery.getHighlightColor()));
            }
            // Closes the add-on section. With two add-ons the tail reads: divider, logo, slip,
            // divider, prizes, logo, slip, divider, prizes, divider.
            addDivider(mDivisionPrizesLayout);
        }
    }

}
