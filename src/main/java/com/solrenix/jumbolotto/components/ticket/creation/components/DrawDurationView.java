/*
 * Drives the part of the ticket-creation screen where the user chooses how a ticket repeats: a
 * single draw, a fixed number of draws picked on a seek bar, autoplay, or saving the ticket as a
 * favourite. configure() sets the draw range, the enabled options and the labels, and then picks a
 * first state. Every visible change goes through setUI, which stores a ViewState and shows only
 * the panels, switches and seek bar that fit its display state. Switch toggles and clicks on the
 * duration panel build new states and pass them to setUI, while seek-bar drags change the stored
 * state's draw count directly. buildCartItem turns the current state into cart-item settings,
 * addToCart maps an existing request back into a state, and an optional listener is told about
 * expand and collapse after a post.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseApplication;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.LabelSeekBar;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.services.dto.DrawDuration;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.RecurringAvailability;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.util.ui.iconics.IconicsTextView;

import androidx.collection.ArraySet;

import app.range.RangeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as a CartItemListener, so the cart code both reads this view's choice and pushes saved
 * choices back into it.
 */
public class DrawDurationView extends BaseTicketView implements CartItemListener {

    @BindView(R.id.itemsPanel)
    ViewGroup mItemsPanel;

    @BindView(R.id.durationPanel)
    ViewGroup mDurationPanel;

    @BindView(R.id.txtChevronDown)
    IconicsTextView mChevronDown;

    @BindView(R.id.textMultiDrawTitle)
    TextView mTextMultiDrawPanel;

    @BindView(R.id.textMultiDrawSubtitle)
    TextView mTextMultiDrawsubtitle;

    @BindView(R.id.seekbarMultiDraw)
    LabelSeekBar mSeekBar;

    @BindView(R.id.panelMultiDraw)
    ViewGroup mPanelMultiDraw;

    @BindView(R.id.dividerMultiDraw)
    View mDividerMultiDraw;

    @BindView(R.id.switchMultiDraw)
    SwitchCompat mSwitchMultiDraw;

    @BindView(R.id.dividerFavourite)
    View mDividerFavourite;

    @BindView(R.id.panelFavourite)
    ViewGroup mPanelFavourite;

    @BindView(R.id.switchFavourite)
    SwitchCompat mSwitchFavourite;

    @BindView(R.id.dividerAutoplay)
    View mDividerAutoplay;

    @BindView(R.id.panelAutoplay)
    ViewGroup mPanelAutoplay;

    @BindView(R.id.switchAutoplay)
    SwitchCompat mSwitchAutoplay;

    @BindView(R.id.txtAutoplayTitle)
    TextView mTxtAutoplayTitle;

    /**
     * Draw count shown at seek-bar index 0, so a count maps to index count - minDraws.
     */
    int minDraws = 0;
    int maxDraws = 0;
    /**
     * Switches the draw-count labels to their "available draws" plural resources.
     */
    boolean showAvailableDraws = false;
    /**
     * Seek-bar index of the last requested duration, falling back to 0 when the request is out of
     * range.
     */
    int selectedIndex = -1;
    /**
     * Options shown when the panel is expanded; when it holds a single entry, that entry becomes
     * the state directly through valueAt(0).
     */
    ArraySet<Option> enabledOptions = new ArraySet<>();
    /**
     * configure() stores Optional in place of Unknown.
     */
    RecurringAvailability recurringAvailability = RecurringAvailability.Unknown;
    /**
     * durations, durationLabels and drawCountLabels run in parallel with one entry per count from
     * minDraws to maxDraws, indexed like the seek bar.
     */
    List<DrawDuration> durations;
    ViewState state;
    List<CharSequence> durationLabels;
    List<CharSequence> drawCountLabels;
    /**
     * 0 means no highlight colour: the seek bar keeps its tint and the labels stay plain.
     */
    int highlightColour = 0;

    String lotteryCode;

    DrawDurationListener listener2 = null;
    /**
     * True while setUI changes switches, so the switch listener ignores those changes.
     */
    boolean updatingUi = false;
    /**
     * Shared by all three switches; a checked switch wins in the order favourite, autoplay,
     * multidraw, and with none checked the state falls back according to how many options are
     * enabled.
     */
    final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // setUI calls setChecked, which would call back in here and start another setUI on a
            // half-built state.
            if (updatingUi) {
                return;
            }
            animatePanelChange(mItemsPanel);
            if (mSwitchFavourite.isChecked()) {
                setUI(new ViewState(MyDisplayStates.FAVOURITE, true));
            } else if (mSwitchAutoplay.isChecked()) {
                setUI(new ViewState(MyDisplayStates.AUTOPLAY, true));
            } else if (mSwitchMultiDraw.isChecked()) {
                // Converts seek-bar progress back to a draw count, e.g. minDraws 2 and progress 3
                // give a 5-draw state.
                setUI(new ViewState(mSeekBar.getProgress() + minDraws, true));
            } else {
                // Now there are no switches on
                if (enabledOptions.size() == 0) {
                    setUI(new ViewState(MyDisplayStates.HIDDEN, false));
                } else if (enabledOptions.size() == 1) {
                    // buildState compares true with the previous state's enabled flag, so if the
                    // previous state was enabled the single option comes back disabled.
                    setUI(buildState(enabledOptions.valueAt(0), true));
                } else {
                    // We do support expanding
                    // Now there are no switches enabled, so show duration expander
                    setUI(new ViewState(MyDisplayStates.EXPANDING, false));
                }
            }
            notifyIncreased();
            // The listener receives false after every switch change, whichever state was chosen.
            notifyListener(false);
        }
    };

    public DrawDurationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view itself and binds the fields; binding is skipped in the
     * layout editor.
     */
    public DrawDurationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_draw_duration, this, true);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }

        mSeekBar.setAutoMove(false);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags or instrumented moves change the state; setProgress calls from setUI
                // and setSelectedDuration leave it alone, while still refreshing the label below.
                // This line reads state.enabled, so state must already be set.
                if (fromUser || mSeekBar.isInstrumenting()) {
                    state = new ViewState(minDraws + progress, state.enabled);
                    notifyIncreased();
                }
                // progress is a seek-bar index, not a draw count.
                updateMultiDrawText(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mSeekBar.setOnSeekBarMoveListener(new LabelSeekBar.MoveListener() {
            @Override
            public void onMoveLeft() {
                notifyIncreased();
            }

            @Override
            public void onMoveRight() {
                notifyIncreased();
            }
        });

        mSwitchAutoplay.setOnCheckedChangeListener(checkedListener);
        mSwitchMultiDraw.setOnCheckedChangeListener(checkedListener);
        mSwitchFavourite.setOnCheckedChangeListener(checkedListener);

    }

    /**
     * Takes a draw count, not an index, and rebuilds the label lists first. For example, with
     * minDraws 2 and maxDraws 6 (indices 0..4), a count of 4 selects index 2, while a count of 8
     * gives offset 6, which is out of range, so index 0 is used.
     */
    private void setSelectedDuration(int index) {
        mSeekBar.setAutoMove(true);
        mSeekBar.setMoveMode(LabelSeekBar.LabelMoveMode.ABSOLUTE);
        buildDurationLists();
        int offsetIndex = index - minDraws;
        if (RangeUtils.isInRange(offsetIndex, 0, durationLabels.size() - 1)) {
            selectedIndex = offsetIndex;
        } else {
            selectedIndex = 0;
        }
        index = selectedIndex;
        if (durationLabels.size() > 0) {
            // The maximum index equals the number of labels minus one, so every count in the range
            // is reachable.
            mSeekBar.setMax(durationLabels.size() - 1);
        }
        if (RangeUtils.isInRange(index, 0, durationLabels.size() - 1)) {
            mSeekBar.setProgress(index);
        }
    }

    /**
     * Builds one entry per draw count, from minDraws to maxDraws inclusive. Plural resources are
     * looked up by the lottery code, so lotteryCode must be set before this runs.
     */
    private void buildDurationLists() {
        durationLabels = new ArrayList<>();
        drawCountLabels = new ArrayList<>();
        durations = new ArrayList<>();
        int drawCountsStringRes = R.plurals.ticket_creation_number_of_draws_title;
        int drawCountsHighlightStringRes = R.plurals.ticket_creation_number_of_draws_title_highlight;
        if (showAvailableDraws) {
            drawCountsStringRes = R.plurals.ticket_creation_number_of_available_draws_title;
            drawCountsHighlightStringRes = R.plurals.ticket_creation_number_of_available_draws_title_highlight;
        }
        for (int i = minDraws; i <= maxDraws; i++) {
            durations.add(DrawDuration.createNumeric(i));
            // Full label such as the seek bar's end texts: the count followed by the lottery's
            // plural draw-period name.
            String drawNameString = getResources().getString(R.string.ticket_creation_number_of_draws, i, getResources().getQuantityString(LotteryResources.drawPeriodNamePluralResId(Lottery.fromCode(lotteryCode)), i));
            durationLabels.add(drawNameString);

            String drawNameResHighlightString = getResources().getQuantityString(LotteryResources.drawPeriodNameLowerCaseResId(Lottery.fromCode(lotteryCode)), i);
            CharSequence drawsString = getResources().getQuantityString(drawCountsStringRes, i, i, drawNameResHighlightString);
            String drawsHighlightString = getResources().getQuantityString(drawCountsHighlightStringRes, i, i, drawNameResHighlightString);

            // StylePhrasesHelper receives the full text, the highlight phrase and a colour style;
            // with no colour the plain plural string is kept.
            if (highlightColour != 0) {
                drawsString = StylePhrasesHelper.styleWords(drawsString.toString(), drawsHighlightString, StylePhrasesHelper.getColourStyle(getContext(), highlightColour));
            }
            drawCountLabels.add(drawsString);
        }
    }

    private enum Option {
        Autoplay, Multidraw, Favourite
    }

    private enum MyDisplayStates {
        COLLAPSING, EXPANDING, AUTOPLAY, MULTIDRAW, FAVOURITE, HIDDEN
    }

    /**
     * A display state, whether its option is switched on, and a draw count. setUI may overwrite
     * the count of a MULTIDRAW state.
     */
    private static class ViewState {
        MyDisplayStates displayState;
        boolean enabled;
        DrawDuration duration;

        /**
         * Non-multidraw states always carry a count of 1.
         */
        public ViewState(MyDisplayStates displayState, boolean enabled) {
            this.displayState = displayState;
            this.enabled = enabled;
            this.duration = DrawDuration.createNumeric(1);
        }

        /**
         * Any count makes a MULTIDRAW state; callers are responsible for keeping it in range.
         */
        public ViewState(int durationNumber, boolean enabled) {
            this.displayState = MyDisplayStates.MULTIDRAW;
            this.enabled = enabled;
            this.duration = DrawDuration.createNumeric(durationNumber);
        }
    }

    /**
     * Builds the state for a single enabled option. Its enabled flag is true only when
     * enabledValue differs from the current state's flag, where a null state counts as disabled.
     * For multidraw, the previous count is clamped into range, e.g. a previous count of 1 with
     * minDraws 2 gives 2.
     */
    private ViewState buildState(Option option, boolean enabledValue) {
        boolean changed = enabledValue != (state != null && state.enabled);
        switch (option) {
            case Autoplay:
                return new ViewState(MyDisplayStates.AUTOPLAY, changed);
            case Favourite:
                return new ViewState(MyDisplayStates.FAVOURITE, changed);
            case Multidraw:
                int multiDrawDuration = 1;
                if (state != null) {
                    multiDrawDuration = state.duration.getNumericValue();
                }
                multiDrawDuration = Math.max(minDraws, Math.min(multiDrawDuration, maxDraws));
                return new ViewState(multiDrawDuration, changed);
        }
        // Needed because the switch has no default; all three Option values return before this
        // line.
        throw new IllegalArgumentException();
    }

    /**
     * Must run before the view is used: after it returns, state is never null. Calling it again
     * keeps the current state where that state still fits the new options.
     */
    public void configure(int highlightColour, int minDraws, int maxDraws, boolean showAvailableDraws, RecurringAvailability recurringAvailability, boolean supportFavourite, boolean supportMultiDraw, boolean supportAutoPlay, String lotteryCode) {
        if (maxDraws < minDraws)
            throw new IllegalStateException();

        this.highlightColour = highlightColour;
        if (highlightColour != 0) {
            mSeekBar.setTintColorValue(highlightColour);
        }
        // A single-draw lottery gets a fixed seek bar whose range starts at 0, so the lists hold
        // counts 0 and 1.
        if (maxDraws == 1) {
            mSeekBar.setReadOnly(true);
            minDraws = 0;
        } else {
            mSeekBar.setReadOnly(false);
        }
        this.minDraws = minDraws;
        this.maxDraws = maxDraws;
        this.showAvailableDraws = showAvailableDraws;
        this.recurringAvailability = recurringAvailability;
        this.lotteryCode = lotteryCode;

        if(RecurringAvailability.Unknown.equals(recurringAvailability)) {
            this.recurringAvailability = RecurringAvailability.Optional;
        }

        enabledOptions.clear();
        if (supportFavourite)
            enabledOptions.add(Option.Favourite);
        // Multidraw is offered only when at least 2 draws are possible.
        if (supportMultiDraw && maxDraws >= 2)
            enabledOptions.add(Option.Multidraw);

        // Switches on the parameter, so Unknown, like Optional, adds autoplay. Always adds nothing
        // because autoplay is then forced rather than offered.
        switch (recurringAvailability) {
            default:
                // Ignore
                break;
            case Unknown:
            case Optional:
                enabledOptions.add(Option.Autoplay);
                break;
            case Always:
                break;
        }

        mTxtAutoplayTitle.setText(getResources().getString(R.string.ticket_creation_duration_autoplay_title, getResources().getQuantityString(LotteryResources.drawPeriodNameLowerCaseResId(Lottery.fromCode(lotteryCode)), 1)));
        // The subtitle takes maxDraws and the period name in its plural form, which quantity 2
        // selects.
        mTextMultiDrawsubtitle.setText(getResources().getString(R.string.ticket_creation_duration_multidraw_sub_title, String.valueOf(maxDraws), getResources().getQuantityString(LotteryResources.drawPeriodNameLowerCaseResId(Lottery.fromCode(lotteryCode)), 2)));

        // Initialise seek bar with data
        buildDurationLists();
        // Uses the stored minDraws, which is 0 when maxDraws is 1.
        setSelectedDuration(this.minDraws);
        if (durationLabels.size() > 0) {
            mSeekBar.setTextLeft(durationLabels.get(0));
            mSeekBar.setTextRight(durationLabels.get(durationLabels.size() - 1));
        }

        // The order of checks matters: forced autoplay with at most one other option wins before
        // the empty and single-option cases. A single option is then shown with buildState(false),
        // which is enabled only if the previous state was enabled.
        if (enabledOptions.size() <= 1 && RecurringAvailability.Always.equals(recurringAvailability)) {
            setUI(new ViewState(MyDisplayStates.AUTOPLAY, true));
        } else if (enabledOptions.size() == 0) {
            setUI(new ViewState(MyDisplayStates.HIDDEN, false));
        } else if (enabledOptions.size() == 1) {
            setUI(buildState(enabledOptions.valueAt(0), false));
        } else if (state != null && !enabledOptions.contains(Option.Multidraw) && MyDisplayStates.MULTIDRAW.equals(this.state.displayState)) {
            //now we dont allow multidraw. The state was multidraw, so now we must collapse again
            setUI(new ViewState(MyDisplayStates.COLLAPSING, false));
        } else if (state != null && MyDisplayStates.MULTIDRAW.equals(this.state.displayState)) {
            // User was previously in multidraw mode
            // so make sure the duration does not exceed the maximum
            int drawsValue = this.state.duration.getNumericValue();
            // Clamps the draw count into [minDraws, maxDraws].
            if (drawsValue > maxDraws) {
                setUI(new ViewState(maxDraws, this.state.enabled));
            } else if (drawsValue < this.minDraws) {
                setUI(new ViewState(this.minDraws, this.state.enabled));
            } else {
                setUI(new ViewState(this.state.duration.getNumericValue(), this.state.enabled));
            }
        } else if (RecurringAvailability.Always.equals(recurringAvailability)) {
            setUI(new ViewState(MyDisplayStates.AUTOPLAY, true));
        } else {
            // With an existing state, nothing is called, so the panels are not refreshed for the
            // new options.
            if (state == null) {
                setUI(new ViewState(MyDisplayStates.COLLAPSING, false));
            }
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is saved; the child switches and seek bar do not save or
        // restore their state by id.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    /**
     * Reads state, so configure must have run first.
     */
    @Override
    public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {
        switch (state.displayState) {
            // When no option is in use, the ticket is a single, non-favourite draw.
            case EXPANDING:
            case COLLAPSING:
            case HIDDEN:
                builder.setFavouriteTicket(false);
                builder.setDrawDuration(DrawDuration.createNumeric(1));
                break;
            case FAVOURITE:
                builder.setFavouriteTicket(true);
                if (state.enabled) {
                    // FAVOURITE states are always built with a count of 1, so both branches here
                    // give one draw.
                    builder.setDrawDuration(state.duration);
                } else {
                    builder.setDrawDuration(DrawDuration.createNumeric(1));
                }
                break;
            case AUTOPLAY:
                builder.setFavouriteTicket(false);
                // A disabled autoplay state leaves the builder's existing duration unchanged.
                if (state.enabled) {
                    builder.setDrawDuration(DrawDuration.createAutoplay());
                }
                break;
            case MULTIDRAW:
                builder.setFavouriteTicket(false);
                if (state.enabled) {
                    builder.setDrawDuration(state.duration);
                } else {
                    builder.setDrawDuration(DrawDuration.createNumeric(1));
                }
                break;
        }
        return builder;
    }

    @Override
    public void addToCart(LotteryCartItemRequestDTO request) {
        if (request.getRecurringPurchase() != null) {
            switch (request.getRecurringPurchase().getPurchaseType()) {
                case Autoplay:
                    setUI(new ViewState(MyDisplayStates.AUTOPLAY, true));
                    break;
                case Favourite:
                    setUI(new ViewState(MyDisplayStates.FAVOURITE, true));
                    break;
                default:
                    break;
            }

        } else if (request.getNumberOfDraws() != null && request.getNumberOfDraws() > 1) {
            setUI(new ViewState(request.getNumberOfDraws(), true));
        }
    }

    private void notifyListener(boolean expanded) {
        if (listener2 != null) {
            // Deliver on a later pass of the message loop
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the listener may have been cleared or replaced between
                    // posting and running.
                    if (listener2 != null) {
                        listener2.onExpandedChanged(expanded);
                    }
                }
            }, 0);
        }
    }

    /**
     * Expanding turns the chevron from 0 to 180 degrees and collapsing turns it from 180 back to
     * 0. The animation is instant when debug is enabled.
     */
    private void animateChevron(boolean expand) {
        float start = 0f;
        float end = 0f;
        if (!expand) {
            start = 180f;
            end = 180f;
        }
        if (!expand) {
            end -= 180f;
        } else {
            end += 180;
        }

        final ObjectAnimator animation = ObjectAnimator.ofFloat(mChevronDown, "rotation", start, end);
        final long animationDuration = BaseApplication.isDebugEnabled() ? 0 : getResources().getInteger(android.R.integer.config_shortAnimTime);
        animation.setDuration(animationDuration);
        animation.start();
    }

    /**
     * Toggles between the expanded option list and the collapsed header. It does nothing when
     * autoplay is forced, because the options cannot be changed then.
     */
    @OnClick(R.id.durationPanel)
    protected void durationPanelOnClick() {
        if (RecurringAvailability.Always.equals(recurringAvailability)) {
            return;
        }
        animatePanelChange(mItemsPanel);
        if (MyDisplayStates.EXPANDING.equals(state.displayState)) {
            setUI(new ViewState(MyDisplayStates.COLLAPSING, false));
            notifyListener(false);
        } else {
            setUI(new ViewState(MyDisplayStates.EXPANDING, false));
            notifyListener(true);
        }
    }

    /**
     * beginDelayedTransition animates layout changes made to the container after this call, so
     * callers invoke it before setUI. It is skipped when debug is enabled.
     */
    private void animatePanelChange(ViewGroup container) {
        if (!BaseApplication.isDebugEnabled()) {
            TransitionManager.beginDelayedTransition(container);
        }
    }


    /**
     * value is a seek-bar index. The list check also covers seek-bar events that arrive before the
     * lists exist.
     */
    private void updateMultiDrawText(int value) {
        if (drawCountLabels == null) {
            // It can happen that we enter on seekbar events but lists are not yet set up
            return;
        }
        if (RangeUtils.isInRange(value, 0, drawCountLabels.size() - 1)) {
            mTextMultiDrawPanel.setText(drawCountLabels.get(value));
        }
    }

    /**
     * Resets everything, then shows only what the state needs. The seek bar goes back to index 0
     * and the lists are rebuilt, all panels and dividers are hidden, and switches that do not
     * match the state are turned off; the updatingUi flag keeps the switch listener out of these
     * changes.
     */
    private void setUI(final ViewState state) {
        this.state = state;
        updatingUi = true;

        setSelectedDuration(minDraws);

        mPanelAutoplay.setVisibility(GONE);
        mDividerAutoplay.setVisibility(GONE);

        mPanelFavourite.setVisibility(GONE);
        mDividerFavourite.setVisibility(GONE);

        mPanelMultiDraw.setVisibility(GONE);
        mDividerMultiDraw.setVisibility(GONE);

        mSeekBar.setVisibility(GONE);

        mDurationPanel.setVisibility(VISIBLE);
        if (!MyDisplayStates.FAVOURITE.equals(this.state.displayState)) {
            mSwitchFavourite.setChecked(false);
        }
        if (!MyDisplayStates.MULTIDRAW.equals(this.state.displayState)) {
            mSwitchMultiDraw.setChecked(false);
        }
        if (!MyDisplayStates.AUTOPLAY.equals(this.state.displayState)) {
            mSwitchAutoplay.setChecked(false);
        }
        mSwitchAutoplay.setVisibility(VISIBLE);

        // Shows the label for minDraws; a later setProgress in the MULTIDRAW case replaces it
        // through the seek-bar listener.
        updateMultiDrawText(0);
        switch (this.state.displayState) {
            case HIDDEN:
                mDurationPanel.setVisibility(GONE);
                break;
            case COLLAPSING:
                animateChevron(false);
                break;
            case EXPANDING:
                animateChevron(true);
                if (enabledOptions.contains(Option.Autoplay)) {
                    mPanelAutoplay.setVisibility(VISIBLE);
                    mDividerAutoplay.setVisibility(VISIBLE);
                }
                if (enabledOptions.contains(Option.Favourite)) {
                    mPanelFavourite.setVisibility(VISIBLE);
                    mDividerFavourite.setVisibility(VISIBLE);
                }
                if (enabledOptions.contains(Option.Multidraw)) {
                    mPanelMultiDraw.setVisibility(VISIBLE);
                    mDividerMultiDraw.setVisibility(VISIBLE);
                }
                mSeekBar.setVisibility(GONE);
                break;
            case AUTOPLAY:
                // Values other than Optional and Always change nothing here, so the duration panel
                // stays visible.
                switch (recurringAvailability) {
                    default:
                        // Ignore
                        break;
                    case Optional:
                        mPanelAutoplay.setVisibility(VISIBLE);
                        if (mSwitchAutoplay.isChecked() != state.enabled) {
                            mSwitchAutoplay.setChecked(state.enabled);
                        }
                        mDurationPanel.setVisibility(GONE);
                        break;
                    case Always:
                        // Always show autoplay if it is required
                        mPanelAutoplay.setVisibility(VISIBLE);
                        mSwitchAutoplay.setVisibility(GONE);
                        mSwitchAutoplay.setChecked(true);
                        mDurationPanel.setVisibility(GONE);
                        break;
                }
                break;
            case FAVOURITE:
                mPanelFavourite.setVisibility(VISIBLE);
                if (mSwitchFavourite.isChecked() != this.state.enabled) {
                    mSwitchFavourite.setChecked(state.enabled);
                }
                mDurationPanel.setVisibility(GONE);
                break;
            case MULTIDRAW:
                mPanelMultiDraw.setVisibility(VISIBLE);
                if (mSwitchMultiDraw.isChecked() != state.enabled) {
                    mSwitchMultiDraw.setChecked(state.enabled);
                }
                mDurationPanel.setVisibility(GONE);
                if (this.state.enabled) {
                    // Moves the seek bar to the index whose duration equals the state's count; if
                    // none matches, it stays at index 0 from the reset above.
                    if (durations.size() > 1) {
                        mSeekBar.setVisibility(VISIBLE);
                        int i = 0;
                        for (DrawDuration duration : durations) {
                            if (state.duration.equals(duration)) {
                                mSeekBar.setProgress(i);
                                break;
                            }
                            i++;
                        }
                    } else {
                        // With only one possible count, the state is set to that count and there
                        // is nothing to slide.
                        this.state.duration = DrawDuration.createNumeric(minDraws);
                        mSeekBar.setVisibility(GONE);
                    }
                } else {
                    mSeekBar.setVisibility(GONE);
                }
                break;
        }
        updatingUi = false;
    }

    /**
     * Replaces any earlier listener; null stops further notifications, including ones already
     * posted.
     */
    public void setDrawDurationListener(DrawDurationListener listener) {
        this.listener2 = listener;
    }

    public interface DrawDurationListener {

        void onExpandedChanged(boolean expanded);
    }
}
