/*
 * Square view that draws a single number string centred over a stroked background drawable. Two
 * drawables are prepared up front, a normal one and a selected one, and setSelectedState swaps
 * between them. Each has a tint list keyed on the pressed state. The side length equals textSize,
 * the paint's size is half of it, and the text origin is worked out lazily in onDraw. Any change
 * to size or typeface resets the cached origin to -1 so it is computed again on the next draw.
 */
package com.solrenix.jumbolotto.ui.ticket;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

class NumberCircleView extends View {
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final Drawable normalBackground;

  private final Drawable selectedBackground;

  /**
   * -1 means the position is stale; onDraw recomputes it before drawing.
   */
  private int textX = -1;

  private int textY = -1;

  private String text = null;

  private int textSize;

  private boolean selected;

  public NumberCircleView(Context context) {
    this(context, null);
  }

  public NumberCircleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NumberCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setStyle(Paint.Style.FILL);

    Resources resources = context.getResources();

    DisplayMetrics metrics = resources.getDisplayMetrics();
    ShapeDrawable normalSD = new ShapeDrawable();
    // The normal border uses a raw 1-pixel stroke, while the selected one is 2 scaled by display
    // density.
    normalSD.getPaint().setStrokeWidth(1 * 1.0f);
    normalSD.getPaint().setStyle(Paint.Style.STROKE);
    normalSD.getPaint().setColor(0xFF000000);
    normalBackground = DrawableCompat.wrap(normalSD);

    ShapeDrawable selectedSD = new ShapeDrawable();
    selectedSD.getPaint().setStrokeWidth(2 * metrics.density);
    selectedSD.getPaint().setStyle(Paint.Style.STROKE);
    selectedSD.getPaint().setColor(0xFF000000);
    selectedBackground = DrawableCompat.wrap(selectedSD);

    // selected is still false here, so construction always starts with the normal background.
    setBackground(selected ? selectedBackground : normalBackground);
  }

  void updateTextPosition() {
    int x = textSize / 2;
    textX = x;
    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    // The baseline is set so the glyphs sit vertically centred on x. With textSize 40, x is 20;
    // with an ascent of -15 and descent of 5, the offset is |(5-15)/2| = 5, giving y 25.
    int y = (int) (x + Math.abs((fontMetrics.descent + fontMetrics.ascent) / 2));
    textY = y;
  }

  void setNormalTint(int pressed, int normal) {
    // The first state set matches a pressed state and the empty set matches any other state, so
    // the pressed colour wins while the view is pressed.
    ColorStateList tint = new ColorStateList(new int[][] {{android.R.attr.state_pressed}, new int[]{}}, new int[]{pressed, normal});
    DrawableCompat.setTintList(normalBackground, tint);
    if (!selected) invalidate();
  }

  void setSelectedTint(int pressed, int selected) {
    ColorStateList tint = new ColorStateList(new int[][] {{android.R.attr.state_pressed}, new int[]{}}, new int[]{pressed, selected});
    DrawableCompat.setTintList(selectedBackground, tint);
    if (this.selected) invalidate();
  }

  void setSelectedState(boolean selected) {
    if (this.selected != selected) {
      this.selected = selected;
      setBackground(selected ? selectedBackground : normalBackground);
    }
  }

  void setText(String number) {
    text = number;
    invalidate();
  }

  void setTextSize(int textSize) {
    if (this.textSize != textSize) {
      this.textSize = textSize;
      // The glyphs are drawn at half the view's side. No invalidate happens here; the reset origin
      // is picked up on the next draw.
      textPaint.setTextSize(textSize * 0.5f);
      textX = -1;
      textY = -1;
    }
  }

  void setTextColor(int color) {
    textPaint.setColor(color);
    invalidate();
  }

  void setTypeface(Typeface typeface) {
    // A null current typeface always counts as a change, so the first call always applies and
    // invalidates.
    if (textPaint.getTypeface() == null || !textPaint.getTypeface().equals(typeface)) {
      textPaint.setTypeface(typeface);
      textY = -1;
      textX = -1;
      invalidate();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (textY == -1 || textX == -1) {
      updateTextPosition();
    }

    if (text != null) {
      canvas.drawText(text, textX, textY, textPaint);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The measure specs are ignored and the view is always textSize by textSize, so it has zero
    // size until setTextSize is called.
    setMeasuredDimension(textSize, textSize);
  }
}
