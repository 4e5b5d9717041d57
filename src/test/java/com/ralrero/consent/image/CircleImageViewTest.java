/*
 * Gives a CircleImageView a solid red 10 by 10 image, draws it with native graphics into a 100 by
 * 100 bitmap and samples two pixels. The centre is expected black and a corner fully transparent.
 */
package com.ralrero.consent.image;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleImageViewTest {
    @Test
    public void theImageIsScaledIntoTheInnerSquareAndTintedWithTheBorderColour() {
        CircleImageView view = new CircleImageView(RuntimeEnvironment.getApplication());
        // layout alone fixes the 100 by 100 bounds that draw works with; no measure pass is run.
        view.layout(0, 0, 100, 100);
        Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        view.setImage(image);

        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        // radius 50, ring 25: a 35 px square round the centre; the border colour is never set (0), so the tint is black
        assertEquals(Color.BLACK, out.getPixel(50, 50));
        // (5, 5) lies about 64 px from the centre (50, 50), outside the radius of 50, so nothing
        // is painted there and the pixel stays 0.
        assertEquals(0, out.getPixel(5, 5));
    }
}
