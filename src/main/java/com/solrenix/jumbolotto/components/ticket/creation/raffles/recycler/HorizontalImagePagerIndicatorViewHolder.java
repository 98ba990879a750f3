/*
 * Shows a list of images as a horizontal pager that snaps one page at a time, with a page
 * indicator drawn by an item decoration. bindItem sizes the pager from the first image's ratio,
 * keeps the list in the images field and hands it to the inner adapter, which wraps each image as
 * a HorizontalImagePagerItem. The adapter's click handler maps a tapped url back to a position in
 * that same field and reports it, with the list, to the PageSelectionListener.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.ImageDTO;
import com.solrenix.util.misc.ColorUtils;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import androidx.core.util.ObjectsCompat;

import app.recycler.decor.PageIndicatorDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class HorizontalImagePagerIndicatorViewHolder extends RecyclerView.ViewHolder {

    /**
     * The layout resource id also serves as this holder's view type constant.
     */
    public static final int VIEW_TYPE = R.layout.viewholder_raffle_horizontal_image_pager_indicator;
    final ImagePagerAdapter adapter;
    final Provider<ImageLoader> imageLoader;
    final RecyclerView recyclerView;
    final PageIndicatorDecoration indicatorDecoration = new PageIndicatorDecoration();
    final PageSelectionListener listener;
    /**
     * Last list passed to bindItem; null until the first bind, and taps are ignored while it is
     * null.
     */
    List<ImageDTO> images;

    HorizontalImagePagerIndicatorViewHolder(View itemView, PageSelectionListener listener, Provider<ImageLoader> imageLoader) {
        super(itemView);
        this.listener = listener;
        this.imageLoader = imageLoader;
        recyclerView = itemView.findViewById(R.id.recycler);
        // imageLoader must be assigned before this line, because the adapter's initializer passes
        // its current value to the page holder factory.
        adapter = new ImagePagerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(indicatorDecoration);
        // snap helper so the list pages one image at a time
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    public static ViewTypes.ViewHolderFactory<HorizontalImagePagerIndicatorViewHolder> createFactory(Provider<ImageLoader> imageLoader, PageSelectionListener listener) {
        return new ViewTypes.ViewHolderFactory<HorizontalImagePagerIndicatorViewHolder>() {
            @Override
            protected HorizontalImagePagerIndicatorViewHolder createHolder(View v) {
                return new HorizontalImagePagerIndicatorViewHolder(v, listener, imageLoader);
            }
        };
    }

    void bindItem(ImagePagerIndicatorItem item) {
        if (item.images.size() > 0) {
            // size the pager by the first image's ratio
            ImageDTO firstImage = item.images.get(0);
            // The cast requires the RecyclerView's parent to be a ConstraintLayout; any other
            // parent throws ClassCastException here.
            ConstraintLayout.LayoutParams clParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            String ratioString = firstImage.getRatioString();
            // The layout params are reapplied only when ObjectsCompat.equals does not hold for the new ratio and
            // the current one. This avoids a layout request on every rebind that has the same
            // ratio.
            if (!ObjectsCompat.equals(ratioString, clParams.dimensionRatio)) {
                clParams.dimensionRatio = ratioString;
                recyclerView.setLayoutParams(clParams);
            }
        }
        // The field is written before the adapter is updated so that a tap maps against the very
        // list the pages were built from.
        images = item.images;
        adapter.setImages(images);
        indicatorDecoration.setColors(item.index, ColorUtils.withAlpha(item.index, 125));
    }

    public interface PageSelectionListener {

        void onImageSelected(int selectedIndex, List<ImageDTO> images);
    }

    private class ImagePagerAdapter extends DiffDisplayItemAdapter {

        {
            // Runs when the adapter is constructed, before any setImages call, so the page holder
            // factory is in place for the first items; clicks route to this adapter's
            // onImageClicked.
            registerViewHolderFactory(HorizonalImagePagerItemViewHolder.class, HorizonalImagePagerItemViewHolder.create(imageLoader, this::onImageClicked));
        }

        /**
         * A null listener or no bound list makes taps a no-op. The first index where ObjectsCompat.equals holds for
         * the tapped url is reported, and if none does, index 0 is reported.
         */
        private void onImageClicked(String imageUrl) {
            if (listener != null && images != null) {
                int selectedIndex = 0;
                for (int i = 0, size = images.size(); i < size; i++) {
                    // For urls [a, b, b], a tap on the third page reports 1, and a url that is not
                    // in the list reports 0.
                    if (ObjectsCompat.equals(imageUrl, images.get(i).getImageUrl())) {
                        selectedIndex = i;
                        break;
                    }
                }
                listener.onImageSelected(selectedIndex, images);
            }
        }

        void setImages(List<ImageDTO> images) {
            List<DisplayItem<?>> itemList = new ArrayList<>();
            for (int i = 0, size = images.size(); i < size; ++i) {
                // Ids come from position only: after a rebind, the item with id "0" is whatever
                // image is now first.
                itemList.add(new HorizontalImagePagerItem(String.valueOf(i), images.get(i)));
            }
            replaceItems(itemList);
        }
    }
}
