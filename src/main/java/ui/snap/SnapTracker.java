package ui.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Reports the adapter position found through the snap helper to a listener, but only when it
 * changes.
 */
public class SnapTracker {
    
    public interface OnSnapListener {
        /**
         * Called when a new position is snapped to.
         *
         * @param position adapter item being snapped to.
         */
        void onSnapped(int position);
    }
    
    // Mode 1 reports once scrolling goes idle, mode 0 reports on every scroll.
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (snapMode == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkPosition(recyclerView);
            }
        }
        
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (snapMode == 0) {
                checkPosition(recyclerView);
            }
        }
    };
    
    private final OnSnapListener listener;
    /**
     * Only 0 and 1 are acted on; any other value never reports.
     */
    private final int snapMode;
    private final SnapHelper snapHelper;
    /**
     * Starts at 0, so a first snap to position 0 is never reported. NO_POSITION is reported like
     * any other change.
     */
    private int lastPosition = 0;
    
    private SnapTracker(SnapHelper snapHelper, int snapMode, OnSnapListener listener) {
        this.snapHelper = snapHelper;
        this.snapMode = snapMode;
        this.listener = listener;
    }
    
    public static void attach(RecyclerView recyclerView, SnapHelper snapHelper, int snapMode, OnSnapListener listener) {
        snapHelper.attachToRecyclerView(recyclerView);
        // No handle is returned; the tracker lives only as this scroll listener on the
        // RecyclerView.
        recyclerView.addOnScrollListener(new SnapTracker(snapHelper, snapMode, listener).scrollListener);
    }
    
    /**
     * Finds the currently snapped position.
     *
     * @param recyclerView snapped view
     * @return position of the snapped view.
     */
    int findSnapPosition(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        
        final View snapped = snapHelper.findSnapView(layoutManager);
        // No layout manager and no snapped view both give NO_POSITION.
        if (snapped == null) {
            return RecyclerView.NO_POSITION;
        }
        
        return layoutManager.getPosition(snapped);
    }
    
    /**
     * Called to find the latest snap position.
     */
    void checkPosition(RecyclerView recyclerView) {
        final int p = findSnapPosition(recyclerView);
        // Mode 0 calls this on every scroll event, but the listener hears each position once per
        // change.
        if (p != lastPosition) {
            lastPosition = p;
            listener.onSnapped(p);
        }
    }
}
