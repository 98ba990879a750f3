/*
 * Shows one syndicate offer as a selectable prize card and routes taps to dialogs and a listener.
 * bind stores the offer, builds draw display info from the injected factory, and fills in the
 * date, logo, prize text and an optional closing-soon countdown. handleClick reads the stored
 * offer, so it depends on bind having run. A tap picks at most one dialog, with a future draw
 * taking precedence over closing soon, hands it to the listener, and then reports the click.
 * createFactory captures the shared dependencies so the recycler can build holders from inflated
 * views.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.dialog.CallToActionDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SocialProductOffer;
import com.solrenix.jumbolotto.databinding.PrizeCardBinding;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import java.util.Locale;

public class SyndicateOfferViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.list_item_syndicate_lottery_offer;

    final PrizeCardBinding binding;

    final UpcomingDrawDisplayInfo.DisplayInfoFactory drawInfoProvider;

    final ImageLoader imageLoader;

    final OfferListener listener;

    /**
     * Branding model from the last bind, used for the logo load and returned by getDrawInfo; it is
     * null until bind runs.
     */
    BrandTheme drawInfo;

    public SocialProductOffer getItem() {
        return item;
    }

    /**
     * Offer from the most recent bind; handleClick and both dialog builders dereference it, so a
     * click before any bind would throw.
     */
    public SocialProductOffer item;

    public SyndicateOfferViewHolder(View view, BrandingManager brandingManager, ImageLoader imageLoader,
            UpcomingDrawDisplayInfo.DisplayInfoFactory drawInfoProvider, OfferListener listener) {
        super(view);
        this.binding = PrizeCardBinding.bind(view);
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.drawInfoProvider = drawInfoProvider;
        // The whole card is the tap target, and clicks take the same path as a direct handleClick
        // call.
        view.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View v) {
        handleClick();
    }

    public void bind(SocialProductOffer item, boolean selected) {
        this.item = item;
        // Selected state is set on every bind so a recycled holder never keeps the previous
        // offer's selection.
        this.binding.card.setSelected(selected);
        // Display info is rebuilt on each bind for the PLAY_CARD context from the offer's key and
        // draw.
        UpcomingDrawDisplayInfo displayInfo = drawInfoProvider.createForDraw(
                itemView.getContext(),
                item.getKey(),
                item.getDraw(),
                UpcomingDrawDisplayInfo.DrawDisplayContext.PLAY_CARD);

        this.drawInfo = displayInfo.getBrandingModel();

        TextView drawDateText = binding.drawDateText;
        // The card shows the organiser close date, not the session close date used by the
        // closing-soon dialog.
        drawDateText.setText(FormatUtil.formatDateAndTimeText(drawDateText.getContext(), this.item.getOrganiserCloseDate()));
        imageLoader.loadLogoImage(drawInfo, LogoVariant.Standard, binding.lotteryImage);

        // A null prize falls back to the play-now text, so the field always gets a value and never
        // shows a recycled one.
        if (displayInfo.getDivisionOnePrize() != null) {
            binding.divisionOnePrizeText.setText(displayInfo.getDivisionOnePrize());
        } else {
            binding.divisionOnePrizeText.setText(R.string.upcoming_draw_pager_play_now);
        }
        // The warning is hidden first so a recycled holder doesn't keep it; it is shown again only
        // for closing offers, with a countdown to the organiser close date.
        binding.containerWarn.setVisibility(View.GONE);
        if (item.isWarnSessionClosing()) {
            binding.containerWarn.setVisibility(View.VISIBLE);
            binding.warnCountDown.setCloseDate(this.item.getOrganiserCloseDate());
        }
    }

    /**
     * The future-draw check wins, so a future draw that is also closing gets only the closed
     * dialog. The click is reported in every case, after any dialog request.
     */
    public void handleClick() {
        //Check if draw is in future and draw hasn't opened
        if (item.isFutureDraw()) {
            showClosedDialog(itemView.getContext());
        } else if (item.isWarnSessionClosing()) {
            showClosingSoonDialog(itemView.getContext());
        }
        if (listener != null) {
            listener.onOfferClicked(this);
        }
    }

    public BrandTheme getDrawInfo() {
        return this.drawInfo;
    }

    public void showClosingSoonDialog(Context context) {
        // Lower-cases with US locale rules, so the casing doesn't depend on the device locale.
        String date = FormatUtil.formatDateAndTimeTextShort(context, item.getSessionCloseDate()).toLowerCase(Locale.US);
        CallToActionDialogFragment dialogFragment = CallToActionDialogFragment.newInstance(
                R.drawable.social_ticket,
                context.getString(R.string.social_syndicates_creation_draw_warn_popup_title),
                context.getString(R.string.social_syndicates_creation_draw_warn_popup_body, date),
                context.getString(R.string.social_syndicates_creation_draw_popup_action),
                "Lotto Party Draw Closing Soon Screen"
        );
        // The dialog is only built here; showing it is up to the listener, and without a listener
        // it is dropped.
        if (listener != null) {
            listener.onDialogRequested(dialogFragment);
        }
    }

    public void showClosedDialog(Context context) {
        CallToActionDialogFragment dialogFragment = CallToActionDialogFragment.newInstance(
                R.drawable.social_megaphone,
                context.getString(R.string.social_syndicates_creation_draw_future_popup_title),
                context.getString(R.string.social_syndicates_creation_draw_future_popup_body, FormatUtil.formatHoursMinutes(context, item.getPurchaseOffset())),
                context.getString(R.string.social_syndicates_creation_draw_popup_action),
                "Lotto Party Draw Closed Screen"
        );
        if (listener != null) {
            listener.onDialogRequested(dialogFragment);
        }
    }

    public static ViewTypes.ViewHolderFactory<SyndicateOfferViewHolder> createFactory(
            BrandingManager brandingManager,
            ImageLoader imageLoader,
            UpcomingDrawDisplayInfo.DisplayInfoFactory drawInfoProvider,
            OfferListener listener
    ) {
        // Every holder this factory creates shares the same loader, provider and listener.
        return new ViewTypes.ViewHolderFactory<SyndicateOfferViewHolder>() {
            @Override
            protected SyndicateOfferViewHolder createHolder(View view) {
                return new SyndicateOfferViewHolder(view, brandingManager, imageLoader, drawInfoProvider, listener);
            }
        };
    }

    /**
     * Callbacks for the host screen. It gets the tapped holder, whose item and draw info can be
     * read, and any dialog it should show.
     */
    public interface OfferListener {

        void onOfferClicked(SyndicateOfferViewHolder holder);

        void onDialogRequested(CallToActionDialogFragment dialogFragment);

    }
}
