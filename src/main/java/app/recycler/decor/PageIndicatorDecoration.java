/*
 * Draws a centered row of dots near the bottom of a list that uses a LinearLayoutManager, one dot
 * per adapter item, plus an active dot that slides between them as the list scrolls. onDrawOver
 * first paints every dot in the inactive color. It then finds the first visible item and the
 * fraction of its width that has scrolled past the left edge. That fraction is eased through an
 * accelerate-decelerate interpolator, and the active dot is drawn that far along the step to the
 * next dot. Sizes are dp values scaled by the system density.
 */
package app.recycler.decor;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws page indicators on page boundaries, only supports HORIZONTAL {@link
 * LinearLayoutManager linear layout managers}.
 */
public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

    @SuppressWarnings("deprecation")
    private static final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int bottomMargin;
    private final float dotDiameter;
    private final float dotSpacing;
    private final Interpolator interpolator;
    private final Paint paint;
    private int activeColor;
    private int inactiveColor;


    public PageIndicatorDecoration() {
        bottomMargin = (int) (density * 24);
        dotDiameter = 8 * density;
        dotSpacing = 4 * density;
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        // Both default colors have zero alpha, so the dots do not show until setColors supplies
        // visible colors.
        activeColor = 0x00ffffff;
        inactiveColor = 0x00000000;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    private void drawActiveDot(Canvas c, float left, float dotsY, int index, float
        offsetPercent) {
        paint.setColor(activeColor);

        // distance between the starts of two dots
        float jump = dotDiameter + dotSpacing;

        if (offsetPercent == 0) {
            c.drawCircle(left + jump * index, dotsY, dotDiameter / 2, paint);
        } else {
            // Slides by a fraction of one jump, e.g. offset 0.5 with a 24 px jump moves 12 px.
            c.drawCircle(left + jump * index + offsetPercent * jump, dotsY, dotDiameter / 2, paint);
        }
    }

    private void drawDots(Canvas c, float left, float dotsY, int numberOfDots) {
        paint.setColor(inactiveColor);

        float step = dotDiameter + dotSpacing;
        for (int i = 0; i < numberOfDots; i++) {
            c.drawCircle(left, dotsY, dotDiameter / 2, paint);
            left += step;
        }
    }

    public void setColors(@ColorInt int active, @ColorInt int inactive) {
        this.activeColor = active;
        this.inactiveColor = inactive;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getAdapter() == null) {
            return;
        }
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalDotWidth = dotDiameter * itemCount;
        // Example: 5 items with 8 px dots and 4 px spacing give 40 + 4 * 4 = 56 px, so on a 1080
        // px list the row starts at 512 px.
        int gapCount = Math.max(0, itemCount - 1);
        totalDotWidth += (gapCount * dotSpacing);
        float totalLeft = (parent.getWidth() - totalDotWidth) / 2.0f;
        // Dot centers sit half the bottom margin above the list's bottom edge; 24 dp at density 2
        // is 48 px, so the centers are 24 px up.
        float totalTop = parent.getHeight() - (bottomMargin / 2.0f);
        drawDots(c, totalLeft, totalTop, itemCount);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int itemPosition = layoutManager.findFirstVisibleItemPosition();
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        View currentItemView = layoutManager.findViewByPosition(itemPosition);
        if (currentItemView != null) {
            int currentLeft = currentItemView.getLeft();
            int currentWidth = currentItemView.getWidth();

            // The first visible view's left edge is zero or negative while it scrolls off, so this
            // is the fraction of it that is hidden; a left of -270 on a width of 1080 gives 0.25.
            float percentOfItemWidthScrolled = (currentLeft * -1) / ((float) currentWidth);
            drawActiveDot(c, totalLeft, totalTop, itemPosition,
                this.interpolator.getInterpolation(percentOfItemWidthScrolled));
        }

    }
}
