// Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView (not served by any
// registry): shows a bitmap fitted to the view with a crop window over it. Dragging inside the window
// moves it, dragging a corner resizes it (keeping the aspect ratio when one is fixed); the window
// never leaves the image. getCroppedImage() cuts the window out of the full-size bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A plain View that draws the bitmap, shade, border and corners itself, unlike the library's
 * CropImageView, which is a FrameLayout holding an image view and a separate crop overlay view.
 */
public class CropImageView extends View {

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /**
     * What a crop produced: the saved crop (null on failure) or the failure.
     */
    public static class CropResult {

        /**
         * Only the saved Uri and the error are kept, unlike the library's CropResult, which also
         * carries the original Uri, crop points, crop rectangle, rotation and sample size.
         */
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int TOP_LEFT = 2;
    private static final int TOP_RIGHT = 3;
    private static final int BOTTOM_LEFT = 4;
    private static final int BOTTOM_RIGHT = 5;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private Bitmap bitmap;
    /** Crop window in bitmap pixels. */
    private final RectF crop = new RectF();
    /** Where the bitmap is drawn, in view pixels. */
    private final RectF imageRect = new RectF();
    private float scale = 1f;

    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int aspectRatioX;
    private int aspectRatioY;

    private int touchMode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.argb(170, 255, 255, 255));
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(Color.argb(170, 255, 255, 255));
        guidelinePaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropWindow();
        updateImageRect();
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines == null ? Guidelines.OFF : guidelines;
        invalidate();
    }

    /**
     * Fixes the crop window's aspect ratio; both values must be positive.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetCropWindow();
        invalidate();
    }

    /**
     * The part of the full-size bitmap under the crop window, or null without a bitmap.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = clamp(Math.round(crop.left), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(crop.top), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round(crop.right), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round(crop.bottom), top + 1, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    private boolean hasFixedAspectRatio() {
        return aspectRatioX > 0 && aspectRatioY > 0;
    }

    private float aspectRatio() {
        return (float) aspectRatioX / aspectRatioY;
    }

    /**
     * The largest window of the fixed ratio, centred on the image; the whole image without a ratio.
     */
    private void resetCropWindow() {
        if (bitmap == null) {
            crop.setEmpty();
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (hasFixedAspectRatio()) {
            float ratio = aspectRatio();
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = (bitmap.getWidth() - width) / 2f;
        float top = (bitmap.getHeight() - height) / 2f;
        crop.set(left, top, left + width, top + height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageRect();
    }

    private void updateImageRect() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            return;
        }
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
        float drawnWidth = bitmap.getWidth() * scale;
        float drawnHeight = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (availableWidth - drawnWidth) / 2f;
        float top = getPaddingTop() + (availableHeight - drawnHeight) / 2f;
        imageRect.set(left, top, left + drawnWidth, top + drawnHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);

        float left = imageRect.left + crop.left * scale;
        float top = imageRect.top + crop.top * scale;
        float right = imageRect.left + crop.right * scale;
        float bottom = imageRect.top + crop.bottom * scale;

        // Shade the image outside the window.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, top, shadePaint);
        canvas.drawRect(imageRect.left, bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, top, left, bottom, shadePaint);
        canvas.drawRect(right, top, imageRect.right, bottom, shadePaint);

        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touchMode != NONE)) {
            float thirdWidth = (right - left) / 3f;
            float thirdHeight = (bottom - top) / 3f;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(left + thirdWidth * i, top, left + thirdWidth * i, bottom, guidelinePaint);
                canvas.drawLine(left, top + thirdHeight * i, right, top + thirdHeight * i, guidelinePaint);
            }
        }

        canvas.drawRect(left, top, right, bottom, borderPaint);

        float corner = 20 * density;
        canvas.drawLine(left, top, left + corner, top, cornerPaint);
        canvas.drawLine(left, top, left, top + corner, cornerPaint);
        canvas.drawLine(right, top, right - corner, top, cornerPaint);
        canvas.drawLine(right, top, right, top + corner, cornerPaint);
        canvas.drawLine(left, bottom, left + corner, bottom, cornerPaint);
        canvas.drawLine(left, bottom, left, bottom - corner, cornerPaint);
        canvas.drawLine(right, bottom, right - corner, bottom, cornerPaint);
        canvas.drawLine(right, bottom, right, bottom - corner, cornerPaint);
    }

    /**
     * Only a single-finger move and corner drags are handled, unlike the library's view, which
     * also lets each edge be dragged on its own and can zoom in when the window gets small.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        // Work in bitmap pixels.
        float x = (event.getX() - imageRect.left) / scale;
        float y = (event.getY() - imageRect.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = findTouchMode(x, y);
                lastX = x;
                lastY = y;
                if (touchMode == NONE) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    moveWindow(x - lastX, y - lastY);
                } else if (touchMode != NONE) {
                    resizeWindow(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return false;
        }
    }

    private int findTouchMode(float x, float y) {
        float radius = 24 * density / scale;
        if (near(x, y, crop.left, crop.top, radius)) {
            return TOP_LEFT;
        }
        if (near(x, y, crop.right, crop.top, radius)) {
            return TOP_RIGHT;
        }
        if (near(x, y, crop.left, crop.bottom, radius)) {
            return BOTTOM_LEFT;
        }
        if (near(x, y, crop.right, crop.bottom, radius)) {
            return BOTTOM_RIGHT;
        }
        if (crop.contains(x, y)) {
            return MOVE;
        }
        return NONE;
    }

    private static boolean near(float x, float y, float pointX, float pointY, float radius) {
        return Math.abs(x - pointX) <= radius && Math.abs(y - pointY) <= radius;
    }

    private void moveWindow(float dx, float dy) {
        float width = crop.width();
        float height = crop.height();
        float left = Math.max(0f, Math.min(bitmap.getWidth() - width, crop.left + dx));
        float top = Math.max(0f, Math.min(bitmap.getHeight() - height, crop.top + dy));
        crop.set(left, top, left + width, top + height);
    }

    /**
     * The corner opposite the dragged one stays put; the window grows from it towards the touch.
     */
    private void resizeWindow(float x, float y) {
        boolean dragLeft = touchMode == TOP_LEFT || touchMode == BOTTOM_LEFT;
        boolean dragTop = touchMode == TOP_LEFT || touchMode == TOP_RIGHT;
        float fixedX = dragLeft ? crop.right : crop.left;
        float fixedY = dragTop ? crop.bottom : crop.top;

        float maxWidth = dragLeft ? fixedX : bitmap.getWidth() - fixedX;
        float maxHeight = dragTop ? fixedY : bitmap.getHeight() - fixedY;
        float minSize = Math.min(48 * density / scale, Math.min(maxWidth, maxHeight));

        float width = dragLeft ? fixedX - x : x - fixedX;
        float height = dragTop ? fixedY - y : y - fixedY;
        if (hasFixedAspectRatio()) {
            float ratio = aspectRatio();
            // Follow whichever side the touch pulls further, then fit inside the image.
            width = Math.max(width, height * ratio);
            width = Math.min(width, Math.min(maxWidth, maxHeight * ratio));
            width = Math.max(width, minSize * Math.max(ratio, 1f));
            width = Math.min(width, Math.min(maxWidth, maxHeight * ratio));
            height = width / ratio;
        } else {
            width = clamp(width, minSize, maxWidth);
            height = clamp(height, minSize, maxHeight);
        }

        float left = dragLeft ? fixedX - width : fixedX;
        float top = dragTop ? fixedY - height : fixedY;
        crop.set(left, top, left + width, top + height);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
