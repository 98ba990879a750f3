/*
 * Adds vertical spacing around each run of adjacent adapter rows whose view type the optional
 * ViewTypeMatcher accepts. The Builder holds the spacing and three flags, and build copies them
 * into the decoration. For each matching row, getItemOffsets checks its neighbours with matchesAt
 * to decide whether it starts, continues or ends a run.
 */
package shared.ui.kit.recycler.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical spacing around the rows a {@link ViewTypeMatcher} selects: before the first of a run of
 * matching rows, between them and after the last, each switched on in the {@link Builder}.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean spaceBefore;
    private final boolean spaceBetween;
    private final boolean spaceAfter;
    private final ViewTypeMatcher matcher;

    /**
     * Package-private, so instances come only from Builder.build.
     */
    SpacingItemDecoration(Builder builder) {
        this.spacing = builder.spacing;
        this.spaceBefore = builder.spaceBefore;
        this.spaceBetween = builder.spaceBetween;
        this.spaceAfter = builder.spaceAfter;
        this.matcher = builder.matcher;
    }

    /**
     * Positions outside the adapter count as non-matching, so the first and last rows are treated
     * as run edges. A null matcher accepts every view type.
     */
    private boolean matchesAt(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        return matcher == null || matcher.matches(adapter.getItemViewType(position));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !matchesAt(parent, position)) {
            return;
        }
        boolean previousMatches = matchesAt(parent, position - 1);
        boolean nextMatches = matchesAt(parent, position + 1);
        // With spaceBefore false and spaceBetween true, and rows 2 to 4 matching: row 2 gets no
        // top offset, while rows 3 and 4 each get top spacing.
        if (previousMatches ? spaceBetween : spaceBefore) {
            outRect.top = spacing;
        }
        // Only the last row of a run, whose next row does not match, can get bottom spacing.
        if (!nextMatches && spaceAfter) {
            outRect.bottom = spacing;
        }
    }

    public static class Builder {
        int spacing;
        boolean spaceBefore;
        /**
         * spaceBetween is on by default. The other flags start off, and spacing stays 0 until
         * setSpacing is called.
         */
        boolean spaceBetween = true;
        boolean spaceAfter;
        ViewTypeMatcher matcher;

        public Builder setSpaceBefore(boolean spaceBefore) {
            this.spaceBefore = spaceBefore;
            return this;
        }

        public Builder setSpaceBetween(boolean spaceBetween) {
            this.spaceBetween = spaceBetween;
            return this;
        }

        public Builder setSpaceAfter(boolean spaceAfter) {
            this.spaceAfter = spaceAfter;
            return this;
        }

        public Builder setSpacing(Resources resources, @DimenRes int dimenRes) {
            this.spacing = resources.getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setViewTypeMatcher(ViewTypeMatcher matcher) {
            this.matcher = matcher;
            return this;
        }

        public SpacingItemDecoration build() {
            return new SpacingItemDecoration(this);
        }
    }
}
