/*
 * Reserves a gap below each decorated item as tall as the divider drawable's intrinsic height,
 * then paints the drawable into that gap across the parent's width inside its left and right
 * padding. getItemOffsets and onDraw both ask shouldDecorate, so the space reserved and the
 * divider drawn always match per position.
 */
package app.recycler.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    
    private final Drawable divider;
    
    public DividerDecoration(Context context, int drawable) {
        this.divider = ContextCompat.getDrawable(context, drawable);
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && shouldDecorate(parent, pos)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // Items without a known adapter position or refused by shouldDecorate get no gap.
            outRect.set(0, 0, 0, 0);
        }
    }
    
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int pos = parent.getChildAdapterPosition(child);
            
            if (pos != RecyclerView.NO_POSITION && shouldDecorate(parent, pos)) {
                // The divider sits in the bottom strip of the decorated bounds and follows the
                // child's vertical translation during animations; e.g. decorated bottom 200,
                // height 2, translation 0 gives bounds 198..200.
                final int top = layoutManager.getDecoratedBottom(child) - divider.getIntrinsicHeight() + (int) child.getTranslationY();
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
    
    /**
     * Subclasses override this to skip positions; both the offset and the drawing follow it.
     */
    protected boolean shouldDecorate(RecyclerView parent, int adapterPos) {
        return true;
    }
    
}
