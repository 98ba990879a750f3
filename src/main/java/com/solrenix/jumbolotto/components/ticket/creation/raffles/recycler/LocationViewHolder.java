/*
 * Shows a location card with address text built from up to two lines and a static map image. The
 * map is sized to the image view's measured width and height. bindLocation stores the item and
 * draws the map, and a layout-change listener redraws it whenever the image view's bounds change,
 * because the map URL needs a non-zero size. A tap on the map frame reports the stored item's
 * coordinates and full address to an optional listener. The image loader and map URL builder come
 * through a Provider and a dagger.Lazy and are fetched only when an image is loaded or reset.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.places.google.GooglePlacesApi;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.productoffer.raffle.LocationInformationContentDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import javax.inject.Provider;

public class LocationViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_raffle_location;

    @BindView(R.id.txtTitle)
    TextView mTxtTitle;

    @BindView(R.id.txtAddress)
    TextView mTxtAddress;

    @BindView(R.id.imgMap)
    LoadingImageView mImgMap;

    @BindView(R.id.frameMap)
    FrameLayout mFrameMap;

    private final Provider<ImageLoader> imageLoader;

    /**
     * get() is called on this only when both coordinates are non-zero and a URL must be built.
     */
    private final dagger.Lazy<GooglePlacesApi> mapProvider;

    /**
     * Last bound item. Both the click handler and map redraws after layout read it.
     */
    private LocationItem item;

    LocationViewHolder(View itemView,
                       Provider<ImageLoader> imageLoader,
                       dagger.Lazy<GooglePlacesApi> mapProvider,
                       LocationClickListener mapClickListener) {
        super(itemView);

        this.imageLoader = imageLoader;
        this.mapProvider = mapProvider;

        // With no listener, the frame gets no click handler at all.
        if (mapClickListener != null) {
            mFrameMap.setOnClickListener(view -> dispatchMapClick(mapClickListener, view));
        }

        // Redraws the map once the view gets or changes its size, since a bind that ran before
        // measurement had no size to request.
        mImgMap.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            onMapLayoutChanged(v, l, t, r, b, oldL, oldT, oldR, oldB);
        });
    }

    public static ViewTypes.ViewHolderFactory<LocationViewHolder> createFactory(
            final Provider<ImageLoader> imageLoader,
            final dagger.Lazy<GooglePlacesApi> mapProvider,
            final LocationClickListener mapClickListener) {
        return new ViewTypes.ViewHolderFactory<LocationViewHolder>() {

            @Override
            protected LocationViewHolder createHolder(View itemView) {
                return new LocationViewHolder(itemView, imageLoader, mapProvider, mapClickListener);
            }
        };
    }

    private void dispatchMapClick(LocationClickListener clickListener, View view) {
        // Clicks before any bind, or for an item without a location, are ignored. A null latitude
        // or longitude is sent as 0.0f.
        if (this.item != null && this.item.location != null) {
            clickListener.onLocationSelected(
                    this.item.location.getLatitude() == null ? 0.0f : this.item.location.getLatitude().floatValue(),
                    this.item.location.getLongitude() == null ? 0.0f : this.item.location.getLongitude().floatValue(),
                    this.item.location.getFullAddress());
        }
    }

    private void onMapLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                    int oldRight, int oldBottom) {
        // Only a real bounds change triggers a redraw, so repeated layouts at the same size do not
        // reload the image.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            updateMapImage();
        }
    }

    /**
     * item.location must be non-null, because it is read here and in updateMapImage without a
     * check.
     */
    void bindLocation(LocationItem item) {
        this.item = item;

        StringBuilder address = new StringBuilder();
        if (item.location.getAddressLine1() != null) {
            address.append(item.location.getAddressLine1());
        }

        if (item.location.getAddressLine2() != null) {
            if (address.length() > 0) {
                address.append("\n");
            }
            address.append(item.location.getAddressLine2());
        }

        String result = address.toString();

        // An empty result, with both lines null, hides the address view instead of showing a blank
        // line.
        if (result.length() > 0) {
            mTxtAddress.setVisibility(View.VISIBLE);
            mTxtAddress.setText(result);
        } else {
            mTxtAddress.setVisibility(View.GONE);
        }

        updateMapImage();
    }

    void updateMapImage() {
        // An unmeasured image view is made visible and left alone. Being visible lets it get a
        // size in layout, and the layout listener then calls this method again.
        if (mImgMap.getMeasuredWidth() == 0 || mImgMap.getMeasuredHeight() == 0) {
            mImgMap.setVisibility(View.VISIBLE);
            return;
        }

        if (this.item != null) {
            float latitude = this.item.location.getLatitude() == null ? 0 : this.item.location.getLatitude();
            float longitude = this.item.location.getLongitude() == null ? 0 : this.item.location.getLongitude();

            String image = null;

            // A zero latitude or longitude counts as no position, so no URL is built. For example,
            // (0, 151.2) hides the map and resets the image view.
            if (latitude != 0.0f && longitude != 0.0f) {
                // The URL builder gets the coordinates, the measured pixel size and the item's
                // index.
                image = this.mapProvider.get().buildStaticMapUrl(latitude, longitude, mImgMap
                        .getMeasuredWidth(), mImgMap.getMeasuredHeight(), this.item.index);
            }

            if (image != null) {
                mImgMap.setVisibility(View.VISIBLE);
                this.imageLoader.get().loadExternalImage(image, mImgMap);
            } else {
                mImgMap.setVisibility(View.GONE);
                // Resetting clears the image view of whatever an earlier load put there.
                this.imageLoader.get().reset(mImgMap);
            }
        }
    }

    /**
     * Receives the coordinates and full address of the bound location when its map is tapped.
     */
    public interface LocationClickListener {

        void onLocationSelected(float latitude, float longitude, String fullAddress);
    }
}
