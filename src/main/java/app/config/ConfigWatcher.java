/*
 * Watches one preferences file for changes to a single key. When that key changes, it decodes the
 * stored Base64 text, parses it as JSON into an AdConfig2 and passes valid results to the
 * callback. Empty, unparsable or invalid values are dropped without a callback. The listener and
 * callback are static, so all instances share them and the most recent registerListener call
 * decides which callback receives changes.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

/**
 * 配置监听
 */
public class ConfigWatcher {

    private static SharedPreferences.OnSharedPreferenceChangeListener listener;
    private static ConfigCallback callback;

    private static AdConfig2 parseConfig(SharedPreferences sp) {
        String key = StringDecryptor.decrypt("");
        String config_json = sp.getString(key, "");
        if (!TextUtils.isEmpty(config_json)) {
            // Flag 0 is Base64.DEFAULT, and the decoded bytes are turned back into text with the
            // platform default charset.
            byte[] decoded_bytes = Base64.decode(config_json.getBytes(), 0);
            config_json = new String(decoded_bytes);
            try {
                AdConfig2 adConfig2 = AdConfig2.parse(new JSONObject(config_json));
                // A parsed config that fails isValid is treated like a missing one, and null is
                // returned.
                if (AdConfig2.isValid(adConfig2)) {
                    return adConfig2;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 注册监听适配器
     *
     * @param context         上下文
     * @param adConfigChanged 回调
     */
    public void registerListener(Context context, ConfigCallback adConfigChanged) {
        callback = adConfigChanged;
        // The lambda reads the static callback when a change arrives, so a later registerListener
        // call with a new callback takes effect without building a new listener.
        if (listener == null) {
            listener = (sharedPreferences, key) -> {
                if (StringDecryptor.decrypt("").equals(key)) {
                    AdConfig2 adConfig2 = parseConfig(sharedPreferences);
                    if (adConfig2 != null) {
                        callback.onConfigChanged(adConfig2);
                    }
                }
            };
        }
        context
            .getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 配置回调
     */
    public interface ConfigCallback {
        /**
         * 回调
         *
         * @param adConfig2 新配置
         */
        void onConfigChanged(AdConfig2 adConfig2);
    }
}
