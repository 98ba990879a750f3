package com.solrenix.jumbolotto;

/**
 * The brand a build is made for. BuildConfig.WHITELABEL_BRAND picks one; the splash screen and the
 * About screen switch on it.
 */
public enum WhitelabelBrand {
    JUMBO,
    OZLOTTERYWEST,
    ENDEAVOUR,
    MATER,
    DEAF
}
