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

    // Hands both results to the session source and passes the second one on
    @Override
    public final Object into(Object first, Object second) {
        CartTicketViewModel.OrderSource.SocialSessionSource.access$2300((ResultOrError) first,
                (ResultOrError) second);
        return second;
    }
}
