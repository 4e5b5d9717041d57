/*
 * Stores HTTP cookies in a map from a normalised URI to a set of cookies, and mirrors each cookie
 * in SharedPreferences. The key is the URI string plus a fixed separator plus the cookie name, and
 * the value is the serialised cookie. The constructor rebuilds the map from every stored entry.
 * Lookups match by host suffix and path prefix and drop expired cookies from the preferences. The
 * CookieStore methods are synchronized on the instance and share the map and preferences.
 */
package com.my.target;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import com.beldetec.vpn.StringDecryptor;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@TargetApi(9)
public class PersistentCookieStore implements CookieStore {
    public final SharedPreferences prefs;
    public final Map<URI, Set<HttpCookie>> cookieMap;

    public PersistentCookieStore(Context context) {
        this.prefs = context.getSharedPreferences(StringDecryptor.decrypt(""), 0);
        this.cookieMap = new HashMap<>();
        loadCookies();
    }

    /**
     * Cookies are keyed by their own domain and path rather than the request URI, so one domain
     * and path share a set. Example: domain ".example.com" gives host "example.com". The request
     * URI is kept when the cookie has no domain or building the new URI throws.
     */
    public static URI normalizeUri(URI uri, HttpCookie httpCookie) {
        String domain = httpCookie.getDomain();
        if (domain != null) {
            String str = domain.charAt(0) == '.' ? domain.substring(1) : domain;
            try {
                return new URI(uri.getScheme() != null ? uri.getScheme() : StringDecryptor.decrypt(""), str, httpCookie.getPath() != null ? httpCookie.getPath() : StringDecryptor.decrypt(""), null);
            } catch (Throwable th) {
                Logger2.error(th.getMessage());
            }
        }
        return uri;
    }

    /**
     * Cookies from every matching key go into one HashSet, so equal cookies under several keys
     * appear once. Expired ones are removed from the result and deleted from the preferences under
     * the queried URI's key.
     */
    public final List<HttpCookie> getCookiesFor(URI uri) {
        HashSet hashSet = new HashSet();
        for (Map.Entry<URI, Set<HttpCookie>> entry : this.cookieMap.entrySet()) {
            URI key = entry.getKey();
            if (domainMatches(key.getHost(), uri.getHost()) && pathMatches(key.getPath(), uri.getPath())) {
                hashSet.addAll(entry.getValue());
            }
        }
        ArrayList arrayList = new ArrayList();
        Iterator<HttpCookie> it = hashSet.iterator();
        while (it.hasNext()) {
            HttpCookie next = it.next();
            if (next.hasExpired()) {
                arrayList.add(next);
                it.remove();
            }
        }
        if (!arrayList.isEmpty()) {
            removeExpiredFromPrefs(uri, arrayList);
        }
        return new ArrayList(hashSet);
    }

    /**
     * The key is split into at most two parts and the first part is parsed as the URI. Any entry
     * that fails to parse or deserialise is logged and skipped, so one bad entry does not stop the
     * load.
     */
    public final void loadCookies() {
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            String[] split = entry.getKey().split(StringDecryptor.decrypt(""), 2);
            try {
                URI uri = new URI(split[0]);
                String str = (String) entry.getValue();
                HttpCookie fromJson = new o3().a(str);
                Set<HttpCookie> set = this.cookieMap.get(uri);
                if (set == null) {
                    set = new HashSet<>();
                    this.cookieMap.put(uri, set);
                }
                set.add(fromJson);
            } catch (Throwable th) {
                Logger2.error(th.getMessage());
            }
        }
    }

    public final void removeExpiredFromPrefs(URI uri, List<HttpCookie> list) {
        SharedPreferences.Editor editor = this.prefs.edit();
        for (HttpCookie httpCookie : list) {
            editor.remove(uri.toString() + StringDecryptor.decrypt("") + httpCookie.getName());
        }
        editor.apply();
    }

    /**
     * Matches when the request host equals the stored host, or ends with the stored host preceded
     * by a fixed prefix string.
     */
    public final boolean domainMatches(String str, String str2) {
        return str2.equals(str) || str2.endsWith(StringDecryptor.decrypt("") + str);
    }

    @Override
    public synchronized void add(URI uri, HttpCookie httpCookie) {
        URI normalizeUri = normalizeUri(uri, httpCookie);
        Set<HttpCookie> set = this.cookieMap.get(normalizeUri);
        if (set == null) {
            set = new HashSet<>();
            this.cookieMap.put(normalizeUri, set);
        }
        set.remove(httpCookie);
        set.add(httpCookie);
        saveToPrefs(normalizeUri, httpCookie);
    }

    public final void clearPrefs() {
        this.prefs.edit().clear().apply();
    }

    public final void removeFromPrefs(URI uri, HttpCookie httpCookie) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove(uri.toString() + StringDecryptor.decrypt("") + httpCookie.getName());
        editor.apply();
    }

    /**
     * Example: stored path "/a" matches "/a" and "/a/b" but not "/ab". Stored "/a/" matches "/a/b"
     * through its trailing slash.
     */
    public final boolean pathMatches(String str, String str2) {
        return str2.equals(str) || (str2.startsWith(str) && str.charAt(str.length() - 1) == '/') || (str2.startsWith(str) && str2.substring(str.length()).charAt(0) == '/');
    }

    public final void saveToPrefs(URI uri, HttpCookie httpCookie) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(uri.toString() + StringDecryptor.decrypt("") + httpCookie.getName(), new o3().a(httpCookie));
        edit.apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return getCookiesFor(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator<URI> it = this.cookieMap.keySet().iterator();
        while (it.hasNext()) {
            arrayList.addAll(getCookiesFor(it.next()));
        }
        return arrayList;
    }

    @Override
    public synchronized List<URI> getURIs() {
        return new ArrayList(this.cookieMap.keySet());
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie httpCookie) {
        boolean z;
        Set<HttpCookie> set = this.cookieMap.get(uri);
        z = set != null && set.remove(httpCookie);
        if (z) {
            removeFromPrefs(uri, httpCookie);
        }
        return z;
    }

    @Override
    public synchronized boolean removeAll() {
        this.cookieMap.clear();
        clearPrefs();
        return true;
    }
}
