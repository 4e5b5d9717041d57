// Stand-in for Vungle internal repository (not served): keeps ads, placements, cookies and reports in memory by id.
package com.vungle.warren.k0;

import com.vungle.warren.database.c_2;
import com.vungle.warren.database.i;
import com.vungle.warren.database.l;
import com.vungle.warren.database.n;
import com.vungle.warren.k0.d.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class j {
    private final Map<String, Object> items = new LinkedHashMap<>();
    private final File assetsDir;

    public j() {
        this(null);
    }

    public j(File assetsDir) {
        this.assetsDir = assetsDir;
    }

    public interface a0 {
        void a();

        void onError(Exception exception);
    }

    private static String keyOf(Object item) {
        if (item instanceof c_2) {
            return "ad:" + ((c_2) item).s();
        } else if (item instanceof l) {
            return "placement:" + ((l) item).d();
        } else if (item instanceof com.vungle.warren.database.g) {
            return "pending:" + ((com.vungle.warren.database.g) item).c();
        } else if (item instanceof i) {
            return "cookie:" + idOf((i) item);
        } else if (item instanceof n) {
            return "report:" + ((n) item).c();
        }
        return item.getClass().getName() + ":" + System.identityHashCode(item);
    }

    private static String idOf(i cookie) {
        try {
            java.lang.reflect.Field field = i.class.getDeclaredField("id");
            field.setAccessible(true);
            return (String) field.get(cookie);
        } catch (ReflectiveOperationException e) {
            return String.valueOf(System.identityHashCode(cookie));
        }
    }

    private synchronized <T> List<T> all(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Object item : items.values()) {
            if (type.isInstance(item)) {
                result.add(type.cast(item));
            }
        }
        return result;
    }

    public synchronized <T> g<T> S(String id, Class<T> type) {
        for (Map.Entry<String, Object> entry : items.entrySet()) {
            if (entry.getKey().endsWith(":" + id) && type.isInstance(entry.getValue())) {
                return new g<>(type.cast(entry.getValue()));
            }
        }
        return new g<>((T) null);
    }

    public <T> g<List<T>> U(Class<T> type) {
        return new g<>(all(type));
    }

    public g<Collection<l>> c0() {
        return new g<Collection<l>>(all(l.class));
    }

    public g<List<String>> z(String placementId) {
        List<String> ids = new ArrayList<>();
        for (c_2 ad : F(placementId)) {
            ids.add(ad.s());
        }
        return new g<>(ids);
    }

    public g<File> K(String adId) {
        return new g<>(assetsDir == null ? null : new File(assetsDir, adId));
    }

    public g<com.vungle.warren.i0.c_2> B(String placementId, String eventId) {
        for (com.vungle.warren.i0.c_2 ad : all(com.vungle.warren.i0.c_2.class)) {
            if (placementId != null && placementId.equals(ad.placementRef)
                    && (eventId == null || eventId.equals(ad.identifier))) {
                return new g<>(ad);
            }
        }
        return new g<>((com.vungle.warren.i0.c_2) null);
    }

    public List<c_2> F(String placementId) {
        List<c_2> result = new ArrayList<>();
        for (c_2 ad : all(c_2.class)) {
            if (placementId != null && placementId.equals(ad.placementRef)) {
                result.add(ad);
            }
        }
        return result;
    }

    public List<c_2> H(String placementId) {
        return F(placementId);
    }

    public List<com.vungle.warren.database.g> N() {
        return all(com.vungle.warren.database.g.class);
    }

    public g<List<n>> Y() {
        return new g<>(all(n.class));
    }

    public g<List<n>> a0() {
        return new g<>(all(n.class));
    }

    public String M(c_2 ad) {
        return ad.placementRef;
    }

    public synchronized void t(String adId) throws a_2 {
        items.remove("ad:" + adId);
    }

    public synchronized void r(Object item) throws a_2 {
        items.remove(keyOf(item));
    }

    public synchronized void e0(Object item) throws a_2 {
        items.put(keyOf(item), item);
    }

    public void f0(Object item, a0 callback) {
        try {
            e0(item);
            if (callback != null) {
                callback.a();
            }
        } catch (a_2 e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
