/*
 * Renders a card that invites the user to add a limit of a given type, and reports taps on the
 * whole card to a listener. The creator factory builds holders that share one listener. bind
 * stores the item and looks up the type's display name. It fills a reused title pattern and a
 * per-bind description pattern with that name, then puts a tinted credit-card icon in front of the
 * title.
 */
package com.solrenix.jumbolotto.components.limits.recycler;

import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.ImageUtil;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;
import com.solrenix.util.text.SpannedTextBuilder;
import com.squareup.phrase.Phrase;

import timber.log.Timber;

public class SetLimitCardViewHolder extends ButterKnifeViewHolder {
    public static final int VIEW_TYPE = R.layout.view_holder_set_limit_card;
    @BindView(R.id.txtTitle)
    TextView mTxtTitle;
    @BindView(R.id.txtDescription)
    TextView mTxtDescription;

    /**
     * Built on the first bind and reused by later binds of the same holder.
     */
    ImageSpan creditCardIcon;
    /**
     * Created once per holder, since its pattern never changes. Its one key is put again on every
     * bind.
     */
    final Phrase titleBuilder;
    SetLimitItem item;

    SetLimitCardViewHolder(View view, SetLimitCardListener listener) {
        super(view);
        titleBuilder = Phrase.from(view, R.string.limits_add_limit_card_title);
        // Taps are handled only when a listener is given. Even then, onCardClick ignores them
        // until an item has been bound.
        if (listener != null) {
            view.setOnClickListener(clickedView -> onCardClick(listener,
                clickedView));
        }
    }

    public static ViewTypes.ViewHolderFactory<SetLimitCardViewHolder> creator(final SetLimitCardListener listener) {
        return new ViewTypes.ViewHolderFactory<SetLimitCardViewHolder>() {
            @Override
            protected SetLimitCardViewHolder createHolder(View view) {
                return new SetLimitCardViewHolder(view, listener);
            }
        };
    }

    private void onCardClick(SetLimitCardListener listener,
                             View view) {
        if (item != null) {
            listener.onClick(item);
        }
    }

    void bind(SetLimitItem limitItem) {
        if (creditCardIcon == null) {
            creditCardIcon = ImageUtil.getDrawableImageSpan(itemView.getContext(),
                R.drawable.ic_credit_card_plus_24,
                0,
                androidx.core.content.ContextCompat.getColor(itemView.getContext(),
                    R.color.selectable_link));
        }
        item = limitItem;

        String limitTypeName;
        switch (limitItem.limitType) {
            case DEPOSIT:
                limitTypeName =
                    itemView.getContext()
                        .getString(R.string.limits_deposit_limit_limit_type);
                break;
            case SPEND:
                limitTypeName =
                    itemView.getContext()
                        .getString(R.string.limits_spend_limit_limit_type);
                break;
            default:
                // An unhandled type logs a warning and falls back to an empty name. This way both
                // patterns still get a value for limit_type.
                Timber.w("Unhandled limit type %s", limitItem.limitType);
                limitTypeName = "";
        }

        // The description pattern depends on mandatory, so unlike the title it is chosen and
        // created on every bind.
        Phrase descriptionBuilder;
        if (limitItem.mandatory) {
            descriptionBuilder =
                    Phrase.from(itemView,
                            R.string.limits_add_limit_card_mandatory_blurb);
        } else {
            descriptionBuilder =
                    Phrase.from(itemView, R.string.limits_add_limit_card_blurb);
        }
        titleBuilder.put("limit_type", limitTypeName);
        descriptionBuilder.put("limit_type", limitTypeName);

        // Icon span over a single space, then a gap before the title text
        SpannedTextBuilder spannedTextBuilder = new SpannedTextBuilder();
        spannedTextBuilder.openSpan(creditCardIcon);
        spannedTextBuilder.append(" ");
        spannedTextBuilder.closeSpan();
        spannedTextBuilder.append(" ");
        spannedTextBuilder.append(titleBuilder.format());
        mTxtTitle.setText(spannedTextBuilder.build(),
            TextView.BufferType.SPANNABLE);
        mTxtDescription.setText(descriptionBuilder.format());
    }

    public interface SetLimitCardListener {
        void onClick(SetLimitItem item);
    }
}
