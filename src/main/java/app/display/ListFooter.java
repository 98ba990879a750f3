package app.display;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import timber.log.Timber;

public class ListFooter {

    /**
     * Measures the minimum possible height of the footer so that it can be scrolled to the bottom,
     * with the header visible at the top.
     *
     * <p>NOTE: Must be called after first layout pass</p>
     *
     * @param rv The list, may be {@code null}
     * @return The height in pixels, never negative
     */
    public static int measureFooterHeight(@Nullable RecyclerView rv) {
        if (rv == null) {
            return 0;
        }
        float usableHeight;
        final int childCount = rv.getChildCount();
        // With one child or none, the whole list height is usable.
        if (childCount > 1) { // a header and something other than the header
            // The bottom of the bottom visible view
            View lastVisibleView = rv.getChildAt(childCount - 1);

            // This is the bottom edge of the last attached child, whatever the variable name says.
            float headerBottom = lastVisibleView.getY() + lastVisibleView.getHeight();
            // Include any margin on the header
            ViewGroup.MarginLayoutParams layoutParams =
                (RecyclerView.LayoutParams) lastVisibleView.getLayoutParams();
            if (layoutParams != null) {
                // Only the bottom margin is added to that bottom edge.
                headerBottom += layoutParams.bottomMargin;
            }

            int currentOffset = rv.computeVerticalScrollOffset();
            // E.g. height 1000, bottom 700 and scroll offset 100 leave 200 pixels.
            usableHeight = rv.getHeight() - headerBottom - currentOffset;
        } else {
            // Everything is already visible
            usableHeight = rv.getHeight();
        }

        Timber.d("Minimum height for footer: %s", usableHeight);
        // The cast drops the fraction, and negative space becomes 0.
        return Math.max(0, (int) usableHeight);
    }

}
