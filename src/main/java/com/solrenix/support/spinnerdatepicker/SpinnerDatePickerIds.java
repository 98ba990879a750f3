/*
 * Four fixed int constants kept together in one final class that has no other members.
 */
package com.solrenix.support.spinnerdatepicker;

public final class SpinnerDatePickerIds {

    public static final int spinnerLayoutId = 2131558489;

    public static final int spinnerItemId = 2131558491;

    public static final int dayPickerId = 2131558795;

    public static final int monthPickerId = 2131558796;
}
