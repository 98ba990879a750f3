/*
 * Renders an add-to-cart button that shows nothing, a loading spinner, or a formatted price with
 * an optional description line. The public calls only set the loading, idle, amount and
 * showDescription fields and then call refreshState, which picks one of three visual states from
 * them. The click listener is stored so setEnabled can detach it from the inner container and
 * reattach it later. Views are bound and colours applied in the constructor, except in the layout
 * editor.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.colors.ColorStates;
import com.solrenix.jumbolottolibrary.ui.common.DrawDayFormatter;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.font.IconicsKt;
import com.solrenix.util.misc.LocalizedText;

import java.util.List;

public class AddToCartButtonView extends FrameLayout implements UiMarker {

    @BindView(R.id.buttonContainer)
    ViewGroup buttonContainer;

    @BindView(R.id.text_price)
    TextView textAmount;

    @BindView(R.id.text_description)
    TextView txtDescription;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.containerAmount)
    ViewGroup containerAmount;

    @BindView(R.id.txtAddToCart)
    TextView txtAddToCart;

    boolean showDescription = false;
    /**
     * Starts true so a new button shows neither price nor spinner until an amount or loading is
     * requested.
     */
    boolean idle = true;

    boolean loading = false;

    /**
     * Price to show; it is null while loading or cleared, and then price and description are
     * hidden even when not idle.
     */
    MonetaryAmountDTO amount;

    /**
     * Appended in the description when autoplay is shown; taken from the autoplaySuffix attribute,
     * otherwise the per-draw default built in the constructor.
     */
    public String autoplaySuffix = null;

    /**
     * Kept apart from the container's listener so setEnabled(true) can restore it.
     */
    OnClickListener clickListener = null;

    public AddToCartButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddToCartButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_add_to_cart_button, this, true);
        // In the layout editor only the layout is inflated; binding, attribute reading and colours
        // are skipped.
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            if (attrs != null) {
                // Index 0 is the first id in R.styleable.AddToCartButtonView. The TypedArray must be
                // recycled after reading.
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddToCartButtonView);
                this.autoplaySuffix = a.getString(R.styleable.AddToCartButtonView_addToCartA_autoplaySuffix);
                a.recycle();
            }
            // The default suffix formats the per-draw string with the singular (quantity 1)
            // lower-case draw-period name for Lottery.None.
            if (autoplaySuffix == null) {
                autoplaySuffix = context.getString(R.string.ticket_creation_button_text_add_to_cart_per_draw,
                        context.getResources().getQuantityString(LotteryResources.drawPeriodNameLowerCaseResId(Lottery.None), 1));
            }
            // Default tint uses cta_primary for text and shade_4 for background.
            setButtonColors(ResourcesCompat.getColor(getResources(), R.color.cta_primary, context.getTheme()),
                    ResourcesCompat.getColor(getResources(), R.color.shade_4, context.getTheme()));

        }
    }

    /**
     * INVISIBLE rather than GONE keeps both views' layout space reserved.
     */
    private void hideAmount() {
        containerAmount.setVisibility(INVISIBLE);
        progressBar.setVisibility(INVISIBLE);
    }

    private void showAmountDetails() {
        progressBar.setVisibility(INVISIBLE);
        containerAmount.setVisibility(VISIBLE);
        // Without an amount, price and description are hidden but the amount container itself
        // stays visible.
        if (amount == null) {
            textAmount.setVisibility(GONE);
            txtDescription.setVisibility(GONE);
        } else {
            textAmount.setVisibility(VISIBLE);
            if (amount != null) {
                SpannableString charSequence = FormatUtil.formatMonetaryValue(amount, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
                textAmount.setText(charSequence);
            } else {
                textAmount.setText(null);
            }
            txtDescription.setVisibility(showDescription ? VISIBLE : GONE);
        }
    }

    private void showProgress() {
        progressBar.setVisibility(VISIBLE);
        containerAmount.setVisibility(INVISIBLE);
    }

    public boolean isLoading() {
        return loading;
    }

    public void showAmount(MonetaryAmountDTO dto, boolean showAutoplaySuffix) {
        showAmountForDraws(dto, showAutoplaySuffix, -1);
    }

    /**
     * The description is the autoplay suffix (if shown) followed by a space and the days in
     * parentheses when the mask decodes to more than one day. For example, with the suffix shown
     * and two days, the text is the suffix, a space, then the formatted pair. With one day and no
     * suffix the text is empty and the description stays hidden.
     */
    public void showAmountForDraws(MonetaryAmountDTO dto, boolean showAutoplaySuffix, int autoplayDrawDaysEnabled) {
        this.amount = dto;
        this.idle = false;
        this.loading = false;
        List<DrawDayType> drawDays = DrawDayType.daysFromBitmask(autoplayDrawDaysEnabled);

        String suffix = String.format("%s%s", showAutoplaySuffix ? autoplaySuffix : "", drawDays.size() > 1 ? " " + DrawDayFormatter.formatDaysInParentheses(getResources(), drawDays) : "");
        txtDescription.setText(suffix);

        this.showDescription = showAutoplaySuffix || drawDays.size() > 1;

        refreshState();
    }

    public void clearAmount() {
        this.amount = null;
        this.showDescription = false;
        this.idle = true;
        this.loading = false;

        refreshState();
    }

    /**
     * mutate gives this drawable its own state, so tinting it leaves other users of the same
     * drawable resource unchanged.
     */
    public void setButtonColors(@ColorInt int textColor, @ColorInt int backgroundColor) {
        Drawable drawable = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_tintable_color_rounded_noinset, getContext().getTheme()).mutate());
        DrawableCompat.setTintList(drawable, ColorStates.createColorStateList(getContext(), textColor, backgroundColor, true));
        buttonContainer.setBackground(drawable);
    }

    /**
     * Drops any shown amount, so after stopLoading the price area stays empty until a new amount
     * is set.
     */
    public void showLoading() {
        this.loading = true;
        this.idle = false;

        this.amount = null;
        refreshState();
    }

    /**
     * Leaves idle false, so without a new amount refreshState shows the amount container with
     * price and description hidden.
     */
    public void stopLoading() {
        this.loading = false;
        this.idle = false;

        refreshState();
    }

    /**
     * Loading wins over idle, and idle wins over showing the amount details.
     */
    void refreshState() {
        if (loading) {
            showProgress();
        } else if (idle) {
            hideAmount();
        } else {
            showAmountDetails();
        }
    }

    /**
     * Used by the next showAmountForDraws call; the description already on screen is not rebuilt.
     */
    public void setAutoplaySuffix(String autoplaySuffix) {
        this.autoplaySuffix = autoplaySuffix;
    }

    /**
     * Disabling also removes the listener from the container so taps do nothing; enabling puts the
     * stored listener back.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        buttonContainer.setEnabled(enabled);
        buttonContainer.setOnClickListener(enabled ? clickListener : null);
    }

    public void setLabel(@NonNull LocalizedText text) {
        txtAddToCart.setText(IconicsKt.toIconicsStyled(text.resolve(txtAddToCart.getContext())), TextView.BufferType.SPANNABLE);
    }

    /**
     * The listener is set on the inner container rather than this frame, and is remembered for
     * setEnabled.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
        buttonContainer.setOnClickListener(listener);
    }

}
