/*
 * Puts a heading and a body in a vertical layout inside a popup window; both text views start
 * hidden and become visible only when styled, so an unset one takes no space. show() measures the
 * content without bounds and then sets an offset from the anchor's bottom-left corner, where
 * showAsDropDown places a popup, so that the tooltip lands on the chosen side. The position is
 * BOTTOM unless setPosition changes it.
 */
package com.solrenix.jumbolotto.components.common;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solrenix.jumbolottolibrary.ui.AppFonts;
import com.solrenix.util.misc.LocalizedText;

/**
 * A tooltip with a heading and a body that floats beside an anchor view. It stays up until it is
 * tapped or {@link #dismiss()} is called.
 */
public class JumboFloatingToolTip {

    /** Which side of the anchor the tooltip appears on. */
    public enum Position {
        TOP, BOTTOM, LEFT, RIGHT
    }

    private final View anchor;

    private final TextView heading;

    private final TextView body;

    private final PopupWindow popup;

    private Position position = Position.BOTTOM;

    private JumboFloatingToolTip(View anchor) {
        this.anchor = anchor;
        Context context = anchor.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        heading = new TextView(context);
        body = new TextView(context);
        heading.setVisibility(View.GONE);
        body.setVisibility(View.GONE);
        content.addView(heading);
        content.addView(body);
        // WRAP_CONTENT in both directions, so the popup is sized by its text.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setOnClickListener(v -> dismiss());
    }

    public static JumboFloatingToolTip anchoredTo(View anchor) {
        return new JumboFloatingToolTip(anchor);
    }

    /** A tooltip over a view of the fragment. */
    public static JumboFloatingToolTip create(Fragment fragment, View anchor) {
        return new JumboFloatingToolTip(anchor);
    }

    /**
     * @param colorRes -1 keeps the default text colour
     */
    public void setHeading(LocalizedText text, @DimenRes int textSizeRes, @ColorRes int colorRes,
                           AppFonts font, @DimenRes int paddingRes) {
        style(heading, text, textSizeRes, colorRes, font);
        // The padding is turned from a resource into pixels and applied only below the heading,
        // which spaces it from the body.
        int padding = anchor.getResources().getDimensionPixelSize(paddingRes);
        heading.setPadding(0, 0, 0, padding);
    }

    /** Same as {@link #setHeading}. */
    public void setTitle(LocalizedText text, @DimenRes int textSizeRes, @ColorRes int colorRes,
                         AppFonts font, @DimenRes int paddingRes) {
        setHeading(text, textSizeRes, colorRes, font, paddingRes);
    }

    public void setBody(LocalizedText text, @DimenRes int textSizeRes, @ColorRes int colorRes,
                        AppFonts font) {
        style(body, text, textSizeRes, colorRes, font);
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void show() {
        View content = popup.getContentView();
        // Measuring before showing gives the popup's size. The anchor's own size is read as laid
        // out, so an anchor not yet laid out counts as 0 by 0.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x;
        int y;
        // With an anchor of 100 by 40 and a popup of 60 by 30, TOP gives x = (100 - 60) / 2 = 20
        // and y = -40 - 30 = -70, so the popup ends at the anchor's top edge. LEFT gives x = -60
        // and y = -(40 + 30) / 2 = -35, so the popup's top sits 5 px below the anchor's top and
        // the two are centred on each other.
        switch (position) {
            case TOP:
                x = (anchor.getWidth() - width) / 2;
                y = -anchor.getHeight() - height;
                break;
            case LEFT:
                x = -width;
                y = -(anchor.getHeight() + height) / 2;
                break;
            case RIGHT:
                x = anchor.getWidth();
                y = -(anchor.getHeight() + height) / 2;
                break;
            // BOTTOM centres the popup horizontally just below the anchor.
            default:
                x = (anchor.getWidth() - width) / 2;
                y = 0;
                break;
        }
        popup.showAsDropDown(anchor, x, y, Gravity.START);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private void style(TextView view, LocalizedText text, @DimenRes int textSizeRes,
                       @ColorRes int colorRes, AppFonts font) {
        Context context = view.getContext();
        view.setText(text.resolve(context));
        // getDimension already returns pixels, so the size is set in pixel units to avoid scaling
        // it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(textSizeRes));
        if (colorRes != -1) {
            view.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        view.setTypeface(font.getTypeface(context));
        // Made visible only here, so a part that was never set stays GONE.
        view.setVisibility(View.VISIBLE);
    }
}
