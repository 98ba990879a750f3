/*
 * Static helpers that turn syndicate offer and session data into text and views. They give the
 * lottery key of a session's first draw, a plain multi-line ticket list, a styled per-ticket span,
 * per-draw summary rows added to a container, and the earliest and latest draw stop dates.
 * populateTicketSummaries groups tickets by draw through pairDrawsWithTickets, sorts the draws
 * with SyndicateDrawStopDateComparator and builds each ticket line with buildTicketSpan.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.content.Context;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.play.SyndicateDrawStopDateComparator;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.SyndicateDrawDTO;
import com.solrenix.services.dto.SyndicateTicketDTO;
import com.solrenix.services.dto.social.DrawDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.util.collections.MultiValueMap;
import com.solrenix.util.text.SpannedTextBuilder;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SyndicateTicketHelper {

	public static String getLotteryKey(SessionDetailsDTO sessionDetailsDTO) {
		// Null or empty draws give null, so callers must handle a missing key.
		if (sessionDetailsDTO.getDraws() != null && sessionDetailsDTO.getDraws().size() > 0) {
			return sessionDetailsDTO.getDraws().get(0).getLotteryKey();
		}

		return null;
	}

	public static CharSequence describeTickets(ProductOfferSyndicateDTO productOffer) {
		StringBuilder description = new StringBuilder();

		for (SyndicateTicketDTO ticket : productOffer.getTickets()) {
			description.append(ticket.getNumGames()).append(" x ").append(ticket.getName()).append("\n");
		}

		// No tickets leave the builder empty and give null, not an empty string. Otherwise the
		// trailing newline is dropped, so tickets (3, Alpha) and (2, Beta) give "3 x Alpha\n2 x
		// Beta".
		if (description.length() == 0) {
			return null;
		} else {
			return description.deleteCharAt(description.length() - 1).toString();
		}
	}

	private static CharSequence buildTicketSpan(Context context, SyndicateTicketDTO ticket) {

		SpannedTextBuilder ticketBuilder = new SpannedTextBuilder();
		// The first line and its newline are wrapped in Heading_5 and bold, and both spans are
		// closed before the second line opens in Heading_7.
		ticketBuilder.openSpan(new TextAppearanceSpan(context, R.style.Heading_5));
		ticketBuilder.openSpan(FontUtilsKt.boldFontSpan(context));
		ticketBuilder.appendString(context.getResources().getString(R.string.ticket_creation_syndicates_ticket_summary, ticket.getNumGames(), ticket.getName()));
		ticketBuilder.appendString("\n");
		ticketBuilder.closeSpan();
		ticketBuilder.closeSpan();
		ticketBuilder.openSpan(new TextAppearanceSpan(context, R.style.Heading_7));
		// The second line gives the standard-game count; the game name comes from the ticket's
		// lottery key and is pluralised by that same count.
		ticketBuilder.appendString(context.getResources().getString(R.string.ticket_creation_equ_std_games, ticket.getNumStandardGames(), context.getResources().getQuantityString(LotteryResources.gameNameLowerCaseResId(Lottery.fromCode(ticket.getLotteryKey())), ticket.getNumStandardGames())));
		ticketBuilder.closeSpan();
		return ticketBuilder.build();
	}

	public static void populateTicketSummaries(Context context, ViewGroup container, BrandingManager brandingManager, ImageLoader imageLoader,
											   ProductOfferSyndicateDTO productOffer) {

		MultiValueMap<SyndicateDrawDTO, SyndicateTicketDTO> mapDrawTickets = productOffer.pairDrawsWithTickets();

		// With no draws the container is left as it was, not cleared.
		if (mapDrawTickets.keys().size() == 0) {
			return;
		}

		container.removeAllViews();

		List<SyndicateDrawDTO> sortedDraws = new ArrayList<>(mapDrawTickets.keys());
		// Sorting a copy of the keys makes the rows appear in stop-date order, whatever order the
		// map keeps.
		Collections.sort(sortedDraws, new SyndicateDrawStopDateComparator());
		for (SyndicateDrawDTO draw : sortedDraws) {
			View ticketView = LayoutInflater.from(context).inflate(R.layout.view_syndicate_ticket_summary, container, false);

			TextView dayHeader = ticketView.findViewById(R.id.txtDayHeader);
			ViewGroup ticketSummary = ticketView.findViewById(R.id.ticketSummary);
			ImageView lotteryLogo = ticketView.findViewById(R.id.lotteryLogo);

			List<SyndicateTicketDTO> tickets = mapDrawTickets.getValues(draw);
			if (tickets != null) {

				// The header is set inside this loop to the same draw date each time, so a draw
				// with no tickets keeps the layout's own header text.
				for (SyndicateTicketDTO ticket : tickets) {
					dayHeader.setText(FormatUtil.formatDateLong(context, draw.getStopDate()));
					TextView ticketName = new TextView(context);
					ticketName.setText(buildTicketSpan(context, ticket));
					ticketSummary.addView(ticketName);
				}
			}

			BrandTheme lotteryBrand = brandingManager.getBranding(draw.getLotteryKey());
			imageLoader.loadLogoImage(lotteryBrand, lotteryLogo);

			// The logo is shown only when branding exists and the offer spans several lotteries;
			// loadLogoImage is called even when the logo stays hidden.
			lotteryLogo.setVisibility(lotteryBrand != null && productOffer.hasMultipleLotteries() ? View.VISIBLE : View.GONE);

			container.addView(ticketView);
		}
	}

	public static Pair<Date, Date> getDrawDateRange(ProductOfferSyndicateDTO offer) {
		// A linear scan that tracks the minimum and maximum stop date; an empty draw list gives a
		// pair of two nulls. For stop dates on days 5, 2 and 9 the result is (day 2, day 9).
		int len = offer.getDraws().size();
		Date time1 = null;
		Date time2 = null;
		for (int i = 0; i < len; ++i) {
			SyndicateDrawDTO draw = offer.getDraws().get(i);
			if (time1 == null || draw.getStopDate().compareTo(time1) < 0) {
				time1 = draw.getStopDate();
			}
			if (time2 == null || draw.getStopDate().compareTo(time2) > 0) {
				time2 = draw.getStopDate();
			}
		}

		return new Pair<>(time1, time2);
	}
}
