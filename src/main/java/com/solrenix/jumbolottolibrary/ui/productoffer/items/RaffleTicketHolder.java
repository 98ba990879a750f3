/*
 * Binds a raffle ticket offer into a loading-card layout with a brand logo on the right, an
 * optional draw image on the left, a date-and-number line, a status badge and a name text. The
 * draw shown is the one matching the item's label, or else the offer's first draw. That same draw
 * supplies the number passed to RaffleClickListener when the card is tapped. Branding is looked up
 * through BrandingManager by the offer's lottery id.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.binding.LoadingCardBinding;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.common.RoundedBackgroundDrawable;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketPurchaseStatus;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import org.joda.time.DateTime;

public class RaffleTicketHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.loading_card;
    final LoadingCardBinding binding;
    /**
     * Holds the last bound draw's number as text, or null when no draw was found.
     */
    String drawNumber = null;
    RaffleClickListener listener;
    ImageLoader imageLoader;
    BrandingManager themeProvider;

    public RaffleTicketHolder(View itemView, ImageLoader imageLoader, BrandingManager themeProvider,
            RaffleClickListener listener) {
        super(itemView);
        this.binding = LoadingCardBinding.bind(itemView);
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.themeProvider = themeProvider;
    }

    private void bindTicket(ProductOfferRaffleTicketDTO productOffer, String drawId) {
        String title = productOffer.getTitle();
        // Set the content description to the LOTTERY ID and not the title
        binding.card.setContentDescription(productOffer.getLottery() != null ? productOffer.getLottery().getId() : "");

        // Branding is keyed by the lottery id, the same value placed in the content description
        // just above.
        BrandTheme brandTheme = themeProvider.getBranding(productOffer.getLottery().getId());

        imageLoader.loadLogoImage(brandTheme, binding.rightImage);
        // Falls back to the offer's first draw when no draw matches drawId.
        RaffleDrawDTO draw = productOffer.findDrawOrDefault(drawId, productOffer.getFirstDraw());

        // For draw number 42 this becomes "42", which fills the number placeholder of
        // raffle_draw_date_and_number.
        drawNumber = (draw != null) ? String.valueOf(draw.getDrawData().getDrawNumber()) : null;
        String drawDate = null;
        // drawDate stays null when there is no draw or no date, and it is passed to the format
        // string as it is.
        if (draw != null && draw.getDrawData().getDrawDate() != null) {
            String rawDate = FormatUtil.formatDateOnlyMedium(itemView.getContext(), draw.getDrawData().getDrawDate());
            drawDate = rawDate;
        }
        binding.firstText.setText(itemView.getContext().getString(R.string.raffle_draw_date_and_number, drawDate,
                drawNumber));

        final String imageUrl = draw.getImageUrl();

        if (imageUrl != null) {
            binding.leftImage.setVisibility(View.VISIBLE);
            imageLoader.loadImage(imageUrl, binding.leftImage);
        } else {
            binding.leftImage.setVisibility(View.GONE);
        }

        // A sold-out draw always shows the sold_out badge, whatever its date.
        if (draw.getPurchaseStatus() == RaffleTicketPurchaseStatus.SoldOut) {
            binding.secondText.setText(R.string.sold_out);
            RoundedBackgroundDrawable.apply(binding.secondText, R.color.sold_out_badge,
                    R.dimen.badge_radius, R.dimen.badge_padding);
            binding.secondText.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the draw badge appears once the draw date is less than seven days away or
            // already past. A draw 5 days ahead shifts to 2 days ago, which is before now, so the
            // badge shows. A draw 10 days ahead shifts to 3 days ahead, so the badge is hidden.
            DateTime shiftedDrawDate = new DateTime(draw.getDrawData().getDrawDate()).minusDays(7);
            if (shiftedDrawDate.isBeforeNow()) {
                binding.secondText.setText(R.string.raffle_draw_badge);
                RoundedBackgroundDrawable.apply(binding.secondText, R.color.draw_badge,
                        R.dimen.badge_radius, R.dimen.badge_padding);
                binding.secondText.setVisibility(View.VISIBLE);
            } else {
                binding.secondText.setVisibility(View.GONE);
            }
        }

        // The name from the draw's data fills badgeText, and it is null when the draw or its data
        // is missing.
        String price = draw != null && draw.getDrawData() != null ? draw.getDrawData().getName() : null;

        binding.badgeText.setText(price);
        // The lambda captures this bind's offer and draw, so a recycled card reports its current
        // item.
        binding.card.setOnClickListener((view) -> onTicketClick(productOffer, draw, view));
    }

    public static ViewTypes.ViewHolderFactory<RaffleTicketHolder> createFactory(final ImageLoader imageLoader,
            final BrandingManager themeProvider, final RaffleClickListener listener) {
        return new ViewTypes.ViewHolderFactory<RaffleTicketHolder>() {
            @Override protected RaffleTicketHolder createHolder(View itemView) {
                return new RaffleTicketHolder(itemView, imageLoader, themeProvider, listener);
            }
        };
    }

    private void onTicketClick(final ProductOfferRaffleTicketDTO productOffer, final RaffleDrawDTO draw, View v) {
        if (listener != null) {
            // The callback gets the bound draw's number as text, not the label passed to bind. An
            // item whose label matched no draw therefore reports the first draw's number.
            listener.onItemClick(productOffer, String.valueOf(draw.getDrawData().getDrawNumber()));
        }
    }

    public void bind(RaffleDisplayItem item) {
        bindTicket(item.productOffer, item.label);
        item.padding.applyMargins(itemView);
    }

    public interface RaffleClickListener {
        void onItemClick(ProductOfferDTO productOffer, String drawId);
    }
}
