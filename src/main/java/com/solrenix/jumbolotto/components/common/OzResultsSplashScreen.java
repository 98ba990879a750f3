/*
 * Runs the results-edition splash dialog. While startup loads it shows animated balls and a
 * scaling badge, then it reveals a paged walkthrough with a panel for the player's Australian
 * state. The base class calls startEntrance from its onViewCreated, and startEntrance either marks
 * init complete at once or starts the animations and posts finishWalkthrough after a delay. When
 * the shared StartupViewModel reports ready in Walkthrough context, showContent swaps the loading
 * views for the walkthrough. The state panel is drawn from SubvariantManager, refreshed by a
 * RegionalRulesManager.locate callback when the state is UNKNOWN, and redrawn when a
 * LocationFragment reports back through onHostAttached.
 */
package com.solrenix.jumbolotto.components.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseApplication;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.home.LocationFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.AnimatingBallsView;
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil;
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.subvariant.KnownState;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.ui.common.StaticLayoutViewPager;
import com.solrenix.jumbolottolibrary.ui.common.viewpager.CirclePageIndicator;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.services.dto.LocateDTO;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;

import app.animation.ViewPagerAnimations;

public class OzResultsSplashScreen extends SplashScreenFragment implements FragmentHostListener {

    @BindView(R.id.animatingBallsView)
    AnimatingBallsView animatingBallsView;
    @BindView(R.id.imgBadgeBackground)
    ImageView imgBadgeBackground;
    @BindView(R.id.imgBadgeText)
    ImageView imgBadgeText;
    @BindView(R.id.viewpager)
    StaticLayoutViewPager viewPager;
    // Current state
    @BindView(R.id.imgStateIcon)
    ImageView imgStateIcon;
    @BindView(R.id.txtCurrentStateTitle)
    TextView txtCurrentStateTitle;
    @BindView(R.id.txtCurrentStateBody)
    TextView txtCurrentStateBody;
    @BindView(R.id.txtCurrentStateChange)
    TextView txtCurrentStateChange;

    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.butNext)
    Button butNext;

    @BindView(R.id.containerWalkthrough)
    ViewGroup containerWalkthrough;

    @BindView(R.id.txtAppDescription)
    TextView txtAppDescription;
    @BindView(R.id.txtAppName)
    TextView txtAppName;

    @Inject
    SubvariantManager subvariantManager;

    @Inject
    RegionalRulesManager regionalRulesManager;

    /**
     * Set the first time showContent runs and kept in the saved-instance bundle. A later
     * showContent then clears animations instead of replaying the fade-ins, and startEntrance
     * skips straight to init complete.
     */
    boolean begunWalkthrough = false;

    /**
     * Debug builds return 0 so the entrance never waits. Otherwise a Walkthrough context waits
     * 4000 ms and any other context waits 2000 ms, so a None display marks init complete after two
     * seconds.
     */
    private long getAutoAdvanceDelay() {
        return BaseApplication.isDebugEnabled() ? 0 : displayContext.equals(DisplayContext.Walkthrough)
                ? 4_000 : 2_000;
    }

    /**
     * Marking init complete fires the base class's getInitComplete observer, which either shows
     * the walkthrough or dismisses the dialog, depending on displayContext.
     */
    private void finishWalkthrough() {
        viewModel.markInitComplete();
    }

    @OnClick
    public void butNextClick() {
        // The last page is taken as the index equal to the pager's child view count minus one;
        // with three children, index 2 dismisses. Any earlier page scrolls forward with a 400 ms
        // animation.
        if (viewPager.getCurrentItem() == viewPager.getChildCount() - 1) {
            dismissDialog();
        } else {
            ViewPagerAnimations.animatePagerScroll(viewPager, 400, true);
        }
    }

    @OnClick
    public void changeState() {
        // Opens the state picker as a child dialog, so its result comes back through the
        // FragmentHostListener path into onHostAttached rather than through a return value.
        LocationFragment.showAsDialog(LocationFragment.SelectionContext.StartupResults,
                getChildFragmentManager(),
                null);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).init(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oz_results_splash_screen, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_BEGUN_WALKTHROUGH", begunWalkthrough);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag is read back after super.onViewCreated has already called startEntrance.
        // showContent is reached through a LiveData observer that delivers only once the view
        // lifecycle is started, so it sees the restored value.
        if (savedInstanceState != null && savedInstanceState.containsKey("STATE_BEGUN_WALKTHROUGH")) {
            begunWalkthrough = savedInstanceState.getBoolean("STATE_BEGUN_WALKTHROUGH");
        }

        txtAppName.setText(VariantTemplateUtil.formatResource(getContext(), R.string.results_walkthrough_welcome_title));

        circlePageIndicator.setViewPager(viewPager);
        // Keeps the button label in step with the page: every page but the last reads as "next",
        // and the last shows the final label that butNextClick treats as dismiss.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != viewPager.getChildCount() - 1) {
                    butNext.setText(R.string.results_walkthrough_button_next);
                } else {
                    butNext.setText(R.string.results_walkthrough_button_final);
                }
            }
        });
        loadState();
    }

    /**
     * Draws the stored state straight away so the panel is never blank. Only an UNKNOWN state
     * starts a location lookup, whose callback may redraw the panel later.
     */
    public void loadState() {
        KnownState state = subvariantManager.getKnownState();
        showState(state);

        if (state.equals(KnownState.UNKNOWN)) {
            regionalRulesManager.locate(OzResultsSplashScreen.this::onLocationLocated);
        }
    }

    /**
     * Only a non-null subvariant is saved to SubvariantManager, but the panel is redrawn from the
     * lookup result either way.
     */
    private void onLocationLocated(LocateDTO location) {
        if (location.getSubvariant() != null) {
            subvariantManager.updateAnonymousSubvariant(location.getSubvariant());
        }

        showState(KnownState.fromAbbreviation(location.getSubvariant()));
    }

    @Override
    public void onHostAttached(DialogFragment fragment) {
        if (fragment instanceof LocationFragment) {
            showState(subvariantManager.getKnownState());
        }
    }

    public void showState(KnownState knownState) {
        // Location callbacks can arrive after the view is gone; returning here keeps the bound
        // views from being touched in that case.
        if (getView() == null) {
            return;
        }

        LocalizedText stateAbbr = TextFactoryKt.textRes(knownState.getAbbrStringRes());
        txtCurrentStateTitle.setText(getString(R.string.results_walkthrough_state_title,
                stateAbbr.resolve(getContext())));
        // The change line is built from a template holding the state abbreviation. The highlight
        // phrase inside it is styled bold and link-like, so it is set as SPANNABLE to keep those
        // spans editable.
        txtCurrentStateChange.setText(StylePhrasesHelper.styleWords(getString(R.string.results_walkthrough_state_change, stateAbbr.resolve(txtCurrentStateChange.getContext())),
                getString(R.string.results_walkthrough_state_change_highlight),
                StylePhrasesHelper.getBoldLinkStyles(txtCurrentStateChange.getContext())
        ), TextView.BufferType.SPANNABLE);

        // Each known state gets its own highlighted map and a spoken description for
        // accessibility. UNKNOWN, and any value not listed, falls back to the plain map.
        switch (knownState) {
            case QLD:
                imgStateIcon.setImageResource(R.drawable.playing_in_qld);
                imgStateIcon.setContentDescription("Map of Australia with Queensland highlighted");
                break;
            case ACT:
                imgStateIcon.setImageResource(R.drawable.playing_in_act);
                imgStateIcon.setContentDescription("Map of Australia with the Austalian Capital Territory highlighted");
                break;
            case NT:
                imgStateIcon.setImageResource(R.drawable.playing_in_nt);
                imgStateIcon.setContentDescription("Map of Australia with the Northern Territory highlighted");
                break;
            case NSW:
                imgStateIcon.setImageResource(R.drawable.playing_in_nsw);
                imgStateIcon.setContentDescription("Map of Australia with New South Wales highlighted");
                break;
            case VIC:
                imgStateIcon.setImageResource(R.drawable.playing_in_vic);
                imgStateIcon.setContentDescription("Map of Australia with Victoria highlighted");
                break;
            case TAS:
                imgStateIcon.setImageResource(R.drawable.playing_in_tas);
                imgStateIcon.setContentDescription("Map of Australia with Tasmania highlighted");
                break;
            case WA:
                imgStateIcon.setImageResource(R.drawable.playing_in_wa);
                imgStateIcon.setContentDescription("Map of Australia with Western Australia highlighted");
                break;
            case SA:
                imgStateIcon.setImageResource(R.drawable.playing_in_sa);
                imgStateIcon.setContentDescription("Map of Australia with South Australia highlighted");
                break;
            case UNKNOWN:
            default:
                imgStateIcon.setImageResource(R.drawable.playing_in_other);
                imgStateIcon.setContentDescription("Map of Australia");
                break;
        }
    }

    @Override
    protected void showContent() {
        // The old flag is captured before it is set, so only the first call after a fresh entrance
        // takes the animated branch.
        boolean alreadyBegun = begunWalkthrough;
        begunWalkthrough = true;
        // Final visibilities are set on every call, so the layout ends up correct whether or not
        // the fade-in below runs.
        progressBar.setVisibility(View.GONE);
        animatingBallsView.setVisibility(View.GONE);
        txtAppDescription.setVisibility(View.VISIBLE);
        containerWalkthrough.setVisibility(View.VISIBLE);
        txtAppName.setVisibility(View.VISIBLE);

        if (!alreadyBegun) {
            animatingBallsView.fadeOut();
            // One fade-in instance is shared by the three views so they appear together.
            Animation appNameAnimation = ViewPagerAnimations.createFadeIn(txtAppName.getContext());
            txtAppDescription.setAnimation(appNameAnimation);
            txtAppName.setAnimation(appNameAnimation);
            containerWalkthrough.setAnimation(appNameAnimation);
        } else {
            // On a repeat call, leftover animations are cleared so views restored after recreation
            // don't replay the entrance.
            containerWalkthrough.clearAnimation();
            txtAppName.clearAnimation();
            txtAppDescription.clearAnimation();
            animatingBallsView.clearAnimation();
        }
    }

    @Override
    void startEntrance() {
        // With the walkthrough already begun there is nothing to animate, so init is marked
        // complete at once and the ready observer shows the content.
        if (begunWalkthrough) {
            viewModel.markInitComplete();
        } else {
            startBadgeAnimations();
            animatingBallsView.fadeIn();
            // The delayed call goes to the main looper because finishWalkthrough updates the view
            // model that drives UI observers.
            new Handler(Looper.getMainLooper()).postDelayed(this::finishWalkthrough, getAutoAdvanceDelay());
        }
    }

    private void startBadgeAnimations() {
        float lastScale = 1.0f;
        final long animDuration = 1_200;

        // The badge is scaled from width 0 to 1 while height stays at 1, pivoting on its centre,
        // so it grows sideways over 1200 ms. setFillAfter keeps the final scale once it ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, lastScale, lastScale, lastScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setDuration(animDuration);
        scaleAnimation.setFillAfter(true);

        imgBadgeBackground.setAnimation(scaleAnimation);

        Animation irAppStoreTextAnimation = new AlphaAnimation(0, 1);
        irAppStoreTextAnimation.setInterpolator(new DecelerateInterpolator());
        irAppStoreTextAnimation.setDuration(500);
        // The text fades in over 500 ms after a 700 ms offset, so it finishes at 1200 ms, the same
        // moment the badge reaches full width.
        irAppStoreTextAnimation.setStartOffset(700);

        imgBadgeText.setAnimation(irAppStoreTextAnimation);
    }
}
