/*
 * Draws a bitmap inside a filled, outlined circle, scaled so the whole square image fits inside
 * the ring. onSizeChanged derives the radius, border width and image side from the view size and
 * rescales the stored source bitmap. setImage rescales at once if a size is already known;
 * otherwise it keeps the raw bitmap until the first size change. Both rescaling paths tint the
 * result with the border color, and onDraw paints only once a bitmap is set.
 */
package com.ralrero.consent.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class CircleImageView extends View {
    /**
     * Unscaled original, kept so each size change rescales from it rather than from an already
     * shrunk copy.
     */
    private Bitmap sourceImage;
    /**
     * Bitmap that onDraw paints; null means nothing is drawn, and before the first layout it may
     * be the raw, untinted source.
     */
    private Bitmap scaledImage;
    /**
     * Side of the drawn square in pixels; 0 until onSizeChanged runs, which setImage takes to mean
     * no layout has happened yet.
     */
    private int imageSize;
    private int backgroundColor;
    private int borderColor;
    private int borderWidth;

    /**
     * Half the view width, set in onSizeChanged; both the circle and the image are centered on it.
     */
    private float radius;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Tints the scaled image in place with the border color.
    private void applyTint() {
        Canvas canvas = new Canvas(this.scaledImage);
        Paint colorPaint = new Paint();
        // LightingColorFilter multiplies each RGB channel by the matching channel of borderColor
        // and adds nothing, so white pixels become the border color and black stays black; drawing
        // the bitmap onto a Canvas over itself writes the result back, and a Canvas can only wrap
        // a mutable bitmap.
        colorPaint.setColorFilter(new LightingColorFilter(this.borderColor, 0));
        canvas.drawBitmap(this.scaledImage, 0.0f, 0.0f, colorPaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.scaledImage != null) {
            // Oval inset by borderWidth inside a 2*radius square; width 200 gives radius 100 and
            // border 50, so the circle spans 50 to 150 on both axes.
            RectF oval = new RectF((float) this.borderWidth, (float) this.borderWidth, (this.radius * 2.0f) - ((float) this.borderWidth), (this.radius * 2.0f) - ((float) this.borderWidth));
            // Flag 7 combines anti-aliasing, bitmap filtering and dithering.
            Paint regularPaint = new Paint(7);
            regularPaint.setColor(this.backgroundColor);
            regularPaint.setStyle(Paint.Style.FILL);
            canvas.drawArc(oval, 0.0f, 360.0f, false, regularPaint);
            regularPaint.setColor(this.borderColor);
            regularPaint.setStyle(Paint.Style.STROKE);
            // Outline width is fixed at 5 pixels, independent of borderWidth.
            regularPaint.setStrokeWidth(5.0f);
            canvas.drawArc(oval, 0.0f, 360.0f, false, regularPaint);
            // Centering offset is the radius truncated to int minus half the image side; radius
            // 100 and side 70 give 100 - 35 = 65, so the image spans 65 to 135.
            float leftMargin = ((float) ((int) this.radius)) - ((float) (this.imageSize / 2));
            Paint imagePaint = new Paint(7);
            imagePaint.setStyle(Paint.Style.FILL);
            imagePaint.setAntiAlias(true);
            canvas.drawBitmap(this.scaledImage, leftMargin, leftMargin, imagePaint);
        }
    }

    @Override
    protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.radius = ((float) width) / 2.0f;
        // Border is a quarter of the larger dimension while the radius uses only the width;
        // 200x200 gives radius 100, border 50, and an image side of (100 - 50) * sqrt 2 = 70.7,
        // truncated to 70.
        this.borderWidth = Math.max(width, height) / 4;
        // Side of the square inscribed in the inner circle.
        this.imageSize = (int) (((double) (this.radius - ((float) this.borderWidth))) * Math.sqrt(2.0d));
        // With no source, or no room left inside the border (imageSize <= 0), the previous scaled
        // bitmap stays.
        if (this.sourceImage != null && this.imageSize > 0) {
            this.scaledImage = Bitmap.createScaledBitmap(this.sourceImage, this.imageSize, this.imageSize, true);
            applyTint();
        }
    }

    public final void setImage(Bitmap image) {
        // Before layout the bitmap is stored unscaled and onSizeChanged rescales it later; a null
        // image clears both fields, so nothing is drawn.
        if (image == null || this.imageSize <= 0) {
            this.sourceImage = image;
            this.scaledImage = image;
        } else {
            this.sourceImage = image;
            this.scaledImage = Bitmap.createScaledBitmap(image, this.imageSize, this.imageSize, true);
            applyTint();
        }
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }
}
