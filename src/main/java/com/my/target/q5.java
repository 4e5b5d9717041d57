package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Base64;

import com.beldetec.vpn.StringDecryptor;

/**
 * Factory for bitmaps decoded from embedded Base64 data at a given source density.
 * Also draws a play-button icon programmatically.
 */
public class q5 {

    /**
     * Draws a semi-transparent black circle with a blue play triangle on it.
     *
     * @param size Diameter in pixels
     * @return The drawn bitmap, or null if it could not be allocated
     */
    public static Bitmap a(int size) {
        int inset = (size / 4) + (size / 32);
        int quarter = size / 8;

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e0.a(StringDecryptor.decrypt(""));
        }

        if (bitmap == null) {
            return null;
        }

        Canvas canvas = new Canvas(bitmap);
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(-2013265920); // semi-transparent black
        RectF circleBounds = new RectF(0.0f, 0.0f, size, size);
        canvas.drawOval(circleBounds, circlePaint);

        Paint triPaint = new Paint();
        triPaint.setColor(0);
        canvas.drawPaint(triPaint);

        triPaint.setStrokeWidth(4.0f);
        triPaint.setColor(-16733198); // blue
        triPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        triPaint.setAntiAlias(true);

        Point topLeft = new Point(quarter * 3, inset);
        Point bottomLeft = new Point(quarter * 3, size - inset);
        Point right = new Point(size - (quarter * 2), size / 2);

        Path trianglePath = new Path();
        trianglePath.setFillType(Path.FillType.EVEN_ODD);
        trianglePath.moveTo(topLeft.x, topLeft.y);
        trianglePath.lineTo(bottomLeft.x, bottomLeft.y);
        trianglePath.lineTo(right.x, right.y);
        trianglePath.lineTo(topLeft.x, topLeft.y);
        trianglePath.close();

        canvas.drawPath(trianglePath, triPaint);
        return bitmap;
    }

    /**
     * Decodes Base64 image data, scaling it from the given source density to the device density.
     */
    public static Bitmap a(Context ctx, String base64, int targetDpi) {
        byte[] imageData = Base64.decode(base64, Base64.DEFAULT);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDensity = targetDpi;
        opts.inTargetDensity = y8.b();
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length, opts);
    }

    /**
     * Embedded bitmap (320 DPI).
     */
    public static Bitmap a(Context ctx) {
        return a(ctx,
                StringDecryptor.decrypt(""),
                320);
    }

    /**
     * Embedded bitmap (320 DPI).
     */
    public static Bitmap e(Context ctx) {
        return a(ctx,
                StringDecryptor.decrypt(""),
                320);
    }

    /**
     * Embedded bitmap (320 DPI).
     */
    public static Bitmap f(Context ctx) {
        return a(ctx,
                StringDecryptor.decrypt(""),
                320);
    }

    /**
     * Embedded bitmap (420 DPI).
     */
    public static Bitmap b(Context ctx) {
        return a(ctx,
                StringDecryptor.decrypt(""),
                420);
    }

    /**
     * Embedded bitmap (420 DPI).
     */
    public static Bitmap c(Context ctx) {
        return a(ctx,
                StringDecryptor.decrypt(""),
                420);
    }

    /**
     * Embedded bitmap (420 DPI).
     */
    public static Bitmap d(Context ctx) {
        return a(ctx,
                StringDecryptor.decrypt(""),
                420);
    }
}
