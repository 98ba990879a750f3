package app.recycler.decor;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces grid items from one shared Rect. With includeEdge, outer columns and full-span items get
 * double spacing on their outer sides, so edge gaps match the doubled gap between neighbours.
 * Example, spacing 8 and 3 spans: column 0 is 16/8, column 1 8/8, column 2 8/16, full span 16/16.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    
    /**
     * Shared by all items and overwritten per item, so it must be recomputed right before it is
     * copied into outRect.
     */
    private final Rect offsets;
    private final int spacing;
    private final boolean includeEdge;
    private final ViewTypeFilter filter;
    
    GridSpacingDecoration(int spacing, boolean includeEdge, ViewTypeFilter filter) {
        this.spacing = spacing;
        this.offsets = new Rect();
        this.includeEdge = includeEdge;
        this.filter = filter;
        // Without includeEdge this is never changed, so every item gets spacing on all four sides.
        offsets.set(spacing, spacing, spacing, spacing);
    }
    
    /**
     * Returns the item's column within its row, not a row number. Outside a GridLayoutManager
     * every item counts as column 0.
     */
    private static int getSpanGroupIndex(RecyclerView parent, int position) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) layoutManager;
            return glm.getSpanSizeLookup().getSpanIndex(position, glm.getSpanCount());
        }
        return 0;
    }
    
    private static int getSpanSize(RecyclerView parent, int position) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) layoutManager;
            return glm.getSpanSizeLookup().getSpanSize(position);
        }
        return 1;
    }
    
    private static int getSpanCount(RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            return 1;
        }
    }
    
    private void computeSpacing(RecyclerView parent, int position) {
        if (!includeEdge) {
            return;
        }
        
        int left = spacing;
        int right = spacing;
        final int topAndBottom = spacing;
        final int spanIndex = getSpanGroupIndex(parent, position);
        final int spanSize = getSpanSize(parent, position);
        final int spanCount = getSpanCount(parent);
        
        // A single-column grid, or any other layout manager, always takes this branch because span
        // size and count are both 1.
        if (spanSize == spanCount) { // if this is a full span item, include the entire edge
            left = spacing * 2;
            right = spacing * 2; // full span item spacing is 2x the size of regular tiles.
        } else if (spanIndex == 0) { // if this is the start, include edge
            left = spacing * 2;
        } else if (spanIndex + 1 == spanCount) {
            right = spacing * 2;
        }
        
        offsets.set(left, topAndBottom, right, topAndBottom);
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Views with no adapter position keep the zero offsets set by super.
        final int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition != RecyclerView.NO_POSITION) {
            if (isIncluded(parent, adapterPosition)) {
                computeSpacing(parent, adapterPosition);
                outRect.set(offsets);
            }
        }
    }
    
    /**
     * A null filter includes every positioned item.
     */
    protected boolean isIncluded(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (filter != null) {
            return filter.matches(parent, position);
        }
        return true;
    }
    
    /**
     * Builder for constructing a {@link GridSpacingDecoration} with its respective
     * state.
     */
    public static class Builder {
    
        /**
         * Spacing stays 0 until setSpacingResource is called, so a bare build() adds no offsets.
         */
        private int spacing = 0;
        private ViewTypeFilter filter = null;
        private boolean includeEdge = true;
    
        /**
         * Constructs a new {@link GridSpacingDecoration} with the given
         * configuration from this builder.
         *
         * @return built {@link GridSpacingDecoration}
         */
        public GridSpacingDecoration build() {
            return new GridSpacingDecoration(spacing, includeEdge, filter);
        }
    
        /**
         * Sets the filter to determine whether to apply the {@link GridSpacingDecoration} or not.
         *
         * @param filter The filter to apply
         * @return builder instance
         */
        public Builder setFilter(ViewTypeFilter filter) {
            this.filter = filter;
            return this;
        }
    
        /**
         * Sets the flag to include the edges.
         *
         * @param includeEdge should include edge as spacing
         * @return builder instance
         */
        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }
    
        /**
         * Sets the spacing to the provided resource size.
         *
         * @param resources the resources
         * @param spacingRes the resource id
         * @return builder instance
         */
        public Builder setSpacingResource(Resources resources, int spacingRes) {
            this.spacing = resources.getDimensionPixelSize(spacingRes);
            return this;
        }
    }
}
