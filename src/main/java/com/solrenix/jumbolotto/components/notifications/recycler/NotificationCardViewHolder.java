/*
 * Shows one notification as a card with an icon, a title, a message, a row of link buttons and an
 * optional dismiss icon, and reports taps on them to an ActionListener. bind resets the card and
 * rebuilds the action row from the notification's actions. Actions with no links drive the dismiss
 * icon, and all others become link text views drawn from a one-slot pool. Each tappable view
 * carries its action in its tag, and handleAction pairs that action with the bound notification's
 * id.
 */
package com.solrenix.jumbolotto.components.notifications.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.herdalert.NotificationActionDTO;
import com.solrenix.services.dto.herdalert.NotificationDTO;
import com.solrenix.services.dto.herdalert.NotificationIcon;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import androidx.core.util.Pools;
import androidx.core.util.Pools;

public class NotificationCardViewHolder extends ButterKnifeViewHolder {

    /**
     * The layout resource id also serves as this holder's view type value.
     */
    public static final int VIEW_TYPE = R.layout.view_holder_notification_card;

    @BindView(R.id.imgIcon)
    AppCompatImageView mImgIcon;

    @BindView(R.id.txtTitle)
    TextView mTxtTitle;

    @BindView(R.id.txtMessage)
    TextView mTxtMessage;

    @BindView(R.id.imgDismiss)
    AppCompatImageView mImgDismiss;

    @BindView(R.id.layoutActions)
    LinearLayout mLayoutActions;

    /**
     * Holds at most one spare link view; further views released into a full pool are not kept.
     */
    final Pools.Pool<TextView> textViewPool = new Pools.SimplePool<>(1);

    final ActionListener listener;

    NotificationDTO notification;

    /**
     * The click listener is attached only when a view is first inflated, and pooled views keep it.
     * attachToRoot is false because bind adds the view itself.
     */
    private TextView obtainLinkView() {
        TextView view = textViewPool.acquire();
        if (view == null) {
            view = (TextView) LayoutInflater.from(mLayoutActions.getContext()).inflate(R.layout.common_textview_h5_link, mLayoutActions, false);
            view.setOnClickListener(this::onActionClick);
        }
        return view;
    }

    public static ViewTypes.ViewHolderFactory<NotificationCardViewHolder> factory(ActionListener listener) {
        return new ViewTypes.ViewHolderFactory<NotificationCardViewHolder>() {
            @Override
            protected NotificationCardViewHolder createHolder(View view) {
                return new NotificationCardViewHolder(view, listener);
            }
        };
    }

    protected NotificationCardViewHolder(View view, ActionListener listener) {
        super(view);
        this.listener = listener;
        // Attached once. The action comes from the tag set in bind, and the icon is visible only
        // after bind stores an action there.
        mImgDismiss.setOnClickListener(this::onDismissClick);
    }

    private void onActionClick(View view) {
        handleAction((NotificationActionDTO) view.getTag());
    }

    private void onDismissClick(View view) {
        handleAction((NotificationActionDTO) view.getTag());
    }

    private void recycleLinkView(TextView view) {
        view.setTag(null);
        textViewPool.release(view);
    }

    void bind(NotificationItem item) {
        this.notification = item.notification;
        // The warning icon is the default; only Replay switches to the refresh icon, and a null or
        // any other icon keeps the warning.
        int icon = R.drawable.ic_warning_48;
        if (notification.getIcon() != null) {
            switch (notification.getIcon()) {
                case Replay:
                    icon = R.drawable.ic_refresh_48;
                    break;
            }
        }
        mImgIcon.setImageResource(icon);
        mTxtTitle.setText(notification.getTitle());
        mTxtMessage.setText(notification.getMessage());
        // Each old TextView child has its tag cleared and is offered to the pool before all
        // children are removed. With one slot, three old link views leave only one for reuse.
        int childCount = mLayoutActions.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mLayoutActions.getChildAt(i);
            if (child instanceof TextView) {
                recycleLinkView((TextView) child);
            }
        }
        mLayoutActions.removeAllViews();
        // Reset first so a reused holder shows no dismiss icon or action row left over from its
        // previous item.
        mImgDismiss.setTag(null);
        mImgDismiss.setVisibility(View.GONE);
        mLayoutActions.setVisibility(View.GONE);
        if (notification.getActions() != null) {
            for (NotificationActionDTO action : notification.getActions()) {
                // Several link-less actions each overwrite the dismiss tag, so the last one wins.
                // Link actions are added in list order.
                if (action.hasNoLinks()) {
                    mImgDismiss.setTag(action);
                    mImgDismiss.setContentDescription(action.getText());
                    mImgDismiss.setVisibility(View.VISIBLE);
                } else {
                    TextView view = obtainLinkView();
                    view.setText(action.getText());
                    view.setTag(action);
                    mLayoutActions.addView(view);
                    mLayoutActions.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    protected void handleAction(NotificationActionDTO action) {
        // A tap is dropped silently if the listener, the bound notification, the action id or the
        // notification id is null.
        if (listener != null && notification != null && action.getId() != null && notification.getId() != null) {
            listener.onAction(notification.getId(), action);
        }
    }

    public interface ActionListener {
        void onAction(String notificationId, NotificationActionDTO action);
    }
}
