/*
 * Describes a purchased ticket as Moshi reads it. Each abstract getter is bound to a JSON key, and
 * nested tickets reuse the same type for add-on, same-draw and multi-draw tickets. getAutoplayId
 * derives a value from two of those keys.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;
import java.util.List;

@JsonClass(generateAdapter = true)
public abstract class TicketDTO extends JumboCascadeDTO {
	private int sequenceNumber;
	private TicketDTO parentTicket;

	@Json(name = "id")
	public abstract String getId();

	public String getAutoplayId() {
		// The comparison ignores case, and null is checked first so that an absent type returns
		// null instead of throwing. With type "AUTOPLAY" and autoplay_id "a1" the result is "a1".
		// With type "subscription" the result is null, even when an id is present.
		if (getRecurringPurcaseType() != null && getRecurringPurcaseType().equalsIgnoreCase("autoplay")) {
			return getRecurringPurchaseId();
		}
		return null;
	}

	@Json(name = "game_offer")
	public abstract String getGameOfferRaw();

	@Json(name = "share_count")
	abstract Integer getShareCountInternal();

	@Json(name = "syndicate_share")
	abstract Boolean isSyndicateShareInternal();

	@Json(name = "syndicate_share_id")
	public abstract String getSyndicateId();

	@Json(name = "purchase_date")
	public abstract Date getPurchaseDate();

	@Json(name = "draw")
	public abstract DrawDTO getDraw();

	@Json(name = "lottery")
	public abstract LotteryDTO getLottery();

	@Json(name = "price")
	public abstract MonetaryAmountDTO getPrice();

	@Json(name = "prize")
	public abstract MonetaryAmountDTO getPrize();

	@Json(name = "games_won_as_prizes")
	abstract Integer getGamesWonAsPrizesInternal();

	@Json(name = "status")
	public abstract TicketStatus getStatus();

	@Json(name = "games")
	public abstract List<GameDTO> getGameList();

	@Json(name = "game_type")
	public abstract String getGameType();

	@Json(name = "addon_tickets")
	public abstract List<TicketDTO> getAddOnTicketList();

	@Json(name = "same_draw_tickets")
	public abstract List<TicketDTO> getSameDrawTicketList();

	@Json(name = "multidraw_ticket")
	public abstract TicketDTO getMultiDrawTicket();

	@Json(name = "autoplay_id")
	public abstract String getRecurringPurchaseId();

	@Json(name = "replayable")
	abstract Boolean getReplayableInternal();

	@Json(name = "autoplay_type")
	public abstract String getRecurringPurcaseType();
}
