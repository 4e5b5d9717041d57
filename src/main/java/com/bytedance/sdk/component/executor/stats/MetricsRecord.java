/*
 * Holds four integer counters for one metrics sample and serialises them into a flat JSON object
 * with one key per counter.
 */
package com.bytedance.sdk.component.executor.stats;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class MetricsRecord {
   public int sampleCount;
   public int errorCount;
   public int costMillis;
   public int retryCount;

   public MetricsRecord(int sampleCount, int errorCount, int costMillis, int retryCount) {
      this.sampleCount = sampleCount;
      this.errorCount = errorCount;
      this.costMillis = costMillis;
      this.retryCount = retryCount;
   }

   public JSONObject toJson() {
      JSONObject recordJson = new JSONObject();

      try {
         recordJson.put(StringDecryptor.decrypt(""), this.sampleCount);
         recordJson.put(StringDecryptor.decrypt(""), this.errorCount);
         recordJson.put(StringDecryptor.decrypt(""), this.costMillis);
         recordJson.put(StringDecryptor.decrypt(""), this.retryCount);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return recordJson;
   }
}
