/*
 * A horizontal row around a SeekBar, with an optional image and text on each side. Taps on the
 * left image or left text move left, and taps on the right image or right text move right. Each
 * move is ignored in read-only mode. Otherwise, with autoMove on, a move changes progress by one
 * step (INCREMENT) or jumps to 0 or max (ABSOLUTE), then notifies the MoveListener. XML attributes
 * set the colors, max, drawables, texts and enabled state.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.binding.SeekBarImageBinding;

/**
 * Custom view to display a seekbar with a label.
 */
public class LabelSeekBar extends LinearLayout {

    /**
     * An interface to be implemented by those who wish to be notified of moves on this view.
     */
    public interface MoveListener {
        void onMoveLeft();

        void onMoveRight();
    }

    /**
     * An enumeration of mode to move the seekbar when left or right pressed.
     */
    public enum LabelMoveMode {
        /**
         * Increments the seekbar by 1.
         */
        INCREMENT,
        /**
         * Sets the seekbar to either 0 or the max value.
         */
        ABSOLUTE
    }

    /**
     * True only inside setProgressForInstrumentation, so a change listener can call
     * isInstrumenting() to tell test-driven progress from other changes.
     */
    protected boolean instrumenting = false;

    /**
     * When true, moveLeft and moveRight return at once. When the view was built with attributes,
     * the seekbar's touch listener also consumes every touch, so dragging does nothing.
     */
    boolean readOnly = false;

    final SeekBarImageBinding binding;
    LabelMoveMode moveMode = LabelMoveMode.INCREMENT;
    /**
     * False when built without attributes; the XML default is true.
     */
    boolean autoMove;
    MoveListener moveListener;

    public LabelSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new LabelSeekBar.
     *
     * @param context The context.
     * @param attrs   A collection of attributes.
     * @param style   An attribute of the current theme that contains a reference to the style to
     *                use for this view.
     */
    public LabelSeekBar(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        // The views must exist before the attribute setters below, which all work through the
        // binding.
        binding = SeekBarImageBinding.inflate(LayoutInflater.from(context), this);

        setOrientation(HORIZONTAL);
        binding.seekBar.setIndeterminate(false);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelSeekBar);

            ColorStateList tintColor = typedArray.getColorStateList(R.styleable.LabelSeekBar_tintColor);
            // Each color is optional; a missing one keeps the color the layout defines.
            if (tintColor != null) {
                setTintColorValue(tintColor);
            }
            ColorStateList tintLeftColor = typedArray.getColorStateList(R.styleable.LabelSeekBar_offsetLeftColor);
            if (tintLeftColor != null) {
                setOffsetLeftColor(tintLeftColor);
            }
            ColorStateList tintRightColor = typedArray.getColorStateList(R.styleable.LabelSeekBar_offsetRightColor);
            if (tintRightColor != null) {
                setOffsetRightColor(tintRightColor);
            }

            // The attribute defaults are autoMove true, max 10 and enabled true.
            setAutoMove(typedArray.getBoolean(R.styleable.LabelSeekBar_autoMove, true));
            setMax(typedArray.getInt(R.styleable.LabelSeekBar_max, 10));
            setDrawableLeft(typedArray.getDrawable(R.styleable.LabelSeekBar_drawableLeft));
            setDrawableRight(typedArray.getDrawable(R.styleable.LabelSeekBar_drawableRight));
            setTextLeft(typedArray.getString(R.styleable.LabelSeekBar_textLeft));
            setTextRight(typedArray.getString(R.styleable.LabelSeekBar_textRight));
            // The overridden setEnabled changes only the children, never this LinearLayout itself.
            setEnabled(typedArray.getBoolean(R.styleable.LabelSeekBar_enabled, true));

            // Returning true from onTouch consumes the event before the SeekBar sees it. The
            // lambda reads readOnly at touch time, so later setReadOnly calls take effect.
            binding.seekBar.setOnTouchListener((v, event) -> readOnly);
            typedArray.recycle();
        }

        binding.leftImage.setOnClickListener(this::onLeftButtonClick);
        binding.valueText.setOnClickListener(this::onLeftTextClick);
        binding.rightImage.setOnClickListener(this::onRightButtonClick);
        binding.labelText.setOnClickListener(this::onRightTextClick);
    }

    private void moveLeft() {
        if (readOnly) {
            return;
        }

        // For example, INCREMENT at progress 3 gives 2, and at 0 the SeekBar clamps so progress
        // stays 0. ABSOLUTE sets 0 whatever the current value.
        if (autoMove && moveMode.equals(LabelMoveMode.INCREMENT)) {
            binding.seekBar.incrementProgressBy(-1);
        } else if (autoMove && moveMode.equals(LabelMoveMode.ABSOLUTE)) {
            binding.seekBar.setProgress(0);
        }

        // The listener runs even when autoMove is false or progress did not change, so callers can
        // handle the move themselves.
        if (moveListener != null) {
            moveListener.onMoveLeft();
        }
    }

    private void moveRight() {
        if (readOnly) {
            return;
        }

        if (autoMove && moveMode.equals(LabelMoveMode.INCREMENT)) {
            binding.seekBar.incrementProgressBy(1);
        } else if (autoMove && moveMode.equals(LabelMoveMode.ABSOLUTE)) {
            // ABSOLUTE with max 10 jumps straight to 10; INCREMENT at 10 stays at 10.
            binding.seekBar.setProgress(binding.seekBar.getMax());
        }

        if (moveListener != null) {
            moveListener.onMoveRight();
        }
    }

    private void onLeftButtonClick(View v) {
        moveLeft();
    }

    private void onLeftTextClick(View v) {
        moveLeft();
    }

    private void onRightButtonClick(View v) {
        moveRight();
    }

    private void onRightTextClick(View v) {
        moveRight();
    }

    public boolean isInstrumenting() {
        return instrumenting;
    }

    public int getProgress() {
        return binding.seekBar.getProgress();
    }

    @Override
    public boolean isEnabled() {
        // Reports the seekbar's state rather than this layout's, matching what setEnabled changes.
        return binding.seekBar.isEnabled();
    }

    public void setAutoMove(boolean autoMove) {
        this.autoMove = autoMove;
    }

    public void setDrawableLeft(Drawable drawable) {
        if (drawable != null) {
            binding.leftImage.setVisibility(View.VISIBLE);
            binding.leftImage.setImageDrawable(drawable);
        } else {
            binding.leftImage.setVisibility(View.GONE);
        }
    }

    public void setDrawableRight(Drawable drawable) {
        if (drawable != null) {
            binding.rightImage.setVisibility(View.VISIBLE);
            binding.rightImage.setImageDrawable(drawable);
        } else {
            binding.rightImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        binding.seekBar.setEnabled(enabled);
        binding.rightImage.setEnabled(enabled);
        binding.labelText.setEnabled(enabled);
        binding.leftImage.setEnabled(enabled);
        binding.valueText.setEnabled(enabled);
    }

    /**
     * The Integer is unboxed when passed on, so a null max throws NullPointerException.
     */
    public void setMax(Integer max) {
        binding.seekBar.setMax(max);
    }

    public void setMoveMode(LabelMoveMode moveMode) {
        this.moveMode = moveMode;
    }

    public void setOffsetLeftColor(ColorStateList tintLeftColor) {
        binding.leftImage.setOpticalColorStateList(tintLeftColor);
        // The text takes only the list's default color, so it does not change with the enabled or
        // pressed state.
        binding.valueText.setTextColor(tintLeftColor.getDefaultColor());
    }

    public void setOffsetRightColor(ColorStateList tintRightColor) {
        binding.rightImage.setOpticalColorStateList(tintRightColor);
        binding.labelText.setTextColor(tintRightColor.getDefaultColor());
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        binding.seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setOnSeekBarMoveListener(MoveListener listener) {
        this.moveListener = listener;
    }

    public void setProgress(int progress) {
        binding.seekBar.setProgress(progress);
    }

    /**
     * For testing only. Sets the progress while {@link #isInstrumenting()} returns true.
     *
     * @param progress The current progress
     */
    public void setProgressForInstrumentation(int progress) {
        // setProgress fires the change listener during this call, so listeners see
        // isInstrumenting() true; the flag is cleared right after.
        instrumenting = true;
        setProgress(progress);
        instrumenting = false;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setTextLeft(CharSequence value) {
        // Null hides the text with GONE, freeing its space, while an empty string keeps it
        // visible.
        if (value != null) {
            binding.valueText.setVisibility(View.VISIBLE);
            binding.valueText.setText(value);
        } else {
            binding.valueText.setVisibility(View.GONE);
        }
    }

    public void setTextRight(CharSequence value) {
        if (value != null) {
            binding.labelText.setVisibility(View.VISIBLE);
            binding.labelText.setText(value);
        } else {
            binding.labelText.setVisibility(View.GONE);
        }
    }

    public void setTintColorValue(ColorStateList tintColorStateList) {
        // Only the default color is used; the other state colors are dropped.
        setTintColorValue(tintColorStateList.getDefaultColor());
    }

    public void setTintColorValue(int tintColorValue) {
        // MULTIPLY tints the track and keeps its shading, while SRC_IN replaces the thumb's color
        // and keeps only its shape.
        binding.seekBar.getProgressDrawable().setColorFilter(tintColorValue, PorterDuff.Mode.MULTIPLY);
        binding.seekBar.getThumb().setColorFilter(tintColorValue, PorterDuff.Mode.SRC_IN);
    }
}
