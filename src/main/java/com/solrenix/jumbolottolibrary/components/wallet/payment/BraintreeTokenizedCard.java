/*
 * Immutable Braintree nonce plus cardholder name, returned by BraintreeCard.create, whose
 * inherited submit sends both fields.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import java.util.Objects;

final class BraintreeTokenizedCard extends TokenizedCard.BraintreeCard {
    private final String nonce;

    private final String cardholderName;

    /**
     * Each null argument fails fast with NullPointerException, so the later methods can
     * dereference the fields without checks.
     */
    BraintreeTokenizedCard(String nonce, String cardholderName) {
        Objects.requireNonNull(nonce, "Null nonce");
        this.nonce = nonce;
        Objects.requireNonNull(cardholderName, "Null cardholderName");
        this.cardholderName = cardholderName;
    }

    @Override
    public String getCardholderName() {
        return cardholderName;
    }

    @Override
    public String getNonce() {
        return nonce;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any BraintreeCard, read through its getters, so another subclass with the same
        // nonce and name counts as equal.
        if (o instanceof TokenizedCard.BraintreeCard) {
            TokenizedCard.BraintreeCard that = (TokenizedCard.BraintreeCard) o;
            return (this.nonce.equals(that.getNonce()))
                    && (this.cardholderName.equals(that.getCardholderName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before each XOR makes field order count. For nonce "a" the first
        // steps give 1000003 ^ 97 = 999970, and int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= this.nonce.hashCode();
        h *= 1000003;
        h ^= this.cardholderName.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "BraintreeTokenizedCard{"
                + "nonce=" + nonce + ", "
                + "cardholderName=" + cardholderName
                + "}";
    }

}
