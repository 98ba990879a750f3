/*
 * Lists the page sizes offered for the Pulp joiner. Each size pairs a format code string with
 * string resource IDs for a title and a measurement. getFormat supplies the value that
 * PulpJoinerUriProvider sends as the joiner URI's format query parameter, where A4 is used when no
 * size is given.
 */
package com.solrenix.jumbolottolibrary.components.socialsyndicates;

import com.solrenix.jumbolottolibrary.R;
public enum PulpPageSize {

    A4("1", R.string.pulp_page_size_a4_title, R.string.pulp_page_size_a4_measurement),
    A3("2", R.string.pulp_page_size_a3_title, R.string.pulp_page_size_a3_measurement),
    A2("3", R.string.pulp_page_size_a2_title, R.string.pulp_page_size_a2_measurement);

    private final String mFormat;

    private final int mTitleStringRes;

    private final int mMeasurementStringRes;

    PulpPageSize(String format, int titleStringRes, int measurementStringRes) {
        mFormat = format;
        mTitleStringRes = titleStringRes;
        mMeasurementStringRes = measurementStringRes;
    }

    public String getFormat() {
        return mFormat;
    }

    public int getMeasurementStringRes() {
        return mMeasurementStringRes;
    }

    public int getTitleStringRes() {
        return mTitleStringRes;
    }
}
