/*
 * Shows a monetary amount in a TextView as a localized phrase with the amount highlighted. The
 * amount is formatted with the configured default locale and inserted into the
 * monetaryAmountPhrase string. The words matching the amount are then bolded in the
 * amountHighlight color, and the result is set as spannable text.
 */
package com.solrenix.jumbolottolibrary.ui.money;

import android.widget.TextView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.services.dto.MonetaryAmountDTO;

public class MoneyTextBinder {

    public static void setMonetaryText(TextView text, MonetaryAmountDTO amount) {
        // A single amount reuses the range method with a null upper bound.
        setMonetaryRangeText(text, amount, null);
    }

    public static void setMonetaryRangeText(TextView text, MonetaryAmountDTO startingFrom, MonetaryAmountDTO upTo) {

        CharSequence amountStartingFrom = FormatUtil.formatMonetaryValue(startingFrom, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());

        String phrase = text.getResources().getString(R.string.monetaryAmountPhrase, amountStartingFrom.toString());

        CharSequence styled = StylePhrasesHelper.styleWords(phrase,
                                                            amountStartingFrom.toString(),
                                                            StylePhrasesHelper.getBoldStyle(text.getContext(), R.color.amountHighlight));

        // A SPANNABLE buffer keeps the bold spans that styleWords applied.
        text.setText(styled, TextView.BufferType.SPANNABLE);
    }
}
