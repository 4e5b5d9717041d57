// Stand-in for AppLovin SDK internal AppLovinTouchToClickListener (not served): turns a short touch into a click at its location.
package com.applovin.impl.adview;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.applovin.impl.sdk.n;

public class AppLovinTouchToClickListener implements View.OnTouchListener {
    public interface OnClickListener {
        void onClick(View view, PointF location);
    }

    private final OnClickListener listener;
    private final long maxClickMillis;
    private final int touchSlop;
    private long downTime;
    private float downX;
    private float downY;

    public AppLovinTouchToClickListener(n sdk, com.applovin.impl.sdk.c.b_2<Integer> maxDurationKey, Context context, OnClickListener listener) {
        this.listener = listener;
        this.maxClickMillis = sdk.a(maxDurationKey) > 0 ? sdk.a(maxDurationKey) : ViewConfiguration.getTapTimeout() * 2L;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getEventTime();
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                boolean quick = event.getEventTime() - downTime <= maxClickMillis;
                boolean still = Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop;
                if (quick && still) listener.onClick(view, new PointF(event.getRawX(), event.getRawY()));
                return true;
            default:
                return true;
        }
    }
}
