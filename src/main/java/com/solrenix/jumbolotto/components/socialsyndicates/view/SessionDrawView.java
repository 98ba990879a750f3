/*
 * Card view showing an upcoming draw's branding, prize text and draw date, plus an optional
 * autoplay status card. A zig-zag bordered strip is repositioned depending on whether the autoplay
 * card is visible. bind sets autoplayStatusVisible and calls updateLayoutParams. A layout listener
 * on the autoplay card calls updateLayoutParams again whenever the card's vertical bounds change,
 * so the strip stays aligned.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.databinding.SessionDrawBinding;
import com.solrenix.jumbolottolibrary.ui.common.ZigZagDrawable;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;

public class SessionDrawView extends ConstraintLayout {

    /**
     * Shared with the border view as its background, so setZigZagColorRes recolours the border in
     * place.
     */
    final ZigZagDrawable zigZagDrawable;
    /**
     * The autoplay card's natural height, measured once in the constructor; later content changes
     * to the card do not update it.
     */
    final int measuredHeight;
    final SessionDrawBinding binding;
    /**
     * Read by updateLayoutParams to choose an anchoring; bind must set it before calling
     * updateLayoutParams.
     */
    boolean autoplayStatusVisible;

    public SessionDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SessionDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this view as parent, so the bound children become direct children of this
        // ConstraintLayout and their constraints resolve against it.
        this.binding = SessionDrawBinding.inflate(LayoutInflater.from(context), this);
        this.zigZagDrawable = new ZigZagDrawable(context, 0, R.color.white);
        this.binding.zigZagBorder.setBackground(this.zigZagDrawable);

        this.binding.cardAutoplayStatus.addOnLayoutChangeListener(this::onLayoutChanged);

        // Both specs are UNSPECIFIED, so the card reports the height it wants with no parent
        // limit. This measure happens before the view is attached or laid out.
        int horizontalSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int verticalSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        this.binding.cardAutoplayStatus.measure(horizontalSpec, verticalSpec);

        this.measuredHeight = this.binding.cardAutoplayStatus.getMeasuredHeight();
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only vertical changes matter, because only vertical constraints, margin and height
        // depend on the card.
        if (top != oldTop || bottom != oldBottom) {
            this.updateLayoutParams();
        }
    }

    public void setZigZagColorRes(@ColorRes int colorResId) {
        this.zigZagDrawable.setColorRes(colorResId);
    }

    // Anchors the zig-zag border to the autoplay card when it is shown, otherwise below the barrier.
    void updateLayoutParams() {
        LayoutParams params = (LayoutParams) this.binding.zigZagBorder.getLayoutParams();
        boolean requestUpdate = false;

        int newHeight;
        int newBottomToTop;
        int newBottomToBottom;
        int newTopMargin;

        if (this.autoplayStatusVisible) {
            // With the bottom aligned to the card's bottom and half its height, the strip covers
            // the card's lower half; a measured height of 96 px gives 48 px. Integer division
            // drops odd remainders.
            newHeight = this.measuredHeight / 2;
            newBottomToTop = LayoutParams.UNSET;
            newBottomToBottom = R.id.cardAutoplayStatus;
            newTopMargin = 0;
        } else {
            // Without the card, the strip takes the drawable's own height and sits above the
            // barrier, using the half form padding as its top margin.
            newHeight = this.zigZagDrawable.getIntrinsicHeight();
            newBottomToTop = R.id.barrier;
            newBottomToBottom = LayoutParams.UNSET;
            newTopMargin = this.getResources().getDimensionPixelSize(R.dimen.form_card_padding_half);
        }

        if (newBottomToTop != params.bottomToTop) {
            params.bottomToTop = newBottomToTop;
            requestUpdate = true;
        }
        if (newBottomToBottom != params.bottomToBottom) {
            params.bottomToBottom = newBottomToBottom;
            requestUpdate = true;
        }
        if (newTopMargin != params.topMargin) {
            params.topMargin = newTopMargin;
            requestUpdate = true;
        }
        if (newHeight != params.height) {
            params.height = newHeight;
            requestUpdate = true;
        }

        if (requestUpdate) {
            this.binding.zigZagBorder.setLayoutParams(params);
        }
    }

    public void bind(UpcomingDrawDisplayInfo display, ImageLoader imageLoader, boolean autoplaySessionActive) {
        this.setBackground(new GradientBinder(display.getBrandingModel()));

        this.binding.divisionOnePrize.setTextColor(display.getTextColor());
        this.binding.drawDate.setTextColor(display.getTextColor());
        this.binding.drawDate.setText(display.getDrawCloseInfo());

        imageLoader.loadLogoImage(display.getBrandingModel(), LogoVariant.OnBackground, this.binding.lotteryImage);

        // A null prize shows the "play now" string instead of leaving stale text from an earlier
        // bind.
        if (display.getDivisionOnePrize() != null) {
            this.binding.divisionOnePrize.setText(display.getDivisionOnePrize());
        } else {
            this.binding.divisionOnePrize.setText(R.string.upcoming_draw_pager_play_now);
        }

        // The flag must be set before updateLayoutParams reads it. The visibility change can also
        // fire the layout listener, and that repeat call is harmless because unchanged params are
        // not reapplied.
        this.autoplayStatusVisible = autoplaySessionActive;
        this.binding.cardAutoplayStatus.setVisibility(autoplaySessionActive ? View.VISIBLE : View.GONE);
        this.updateLayoutParams();
    }
}
