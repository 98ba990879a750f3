package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.MonetaryAmountDTO;

/**
 * A quantity of shares to purchase.
 *
 */
public class ShareQuantityView extends BaseTicketView {

    @BindView(R.id.txtChevronDown)
    IconTextView mTxtChevronDown;
    @BindView(R.id.txtTitle)
    TextView mTxtTitle;
    @BindView(R.id.txtPrice)
    TextView mTxtPrice;

    /**
     * Holds the value last passed to setQuantity. Outside the layout preview it starts at 1.
     */
    private int quantity;

    public ShareQuantityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareQuantityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_share_quantity2, this, true);

        if (!isInEditMode()) {
            ButterKnife.bind(this);

            // Must come after binding, because setQuantity writes to mTxtTitle.
            setQuantity(1);
        }
    }

    /**
     * @return the number of shares in total (the "quantity" of the purchase).
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * @param price the price to display, or {@code null} to clear it
     */
    public void setPrice(MonetaryAmountDTO price) {
        if (price == null) {
            mTxtPrice.setText("");
        } else {
            mTxtPrice.setText(FormatUtil.formatMonetaryValue(price));
        }
    }

    /**
     * @param quantity set the number of shares to purchase.
     */
    public void setQuantity(int quantity) {
        // No range check: any int is stored.
        this.quantity = quantity;

        // The count picks the plural form and is also the format argument.
        mTxtTitle.setText(getContext().getResources()
                .getQuantityString(R.plurals.ticket_creation_number_shares, quantity, quantity));
    }
}
