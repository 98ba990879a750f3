package shared.ui.kit.recycler.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: the outer spacing at the grid's left and right edges, the inner spacing between
 * columns and below each row, for the items {@link #shouldApply} accepts.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int outerSpacing;
    private final int innerSpacing;
    private final GridLayoutManager layoutManager;

    public GridSpacingItemDecoration(Resources resources, @DimenRes int outerSpacingRes,
                                     @DimenRes int innerSpacingRes, GridLayoutManager layoutManager) {
        this.outerSpacing = resources.getDimensionPixelSize(outerSpacingRes);
        this.innerSpacing = resources.getDimensionPixelSize(innerSpacingRes);
        this.layoutManager = layoutManager;
    }

    /** Whether this view gets the grid spacing; all views by default. */
    protected boolean shouldApply(View view, RecyclerView parent) {
        return true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !shouldApply(view, parent)) {
            return;
        }
        int spanCount = layoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        outRect.left = spanIndex == 0 ? outerSpacing : innerSpacing / 2;
        outRect.right = spanIndex + spanSize >= spanCount ? outerSpacing : innerSpacing / 2;
        outRect.bottom = innerSpacing;
    }
}
