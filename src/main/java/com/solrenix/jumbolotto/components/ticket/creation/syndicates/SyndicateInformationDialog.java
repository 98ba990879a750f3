/*
 * Shows an alert dialog describing one syndicate offer from the arguments. It fills in an optional
 * lottery logo, the explanatory texts, the share count, the cost per share, the entry count and
 * per-ticket summaries drawn by SyndicateTicketHelper. show builds the dialog through newInstance
 * and tags it with the class name. onCreate reads the offer back. onCreateDialog then injects
 * dependencies, inflates and binds the layout itself, fills the views and wraps them in an
 * AlertDialog whose OK button dismisses it.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.BaseDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.BrandTheme;
import app.core.api.Marker;

public class SyndicateInformationDialog extends BaseDialogFragment implements Marker
{
    private static final String ARG_SYNDICATE_PRODUCT_OFFER = "ARG_SYNDICATE_PRODUCT_OFFER";

    @BindView(R.id.txtWhatIsSyndicate)
    TextView txtWhatIsSyndicate;
    @BindView(R.id.txtSyndicateTicketTiming)
    TextView txtSyndicateTicketTiming;
    @BindView(R.id.txtCostPerShare)
    HorizontalLabelTextView txtCostPerShare;
    @BindView(R.id.txtNumberOfShares)
    HorizontalLabelTextView txtNumberOfShares;
    @BindView(R.id.txtChancesToWin)
    HorizontalLabelTextView txtChancesToWin;
    @BindView(R.id.containerTicketInfo)
    ViewGroup containerTicketInfo;

    @BindView(R.id.lottery_image)
    ImageView lotteryLogo;

    ProductOfferSyndicateDTO syndicateOffer;

    /**
     * Used only in onCreateDialog, after the inject call there.
     */
    BrandingManager brandingManager;

    ImageLoader imageLoader;

    public static SyndicateInformationDialog newInstance(ProductOfferSyndicateDTO syndicateOffer)
    {
        SyndicateInformationDialog dialog = new SyndicateInformationDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_SYNDICATE_PRODUCT_OFFER, syndicateOffer);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The tag is the class name, so every instance shown this way carries the same tag.
     */
    public static void show(FragmentManager fragmentManager, ProductOfferSyndicateDTO syndicateOffer)
    {
        DialogFragment dialog = newInstance(syndicateOffer);
        dialog.show(fragmentManager, dialog.getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() == null || !getArguments().containsKey(ARG_SYNDICATE_PRODUCT_OFFER))
        {
            // Creation stops if the Bundle or the key is missing. A null value under the key still
            // passes and is dereferenced in onCreateDialog.
            throw new IllegalStateException("Argument ARG_SYNDICATE_PRODUCT_OFFER is required");
        }

        syndicateOffer = (ProductOfferSyndicateDTO) getArguments().getSerializable(ARG_SYNDICATE_PRODUCT_OFFER);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The Dialog returned by super is discarded; the AlertDialog built below is returned
        // instead.
        super.onCreateDialog(savedInstanceState);

        // Must precede any use of brandingManager and imageLoader further down.
        ComponentHolder.componentFor(getActivity()).inject(this);

        // There is no parent container here, so the layout is inflated with a null root. The
        // @BindView fields are then bound to this view explicitly.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_syndicate_information, null);
        ButterKnife.bind(this, v);

        //region Logos
        String lotteryKey = syndicateOffer.getSingleLotteryKey();
        // When the offer has no single lottery key, no logo is loaded and the ImageView keeps what
        // the layout gives it.
        if (lotteryKey != null)
        {
            BrandTheme theme = brandingManager.getBranding(lotteryKey);
            imageLoader.loadLogoImage(theme, lotteryLogo);
        }
        //endregion Logos

        txtWhatIsSyndicate.setText(getResources().getString(R.string.ticket_creaiton_syndicates_info_what_is_a_syndicate, getResources().getQuantityString(ProductOfferMapper.getLotteryLabel(syndicateOffer), 2)));
        txtSyndicateTicketTiming.setText(getResources().getString(R.string.ticket_creation_syndicates_info_tickets_picked_timing, syndicateOffer.getRandomPickName()));
        txtNumberOfShares.setValueText(String.valueOf(syndicateOffer.getSize()));
        txtCostPerShare.setValueText(FormatUtil.formatMonetaryValue(syndicateOffer.getCostPerShare(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
        txtChancesToWin.setValueText(String.valueOf(syndicateOffer.countTicketEntries()));

        // Adds the summary rows of the offer's tickets into containerTicketInfo.
        SyndicateTicketHelper.populateTicketSummaries(getContext(), containerTicketInfo, brandingManager, imageLoader, syndicateOffer);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(v);
        // The OK button only dismisses the dialog; nothing is reported back.
        builder.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public void injectDependencies()
    {
        // injection happens in onCreateDialog
    }
}
