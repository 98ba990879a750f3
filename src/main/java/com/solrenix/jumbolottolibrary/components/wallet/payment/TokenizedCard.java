/*
 * Three card token kinds, each an abstract class. Each one's static create returns a
 * package-private immutable implementation, and its submit wraps the getters in the matching DTO
 * for the matching JumboApi method.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import app.api.JumboApi;

import com.solrenix.services.dto.funds.BraintreeCardTokenDTO;
import com.solrenix.services.dto.funds.EwayCardTokenDTO;
import com.solrenix.services.dto.funds.PaystreamCardTokenDTO;
import com.solrenix.services.result.FundCreatedResult;
import com.solrenix.util.networking.retrofit.tasks.TaskCall;

/**
 * Each card kind sends its own token DTO through JumboApi, so callers can call submit without
 * checking which kind they hold.
 */
public interface TokenizedCard {
    /**
     * Returns whatever TaskCall the endpoint method gives back; nothing here runs or observes it.
     */
    TaskCall<FundCreatedResult> submit(JumboApi apiService);

    abstract class BraintreeCard implements TokenizedCard {

        /**
         * Public entry for Braintree cards, since the implementing class is package-private. A
         * null argument throws NullPointerException from its constructor.
         */
        public static BraintreeCard create(String nonce, String cardholderName) {
            return new BraintreeTokenizedCard(nonce, cardholderName);
        }

        public abstract String getNonce();

        public abstract String getCardholderName();

        @Override
        public TaskCall<FundCreatedResult> submit(JumboApi apiService) {
            return apiService.addBraintreeCard(BraintreeCardTokenDTO.create(getNonce(), getCardholderName()));
        }
    }

    abstract class PaystreamCard implements TokenizedCard {

        public static PaystreamCard create(String token, String cardHolder, int responseCode, String verification) {
            return new PaystreamTokenizedCard(token, cardHolder, responseCode, verification);
        }

        public abstract String getToken();

        public abstract String getCardHolder();

        public abstract int getResponseCode();

        public abstract String getVerification();

        @Override
        public TaskCall<FundCreatedResult> submit(JumboApi apiService) {
            // The int response code travels as a decimal string; for example, 0 becomes "0" and -1
            // becomes "-1".
            return apiService.addPaystreamCard(PaystreamCardTokenDTO.create(getToken(), getCardHolder(), String.valueOf(getResponseCode()), getVerification()));
        }
    }

    abstract class EwayCard implements TokenizedCard {

        /**
         * Arguments go to the constructor in the same order, and a null throws
         * NullPointerException.
         */
        public static EwayCard create(String card, String cvn, String expiryMonth, String expiryYear, String cardholderName) {
            return new EwayTokenizedCard(card, cvn, expiryMonth, expiryYear, cardholderName);
        }

        public abstract String getCard();

        public abstract String getCvn();

        public abstract String getExpiryMonth();

        public abstract String getExpiryYear();

        public abstract String getCardholderName();

        @Override
        public TaskCall<FundCreatedResult> submit(JumboApi apiService) {
            // The DTO takes the cardholder name before the expiry month and year, unlike create,
            // so these same-typed arguments must stay in this order.
            return apiService.addEwayCard(EwayCardTokenDTO.create(getCard(), getCvn(), getCardholderName(), getExpiryMonth(), getExpiryYear()));
        }
    }
}
