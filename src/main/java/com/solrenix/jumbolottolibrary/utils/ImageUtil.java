/*
 * Builds and decodes images and drawables for the UI: scaled bitmap decoding from content URIs,
 * JPEG encoding, EXIF orientation read and write, shaped ball and box backgrounds, tinted icons,
 * pressed-state layers and image spans. Both URI helpers and writeOrientation send any failure
 * through rethrow, so checked I/O exceptions reach the caller unwrapped. The two tinted-icon entry
 * points both go through getOrCreateColoredDrawable, which keeps one shared instance per resource,
 * colour, size and filter combination in a static map for the life of the process.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.exifinterface.media.ExifInterface;

import com.solrenix.util.io.Closeables;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;

public class ImageUtil {

    /**
     * Content of up to this many characters gets an oval ball in getBallDrawable; longer content
     * gets a rounded rectangle.
     */
    public static final int MAX_ROUND_BALL_CONTENT_LENGTH = 2;

    /**
     * Keyed by the string built in getOrCreateColoredDrawable. Entries are never removed, and
     * every caller asking with the same arguments gets the same Drawable object, so changing its
     * bounds, filter or state affects all users of it.
     */
    private static final HashMap<String, Drawable> sCachedColoredDrawables = new HashMap<>();

    /**
     * Has SOURCE retention and lists no allowed values, so it only marks the alignment parameter
     * of getDrawableImageSpan and is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
    }

    /**
     * Quality follows Bitmap.compress, 0 to 100. The stream is in memory, so the close in the
     * finally block cannot lose data and any error from it is ignored.
     */
    public static byte[] bitmapToJPGBytes(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return stream.toByteArray();
        } finally {
            try {
                stream.close();
            } catch (Exception suppressed) {
                // Nothing to do
            }
        }
    }

    /**
     * Returns the largest power of two not above the smaller of the two image-to-destination
     * ratios, so the decoded image stays at least as large as the destination on both sides.
     * Example: destination 100x100, image 1000x450 gives ratios 10 and 4.5; min is 4.5; the factor
     * goes 1, 2, 4 and stops because 8 > 4.5, returning 4.
     */
    private static int calculateInSampleSize(int destinationWidth, int destinationHeight, int
        imageWidth, int imageHeight) {
        double ratioWidth = imageWidth / (double) destinationWidth;
        double ratioHeight = imageHeight / (double) destinationHeight;
        double ratioApply = Math.min(ratioWidth, ratioHeight);
        int scaleFactor = 1;
        while (scaleFactor * 2 <= ratioApply) {
            scaleFactor *= 2;
        }
        return scaleFactor;
    }

    /**
     * Decodes in two passes, each on a freshly opened stream, because the first pass reads through
     * the stream it is given.
     */
    public static Bitmap decodeBitmap(ContentResolver resolver, Uri uri, int destinationWidth,
                                      int destinationHeight) {
        try {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            InputStream imageStream = resolver.openInputStream(uri);
            try {
                // With inJustDecodeBounds set, the decoder returns no bitmap and only fills
                // outWidth and outHeight, which the second pass needs for the sample size.
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(imageStream, null, bitmapOptions);
            } finally {
                Closeables.closeQuietly(imageStream);
            }

            imageStream = resolver.openInputStream(uri);
            try {
                // Must be cleared before the second pass or it too would return no pixels.
                bitmapOptions.inJustDecodeBounds = false;
                bitmapOptions.inSampleSize = calculateInSampleSize(destinationWidth,
                    destinationHeight, bitmapOptions.outWidth, bitmapOptions.outHeight);
                return BitmapFactory.decodeStream(imageStream, null, bitmapOptions);
            } finally {
                Closeables.closeQuietly(imageStream);
            }
        } catch (Throwable thrown) {
            // Any failure, including a missing URI, reaches the caller as the original exception,
            // without a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * scaleContentLength decides the shape: up to MAX_ROUND_BALL_CONTENT_LENGTH it is an oval.
     * Above that it is a rectangle whose corner radius is half of ballSize, so bounds wider than
     * they are tall give rounded ends instead of a stretched oval. ballInsets pads every side
     * through the InsetDrawable.
     */
    public static Drawable getBallDrawable(int ballSize, int ballInsets, int strokeSize,
                                           int ballColor, int strokeColor,
                                           int scaleContentLength) {
        GradientDrawable ballImage = new GradientDrawable();
        if (scaleContentLength <= MAX_ROUND_BALL_CONTENT_LENGTH) {
            ballImage.setShape(GradientDrawable.OVAL);
            ballImage.setSize(ballSize, ballSize);
        } else {
            ballImage.setShape(GradientDrawable.RECTANGLE);
            ballImage.setSize(ballSize, ballSize);
            // Integer division: a ballSize of 45 gives a radius of 22.
            ballImage.setCornerRadius(ballSize / 2);
        }
        ballImage.setColor(ballColor);
        ballImage.setStroke(strokeSize, strokeColor);
        return new InsetDrawable(ballImage, ballInsets);
    }

    public enum FilterType {
        LIGHTING,
        MATRIX,
    }

    /**
     * Replaces the icon's colour with a flat colour, using the lighting filter and no fixed size,
     * and returns the shared cached instance.
     */
    public static Drawable getColoredDrawable(Context context,
                                              @DrawableRes int id, @ColorInt int color) {
        return getOrCreateColoredDrawable(context, id, color, 0, 0, FilterType.LIGHTING);
    }

    /**
     * Unlike getColoredDrawable, this applies a tint colour-state-list resource through
     * DrawableCompat, so the tint can change with view state, and nothing is cached. It throws
     * IllegalStateException if the drawable resource resolves to null.
     */
    public static Drawable getColoredDrawableByResource(Context context, int drawableId, int colorId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        if (drawable==null) {
            throw new IllegalStateException();
        }
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, AppCompatResources.getColorStateList(context, colorId));
        return drawable;
    }

    /**
     * A tintColour of Color.TRANSPARENT means leave the drawable untinted.
     */
    public static ImageSpan getDrawableImageSpan(Context context, int resourceId,
                                                 @Alignment int alignment,
                                                 @ColorInt int tintColour) {
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resourceId,
            context.getTheme());
        if (tintColour != Color.TRANSPARENT) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, tintColour);
        }
        // ImageSpan draws the drawable inside its bounds, so without this it would take no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return new ImageSpan(drawable, alignment);
    }

    private static Drawable getOrCreateColoredDrawable(Context context,
                                                       @DrawableRes int id, @ColorInt int color,
                                                       int width, int height, FilterType type) {
        // Example key for id 0x7F080012, opaque red (-65536) and no size:
        // "r{0x7F080012}-c{-65536}-d{0x0}-f{LIGHTING}". The id is shown as eight hex digits and
        // the colour as a signed decimal.
        String key = String.format(Locale.US, "r{0x%1$08X}-c{%2$s}-d{%3$sx%4$s}-f{%5$s}", id,
            color, width, height, type.name());
        if (sCachedColoredDrawables.containsKey(key)) {
            return sCachedColoredDrawables.get(key);
        } else {
            // mutate() gives this drawable its own state, so the colour filter does not spread to
            // other drawables loaded from the same resource.
            Drawable baseDrawable = ContextCompat.getDrawable(context, id).mutate();
            switch (type) {
                case MATRIX:
                    // Adds the colour's red, green and blue values (0 to 255) to the matching
                    // channels and leaves alpha alone, so it shifts the icon's colours rather than
                    // replacing them.
                    baseDrawable.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1, 0, 0, 0, Color.red(color),
                        0, 1, 0, 0, Color.green(color),
                        0, 0, 1, 0, Color.blue(color),
                        0, 0, 0, 1, 0
                    }));
                    break;
                default:
                    // Multiplies each colour channel by zero and then adds the colour, so every
                    // pixel takes the colour's RGB while keeping its own alpha.
                    baseDrawable.setColorFilter(new LightingColorFilter(0x00000000, color));
                    break;
            }
            // A width or height of zero or less leaves the bounds unset, so whoever draws it must
            // set them.
            if (width > 0 && height > 0) {
                baseDrawable.setBounds(0, 0, width, height);
            }
            sCachedColoredDrawables.put(key, baseDrawable);
            return baseDrawable;
        }
    }

    public static Drawable getPressedDrawable(Context context,
                                              @DrawableRes int unpressedIconId,
                                              @DrawableRes int pressedIconId) {
        return getPressedDrawable(context.getResources().getDrawable(unpressedIconId),
            context.getResources().getDrawable(pressedIconId));
    }

    /**
     * Layers the state list over unpressedDrawable. The state list has no default entry, so it
     * draws nothing unless the view is pressed, focused or selected, and then the pressed image is
     * drawn on top. The same pressedDrawable object serves all three states.
     */
    public static Drawable getPressedDrawable(Drawable unpressedDrawable, Drawable pressedDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        drawable.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
        drawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);

        return new LayerDrawable(new Drawable[]{unpressedDrawable, drawable});
    }

    /**
     * Gives an outline-only rounded rectangle: the fill is transparent, so only the stroke shows.
     */
    public static Drawable getSequenceBallSetBgDrawable(int roundedCornerValue, int rectInsetValue,
                                                        int strokeWidth, int strokeColor) {
        GradientDrawable ballSetImage = new GradientDrawable();
        ballSetImage.setShape(GradientDrawable.RECTANGLE);
        ballSetImage.setColor(Color.TRANSPARENT);
        ballSetImage.setStroke(strokeWidth, strokeColor);
        ballSetImage.setCornerRadius(roundedCornerValue);
        return new InsetDrawable(ballSetImage, rectInsetValue);
    }

    /**
     * Same as getColoredDrawable, but width and height are part of the cache key and set the
     * bounds when both are positive.
     */
    public static Drawable getSizedColoredDrawable(Context context,
                                                   @DrawableRes int id,
                                                   @ColorInt int color, int width, int height) {
        return getOrCreateColoredDrawable(context, id, color, width, height, FilterType.LIGHTING);
    }

    /**
     * A size of zero or less leaves the intrinsic size unset, so the box takes its bounds from the
     * view. Insets of zero or less return the GradientDrawable itself with no InsetDrawable around
     * it.
     */
    public static Drawable getSquareDrawable(int size, int cornerRadius, int insets, int strokeSize,
                                             int boxColor, int strokeColor) {
        GradientDrawable ballImage = new GradientDrawable();
        ballImage.setShape(GradientDrawable.RECTANGLE);
        if (size > 0) {
            ballImage.setSize(size, size);
        }
        ballImage.setColor(boxColor);
        ballImage.setStroke(strokeSize, strokeColor);
        ballImage.setCornerRadius(cornerRadius);
        if (insets > 0) {
            return new InsetDrawable(ballImage, insets);
        } else {
            return ballImage;
        }
    }

    /**
     * Returns null when the EXIF data cannot be parsed, and ORIENTATION_NORMAL when the tag is
     * absent. A failure to open the stream is rethrown.
     */
    public static Integer readOrientation(ContentResolver resolver, Uri fileUri) {
        try {
            InputStream exifStream = resolver.openInputStream(fileUri);
            try {
                ExifInterface exif = new ExifInterface(exifStream);
                return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface
                    .ORIENTATION_NORMAL);
            } catch (IOException e) {
                return null;
            } finally {
                Closeables.closeQuietly(exifStream);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rewrites the file's EXIF block in place. The orientation must be non-null; its decimal
     * string is stored under the orientation tag.
     */
    public static void writeOrientation(File file, Integer orientation) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString());
            exif.saveAttributes();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so no check happens here and the original throwable propagates. The
        // RuntimeException return type only lets callers write "throw rethrow(x)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
