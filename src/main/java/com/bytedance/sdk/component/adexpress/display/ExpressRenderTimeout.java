/*
 * Renders an ad in a BaseWebAdView under a time limit taken from the ExpressMonitor. render
 * schedules a TimeoutTask on the shared scheduler and then starts loadAd, and the first outcome
 * wins. Success cancels the timer and hands the view to the Callback's AdListener. An error or the
 * timeout goes through fail, which reports the code and either passes this request to the Callback
 * or sends the error to its listener. The finished flag and callback.isDone() stop a second
 * outcome from being delivered, and release destroys the view and cancels the timer.
 */
package com.bytedance.sdk.component.adexpress.display;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.webview.BaseWebAdView;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.LogUtils;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExpressRenderTimeout implements BannerRequest {
    private ClickListener callback;
    private Context context;
    private BaseWebAdView expressView;
    private ExpressMonitor monitor;
    /**
     * Set once fail has delivered an error, so a later error or timeout returns early instead of
     * reporting again.
     */
    private AtomicBoolean finished;
    private ScheduledFuture<?> timeoutFuture;

    public ExpressRenderTimeout(Context context, ExpressMonitor monitor, BaseWebAdView expressView, ClickListener callback) {
        this.context = context;
        this.monitor = monitor;
        this.callback = callback;
        finished = new AtomicBoolean(false);
        this.expressView = expressView;
        expressView.setClickListener(callback);
    }

    @Override
    public boolean render(Callback callback) {
        int timeout = monitor.getTimeout();
        // A negative timeout fails immediately with code 107, the same code the timeout task uses,
        // and no ad load is started.
        if (timeout < 0) {
            fail(callback, 107);
            return true;
        }

        // Mode 1 is the only mode TimeoutTask acts on; the delay is the monitor's timeout in
        // milliseconds.
        timeoutFuture = ThreadPools.getScheduler().schedule(new ExpressRenderTimeout.TimeoutTask(1, callback), timeout, TimeUnit.MILLISECONDS);
        expressView.loadAd(new AdLoadListener() {
            @Override
            public void onSuccess(View view, AuctionUtils auctionUtils) {
                // Cancelling first keeps a late timeout from failing an ad that has already
                // loaded.
                cancelTimeout();
                if (callback.isDone()) {
                    return;
                }
                AdListener acceptor = callback.getListener();
                if (acceptor == null) {
                    return;
                }
                acceptor.onRender(expressView, auctionUtils);
                // Marking the callback done after onRender makes any later fail call return
                // without reporting.
                callback.setDone(true);

            }
            @Override
            public void onError(int errorCode) {
                ExpressRenderTimeout.this.fail(callback, errorCode);
            }
        });
        return true;
    }

    @Override
    public void release() {
        expressView.destroy();
        cancelTimeout();
    }

    @Override
    public void resume() {
        expressView.resumeTimers2();
    }

    @Override
    public void pause() {
        expressView.onPause();
    }

    public BaseWebAdView getExpressView() {
        return expressView;
    }

    private void fail(Callback callback, int error) {
        if (callback.isDone() || finished.get()) {
            return;
        }
        cancelTimeout();
        monitor.getErrorReporter().report(error);
        // When the Callback accepts this request it takes over handling, and the error does not go
        // to the listener.
        if (callback.canHandle(this)) {
            callback.handle(this);
        } else {
            AdListener acceptor = callback.getListener();
            if (acceptor == null) {
                return;
            }
            acceptor.onError(error);
        }
        finished.getAndSet(true);
    }
    private void cancelTimeout() {
        try {
            // cancel(false) does not interrupt a task that is already running; the field is
            // cleared so later calls skip the cancel.
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
            LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private class TimeoutTask implements Runnable {
        Callback callback;
        private int mode;
        public TimeoutTask(int mode, Callback callback) {
            this.mode = mode;
            this.callback = callback;
        }
        @Override
        public void run() {
            if (this.mode == 1) {
                LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                // The view is marked paused before the timeout is reported as code 107 through
                // fail.
                expressView.setPaused(true);
                fail(callback, 107);
            }
        }
    }
}
