// Stand-in for SpinnerDatePicker's com.tsongkha.spinnerdatepicker.DatePickerDialog (not served by any
// registry): an alert dialog holding the spinner DatePicker; OK reports the chosen date to the
// OnDateSetListener, Cancel only closes.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {

        /**
         * monthOfYear is zero-based, as in Calendar.MONTH.
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;
    private final OnDateSetListener callback;

    /**
     * A theme of 0 or less means the default one.
     */
    DatePickerDialog(Context context, int dialogTheme, int spinnerTheme, OnDateSetListener callback,
                     int year, int monthOfYear, int dayOfMonth) {
        super(context, dialogTheme > 0 ? dialogTheme : 0);
        this.callback = callback;

        Context pickerContext = spinnerTheme > 0 ? new ContextThemeWrapper(getContext(), spinnerTheme) : getContext();
        datePicker = new DatePicker(pickerContext);
        datePicker.init(year, monthOfYear, dayOfMonth);
        setView(datePicker);

        setButton(BUTTON_POSITIVE, getContext().getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, getContext().getText(android.R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null) {
            datePicker.clearFocus();
            callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }
}
