package com.ironsource.a;

import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2
{
    private c_2 a;
    a_2 b;
    private d c;
    private ExecutorService d;
    
    public b_2(final a_2 config, final c_2 paramsProvider) {
        if (config != null) {
            final d serializer = config.d;
            if (serializer != null) {
                this.b = config;
                this.a = paramsProvider;
                this.c = serializer;
                this.d = Executors.newSingleThreadExecutor();
                return;
            }
            throw new InvalidParameterException(StringDecryptor.decrypt(""));
        }
        else {
            throw new InvalidParameterException(StringDecryptor.decrypt(""));
        }
    }
    
    private static void b(final Map<String, Object> m, final Map<String, Object> map) {
        try {
            m.putAll(map);
        }
        catch (Exception ex) {}
    }
    
    void a(final String str) {
        if (this.b.e) {
            Log.d(StringDecryptor.decrypt(""), str);
        }
    }
    
    public final void a(final String str, final Map<String, Object> map) {
        this.a(String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), str, map.toString()));
        if (!this.b.b) {
            return;
        }
        if (str.isEmpty()) {
            return;
        }
        final Map<String, Object> m = new HashMap<String, Object>();
        m.put(StringDecryptor.decrypt(""), str);
        b(m, this.a.a());
        b(m, map);
        this.d.submit(new b_2$a(this, this.c.a(m)));
    }
}
