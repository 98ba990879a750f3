/*
 * Holds one paging cursor: a total item count and the current offset.
 */
package com.solrenix.jumbolotto.module;

public class PaginationParameter
{
    public long mTotalCount = Long.MAX_VALUE;
    public long mOffset = 0;
}
