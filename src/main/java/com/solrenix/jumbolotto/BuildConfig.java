package com.solrenix.jumbolotto;

import com.solrenix.services.dto.event.BuildType;
import com.solrenix.util.creditcard.CardType;

/**
 * Build constants of the Play edition (hand-written: Gradle's buildConfigField cannot express the
 * enum and array fields, and no Gradle build runs here).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.solrenix.jumbolotto.au.play";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "play";
    public static final int VERSION_CODE = 21022400;
    public static final String VERSION_NAME = "210224.0-play";

    public static final WhitelabelBrand WHITELABEL_BRAND = WhitelabelBrand.JUMBO;
    public static final BuildType FEEDBACK_BUILD_TYPE = BuildType.Release;
    /** Empty: the discovery service takes no basic authentication in this build. */
    public static final String CONFIG_DISCOVERY_BASIC_AUTH_USERNAME = "";
    public static final String CONFIG_DISCOVERY_BASIC_AUTH_PASSWORD = "";
    /** "FIREBASE" selects Firebase A/B tests; anything else the no-op manager. */
    public static final String CONFIG_ABTEST_FRAMEWORK = "NONE";
    public static final CardType[] SUPPORTED_CARD_TYPES = {CardType.VISA, CardType.MASTERCARD};
    /** URL fragments that mark a finished withdrawal in the web flow. */
    public static final String[] CONFIG_WEB_END_POINT_WITHDRAW_SUCCESS_MATCHES = {"withdraw/success", "withdrawal-success"};

    private BuildConfig() {
    }
}
