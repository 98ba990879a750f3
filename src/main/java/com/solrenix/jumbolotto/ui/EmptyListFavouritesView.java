/*
 * Placeholder shown for an empty favourites list, with a title, a subtitle and an optional action
 * button whose texts and visibility come from XML attributes. A click on the button is forwarded
 * to the listener set through setListener, if there is one.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrenix.jumbolotto.au.play.R;

public class EmptyListFavouritesView extends FrameLayout {

    ActionListener listener;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtSubtitle)
    TextView txtSubtitle;

    @SuppressWarnings("all")
    public EmptyListFavouritesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_empty_list_favourites, this, true);
        this.setBackgroundColor(Color.WHITE);

        // In the layout editor the view stops after inflating, so its bound fields stay null
        // there.
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);

        // Without attributes, the texts and the button's visibility stay as the layout defines
        // them.
        if (attrs != null) {
            // Initialise values from tag attributes
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyListFavouritesView);
            txtTitle.setText(ta.getString(R.styleable.EmptyListFavouritesView_favEmptyD_title));
            txtSubtitle.setText(ta.getString(R.styleable.EmptyListFavouritesView_favEmptyC_subtitle));
            btnAction.setText(ta.getString(R.styleable.EmptyListFavouritesView_favEmptyA_actionText));
            // The button shows unless the attribute is explicitly false.
            btnAction.setVisibility(ta.getBoolean(R.styleable.EmptyListFavouritesView_favEmptyB_showAction, true) ? VISIBLE : GONE);
            // Releases the styled attributes once every value has been read.
            ta.recycle();
        }
    }

    /**
     * Only the view's own state is saved and restored; its children are skipped.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * A click that arrives before any listener is set is ignored.
     */
    @OnClick(R.id.btnAction)
    void onActionClicked() {
        if (listener != null) {
            listener.onAction();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onAction();
    }
}
