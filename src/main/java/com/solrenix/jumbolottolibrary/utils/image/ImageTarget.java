/*
 * Abstracts the view an image load writes to: a bitmap setter, keyed tags that ImageLoader uses to
 * track the current load, and a display mode of IMAGE, PROGRESS or ERROR. ImageViewTarget forwards
 * bitmaps and tags to an ImageView and passes mode changes only to an optional listener, while
 * RoundedImageViewTarget draws the bitmap as an anti-aliased circle, optionally combined with a
 * pressed-state drawable.
 */
package com.solrenix.jumbolottolibrary.utils.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.solrenix.jumbolottolibrary.utils.ImageUtil;

public interface ImageTarget {

    Object getTag(int tag);

    void setDisplayMode(DisplayMode displayMode);

    void setImageBitmap(Bitmap bitmap);

    /**
     * ImageLoader stores its current Picasso Target under IMAGE_LOAD_TAG and compares it by
     * identity, so getTag must return the same object that was set.
     */
    void setTag(int tag, Object object);

    class RoundedImageViewTarget extends ImageViewTarget {

        Drawable mPressedDrawable;

        public RoundedImageViewTarget(ImageView iv, Drawable pressedDrawable) {
            super(iv);
            this.mPressedDrawable = pressedDrawable;
        }

        private void setDrawable(Drawable drawable) {
            if (this.mPressedDrawable != null) {
                // The pressed drawable is merged with the circle by ImageUtil.getPressedDrawable.
                imageView.setImageDrawable(ImageUtil.getPressedDrawable(drawable, mPressedDrawable));
            } else {
                imageView.setImageDrawable(drawable);
            }
        }

        @Override
        public void setImageBitmap(Bitmap bitmap) {
            final RoundedBitmapDrawable dr =
                    RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
            dr.setCircular(true);
            dr.setAntiAlias(true);
            setDrawable(dr);
        }
    }

    class ImageViewTarget implements ImageTarget {

        protected final ImageView imageView;

        private OnDisplayModeUpdateListener listener;

        public ImageViewTarget(ImageView iv) {
            this.imageView = iv;
        }

        @Override
        public Object getTag(int key) {
            return imageView.getTag(key);
        }

        @Override
        public void setDisplayMode(DisplayMode displayMode) {
            // With no listener the mode change is dropped, and the ImageView itself never changes.
            if (listener != null) {
                listener.onDisplayModeUpdated(displayMode);
            }
        }

        @Override
        public void setImageBitmap(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }

        public void setOnDisplayModeUpdateListener(OnDisplayModeUpdateListener listener) {
            this.listener = listener;
        }

        @Override
        public void setTag(int key, Object tag) {
            imageView.setTag(key, tag);
        }

        public interface OnDisplayModeUpdateListener {

            void onDisplayModeUpdated(DisplayMode displayMode);
        }
    }

    enum DisplayMode {
        IMAGE, PROGRESS, ERROR
    }
}
