/*
 * Wraps a BrandingGradientDrawable so its theme can be swapped later; applyBranding dereferences
 * the theme, so a null theme must not be passed.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer;

import com.solrenix.services.dto.BrandTheme;

import app.drawable.DrawableWrapper;

public class GradientBinder extends DrawableWrapper
{

    public GradientBinder(BrandTheme branding)
    {
        super(new BrandingGradientDrawable(branding));
    }

    public void setBrandingModel(BrandTheme branding)
    {
        ((BrandingGradientDrawable) this.getWrappedDrawable()).applyBranding(branding);
    }
}
