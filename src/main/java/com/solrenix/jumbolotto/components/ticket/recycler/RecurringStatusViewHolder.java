/*
 * Shows a session's recurring status in a HorizontalLabelTextView row whose value text starts as a
 * fixed action string. The constructor attaches a click action only when a listener is given; bind
 * stores the current session on the holder and delegates the label's contents to
 * bindRecurringSessionStatus. A click reads that stored session, so it reports whichever session
 * was bound last.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;
import com.solrenix.jumbolotto.components.socialsyndicates.view.RecurringSessionStatusKt;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * Recurring status label
 */
public class RecurringStatusViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = R.layout.view_holder_recurring_status_label;

    final HorizontalLabelTextView label;
    /**
     * Replaced on each bind, so a recycled holder reports the session of its current row.
     */
    SessionDetailsDTO session;

    RecurringStatusViewHolder(View itemView, SessionManager sessionManager, RecurringActionListener listener) {
        super(itemView);
        this.label = (HorizontalLabelTextView) itemView;
        label.setValueText(R.string.social_syndicates_session_recurring_action);
        if (listener != null) {
            label.setValueAction(v -> onActionClick(listener, v));
        }
    }

    public static ViewTypes.ViewHolderFactory<RecurringStatusViewHolder> factory(SessionManager sessionManager, RecurringActionListener listener) {
        return new ViewTypes.ViewHolderFactory<RecurringStatusViewHolder>() {
            @Override
            protected RecurringStatusViewHolder createHolder(View itemView) {
                return new RecurringStatusViewHolder(itemView, sessionManager, listener);
            }
        };
    }

    private void onActionClick(RecurringActionListener listener, View v) {
        // Before the first bind the session is null, so a click at that point is ignored.
        if (session != null) {
            listener.onAction(session.getSessionId());
        }
    }

    void bind(RecurringStatusItem item) {
        this.session = item.session;
        RecurringSessionStatusKt.bindRecurringSessionStatus(label, item.editable, session);
    }

    public interface RecurringActionListener {
        void onAction(String sessionId);
    }
}
