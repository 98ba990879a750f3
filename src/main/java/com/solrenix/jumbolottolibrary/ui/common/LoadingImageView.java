/*
 * Shows one image inside a frame that switches between the image, a centred spinner and an error
 * icon created on first use. Whatever loads the image drives it through the ImageTarget calls
 * setDisplayMode and setImageBitmap. The constructor reads scale type, size limits and aspect
 * ratio from XML, sets up the inner AspectRatioImageView and stacks it under the hidden spinner.
 * setImageBitmap only hands the bitmap to the inner view. The caller must also switch to
 * DisplayMode.IMAGE for the bitmap to show, because every other mode hides the image and clears
 * its drawable.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.utils.image.AspectRatioImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageTarget;

public class LoadingImageView extends FrameLayout implements ImageTarget
{
    protected AspectRatioImageView imageView;
    private int progressColor = 0;
    private int errorColor = 0;
    private int iconColor;
    private ProgressBar progressBar;
    private ImageView errorView;

    public LoadingImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        iconColor = ContextCompat.getColor(context, R.color.error_icon_color);
        // CENTER stays in effect when attrs is null, when the scaleType attribute is absent (read
        // as -1), or when it holds any value other than 0, 1 or 2.
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
        float maxHeight = 0, maxWidth = 0, aspectRatio = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
            int scaleValue = a.getInt(R.styleable.LoadingImageView_scaleType, -1);
            switch (scaleValue) {
            case 0:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 1:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 2:
                scaleType = ImageView.ScaleType.FIT_END;
                break;

            }
            // A missing size attribute comes back as -1 and a missing ratio as 0. The positive
            // checks below then skip that limit or turn the ratio off.
            maxHeight = a.getDimension(R.styleable.LoadingImageView_maxHeight, -1);
            maxWidth = a.getDimension(R.styleable.LoadingImageView_maxWidth, -1);
            aspectRatio = a.getFloat(R.styleable.LoadingImageView_aspectRatio, 0);
            a.recycle();
        }
        imageView = new AspectRatioImageView(context);
        if (maxHeight > 0) { imageView.setMaxHeight((int) maxHeight); }
        if (maxWidth > 0) { imageView.setMaxWidth((int) maxWidth); }
        // setAspectRatio gives the inner view its LayoutParams before addView below, so addView
        // keeps those params instead of applying defaults.
        setScaleType(scaleType);
        setAspectRatio(aspectRatio);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ((LayoutParams) progressBar.getLayoutParams()).gravity = Gravity.CENTER;
        progressBar.setVisibility(GONE);
        addView(imageView);
        addView(progressBar);
        setPadding(0, 0, 0, 0);
    }

    /**
     * A positive ratio makes the image fill the width and wrap its height, with width as the
     * dominant measurement. Zero or a negative ratio turns the ratio off, fills the frame both
     * ways and lets adjustViewBounds size the view to its drawable.
     */
    public void setAspectRatio(float ratio)
    {
        if (ratio > 0) {
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            imageView.setDominantMeasurement(AspectRatioImageView.MEASUREMENT_WIDTH);
            imageView.setAspectRatio(ratio);
            imageView.setAspectRatioEnabled(true);
        } else {
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setAspectRatioEnabled(false);
            imageView.setAdjustViewBounds(true);
        }
    }

    @Override public void setDisplayMode(ImageTarget.DisplayMode displayMode)
    {
        switch (displayMode) {
        case PROGRESS: {
            setBackgroundColor(progressColor);
            break;
        }
        case ERROR: {
            setBackgroundColor(errorColor);
            break;
        }
        default:
            setBackgroundColor(Color.TRANSPARENT);
        }
        // INVISIBLE rather than GONE keeps the image's slot in the layout, so the frame does not
        // collapse while the spinner or error icon is showing.
        imageView.setVisibility(displayMode == DisplayMode.IMAGE ? ImageView.VISIBLE : ImageView.INVISIBLE);
        progressBar.setVisibility(
            displayMode == DisplayMode.PROGRESS ? ProgressBar.VISIBLE : ProgressBar.GONE);
        if (displayMode == DisplayMode.ERROR) {
            // The error icon is built on the first ERROR call and added last, so it draws above
            // the image and the spinner. Later calls only toggle its visibility.
            if (errorView == null) {
                errorView = new ImageView(getContext());
                errorView.setImageDrawable(
                    new IconDrawable(getContext(), FontAwesomeIcons.fa_picture_o).color(
                        iconColor).sizeRes(R.dimen.error_icon_size));
                errorView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                ((LayoutParams) errorView.getLayoutParams()).gravity = Gravity.CENTER;
                addView(errorView);
            } else {
                errorView.setVisibility(VISIBLE);
            }
        } else {
            if (errorView != null) {
                errorView.setVisibility(GONE);
            }
        }
        // Clearing the drawable in every non-image mode means a later switch back to IMAGE does
        // not show the previous picture before a new bitmap is set.
        if (displayMode != DisplayMode.IMAGE) {
            imageView.setImageDrawable(null);
        }
    }

    @Override public void setImageBitmap(Bitmap bitmap)
    {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable)
    {
        imageView.setImageDrawable(drawable);
    }

    public void setScaleType(ImageView.ScaleType scaleType)
    {
        imageView.setScaleType(scaleType);
    }
}
