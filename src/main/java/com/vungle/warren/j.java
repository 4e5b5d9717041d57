/*
 * Holds an enabled flag and a timestamp read from a JSON object nested under key c, and writes
 * them back nested under the same key. a parses a raw string with Gson and hands the resulting
 * object to b. A null string, malformed JSON, or an object that com.vungle.warren.i0.k.e rejects
 * for key c yields null.
 */
package com.vungle.warren;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.beldetec.vpn.StringDecryptor;

/**
 * POJO object for holding the shared cache flag and timestamp values
 */
public class j {

  @SerializedName("enabled") final private boolean d;
  @SerializedName("clear_shared_cache_timestamp") final private long e;

  static final String a = StringDecryptor.decrypt("");
  static final String b = StringDecryptor.decrypt("");
  static final String c = StringDecryptor.decrypt("");

  private j(boolean flag, long timestamp) {
    this.d = flag;
    this.e = timestamp;
  }

  static j a(String fingerprint) {
    if (fingerprint==null) {
      return null;
    }

    JsonObject fingerprintObject;

    try {
      // Malformed JSON gives null here rather than an exception.
      fingerprintObject = new GsonBuilder().create().fromJson(fingerprint, JsonObject.class);
    } catch (JsonSyntaxException e) {
      return null;
    }

    return b(fingerprintObject);
  }

  public static j b(JsonObject jsonObject) {
    if (!com.vungle.warren.i0.k.e(jsonObject, c)) {
      return null;
    }
    // Defaults: the timestamp stays -1 when its key is absent or not a number, and the flag stays
    // true unless the value under a matches the decrypted constant, ignoring case.
    long timestamp = -1L;

    boolean flag = true;
    JsonObject configJsonObject = jsonObject.getAsJsonObject(c);

    // timestamp is number
    try {
      if (configJsonObject.has(b)) {
        timestamp = configJsonObject.get(b).getAsLong();
      }
    } catch (NumberFormatException e) {
      // fall back timestamp
    }
    // a matching primitive value clears the flag
    if (configJsonObject.has(a)) {
      JsonElement flagObject = configJsonObject.get(a);
      // Only primitive values are compared, so an object or array under a leaves the flag true.
      if (flagObject.isJsonPrimitive() && StringDecryptor.decrypt("").equalsIgnoreCase(flagObject.getAsString())) {
        flag = false;
      }
    }
    return new j(flag, timestamp);
  }

  public long c() {
    return e;
  }

  public boolean d() {
    return d;
  }

  public String e() {
    JsonObject jsonObject = new JsonObject();
    // Gson serializes the two private fields under their SerializedName keys, enabled and
    // clear_shared_cache_timestamp, and the result is wrapped in an object under c.
    jsonObject.add(c, new GsonBuilder().create().toJsonTree(this));
    return jsonObject.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || j.class != o.getClass()) {
      return false;
    }

    j that = (j) o;

    if (d != that.d) {
      return false;
    }
    return e == that.e;

  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier scheme and folds the long's high and low halves, so objects
    // that are equal get the same hash.
    int result = d ? 1 : 0;
    result = 31 * result + (int) (e ^ (e >>> 32));
    return result;
  }

}
