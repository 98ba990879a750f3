/*
 * Collects free-text feedback for one chosen FeedbackOption, submits it through FeedbackManager,
 * and then notifies an EntryListener resolved through FragmentLookup. A click moves SubmitState
 * from None to Submitting, which shows the overlay, disables input and makes Back be swallowed. A
 * delayed callback then sets the state to Submitted. The notification goes out at once if the
 * fragment is resumed; otherwise onResume sends it. The option's icon takes the same transition
 * name as the matching icon on the selection screen, so the arc-move shared-element transition can
 * pair the two.
 */
package com.solrenix.jumbolotto.components.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseApplication;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.BuildConfig;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.FeedbackManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.transition.Transitions;
import com.solrenix.services.dto.event.FeedbackRating;
import com.solrenix.services.dto.event.FeedbackSource;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;

import app.core.api.Marker;

public class FeedbackEntryFragment extends BaseFragment implements Marker {
    public static final String TAG = FeedbackEntryFragment.class.getSimpleName();
    SessionManager sessionManager;
    SubvariantManager subvariantManager;
    FeedbackManager feedbackService;
    FeedbackOption option;
    /**
     * Only moves forward: None to Submitting on the first click, then Submitting to Submitted when
     * the delay ends. Nothing resets it, so one instance submits at most once.
     */
    SubmitState submitState = SubmitState.None;

    @BindView(R.id.btnAction)
    Button mBtnAction;

    @BindView(R.id.edtAnonymousContactAddress)
    EditText mEdtAnonymousContactAddress;

    @BindView(R.id.edtFeedback)
    EditText mEdtFeedback;

    @BindView(R.id.imgFeedback)
    ImageView mImgFeedback;

    @BindView(R.id.submitOverlay)
    View mSubmitOverlay;

    @BindView(R.id.txtTitle)
    TextView mTxtTitle;

    private void onSubmitComplete() {
        submitState = SubmitState.Submitted;

        // If the delay ends while the fragment is paused, the notification waits for onResume,
        // which checks for Submitted.
        if (isResumed()) {
            notifyFeedbackSent();
        }
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public boolean isBackHandled() {
        // Back is consumed for the whole Submitting window, so the user cannot leave
        // mid-submission.
        return submitState == SubmitState.Submitting || super.isBackHandled();
    }

    @OnClick({ R.id.btnAction })
    void onActionClick() {
        // Every click after the first is ignored, whether the submission is still running or has
        // finished.
        if (submitState != SubmitState.None) {
            return;
        }

        submitState = SubmitState.Submitting;

        updateSubmitUi();

        // onCreate only checks that the key exists, so the stored value can still be null; in that
        // case Feedback is used.
        FeedbackSource source = (FeedbackSource) getArguments().getSerializable("source");
        if (source == null) {
            source = FeedbackSource.Feedback;
        }

        // The contact address is sent only for guests. A logged-in user sends null, matching the
        // field being hidden for them in onViewCreated.
        feedbackService.submitFeedback(
                option.getRating(),
                mEdtFeedback.getText().toString(),
                sessionManager.isLoggedIn() ? null : mEdtAnonymousContactAddress.getText().toString(),
                subvariantManager.getSubvariant(),
                source,
                getContext().getString(R.string.variant_app_name),
                "210224.0-play",
                BuildConfig.FEEDBACK_BUILD_TYPE);

        // Delay before the submission is treated as complete; none in debug
        new Handler().postDelayed(() -> onSubmitComplete(), BaseApplication.isDebugEnabled() ? 0L : 400L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys must be present, and newInstance always writes them; a fragment built without
        // them fails here rather than later.
        if (getArguments() == null || !getArguments().containsKey("option") || !getArguments().containsKey(
                "source")) {
            throw new IllegalStateException("Missing arguments");
        }
        option = (FeedbackOption) getArguments().getSerializable("option");

        // Enter and return use the same arc move, so the icon travels the same kind of path in
        // both directions.
        setSharedElementEnterTransition(Transitions.createArcMove(Transitions.DURATION_STANDARD, 0.0F, 55.0F, Transitions.ARC_ANGLE_MAX));
        setSharedElementReturnTransition(Transitions.createArcMove(Transitions.DURATION_STANDARD, 0.0F, 55.0F, Transitions.ARC_ANGLE_MAX));
        // The content fade waits 250 ms and then lasts 250 ms, the same timing as the selection
        // screen's reenter fade.
        setEnterTransition(new Fade().setStartDelay(250L).setDuration(250L));
        setReturnTransition(new Fade().setDuration(250L));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback_entry, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (submitState == SubmitState.Submitted) {
            notifyFeedbackSent();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The anonymous contact field is flagged to PrivacyRecorder as sensitive.
        PrivacyRecorder.markSensitive(mEdtAnonymousContactAddress);

        view.setTag(R.id.espresso, TAG);

        // Must equal the name FeedbackSelectionFragment gives the same option's icon, which also
        // comes from name(); for Neutral, both views carry "Neutral". Without the match the
        // shared-element transition has nothing to pair.
        ViewCompat.setTransitionName(mImgFeedback, option.name());
        mImgFeedback.setImageResource(option.getIconRes());
        mImgFeedback.setTag(R.id.espresso, option.getIconRes());
        mTxtTitle.setText(option.getTitleRes());
        mEdtAnonymousContactAddress.setVisibility(sessionManager.isLoggedIn() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).inject(this);
    }

    void updateSubmitUi() {
        // Only Submitting shows the overlay and disables the inputs; None and Submitted both leave
        // them enabled.
        mSubmitOverlay.setVisibility(submitState == SubmitState.Submitting ? View.VISIBLE : View.GONE);
        mEdtFeedback.setEnabled(submitState != SubmitState.Submitting);
        mBtnAction.setEnabled(submitState != SubmitState.Submitting);
    }

    void notifyFeedbackSent() {
        // With no listener found, nothing happens, not even the analytics event.
        EntryListener listener = FragmentLookup.get(EntryListener.class, this);
        if (listener != null) {
            AnalyticsUtil.INSTANCE.trackSendFeedback(option.getAnalyticsType());
            // Only the Satisfied rating passes true; NotSatisfied and Neutral pass false.
            listener.onFeedbackSent(option.getRating() == FeedbackRating.Satisfied);
        }
    }

    public static FeedbackEntryFragment newInstance(FeedbackOption option, FeedbackSource source) {
        Bundle args = new Bundle();
        args.putSerializable("option", option);
        args.putSerializable("source", source);
        FeedbackEntryFragment fragment = new FeedbackEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The receiver resolved through FragmentLookup; it gets true only when the chosen rating was
     * Satisfied.
     */
    public interface EntryListener {
        void onFeedbackSent(boolean task);
    }

    private enum SubmitState {
        None, Submitting, Submitted
    }
}
