/*
 * Declares a form-encoded POST that sends card details to a URL chosen per call and returns a
 * Retrofit Call that yields a TokenizedCardResponse.
 */
package com.solrenix.paystream;

import com.solrenix.paystream.model.TokenizedCardResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TokenizeCardApi {

    /**
     * Each argument becomes one form field under the quoted key, and the two ints are sent as
     * decimal text; an absolute tokenizeUrl replaces the base URL the Retrofit instance was built
     * with.
     */
    @FormUrlEncoded
    @POST
    Call<TokenizedCardResponse> tokenizeCard(@Url String tokenizeUrl,
                                             @Field("card_holder") String cardholder,
                                             @Field("card_number") String cardNumber,
                                             @Field("expiry_month") int expiryMonth,
                                             @Field("expiry_year") int expiryYear,
                                             @Field("cvv") String cvv,
                                             @Field("return_path") String returnPath,
                                             @Field("verification") String verification);

}
