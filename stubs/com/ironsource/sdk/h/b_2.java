// Stand-in for ironSource network SDK file reporter (not served): records values for saved files in a JSON file store.
package com.ironsource.sdk.h;

import com.ironsource.sdk.storage.JsonFileStore;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public final Store d;

    public b_2(JsonFileStore store) {
        this.d = new Store(store);
    }

    public static final class Store {
        private final JsonFileStore store;

        Store(JsonFileStore store) {
            this.store = store;
        }

        public void c(String key, JSONObject value) throws IOException, JSONException {
            store.mergeKey(key, value);
        }
    }
}
