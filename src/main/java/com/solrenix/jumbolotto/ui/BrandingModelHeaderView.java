/*
 * Header that shows a brand theme as a gradient background with its logo on top. The constructor
 * inflates the layout, pads it and installs one gradient drawable. bindOffer can then be called
 * any number of times to retheme that same drawable and load the logo into the image view.
 */
package com.solrenix.jumbolotto.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.util.misc.ViewExtensionsKt;

@SuppressLint("ViewConstructor")
public class BrandingModelHeaderView extends ConstraintLayout {

    private final ImageLoader imageLoader;
    private final GradientBinder backgroundDrawable;
    private final ImageView imageView;

    public BrandingModelHeaderView(Context context, AttributeSet attrs, ImageLoader imageLoader) {

        super(context, attrs);
        this.imageLoader = imageLoader;

        LayoutInflater.from(context).inflate(R.layout.view_branding_header, this, true);

        int padding = context.getResources().getDimensionPixelSize(R.dimen.form_card_padding);
        this.setPadding(padding, padding, padding, padding);

        ViewExtensionsKt.setPaddingForStatusBar(this);

        // Created without a theme so the background exists before bindOffer supplies one.
        backgroundDrawable = new GradientBinder(null);
        this.setBackground(backgroundDrawable);

        // Only works after the inflate above has added the layout's children to this view.
        imageView = findViewById(R.id.imgView);
    }

    public void bindOffer(BrandTheme brandTheme) {
        backgroundDrawable.setBrandingModel(brandTheme);
        imageLoader.loadLogoImage(brandTheme, LogoVariant.OnBackground, imageView);
    }
}
