/*
 * Builds a k that turns an h request into a key string by digesting either request.a() alone or
 * four request fields joined with decrypted separators. Both routes share one private memo of
 * digests per input string. The memo is a WeakHashMap, so entries can be dropped once their key
 * string is no longer referenced.
 */
package com.bytedance.sdk.component.d.a;

import com.bytedance.sdk.component.d.h;
import com.bytedance.sdk.component.d.k;
import com.beldetec.vpn.StringDecryptor;

import java.util.WeakHashMap;

public class b_2 {
    public static k a() {
        return new k() {
            private WeakHashMap<String, String> a = new WeakHashMap<>();

            @Override
            public String b(h request) {
                // Uses only the first request field, so requests that differ only in the other
                // three get the same key.
                return a(request.a());
            }

            @Override
            public String a(h request) {
                StringBuilder sb = new StringBuilder(request.a());
                sb.append(StringDecryptor.decrypt(""));
                sb.append(request.b());
                sb.append(StringDecryptor.decrypt(""));
                sb.append(request.c());
                sb.append(StringDecryptor.decrypt(""));
                sb.append(request.d());
                // Because separators sit between the fields, the joined string keeps apart field
                // splits that plain concatenation would merge.
                return a(sb.toString());
            }

            // Caches the digest computed for each key
            private String a(String key) {
                String digest = this.a.get(key);
                if (digest == null) {
                    digest = com.bytedance.sdk.component.util.DigestUtil.digest(key);
                    this.a.put(key, digest);
                }
                return digest;
            }
        };
    }
}
