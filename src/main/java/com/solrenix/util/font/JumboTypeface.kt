/*
 * Registers an icon font with Iconics. A singleton typeface object maps icon keys to characters in
 * a font resource, and a nested enum lists each icon with its character. Iconics sends keys
 * carrying this typeface's prefix to getIcon, which finds the icon by enum constant name. The
 * characters map is built once from the enum and backs both the icon count and the key list. Each
 * enum constant points back to the singleton as its typeface, so Iconics can move from an icon to
 * its font and from the font to its icons.
 */
package com.solrenix.util.font

import androidx.annotation.Keep
import com.obdalio.util.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import java.util.LinkedList

/**
 * Icon font typeface for Iconics; icons are mapped by the "jin" prefix.
 */
@Keep
object JumboTypeface : ITypeface {

    /**
     * Every enum constant name begins with this prefix plus an underscore, for example jin_clock,
     * so the key handed to getIcon is the full constant name including the prefix.
     */
    override val mappingPrefix: String
        get() = "jin"

    /**
     * Matches the key against enum constant names exactly and case-sensitively. A key without the
     * prefix, such as clock, or one with different casing makes valueOf throw
     * IllegalArgumentException instead of returning a fallback icon.
     */
    override fun getIcon(key: String): IIcon = com.solrenix.util.font.JumboTypeface.Icon.valueOf(key)

    /**
     * The font resource whose glyphs the enum characters index into.
     */
    override val fontRes: Int
        get() = R.font.icon_font

    /**
     * Computed on first access and cached afterwards. associate keeps enum declaration order, and
     * the keys are constant names rather than characters. Two constants that share a character
     * therefore still produce two entries: jin_shuffle and jin_shuffle_2 both map to the same
     * character.
     */
    override val characters: Map<String, Char> by lazy {
        Icon.values().associate { it.name to it.character }
    }

    override val fontName: String
        get() = "exampleicons"

    override val author: String
        get() = "Example Studio"

    override val url: String
        get() = ""

    override val description: String
        get() = "Example Font Icon"

    override val license: String
        get() = ""

    override val licenseUrl: String
        get() = ""

    override val version: String
        get() = ""

    /**
     * Counts names rather than distinct glyphs, so a character shared by two constants is counted
     * once for each name.
     */
    override val iconCount: Int
        get() = characters.size

    /**
     * Builds a new LinkedList from the map keys on every read, in enum declaration order. Callers
     * can change their copy without touching the cached map, at the cost of copying every key each
     * time.
     */
    override val icons: List<String>
        get() = characters.keys.toCollection(LinkedList())

    @Keep
    enum class Icon constructor(override val character: Char) : IIcon {

        // @formatter:off
        jin_about('\ue000'),
        jin_age_limit('\ue002'),
        jin_cash_euro('\ue006'),
        jin_clock('\ue007'),
        jin_close('\ue008'),
        jin_clover('\ue009'),
        jin_credit_card('\ue00A'),
        jin_details('\ue00B'),
        jin_email('\ue00D'),
        jin_facebook('\ue00E'),
        jin_googlep('\ue00F'),
        jin_id('\ue011'),
        jin_monitor('\ue015'),
        jin_pdf('\ue017'),
        jin_prize('\ue01A'),
        jin_verified('\ue026'),
        jin_wallet('\ue027'),
        jin_chevron_up('\ue02C'),
        jin_chevron_down('\ue02D'),
        jin_calendar('\ue02E'),
        jin_cart('\ue032'),
        jin_info('\ue033'),
        jin_help('\ue034'),
        jin_warn('\ue035'),
        jin_phone('\ue038'),
        jin_trophy('\ue039'),
        jin_star_filled('\ue010'),
        jin_star('\ue012'),
        jin_tick('\ue023'),
        jin_cross('\ue03A'),
        jin_trash('\ue016'),
        jin_edit('\ue020'),
        jin_user('\ue022'),
        jin_logout('\ue025'),
        jin_print('\ue028'),
        jin_replay('\ue00C'),
        jin_search('\ue005'),
        jin_shuffle('\ue01D'),
        jin_arrow_right('\ue018'),
        jin_arrow_left('\ue01B'),

        jin_shuffle_1('\ue013'),
        jin_add('\ue001'),
        jin_limit('\ue014'),

        jin_spend_limit_euro('\ue01C'),
        jin_spend_limit_dollar('\ue01E'),

        jin_copy('\ue029'),
        jin_tickets('\ue02B'),
        jin_results('\ue02F'),
        jin_scroll_right('\ue036'),
        jin_scan_email('\ue03D'),

        jin_bar_chart('\ue03E'),

        jin_down_arrow('\ue03F'),

        jin_up_arrow('\ue040'),

        jin_male('\ue041'),
        jin_female('\ue042'),
        jin_dollar('\ue043'),

        jin_letter_mail('\ue037'),
        jin_print_1('\ue03C'),

        jin_favourite('\ue044'),

        jin_clock_1('\ue047'),

        jin_twitter('\ue024'),
        jin_twitter_alt('\ue049'),
        jin_facebook_alt('\ue04A'),
        jin_google_plus('\ue04B'),

        jin_android('\ue04C'),
        jin_apple('\ue04D'),

        jin_mail('\ue04E'),
        jin_delete('\ue04F'),
        jin_inactive('\ue052'),
        jin_card('\ue053'),
        jin_chat('\ue050'),
        jin_email_alt('\ue054'),
        jin_euro('\ue055'),
        jin_shield('\ue004'),
        jin_rouble('\ue056'),
        jin_secure('\ue057'),
        jin_deposit('\ue045'),
        jin_withdraw('\ue046'),
        jin_kakao('\ue048'),
        jin_notification_error('\ue058'),
        jin_notification_warning('\ue059'),
        jin_plus('\ue05A'),
        jin_gift('\ue05B'),
        jin_plain_arrow_left('\ue05C'),
        jin_plain_arrow_right('\ue05D'),
        jin_play('\ue05E'),
        jin_group('\ue05F'),
        jin_back_to_top('\ue060'),

        jin_shuffle_2('\ue01D'),
        jin_star_1('\ue01F'),
        jin_syndicates('\ue061'),
        jin_active('\ue021'),
        jin_check_mark_2('\ue051'),
        jin_fontawesome_webfont('\ue03B'),
        jin_notification('\ue064'),
        jin_mobile('\ue065'),
        jin_checkbox_checked('\ue066'),
        jin_checkbox('\ue067'),
        jin_triangle_down('\ue068'),
        jin_triangle_up('\ue069'),
        jin_heart('\ue06A'),
        jin_at('\ue06B'),
        jin_fax('\ue06C'),
        jin_autoplay_active('\ue06D'),

        jin_check_circle('\ue070'),

        jin_check('\ue071'),
        jin_transfer('\ue072'),
        jin_payout_euro('\ue074'),
        jin_payout_won('\ue075'),
        jin_payout_dollar('\ue073'),
        jin_phone_24('\ue076'),
        jin_plus_circle('\ue07D'),
        jin_scroll_left('\ue031'),
        jin_lucky('\ue099'),
        jin_syndicate('\ue098'),
        jin_mobile_friendly('\ue096'),
        jin_new_look('\ue095'),
        jin_rewards('\ue094'),
        jin_instagram('\ue093'),
        jin_car('\ue06E'),
        jin_bed('\ue06F'),
        jin_chevron_left_1('\ue078'),
        jin_chevron_right_1('\ue079'),
        jin_bath('\ue077'),
        jin_fast('\ue07A'),
        jin_map_marker('\ue07C'),
        jin_home('\ue07B'),
        jin_ticket('\ue07E'),
        jin_link_broken('\ue02A'),
        jin_left_arrow('\ue080'),
        jin_watch('\ue062'),
        jin_unwatch('\ue063'),
        jin_newspaper_o('\ue081'),
        jin_paypal('\ue082'),
        jin_tachometer('\ue083'),
        jin_ticket_1('\ue084'),
        jin_calendar_1('\ue085'),
        jin_bullhorn('\ue086'),
        jin_materialicons_regular('\ue07F'),
        jin_files('\ue088'),
        jin_exclamation_triangle('\ue087'),
        jin_like('\ue089'),
        jin_syndicate_icon('\ue08A'),
        jin_upload('\ue08C'),
        jin_chevron_rounded('\ue08E'),
        jin_chevron_rounded_left('\ue08D'),
        jin_cog('\ue08F'),
        jin_chevron_rounded_up('\ue090'),
        jin_chevron_rounded_down('\ue091'),
        jin_add_bank_account('\ue08B'),
        jin_bank_account('\ue097'),
        jin_add_card('\ue092'),
        jin_existing_card('\ue003'),
        jin_close_1_1('\ue09B'),
        jin_cancel_1('\ue030'),
        jin_video('\ue09E'),
        jin_floorplan('\ue09A'),
        jin_photos('\ue09C'),
        jin_tour('\ue09D'),
        jin_bar('\ue0A1'),
        jin_bathroom('\ue0A2'),
        jin_bbq('\ue0A3'),
        jin_boat('\ue0A4'),
        jin_camper('\ue0A5'),
        jin_car_1('\ue0A6'),
        jin_cash_1('\ue0A7'),
        jin_convertible('\ue0A8'),
        jin_deckchair('\ue0A9'),
        jin_engine('\ue0AA'),
        jin_fireplace('\ue0AB'),
        jin_landsize('\ue0AC'),
        jin_kitchen('\ue0AD'),
        jin_jetski('\ue0AF'),
        jin_gym('\ue0B1'),
        jin_gold('\ue0B2'),
        jin_gears('\ue0B3'),
        jin_garage('\ue0B4'),
        jin_furniture('\ue0B5'),
        jin_fridge('\ue0B6'),
        jin_flights('\ue0B7'),
        jin_moneybag('\ue0B8'),
        jin_motorbike('\ue0B9'),
        jin_motorhome('\ue0BA'),
        jin_paint('\ue0BB'),
        jin_park('\ue0BC'),
        jin_power('\ue0BD'),
        jin_robe('\ue0BE'),
        jin_scooter('\ue0BF'),
        jin_security('\ue0C0'),
        jin_smarthome('\ue0C1'),
        jin_speed('\ue0C2'),
        jin_sportscar('\ue0C3'),
        jin_wheels('\ue0C4'),
        jin_location('\ue0C6'),
        jin_tv('\ue0C7'),
        jin_turbo('\ue0C8'),
        jin_torque('\ue0C9'),
        jin_suv('\ue0CA'),
        jin_study('\ue0CB'),
        jin_pool('\ue0CC'),
        jin_house('\ue0AE'),
        jin_key('\ue0B0'),
        jin_speaker('\ue0C5'),
        jin_washer('\ue0CD'),
        jin_bedrooms('\ue0CE'),
        jin_badge('\ue0A0'),
        jin_barcode('\ue0CF'),
        jin_bath_1('\ue0D0'),
        jin_card_1('\ue0D3'),
        jin_checkboxoff('\ue0D4'),
        jin_checkboxon('\ue0D5'),
        jin_dev('\ue0D6'),
        jin_favourite_1('\ue0D7'),
        jin_feedback('\ue0D8'),
        jin_info_1('\ue0D9'),
        jin_notifications('\ue0DB'),
        jin_privacy('\ue0DC'),
        jin_responsible('\ue0DD'),
        jin_support('\ue0DE'),
        jin_terms('\ue0DF'),
        jin_whatsnew('\ue0E0'),
        jin_youtube('\ue0E1'),
        jin_fuel('\ue0E2'),
        jin_bed_2('\ue0D1'),
        jin_map_marker_2('\ue0D2'),
        jin_car_2('\ue0DA'),

        jin_apartment('\ue09F'),
        jin_birthday('\ue0E3'),
        jin_holiday('\ue0E5'),
        jin_giftcard('\ue0E7')
        // @formatter:on
        ;

        // Each constant holds its own lazy reference, so the singleton is read only when typeface
        // is first accessed, not while the enum constants are being created.
        private val typefaceDelegate = lazy { JumboTypeface }

        // Iconics asks an individual icon for its typeface to find the font to draw with, and
        // every constant answers with this singleton.
        override val typeface: ITypeface
            get() = typefaceDelegate.value
    }

}
