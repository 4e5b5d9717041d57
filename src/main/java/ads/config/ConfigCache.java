/*
 * Keeps one shared instance holding a lazily loaded string value, plus a static helper that
 * forwards non-empty strings onward. getConfig first checks a condition: when it holds, it returns
 * the cached string or reads it from storage and keeps it; otherwise it returns an empty string
 * and leaves the cache alone.
 */
package ads.config;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.c_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.multipro.data.a_2;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 配置缓存
 */
public class ConfigCache {

    /**
     * The field is volatile so that the double-checked lock in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile ConfigCache instance;
    private String cachedValue = "";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ConfigCache() {
    }

    public static ConfigCache getInstance() {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                // This second check, made inside the lock, stops two threads that both saw null
                // from each creating an instance.
                if (instance == null) {
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * 非空时转交给多进程模块
     *
     * @param event 要转交的值
     */
    public static void dispatchEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), event);
        }
    }

    /**
     * 获取缓存的值，为空时从存储中读取
     *
     * @return 缓存的值，条件不满足时返回空字符串
     */
    public String getConfig() {
        if (o.h().o(StringDecryptor.decrypt(""))) {
            // An empty cache counts as not loaded, so a stored empty value is read again on every
            // call.
            if (!TextUtils.isEmpty(cachedValue)) {
                return cachedValue;
            }
            cachedValue = c_2.a(o.a()).b(StringDecryptor.decrypt(""), "");
            return cachedValue;
        }
        return "";
    }

    /**
     * 设置缓存值
     *
     * @param value 新值
     */
    public void setCachedValue(String value) {
        this.cachedValue = value;
    }
}
