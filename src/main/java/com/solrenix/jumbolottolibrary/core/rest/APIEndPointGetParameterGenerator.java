/*
 * Collects GET query parameters into one mutable map through chained calls, checking offset and
 * pageSize before storing them under the keys "offset" and "limit".
 */
package com.solrenix.jumbolottolibrary.core.rest;

import com.solrenix.util.misc.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class APIEndPointGetParameterGenerator {

    /**
     * Shared by every setter and returned as-is by build, so calls made after build still change
     * the map the caller holds.
     */
    private Map<String, String> pageQueryParameterMap;

    public APIEndPointGetParameterGenerator() {
        this.pageQueryParameterMap = new HashMap<>();
    }

    public Map<String, String> build() {
        return pageQueryParameterMap;
    }

    public APIEndPointGetParameterGenerator offset(long offset) {
        ObjectUtils.checkArgument(offset >= 0, "Page query parameter offset should >= 0.");
        pageQueryParameterMap.put("offset", String.valueOf(offset));
        return this;
    }

    /**
     * A null setting leaves the map untouched; otherwise offset is written before pageSize, e.g.
     * (20, 10) gives offset=20 and limit=10.
     */
    public APIEndPointGetParameterGenerator pageSetting(QueryPageSetting pageQuerySetting) {
        if (pageQuerySetting == null) {
            return this;
        }
        return offset(pageQuerySetting.getOffset())
                .pageSize(pageQuerySetting.getPageSize());
    }

    /**
     * Zero is refused here while offset accepts it, so the smallest page is one item.
     */
    public APIEndPointGetParameterGenerator pageSize(long pageSize) {
        ObjectUtils.checkArgument(pageSize > 0, "Page query parameter pageSize should > 0.");
        pageQueryParameterMap.put("limit", String.valueOf(pageSize));
        return this;
    }

    /**
     * Nothing is checked: a later call with the same key replaces the value, including "offset" or
     * "limit".
     */
    public APIEndPointGetParameterGenerator setParameter(String key, String value) {
        pageQueryParameterMap.put(key, value);
        return this;
    }
}
