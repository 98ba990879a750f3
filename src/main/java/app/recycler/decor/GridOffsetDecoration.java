/*
 * Sets per-item offsets for a grid using the span lookup of the GridLayoutManager passed in, not
 * the parent's. Items spanning every column get horizontal spacing on both sides; other items get
 * horizontal spacing only on an outer column edge and vertical spacing on inner sides. Every item
 * gets vertical spacing above and below.
 */
package app.recycler.decor;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridOffsetDecoration extends RecyclerView.ItemDecoration {
    
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final GridLayoutManager layoutManager;
    
    public GridOffsetDecoration(Resources resources, int horizontalRes, int verticalRes, GridLayoutManager layoutManager) {
        this.horizontalSpacing = resources.getDimensionPixelSize(horizontalRes);
        this.verticalSpacing = resources.getDimensionPixelSize(verticalRes);
        this.layoutManager = layoutManager;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Returning early leaves outRect as it was handed in.
        if (!shouldApply(view, parent)) {
            return;
        }
        
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        
        final int spanCount = layoutManager.getSpanCount();
        
        if (layoutManager.getSpanSizeLookup().getSpanSize(position) == spanCount) {
            outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        } else {
            final int column = layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            // E.g. with 3 spans: column 0 gets left horizontal, right vertical; column 1 vertical
            // on both sides; column 2 vertical left, horizontal right.
            int left = column == 0 ? horizontalSpacing : verticalSpacing;
            int right = column == spanCount - 1 ? horizontalSpacing : verticalSpacing;
            outRect.set(left, verticalSpacing, right, verticalSpacing);
        }
    }
    
    /**
     * Subclasses override this to exclude views from spacing.
     */
    protected boolean shouldApply(View child, RecyclerView parent) {
        return true;
    }
    
}
