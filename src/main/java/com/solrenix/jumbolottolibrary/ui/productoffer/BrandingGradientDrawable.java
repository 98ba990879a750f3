/*
 * Fills its bounds with a left-to-right linear gradient, from the theme's text color to its accent
 * color, by drawing an internal rectangle ShapeDrawable. applyBranding replaces the colors, drops
 * the cached shader and invalidates. draw then rebuilds the shader only when no shader is cached
 * or the bounds have changed since the last build.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.solrenix.services.dto.BrandTheme;

/**
 * Draws a horizontal gradient using {@link BrandTheme#getTextColor()} and {@link BrandTheme#getAccentColor()}.
 */
public class BrandingGradientDrawable extends Drawable
{

    /**
     * Draws the actual rectangle; its paint carries the current shader, and its bounds are synced
     * on each rebuild.
     */
    final ShapeDrawable shape = new ShapeDrawable(new RectShape());
    int startColor;
    int endColor;

    /**
     * Bounds the current gradient was built for; draw() rebuilds the shader when getBounds()
     * differs from these or when no gradient is current.
     */
    int left, right, top, bottom;
    LinearGradient gradient;

    public BrandingGradientDrawable(BrandTheme branding)
    {
        if (branding != null)
        {
            this.applyBranding(branding);
        }
        else
        {
            // Without a theme both ends are opaque white, so the result is a solid white fill.
            this.startColor = 0xFFFFFFFF;
            this.endColor = 0xFFFFFFFF;
        }
    }

    /**
     * Supplies {@link BrandTheme} to this object.
     */
    public void applyBranding(BrandTheme branding)
    {
        this.startColor = branding.getTextColor();
        this.endColor = branding.getAccentColor();
        // Clearing the cached shader forces draw to rebuild with the new colors even when the
        // bounds are unchanged.
        this.gradient = null;
        this.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (gradient == null || this.left != getBounds().left || this.right != getBounds().right || this.top != getBounds().top
            || this.bottom != getBounds().bottom)
        {
            this.left = getBounds().left;
            this.right = getBounds().right;
            this.top = getBounds().top;
            this.bottom = getBounds().bottom;
            // Both endpoints lie on the top edge, so the color changes only along x; for bounds 0
            // to 200, x = 100 gets the midpoint blend.
            gradient = new LinearGradient(this.left, this.top, this.right, this.top, startColor, endColor, Shader.TileMode.CLAMP);
            shape.getPaint().setShader(gradient);
            shape.setBounds(getBounds());
        }
        shape.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha)
    {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.OPAQUE;
    }
}
