/*
 * Header holder that fills one explanatory TextView using a ContentItem's plurals resource.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class SyndicateOffersHeaderViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_syndicate_offers_header;
    @BindView(R.id.txtExplainSyndicate)
    TextView mTxtExplainSyndicate;

    public SyndicateOffersHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(ContentItem data) {
        // The plural is always resolved with quantity 2, so the form for that count is inserted
        // into the explanation string.
        mTxtExplainSyndicate.setText(itemView.getResources().getString(R.string.ticket_creation_syndicates_title_explain_syndicate, itemView.getResources().getQuantityString(data.quantityResId, 2)));
    }
}
