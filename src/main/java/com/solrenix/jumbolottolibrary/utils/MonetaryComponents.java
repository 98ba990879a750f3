/*
 * Holds the four text parts of a formatted amount: the currency symbol before it, the symbol after
 * it, the significant digits and the scale word or suffix. The fields are public and also have
 * getters and setters, so both routes reach the same state. No value is checked, and toString
 * prints a null part as null.
 */
package com.solrenix.jumbolottolibrary.utils;

public class MonetaryComponents {

    public String preCurrencySymbol;

    public String postCurrencySymbol;

    public String significantAmount;

    public String scaleAmount;

    /**
     * Takes the parts in display order: leading symbol, trailing symbol, significant digits,
     * scale.
     */
    public MonetaryComponents(String preCurrencySymbol, String postCurrencySymbol,
                              String significantAmount, String scaleAmount) {
        this.preCurrencySymbol = preCurrencySymbol;
        this.postCurrencySymbol = postCurrencySymbol;
        this.significantAmount = significantAmount;
        this.scaleAmount = scaleAmount;
    }

    public String getPostCurrencySymbol() {
        return postCurrencySymbol;
    }

    public String getPreCurrencySymbol() {
        return preCurrencySymbol;
    }

    public String getScaleAmount() {
        return scaleAmount;
    }

    public String getSignificantAmount() {
        return significantAmount;
    }

    public void setPostCurrencySymbol(String postCurrencySymbol) {
        this.postCurrencySymbol = postCurrencySymbol;
    }

    public void setPreCurrencySymbol(String preCurrencySymbol) {
        this.preCurrencySymbol = preCurrencySymbol;
    }

    public void setScaleAmount(String scaleAmount) {
        this.scaleAmount = scaleAmount;
    }

    public void setSignificantAmount(String significantAmount) {
        this.significantAmount = significantAmount;
    }

    @Override
    public String toString() {
        return "MonetaryComponents{" +
            "preCurrencySymbol='" + preCurrencySymbol + '\'' +
            ", postCurrencySymbol='" + postCurrencySymbol + '\'' +
            ", significantAmount='" + significantAmount + '\'' +
            ", scaleAmount='" + scaleAmount + '\'' +
            '}';
    }
}
