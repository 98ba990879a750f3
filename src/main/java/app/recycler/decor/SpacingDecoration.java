/*
 * Item decoration that sets left and right offsets on items accepted by an optional ViewTypeFilter
 * and leaves other items alone. An item starts a run when it is at adapter position 0 or the item
 * before it fails the filter. It ends a run when it is the last adapter item or the item after it
 * fails the filter. Inner sides get the spacing value, and run edges get the edge spacing, doubled
 * by default, or nothing when that edge is excluded. The Builder collects these settings, which
 * default to included, doubled edges with zero spacing.
 */
package app.recycler.decor;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Applies horizontal spacing between items.
 *
 * Offsets are applied to the items at the appropriate edges of content contained with in
 * {@link #filter}.
 *
 * If you just want spacing between items only, then call {@link Builder#setIncludeEdges(boolean)}
 * with a value of {@code false}.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpacing;
    private final int spacing;
    private final boolean includeStart;
    private final boolean includeEnd;
    private final boolean doubleStart;
    private final boolean doubleEnd;
    private final ViewTypeFilter filter;

    SpacingDecoration(
            int spacingPixels,
            int startAndEndSpacingPixels,
            boolean includeStart,
            boolean includeEnd,
            boolean doubleStart,
            boolean doubleEnd,
            ViewTypeFilter filter) {
        this.spacing = spacingPixels;
        // An edge spacing of zero or less falls back to the normal spacing, so spacing 8 with edge
        // 0 gives edges of 8, or 16 when doubled.
        this.edgeSpacing = (startAndEndSpacingPixels > 0) ? startAndEndSpacingPixels : spacingPixels;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
        this.doubleStart = doubleStart;
        this.doubleEnd = doubleEnd;
        this.filter = filter;
    }

    private int startOffset(RecyclerView parent, View view) {
        int offset = 0;
        if (isFirstItem(parent, view)) {
            if (includeStart) {
                // Example: edge spacing 12 with doubleStart gives the first item of a run a 24 px
                // left offset.
                offset = edgeSpacing * (doubleStart ? 2 : 1);
            }
        } else {
            offset = spacing;
        }
        return offset;
    }

    private int endOffset(RecyclerView parent, View view) {
        int offset = 0;
        if (isLastItem(parent, view)) {
            if (includeEnd) {
                offset = edgeSpacing * (doubleEnd ? 2 : 1);
            }
        } else {
            offset = spacing;
        }
        return offset;
    }

    private boolean isFirstItem(RecyclerView parent, View view) {
        int adapterPos = parent.getChildAdapterPosition(view);
        if (adapterPos == RecyclerView.NO_POSITION) {
            return false;
        }
        if (adapterPos == 0) {
            return true;
        }

        // A previous item that fails the filter starts a new run, so each run of matching items
        // between other view types gets its own edge spacing.
        return !passesFilter(parent, adapterPos - 1);
    }

    private boolean isLastItem(RecyclerView parent, View view) {
        int adapterPos = parent.getChildAdapterPosition(view);
        if (adapterPos == RecyclerView.NO_POSITION) {
            return false;
        }
        if (adapterPos == parent.getAdapter().getItemCount() - 1) {
            return true;
        }

        return !passesFilter(parent, adapterPos + 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views without an adapter position get no offsets from this decoration.
        int adapterPos = parent.getChildAdapterPosition(view);
        if (adapterPos == RecyclerView.NO_POSITION) {
            return;
        }
        if (passesFilter(parent, adapterPos)) {
            // Start goes into left and end into right, so right-to-left layouts still get the
            // start offset on the left.
            outRect.set(startOffset(parent, view), 0, endOffset(parent, view), 0);
        }
    }

    /**
     * Protected so subclasses can change what belongs to a run; isFirstItem and isLastItem also
     * call it for neighbouring positions.
     */
    protected boolean passesFilter(RecyclerView parent, int adapterPos) {
        if (adapterPos == RecyclerView.NO_POSITION) {
            return false;
        }
        if (filter != null) {
            return filter.matches(parent, adapterPos);
        } else {
            // no filter returns everything
            return true;
        }
    }

    public static class Builder {

        /**
         * Both edges start included and doubled, so an unconfigured builder with zero spacing
         * gives offsets of zero everywhere.
         */
        private boolean includeStart = true;
        private boolean includeEnd = true;
        private boolean doubleStart = true;
        private boolean doubleEnd = true;
        private int spacing = 0;
        private int edgeSpacing = 0;
        private ViewTypeFilter filter = null;

        public Builder setIncludeEdges(boolean includeEdges) {
            this.includeStart = includeEdges;
            this.includeEnd = includeEdges;
            return this;
        }

        public Builder setIncludeStart(boolean includeStart) {
            this.includeStart = includeStart;
            return this;
        }

        public Builder setIncludeEnd(boolean includeEnd) {
            this.includeEnd = includeEnd;
            return this;
        }

        public SpacingDecoration build() {
            return new SpacingDecoration(spacing, edgeSpacing, includeStart, includeEnd, doubleStart,
                    doubleEnd, filter);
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
         * Start always goes on the left (see getItemOffsets): same as setIncludeStart.
         */
        public Builder showLeft(boolean b) {
            return setIncludeStart(b);
        }

        /**
         * This decoration spaces left and right only, so the top is never spaced; kept for
         * callers.
         */
        public Builder showTop(boolean b) {
            return this;
        }

        public Builder setDoubleEdges(boolean doubleEdges) {
            setDoubleStart(doubleEdges);
            setDoubleEnd(doubleEdges);
            return this;
        }

        public Builder setDoubleStart(boolean doubleStart) {
            this.doubleStart = doubleStart;
            return this;
        }

        public Builder setDoubleEnd(boolean doubleEnd) {
            this.doubleEnd = doubleEnd;
            return this;
        }

        public Builder setEdgeSpacing(Resources resources, @DimenRes int dimenRes) {
            edgeSpacing = resources.getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * Resolved to whole pixels at once, so the builder keeps no Resources reference.
         */
        public Builder setSpacing(Resources resources, @DimenRes int dimenRes) {
            spacing = resources.getDimensionPixelSize(dimenRes);
            return this;
        }
    }

}
