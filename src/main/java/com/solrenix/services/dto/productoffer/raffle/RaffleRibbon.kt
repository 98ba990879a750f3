/*
 * Lists the ribbon labels a raffle offer can carry; fromString hands a nullable string to
 * parseRibbon.
 */
package com.solrenix.services.dto.productoffer.raffle

import app.json.annotation.JsonAdapterConfig

@JsonAdapterConfig
enum class RaffleRibbon {
    Unknown,
    MostPopular,
    BestValue,
    OurPick;

    companion object {
        fun fromString(name: String?) = parseRibbon(name)
    }
}
