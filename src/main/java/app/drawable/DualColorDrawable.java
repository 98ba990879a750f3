package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills its bounds with one colour and draws a band of a second colour along one edge, e.g. a
 * divider line.
 */
public class DualColorDrawable extends Drawable {

    /**
     * The band runs along the top edge.
     */
    public static final int EDGE_TOP = 1;
    /**
     * The band runs along the bottom edge.
     */
    public static final int EDGE_BOTTOM = 2;

    private final Paint fillPaint = new Paint();
    private final Paint edgePaint = new Paint();
    private final int edgeSize;
    private final int edge;

    /**
     * @param fillColor the colour of the whole area
     * @param edgeColor the colour of the band
     * @param edgeSize  the band's thickness in pixels
     * @param edge      {@link #EDGE_TOP} or {@link #EDGE_BOTTOM}
     */
    public DualColorDrawable(@ColorInt int fillColor, @ColorInt int edgeColor, int edgeSize, int edge) {
        fillPaint.setColor(fillColor);
        edgePaint.setColor(edgeColor);
        this.edgeSize = edgeSize;
        this.edge = edge;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, fillPaint);
        if (edge == EDGE_TOP) {
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.top + edgeSize, edgePaint);
        } else if (edge == EDGE_BOTTOM) {
            canvas.drawRect(bounds.left, bounds.bottom - edgeSize, bounds.right, bounds.bottom, edgePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        edgePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        edgePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
