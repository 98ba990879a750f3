/*
 * A dialog fragment that shows a spinner-style date picker and reports the chosen date to a
 * callback. showDatePicker packs the start date, two theme resources and a privacy mode into
 * arguments and shows the fragment. onCreateDialog rebuilds the picker from those arguments, and
 * onAttach looks up the DateSelectionListener that onDateSet calls.
 */
package com.solrenix.jumbolottolibrary.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import app.fragment.FragmentHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SpinnerDatePickerDialog extends AppCompatDialogFragment
        implements com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener, app.core.api.Marker {

    private static final String ARG_INIT_DATE = "ARG_INIT_DATE";
    private static final String ARG_PRIVACY_MODE = "ARG_PRIVACY_MODE";
    private static final String ARG_DIALOG_STYLE = "ARG_DIALOG_STYLE";
    private static final String ARG_SPINNER_STYLE = "ARG_SPINNER_STYLE";
    /**
     * Null when no callback is found, in which case a selected date is dropped.
     */
    private DateSelectionListener listener;

    public SpinnerDatePickerDialog() {
    }

    /**
     * The target must be both a Fragment and a DateSelectionListener. It is registered as the
     * target fragment with requestCode, and the dialog is shown with its simple class name as the
     * tag.
     */
    public static <Target extends Fragment & DateSelectionListener> SpinnerDatePickerDialog showDatePicker(androidx.fragment.app.FragmentManager fragmentManager, GregorianCalendar initDate, int dialogStyle, int spinnerStyle, PrivacyMode privacyMode, Target target, int requestCode) {
        SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INIT_DATE, initDate);
        args.putInt(ARG_DIALOG_STYLE, dialogStyle);
        args.putInt(ARG_SPINNER_STYLE, spinnerStyle);
        // The privacy mode is stored by ordinal, so reordering the PrivacyMode constants changes
        // how arguments that were already saved are read back.
        args.putInt(ARG_PRIVACY_MODE, privacyMode.ordinal());
        dialog.setArguments(args);
        dialog.setTargetFragment(target, requestCode);
        dialog.show(fragmentManager, SpinnerDatePickerDialog.class.getSimpleName());

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (listener != null) {
            // The month is zero-based, as GregorianCalendar expects, which matches the
            // Calendar.MONTH value passed to defaultDate. The time fields are set to midnight.
            GregorianCalendar selectedDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            listener.onDateSelected(selectedDate);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateDialog, so the listener is resolved before the picker can report a
        // date.
        listener = FragmentHelper.findCallback(DateSelectionListener.class, this);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        // Without arguments, both styles fall back to -1, which is handed to the builder
        // unchanged.
        int dialogStyle = arguments != null ? arguments.getInt(ARG_DIALOG_STYLE, -1) : -1;
        int spinnerStyle = arguments != null ? arguments.getInt(ARG_SPINNER_STYLE, -1) : -1;
        Calendar initDate = arguments != null ? (GregorianCalendar) arguments.getSerializable(ARG_INIT_DATE) : null;

        // If no initial date set, reset to now
        if (initDate == null) {
            initDate = Calendar.getInstance();
        }

        int year = initDate.get(Calendar.YEAR);
        int month = initDate.get(Calendar.MONTH);
        int day = initDate.get(Calendar.DAY_OF_MONTH);

        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(getContext());
        builder.spinnerTheme(spinnerStyle);
        builder.callback(this);
        builder.defaultDate(year, month, day);
        builder.dialogTheme(dialogStyle);

        Dialog dialog = builder.build();
        // A missing ARG_PRIVACY_MODE key reads as 0 and so selects the first constant; with no
        // arguments at all, NONE is used.
        PrivacyMode privacyMode = arguments != null ? PrivacyMode.values()[arguments.getInt(ARG_PRIVACY_MODE)] : PrivacyMode.NONE;
        Window window = dialog.getWindow();
        if (window != null) {
            // Applied to the decor view after the build so it covers the whole dialog window;
            // skipped when the dialog has no window yet.
            privacyMode.applyPrivacy(window.getDecorView());
        }

        return dialog;
    }

    public interface DateSelectionListener {

        void onDateSelected(GregorianCalendar selectedDate);
    }
}
