/*
 * Opens a list of images in a full-screen viewer at a chosen start index. The static factories put
 * the list and the index into the intent, and createRootFragment reads both back to build the
 * viewer fragment.
 */
package com.solrenix.jumbolotto;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.components.common.ImageViewerFragment;
import com.solrenix.services.dto.ImageDTOList;

/**
 * Full-screen image carousel (ImageViewerFragment) over a list of images, opened at a position.
 */
public class ImageViewActivity extends SingleFragmentActivity {
    private static final String imagesExtra = ImageViewActivity.class.getSimpleName() + ".EXTRA_IMAGES";
    private static final String positionExtra = ImageViewActivity.class.getSimpleName() + ".EXTRA_POSITION";

    public static Intent newIntent(Context context, ImageDTOList images) {
        return newPositionIntent(context, 0, images);
    }

    public static Intent newPositionIntent(Context context, int position, ImageDTOList images) {
        return new Intent().setClass(context, ImageViewActivity.class)
                .putExtra(imagesExtra, images)
                .putExtra(positionExtra, position);
    }

    @Override
    protected Fragment createRootFragment() {
        ImageDTOList images = (ImageDTOList) getIntent().getSerializableExtra(imagesExtra);
        // With no image list in the intent no root fragment is made, and SingleFragmentActivity
        // then adds nothing to the content frame.
        if (images == null) {
            return null;
        }
        // A missing position falls back to 0, the same start that newIntent passes.
        return ImageViewerFragment.newInstance(getIntent().getIntExtra(positionExtra, 0), images);
    }
}
