/*
 * Picks, from a mixed list of product offers, the data for one lottery key and bundles it into a
 * holder. It keeps the lottery ticket offer whose title matches the key, the syndicate shares that
 * hold a ticket for that key, and the statistics filed under that key. fromOffers does all of that
 * filtering; the constructor stores whatever it is given. getActiveSyndicates filters again on
 * each call and leaves out syndicates that have recurring purchase enabled.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductOfferLotteryHolder implements Serializable
{
    private ProductOfferLotteryTicketDTO lotteryOffer;
    private List<ProductOfferSyndicateDTO> syndicates;
    private ImmutableList<LotteryStatisticsDTO> statistics;

    public ProductOfferLotteryHolder(ProductOfferLotteryTicketDTO lotteryOffer, List<ProductOfferSyndicateDTO> syndicates, ImmutableList<LotteryStatisticsDTO> statistics)
    {
        this.lotteryOffer = lotteryOffer;
        this.syndicates = syndicates;
        this.statistics = statistics;
    }

    /**
     * Returns null when offers is null, or when no LotteryTicket offer's title matches key
     * ignoring case, even if matching syndicates were found. If several titles match, the last one
     * in list order is kept. A null statistics list gives an empty ImmutableList rather than null.
     */
    public static ProductOfferLotteryHolder fromOffers(List<ProductOfferDTO> offers, String key, List<LotteryStatisticsDTO> statistics)
    {
        if (offers == null)
        {
            return null;
        }
        List<ProductOfferSyndicateDTO> syndicateTickets = new ArrayList<>();
        ProductOfferLotteryTicketDTO lotteryTicket = null;
        for (ProductOfferDTO offer : offers)
        {
            switch (offer.getProductType())
            {
                case LotteryTicket:
                    if (offer.getTitle().equalsIgnoreCase(key))
                    {
                        lotteryTicket = offer.asLotteryTicket();
                    }
                    break;

                case SyndicateShare:
                    boolean bSyndicateTicket = false;
                    ProductOfferSyndicateDTO syndicate = offer.asSyndicateTicket();
                    // A syndicate is added once if any of its tickets names the key, ignoring
                    // case. The break stops at the first match, so a share with several matching
                    // tickets is not added twice.
                    for (SyndicateTicketDTO ticket : syndicate.getTickets())
                    {
                        if (ticket.getLotteryKey().equalsIgnoreCase(key))
                        {
                            bSyndicateTicket = true;
                            break;
                        }
                    }

                    if (bSyndicateTicket)
                    {
                        syndicateTickets.add(syndicate);
                    }
                    break;
                default:
                    break;
            }
        }

        if (lotteryTicket == null)
        {
            return null;
        }

        ArrayList<LotteryStatisticsDTO> lotteryStatistics = new ArrayList<>();
        if (statistics != null)
        {
            for (LotteryStatisticsDTO stats : statistics)
            {
                // This match is case-sensitive, unlike the title and syndicate checks: key "Lotto"
                // keeps stats whose lottery id is "Lotto" but not "lotto".
                if (key.equals(stats.getLotteryId()))
                {
                    // Don't return statistics of missing or unknown type.
                    if (stats.getType() != null && stats.getType() != StatisticsType.Unknown)
                    {
                        lotteryStatistics.add(stats);
                    }
                }
            }
        }

        return new ProductOfferLotteryHolder(lotteryTicket, syndicateTickets, ImmutableList.from(lotteryStatistics));
    }

    public ProductOfferLotteryTicketDTO getLotteryOffer()
    {
        return lotteryOffer;
    }

    public ImmutableList<LotteryStatisticsDTO> getStatistics()
    {
        return statistics;
    }

    /**
     * Builds a new list on each call holding only the syndicates whose isRecurringEnabled() is
     * false, in stored order. It returns null only when the holder was constructed with null
     * syndicates, which fromOffers never passes.
     */
    public List<ProductOfferSyndicateDTO> getActiveSyndicates()
    {
        if (syndicates == null)
        {
            return null;
        }

        List<ProductOfferSyndicateDTO> activeSyndicates = new ArrayList<>();
        for (ProductOfferSyndicateDTO syndicate : syndicates)
        {
            if (!syndicate.isRecurringEnabled())
            {
                activeSyndicates.add(syndicate);
            }
        }

        return activeSyndicates;
    }
}
