/*
 * Shows the chosen draw offset for a ticket as a clickable row and lets the user change it through
 * a single-choice dialog. setOffsets supplies the list of offsets and must run before anything
 * reads the selection, because refreshDisplay, showOffsetPicker, addToCart and buildCartItem all
 * index into that list. The selection is held as an index into offsets. Each change goes through
 * refreshDisplay, which redraws the text and reports the offset value to the optional
 * OffsetListener. addToCart restores a selection from an existing cart item, and buildCartItem
 * writes the selected offset value back.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import app.drawable.DualColorDrawable;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.DialogHelper;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;

import java.util.ArrayList;
import java.util.List;

public class DrawOffsetView extends BaseTicketView implements CartItemListener {

    @BindView(R.id.txtValue)
    TextView mTxtValue;
    @BindView(R.id.iconView)
    IconTextView mIconView;

    /**
     * Position in offsets, not an offset value; it starts at 0 and setOffsets clamps it when the
     * list shrinks.
     */
    int selectedIndex;
    List<Integer> offsets;
    int textColor;

    OffsetListener offsetListener;

    public interface OffsetListener {
        void onOffsetChanged(int offset);
    }

    public DrawOffsetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawOffsetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_draw_offset, this, true);

        // Setup default background
        int[] attrs2 = new int[] {
                com.facebook.R.attr.selectableItemBackground
        };

        TypedArray ta = context.obtainStyledAttributes(attrs2);
        // The theme's selectable background is layered over the two-colour fill so the press
        // feedback draws on top of it.
        LayerDrawable background = new LayerDrawable(new Drawable[] {
                new DualColorDrawable(
                        ResourcesCompat.getColor(context.getResources(), R.color.white, context.getTheme()),
                        ResourcesCompat.getColor(context.getResources(), R.color.divider, context.getTheme()),
                        context.getResources().getDimensionPixelSize(R.dimen.divider_height),
                        2),
                ta.getDrawable(0)
        });
        // The TypedArray is recycled only after getDrawable has read the drawable out of it.
        ta.recycle();

        setBackground(background);

        // Binding is skipped in the layout editor preview.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }

        setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showOffsetPicker();
            }
        });
    }

    /**
     * Offset 0 gets the next-draw text; any other offset, e.g. 3, is passed through
     * FormatUtil.englishOrdinal into the forward-draw text.
     */
    private String describeOffset(int offset) {
        return offset == 0 ?
                getContext().getString(R.string.ticket_creation_jackpot_text_next_draw) :
                getContext().getString(R.string.ticket_creation_jackpot_text_forward_draw, FormatUtil.englishOrdinal(offset));
    }

    @Override
    public void addToCart(LotteryCartItemRequestDTO cartItem) {
        if (cartItem.getDrawOffset()!=null) {
            // With offsets [0, 1, 2] and a draw offset of 2, index 2 is selected; a draw offset
            // not in the list leaves the selection and display untouched.
            int index = offsets.indexOf(cartItem.getDrawOffset());
            if (index >= 0) {
                selectedIndex = index;
                refreshDisplay();
            }
        }
    }

    /**
     * Also called from setOffsets, so the listener hears the current offset every time the list is
     * replaced, not only when the user makes a choice.
     */
    void refreshDisplay() {
        mIconView.setTextColor(textColor);

        mTxtValue.setText(describeOffset(offsets.get(selectedIndex)));

        if (offsetListener != null) {
            offsetListener.onOffsetChanged(offsets.get(selectedIndex));
        }
    }

    public void setOffsets(int textColor, List<Integer> offsets) {
        this.textColor = textColor;
        this.offsets = offsets;

        // For example, index 4 with three offsets becomes 2; an empty list drives the index to -1,
        // and the following refreshDisplay throws IndexOutOfBoundsException.
        if (selectedIndex > offsets.size() - 1) {
            selectedIndex = offsets.size() - 1;
        }

        refreshDisplay();
    }

    AlertDialog showOffsetPicker() {

        if (offsets.size()==0) {
            // Nothing to choose from, so no dialog is shown
            return null;
        }

        // Labels are built in list order, so the dialog's clicked position equals the index into
        // offsets.
        List<String> values = new ArrayList<>(offsets.size());
        for (int i=0; i <= offsets.size() - 1; i++) {
            values.add(describeOffset(offsets.get(i)));
        }

        return DialogHelper.createChoiceDialog(getContext(), values.toArray(new String[values.size()]), selectedIndex,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The index is stored before refreshDisplay, so the text and the listener
                        // see the new choice.
                        selectedIndex = which;

                        refreshDisplay();
                        notifyIncreased();
                    }
                }, getResources().getString(R.string.ticket_creation_segment_title_starting_draw));
    }

    @Override
    public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {
        // Writes the offset value, not the index; e.g. offsets [0, 2, 4] with index 1 gives 2.
        builder.setDrawOffset(offsets.get(selectedIndex));
        return builder;
    }

    /**
     * Returns the index into offsets, not the offset value that buildCartItem sends.
     */
    public int getSelectedOffset() {
        return selectedIndex;
    }

    public void setListener(OffsetListener listener) {
        offsetListener = listener;
    }
}
