/*
 * Paints one solid color over the empty area between the bottom of the last adapter item and the
 * bottom of the RecyclerView, behind the items. When the list has no items the whole view is
 * filled; when the last item is not the last laid-out child the content runs past the screen and
 * nothing is drawn. The clip rectangle is a reused field.
 */
package app.recycler.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class FooterColorDecoration extends RecyclerView.ItemDecoration {
    
    private final int color;
    
    private FooterColorDecoration(int color) {
        this.color = color;
    }
    
    /**
     * The color resource is resolved once here, so onDraw works with a plain color int.
     */
    public static FooterColorDecoration create(Context context, int colorRes) {
        final int color = ContextCompat.getColor(context, colorRes);
        return new FooterColorDecoration(color);
    }
    
    private final Rect clipRect = new Rect();
    
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        
        final int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    
        // With no items the whole view is filled.
        int appBottom = 0;
    
        if (itemCount > 0) {
            final View lastChild = parent.getChildAt(parent.getChildCount() - 1);
            // Only when the final adapter item is on screen is there visible space below it.
            if (parent.getChildPosition(lastChild) == itemCount - 1) {
                final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                if (layoutManager == null) {
                    appBottom = lastChild.getBottom();
                } else {
                    appBottom = layoutManager.getDecoratedBottom(lastChild);
                }
            } else {
                // Negative marks content continuing off screen, which the check below skips.
                appBottom = -1;
            }
        }
    
        if (appBottom >= 0) {
            final int width = parent.getWidth();
            final int height = parent.getHeight();
            // E.g. last item bottom 800 in a 1000-tall view fills the strip 800..1000; nothing is
            // drawn if the items reach the bottom or the view has no width.
            if (appBottom < height && width > 0) {
                clipRect.set(0, appBottom, width, height);
                // Saving and restoring keeps the clip from limiting later drawing on this canvas.
                final int restoreCount = c.save();
                c.clipRect(clipRect);
                c.drawColor(color);
                c.restoreToCount(restoreCount);
            }
        }
    }
    
}
