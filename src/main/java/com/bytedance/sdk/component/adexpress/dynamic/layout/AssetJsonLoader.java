/*
 * Loads a JSON object from an app asset once and keeps it in a static field that every caller
 * shares. getInstance lazily creates the single instance with double-checked locking. getJson and
 * loadJson both return the cached object when there is one. Otherwise loadJson gets the Android
 * Context through AdExpressContext, reads the named asset and parses it. When there is no context
 * or parsing fails, the result is null and nothing is cached, so a later call tries again.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.adexpress.core.context.AdContext;
import com.bytedance.sdk.component.adexpress.core.context.AdExpressContext;
import com.beldetec.vpn.StringDecryptor;

public class AssetJsonLoader {
    private static volatile AssetJsonLoader instance;
    private static volatile JSONObject cachedJson;

    private AssetJsonLoader() {}

    public static AssetJsonLoader getInstance() {
        if (instance == null) {
            synchronized (AssetJsonLoader.class) {
                if (instance == null) {
                    instance = new AssetJsonLoader();
                }
            }
        }
        return instance;
    }

    public JSONObject getJson() {
        if (cachedJson == null) {
            cachedJson = loadJson();
        }

        return cachedJson;
    }

     public JSONObject loadJson() {
        if (cachedJson != null) {
            return cachedJson;
        }

        Context context = null;
        AdContext adContext = AdExpressContext.getInstance().getAdContext();
        if (adContext != null) {
            context = adContext.getContext();
        }

        // Without an AdContext or Context the asset cannot be opened, so null is returned and the
        // cache stays empty.
        if (context == null) {
            return null;
        }

        AssetManager assets = context.getAssets();
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();

        try {
            reader = new BufferedReader(
                    new InputStreamReader(assets.open(StringDecryptor.decrypt("")))
            );

            String line;
            // Line breaks are dropped. Whitespace between JSON tokens carries no meaning, so the
            // parsed result is unchanged.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally so the asset stream is released whether reading
            // succeeded or threw.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // If opening or reading failed, sb is empty or partial. A JSONException then leaves
            // cachedJson null.
            cachedJson = new JSONObject(sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cachedJson;
    }
}
