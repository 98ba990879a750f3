/*
 * Describes one account transaction as Moshi reads it, with amounts and balance as
 * MonetaryAmountDTO. The raw "transaction_type" string is kept protected and turned into the
 * nested TransactionType enum only on request through TransactionTypeConverter.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

@JsonClass(generateAdapter = true)
public abstract class TransactionDTO extends JumboCascadeDTO {

	@JsonAdapterConfig
	public enum TransactionType {
		Deposit, Withdrawal, PurchaseTicket, PurchaseSyndicate, WinningTicket, Unknown
	}

	@Json(name = "id")
	public abstract String getId();

	@Json(name = "date")
	public abstract Date getDate();

	@Json(name = "status")
	public abstract String getStatus();

	@Json(name = "description")
	public abstract String getDescription();

	@Json(name = "amount")
	public abstract MonetaryAmountDTO getAmount();

	/**
	 * Protected, so callers get the parsed enum from getTransactionType instead of the raw string.
	 */
	@Json(name = "transaction_type")
	protected abstract String getTransactionTypeString();

	@Json(name = "transaction_type_id")
	public abstract String getTransactionTypeID();

	@Json(name = "balance")
	public abstract MonetaryAmountDTO getBalance();

	public TransactionType getTransactionType() {
		// The string is converted again on each call; nothing is cached, so repeated calls repeat
		// the lookup.
		return TransactionTypeConverter.parseTransactionType(getTransactionTypeString());
	}

}
