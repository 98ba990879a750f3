/*
 * Lists the feature kinds a raffle offer can show, and ties each one to a glyph from
 * JumboTypeface. Unknown carries no icon, so code reading icon must handle null. fromName and the
 * JSON adapter both go through parseFeatureIcon, so a name resolves to the same constant on either
 * path.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.util.font.JumboTypeface
import com.mikepenz.iconics.typeface.IIcon

@app.json.annotation.JsonAdapterConfig
enum class FeatureIcon(val icon: IIcon?) {
    Bed(JumboTypeface.Icon.jin_bedrooms),
    Home(JumboTypeface.Icon.jin_house),
    SmartHome(JumboTypeface.Icon.jin_smarthome),
    DeckChair(JumboTypeface.Icon.jin_deckchair),
    Pool(JumboTypeface.Icon.jin_pool),
    Gym(JumboTypeface.Icon.jin_gym),
    Study(JumboTypeface.Icon.jin_study),
    Location(JumboTypeface.Icon.jin_location),
    Robe(JumboTypeface.Icon.jin_robe),
    Bar(JumboTypeface.Icon.jin_bar),
    Furniture(JumboTypeface.Icon.jin_furniture),
    Bbq(JumboTypeface.Icon.jin_bbq),
    Washer(JumboTypeface.Icon.jin_washer),
    LandSize(JumboTypeface.Icon.jin_landsize),
    Tour(JumboTypeface.Icon.jin_tour),
    Speakers(JumboTypeface.Icon.jin_speaker),
    Apartment(JumboTypeface.Icon.jin_apartment),
    Bathroom(JumboTypeface.Icon.jin_bathroom),
    Garage(JumboTypeface.Icon.jin_garage),
    Fireplace(JumboTypeface.Icon.jin_fireplace),
    Floorplan(JumboTypeface.Icon.jin_floorplan),
    Key(JumboTypeface.Icon.jin_key),
    Fridge(JumboTypeface.Icon.jin_fridge),
    Tv(JumboTypeface.Icon.jin_tv),
    ParkGarden(JumboTypeface.Icon.jin_park),
    Security(JumboTypeface.Icon.jin_security),
    Photos(JumboTypeface.Icon.jin_photos),
    Video(JumboTypeface.Icon.jin_video),
    Kitchen(JumboTypeface.Icon.jin_kitchen),
    Terms(JumboTypeface.Icon.jin_terms),
    /**
     * Constant names do not always match glyph names, as Navigate shows with jin_map_marker, so do
     * not infer one from the other.
     */
    Navigate(JumboTypeface.Icon.jin_map_marker),
    SportsCart(JumboTypeface.Icon.jin_sportscar),
    Suv(JumboTypeface.Icon.jin_suv),
    Engine(JumboTypeface.Icon.jin_engine),
    Gears(JumboTypeface.Icon.jin_gears),
    Speed(JumboTypeface.Icon.jin_speed),
    Turbo(JumboTypeface.Icon.jin_turbo),
    Paint(JumboTypeface.Icon.jin_paint),
    Torque(JumboTypeface.Icon.jin_torque),
    /**
     * Car and Cash use the numbered glyphs jin_car_1 and jin_cash_1.
     */
    Car(JumboTypeface.Icon.jin_car_1),
    Convertible(JumboTypeface.Icon.jin_convertible),
    Wheels(JumboTypeface.Icon.jin_wheels),
    Badge(JumboTypeface.Icon.jin_badge),
    Fuel(JumboTypeface.Icon.jin_fuel),
    Power(JumboTypeface.Icon.jin_power),
    Camper(JumboTypeface.Icon.jin_camper),
    Flights(JumboTypeface.Icon.jin_flights),
    Motorbike(JumboTypeface.Icon.jin_motorbike),
    Boat(JumboTypeface.Icon.jin_boat),
    Jetski(JumboTypeface.Icon.jin_jetski),
    Scooter(JumboTypeface.Icon.jin_scooter),
    Gold(JumboTypeface.Icon.jin_gold),
    MoneyBag(JumboTypeface.Icon.jin_moneybag),
    Cash(JumboTypeface.Icon.jin_cash_1),
    Motorhome(JumboTypeface.Icon.jin_motorhome),
    Giftcard(JumboTypeface.Icon.jin_giftcard),
    Holiday(JumboTypeface.Icon.jin_holiday),
    Birthday(JumboTypeface.Icon.jin_birthday),

    /**
     * Unknown is the only constant here with no glyph.
     */
    Unknown(null);

    companion object {
        /**
         * This uses the same parser as FeatureIconLookupJsonAdapter, so strings from JSON and from
         * code map the same way.
         */
        fun fromName(name: String): FeatureIcon = parseFeatureIcon(name)
    }
}
