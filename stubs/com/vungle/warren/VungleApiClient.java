// Stand-in for Vungle's API client (not served): no ad server is reached here; every call fails with an IOException.
package com.vungle.warren;

import com.google.gson.JsonObject;
import com.vungle.warren.network.e;

import java.io.IOException;
import java.util.Collection;

public class VungleApiClient {
    public interface Call<T> {
        e<T> execute() throws IOException;
    }

    public static String t() {
        return "";
    }

    private static <T> Call<T> unreachable() {
        return new Call<T>() {
            @Override
            public e<T> execute() throws IOException {
                throw new IOException("No ad server");
            }
        };
    }

    public Call<JsonObject> J(JsonObject body) {
        return unreachable();
    }

    public Call<JsonObject> l(Collection<com.vungle.warren.database.g> placements) {
        return unreachable();
    }

    public Call<JsonObject> m(long lastSync) {
        return unreachable();
    }

    public Call<JsonObject> F(String url) {
        return unreachable();
    }

    // Retry-After of a response, in milliseconds; none here.
    public long x(e<JsonObject> response) {
        return 0;
    }

    public boolean u() {
        return false;
    }
}
