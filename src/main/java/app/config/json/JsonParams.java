/*
 * Base for objects that keep their fields as a key/value map that can be turned into a JSONObject.
 * Its generic builder creates the target lazily, fills the map through putParam and hands the
 * target out from build. SelfType lets subclass builders chain calls that return their own type.
 */
package app.config.json;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonParams {
    protected Map< String, Object > params;

    protected JsonParams() {
        params = new HashMap<>();
    }

    public JSONObject toJson() {
        return new JSONObject(params);
    }

    @SuppressWarnings ("unchecked") public static abstract class JsonParamsBuilder< SelfType extends JsonParamsBuilder, ReturnType extends JsonParams > {

        public ReturnType instance;

        protected JsonParamsBuilder() {
        }

        protected abstract ReturnType createInstance();

        public void ensureInstance() {
            if (instance == null) {
                instance = createInstance();
            }
        }

        // 返回当前实例后清空，下次调用会新建实例
        public ReturnType build() {
            try {
                ensureInstance();
                return instance;
            } finally {
                instance = null;
            }
        }

        protected SelfType putParam(String key, Object value) {
            ensureInstance();
            instance.params.put(key, value);
            // This unchecked cast is correct only when a subclass declares SelfType as its own
            // builder type.
            return (SelfType) this;
        }
    }
}
