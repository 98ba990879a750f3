/*
 * Binds a lottery ticket offer into an image-and-text card that shows a logo, the draw close text,
 * and a title that is either the division one prize or the layout's own title. Display values come
 * from an UpcomingDrawDisplayInfo built for the PLAY_CARD context. bind uses the item's label as
 * the draw id for both the display lookup and the click callback, and then applies the item's
 * spacing as margins.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.binding.ImageTextCardBinding;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class PlayCardHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.image_text_card;
    final ImageTextCardBinding binding;
    final UpcomingDrawDisplayInfo.DisplayInfoFactory info;
    final ImageLoader imageLoader;
    final LotteryTicketHolder.TicketClickListener listener;
    private final CharSequence defaultTitle;

    PlayCardHolder(View itemView, UpcomingDrawDisplayInfo.DisplayInfoFactory displayInfoFactory,
            ImageLoader imageLoader, LotteryTicketHolder.TicketClickListener listener) {
        super(itemView);
        this.binding = ImageTextCardBinding.bind(itemView);
        this.info = displayInfoFactory;
        this.imageLoader = imageLoader;
        this.listener = listener;
        // This is read at construction, before any bind runs, so it holds the title from the
        // inflated layout. It can then be restored when a later ticket has no division one prize.
        this.defaultTitle = binding.titleText.getText();
    }

    private void bindTicket(ProductOfferLotteryTicketDTO ticket, @Nullable String drawId) {

        // When findDrawByNumberOrFirst returns null for this draw id, the method returns before
        // touching any view, so a recycled card keeps what it showed for its previous item.
        if (ticket.findDrawByNumberOrFirst(drawId, true) == null) {
            return;
        }

        // The display info is built only after the draw check, so createForProductOffer is reached
        // only for tickets where a draw was found.
        UpcomingDrawDisplayInfo displayInfo =
                info.createForProductOffer(itemView.getContext(), ticket, drawId,
                        UpcomingDrawDisplayInfo.DrawDisplayContext.PLAY_CARD);

        imageLoader.loadLogoImage(displayInfo.getBrandingModel(), LogoVariant.OnBackground, binding.image);
        binding.subtitleText.setText(displayInfo.getDrawCloseInfo());
        // The title shows the division one prize when one exists. Otherwise the title from the
        // layout is restored.
        if (displayInfo.getDivisionOnePrize() != null) {
            binding.titleText.setText(displayInfo.getDivisionOnePrize());
        } else {
            binding.titleText.setText(defaultTitle);
        }
    }

    /**
     * Each holder built by this factory shares the same display info factory, image loader and
     * listener instances.
     */
    public static ViewTypes.ViewHolderFactory<PlayCardHolder> createFactory(
            final UpcomingDrawDisplayInfo.DisplayInfoFactory displayInfoFactory, final ImageLoader imageLoader,
            final LotteryTicketHolder.TicketClickListener listener) {
        return new ViewTypes.ViewHolderFactory<PlayCardHolder>() {
            @Override protected PlayCardHolder createHolder(View itemView) {
                return new PlayCardHolder(itemView, displayInfoFactory, imageLoader, listener);
            }
        };
    }

    public void bind(TicketDisplayItem item) {
        bindTicket(item.productOffer, item.label);
        // The listener is replaced on every bind so that a recycled view reports the item it now
        // shows, not an earlier one.
        itemView.setOnClickListener(v -> listener.onItemClick(item.productOffer, item.label));
        // Margins come from the item's spacing and are applied after the content, on every bind.
        item.padding.applyMargins(itemView);
    }
}
