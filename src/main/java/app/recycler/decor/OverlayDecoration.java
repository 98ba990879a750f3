/*
 * Item decoration that paints a rectangle in one color over each child's decorated bounds, shifted
 * by the view's translation. It paints in onDraw, which RecyclerView runs before it draws the
 * children. Children whose DisplayItem the Filter2 rejects are skipped, and children without a
 * DisplayItem are always painted. The paint's alpha follows each view's alpha, so a fading view
 * fades its rectangle too.
 */
package app.recycler.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

/**
 * Lays over all views except those which are filtered away.
 */
public class OverlayDecoration extends RecyclerView.ItemDecoration {

    private final Filter2 filter;

    /**
     * One paint is shared by all children; onDraw resets its alpha for each view, while its color
     * stays as set at construction.
     */
    private final Paint paint;

    public OverlayDecoration(Context context, @ColorRes int colorRes,
                             Filter2 filter) {
        this.paint = new Paint();
        paint.setColor(androidx.core.content.res.ResourcesCompat.getColor(context.getResources(), colorRes,
            context.getTheme()));
        this.filter = filter;
    }

    private static void applyAlpha(Paint paint, View v) {
        float alpha = v.getAlpha();
        if (alpha == 0f) {
            paint.setAlpha(0);
        } else if (alpha == 1f) {
            paint.setAlpha(255);
        } else {
            // Example: a view alpha of 0.5 gives (int) 127.5, which is 127.
            paint.setAlpha((int) (255 * alpha));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutManager manager = parent.getLayoutManager();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            //noinspection ConstantConditions
            DisplayItem item = DisplayItem.getFromView(view);
            if (item != null && !filter.accepts(item)) {
                continue;
            }
            // Translations are truncated to whole pixels and added to each edge, so the rectangle
            // follows a translated view.
            final int translateY = (int) view.getTranslationY();
            final int translateX = (int) view.getTranslationX();
            Rect rect = new Rect(
                    manager.getDecoratedLeft(view) + translateX,
                    manager.getDecoratedTop(view) + translateY,
                    manager.getDecoratedRight(view) + translateX,
                    manager.getDecoratedBottom(view) + translateY
            );

            applyAlpha(paint, view);

            c.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);

        }
    }

    public interface Filter2 {

        boolean accepts(DisplayItem item);
    }

}
