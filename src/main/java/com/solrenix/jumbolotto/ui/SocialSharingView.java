/*
 * Builds a branded share card with a gradient background, message text, a trophy or non-trophy
 * image and a lottery logo, and can render it to a bitmap. bindCard fills the views from a
 * BrandTheme and a SharingContext and starts the logo load. The loader's display-mode updates
 * reach the CompletionListener, so the logo signals completion, not binding. renderShareCard
 * creates a detached view, waits for the logo, then measures, lays out and captures it, passing
 * the bitmap or null to the consumer.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.databinding.TrophyMessageBinding;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.ui.productoffer.BrandingGradientDrawable;
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.ImageTarget;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.util.text.SpannedTextBuilder;

import app.function.ValueConsumer;
import app.core.ui.view.ViewBitmaps;

public class SocialSharingView extends LinearLayout {
   private final TrophyMessageBinding binding;
   ViewGroup container;
   /**
    * Must be set before bindCard, because a logo result that arrives while this is null is
    * dropped.
    */
   SocialSharingView.CompletionListener listener;

   public SocialSharingView(Context context) {
      this(context, (AttributeSet)null);
   }

   public SocialSharingView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflating with attachToRoot true returns the root, so container is this view itself and
      // its background is the card's.
      this.container = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.view_social_sharing, this, true);
      this.setOrientation(VERTICAL);
      // The binding is made over this view, whose children come from the layout just inflated.
      this.binding = TrophyMessageBinding.bind(this);
   }

   // Lays the card out off-screen once its logo has loaded and hands back a bitmap of it.
   public static void renderShareCard(final Context context, ImageLoader imageLoader, BrandTheme brandTheme, final SocialSharingView.SharingContext sharingContext, final ValueConsumer<Bitmap> consumer) {
      final SocialSharingView view = new SocialSharingView(context);
      view.setOnCompleteListener(new SocialSharingView.CompletionListener() {
         @Override
         public void onComplete() {
            // The width is exactly social_card_width and the height is unspecified, so the card is
            // as tall as its content. The explicit layout at 0,0 gives the detached view a size
            // before it is drawn to a bitmap.
            int width = MeasureSpec.makeMeasureSpec(context.getResources().getDimensionPixelSize(R.dimen.social_card_width), MeasureSpec.EXACTLY);
            int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(width, height);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // ARGB_4444 uses two bytes per pixel, half of ARGB_8888.
            Bitmap image = ViewBitmaps.toBitmap(view, Bitmap.Config.ARGB_4444);
            consumer.accept(image);
         }

         @Override
         public void onError() {
            // A failed logo load hands the consumer null instead of a bitmap.
            consumer.accept(null);
         }
      });
      view.bindCard(imageLoader, brandTheme, sharingContext);
   }

   /**
    * Only ERROR and IMAGE reach the listener; any other mode is ignored.
    */
   private void onDisplayModeChanged(ImageTarget.DisplayMode mode) {
      if(this.listener != null) {
         switch(mode) {
         case ERROR:
            this.listener.onError();
            break;
         case IMAGE:
            this.listener.onComplete();
         }
      }

   }

   public CharSequence buildUpcomingTitle(BrandTheme brandTheme) {
      // Raffle themes get the charity text with the theme's description filled in; every other
      // lottery type gets the plain lottery text.
      switch(brandTheme.getLotteryType()) {
      case Raffle:
         return VariantTemplateUtil.formatTemplate(this.getContext(), this.getResources().getString(R.string.social_sharing_upcoming_charity, new Object[]{brandTheme.getDescription()}));
      default:
         return VariantTemplateUtil.formatTemplate(this.getContext(), this.getResources().getString(R.string.social_sharing_upcoming_lottery));
      }
   }

   /**
    * Builds a large bold "won" line, a small-sized blank-line gap, and then the thanks text in
    * medium bold.
    */
   public CharSequence buildWonMessage() {
      int largeTextSize = this.getResources().getDimensionPixelSize(R.dimen.social_card_text_large);
      int mediumTextSize = this.getResources().getDimensionPixelSize(R.dimen.social_card_text_medium);
      SpannedTextBuilder textBuilder = new SpannedTextBuilder();
      textBuilder.openSpan(FontUtilsKt.boldFontSpan(this.getContext()));
      textBuilder.openSpan(new AbsoluteSizeSpan(largeTextSize));
      textBuilder.appendString(this.getResources().getString(R.string.social_sharing_i_won));
      textBuilder.closeSpan();
      textBuilder.closeSpan();
      textBuilder.openSpan(new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(R.dimen.social_card_text_small)));
      textBuilder.appendString("\n\n");
      textBuilder.closeSpan();
      textBuilder.openSpan(new AbsoluteSizeSpan(mediumTextSize));
      textBuilder.openSpan(FontUtilsKt.boldFontSpan(this.getContext()));
      textBuilder.append(VariantTemplateUtil.formatTemplate(this.getContext(), this.getResources().getString(R.string.social_sharing_i_won_thanks)));
      return textBuilder.build();
   }

   public void bindCard(ImageLoader imageLoader, BrandTheme brandTheme, SocialSharingView.SharingContext sharingContext) {
      BrandingGradientDrawable gradientDrawable = new BrandingGradientDrawable(brandTheme);
      this.container.setBackground(gradientDrawable);
      this.binding.messageText.setTextColor(brandTheme.getMainColor());
      // The default branch hides both images and leaves the message text as it was.
      switch(sharingContext) {
      case UPCOMING:
         this.binding.messageText.setText(this.buildUpcomingTitle(brandTheme));
         this.binding.nonTrophyImage.setVisibility(VISIBLE);
         this.binding.trophyImage.setVisibility(GONE);
         break;
      case WON:
         this.binding.messageText.setText(this.buildWonMessage());
         this.binding.nonTrophyImage.setVisibility(GONE);
         this.binding.trophyImage.setVisibility(VISIBLE);
         break;
      default:
         this.binding.nonTrophyImage.setVisibility(GONE);
         this.binding.trophyImage.setVisibility(GONE);
      }

      ImageTarget.ImageViewTarget logoTarget = new ImageTarget.ImageViewTarget(this.binding.lotteryLogo);
      // Every display-mode update from the logo load goes to onDisplayModeChanged, which is what
      // completes renderShareCard.
      logoTarget.setOnDisplayModeUpdateListener(displayMode -> onDisplayModeChanged(displayMode));
      imageLoader.loadLogoImage(brandTheme, LogoVariant.OnBackground, logoTarget);
   }

   public void setOnCompleteListener(SocialSharingView.CompletionListener listener) {
      this.listener = listener;
   }

   public interface CompletionListener {
      void onComplete();

      void onError();
   }

   public static enum SharingContext {
      UPCOMING,
      WON;
   }
}
