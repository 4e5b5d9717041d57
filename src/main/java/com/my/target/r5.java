/*
 * Draws small square icons and decodes embedded images into bitmaps. a(int) paints a translucent
 * dark disc, a white ring and a white triangle on a 160-unit grid. b(int) and c(int) both call
 * a(float, int, Paint, Canvas) for a disc, ring and speaker on a 100-unit grid, then add two
 * crossing lines or two arcs with the same paint. a(), b() and c() decode Base64 text, scaling
 * from a 420 dpi source to the density y8.b() gives.
 */
package com.my.target;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Base64;

import com.beldetec.vpn.StringDecryptor;

public class r5 {

	public static Bitmap a() {
		String str = StringDecryptor.decrypt("");
		byte[] decodedString = Base64.decode(str, Base64.DEFAULT);
		BitmapFactory.Options opt = new BitmapFactory.Options();

		// With both densities set, BitmapFactory scales the decoded image by inTargetDensity /
		// 420; a target of 840 doubles each side and 210 halves it.
		opt.inDensity = 420;
		opt.inTargetDensity = y8.b();

		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, opt);

	}
	
	public static Bitmap a(int width) {
		Bitmap.Config conf = Bitmap.Config.ARGB_8888;
		Bitmap bmp = null;
		// Running out of memory leaves bmp null, so the method returns null; a width of zero or
		// less makes createBitmap throw IllegalArgumentException, which is not caught.
		try {
			bmp = Bitmap.createBitmap(width, width, conf); // this creates a MUTABLE bitmap
		} catch (OutOfMemoryError e) {
			e0.a(StringDecryptor.decrypt(""));
		}

		if (bmp == null) {
			return null;
		}

		Canvas canvas = new Canvas(bmp);


		Paint paint1 = new Paint();
		paint1.setAntiAlias(true);
		paint1.setColor(0xBB000000);
		canvas.drawOval(new RectF(0, 0, width, width), paint1);


		Paint paint2 = new Paint();
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setColor(0xFFFFFFFF);
		paint2.setAntiAlias(true);
		paint2.setStrokeWidth(8);
		paint2.setStrokeCap(Paint.Cap.ROUND);
		// Insetting by 4, half the 8 px stroke, keeps the ring's outer edge on the bitmap border.
		canvas.drawOval(new RectF(4, 4, width - 4, width - 4), paint2);

		Paint paint3 = new Paint();
		paint3.setColor(Color.TRANSPARENT);
		canvas.drawPaint(paint3);

		paint3.setStrokeWidth(4);
		paint3.setColor(0xFFFFFFFF);
		paint3.setStyle(Paint.Style.FILL_AND_STROKE);
		paint3.setAntiAlias(true);

		// Triangle corners come from a 160-unit design grid; for width 80 the scale is 0.5, giving
		// (30,25), (30,55) and (56,40) after int truncation.
		float scale = (float) width / 160;
		Point a1 = new Point((int) (60 * scale), (int) (50 * scale));
		Point a2 = new Point((int) (60 * scale), (int) (110 * scale));
		Point a3 = new Point((int) (112 * scale), (int) (80 * scale));

		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		path.moveTo(a1.x, a1.y);
		path.lineTo(a2.x, a2.y);
		path.lineTo(a3.x, a3.y);
		path.lineTo(a1.x, a1.y);
		path.close();
		canvas.drawPath(path, paint3);

		return bmp;
	}

	public static Canvas a(float scale, int width, Paint paint, Canvas canvas) {
		// Callers pass scale as width / 100, so width 200 gives scale 2 and a 6 px stroke.
		float strokeW = 3 * scale;
		// Circle
		Paint circle1 = new Paint();
		circle1.setAntiAlias(true);
		circle1.setColor(0x88000000);
		float oval = (float)width;
		canvas.drawOval(new RectF(0f, 0f, oval, oval), circle1);

		Paint circle2 = new Paint();
		circle2.setAntiAlias(true);
		circle2.setStyle(Paint.Style.STROKE);
		circle2.setStrokeWidth(strokeW);
		circle2.setColor(0xFFFFFFFF);
		float radius = oval / 2.0f;
		canvas.drawCircle(radius, radius, radius - strokeW / 2, circle2);

		// Speaker
		paint.setStrokeWidth(strokeW);
		// The caller's paint is changed here and stays white with the scaled stroke width, which
		// b(int) and c(int) rely on for the shapes they draw afterwards.
		paint.setColor(0xFFFFFFFF);
		paint.setAntiAlias(true);
		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		// Outlines a box from x 23 to 38, y 38 to 60, then a cone flaring to x 56 between y 27 and
		// 71.
		path.moveTo(23 * scale, 38 * scale);
		path.lineTo(23 * scale, 60 * scale);
		path.lineTo(38 * scale, 60 * scale);
		path.lineTo(38 * scale, 38 * scale);
		path.lineTo(56 * scale, 27 * scale);
		path.lineTo(56 * scale, 71 * scale);
		path.lineTo(38 * scale, 60 * scale);
		path.moveTo(38 * scale, 38 * scale);
		path.lineTo(23 * scale, 38 * scale);
		path.close();
		canvas.drawPath(path, paint);
		return canvas;
	}

	public static Bitmap b() {
		String str = StringDecryptor.decrypt("");
		byte[] decodedString = Base64.decode(str, Base64.DEFAULT);
		BitmapFactory.Options opt = new BitmapFactory.Options();

		opt.inDensity = 420;
		opt.inTargetDensity = y8.b();

		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, opt);

	}

	public static Bitmap b(int width) {
		Bitmap.Config conf = Bitmap.Config.ARGB_8888;
		Bitmap bmp = null;
		try {
			bmp = Bitmap.createBitmap(width, width, conf); // this creates a MUTABLE bitmap
		} catch (OutOfMemoryError e) {
			e0.a(StringDecryptor.decrypt(""));
		}

		if (bmp == null)
			return null;

		float scale = (float) width / 100;
		Paint paint = new Paint();
		paint.setColor(Color.TRANSPARENT);
		paint.setStyle(Paint.Style.STROKE);
		Canvas canvas = new Canvas(bmp);
		// Must run before the cross is drawn: the paint starts transparent and only becomes a
		// white stroke inside a(float, int, Paint, Canvas).
		a(scale, width, paint, canvas);
		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		// Two diagonals over x 62 to 82 and y 40 to 60 form a cross to the right of the speaker.
		path.moveTo(62 * scale, 40 * scale);
		path.lineTo(82 * scale, 60 * scale);
		path.moveTo(62 * scale, 60 * scale);
		path.lineTo(82 * scale, 40 * scale);
		canvas.drawPath(path, paint);
		return bmp;
	}

	public static Bitmap c() {
		String str = StringDecryptor.decrypt("");
		byte[] decodedString = Base64.decode(str, Base64.DEFAULT);
		BitmapFactory.Options opt = new BitmapFactory.Options();

		opt.inDensity = 420;
		opt.inTargetDensity = y8.b();

		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, opt);

	}

	public static Bitmap c(int width) {
		Bitmap.Config conf = Bitmap.Config.ARGB_8888;
		Bitmap bmp = null;
		try {
			bmp = Bitmap.createBitmap(width, width, conf); // this creates a MUTABLE bitmap
		} catch (OutOfMemoryError e) {
			e0.a(StringDecryptor.decrypt(""));
		}
		if (bmp == null)
			return null;

		float scale = (float) width / 100;

		Paint paint = new Paint();
		paint.setColor(Color.TRANSPARENT);
		paint.setStyle(Paint.Style.STROKE);
		Canvas canvas = new Canvas(bmp);

		a(scale, width, paint, canvas);

		// Both rectangles are centred on (62, 50) in grid units, with radii 5 and 10.
		RectF rectf = new RectF(57 * scale, 45 * scale, 67 * scale, 55 * scale);
		// Starting at 90 degrees (bottom) and sweeping -180 runs counterclockwise through the
		// right side to the top, giving a right-facing half circle; useCenter false draws only the
		// curve.
		canvas.drawArc(rectf, 90, -180, false, paint);

		RectF rectf2 = new RectF(52 * scale, 40 * scale, 72 * scale, 60 * scale);
		canvas.drawArc(rectf2, 90, -180, false, paint);
		return bmp;
	}
}
