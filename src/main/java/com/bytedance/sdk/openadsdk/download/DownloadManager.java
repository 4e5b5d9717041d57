/*
 * Keeps one handler per ad key (the string from the ad model's W().a()) and builds it at most
 * once, until c() clears the map or a removal drops that key. Each public entry point takes a
 * nested object from the incoming JSON and turns it into a model through parseAd. The create path
 * then goes to ensureTask, the click path to handleClickAd and the removal path to reportRemoval.
 * The map and the fallback model are the only state the calls share, so a click finds a cached
 * handler only if the create path ran earlier for the same key.
 */
package com.bytedance.sdk.openadsdk.download;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.ab;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.download.b_2;
import com.bytedance.sdk.openadsdk.download.c_2;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches one handler per ad key ({@code W().a()}) and triggers it when the
 * ad is clicked.
 */
public class DownloadManager implements c_2 {

    /**
     * Given at creation and never replaced; parseAd may return this object instead of the parsed
     * copy, so keys and cached handlers can come from it.
     */
    private final l fallbackAd;
    /**
     * Written only by ensureTask, read by handleClickAd, and emptied by c() or by reportRemoval
     * one key at a time.
     */
    private final Map<String, c.d.a.a.a.a.c_2> taskMap = new HashMap<>();
    /**
     * When null, ensureTask creates nothing and reportRemoval sends nothing, so the create and
     * removal paths both do nothing.
     */
    private final b_2 listener;

    private DownloadManager(
            b_2 listener, l fallbackAd
    ) {
        this.listener = listener;
        this.fallbackAd = fallbackAd;
    }

    /**
     * Creates an instance with the given listener and fallback ad model.
     */
    public static DownloadManager create(
            b_2 listener,
            l fallbackAd
    ) {
        return new DownloadManager(listener, fallbackAd);
    }

    /**
     * Drops all cached handlers.
     */
    @Override
    public void c() {
        taskMap.clear();
    }

    /**
     * Returns null only for null JSON; the slot id is applied only when non-empty, otherwise the
     * model keeps whatever the JSON set.
     */
    private l parseAd(JSONObject json, String slotId) {
        if (json == null) {
            return null;
        }

        l ad = new l();
        ad.b(json);
        if (!TextUtils.isEmpty(slotId)) {
            ad.l(slotId);
        }

        // prefer the fallback model when the parsed ad has no key or the
        // same key as the fallback
        if (fallbackAd == null) {
            return ad;
        }

        // Example: with a fallback keyed "k1", a parsed ad keyed "k1" or with no key yields the
        // fallback, and one keyed "k2" yields the parsed ad. If the fallback's own W() is null,
        // only a key-less parsed ad yields it.
        String permission = ad.W() != null
                ? ad.W().a() : null;

        if (TextUtils.isEmpty(permission)) {
            return fallbackAd;
        }

        if (fallbackAd.W() != null
                && permission.equals(fallbackAd.W().a())) {
            return fallbackAd;
        }

        return ad;
    }

    @Override
    public void a() {
        // no-op
    }

    @Override
    public void b() {
        // no-op
    }

    /**
     * Create path: a null context or JSON, or a missing nested object, returns silently; position
     * reaches ensureTask as the code that r.a maps to an action type.
     */
    @Override
    public void a(
            Context context,
            JSONObject jsonObject,
            String slotId,
            int position,
            boolean isVideoAd
    ) {
        if (context == null || jsonObject == null) {
            return;
        }
        JSONObject adJson = jsonObject.optJSONObject(
                StringDecryptor.decrypt("") );
        if (adJson == null) {
            return;
        }
        l ad = parseAd(adJson, slotId);
        ensureTask(context, ad, adJson, position, isVideoAd);
    }

    private void ensureTask(
            Context context,
            l ad,
            JSONObject rawAd,
            int sourceCode,
            boolean isVideoAd
    ) {
        // A null listener also blocks creation here, even though creating the handler itself does
        // not use it.
        if (context == null || ad == null
                || ad.W() == null
                || rawAd == null || listener == null) {
            return;
        }

        // The key comes from the model parseAd chose, which can be the fallback's key rather than
        // the key in rawAd.
        c.d.a.a.a.a.c_2 existing = taskMap.get(ad.W().a());
        if (existing != null) {
            // task already exists
            return;
        }

        String actionType = r.a(sourceCode);
        // An unmapped source code leaves no handler, so later clicks for this key find nothing.
        if (TextUtils.isEmpty(actionType)) {
            return;
        }

        c.d.a.a.a.a.c_2 task = createTask(context, ad, rawAd, actionType, isVideoAd);
        // Later create calls for the same key stop at the lookup above and keep this handler.
        taskMap.put(ad.W().a(), task);
    }

    @Override
    public void a(
            Context context,
            JSONObject jsonObject,
            String slotId
    ) {
        if (context == null || jsonObject == null) {
            return;
        }
        JSONObject adJson = jsonObject.optJSONObject(
                StringDecryptor.decrypt("") );
        if (adJson == null) {
            return;
        }
        // The click path parses without a slot id; slotId goes straight to the handler that is
        // built when there is no key.
        l ad = parseAd(adJson, null);
        handleClickAd(context, ad, slotId);
    }

    private void handleClickAd(
            Context context, l ad, String slotId
    ) {
        if (context == null || ad == null) {
            return;
        }

        // Called before any handler lookup, so it runs even when the click finds no cached
        // handler.
        ab.a(true);

        // Reached only when the fallback is null or has no W(), since parseAd otherwise swaps a
        // key-less ad for the fallback. The handler built here is used once and never cached.
        if (ad.W() == null) {
            // without a key there is no cached task; create one for this click
            c.d.a.a.a.a.c_2 task = c.d.a.a.a.a.d.a(context, ad, slotId);
            task.d();
        } else {
            // No entry (create path never ran, the code was unmapped, or the key was cleared or
            // removed) means no handler runs.
            c.d.a.a.a.a.c_2 task = taskMap.get(ad.W().a());
            if (task != null) {
                task.d();
            }
        }

        // Runs whether or not a handler was found.
        if (context instanceof com.bytedance.sdk.openadsdk.core.video.c.b_2) {
            ((com.bytedance.sdk.openadsdk.core.video.c.b_2) context).L();
        }
    }

    @Override
    public void b(JSONObject jsonObject) {
        // no-op
    }

    /**
     * Removal path, with the same JSON checks as the other entry points.
     */
    @Override
    public void a(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONObject adJson = jsonObject.optJSONObject(
                StringDecryptor.decrypt("") );
        if (adJson == null) {
            return;
        }
        l ad = parseAd(adJson, null);
        reportRemoval(ad, adJson);
    }

    private void reportRemoval(l ad, JSONObject rawAd) {
        if (listener == null || ad == null
                || ad.W() == null) {
            return;
        }

        String key = ad.W().a();
        // A key that was never cached or was already removed sends no notification, so a repeated
        // removal reports once.
        if (!taskMap.containsKey(key)) {
            return;
        }

        // Removed before the payload is built, so a JSONException still leaves the entry gone.
        taskMap.remove(key);

        try {
            JSONObject payload = new JSONObject();
            payload.put(
                    StringDecryptor.decrypt(""), 
                    StringDecryptor.decrypt("")
            );
            payload.put(
                    StringDecryptor.decrypt(""), 
                    StringDecryptor.decrypt("")
            );
            payload.put(
                    StringDecryptor.decrypt("") , rawAd
            );
            listener.a(
                    StringDecryptor.decrypt("") ,
                    payload);
        } catch (JSONException e) {
            // Only the stack trace is printed; the listener is not called.
            e.printStackTrace();
        }
    }

    private c.d.a.a.a.a.c_2 createTask(
            Context context,
            l ad, JSONObject rawAd,
            String actionType, boolean isVideoAd
    ) {
        c.d.a.a.a.a.c_2 task =
                c.d.a.a.a.a.d.a(context, ad, actionType);
        // Called on every new handler before it is cached.
        task.a(true);
        return task;
    }

}
