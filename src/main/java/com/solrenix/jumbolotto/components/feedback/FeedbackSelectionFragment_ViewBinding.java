/*
 * Connects FeedbackSelectionFragment's title and three icon fields to an inflated layout and
 * routes taps on the three rating layouts to onFeedbackClick. The layouts are not stored on the
 * fragment. This binding keeps them only so unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.solrenix.jumbolotto.components.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class FeedbackSelectionFragment_ViewBinding implements Unbinder {
    private FeedbackSelectionFragment target;

    private View layoutUnhappyView;

    private View layoutNeutralView;

    private View layoutSatisfiedView;

    public FeedbackSelectionFragment_ViewBinding(final FeedbackSelectionFragment target, View source) {
        this.target = target;

        // Each required lookup fails when the id is missing from the layout, and the quoted text
        // names the field or method in the error.
        target.txtSelectionTitle = Utils.findRequiredViewAsType(source, R.id.txtSelectionTitle,
                "field 'txtSelectionTitle'", TextView.class);
        target.imgUnhappy = Utils.findRequiredViewAsType(source, R.id.imgUnhappy, "field 'imgUnhappy'",
                ImageView.class);
        target.imgNeutral = Utils.findRequiredViewAsType(source, R.id.imgNeutral, "field 'imgNeutral'",
                ImageView.class);
        target.imgSatisfied = Utils.findRequiredViewAsType(source, R.id.imgSatisfied, "field 'imgSatisfied'",
                ImageView.class);
        View view;
        // The clickable areas are the layout containers, not the icons. The tapped view is passed
        // on, and onFeedbackClick picks the option from its id.
        view = Utils.findRequiredView(source, R.id.layoutUnhappy, "method 'onFeedbackClick'");
        layoutUnhappyView = view;
        // Each listener suppresses taps that come in quick succession before they reach
        // onFeedbackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNeutral, "method 'onFeedbackClick'");
        layoutNeutralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSatisfied, "method 'onFeedbackClick'");
        layoutSatisfiedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackSelectionFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSelectionTitle = null;
        target.imgUnhappy = null;
        target.imgNeutral = null;
        target.imgSatisfied = null;

        // Clearing the listeners drops their references to the target fragment, which is captured
        // by each anonymous listener.
        layoutUnhappyView.setOnClickListener(null);
        layoutUnhappyView = null;
        layoutNeutralView.setOnClickListener(null);
        layoutNeutralView = null;
        layoutSatisfiedView.setOnClickListener(null);
        layoutSatisfiedView = null;
    }
}
