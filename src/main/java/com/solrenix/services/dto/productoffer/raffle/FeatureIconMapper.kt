/*
 * Converts between feature icon strings and FeatureIcon values in both directions.
 * parseFeatureIcon lowercases its input and matches it against a fixed table, falling back to
 * Unknown. toFeatureName maps each value back to the lowercase key that parses to it. As a result,
 * toFeatureName(parseFeatureIcon(s)) gives back s lowercased for every listed s, and "unknown" for
 * null or unlisted input.
 */
@file:JvmName("FeatureIconMapper")

package com.solrenix.services.dto.productoffer.raffle

import java.util.Locale

/**
 * Returned both for null input and for any string not in the table, so parseFeatureIcon never
 * returns null.
 */
private val unknownIcon = FeatureIcon.Unknown

/**
 * @param icon The `String` value of an icon
 * @return A [FeatureIcon] enum, or [FeatureIcon.Unknown] if missing or unrecognized
 */
@Suppress("ComplexMethod")
public fun parseFeatureIcon(icon: String?): FeatureIcon {
  // Lowercasing with Locale.US keeps matching independent of the device locale, so "BBQ" becomes
  // "bbq" and maps to Bbq; a null icon returns Unknown at once through the elvis return.
  val lowerIcon = icon?.lowercase(Locale.US) ?: return unknownIcon
  // Matching is exact after lowercasing, so input with spaces or hyphens reaches the else branch
  // and gives Unknown. Some keys differ from the value names: "house" gives Home, "speaker" gives
  // Speakers and "park" gives ParkGarden.
  return when (lowerIcon) {
    "bed" -> FeatureIcon.Bed
    "house" -> FeatureIcon.Home
    "smarthome" -> FeatureIcon.SmartHome
    "deckchair" -> FeatureIcon.DeckChair
    "pool" -> FeatureIcon.Pool
    "gym" -> FeatureIcon.Gym
    "study" -> FeatureIcon.Study
    "location" -> FeatureIcon.Location
    "robe" -> FeatureIcon.Robe
    "bar" -> FeatureIcon.Bar
    "furniture" -> FeatureIcon.Furniture
    "bbq" -> FeatureIcon.Bbq
    "washer" -> FeatureIcon.Washer
    "landsize" -> FeatureIcon.LandSize
    "tour" -> FeatureIcon.Tour
    "speaker" -> FeatureIcon.Speakers
    "apartment" -> FeatureIcon.Apartment
    "bathroom" -> FeatureIcon.Bathroom
    "garage" -> FeatureIcon.Garage
    "fireplace" -> FeatureIcon.Fireplace
    "floorplan" -> FeatureIcon.Floorplan
    "key" -> FeatureIcon.Key
    "fridge" -> FeatureIcon.Fridge
    "tv" -> FeatureIcon.Tv
    "park" -> FeatureIcon.ParkGarden
    "security" -> FeatureIcon.Security
    "photos" -> FeatureIcon.Photos
    "video" -> FeatureIcon.Video
    "kitchen" -> FeatureIcon.Kitchen
    "terms" -> FeatureIcon.Terms
    "navigate" -> FeatureIcon.Navigate
    "sportscar" -> FeatureIcon.SportsCart
    "suv" -> FeatureIcon.Suv
    "engine" -> FeatureIcon.Engine
    "gears" -> FeatureIcon.Gears
    "speed" -> FeatureIcon.Speed
    "turbo" -> FeatureIcon.Turbo
    "paint" -> FeatureIcon.Paint
    "torque" -> FeatureIcon.Torque
    "car" -> FeatureIcon.Car
    "convertible" -> FeatureIcon.Convertible
    "wheels" -> FeatureIcon.Wheels
    "badge" -> FeatureIcon.Badge
    "fuel" -> FeatureIcon.Fuel
    "power" -> FeatureIcon.Power
    "camper" -> FeatureIcon.Camper
    "flights" -> FeatureIcon.Flights
    "motorbike" -> FeatureIcon.Motorbike
    "boat" -> FeatureIcon.Boat
    "jetski" -> FeatureIcon.Jetski
    "scooter" -> FeatureIcon.Scooter
    "gold" -> FeatureIcon.Gold
    "moneybag" -> FeatureIcon.MoneyBag
    "cash" -> FeatureIcon.Cash
    "motorhome" -> FeatureIcon.Motorhome
    "giftcard" -> FeatureIcon.Giftcard
    "holiday" -> FeatureIcon.Holiday
    "birthday" -> FeatureIcon.Birthday
    "unknown" -> FeatureIcon.Unknown
    else -> unknownIcon
  }
}

/**
 * @param icon The feature icon
 * @return Its `String` value, or null if [icon] is null
 */
@Suppress("ComplexMethod")
public fun toFeatureName(
  icon: FeatureIcon?
): String? = when(icon) {
    // Null is the only input that yields null. This when has no else branch, so it compiles only
    // while it names every FeatureIcon value; a new value needs a branch here and a matching key
    // in parseFeatureIcon.
    null -> null
    FeatureIcon.Bed -> "bed"
    FeatureIcon.Home -> "house"
    FeatureIcon.SmartHome -> "smarthome"
    FeatureIcon.DeckChair -> "deckchair"
    FeatureIcon.Pool -> "pool"
    FeatureIcon.Gym -> "gym"
    FeatureIcon.Study -> "study"
    FeatureIcon.Location -> "location"
    FeatureIcon.Robe -> "robe"
    FeatureIcon.Bar -> "bar"
    FeatureIcon.Furniture -> "furniture"
    FeatureIcon.Bbq -> "bbq"
    FeatureIcon.Washer -> "washer"
    FeatureIcon.LandSize -> "landsize"
    FeatureIcon.Tour -> "tour"
    FeatureIcon.Speakers -> "speaker"
    FeatureIcon.Apartment -> "apartment"
    FeatureIcon.Bathroom -> "bathroom"
    FeatureIcon.Garage -> "garage"
    FeatureIcon.Fireplace -> "fireplace"
    FeatureIcon.Floorplan -> "floorplan"
    FeatureIcon.Key -> "key"
    FeatureIcon.Fridge -> "fridge"
    FeatureIcon.Tv -> "tv"
    FeatureIcon.ParkGarden -> "park"
    FeatureIcon.Security -> "security"
    FeatureIcon.Photos -> "photos"
    FeatureIcon.Video -> "video"
    FeatureIcon.Kitchen -> "kitchen"
    FeatureIcon.Terms -> "terms"
    FeatureIcon.Navigate -> "navigate"
    // Writes the same key that parseFeatureIcon reads for SportsCart, so this pair round-trips.
    FeatureIcon.SportsCart -> "sportscar"
    FeatureIcon.Suv -> "suv"
    FeatureIcon.Engine -> "engine"
    FeatureIcon.Gears -> "gears"
    FeatureIcon.Speed -> "speed"
    FeatureIcon.Turbo -> "turbo"
    FeatureIcon.Paint -> "paint"
    FeatureIcon.Torque -> "torque"
    FeatureIcon.Car -> "car"
    FeatureIcon.Convertible -> "convertible"
    FeatureIcon.Wheels -> "wheels"
    FeatureIcon.Badge -> "badge"
    FeatureIcon.Fuel -> "fuel"
    FeatureIcon.Power -> "power"
    FeatureIcon.Camper -> "camper"
    FeatureIcon.Flights -> "flights"
    FeatureIcon.Motorbike -> "motorbike"
    FeatureIcon.Boat -> "boat"
    FeatureIcon.Jetski -> "jetski"
    FeatureIcon.Scooter -> "scooter"
    FeatureIcon.Gold -> "gold"
    FeatureIcon.MoneyBag -> "moneybag"
    FeatureIcon.Cash -> "cash"
    FeatureIcon.Motorhome -> "motorhome"
    FeatureIcon.Giftcard -> "giftcard"
    FeatureIcon.Holiday -> "holiday"
    FeatureIcon.Birthday -> "birthday"
    // An icon parsed from an unrecognized string is written back as "unknown", not as the original
    // text.
    FeatureIcon.Unknown -> "unknown"
  }
