/*
 * Binds syndicate content into an image-and-title card in one of two forms. One form shows a
 * single syndicate offer with its total prize pool. The other shows a lottery ticket's syndicate
 * list, with a count and a summary of the first draw. Both forms first apply a BrandTheme looked
 * up by the offer title. Taps go to SyndicateClickListener with a null draw id, and for the list
 * form the first syndicate is reported.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.binding.ImageTitleCardBinding;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import java.util.List;
import java.util.Locale;

public class SyndicateHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.image_title_card;
    final ImageTitleCardBinding binding;
    final SyndicateClickListener listener;
    final ImageLoader imageLoader;
    final BrandingManager themeProvider;

    public SyndicateHolder(View view, ImageLoader imageLoader, BrandingManager themeProvider,
            SyndicateClickListener listener) {
        super(view);
        this.binding = ImageTitleCardBinding.bind(view);
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.themeProvider = themeProvider;
    }

    private void bindSyndicateOffer(ProductOfferSyndicateDTO offer) {
        // Branding is looked up by the syndicate offer's title.
        applyTheme(themeProvider.getBranding(offer.getTitle()));
        binding.card.setContentDescription(offer.getSingleLotteryKey());
        binding.subtitleText.setText(R.string.syndicate_offer_subtitle);
        // The title shows the total prize pool through formatMoney with its flag set to true,
        // while the subtitle is a fixed string for this form.
        binding.titleText.setText(FormatUtil.formatMoney(offer.getTotalPrizePool(), true));
        binding.card.setOnClickListener((view) -> onSyndicateClick(offer, view));
    }

    private void bindTicketSyndicates(ProductOfferLotteryTicketDTO productOffer,
            List<ProductOfferSyndicateDTO> syndicates, String drawId) {
        applyTheme(themeProvider.getBranding(productOffer.getTitle()));

        binding.card.setContentDescription(productOffer.getTitle() + "syndicates");
        // The whole syndicate list is captured here, and the click handler picks its first entry.
        binding.card.setOnClickListener((view) -> onSyndicatesClick(syndicates, view));
        // The prize pool below is formatted with the default locale taken from ConfigManager's
        // locale settings.
        Locale defaultLocale = ConfigManager.getInstance().getLocaleSettings().getDefaultLocale();
        // Both the stop date and the prize pool come from the offer's first draw, whatever drawId
        // holds.
        binding.subtitleText.setText(itemView.getContext()
                .getString(R.string.syndicate_draw_summary,
                        FormatUtil.formatDateAndTimeText(itemView.getContext(),
                                productOffer.getFirstDraw().getDrawStopDate()),
                        FormatUtil.formatMonetaryValue(productOffer.getFirstDraw().getPrizePool(), defaultLocale)));

        // The syndicate count both selects the plural form and fills the text: with 3 syndicates,
        // the quantity string for 3 is chosen and 3 is its argument.
        binding.titleText.setText(itemView.getContext()
                .getResources()
                .getQuantityString(R.plurals.syndicate_count, syndicates.size(), syndicates.size()));
    }

    /**
     * Sets the card background from the theme's button color and both texts from its main color,
     * then loads the OnBackground logo variant into the image.
     */
    private void applyTheme(BrandTheme theme) {
        binding.card.setCardBackgroundColor(theme.getButtonColor());
        imageLoader.loadLogoImage(theme, LogoVariant.OnBackground, binding.image);

        binding.subtitleText.setTextColor(theme.getMainColor());
        binding.titleText.setTextColor(theme.getMainColor());
    }

    public static ViewTypes.ViewHolderFactory<SyndicateHolder> createFactory(final ImageLoader imageLoader,
            final BrandingManager themeProvider, final SyndicateClickListener listener) {
        return new ViewTypes.ViewHolderFactory<SyndicateHolder>() {
            @Override protected SyndicateHolder createHolder(View itemView) {
                return new SyndicateHolder(itemView, imageLoader, themeProvider, listener);
            }
        };
    }

    private void onSyndicateClick(final ProductOfferSyndicateDTO productOffer, View v) {
        if (listener != null) {
            listener.onItemClick(productOffer, null);
        }
    }

    private void onSyndicatesClick(final List<ProductOfferSyndicateDTO> syndicates, View v) {
        // An empty syndicate list makes a tap do nothing; otherwise only the first syndicate is
        // reported, with no draw id.
        if (listener != null && syndicates.size() > 0) {
            listener.onItemClick(syndicates.get(0), null);
        }
    }

    /**
     * Each display item type calls its own bind overload, and both overloads apply the item's
     * spacing after the content.
     */
    public void bind(SyndicateOfferItem item) {
        bindSyndicateOffer(item.productOffer);
        item.padding.applyMargins(itemView);
    }

    public void bind(LotterySyndicatesDisplayItem item) {
        bindTicketSyndicates(item.productOffer, item.syndicates, item.label);
        item.padding.applyMargins(itemView);
    }

    public interface SyndicateClickListener {
        void onItemClick(ProductOfferDTO productOffer, String drawId);
    }
}
