/*
 * Decides for each adapter position whether an item belongs to a group by comparing the adapter's
 * view type at that position with one value or a set of values. The factories return anonymous
 * subclasses that match one type, any of several types, or every type except several. Each match
 * looks up the view type from the adapter on every call.
 */
package app.recycler.decor;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewTypeFilter {

    public abstract boolean matches(RecyclerView parent, int position);

    public static ViewTypeFilter ofViewType(final int viewType) {
        return new ViewTypeFilter() {
            @Override
            public boolean matches(RecyclerView parent, int position) {
                return parent.getAdapter().getItemViewType(position) == viewType;
            }
        };
    }

    /**
     * Filter all view types matching any of {@code viewTypes}
     */
    public static ViewTypeFilter ofViewTypes(final int... viewTypes) {
        return new ViewTypeFilter() {
            // The varargs length is read once; an empty list makes ofViewTypes match nothing and
            // excludingViewTypes match everything.
            final int count = viewTypes.length;

            @Override
            public boolean matches(RecyclerView parent, int position) {
                int itemViewType = parent.getAdapter().getItemViewType(position);
                for (int pos = 0; pos < count; pos++) {
                    if (viewTypes[pos] == itemViewType) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Matches all view types except those in {@code viewTypes}
     */
    public static ViewTypeFilter excludingViewTypes(final int... viewTypes) {
        return new ViewTypeFilter() {
            final int count = viewTypes.length;

            @Override
            public boolean matches(RecyclerView parent, int position) {
                int itemViewType = parent.getAdapter().getItemViewType(position);
                for (int pos = 0; pos < count; pos++) {
                    if (viewTypes[pos] == itemViewType) {
                        return false;
                    }
                }
                return true;
            }
        };
    }
}
