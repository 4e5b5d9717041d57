/*
 * Reports cache preload events for playable ads through EventReporter: a start event, a success
 * event carrying two durations, and a failure event carrying an error code and message. Each
 * report runs only when the ad passes a PlayableUtils check, so other ads produce no event.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.model.PlayableUtils;
import com.bytedance.sdk.openadsdk.event.EventReporter;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class CacheEventReporter {

    /**
     * 缓存加载开始事件
     */
    public static void reportPreloadStart(Context context, AdModel ad) {
        // Unlike the other two methods, there is no null check on ad here and only isPlayable is
        // consulted, so an ad that is merely playable-enabled reports no start event.
        if (PlayableUtils.isPlayable(ad)) {
            EventReporter.report(context, ad, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null);
        }
    }

    /**
     * 缓存加载成功事件
     */
    public static void reportPreloadSuccess(Context context, AdModel ad, long totalDuration, long downDuration) {
        // The null check comes first, so the PlayableUtils calls never receive a null ad from this
        // method.
        if (ad != null && (PlayableUtils.isPlayableEnabled(ad) || PlayableUtils.isPlayable(ad))) {
            // The two durations go into the extra map under separate keys, and EventReporter sends
            // that map with the event.
            Map<String, Object> extra = new HashMap<>();
            extra.put(StringDecryptor.decrypt(""), totalDuration);
            extra.put(StringDecryptor.decrypt(""), downDuration);
            EventReporter.report(context, ad, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), extra);
        }
    }

    /**
     * 缓存加载结果事件（带错误码）
     */
    public static void reportPreloadFailure(Context context, AdModel ad, int errorCode, String errorMsg) {
        // The extra map carries both the numeric code and the message; the message may be null, as
        // callers pass for codes such as -701 and -702.
        if (ad != null && (PlayableUtils.isPlayableEnabled(ad) || PlayableUtils.isPlayable(ad))) {
            Map<String, Object> extra = new HashMap<>();
            extra.put(StringDecryptor.decrypt(""), errorCode);
            extra.put(StringDecryptor.decrypt(""), errorMsg);
            EventReporter.report(context, ad, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), extra);
        }
    }

}
