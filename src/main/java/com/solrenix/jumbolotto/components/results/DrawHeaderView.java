/*
 * Header bar for a draw result. It inflates view_draw_header into itself, and showDraw then paints
 * the lottery's brand gradient and logo, a short date-and-number line in the theme's main colour,
 * and an optional notification bell. Callers must pass an ImageLoader through setImageLoader
 * before showDraw, and may set a DrawHeaderListener to hear bell taps. Both are plain fields that
 * are read at the moment of the call or the click.
 */
package com.solrenix.jumbolotto.components.results;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.util.misc.ViewExtensionsKt;

import java.util.Date;

public class DrawHeaderView extends RelativeLayout {

    @BindView(R.id.imgLogo)
    ImageView mImgLogo;

    @BindView(R.id.txtDrawHeader)
    TextView mTxtDrawHeader;

    @BindView(R.id.imgNotification)
    ColoredImageView mImgNotification;

    DrawHeaderListener listener;

    ImageLoader imageLoader;

    public DrawHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout with this view as the attached parent, so the header's children become
     * direct children of this RelativeLayout.
     */
    public DrawHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_draw_header, this, true);
        // In the layout editor preview the views are not bound and no click listener is set, so
        // the bound fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            mImgNotification.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set or replaced after
                    // construction. With none set, taps do nothing.
                    if (listener != null) {
                        listener.onNotificationClicked(DrawHeaderView.this);
                    }
                }
            });
        }
    }

    /**
     * Needs a non-null theme and an image loader already set, because imageLoader is dereferenced
     * here without a check.
     */
    public void showDraw(BrandTheme theme, Date drawDate, String drawNumber, boolean showNotificationIcon) {

        ViewExtensionsKt.setPaddingForStatusBar(this);

        setBackground(new GradientBinder(theme));
        imageLoader.loadLogoImage(theme, LogoVariant.OnBackground, mImgLogo);
        mImgLogo.setContentDescription(theme.getName());
        mTxtDrawHeader.setTextColor(theme.getMainColor());
        // The string resource receives the short-medium formatted date first and the draw number
        // second.
        mTxtDrawHeader.setText(String.format(getContext().getString(R.string.draw_result_details_text_draw_information_short), FormatUtil.formatDateShortMedium(getContext(), drawDate), drawNumber));

        // When hidden, the bell is GONE and takes no space. It keeps whatever tint it was last
        // given.
        if (showNotificationIcon) {
            mImgNotification.setOpticalColorValue(theme.getMainColor());
            mImgNotification.setVisibility(VISIBLE);
        } else {
            mImgNotification.setVisibility(GONE);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setListener(DrawHeaderListener listener) {
        this.listener = listener;
    }

    public interface DrawHeaderListener {
        void onNotificationClicked(DrawHeaderView drawHeaderView);
    }

}
