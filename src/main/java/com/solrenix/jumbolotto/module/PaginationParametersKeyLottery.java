/*
 * Keeps one mutable PaginationParameter per Lottery, created with its defaults on first request;
 * updates write into that same shared instance, so callers already holding it see the new values.
 */
package com.solrenix.jumbolotto.module;

import com.solrenix.services.dto.Lottery;

import java.util.HashMap;
import java.util.Map;

public class PaginationParametersKeyLottery
{
    /**
     * Lookup relies on Lottery's equals and hashCode; HashMap also accepts a null key.
     */
    private Map<Lottery, PaginationParameter> mPaginationParameterMap = new HashMap<>();

    public PaginationParameter getPaginationParameter(Lottery pLottery)
    {
        PaginationParameter result = mPaginationParameterMap.get(pLottery);
        if (result == null) {
            result = new PaginationParameter();
            mPaginationParameterMap.put(pLottery, result);
        }
        return result;
    }
    public PaginationParameter updatePaginationParameter(Lottery pLottery, long pTotalCount, long pOffset)
    {
        PaginationParameter paginationParameter = getPaginationParameter(pLottery);
        paginationParameter.mTotalCount = pTotalCount;
        paginationParameter.mOffset = pOffset;
        return paginationParameter;
    }

}
