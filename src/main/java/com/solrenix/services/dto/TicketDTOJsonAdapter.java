/*
 * Reads and writes TicketDTO as a JSON object of twenty keys. The constructor resolves one child
 * adapter per key from the Moshi instance. fromJson gathers each key's value into a local and
 * passes all of them positionally to AutoValue_TicketDTO. toJson writes "id" unconditionally and
 * writes each other key only when its getter returns non-null. Nested tickets go back through
 * Moshi's TicketDTO adapter, so they follow the same rules at every depth.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonReader;

import java.util.Date;
import java.util.List;

public final class TicketDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<TicketDTO> {

	/**
	 * The position of each name in this list is the index selectName returns, and the case labels
	 * in fromJson depend on it. Inserting or reordering a name means renumbering the matching
	 * cases, or values land in the wrong locals.
	 */
	private final JsonReader.Options options =
			JsonReader.Options.of("id", "syndicate_share", "syndicate_share_id", "share_count", "purchase_date", "draw", "lottery", "price", "prize", "games_won_as_prizes", "status", "games", "game_type", "game_offer", "addon_tickets", "same_draw_tickets", "multidraw_ticket", "autoplay_id", "replayable", "autoplay_type");

	private final com.squareup.moshi.JsonAdapter<String> getIdAdapter;
	private final com.squareup.moshi.JsonAdapter<Boolean> isSyndicateShareInternalAdapter;
	private final com.squareup.moshi.JsonAdapter<String> getSyndicateIdAdapter;
	private final com.squareup.moshi.JsonAdapter<Integer> getShareCountInternalAdapter;
	private final com.squareup.moshi.JsonAdapter<Date> getPurchaseDateAdapter;
	private final com.squareup.moshi.JsonAdapter<DrawDTO> getDrawAdapter;
	private final com.squareup.moshi.JsonAdapter<LotteryDTO> getLotteryAdapter;
	private final com.squareup.moshi.JsonAdapter<MonetaryAmountDTO> getPriceAdapter;
	private final com.squareup.moshi.JsonAdapter<MonetaryAmountDTO> getPrizeAdapter;
	private final com.squareup.moshi.JsonAdapter<Integer> getGamesWonAsPrizesInternalAdapter;
	private final com.squareup.moshi.JsonAdapter<TicketStatus> getStatusAdapter;
	private final com.squareup.moshi.JsonAdapter<List<GameDTO>> getGameListAdapter;
	private final com.squareup.moshi.JsonAdapter<String> getGameTypeAdapter;
	private final com.squareup.moshi.JsonAdapter<String> getGameOfferRawAdapter;
	private final com.squareup.moshi.JsonAdapter<List<TicketDTO>> getAddOnTicketListAdapter;
	private final com.squareup.moshi.JsonAdapter<List<TicketDTO>> getSameDrawTicketListAdapter;
	private final com.squareup.moshi.JsonAdapter<TicketDTO> getMultiDrawTicketAdapter;
	private final com.squareup.moshi.JsonAdapter<String> getRecurringPurchaseIdAdapter;
	private final com.squareup.moshi.JsonAdapter<Boolean> getReplayableInternalAdapter;
	private final com.squareup.moshi.JsonAdapter<String> getRecurringPurcaseTypeAdapter;

	public TicketDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
			// Only "id" uses nonNull(). A JSON null id on read, or a null getId() on write, throws
			// a JsonDataException, while every other key accepts null.
			this.getIdAdapter = moshi.adapter(String.class).nonNull();
			this.isSyndicateShareInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
			this.getSyndicateIdAdapter = moshi.adapter(String.class).nullSafe();
			this.getShareCountInternalAdapter = moshi.adapter(Integer.class).nullSafe();
			this.getPurchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
			this.getDrawAdapter = moshi.adapter(DrawDTO.class).nullSafe();
			this.getLotteryAdapter = moshi.adapter(LotteryDTO.class).nullSafe();
			this.getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
			this.getPrizeAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
			this.getGamesWonAsPrizesInternalAdapter = moshi.adapter(Integer.class).nullSafe();
			this.getStatusAdapter = moshi.adapter(com.solrenix.services.dto.TicketStatus.class).nullSafe();
			// Types.newParameterizedType keeps the element type, so Moshi builds a list adapter
			// that decodes each element as GameDTO rather than as a raw map.
			this.getGameListAdapter = moshi.<List<GameDTO>>adapter(com.squareup.moshi.Types.newParameterizedType(List.class, GameDTO.class)).nullSafe();
			this.getGameTypeAdapter = moshi.adapter(String.class).nullSafe();
			this.getGameOfferRawAdapter = moshi.adapter(String.class).nullSafe();
			// The two ticket-list adapters and the multi-draw adapter below ask Moshi for
			// TicketDTO again. Nested tickets are decoded with whatever adapter is registered for
			// TicketDTO, to any depth the JSON has.
			this.getAddOnTicketListAdapter = moshi.<List<TicketDTO>>adapter(com.squareup.moshi.Types.newParameterizedType(List.class, TicketDTO.class)).nullSafe();
			this.getSameDrawTicketListAdapter = moshi.<List<TicketDTO>>adapter(com.squareup.moshi.Types.newParameterizedType(List.class, TicketDTO.class)).nullSafe();
			this.getMultiDrawTicketAdapter = moshi.adapter(TicketDTO.class).nullSafe();
			this.getRecurringPurchaseIdAdapter = moshi.adapter(String.class).nullSafe();
			this.getReplayableInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
			this.getRecurringPurcaseTypeAdapter = moshi.adapter(String.class).nullSafe();
	}

	@Override
	public TicketDTO fromJson(JsonReader reader) throws java.io.IOException {
			reader.beginObject();

		// Every local starts as null, so a key missing from the JSON and a key given as JSON null
		// both reach the constructor as null. The exception is id, where an explicit null throws.
		String getId = null;
		Boolean isSyndicateShareInternal = null;
		String getSyndicateId = null;
		Integer getShareCountInternal = null;
		Date getPurchaseDate = null;
		DrawDTO getDraw = null;
		LotteryDTO getLottery = null;
		MonetaryAmountDTO getPrice = null;
		MonetaryAmountDTO getPrize = null;
		Integer getGamesWonAsPrizesInternal = null;
		TicketStatus getStatus = null;
		List<GameDTO> getGameList = null;
		String getGameType = null;
		String getGameOfferRaw = null;
		List<TicketDTO> getAddOnTicketList = null;
		List<TicketDTO> getSameDrawTicketList = null;
		TicketDTO getMultiDrawTicket = null;
		String getRecurringPurchaseId = null;
		Boolean getReplayableInternal = null;
		String getRecurringPurcaseType = null;
		while (reader.hasNext()) {
			switch (reader.selectName(options)) {
				case 0:
					// A repeated key is not rejected; each occurrence overwrites the local, so the
					// last value in the object wins.
					getId = getIdAdapter.fromJson(reader);
		continue;

				case 1:
					isSyndicateShareInternal = isSyndicateShareInternalAdapter.fromJson(reader);
		continue;

				case 2:
					getSyndicateId = getSyndicateIdAdapter.fromJson(reader);
		continue;

				case 3:
					getShareCountInternal = getShareCountInternalAdapter.fromJson(reader);
		continue;

				case 4:
					getPurchaseDate = getPurchaseDateAdapter.fromJson(reader);
		continue;

				case 5:
					getDraw = getDrawAdapter.fromJson(reader);
		continue;

				case 6:
					getLottery = getLotteryAdapter.fromJson(reader);
		continue;

				case 7:
					getPrice = getPriceAdapter.fromJson(reader);
		continue;

				case 8:
					getPrize = getPrizeAdapter.fromJson(reader);
		continue;

				case 9:
					getGamesWonAsPrizesInternal = getGamesWonAsPrizesInternalAdapter.fromJson(reader);
		continue;

				case 10:
					getStatus = getStatusAdapter.fromJson(reader);
		continue;

				case 11:
					getGameList = getGameListAdapter.fromJson(reader);
		continue;

				case 12:
					getGameType = getGameTypeAdapter.fromJson(reader);
		continue;

				case 13:
					getGameOfferRaw = getGameOfferRawAdapter.fromJson(reader);
		continue;

				case 14:
					getAddOnTicketList = getAddOnTicketListAdapter.fromJson(reader);
		continue;

				case 15:
					getSameDrawTicketList = getSameDrawTicketListAdapter.fromJson(reader);
		continue;

				case 16:
					getMultiDrawTicket = getMultiDrawTicketAdapter.fromJson(reader);
		continue;

				case 17:
					getRecurringPurchaseId = getRecurringPurchaseIdAdapter.fromJson(reader);
		continue;

				case 18:
					getReplayableInternal = getReplayableInternalAdapter.fromJson(reader);
		continue;

				case 19:
					getRecurringPurcaseType = getRecurringPurcaseTypeAdapter.fromJson(reader);
		continue;

			// Unmatched names are left unconsumed by selectName (result -1), so skipName must run
			// before skipValue. Unknown keys and whole nested structures are dropped without
			// error.
			default:
				reader.skipName();
				reader.skipValue();
		continue;
			}
		}
			// endObject checks that the reader is at the closing brace, keeping the reader in step
			// for the caller. This matters when this ticket sits inside a list or another ticket.
			reader.endObject();

		// The arguments are positional, and their order must match the AutoValue_TicketDTO
		// constructor. Two neighbours share a type (String and String, MonetaryAmountDTO and
		// MonetaryAmountDTO, and the two ticket lists), so a swap would still compile.
		return new AutoValue_TicketDTO(getId, isSyndicateShareInternal, getSyndicateId, getShareCountInternal, getPurchaseDate, getDraw, getLottery, getPrice, getPrize, getGamesWonAsPrizesInternal, getStatus, getGameList, getGameType, getGameOfferRaw, getAddOnTicketList, getSameDrawTicketList, getMultiDrawTicket, getRecurringPurchaseId, getReplayableInternal, getRecurringPurcaseType);
	}

	/**
	 * Keys are written in the same order as the options list. The internal getters for syndicate
	 * share, share count, games won and replayable are package-private, which is why this adapter
	 * has to live in the same package.
	 */
	@Override
	public void toJson(com.squareup.moshi.JsonWriter writer, TicketDTO value) throws java.io.IOException {
			writer.beginObject();
		// id is written even before any null check; a null id fails here through the nonNull
		// adapter.
		writer.name("id");
		getIdAdapter.toJson(writer, value.getId());
		// From here on, each key is omitted when its getter returns null rather than written as
		// JSON null. A ticket read without "draw" is written back without "draw", not with "draw":
		// null.
		Boolean isSyndicateShareInternal = value.isSyndicateShareInternal();
		if (isSyndicateShareInternal != null) {
			writer.name("syndicate_share");
			isSyndicateShareInternalAdapter.toJson(writer, isSyndicateShareInternal);
		}
		String getSyndicateId = value.getSyndicateId();
		if (getSyndicateId != null) {
			writer.name("syndicate_share_id");
			getSyndicateIdAdapter.toJson(writer, getSyndicateId);
		}
		Integer getShareCountInternal = value.getShareCountInternal();
		if (getShareCountInternal != null) {
			writer.name("share_count");
			getShareCountInternalAdapter.toJson(writer, getShareCountInternal);
		}
		Date getPurchaseDate = value.getPurchaseDate();
		if (getPurchaseDate != null) {
			writer.name("purchase_date");
			getPurchaseDateAdapter.toJson(writer, getPurchaseDate);
		}
		DrawDTO getDraw = value.getDraw();
		if (getDraw != null) {
			writer.name("draw");
			getDrawAdapter.toJson(writer, getDraw);
		}
		LotteryDTO getLottery = value.getLottery();
		if (getLottery != null) {
			writer.name("lottery");
			getLotteryAdapter.toJson(writer, getLottery);
		}
		MonetaryAmountDTO getPrice = value.getPrice();
		if (getPrice != null) {
			writer.name("price");
			getPriceAdapter.toJson(writer, getPrice);
		}
		MonetaryAmountDTO getPrize = value.getPrize();
		if (getPrize != null) {
			writer.name("prize");
			getPrizeAdapter.toJson(writer, getPrize);
		}
		Integer getGamesWonAsPrizesInternal = value.getGamesWonAsPrizesInternal();
		if (getGamesWonAsPrizesInternal != null) {
			writer.name("games_won_as_prizes");
			getGamesWonAsPrizesInternalAdapter.toJson(writer, getGamesWonAsPrizesInternal);
		}
		TicketStatus getStatus = value.getStatus();
		if (getStatus != null) {
			writer.name("status");
			getStatusAdapter.toJson(writer, getStatus);
		}
		List<GameDTO> getGameList = value.getGameList();
		if (getGameList != null) {
			writer.name("games");
			getGameListAdapter.toJson(writer, getGameList);
		}
		String getGameType = value.getGameType();
		if (getGameType != null) {
			writer.name("game_type");
			getGameTypeAdapter.toJson(writer, getGameType);
		}
		String getGameOfferRaw = value.getGameOfferRaw();
		if (getGameOfferRaw != null) {
			writer.name("game_offer");
			getGameOfferRawAdapter.toJson(writer, getGameOfferRaw);
		}
		// Each element is written through the TicketDTO adapter. Nested tickets follow the same
		// omit-if-null rule and the same mandatory id.
		List<TicketDTO> getAddOnTicketList = value.getAddOnTicketList();
		if (getAddOnTicketList != null) {
			writer.name("addon_tickets");
			getAddOnTicketListAdapter.toJson(writer, getAddOnTicketList);
		}
		List<TicketDTO> getSameDrawTicketList = value.getSameDrawTicketList();
		if (getSameDrawTicketList != null) {
			writer.name("same_draw_tickets");
			getSameDrawTicketListAdapter.toJson(writer, getSameDrawTicketList);
		}
		TicketDTO getMultiDrawTicket = value.getMultiDrawTicket();
		if (getMultiDrawTicket != null) {
			writer.name("multidraw_ticket");
			getMultiDrawTicketAdapter.toJson(writer, getMultiDrawTicket);
		}
		String getRecurringPurchaseId = value.getRecurringPurchaseId();
		if (getRecurringPurchaseId != null) {
			writer.name("autoplay_id");
			getRecurringPurchaseIdAdapter.toJson(writer, getRecurringPurchaseId);
		}
		Boolean getReplayableInternal = value.getReplayableInternal();
		if (getReplayableInternal != null) {
			writer.name("replayable");
			getReplayableInternalAdapter.toJson(writer, getReplayableInternal);
		}
		String getRecurringPurcaseType = value.getRecurringPurcaseType();
		if (getRecurringPurcaseType != null) {
			writer.name("autoplay_type");
			getRecurringPurcaseTypeAdapter.toJson(writer, getRecurringPurcaseType);
		}
			writer.endObject();
	}

	@Override
	public String toString() {
			return "JsonAdapter(" + "TicketDTO" + ")";
	}
}
