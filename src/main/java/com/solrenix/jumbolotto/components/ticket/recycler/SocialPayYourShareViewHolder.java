/*
 * Row for paying one's share of a social ticket or inviting friends. Click handlers are wired
 * once, in the constructor, to an optional Listener. The pay button reports the title, note and
 * amount taken from shareData at click time. A factory lets the recycler create holders that all
 * use the same listener.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class SocialPayYourShareViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_social_pay_your_share;
    /**
     * Read only when the pay button is clicked, so it must hold the current row's data before
     * then; its title, note and amount go to the listener.
     */
    SocialPayYourShareItem shareData;
    @BindView(R.id.txtInviteValue)
    TextView mTxtInviteValue;
    @BindView(R.id.btnInviteYourFriends)
    Button mBtnInviteYourFriends;
    @BindView(R.id.btnPayYourShare)
    AddToCartButtonView mBtnPayYourShare;
    @BindView(R.id.inviteLayout)
    ViewGroup mInviteLayout;
    @BindView(R.id.payYourShareLayout)
    ViewGroup mPayYourShareLayout;
    @BindView(R.id.txtStep2Heading)
    TextView txtStep2Heading;
    @BindView(R.id.txtPayShareLabel)
    TextView mTxtPayShareLabel;

    public SocialPayYourShareViewHolder(View itemView, final Listener listener) {
        super(itemView);

        // Without a listener neither button gets a click handler, so tapping either one does
        // nothing.
        if (listener != null) {
            mBtnInviteYourFriends.setOnClickListener((it) -> listener.onInviteFriends());
            mBtnPayYourShare.setOnClickListener((it) -> onPayClicked(listener, it));
        }
    }

    public static ViewTypes.ViewHolderFactory<SocialPayYourShareViewHolder> factory(Listener listener) {
        return new ViewTypes.ViewHolderFactory<SocialPayYourShareViewHolder>() {
            @Override
            protected SocialPayYourShareViewHolder createHolder(View view) {
                return new SocialPayYourShareViewHolder(view, listener);
            }
        };
    }

    private void onPayClicked(Listener listener, View v) {
        listener.onPayYourShare(shareData.title, shareData.note, shareData.amount);
    }

    public interface Listener {

        /**
         * Receives the share's title, note and amount when the pay button is pressed.
         */
        void onPayYourShare(String title, String note, MonetaryAmountDTO monetaryAmountDTO);

        void onInviteFriends();
    }

}
