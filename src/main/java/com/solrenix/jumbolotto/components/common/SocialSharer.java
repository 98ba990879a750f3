/*
 * Shares a rendered card for an order to Facebook as a single photo. The caller injects activity,
 * brandingHelper and imageLoader, then calls setup to initialise the SDK and build the dialog, and
 * forwards onActivityResult so the shared CallbackManager can route dialog results back. share
 * renders a card from the order's branding asynchronously and reports the launch outcome through a
 * SharingCallback. A later successful result from Facebook reaches the separate
 * ShareCompleteListener instead.
 */
package com.solrenix.jumbolotto.components.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.solrenix.jumbolotto.ui.SocialSharingView;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.orders.BaseOrderDTO;

import app.function.ValueConsumer;

@SuppressWarnings("CanBeFinal")
public class SocialSharer {

    /**
     * One CallbackManager per sharer: the dialog registers with it in createShareDialog and
     * onActivityResult feeds it, so both must use this same instance.
     */
    CallbackManager callbackManager = CallbackManager.Factory.create();
    ShareDialog shareDialog;
    ShareCompleteListener shareListener;
    Activity activity;

    BrandingManager brandingHelper;

    ImageLoader imageLoader;

    /**
     * Only orders whose branding key resolves to a non-default BrandTheme can be shared; a null
     * order or an unknown key gives false.
     */
    public boolean canShare(BaseOrderDTO entity) {
        if (entity == null) {
            return false;
        }

        BrandTheme ticketBranding = brandingHelper.getBranding(entity.getBrandingKey());
        return ticketBranding != null && !ticketBranding.isDefault();
    }

    /**
     * On success the share listener is notified only if one is set when the result arrives, not
     * when the dialog was created.
     */
    protected FacebookCallback<Sharer.Result> createCallback() {
        return new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (shareListener != null) {
                    shareListener.onShareComplete();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        };
    }

    protected ShareDialog createShareDialog() {
        ShareDialog shareDialog;
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, createCallback());
        return shareDialog;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps the bitmap in single-photo content and returns false, showing nothing, when the dialog
     * reports it cannot show that content.
     */
    protected boolean sharePhoto(ShareDialog shareDialog, Bitmap ticketImage) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(ticketImage)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        if (shareDialog.canShow(content)) {
            shareDialog.show(content);
            return true;
        }

        return false;
    }

    /**
     * Must run after activity is injected and before share; SDK initialisation is skipped when the
     * SDK reports it is already initialised.
     */
    public void setup() {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
        shareDialog = createShareDialog();
    }

    /**
     * After release, share still renders the card but reports onError, because the dialog check
     * finds null.
     */
    public void release() {
        this.shareDialog = null;
    }

    public void setShareListener(ShareCompleteListener shareCompleteListener) {
        this.shareListener = shareCompleteListener;
    }

    /**
     * Unlike canShare this does not check for null, so entity must be non-null. The dialog and
     * bitmap are checked inside the render callback, so a release that happens while the card
     * renders is still seen.
     */
    public void share(BaseOrderDTO entity, SocialSharingView.SharingContext context, SharingCallback callback) {
        BrandTheme ticketBranding = brandingHelper.getBranding(entity.getBrandingKey());
        SocialSharingView.renderShareCard(activity, imageLoader, ticketBranding, context, new ValueConsumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                if (shareDialog == null) {
                    callback.onError();
                    return;
                }

                if (bitmap == null) {
                    callback.onError();
                    return;
                }
                if (sharePhoto(shareDialog, bitmap)) {
                    // Successfully launched Facebook
                    callback.onSuccess();
                } else {
                    // Rendering worked but the dialog cannot show photo content.
                    callback.onShareUnavailable();
                }
            }
        });
    }

    public interface ShareCompleteListener {
        void onShareComplete();
    }

    public interface SharingCallback {
        void onSuccess();

        void onShareUnavailable();

        void onError();
    }
}
