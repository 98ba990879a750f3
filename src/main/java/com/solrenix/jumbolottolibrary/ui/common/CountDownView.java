/*
 * Shows a live countdown to a close or open date as text. refresh computes the remaining time,
 * picks a step from the static step table, lets that step's formatter write the text, and then
 * reposts itself on a main-looper Handler for when the text next needs to change. Attachment gates
 * the loop: onAttachedToWindow starts it, onDetachedFromWindow cancels pending posts, and
 * setCloseDate restarts it. When time runs out, the finished text is shown and the listener is
 * told once.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("AppCompatCustomView")
public class CountDownView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshTask = this::refresh;
    @Nullable
    CountDownListener listener;
    CountDownStyle style = CountDownStyle.ClosesIn;
    private Date closeDate;
    private boolean notified = false;
    /**
     * Starts true, so refresh does nothing until the view is attached, even if setCloseDate runs
     * first.
     */
    private boolean detached = true;
    /**
     * millisUntilNext reuses this calendar for boundary math. In edit mode (layout preview) a
     * plain default calendar is used instead of the configured locale.
     */
    private final Calendar calendar;

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            calendar = GregorianCalendar.getInstance();
        } else {
            calendar = GregorianCalendar.getInstance(ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
            // Attribute value 1 selects OpensIn; 0, a missing attribute or any other value falls
            // back to ClosesIn.
            int valueStyle = a.getInt(R.styleable.CountDownView_countDownStyle, 0);
            switch (valueStyle) {
                case 1:
                    style = CountDownStyle.OpensIn;
                    break;
                default:
                    style = CountDownStyle.ClosesIn;
                    break;
            }
            a.recycle();
        }
    }

    /**
     * Truncates the current time to the given unit and adds one unit. For example, at
     * 10:42:30.250, HOURS lands on 11:00:00.000 and returns 1,049,750 ms. SECONDS skips truncation
     * and returns exactly 1000 ms; units other than these four throw.
     */
    private long millisUntilNext(TimeUnit timeUnit) {
        long currentTime = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTime);
        switch (timeUnit) {
            case DAYS:
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case HOURS:
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                break;
            case MINUTES:
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.add(Calendar.MINUTE, 1);
                break;
            case SECONDS:
                calendar.add(Calendar.SECOND, 1);
                break;
            default:
                throw new UnsupportedOperationException("TimeUnit " + timeUnit + " not supported");
        }
        return calendar.getTimeInMillis() - currentTime;
    }

    /**
     * Walks the steps from the largest threshold down and returns the first whose threshold is
     * strictly below the remaining time. For example, 3 h left skips the 7-day and 24-hour steps
     * and picks the 1-hour step. Because the last threshold is 0 and refresh only calls this with
     * positive time, a step is always found.
     */
    private CountDownStep findStep(final long millisUntilTarget) {
        CountDownStep step = null;
        for (int i = 0; i < countdownSteps.size(); i++) {
            step = countdownSteps.get(i);
            if (step.thresholdMillis < millisUntilTarget) {
                return step;
            }
        }
        // Will only ever happen if countdownSteps is empty
        return step;
    }

    private void scheduleRefresh(long durationMillis) {
        // Clamps the delay to between 900 ms and 5 minutes. This keeps refreshes at most about
        // once a second near a boundary, and means long waits still re-render at least every five
        // minutes.
        durationMillis = Math.max(900, Math.min(TimeUnit.MINUTES.toMillis(5), durationMillis));
        handler.postDelayed(refreshTask, durationMillis);
    }

    void refresh() {
        if (detached) {
            return;
        }

        if (closeDate == null) {
            setText("");
            return;
        }
        long millisUntilTarget = closeDate.getTime() - System.currentTimeMillis();
        // At or past the target, the finished text is shown and nothing is rescheduled, so the
        // loop stops until setCloseDate or reattachment restarts it.
        if (millisUntilTarget <= 0) {
            setText(getContext().getString(style.finishedTextRes()));
            // notified limits the callback to once per close date, including across reattachment.
            // setCloseDate presets it for dates already past, so only a countdown that reaches
            // zero while being tracked notifies.
            if (listener != null && !notified) {
                notified = true;
                listener.onCountdownFinished(this);
            }
            return;
        }
        CountDownStep step = findStep(millisUntilTarget);
        step.formatter.format(this, closeDate, millisUntilTarget);
        long millisUntilStep = millisUntilNext(step.unit);
        // Waits for whichever comes first: dropping below the current step's threshold or the next
        // boundary of its unit. For example, 24 h 2 min left with the next full hour 30 min away
        // gives 120,000 ms, after which the hours-minutes-seconds format takes over.
        long delay = Math.min(millisUntilTarget - step.thresholdMillis, millisUntilStep);
        scheduleRefresh(delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;
        // Passing null drops every pending refresh, so a detached view stops reposting.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setCloseDate(Date newCloseDate) {
        // Setting the same date is a no-op and keeps the pending schedule and the notified flag as
        // they are.
        if (this.closeDate != null && this.closeDate.equals(newCloseDate)) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        if (newCloseDate == null) {
            // A missing date is treated as one that has already passed
            newCloseDate = new Date();
            // Epoch 0 is in the past, so notified becomes true below, and the finished text
            // appears without a listener callback.
            newCloseDate.setTime(0);
        }
        this.closeDate = newCloseDate;

        notified = newCloseDate.getTime() < (new Date()).getTime();
        refresh();
    }

    interface CountDownFormatter {
        void format(CountDownView textView, Date targetDate, long remainingMillis);
    }

    static class CountDownStep {
        final long thresholdMillis;
        final TimeUnit unit;
        final CountDownFormatter formatter;

        CountDownStep(long thresholdMillis, TimeUnit unit, CountDownFormatter formatter) {
            this.thresholdMillis = thresholdMillis;
            this.unit = unit;
            this.formatter = formatter;
        }
    }

    /**
     * Ordered from the largest threshold down to 0. findStep relies on this descending order, so a
     * new step must be inserted according to its threshold.
     */
    private static final List<CountDownStep> countdownSteps;

    static {
        // Above 7 days, the text shows the target date itself rather than a duration.
        CountDownFormatter dateFormatter = (textView, targetDate, remainingMillis) -> textView.setText(textView.getContext().getString(textView.style.dateTextRes(), FormatUtil.formatDateShortMediumAlt2(textView.getContext(), targetDate)));
        CountDownFormatter daysHoursMinutesFormatter = (textView, targetDate, remainingMillis) -> {
            // Example: 2 d 5 h 30 min 45 s left gives 2 days, 5 hours and 30 minutes; seconds are
            // dropped.
            long days = TimeUnit.MILLISECONDS.toDays(remainingMillis);
            long hoursPoints = TimeUnit.MILLISECONDS.toHours(remainingMillis) % 24;
            long minutesPoints = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % 60;
            textView.setText(textView.getContext().getString(textView.style.daysTextRes(), days, hoursPoints, minutesPoints));
        };
        CountDownFormatter hoursMinutesSecondsFormatter = (textView, targetDate, remainingMillis) -> {
            // Hours are not reduced modulo 24, because this step covers 1 to 24 hours; for
            // example, 3,725,000 ms gives 1, 2 and 5.
            long hours = TimeUnit.MILLISECONDS.toHours(remainingMillis);
            long minutesPoints = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % 60;
            long secondsPoints = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % 60;
            textView.setText(textView.getContext().getString(textView.style.hoursTextRes(), hours, minutesPoints, secondsPoints));
        };
        CountDownFormatter minutesSecondsFormatter = (textView, targetDate, remainingMillis) -> {
            // Minutes are total minutes under an hour; for example, 125,000 ms gives 2 and 5.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis);
            long secondsPoints = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % 60;
            textView.setText(textView.getContext().getString(textView.style.minutesTextRes(), minutes, secondsPoints));
        };
        ArrayList<CountDownStep> tmp = new ArrayList<>();
        tmp.add(new CountDownStep(TimeUnit.DAYS.toMillis(7), TimeUnit.HOURS, dateFormatter));
        tmp.add(new CountDownStep(TimeUnit.HOURS.toMillis(24), TimeUnit.HOURS, daysHoursMinutesFormatter));
        tmp.add(new CountDownStep(TimeUnit.HOURS.toMillis(1), TimeUnit.SECONDS, hoursMinutesSecondsFormatter));
        tmp.add(new CountDownStep(0, TimeUnit.SECONDS, minutesSecondsFormatter));
        countdownSteps = Collections.unmodifiableList(tmp);
    }

    public void setOnCountdownListener(CountDownListener listener) {
        this.listener = listener;
    }

    public interface CountDownListener {

        void onCountdownFinished(CountDownView view);
    }

    /**
     * Each style supplies the string resources used by the formatters and the finished state, so a
     * new style must implement all five.
     */
    enum CountDownStyle {
        ClosesIn {
            @Override
            int finishedTextRes() {
                return R.string.countdown_closes_in_finished;
            }

            @Override
            int dateTextRes() {
                return R.string.countdown_closes_in_date;
            }

            @Override
            int daysTextRes() {
                return R.string.countdown_closes_in_days;
            }

            @Override
            int hoursTextRes() {
                return R.string.countdown_closes_in_hours;
            }

            @Override
            int minutesTextRes() {
                return R.string.countdown_closes_in_minutes;
            }

        },
        OpensIn {
            @Override
            int finishedTextRes() {
                return R.string.countdown_opens_in_finished;
            }

            @Override
            int dateTextRes() {
                return R.string.countdown_opens_in_date;
            }

            @Override
            int daysTextRes() {
                return R.string.countdown_opens_in_days;
            }

            @Override
            int hoursTextRes() {
                return R.string.countdown_opens_in_hours;
            }

            @Override
            int minutesTextRes() {
                return R.string.countdown_opens_in_minutes;
            }
        };

        abstract int finishedTextRes();
        abstract int dateTextRes();
        abstract int daysTextRes();
        abstract int hoursTextRes();
        abstract int minutesTextRes();

    }
}
