/*
 * Drives a SummaryBannerView through the three display modes of the Mode enum. Required shows a
 * clickable banner with a styled prompt and an optional countdown, Pending shows a non-clickable
 * notice with no icon, and NA hides the banner. setState stores the mode, the countdown flag and
 * the remaining seconds in fields and then asks the mode to render, so rendering reads the values
 * just set. Taps go to whichever mode is current, and only Required passes them on to the
 * registered OnBannerClickListener.
 */
package com.solrenix.jumbolotto.components.account.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.util.text.SpannedTextBuilder;

import java.util.concurrent.TimeUnit;

public class VerificationBannerView extends SummaryBannerView {

    /**
     * Field initializers run after the super constructor, so mode is already Required when the
     * constructor renders.
     */
    Mode mode = Mode.Required;
    long remainingSeconds = 0;
    boolean showCountdown = false;
    /**
     * May be null; Required's click handler checks for that before calling it.
     */
    OnBannerClickListener listener = null;

    public VerificationBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void onBannerClick(View view) {
        mode.onClick(this);
    }

    /**
     * The fields must be assigned before render, because each mode reads them back from the view.
     */
    public void setState(Mode mode, boolean showCountdown, long remainingSeconds) {
        this.mode = mode;
        this.showCountdown = showCountdown;
        this.remainingSeconds = remainingSeconds;
        mode.render(this);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public enum Mode {
        Required {
            @Override
            protected void onClick(VerificationBannerView view) {
                if(view.listener != null) {
                    view.listener.onClick();
                }
            }

            @Override
            protected void render(VerificationBannerView view) {
                Context context = view.getContext();
                view.setClickable(true);
                view.setVisibility(VISIBLE);
                SpannedTextBuilder style = new SpannedTextBuilder();
                style.append(StylePhrasesHelper.styleWords(
                        context.getString(R.string.registration_verification_text),
                        context.getString(R.string.registration_verification_text_highlight),
                        StylePhrasesHelper.getBoldLinkStyles(context)));
                if(view.showCountdown) {
                    // Two line breaks put the countdown in its own paragraph below the prompt,
                    // inside a bold span that is opened here and closed after the text.
                    style.appendString("\n\n");
                    style.openSpan(FontUtilsKt.boldFontSpan(context));
                    // Zero or negative remaining time shows the required text instead of a
                    // countdown.
                    if(view.remainingSeconds <= 0) {
                        style.appendString(context.getString(R.string.registration_verification_required_text));
                    } else {
                        // convert truncates, so 90000 seconds gives 1 day and 86399 gives 0, which
                        // picks the under-one-day text; days is passed as both the plural quantity
                        // and the format argument.
                        int days = (int) TimeUnit.DAYS.convert(view.remainingSeconds, TimeUnit.SECONDS);
                        if(days == 0) {
                            style.appendString(context.getString(R.string.registration_verification_countdown_under_1_day_text));
                        } else {
                            style.appendString(context.getResources().getQuantityString(R.plurals.registration_verification_countdown_over_1_day_text, days, days));
                        }
                    }
                    style.closeSpan();
                }
                view.setMessage(style.build());
                view.setIconVisible(true);
            }
        },
        Pending {
            @Override
            protected void onClick(VerificationBannerView view) {

            }

            @Override
            protected void render(VerificationBannerView view) {
                Context context = view.getContext();
                // Pending turns off clickability and the icon, so taps do nothing even though the
                // click listener is still set.
                view.setClickable(false);
                view.setVisibility(VISIBLE);
                view.setMessage(context.getString(R.string.registration_verification_pending_text));
                view.setIconVisible(false);
            }
        },
        NA {
            @Override
            protected void onClick(VerificationBannerView view) {

            }

            @Override
            protected void render(VerificationBannerView view) {
                view.setClickable(false);
                // GONE removes the banner from layout and leaves its message and icon as they
                // were.
                view.setVisibility(GONE);
            }
        };

        protected abstract void onClick(VerificationBannerView view);

        protected abstract void render(VerificationBannerView view);
    }

    public VerificationBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One listener dispatches through onBannerClick to whatever mode is current, so it never
        // has to be registered again when the mode changes.
        setOnClickListener(v -> onBannerClick(v));
        // Renders Required with no countdown as soon as the view is built.
        mode.render(this);

    }

    /**
     * Clears the countdown by passing false and zero seconds.
     */
    public void setMode(Mode mode) {
        setState(mode, false, 0);
    }

    public interface OnBannerClickListener {
        void onClick();
    }

}
