/*
 * Shows the three rating faces and hands the tapped FeedbackOption to a SelectionListener resolved
 * once in onCreate. The FeedbackSource argument only chooses the heading: ReceiptSocial gets a
 * fixed checkout label, and every other source gets a variant-formatted title. Each face's icon
 * takes its option's name as its transition name, so the entry screen's icon can pair with it. The
 * fade timings match those of that screen.
 */
package com.solrenix.jumbolotto.components.feedback;

import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil;
import com.solrenix.services.dto.event.FeedbackSource;

import app.core.api.Marker;

public class FeedbackSelectionFragment extends BaseFragment implements Marker {
    public static final String TAG = FeedbackSelectionFragment.class.getSimpleName();
    /**
     * Resolved once in onCreate; if it is null, every tap is ignored.
     */
    SelectionListener listener;
    FeedbackSource source;

    @BindView(R.id.imgNeutral)
    ImageView imgNeutral;

    @BindView(R.id.imgSatisfied)
    ImageView imgSatisfied;

    @BindView(R.id.imgUnhappy)
    ImageView imgUnhappy;

    @BindView(R.id.txtSelectionTitle)
    TextView txtSelectionTitle;

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @OnClick({ R.id.layoutUnhappy, R.id.layoutNeutral, R.id.layoutSatisfied })
    void onFeedbackClick(View v) {
        if (listener == null) {
            return;
        }

        // The three layout ids map one-to-one to options; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.layoutUnhappy:
                listener.onOptionSelected(FeedbackOption.Unhappy);
                break;

            case R.id.layoutNeutral:
                listener.onOptionSelected(FeedbackOption.Neutral);
                break;

            case R.id.layoutSatisfied:
                listener.onOptionSelected(FeedbackOption.Satisfied);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen uses the key "ARG_FEEDBACK_SOURCE", not the "source" key that
        // FeedbackEntryFragment reads.
        if (getArguments() == null || !getArguments().containsKey("ARG_FEEDBACK_SOURCE")) {
            throw new IllegalArgumentException("Missing argument for fragment ARG_FEEDBACK_SOURCE");
        }
        source = (FeedbackSource) getArguments().getSerializable("ARG_FEEDBACK_SOURCE");
        // Captured here rather than per click, so the listener found at creation is kept for the
        // fragment's whole life.
        listener = FragmentLookup.get(SelectionListener.class, this);
        configureTransitions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setTag(R.id.espresso, TAG);

        // FeedbackEntryFragment gives its single icon option.name(), so these names are what it
        // matches against.
        ViewCompat.setTransitionName(imgUnhappy, FeedbackOption.Unhappy.name());
        ViewCompat.setTransitionName(imgNeutral, FeedbackOption.Neutral.name());
        ViewCompat.setTransitionName(imgSatisfied, FeedbackOption.Satisfied.name());

        // Only ReceiptSocial uses the plain checkout label; every other source goes through
        // setTitleRes.
        switch (source) {
            case ReceiptSocial:
                txtSelectionTitle.setText(R.string.checkout_receipt_label_feedback_title);
                break;

            default:
                setTitleRes(R.string.feedback_selection_title);
        }
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    /**
     * Formats the resource with VariantTemplateUtil using the title view's context. It reads
     * txtSelectionTitle, so it works only after the views are bound.
     */
    public void setTitleRes(int title) {
        txtSelectionTitle.setText(VariantTemplateUtil.formatResource(txtSelectionTitle.getContext(), title));
    }

    void configureTransitions() {
        // The reenter fade waits 250 ms and then runs 250 ms, while the exit fade runs 250 ms with
        // no delay. So this screen fades out straight away when leaving and fades back in after a
        // pause on return.
        Transition fadeIn = new Fade().setStartDelay(250L).setDuration(250L);
        Transition fadeOut = new Fade().setDuration(250L);

        setReenterTransition(fadeIn);
        setExitTransition(fadeOut);
    }

    public static FeedbackSelectionFragment newInstance(FeedbackSource source) {
        FeedbackSelectionFragment fragment = new FeedbackSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_FEEDBACK_SOURCE", source);
        fragment.setArguments(args);
        return fragment;
    }

    interface SelectionListener {
        void onOptionSelected(FeedbackOption option);
    }
}
