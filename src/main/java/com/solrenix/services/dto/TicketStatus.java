/*
 * Lists the ten states a ticket's "status" key can decode to.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;

@JsonAdapterConfig
public enum TicketStatus {
	Unknown, Limbo, Creating, Pending, Buying, Purchased, Paid, Cancelling, Cancelled, Failed;

}
