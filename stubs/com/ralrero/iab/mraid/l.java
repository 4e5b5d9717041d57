// Stand-in for the MRAID library's command parser (not served): "<command>?k=v&k=v" after the handler's prefix ->
// params with the command under "command"; null when the filter refuses the command or its params.
package com.ralrero.iab.mraid;

import java.util.HashMap;
import java.util.Map;

public final class l {
    public static Map<String, String> g(String url, e filter) {
        String body = filter.a(url);
        int query = body.indexOf('?');
        String command = query < 0 ? body : body.substring(0, query);
        if (!filter.b(command)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        if (query >= 0) {
            for (String pair : body.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        if (!filter.a(command, params)) {
            return null;
        }
        params.put("command", command);
        return params;
    }
}
