/*
 * Immutable Paystream card result holding a token, cardholder, numeric response code and
 * verification string. It is returned by PaystreamCard.create for the inherited submit to send.
 * Construction fixes all four fields, and they define equality and hashing.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import java.util.Objects;

final class PaystreamTokenizedCard extends TokenizedCard.PaystreamCard {
    private final String token;

    private final String cardHolder;

    private final int responseCode;

    private final String verification;

    /**
     * responseCode is a primitive and needs no null check. The three strings throw
     * NullPointerException when null.
     */
    PaystreamTokenizedCard(String token, String cardHolder, int responseCode, String verification) {
        Objects.requireNonNull(token, "Null token");
        this.token = token;
        Objects.requireNonNull(cardHolder, "Null cardHolder");
        this.cardHolder = cardHolder;
        this.responseCode = responseCode;
        Objects.requireNonNull(verification, "Null verification");
        this.verification = verification;
    }

    @Override
    public String getCardHolder() {
        return cardHolder;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenizedCard.PaystreamCard) {
            TokenizedCard.PaystreamCard that = (TokenizedCard.PaystreamCard) o;
            // Matches any PaystreamCard through its getters. The int code is compared with ==
            // while the strings use equals.
            return (this.token.equals(that.getToken()))
                    && (this.cardHolder.equals(that.getCardHolder()))
                    && (this.responseCode == that.getResponseCode())
                    && (this.verification.equals(that.getVerification()));
        }
        return false;
    }

    @Override
    public String getVerification() {
        return verification;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.token.hashCode();
        h *= 1000003;
        h ^= this.cardHolder.hashCode();
        h *= 1000003;
        // The code is XORed in as is, without a hash call. A code of 0 leaves h unchanged at this
        // step, and 1 flips only its lowest bit.
        h ^= this.responseCode;
        h *= 1000003;
        h ^= this.verification.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The response code prints as a decimal number.
        return "PaystreamTokenizedCard{"
                + "token=" + token + ", "
                + "cardHolder=" + cardHolder + ", "
                + "responseCode=" + responseCode + ", "
                + "verification=" + verification
                + "}";
    }
}
