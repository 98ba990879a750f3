/*
 * Holds an offset and page size for APIEndPointGetParameterGenerator.pageSetting; the constructor
 * accepts any values, so range checks happen only there.
 */
package com.solrenix.jumbolottolibrary.core.rest;

@Deprecated
public class QueryPageSetting {

    private long offset;
    private long pageSize;

    public QueryPageSetting(long offset, long pageSize) {
        this.offset = offset;
        this.pageSize = pageSize;
    }

    public long getOffset() {
        return offset;
    }

    public long getPageSize() {
        return pageSize;
    }
}
