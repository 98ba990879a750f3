/*
 * Shows the screen that follows sent feedback, in one of two layouts chosen by isFeedbackMode. In
 * feedback mode (mode 1 with the Play Store installed), the feedback prompt shows. Otherwise the
 * support prompt shows, with its contact rows hidden until the configuration from
 * FeedbackConfigViewModel arrives and showContactDetails fills in numbers and hours.
 * setContactText stores each phone number as a view tag, and onCallClicked reads it back to build
 * a dial intent. The action button reports completion to a ThanksListener.
 */
package com.solrenix.jumbolotto.components.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.Iconify;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.FeedbackManager;
import com.solrenix.services.dto.ConfigurationDTO;
import com.solrenix.util.text.SpannedTextBuilder;

import app.core.api.Labeled;
import app.intent.IntentUtils;

public class FeedbackThanksFragment extends BaseFragment implements Labeled {
    public static final String TAG = FeedbackThanksFragment.class.getSimpleName();
    FeedbackManager promptManager;

    @BindView(R.id.layoutFeedbackPrompt)
    ViewGroup mLayoutFeedbackPrompt;

    @BindView(R.id.layoutSupportPrompt)
    ViewGroup mLayoutSupportPrompt;

    @BindView(R.id.txtCallHours)
    TextView mTxtCallHours;

    @BindView(R.id.txtCallInternational)
    TextView mTxtCallInternational;

    @BindView(R.id.txtCallLocal)
    TextView mTxtCallLocal;

    @BindView(R.id.txtContactUs)
    TextView mTxtContactUs;

    @Override
    public String getLabel() {
        return "Feedback Completed Screen";
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @OnClick({ R.id.btnAction })
    void onActionClick() {
        // Resolved on every click; with no listener the click does nothing.
        ThanksListener listener = FragmentLookup.get(ThanksListener.class, this);
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @OnClick({ R.id.txtCallLocal, R.id.txtCallInternational })
    void onCallClicked(View v) {
        if (getActivity() == null) {
            return;
        }

        // The tag holds the raw number set by setContactText; only the two call rows are wired to
        // this handler.
        Intent intent = IntentUtils.dialIntent((String) v.getTag());
        // The dial intent is started only when some activity can handle it.
        if (IntentUtils.isResolvable(getActivity(), intent)) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The configuration is needed only in support mode, so feedback mode registers no
        // observer. isFeedbackMode reads promptManager when mode is 1, so promptManager must
        // already be injected at this point.
        if (!isFeedbackMode()) {
            ViewModelProviders.of(this, viewModelFactory).get(FeedbackConfigViewModel.class).getConfigurationLive()
                    .observe(this, this::showContactDetails);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback_thanks, container, false);
    }

    @OnClick({ R.id.btnPlayStore })
    void onRateUsClicked() {
        if (getActivity() == null) {
            return;
        }

        Intent intent = IntentUtils.appStoreIntent(getContext(), getContext().getPackageName());
        // appStoreIntent may return null, in which case nothing is started.
        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, TAG);

        if (isFeedbackMode()) {
            mLayoutFeedbackPrompt.setVisibility(View.VISIBLE);
            mLayoutSupportPrompt.setVisibility(View.GONE);
        }
        else {
            mLayoutFeedbackPrompt.setVisibility(View.GONE);
            mLayoutSupportPrompt.setVisibility(View.VISIBLE);

            // Every contact row starts hidden; showContactDetails reveals them once a
            // configuration arrives.
            mTxtContactUs.setVisibility(View.GONE);
            mTxtCallLocal.setVisibility(View.GONE);
            mTxtCallInternational.setVisibility(View.GONE);
        }
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).inject(this);
    }

    private void showContactDetails(ConfigurationDTO configurationDTO) {
        // A null configuration leaves the rows as they are.
        if (configurationDTO == null) {
            return;
        }

        String local = configurationDTO.getSupportNumber();
        // A null or empty number hides its row. Example: a local number and an empty international
        // one leave local visible, international gone and the contact-us heading visible.
        if (local != null && !local.isEmpty()) {
            mTxtCallLocal.setVisibility(View.VISIBLE);
            setContactText(mTxtCallLocal, local, R.string.feedback_thanks_contact_local);
        }
        else {
            mTxtCallLocal.setVisibility(View.GONE);
        }

        String international = configurationDTO.getSupportInternationalNumber();
        if (international != null && !international.isEmpty()) {
            mTxtCallInternational.setVisibility(View.VISIBLE);
            setContactText(mTxtCallInternational, international, R.string.feedback_thanks_contact_international);
        }
        else {
            mTxtCallInternational.setVisibility(View.GONE);
        }

        // The heading is visible only when at least one call row is visible.
        mTxtContactUs.setVisibility(mTxtCallLocal.getVisibility() == View.VISIBLE
                || mTxtCallInternational.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        String hours = configurationDTO.getSupportOpeningHours();
        if (hours != null && !hours.isEmpty()) {
            mTxtCallHours.setVisibility(View.VISIBLE);
            mTxtCallHours.setText(hours);
        }
        else {
            mTxtCallHours.setVisibility(View.GONE);
        }
    }

    void setContactText(TextView textView, String number, int hintStringId) {
        // The tag carries the plain number for onCallClicked, kept apart from the decorated
        // display text.
        textView.setTag(number);

        SpannedTextBuilder builder = new SpannedTextBuilder();
        // Builds a phone icon, a space and the number, then a line break and the hint in small
        // text; the size span covers only the break and the hint.
        builder.append(Iconify.compute(textView.getContext(), "{fa-phone baseline}"));
        builder.appendString(" ");
        builder.appendString(number);
        builder.openSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_small)));
        builder.appendString("\n");
        builder.appendString(getString(hintStringId));
        builder.closeSpan();

        textView.setText(builder.build(), TextView.BufferType.SPANNABLE);
    }

    boolean isFeedbackMode() {
        // Every condition must hold: arguments present, a mode key, mode equal to 1, and the Play
        // Store installed. Mode 0, a missing key or no store gives support mode.
        return getArguments() != null && getArguments().containsKey("mode")
                && getArguments().getInt("mode") == 1 && promptManager.isPlayStoreInstalled();
    }

    /**
     * Mode 1 requests feedback mode; any other value gives support mode.
     */
    public static FeedbackThanksFragment newInstance(int mode) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        FeedbackThanksFragment fragment = new FeedbackThanksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface ThanksListener {
        void onCompleted();
    }
}
