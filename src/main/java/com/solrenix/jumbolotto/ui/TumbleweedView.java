/*
 * Animates a tumbleweed bitmap rolling rightwards across the view while it bounces, with a shadow
 * that shrinks as the tumbleweed rises. Each onDraw measures the time since the previous frame and
 * advances speed, position, bounce and rotation. It then draws the shadow and the tumbleweed. It
 * requests the next frame while the static animating flag is true. The first frame only sets the
 * ground level, start position and bounce ceiling from the view size, and draws nothing. Debug
 * mode turns the flag off for every instance.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solrenix.jumbolotto.au.play.R;

import app.debug.DebugState;

import java.util.Random;

public class TumbleweedView extends View {

    private Bitmap tumbleweedImage;
    private Bitmap shadowImage;
    /**
     * The top y at which the tumbleweed rests: view height minus bitmap height.
     */
    private float groundY;

    private float horizontalPos;

    /**
     * verticalPos is the top y of the bitmap; y grows downwards, so a smaller value is higher.
     */
    private float verticalPos, maxHeight, tumbleweedHeight;

    /**
     * Upward speed in pixels per second; a positive value moves the tumbleweed up.
     */
    private float verticalVelocity;

    private Paint paint;

    private Matrix matrix = new Matrix();

    private float rotationAngle;

    private float speed;

    private float density;

    /**
     * -1 marks that no frame has been drawn yet.
     */
    private double lastFrameTime = -1;

    private Random random;

    /**
     * Static, so debug mode turning it off in one constructor stops every instance.
     */
    static boolean animating = true;

    public TumbleweedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TumbleweedView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        Resources res = ctx.getResources();
        this.speed = 50.0f;
        this.paint = new Paint();

        this.tumbleweedImage = BitmapFactory.decodeResource(res, R.drawable.tumbleweed);
        this.shadowImage = BitmapFactory.decodeResource(res, R.drawable.shadow_tumbleweed);

        this.density = ctx.getResources().getDisplayMetrics().density;

        this.random = new Random();

        this.tumbleweedHeight = tumbleweedImage.getHeight();

        if (DebugState.instance.isEnabled()) {
            animating = false;
        }
    }

    private void resetBounce() {
        // Picks an upward speed between 0.16 and 0.8 bitmap heights per second, scaled by density;
        // for example, a 100 px image at density 2 gets 32 to 160.
        this.verticalVelocity = randomInRange(0.16f, 0.8f) * tumbleweedHeight * density;
    }

    private void drawShadow(Canvas canvas) {

        // Scale is 1 on the ground and falls towards 0.3 as verticalPos nears maxHeight; for
        // example, halfway up gives 1 - 0.5 * 0.7 = 0.65.
        float scaleFactor = 1.0f - (this.groundY - this.verticalPos) / (this.groundY - this.maxHeight) * 0.7f;

        Bitmap imgToDraw;
        // On the ground the shadow is drawn unscaled, so no new bitmap is created.
        if (scaleFactor == 1.0) {
            imgToDraw = this.shadowImage;
        } else {
            int w = (int) (this.shadowImage.getWidth() * scaleFactor);
            int h = (int) (this.shadowImage.getHeight() * scaleFactor);
            // Width and height are kept at 1 or more, since createScaledBitmap needs positive
            // sizes.
            if (w <= 0) {
                w = 1;
            }
            if (h <= 0) {
                h = 1;
            }

            imgToDraw = Bitmap.createScaledBitmap(this.shadowImage, w, h, true);
        }

        // The y position uses the unscaled shadow height, so a shrunk shadow is drawn from the
        // same top edge.
        int yPos = getHeight() - this.shadowImage.getHeight();
        if (yPos <= 0)
            yPos = 1;
        canvas.drawBitmap(imgToDraw, this.horizontalPos, yPos, this.paint);
    }

    private void drawTumbleweed(Canvas canvas, double elapsed) {
        this.updateRotation(elapsed);
        // Translates first, then rotates about the bitmap's centre at its drawn position.
        this.matrix.setTranslate(this.horizontalPos, this.verticalPos);
        this.matrix.postRotate(this.rotationAngle,
                this.horizontalPos + tumbleweedImage.getWidth() / 2,
                this.verticalPos + tumbleweedImage.getHeight() / 2);
        canvas.drawBitmap(this.tumbleweedImage, this.matrix, this.paint);
    }

    private float randomInRange(float min, float max) {
        return min + this.random.nextFloat() * (max - min);
    }

    private void updateSpeed() {
        // A random walk of up to 2.5 per frame, clamped to the range 40 to 60.
        this.speed += randomInRange(-2.5f, 2.5f);
        if (this.speed < 40.0f) {
            this.speed = 40;
        }
        if (this.speed > 60.000004f) {
            this.speed = 60.000004f;
        }
    }

    private void updateRotation(double elapsed) {
        // Turns 140 degrees per second and wraps the angle below 360.
        this.rotationAngle += elapsed * 140.0;
        this.rotationAngle %= 360.0f;
    }

    private void updatePosition(double elapsed) {
        this.updateSpeed();
        // Speed is in dp per second and is converted to pixels with density.
        this.horizontalPos += this.density * this.speed * elapsed;

        // Once it is five bitmap widths past the right edge, it restarts just off the left edge.
        if (this.horizontalPos > getWidth() + (tumbleweedImage.getWidth() * 5)) {
            this.horizontalPos = -tumbleweedImage.getWidth();
        }

        // While airborne or just launched, gravity of 3.71 bitmap heights per second squared
        // reduces the velocity, then the position moves by it, and landing clamps it to the
        // ground. A tumbleweed resting on the ground gets a new bounce instead.
        if (this.verticalPos != this.groundY || this.verticalVelocity > 0.0f) {
            this.verticalVelocity -= 3.7100000381469727 * elapsed * tumbleweedHeight;
            this.verticalPos -= this.verticalVelocity * elapsed;
            if (this.verticalPos > this.groundY) {
                this.verticalPos = this.groundY;
            }
        } else {
            resetBounce();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        if (this.lastFrameTime != -1.0) {
            // Elapsed time is in seconds; for example, 16 ms gives 0.016.
            double elapsed = (now - this.lastFrameTime) / 1000.0;
            this.updatePosition(elapsed);
            this.drawShadow(canvas);
            this.drawTumbleweed(canvas, elapsed);
        } else {
            this.groundY = getHeight() - this.tumbleweedImage.getHeight();
            // maxHeight is a y value of 0.8 times density, near the view's top, and is used only
            // to scale the shadow.
            this.maxHeight = 0.8f * this.density;
            this.horizontalPos = 0.3f * getWidth();
            this.verticalPos = this.groundY;
        }
        this.lastFrameTime = now;
        if (TumbleweedView.animating) {
            this.invalidate();
        }
    }
}
