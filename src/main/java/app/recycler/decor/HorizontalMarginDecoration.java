/*
 * Item decoration that gives items equal left and right offsets, taken from a dimension resource
 * converted to pixels. An item with an adapter position is offset when shouldOffset returns true
 * for that position, and subclasses can override shouldOffset. An item without a position is
 * offset only if applyToDetached was set.
 */
package app.recycler.decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalMarginDecoration extends RecyclerView.ItemDecoration {

    private final int margin;
    private final boolean applyToDetached;

    public HorizontalMarginDecoration(Context context, @DimenRes int margin) {
        this(context, margin, false);
    }

    public HorizontalMarginDecoration(Context context, @DimenRes int margin, boolean applyToDetached) {
        this.margin = context.getResources().getDimensionPixelSize(margin);
        this.applyToDetached = applyToDetached;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION means the view has no current adapter position, so shouldOffset cannot be
        // asked about it.
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION) {
            if (shouldOffset(parent, pos)) {
                outRect.set(margin, 0, margin, 0);
            }
        } else {
            if (applyToDetached) {
                outRect.set(margin, 0, margin, 0);
            }
        }
    }

    protected boolean shouldOffset(RecyclerView parent, int pos) {
        return true;
    }
}
