/*
 * Fixed Australian settings: the server time zone, the en-AU locale, its currency, round magnitude
 * constants and the currency symbol string resource. Each is a static constant returned unchanged
 * by its getter.
 */
package com.solrenix.jumbolottolibrary.config;

import com.solrenix.jumbolottolibrary.R;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

public class LocaleSettings implements LocaleSettingsInterface {
    /**
     * Australia/Brisbane keeps UTC+10 all year without daylight saving, so server times convert
     * with one fixed offset.
     */
    private static final TimeZone SERVER_TIMEZONE = TimeZone.getTimeZone("Australia/Brisbane");
    private static final Locale DEFAULT_LOCALE = new Locale("en", "AU");
    /**
     * Derived from the locale's country, so en-AU yields AUD.
     */
    private static final Currency DEFAULT_CURRENCY = Currency.getInstance(DEFAULT_LOCALE);
    /**
     * BigDecimal.valueOf of a long gives scale 0, so these print as whole numbers. Every caller
     * shares the same instances, which BigDecimal's immutability allows.
     */
    private static final BigDecimal THOUSAND = BigDecimal.valueOf(1000);
    private static final BigDecimal TEN_THOUSAND = BigDecimal.valueOf(10000);
    private static final BigDecimal HUNDRED_THOUSAND = BigDecimal.valueOf(100000);
    private static final BigDecimal MILLION = BigDecimal.valueOf(1000000);
    private static final BigDecimal BILLION = BigDecimal.valueOf(1000000000);
    private static final int CURRENCY_SYMBOL_RESID = R.string.currencySymbol;

    @Override
    public BigDecimal getBillion() {
        return BILLION;
    }

    @Override
    public int getCurrencySymbolResId() {
        return CURRENCY_SYMBOL_RESID;
    }

    @Override
    public Currency getDefaultCurrency() {
        return DEFAULT_CURRENCY;
    }

    @Override
    public Locale getDefaultLocale() {
        return DEFAULT_LOCALE;
    }

    @Override
    public BigDecimal getHundredThousand() {
        return HUNDRED_THOUSAND;
    }

    @Override
    public BigDecimal getMillion() {
        return MILLION;
    }

    @Override
    public TimeZone getServerTimeZone() {
        return SERVER_TIMEZONE;
    }

    @Override
    public BigDecimal getTenThousand() {
        return TEN_THOUSAND;
    }

    @Override
    public BigDecimal getThousand() {
        return THOUSAND;
    }
}
