/*
 * Keeps play-time figures on a PlayStateStore as bridge messages pass through. handle applies each
 * message to the store first and only then passes it to BaseStatsTracker. onTerminate adds the
 * time since the last start mark to the stored play time. The static state field records the last
 * visibility seen: 1 for visible, 2 for hidden, and 0 before any message is applied.
 */
package com.bytedance.sdk.openadsdk.device.tracking;

import com.bytedance.sdk.component.jsbridge.BridgeMessage;
import com.bytedance.sdk.component.jsbridge.BridgeResult;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.PlayStateStore;
import com.bytedance.sdk.openadsdk.core.bridge.tracker.BaseStatsTracker;
import com.beldetec.vpn.StringDecryptor;

/**
 * 播放时长计时器
 */
public class PlayTimeTracker extends BaseStatsTracker {

    private PlayStateStore timer;

    /**
     * Returns early on a null result or an inactive timer, so state and the store change only when
     * both are present.
     */
    private void handleResult(BridgeMessage message) {
        BridgeResult result = message.getResult();
        if (result == null) {
            return;
        }

        if (!isTimerActive()) {
            return;
        }

        if (message.isVisible()) {
            LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            state = 1;
            setVisible(true);
        } else {
            LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            state = 2;
            setVisible(false);
        }
        // saveDuration does no timer check of its own; it is safe to reach only because of the
        // isTimerActive check above.
        saveDuration(result.getTime());
    }

    /**
     * 根据消息的可见状态更新计时，再交给父类处理
     */
    @Override
    protected void handle(BridgeMessage message, ResultCallback callback) {
        handleResult(message);
        super.handle(message, callback);
    }

    @Override
    protected void onTerminate() {
        accumulateTime();
    }


    private boolean isTimerActive() {
        return timer != null && timer.isActive();
    }

    /**
     * 累计计时
     */
    private void accumulateTime() {
        if (!isTimerActive()) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Adds the span since the start mark, then moves the mark to now, so a second call does
        // not count the same time again; for example, play time 1000, start 5000 and now 8000 give
        // 4000 with the start moved to 8000.
        timer.setPlayTime(timer.getPlayTime() + currentTime - timer.getStartTime());
        timer.setStartTime(currentTime);
    }

    private void saveDuration(long  duration) {
        timer.setEndTime(duration);
        // Elapsed time is the result's time minus the store's base time; for example, 9000 with a
        // base of 2000 gives 7000.
        timer.setElapsedTime(duration - timer.getBaseTime());
    }

    private void setVisible(boolean visible) {
        if (!isTimerActive()) {
            return;
        }

        timer.setVisible(visible);
    }

    /**
     * Static and volatile, so one value is shared by every instance and a write on one thread is
     * seen by reads on others.
     */
    public static volatile int state = 0;
}
