/*
 * Binds two tinted images, a seek bar and two text views that view_seek_bar_images adds directly
 * into a caller's parent. inflate attaches the layout to parent and then binds against parent, so
 * no separate root is stored. bind checks left_image, right_image, seek_bar, value_text and
 * label_text in that order and throws, naming the first one it cannot find.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

public final class SeekBarImageBinding {
    public final ColoredImageView leftImage;

    public final ColoredImageView rightImage;

    public final SeekBar seekBar;

    public final TextView valueText;

    public final TextView labelText;

    private SeekBarImageBinding(
        View rootView,
        ColoredImageView leftImage,
        ColoredImageView rightImage,
        SeekBar seekBar,
        TextView valueText,
        TextView labelText
    ) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @NonNull
    public static SeekBarImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with the parameter name when the @NonNull contract is broken, before any
        // inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Because parent is non-null, this inflate form attaches the new views to it, which is why
        // no addView follows.
        inflater.inflate(R.layout.view_seek_bar_images, parent);
        // bind searches the whole parent, so these five ids must be unique within it, or earlier
        // views with the same ids may be bound instead.
        return bind(parent);
    }

    @NonNull
    public static SeekBarImageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so a missing view is reported by its resource name.
        int id;
        // Example: with both images present but no seek_bar, id is R.id.seek_bar at the throw, and
        // value_text and label_text are never searched.
        missingId: {
            id = R.id.left_image;
            ColoredImageView leftImage = rootView.findViewById(id);
            if (leftImage != null) {
                id = R.id.right_image;
                ColoredImageView rightImage = rootView.findViewById(id);
                if (rightImage != null) {
                    id = R.id.seek_bar;
                    SeekBar seekBar = rootView.findViewById(id);
                    if (seekBar != null) {
                        id = R.id.value_text;
                        TextView valueText = rootView.findViewById(id);
                        if (valueText != null) {
                            id = R.id.label_text;
                            TextView labelText = rootView.findViewById(id);
                            if (labelText != null) {
                                // rootView is not cast, so any View type can serve as the root.
                                return new SeekBarImageBinding(rootView, leftImage, rightImage, seekBar, valueText, labelText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
