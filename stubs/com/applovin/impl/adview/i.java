// Stand-in for AppLovin SDK internal close-button view base i (not served): a square view that draws an "X" in the chosen style.
package com.applovin.impl.adview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class i extends View {
    public enum a_2 {
        a,
        b,
        c;

        public static a_2 a(int style) {
            if (style == 1) return b;
            if (style == 2) return c;
            return a;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a_2 style;

    public i(a_2 style, Context context) {
        super(context);
        this.style = style != null ? style : a_2.a;
        paint.setStrokeWidth(4f);
    }

    public void a(a_2 style) {
        this.style = style != null ? style : a_2.a;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (style == a_2.c) return;
        paint.setColor(style == a_2.b ? Color.BLACK : Color.WHITE);
        float inset = getWidth() * 0.3f;
        canvas.drawLine(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        canvas.drawLine(getWidth() - inset, inset, inset, getHeight() - inset, paint);
    }
}
