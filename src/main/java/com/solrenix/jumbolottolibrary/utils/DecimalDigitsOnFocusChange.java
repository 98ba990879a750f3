/*
 * When a text field loses focus, its text is reparsed with the shared formatter and rewritten with
 * grouping and exactly two decimals.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

public class DecimalDigitsOnFocusChange implements View.OnFocusChangeListener {

    /**
     * Public and mutated by onFocusChange, so anyone holding this formatter sees its pattern
     * change after the first loss of focus.
     */
    public DecimalFormat formatter;

    public DecimalDigitsOnFocusChange(DecimalFormat decimalFormat) {
        this.formatter = decimalFormat;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            TextView textView = (TextView) view;
            try {
                // Grouping separators are removed before parsing; with ',' as the separator,
                // "1,234.5" parses as 1234.5.
                String amountText = textView
                        .getText()
                        .toString()
                        .replace(String.valueOf(
                                formatter
                                        .getDecimalFormatSymbols()
                                        .getGroupingSeparator()), "");
                Number amount = formatter.parse(amountText);
                // The pattern allows no integer digit, so 0.5 becomes ".50" while 1234.5 becomes
                // "1,234.50", using the formatter's own symbols.
                formatter.applyPattern("#,###.00");
                textView.setText(formatter.format(BigDecimal.valueOf(amount.doubleValue())));
            } catch (ParseException e) {
                // text that can't be parsed is left as entered
            }
        }
    }

}
