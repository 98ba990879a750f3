/*
 * Vertical pair of a title text view and a value text view, inflated from a layout and filled from
 * XML attributes or from the setters.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.util.analytics.privacy.PrivacyMode;

public class TitledTextView extends LinearLayout
{
    final TextView titleView;
    final TextView valueView;

    public TitledTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.titled_text_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
        this.titleView = this.findViewById(R.id.titled_text_title);
        this.valueView = this.findViewById(R.id.titled_text_value);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitledTextView);
            // A missing attribute yields null, which is passed straight to setText and leaves the
            // text view empty.
            this.setTitleText(a.getString(R.styleable.TitledTextView_titleText));
            this.setValueText(a.getString(R.styleable.TitledTextView_valueText));
            a.recycle();
        }
    }

    @Override protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container)
    {
        // Only this layout's own state is saved and restored, not its children's. Several
        // instances whose inflated children share the same ids therefore cannot overwrite each
        // other's saved child state.
        super.dispatchThawSelfOnly(container);
    }

    @Override protected void dispatchSaveInstanceState(SparseArray<Parcelable> container)
    {
        super.dispatchFreezeSelfOnly(container);
    }

    public CharSequence getTitleText()
    {
        return this.titleView.getText();
    }

    public CharSequence getValueText()
    {
        return this.valueView.getText();

    }

    public void setTitleText(CharSequence text)
    {
        this.titleView.setText(text);
    }

    public void setValueAnalyticsPrivacyMode(PrivacyMode privacyMode)
    {
        PrivacyMode.NONE.applyPrivacy(this.valueView);
        // PrivacyMode.NONE is applied before the requested mode on every call. A null privacyMode
        // throws after that first step.
        privacyMode.applyPrivacy(this.valueView);

    }

    public void setValueText(CharSequence text)
    {
        this.valueView.setText(text);
    }
}
