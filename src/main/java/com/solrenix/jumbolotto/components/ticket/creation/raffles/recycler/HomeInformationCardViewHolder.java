/*
 * Fills a property-information card in a raffle list. bindInfo builds a two-line styled location
 * from the content's address lines, then writes up to four icon-plus-number specs (bedrooms,
 * bathrooms, car spaces, land size) into four fixed text views. One SpannedTextBuilder is shared
 * and cleared before each piece of text, so those steps must run one after another. A static
 * factory hands an optional view-location listener to each new holder, and the constructor
 * attaches it to the view-location text.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.productoffer.raffle.LandSizeDTO;
import com.solrenix.util.font.IconicsKt;
import com.solrenix.util.font.JumboTypeface;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;
import com.solrenix.util.text.SpannedTextBuilder;
import com.mikepenz.iconics.IconicsDrawable;

import java.util.Locale;

public class HomeInformationCardViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_raffle_homeinformation;

    @BindView(R.id.txtViewLocation)
    TextView mTxtViewLocation;

    @BindView(R.id.txtLocation)
    TextView mTxtLocation;

    @BindView(R.id.txtSpec1)
    TextView mTxtSpec1;

    @BindView(R.id.txtSpec2)
    TextView mTxtSpec2;

    @BindView(R.id.txtSpec3)
    TextView mTxtSpec3;

    @BindView(R.id.txtSpec4)
    TextView mTxtSpec4;

    /**
     * Reused for every text this holder builds; each use starts with clear(), so spans from the
     * last build do not carry over.
     */
    final SpannedTextBuilder textBuilder = new SpannedTextBuilder();

    /**
     * Fixed order of the spec slots: the first spec present goes to slot 0, the next to slot 1,
     * and so on.
     */
    final TextView[] specViews = new TextView[] {
        mTxtSpec1, mTxtSpec2, mTxtSpec3, mTxtSpec4
    };

    HomeInformationCardViewHolder(View itemView, final ViewLocationListener listener) {
        super(itemView);

        // With a null listener, the view-location text gets no click handler at all.
        if (listener != null) {
            mTxtViewLocation.setOnClickListener(v -> listener.onViewLocationClick());
        }
    }

    /**
     * Lets a caller supply the listener once; every holder the returned factory creates shares it.
     */
    public static ViewTypes.ViewHolderFactory<HomeInformationCardViewHolder> create(final ViewLocationListener listener) {
        return new ViewTypes.ViewHolderFactory<HomeInformationCardViewHolder>() {
            @Override
            protected HomeInformationCardViewHolder createHolder(View view) {
                return new HomeInformationCardViewHolder(view, listener);
            }
        };
    }

    void bindInfo(HomeInformationItem item) {

        String suburb = item.content.getAddressLine2();
        String state = item.content.getAddressLine1();

        Double bedrooms = item.content.getNumberBedrooms();
        Double bathrooms = item.content.getNumberBathrooms();
        Double carSpaces = item.content.getNumberCarSpaces();

        LandSizeDTO landSize = item.content.getLandSize();

        textBuilder.clear();
        // Each part is added only when non-empty. With both present the text is suburb, newline,
        // state, each in its own text appearance; with suburb null and state present, the text
        // starts with a newline followed by the state.
        if (suburb != null && !suburb.isEmpty()) {
            textBuilder.openSpan(new TextAppearanceSpan(itemView.getContext(), R.style.Heading_3));
            textBuilder.appendString(suburb);
            textBuilder.closeSpan();
        }

        if (state != null && !state.isEmpty()) {
            textBuilder.appendString("\n");
            textBuilder.openSpan(new TextAppearanceSpan(itemView.getContext(), R.style.Heading_5));
            textBuilder.appendString(state);
            textBuilder.closeSpan();
        }

        mTxtLocation.setText(textBuilder.build());

        // Specs fill the text views in order; unused ones are cleared below
        int index = 0;
        // Absent counts take no slot: with bedrooms 3, bathrooms null and car spaces 2, the
        // bedroom text goes to the first view and the car text to the second.
        if (bedrooms != null) {
            TextView target = specViews[index++];
            textBuilder.clear();
            IconicsDrawable icon = IconicsKt.createIconicsDrawable(itemView.getContext(), JumboTypeface.Icon.jin_bedrooms, item.index,
                R.dimen.icon_size_small);
            // The icon is drawn by an ImageSpan over a single space; two plain spaces then
            // separate it from the number, which is formatted by FormatUtil.
            textBuilder.openSpan(new ImageSpan(icon, DynamicDrawableSpan.ALIGN_BOTTOM));
            textBuilder.appendString(" ");
            textBuilder.closeSpan();
            textBuilder.appendString("  ");
            textBuilder.appendString(FormatUtil.formatDouble(bedrooms));
            target.setText(textBuilder.build());
        }

        if (bathrooms != null) {
            TextView target = specViews[index++];
            textBuilder.clear();
            IconicsDrawable icon = IconicsKt.createIconicsDrawable(itemView.getContext(), JumboTypeface.Icon.jin_bathroom, item.index,
                R.dimen.icon_size_small);
            textBuilder.openSpan(new ImageSpan(icon, DynamicDrawableSpan.ALIGN_BOTTOM));
            textBuilder.appendString(" ");
            textBuilder.closeSpan();
            textBuilder.appendString("  ");
            textBuilder.appendString(FormatUtil.formatDouble(bathrooms));
            target.setText(textBuilder.build());
        }

        if (carSpaces != null) {
            TextView target = specViews[index++];
            textBuilder.clear();
            IconicsDrawable icon = IconicsKt.createIconicsDrawable(itemView.getContext(), JumboTypeface.Icon.jin_car_1, item.index,
                R.dimen.icon_size_small);
            textBuilder.openSpan(new ImageSpan(icon, DynamicDrawableSpan.ALIGN_BOTTOM));
            textBuilder.appendString(" ");
            textBuilder.closeSpan();
            textBuilder.appendString("  ");
            textBuilder.appendString(FormatUtil.formatDouble(carSpaces));
            target.setText(textBuilder.build());
        }

        if (landSize != null) {
            TextView target = specViews[index++];
            textBuilder.clear();
            IconicsDrawable icon = IconicsKt.createIconicsDrawable(itemView.getContext(), JumboTypeface.Icon.jin_landsize, item.index,
                R.dimen.icon_size_small);
            textBuilder.openSpan(new ImageSpan(icon, DynamicDrawableSpan.ALIGN_BOTTOM));
            textBuilder.appendString(" ");
            textBuilder.closeSpan();
            textBuilder.appendString("  ");
            // Shows the formatted size followed by the unit, joined by one space; Locale.US sets
            // the locale used for this format call.
            textBuilder.appendString(String.format(Locale.US, "%1$s %2$s", FormatUtil.formatDouble(landSize.getSize().doubleValue()), landSize.getUnit()));
            target.setText(textBuilder.build());
        }

        // Slots not reached this time are blanked, so a recycled card does not keep specs from a
        // previous item; when all four were filled, index is 4 and nothing is cleared.
        if (index < specViews.length) {
            for (int i = index; i < specViews.length; i++) {
                specViews[i].setText("");
            }
        }

        // Margins come from the item's spacing and are applied to the whole card after its text is
        // set.
        item.spacing.applyMargins(itemView);
    }

    /**
     * Callback for taps on the view-location text; it receives no arguments.
     */
    public interface ViewLocationListener {
        void onViewLocationClick();
    }
}
