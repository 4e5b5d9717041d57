/*
 * Tracks video playback sessions and reports their stages as analytics events. The first static a
 * overload starts a session: it stores a record in the shared map, keyed by a player key, holding
 * the start time, a random session id, a cache type, the task and the ad model. The other
 * key-based methods look that record up and build a typed payload plus common fields from
 * a(adModel, sessionId, type, sourceType). They send it through the private four-argument a, which
 * may prefix the tag and hands everything to c.e.a. Only b(key, data, tracker), a(key, data,
 * tracker) and d(key, data) remove the session, and only when they get past their early returns;
 * after that, calls for the same key find nothing and return silently.
 */
package com.bytedance.sdk.openadsdk.c.b.a;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.core.config.b_2;
import app.core.config.c_2;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.c.b.b.d;
import com.bytedance.sdk.openadsdk.c.b.b.e;
import com.bytedance.sdk.openadsdk.c.b.b.f;
import com.bytedance.sdk.openadsdk.c.b.b.g;
import com.bytedance.sdk.openadsdk.c.b.b.h;
import com.bytedance.sdk.openadsdk.c.b.b.i;
import com.bytedance.sdk.openadsdk.c.b.b.j;
import com.bytedance.sdk.openadsdk.c.b.b.k;
import com.bytedance.sdk.openadsdk.c.b.b.m;
import com.bytedance.sdk.openadsdk.c.b.b.n;
import com.bytedance.sdk.openadsdk.c.b.b.o;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    /**
     * Sessions are keyed by player key. The WeakHashMap drops an entry once its key is no longer
     * strongly reachable elsewhere, and the synchronized wrapper serializes each single get, put
     * or remove across threads.
     */
    private static final Map<c.b.a.a.a.a.b.b.a_2, o> a = Collections.synchronizedMap(new WeakHashMap<c.b.a.a.a.a.b.b.a_2, o>());

    /**
     * Starts a session and sends the start event. Type is 1 when the cache dir reports the task as
     * contained, otherwise 2. The event gets no typed payload, and its boolean flag is set only
     * when task.B() is -1.
     */
    public static void a(com.bytedance.sdk.openadsdk.core.f.l adModel, c.b.a.a.a.a.b.b.a_2 key, c_2 task) {
        if (adModel == null || key == null || task == null) return;

        // A new id is made on every start, and all later events for this key reuse it through
        // session.b().
        String sessionId = UUID.randomUUID().toString();
        boolean contain = CacheDirFactory.getICacheDir(adModel.at()).a(task);
        int type = 2;
        if (contain) {
            type = 1;
        }
        // put replaces any earlier session for the same key, so starting again resets both the
        // elapsed-time base and the session id.
        a.put(key, new o(SystemClock.elapsedRealtime(), sessionId, type, task, adModel));

        JSONObject commonExt = a(adModel, sessionId, type, task.B());
        String eventTag = r.a(adModel);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<?> data = new com.bytedance.sdk.openadsdk.c.b.b.a_2<>(adModel, eventTag, commonExt, null);
        data.a(task.B() == -1);
        a(data, StringDecryptor.decrypt(""));
    }

    /**
     * Sends an h payload: m() as 1 or 0, the cache dir's b(task) value, and the milliseconds
     * elapsed since the session started. When data.l() is false, it also queues a separate record
     * through the private a(adModel, task, data). The tracker receives the JSON only if the final
     * tag is one of the three checked in the sender.
     */
    public static void a(Context context, c.b.a.a.a.a.b.b.a_2 key, o.a_2 data, com.bytedance.sdk.openadsdk.c.j tracker) {
        if (context == null || key == null || data == null) return;
        o session = a.get(key);
        if (session == null) return;
        c_2 task = session.d();
        com.bytedance.sdk.openadsdk.core.f.l adModel = session.e();
        if (task == null || adModel == null) return;

        if (!data.l()) {
            a(adModel, task, data);
        }

        h event = new h();
        event.a(data.m() ? 1 : 0);
        event.b(CacheDirFactory.getICacheDir(adModel.at()).b(task));
        // elapsedRealtime is monotonic, so clock changes do not skew this value; for example, a
        // start at 10000 and now at 12500 gives 2500 ms.
        event.a(SystemClock.elapsedRealtime() - session.a());

        int type = session.c();
        JSONObject commonExt = a(adModel, session.b(), type, task.B());
        String eventTag = r.a(adModel);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<h> eventData = new com.bytedance.sdk.openadsdk.c.b.b.a_2<>(adModel, eventTag, commonExt, event);
        eventData.a(data.l());
        a(eventData, StringDecryptor.decrypt(""), tracker);
    }

    /**
     * Ending report: it first calls e(key, data), which has its own checks, then sends an f
     * payload and removes the session. If the session, task or model is missing, or duration is
     * not positive, it returns before the removal, so the session stays in the map.
     */
    public static void b(c.b.a.a.a.a.b.b.a_2 key, o.a_2 data, com.bytedance.sdk.openadsdk.c.j tracker) {
        if (key == null || data == null) return;

        //Report the progress reached so far
        e(key, data);

        o session = a.get(key);
        if (session == null) return;
        c_2 task = session.d();
        com.bytedance.sdk.openadsdk.core.f.l adModel = session.e();
        if (task == null || adModel == null) return;

        long progress = data.a();
        long duration = data.c();
        if (duration <= 0) return;

        f event = new f();
        event.b(data.b());
        event.a(duration);
        event.a(data.j());

        int type = session.c();
        JSONObject commonExt = a(adModel, session.b(), type, task.B());
        String eventTag = r.a(adModel);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<f> eventData = new com.bytedance.sdk.openadsdk.c.b.b.a_2<>(adModel, eventTag, commonExt, event);
        eventData.a(data.l());

        // If building ext throws, this event is not sent, but the session is still removed below
        // because removal sits outside the try.
        try {
            JSONObject ext = new JSONObject();
            ext.put(StringDecryptor.decrypt(""), progress);
            ext.put(StringDecryptor.decrypt(""), data.h());
            a(eventData, StringDecryptor.decrypt(""), ext, tracker);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Remove this session
        a.remove(key);
    }

    /**
     * Same flow as the ending b method but with a d payload carrying i() and j(), and with no e
     * call first. It removes the session only once it passes the duration check.
     */
    public static void a(c.b.a.a.a.a.b.b.a_2 key, o.a_2 data, com.bytedance.sdk.openadsdk.c.j tracker) {
        if (key == null || data == null) return;
        o session = a.get(key);
        if (session == null) return;
        c_2 task = session.d();
        com.bytedance.sdk.openadsdk.core.f.l adModel = session.e();
        if (task == null || adModel == null) return;

        long progress = data.a();
        long duration = data.c();
        if (duration <= 0) return;

        d event = new d();
        event.b(data.b());
        event.a(duration);
        event.a(data.i());
        event.b(data.j());

        int type = session.c();
        JSONObject commonExt = a(adModel, session.b(), type, task.B());
        String eventTag = r.a(adModel);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<d> eventData = new com.bytedance.sdk.openadsdk.c.b.b.a_2<>(adModel, eventTag, commonExt, event);
        eventData.a(data.l());

        try {
            JSONObject ext = new JSONObject();
            ext.put(StringDecryptor.decrypt(""), progress);
            ext.put(StringDecryptor.decrypt(""), data.h());
            a(eventData, StringDecryptor.decrypt(""), ext, tracker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //Remove this session
        a.remove(key);
    }

    /**
     * Mid-playback d... event with an e payload. Both duration and progress must be positive, so a
     * call with progress 0 at the very start sends nothing. The session is kept.
     */
    public static void b(c.b.a.a.a.a.b.b.a_2 key, o.a_2 data) {
        if (key == null || data == null) return;
        o session = a.get(key);
        if (session == null) return;
        c_2 task = session.d();
        com.bytedance.sdk.openadsdk.core.f.l adModel = session.e();
        if (task == null || adModel == null) return;

        long progress = data.a();
        long duration = data.c();
        if (duration <= 0 || progress <= 0) return;

        e event = new e();
        event.a(data.b());
        event.b(duration);

        int type = session.c();
        JSONObject commonExt = a(adModel, session.b(), type, task.B());
        String eventTag = r.a(adModel);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<e> eventData = new com.bytedance.sdk.openadsdk.c.b.b.a_2<>(adModel, eventTag, commonExt, event);
        eventData.a(data.l());

        try {
            JSONObject ext = new JSONObject();
            ext.put(StringDecryptor.decrypt(""), progress);
            ext.put(StringDecryptor.decrypt(""), data.h());
            a(eventData, StringDecryptor.decrypt(""), ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an m payload carrying data.k(). When k() is 0 or negative, it logs through l.c and
     * returns before any session lookup. The session is never removed here.
     */
    public static void e(c.b.a.a.a.a.b.b.a_2 key, o.a_2 data) {
        if (key == null || data == null) return;

        if (data.k() <= 0) {
            l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }

        o session = a.get(key);
        if (session == null) return;
        c_2 task = session.d();
        com.bytedance.sdk.openadsdk.core.f.l adModel = session.e();
        if (task == null || adModel == null) return;
        long duration = data.c();
        if (duration <= 0) return;

        m event = new m();
        event.a(data.b());
        event.b(duration);
        event.a(data.k());

        int type = session.c();
        JSONObject commonExt = a(adModel, session.b(), type, task.B());
        String eventTag = r.a(adModel);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<m> eventData = new com.bytedance.sdk.openadsdk.c.b.b.a_2<>(adModel, eventTag, commonExt, event);
        eventData.a(data.l());
        a(eventData, StringDecryptor.decrypt(""));
    }

    /**
     * Same checks as b(key, data), requiring positive progress and duration, but it builds a g
     * payload under its own tag. The session is kept.
     */
    public static void a(c.b.a.a.a.a.b.b.a_2 key, o.a_2 data) {
        if (key == null || data == null) return;
        o session = a.get(key);
        if (session == null) return;
        c_2 task = session.d();
        com.bytedance.sdk.openadsdk.core.f.l adModel = session.e();
        if (task == null || adModel == null) return;

        long progress = data.a();
        long duration = data.c();
        if (duration <= 0 || progress <= 0) return;
        g event = new g();
        event.a(data.b());
        event.b(duration);

        int type = session.c();
        JSONObject commonExt = a(adModel, session.b(), type, task.B());
        String eventTag = r.a(adModel);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<g> eventData = new com.bytedance.sdk.openadsdk.c.b.b.a_2<>(adModel, eventTag, commonExt, event);
        eventData.a(data.l());

        try {
            JSONObject ext = new JSONObject();
            ext.put(StringDecryptor.decrypt(""), progress);
            ext.put(StringDecryptor.decrypt(""), data.h());
            a(eventData, StringDecryptor.decrypt(""), ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload and the single-argument d, b and a below forward a payload the caller has
     * already built, each under its own fixed tag. They do no session lookup, so they work without
     * a started session.
     */
    public static void c(com.bytedance.sdk.openadsdk.c.b.b.a_2<j> data) {
        a(data, StringDecryptor.decrypt(""));
    }

    /**
     * Sends an n payload with d() and e(). Only duration is checked, so progress 0 is still
     * reported. The session is kept.
     */
    public static void c(c.b.a.a.a.a.b.b.a_2 key, o.a_2 data) {
        if (key == null || data == null) return;
        o session = a.get(key);
        if (session == null) return;
        c_2 task = session.d();
        com.bytedance.sdk.openadsdk.core.f.l adModel = session.e();
        if (task == null || adModel == null) return;

        long progress = data.a();
        long duration = data.c();
        if (duration <= 0) return;
        n event = new n();
        event.a(data.b());
        event.b(duration);
        event.a(data.d());
        event.b(data.e());

        int type = session.c();
        JSONObject commonExt = a(adModel, session.b(), type, task.B());
        String eventTag = r.a(adModel);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<n> eventData = new com.bytedance.sdk.openadsdk.c.b.b.a_2<>(adModel, eventTag, commonExt, event);
        eventData.a(data.l());
        try {
            JSONObject ext = new JSONObject();
            ext.put(StringDecryptor.decrypt(""), progress);
            ext.put(StringDecryptor.decrypt(""), data.h());
            a(eventData, StringDecryptor.decrypt(""), ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ending event with a b_2 payload carrying f() and g(). Unlike the other session methods it
     * checks neither duration nor progress, so it reports even with duration 0. It then removes
     * the session even if building ext failed.
     */
    public static void d(c.b.a.a.a.a.b.b.a_2 key, o.a_2 data) {
        if (key == null || data == null) return;
        o session = a.get(key);
        if (session == null) return;
        c_2 task = session.d();
        com.bytedance.sdk.openadsdk.core.f.l adModel = session.e();
        if (task == null || adModel == null) return;

        long progress = data.a();
        long duration = data.c();
        com.bytedance.sdk.openadsdk.c.b.b.b_2 event = new com.bytedance.sdk.openadsdk.c.b.b.b_2();
        event.a(data.b());
        event.b(duration);
        event.a(data.f());
        event.b(data.g());

        int type = session.c();
        JSONObject commonExt = a(adModel, session.b(), type, task.B());
        String eventTag = r.a(adModel);
        com.bytedance.sdk.openadsdk.c.b.b.a_2<com.bytedance.sdk.openadsdk.c.b.b.b_2> eventData = new com.bytedance.sdk.openadsdk.c.b.b.a_2<>(adModel, eventTag, commonExt, event);
        eventData.a(data.l());
        try {
            JSONObject ext = new JSONObject();
            ext.put(StringDecryptor.decrypt(""), progress);
            ext.put(StringDecryptor.decrypt(""), data.h());
            a(eventData, StringDecryptor.decrypt(""), ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Remove this session from list
        a.remove(key);
    }

    public static void d(com.bytedance.sdk.openadsdk.c.b.b.a_2<i> data) {
        a(data, StringDecryptor.decrypt(""));
    }

    public static void b(com.bytedance.sdk.openadsdk.c.b.b.a_2<com.bytedance.sdk.openadsdk.c.b.b.l> data) {
        a(data, StringDecryptor.decrypt(""));
    }

    public static void a(com.bytedance.sdk.openadsdk.c.b.b.a_2<k> data) {
        a(data, StringDecryptor.decrypt(""));
    }

    /**
     * These three overloads fill in the missing extras or tracker with null before calling the
     * four-argument sender.
     */
    private static void a(com.bytedance.sdk.openadsdk.c.b.b.a_2<?> data, String eventTag) {
        a(data, eventTag, null, null);
    }

    private static void a(com.bytedance.sdk.openadsdk.c.b.b.a_2<?> data, String eventTag, JSONObject extraParams) {
        a(data, eventTag, extraParams, null);
    }

    private static void a(com.bytedance.sdk.openadsdk.c.b.b.a_2<?> data, String eventTag, com.bytedance.sdk.openadsdk.c.j tracker) {
        a(data, eventTag, null, tracker);
    }

    /**
     * Central sender: works out the final tag, then calls c.e.a with the payload's a() and b(),
     * the tag, the extras and the tracker, plus a callback. When c.e.a invokes the callback, it
     * lets the payload's d() write into the common JSON from c(). It passes that JSON to the
     * tracker for three specific tags, then stores the JSON as a string in the ext object it is
     * given.
     */
    private static void a(com.bytedance.sdk.openadsdk.c.b.b.a_2<?> data, String eventTag, JSONObject extraParams,
                          com.bytedance.sdk.openadsdk.c.j tracker) {
        if (data == null) return;

        final com.bytedance.sdk.openadsdk.c.b.b.a_2<?> finalData = data;
        // An empty object replaces null, so c.e.a never receives null extras.
        final JSONObject finalExtraParams = extraParams == null ? new JSONObject() : extraParams;
        String tag = eventTag;

        // Three ad tags get a prefix in front of the event tag
        if (finalData.e() && !TextUtils.isEmpty(finalData.b())) {
            String adTag = finalData.b();
            // The hash check is a cheap pre-filter; equals is still required because different
            // strings can share a hash code.
            int hashCode = adTag.hashCode();
            if ((hashCode == -712491894 && adTag.equals(StringDecryptor.decrypt("")))
                    || (hashCode == -891990144 && adTag.equals(StringDecryptor.decrypt("")))
                    || (hashCode == 1912999166 && adTag.equals(StringDecryptor.decrypt("")))) {
                // The prefix is added to the tag passed in, not to an already prefixed one, so it
                // is applied once. This branch runs only when e() is true and b() is non-empty.
                tag = StringDecryptor.decrypt("") + eventTag;
            }
        }

        // A final copy so the anonymous callback can read it; it holds the possibly prefixed tag,
        // and the tracker check below compares against that.
        final String eventTag2 = tag;
        com.bytedance.sdk.openadsdk.c.e.a(finalData.a(), finalData.b(), tag, finalExtraParams, tracker, new com.bytedance.sdk.openadsdk.c.a.a_2() {
            @Override
            public void a(JSONObject ext) throws JSONException {
                com.bytedance.sdk.openadsdk.c.b.b.a_2<?> data = finalData;
                JSONObject jsonObject = data.c();
                if (data.d() != null) {
                    // If the payload exists, it adds its own fields to the common JSON before that
                    // JSON is passed on.
                    data.d().a(jsonObject);
                }

                if (StringDecryptor.decrypt("").equals(eventTag2)
                        || StringDecryptor.decrypt("").equals(eventTag2)
                        || StringDecryptor.decrypt("").equals(eventTag2)) {
                    // A null tracker is skipped, so for these tags the event is still sent without
                    // a tracker call.
                    if (tracker != null) {
                        tracker.a(jsonObject);
                    }
                }
                // The whole common JSON is nested as one string value under a single key rather
                // than merged into ext.
                ext.put(StringDecryptor.decrypt(""), jsonObject.toString());
            }
        });
    }

    /**
     * Builds the common fields. The session id is added only if it is non-empty, and the session
     * type only if it is above 0, stored as a string (2 becomes "2"). The four ad fields,
     * including sourceType, are added only when adModel.G() is non-null. A JSONException is
     * swallowed, so whatever was added before it is returned.
     */
    public static JSONObject a(com.bytedance.sdk.openadsdk.core.f.l adModel, String sessionId, int sessionType, int sourceType) {
        JSONObject ext = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sessionId)) {
                ext.put(StringDecryptor.decrypt(""), sessionId);
            }

            if (sessionType > 0) {
                ext.put(StringDecryptor.decrypt(""), String.valueOf(sessionType));
            }

            if (adModel != null) {
                b_2 mAdDetail = adModel.G();
                if (mAdDetail != null) {
                    ext.put(StringDecryptor.decrypt(""), mAdDetail.r());
                    ext.put(StringDecryptor.decrypt(""), Long.valueOf(mAdDetail.l()));
                    ext.put(StringDecryptor.decrypt(""), mAdDetail.w());
                    ext.put(StringDecryptor.decrypt(""), sourceType);
                }
            }
        } catch (JSONException ignored) {
        }
        return ext;
    }

    /**
     * Queues a record through h.b_2.a(). The JSON is built only when the callback's a() is
     * invoked. It holds the duration in ms from c(task), data.c(), the cache type, task.z(), the
     * file path from d(task) and task.B(), and uses a tag derived from adModel.Y().
     */
    private static void a(com.bytedance.sdk.openadsdk.core.f.l adModel, c_2 task, o.a_2 data) {
        com.bytedance.sdk.openadsdk.h.b_2.a().a(new com.bytedance.sdk.openadsdk.h.a_2() {
            @Override
            public com.bytedance.sdk.openadsdk.h.a.a_2 a() throws Exception {
                JSONObject json = new JSONObject();
                json.put(StringDecryptor.decrypt(""), a_2.c(task));
                json.put(StringDecryptor.decrypt(""), data.c());

                json.put(StringDecryptor.decrypt(""), CacheDirFactory.getCacheType());
                json.put(StringDecryptor.decrypt(""), task.z());
                json.put(StringDecryptor.decrypt(""), a_2.d(task));
                json.put(StringDecryptor.decrypt(""), task.B());

                return com.bytedance.sdk.openadsdk.h.a.b_2.b()
                        .a(StringDecryptor.decrypt(""))
                        .a(r.c(adModel.Y()))
                        .b(json.toString());
            }
        });
    }

    /**
     * Reads o() from H() when task.y() is true, otherwise from G(), and scales it by 1000. For
     * example, 12.5 becomes 12500; longValue truncates, so 0.0004 becomes 0. It returns 0 for a
     * null task or a null info.
     */
    private static long c(c_2 task) {
        if (task == null) return 0;
        b_2 info;
        if (task.y()) {
            info = task.H();
        } else {
            info = task.G();
        }
        long duration = 0;
        if (info != null) {
            duration = Double.valueOf(info.o() * 1000.0).longValue();
        }
        return duration;
    }

    /**
     * Joins the task's a() directory with its A() name and returns the absolute path. The task
     * must be non-null, since it is dereferenced directly.
     */
    private static String d(c_2 task) {
        return new File(task.a(), task.A()).getAbsolutePath();
    }
}
