/*
 * Locale and number-scale values a settings implementation must supply: magnitude constants from a
 * thousand to a billion, a currency, a locale, a server time zone and a currency symbol resource
 * id.
 */
package com.solrenix.jumbolottolibrary.config;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

public interface LocaleSettingsInterface {
    BigDecimal getBillion();

    int getCurrencySymbolResId();

    Currency getDefaultCurrency();

    Locale getDefaultLocale();

    BigDecimal getHundredThousand();

    BigDecimal getMillion();

    TimeZone getServerTimeZone();

    BigDecimal getTenThousand();

    BigDecimal getThousand();
}
