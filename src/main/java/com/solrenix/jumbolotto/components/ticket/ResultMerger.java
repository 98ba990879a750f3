package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData;

/**
 * Stateless and shared through instance; the private constructor means that is the only instance.
 */
public final class ResultMerger implements ZipLiveData.Zip {
    public static final ResultMerger instance = new ResultMerger();

    private ResultMerger() {
    }

    // Passes the second result on (the newer value replaces the previous one)
    @Override
    public final Object into(Object first, Object second) {
        return second;
    }
}
