/*
 * Fills four text blocks and a buy button that explain one syndicate offer, and reports button
 * taps to a BuyTicketsListener found through FragmentLookup. newInstance stores the offer under
 * ARG_SYNDICATE_OFFER, and onCreate reads it back. onViewCreated then calls populateText, which
 * formats string resources with the offer's size, subtitle, entry count and cost per share. It
 * also uses a joined list of lottery names that describeLotteries builds through brandingManager.
 * Both the offer and brandingManager must be set before the view is created.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.LotteryType;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.SyndicateTicketDTO;
import app.core.api.Marker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HowItWorksFragment extends BaseFragment implements Marker
{
    private static final String ARG_SYNDICATE_OFFER = "ARG_SYNDICATE_OFFER";

    @BindView(R.id.txtBody1)
    TextView txtBody1;
    @BindView(R.id.txtBody2)
    TextView txtBody2;
    @BindView(R.id.txtBody3)
    TextView txtBody3;
    @BindView(R.id.txtBody4)
    TextView txtBody4;
    @BindView(R.id.btnBuyTickets)
    Button btnBuyTickets;

    ProductOfferSyndicateDTO syndicateOffer;

    /**
     * Consulted once per ticket in describeLotteries; it must be non-null by the time
     * onViewCreated runs.
     */
    BrandingManager brandingManager;

    private void populateText()
    {
        // The app-name variant string serves as the plural lottery name in the body texts.
        String lotteryNamePlural = getString(R.string.variant_app_name);
        String tickets = describeLotteries();
        SpannableString costPerShare = FormatUtil.formatMonetaryValue(syndicateOffer.getCostPerShare(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
        // A quantity of 2 selects the plural form of the offer's lottery label.
        String lotteryName = getResources().getQuantityString(ProductOfferMapper.getLotteryLabel(syndicateOffer), 2);

        txtBody1.setText(getString(R.string.ticket_creation_syndicates_super_tab_how_body1,
            lotteryName,
            lotteryNamePlural,
            String.valueOf(syndicateOffer.getSize())));
        txtBody2.setText(getString(R.string.ticket_creation_syndicates_super_tab_how_body2));
        txtBody3.setText(getString(R.string.ticket_creation_syndicates_super_tab_how_body3, lotteryNamePlural));
        // The highlight string below takes the same five arguments, so the phrase to be bolded
        // carries the same values as the body it is styled within.
        String bodyText = getString(R.string.ticket_creation_syndicates_super_tab_how_body4,
            syndicateOffer.getSubtitle(),
            lotteryName,
            tickets,
            String.valueOf(syndicateOffer.countTicketEntries()),
            costPerShare);
        String highLightText = getString(R.string.ticket_creation_syndicates_super_tab_how_body4_highlight,
            syndicateOffer.getSubtitle(),
            lotteryName,
            tickets,
            String.valueOf(syndicateOffer.countTicketEntries()),
            costPerShare);
        // BufferType.SPANNABLE keeps the styled spans from styleWords when the text is set.
        txtBody4.setText(StylePhrasesHelper.styleWords(bodyText, highLightText, StylePhrasesHelper.getBoldStyle(txtBody4.getContext())), TextView.BufferType.SPANNABLE);
        btnBuyTickets.setText(getString(R.string.ticket_creation_syndicates_super_tab_how_buy_share,
            syndicateOffer.getSubtitle()));
    }

    /**
     * Joins the distinct descriptions of the offer's known lotteries into one phrase. Tickets with
     * no branding or an Unknown lottery type are skipped, and duplicate descriptions collapse in
     * the HashSet, whose iteration order is not defined. For example, three names A, B and C give
     * "A, B & C", two give "A & B", one gives "A", and none gives "".
     */
    private String describeLotteries()
    {
        List<SyndicateTicketDTO> tickets = syndicateOffer.getTickets();
        Set<String> lotteryNames = new HashSet<>();
        for (SyndicateTicketDTO ticketDTO : tickets)
        {
            BrandTheme branding = brandingManager.getBranding(ticketDTO
                .getLotteryKey());
            if (branding != null && !branding.getLotteryType().equals(LotteryType.Unknown))
            {
                lotteryNames.add(branding
                    .getDescription());
            }
        }
        int index = 0;
        StringBuilder out = new StringBuilder();
        for (String lotteryName : lotteryNames)
        {
            out.append(lotteryName);
            // " & " goes only after the second-to-last name; the size check keeps a single name
            // from matching, since 0 == 1 - 1.
            if (index == lotteryNames.size() - 2 && lotteryNames.size() > 1)
            {
                out.append(" & ");
            }
            else if (index < lotteryNames.size() - 1)
            {
                out.append(", ");
            }
            index++;
        }
        return out.toString();
    }

    /**
     * The offer travels as a Serializable argument, so the fragment can be recreated from its
     * arguments alone.
     */
    public static HowItWorksFragment newInstance(ProductOfferSyndicateDTO product)
    {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SYNDICATE_OFFER, product);
        HowItWorksFragment fragment = new HowItWorksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnBuyTickets)
    public void butBuyTicketsClick()
    {
        // Only the single listener FragmentLookup.get returns is told; if it returns null, the tap
        // is ignored.
        BuyTicketsListener listener = FragmentLookup.get(BuyTicketsListener.class, this);
        if (listener != null)
        {
            listener.onBuyTicketsClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A missing Bundle or key stops creation here, before populateText could dereference the
        // offer.
        if (getArguments() == null || !getArguments().containsKey(ARG_SYNDICATE_OFFER))
        {
            throw new IllegalStateException("Fragment arguments missing");
        }

        // The key check does not cover a null value stored under the key; populateText
        // dereferences syndicateOffer later.
        syndicateOffer = (ProductOfferSyndicateDTO) getArguments().getSerializable(ARG_SYNDICATE_OFFER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_syndicate_how_it_works, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs only once the view exists, because populateText writes into the bound TextViews and
        // the button.
        populateText();
    }

    @Override
    public void injectDependencies()
    {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    /**
     * Implemented by whatever FragmentLookup.get returns; it receives the buy-button tap.
     */
    public interface BuyTicketsListener
    {
        void onBuyTicketsClick();
    }

    @Override
    public String getToolbarTitle()
    {
        return null;
    }
}
