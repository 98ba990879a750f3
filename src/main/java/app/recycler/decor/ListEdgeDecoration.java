package app.recycler.decor;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical spacing for list items. Neighbours each add spacing, so inner gaps are 2x; doubling the
 * first and last edges makes the outer gaps match. Example, spacing 8: first item top 16, gap
 * between items 16, last item bottom 16.
 */
public final class ListEdgeDecoration extends RecyclerView.ItemDecoration {
    
    private final int spacing;
    private final boolean includeStart;
    private final boolean includeEnd;
    private final boolean doubleStart;
    private final boolean doubleEnd;
    private final ViewTypeFilter filter;
    private final boolean reverse;
    private final boolean includeUnattached;
    
    ListEdgeDecoration(int spacing, boolean includeStart, boolean includeEnd,
                       boolean doubleStart, boolean doubleEnd, boolean reverse,
                       boolean includeUnattached, ViewTypeFilter filter) {
        this.spacing = spacing;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
        this.doubleStart = doubleStart;
        this.doubleEnd = doubleEnd;
        this.reverse = reverse;
        this.includeUnattached = includeUnattached;
        this.filter = filter;
    }
    
    private int getEndOffset(RecyclerView parent, View child, RecyclerView.State state) {
        if (isLastItem(parent, child, state)) {
            return includeEnd ? spacing * (doubleEnd ? 2 : 1) : 0;
        }
        return spacing;
    }
    
    private int getStartOffset(RecyclerView parent, View child, RecyclerView.State state) {
        if (isFirstItem(parent, child, state)) {
            return includeStart ? spacing * (doubleStart ? 2 : 1) : 0;
        }
        return spacing;
    }
    
    /**
     * An item starts a run when it is at position 0 or the item before it is not spaced, so a
     * filtered-out item makes its neighbour act as an edge.
     */
    private boolean isFirstItem(RecyclerView parent, View child, RecyclerView.State state) {
        final int pos = parent.getChildAdapterPosition(child);
        if (pos == RecyclerView.NO_POSITION) {
            return false;
        }
        if (pos == 0) {
            return true;
        }
        return !isSpaced(parent, pos - 1);
    }
    
    /**
     * Mirrors isFirstItem: the last adapter item, or one followed by an unspaced item, ends a run.
     */
    private boolean isLastItem(RecyclerView parent, View child, RecyclerView.State state) {
        final int pos = parent.getChildAdapterPosition(child);
        if (pos == RecyclerView.NO_POSITION) {
            return false;
        }
        if (pos == parent.getAdapter().getItemCount() - 1) {
            return true;
        }
        return !isSpaced(parent, pos + 1);
    }
    
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int pos = parent.getChildAdapterPosition(view);
        // && binds tighter than ||: positioned views need isSpaced, views with no position need
        // includeUnattached.
        if (pos != RecyclerView.NO_POSITION && isSpaced(parent, pos)
                || pos == RecyclerView.NO_POSITION && includeUnattached) {
            // Views with no position are never first or last, so they get plain spacing on both
            // sides.
            int start = getStartOffset(parent, view, state);
            int end = getEndOffset(parent, view, state);
            // With reverse set, start spacing goes below the item and end spacing above it.
            if (reverse) {
                outRect.set(0, end, 0, start);
            } else {
                outRect.set(0, start, 0, end);
            }
        }
    }
    
    /**
     * A null filter spaces every positioned item. The filter decides both an item's own offsets
     * and whether its neighbours treat it as an edge.
     */
    protected boolean isSpaced(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (filter != null) {
            return filter.matches(parent, position);
        }
        return true;
    }
    
    /**
     * Builder for constructing a {@link ListEdgeDecoration} with its respective
     * state.
     */
    public static class Builder {
    
        /**
         * Defaults: both edges included and doubled, not reversed, no filter. Spacing stays 0
         * until setSpacingResource is called.
         */
        private boolean includeStart = true;
        private boolean includeEnd = true;
        private boolean doubleStart = true;
        private boolean doubleEnd = true;
        private boolean reverse = false;
        private boolean includeUnattached = false;
        private int spacing = 0;
        private ViewTypeFilter filter = null;
    
        public Builder setIncludeEnd(boolean b) {
            this.includeEnd = b;
            return this;
        }
    
        /**
         * Overwrites both flags, so call it before setIncludeStart or setIncludeEnd when mixing
         * them.
         */
        public Builder setIncludeEdges(boolean b) {
            this.includeStart = b;
            this.includeEnd = b;
            return this;
        }
    
        public Builder setIncludeStart(boolean b) {
            this.includeStart = b;
            return this;
        }
    
        public Builder setIncludeUnattached(boolean b) {
            this.includeUnattached = b;
            return this;
        }
    
        public ListEdgeDecoration build() {
            return new ListEdgeDecoration(spacing, includeStart, includeEnd,
                    doubleStart, doubleEnd, reverse, includeUnattached, filter);
        }
    
        public Builder setFilter(ViewTypeFilter filter) {
            this.filter = filter;
            return this;
        }

        /**
         * Same as setFilter.
         */
        public Builder toFilter(ViewTypeFilter filter) {
            return setFilter(filter);
        }

        /**
         * In a vertical list the top edge is the start edge: same as setIncludeStart.
         */
        public Builder showTop(boolean b) {
            return setIncludeStart(b);
        }

        /**
         * In a vertical list the bottom edge is the end edge: same as setIncludeEnd.
         */
        public Builder showBottom(boolean b) {
            return setIncludeEnd(b);
        }

        /**
         * This decoration spaces along the list only, so left and right are never spaced; kept
         * for callers.
         */
        public Builder showLeft(boolean b) {
            return this;
        }

        /**
         * See showLeft.
         */
        public Builder showRight(boolean b) {
            return this;
        }

        /**
         * An item whose neighbour above is filtered out or gone already counts as the first of a
         * run, so this only turns the top edge spacing on or off: same as setIncludeStart.
         */
        public Builder mutateTopWhenAboveRemoved(boolean b) {
            return setIncludeStart(b);
        }
    
        public Builder setDoubleEnd(boolean double_) {
            this.doubleEnd = double_;
            return this;
        }
    
        /**
         * Sets the doubling for first and last.
         *
         * @param double_ if first and last should be doubled
         * @return builder instance
         */
        public Builder setDoubleEdges(boolean double_) {
            setDoubleStart(double_);
            setDoubleEnd(double_);
            return this;
        }
    
        /**
         * Sets the doubling for start spacing.
         *
         * @param double_ if start should use 2x size
         * @return builder instance
         */
        public Builder setDoubleStart(boolean double_) {
            this.doubleStart = double_;
            return this;
        }
    
        /**
         * Sets the reverse spacing state.
         *
         * @param reverse true for reverse ordering
         * @return builder instance
         */
        public Builder setReverse(boolean reverse) {
            this.reverse = reverse;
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
