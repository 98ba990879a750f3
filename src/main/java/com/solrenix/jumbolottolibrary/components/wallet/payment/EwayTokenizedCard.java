/*
 * Immutable carrier of the five eWAY card fields, returned by EwayCard.create, whose inherited
 * submit puts them into an EwayCardTokenDTO. All five fields are required and together define
 * equality, hashing and the text form.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import java.util.Objects;

final class EwayTokenizedCard extends TokenizedCard.EwayCard {
    private final String card;

    private final String cvn;

    private final String expiryMonth;

    private final String expiryYear;

    private final String cardholderName;

    /**
     * Parameter order is card, cvn, month, year, name. All are Strings, so swapped arguments
     * compile and only show up as wrong data. A null in any position throws NullPointerException
     * naming that field.
     */
    EwayTokenizedCard(String card, String cvn, String expiryMonth, String expiryYear, String cardholderName) {
        Objects.requireNonNull(card, "Null card");
        this.card = card;
        Objects.requireNonNull(cvn, "Null cvn");
        this.cvn = cvn;
        Objects.requireNonNull(expiryMonth, "Null expiryMonth");
        this.expiryMonth = expiryMonth;
        Objects.requireNonNull(expiryYear, "Null expiryYear");
        this.expiryYear = expiryYear;
        Objects.requireNonNull(cardholderName, "Null cardholderName");
        this.cardholderName = cardholderName;
    }

    @Override
    public String getCard() {
        return card;
    }

    @Override
    public String getCardholderName() {
        return cardholderName;
    }

    @Override
    public String getCvn() {
        return cvn;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EwayCard, read through its getters. All five fields must match, expiry month
        // and year included.
        if (o instanceof TokenizedCard.EwayCard) {
            TokenizedCard.EwayCard that = (TokenizedCard.EwayCard) o;
            return (this.card.equals(that.getCard()))
                    && (this.cvn.equals(that.getCvn()))
                    && (this.expiryMonth.equals(that.getExpiryMonth()))
                    && (this.expiryYear.equals(that.getExpiryYear()))
                    && (this.cardholderName.equals(that.getCardholderName()));
        }
        return false;
    }

    @Override
    public String getExpiryMonth() {
        return expiryMonth;
    }

    @Override
    public String getExpiryYear() {
        return expiryYear;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003, then XORs the next field's hash, in field order. This stays
        // consistent with equals, which compares the same five fields.
        int h = 1;
        h *= 1000003;
        h ^= this.card.hashCode();
        h *= 1000003;
        h ^= this.cvn.hashCode();
        h *= 1000003;
        h ^= this.expiryMonth.hashCode();
        h *= 1000003;
        h ^= this.expiryYear.hashCode();
        h *= 1000003;
        h ^= this.cardholderName.hashCode();
        return h;
    }

    /**
     * Lists every field in declaration order, each printed as held.
     */
    @Override
    public String toString() {
        return "EwayTokenizedCard{"
                + "card=" + card + ", "
                + "cvn=" + cvn + ", "
                + "expiryMonth=" + expiryMonth + ", "
                + "expiryYear=" + expiryYear + ", "
                + "cardholderName=" + cardholderName
                + "}";
    }
}
