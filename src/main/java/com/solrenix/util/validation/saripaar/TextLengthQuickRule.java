/*
 * Saripaar quick rule that checks the length of a TextView's text through LengthRules. It reports
 * a message read from a string resource.
 */
package com.solrenix.util.validation.saripaar;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.mobsandgeeks.saripaar.QuickRule;

import app.core.util.validation.LengthRules;

public class TextLengthQuickRule extends QuickRule<TextView> {

    private final int mMaxLength;
    private final int mMinLength;
    private final boolean mTrim;
    private final int mMessage;


    /**
     * The message resource ID is only resolved when getMessage runs. The bounds and trim flag go
     * unchanged to LengthRules.
     */
    public TextLengthQuickRule(@StringRes int message, int minLength, int maxLength, boolean trim) {
        mMessage = message;
        mMinLength = minLength;
        mMaxLength = maxLength;
        mTrim = trim;
    }

    @Override public String getMessage(Context context) {
        return context.getResources().getString(mMessage);
    }

    @Override public boolean isValid(TextView view) {
        String text = view.getText().toString();
        return LengthRules.isWithinLength(mMinLength, mMaxLength, mTrim, text);
    }
}
