package com.solrenix.jumbolotto.components.account;

import app.api.JumboApi;

import dagger.Lazy;

/**
 * Holds the API behind a Lazy, so it is created on first use; AccountApiClient_MembersInjector sets it.
 */
public class AccountApiClient {

    Lazy<JumboApi> lazyApi;

    public JumboApi getApi() {
        return lazyApi.get();
    }
}
