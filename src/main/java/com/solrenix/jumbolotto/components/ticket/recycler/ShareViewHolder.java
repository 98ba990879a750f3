/*
 * Row holding a share button. bindShareButton fills in the button text, and clicks are passed to
 * an optional OnShareListener together with this holder.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.Iconify;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class ShareViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.fragment_ticket_detail_share_item;

    @BindView(R.id.btnShare)
    Button btnShare;

    View view;

    OnShareListener listener;

    public ShareViewHolder(View itemView) {
        super(itemView);
        view = itemView;
    }

    public void bindShareButton() {
        // Removing the transformation method shows the text as written, without the button's
        // default transformation such as all caps.
        btnShare.setTransformationMethod(null);
        // Iconify.compute turns icon markers in the string into icon glyphs.
        btnShare.setText(Iconify.compute(view.getContext(), view.getContext().getString(R.string.account_ticket_details_button_share_my_win)));
    }

    public void setShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btnShare)
    void onShareButtonClicked() {
        // With no listener set, clicks are ignored.
        if (listener != null) {
            listener.onShare(this);
        }
    }

    public interface OnShareListener {
        void onShare(ShareViewHolder holder);
    }
}
