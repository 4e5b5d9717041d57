/*
 * Represents one ad log event and its JSON payload for queuing and reporting. Events come from
 * three paths: the builder keeps fields and copies them into the payload lazily, create builds the
 * payload at once from a Context and arguments, and parse restores an id and a nested payload
 * object from a string. getJson fills the payload and runs the callback on the first successful
 * call. isRealtime reads a field back from that payload so EventDispatcher can pick a thread. The
 * builder's send hands the payload to a sink or writer, then dispatches the event.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.device3.TaskRunner;
import com.bytedance.sdk.openadsdk.report.AdLogEvent;
import com.bytedance.sdk.openadsdk.report.ChainedJsonWriter;
import com.bytedance.sdk.openadsdk.event.report.JsonSink;
import com.bytedance.sdk.openadsdk.multipro.MultiProcess;
import com.beldetec.vpn.StringDecryptor;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEvent2 implements BaseEvent {
   public final String id;
   private String tag;
   private String label;
   private String value;
   private String extraId;
   private String timestamp;
   private String duration;
   private String typeCode;
   private String source;
   private AdLogEvent callback;
   /**
    * Set once getJson has filled the payload and run the callback. The get and the set are
    * separate steps rather than one compare-and-set.
    */
   private AtomicBoolean sent = new AtomicBoolean(false);
   private JSONObject extras = new JSONObject();
   /**
    * For builder events this starts empty and is filled by getJson. For created or parsed events
    * it arrives complete, yet getJson still runs fillJson on it: null fields are skipped by
    * putOpt, but the constant entries and context info are written again.
    */
   protected final JSONObject json;

   AdEvent2(AdEventBuilder builder) {
      // An empty or null builder id is replaced by a random UUID, so a builder event never has an
      // empty id.
      this.id = TextUtils.isEmpty(builder.id) ? UUID.randomUUID().toString() : builder.id;
      this.callback = builder.callback;
      this.extraId = builder.extraId;
      this.tag = builder.tag;
      this.label = builder.label;
      this.value = TextUtils.isEmpty(builder.value) ? StringDecryptor.decrypt("") : builder.value;
      this.typeCode = builder.typeCode;
      this.duration = builder.duration;
      this.timestamp = builder.timestamp;
      this.source = builder.source;
      // The chained assignment also writes the defaulted extras back into the builder, so the
      // event and the builder share one JSONObject and puts on either show in both.
      this.extras = builder.extras = builder.extras != null ? builder.extras : new JSONObject();
      this.json = new JSONObject();
   }

   AdEvent2(String id, JSONObject json) {
      this.id = id;
      this.json = json;
   }

   /**
    * Builds the full payload immediately, so the event needs no builder fields.
    */
   static AdEvent2 create(Context context, String event, String tag, String label, JSONObject js) {
      return new AdEvent2(UUID.randomUUID().toString(), buildJson(context, event, tag, label, js));
   }

   /**
    * Returns null for empty input, malformed JSON, a missing or empty id string, or a missing
    * nested object, so callers need only a null check.
    */
   public static AdEvent2 parse(String data) {
      if (TextUtils.isEmpty(data)) {
         return null;
      } else {
         try {
            JSONObject object = new JSONObject(data);
            String id = object.optString(StringDecryptor.decrypt(""), null);
            JSONObject json = object.optJSONObject(StringDecryptor.decrypt(""));
            if (TextUtils.isEmpty(id) || json == null) {
               return null;
            }

            return new AdEvent2(id, json);
         } catch (Throwable ignored) {
            return null;
         }
      }
   }

   private static JSONObject buildJson(Context context, String event, String tag, String label, JSONObject js) {
      JSONObject json = new JSONObject();

      try {
         StringDecryptor.decrypt("");
         json.put(StringDecryptor.decrypt(""), System.currentTimeMillis());
         json.putOpt(StringDecryptor.decrypt(""), event);
         json.putOpt(StringDecryptor.decrypt(""), tag);
         json.putOpt(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

         try {
            StringDecryptor.decrypt("");
            // A label that is null or not a decimal long falls back to 0 instead of aborting the
            // payload. For example, "42" stores 42, while "abc" or null stores 0.
            json.putOpt(StringDecryptor.decrypt(""), Long.parseLong(label));
         } catch (Exception e) {
            StringDecryptor.decrypt("");
            json.putOpt(StringDecryptor.decrypt(""), 0L);
         }

         StringDecryptor.decrypt("");
         StringDecryptor.decrypt("");
         json.putOpt(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
         StringDecryptor.decrypt("");
         json.putOpt(StringDecryptor.decrypt(""), SystemUtils.getContextInfo(context));
         // Caller extras are copied last, so a key equal to one written above overwrites it.
         if (js != null) {
            Iterator<String> iterator = js.keys();

            while(iterator.hasNext()) {
               String key = iterator.next();
               Object opt = js.opt(key);
               json.putOpt(key, opt);
            }
         }
      } catch (Exception ignored) {
      }

      return json;
   }

   /**
    * Copies the builder fields into json. putOpt skips null values, and empty duration, timestamp,
    * extra id or type code strings skip their entry entirely. An unparsable duration becomes 0,
    * while an unparsable timestamp or type code is left out. Extras go in last and win any key
    * clash.
    */
   private void fillJson() throws JSONException {
      json.putOpt(StringDecryptor.decrypt(""), this.tag);
      json.putOpt(StringDecryptor.decrypt(""), this.label);
      json.putOpt(StringDecryptor.decrypt(""), this.value);
      if (!TextUtils.isEmpty(this.duration)) {
         try {
            StringDecryptor.decrypt("");
            json.putOpt(StringDecryptor.decrypt(""), Long.parseLong(this.duration));
         } catch (NumberFormatException e) {
            StringDecryptor.decrypt("");
            json.putOpt(StringDecryptor.decrypt(""), 0L);
         }
      }

      if (!TextUtils.isEmpty(this.timestamp)) {
         try {
            StringDecryptor.decrypt("");
            json.putOpt(StringDecryptor.decrypt(""), Long.parseLong(this.timestamp));
         } catch (Exception ignored) {
         }
      }

      if (!TextUtils.isEmpty(this.extraId)) {
         json.putOpt(StringDecryptor.decrypt(""), this.extraId);
      }

      if (!TextUtils.isEmpty(this.typeCode)) {
         try {
            StringDecryptor.decrypt("");
            // Fed by setNetworkType. For example, "4" stores the integer 4, while "x" stores
            // nothing.
            json.putOpt(StringDecryptor.decrypt(""), Integer.parseInt(this.typeCode));
         } catch (NumberFormatException ignored) {
         }
      }

      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      json.putOpt(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      // Context info comes from the global AppContext here, unlike create, which takes its Context
      // as an argument. If fetching it fails, the entry is simply omitted.
      try {
         StringDecryptor.decrypt("");
         json.putOpt(StringDecryptor.decrypt(""), SystemUtils.getContextInfo(AppContext.getContext()));
      } catch (Exception ignored) {
      }

      Iterator<String> keys = extras.keys();

      while(keys.hasNext()) {
         String key = keys.next();
         Object opt = this.extras.opt(key);
         json.putOpt(key, opt);
      }

   }

   public String toJson() {
      // Returns null, not an empty object, when there is no id or payload.
      if (TextUtils.isEmpty(this.id) || this.json == null) return null;

      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put(StringDecryptor.decrypt(""), this.id);
         // Going through getJson means serialising an unfilled event first fills it and runs its
         // callback.
         jsonObject.put(StringDecryptor.decrypt(""), this.getJson());
      } catch (Throwable ignored) {
      }

      return jsonObject.toString();
   }

   public JSONObject getJson() {
      if (this.sent.get()) {
         return json;
      } else {
         try {
            fillJson();
            if (this.callback != null) {
               this.callback.process(this.json);
            }
            // Marked only after fillJson and the callback both succeed. If either throws, the
            // error is logged, the partly filled json is returned, and the next call tries the
            // fill again.
            this.sent.set(true);
         } catch (Throwable e) {
            LogUtils.logThrowable(StringDecryptor.decrypt(""), e);
         }

         return json;
      }
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public boolean isRealtime() {
      // Reads json directly without calling getJson. A builder event that is not yet filled
      // therefore lacks the key, unless something has already written it, and counts as not
      // realtime.
      if (this.json == null) return false;

      String tag = json.optString(StringDecryptor.decrypt(""));
      if (TextUtils.isEmpty(tag)) return false;

      return EventNames.realtimeEvents.contains(tag);
   }

   /**
    * Collects string fields for an AdEvent2. Each setter returns the builder for chaining, and
    * send turns the current state into an event and dispatches it.
    */
   public static final class AdEventBuilder {
      private String tag;
      private String label;
      private String value;
      private String extraId;
      private String timestamp;
      private String duration;
      private String typeCode;
      private String source;
      private JSONObject extras;
      private JsonSink sink;
      private String id;
      private AdLogEvent callback;

      public AdEventBuilder setTag(String tag) {
         this.tag = tag;
         return this;
      }

      public AdEventBuilder setLabel(String label) {
         this.label = label;
         return this;
      }

      public AdEventBuilder setValue(String value) {
         this.value = value;
         return this;
      }

      public AdEventBuilder setExtraId(String extraId) {
         this.extraId = extraId;
         return this;
      }

      public AdEventBuilder setDuration(String duration) {
         this.duration = duration;
         return this;
      }

      public AdEventBuilder setTimestamp(String timestamp) {
         this.timestamp = timestamp;
         return this;
      }

      public AdEventBuilder setNetworkType(String typeCode) {
         this.typeCode = typeCode;
         return this;
      }

      public AdEventBuilder setSource(String source) {
         this.source = source;
         return this;
      }

      public AdEventBuilder setExtras(JSONObject extra) {
         // A null argument keeps any extras set earlier instead of clearing them.
         if (extra == null) {
            return this;
         } else {
            this.extras = extra;
            return this;
         }
      }

      /**
       * Each call builds a separate event from the current builder state. Events built by repeated
       * calls share the builder's extras object, because of the chained assignment in the
       * constructor.
       */
      public void send(AdLogEvent listener) {
         this.callback = listener;
         AdEvent2 event = new AdEvent2(this);

         try {
            // A failure in the sink or the writer is logged and does not stop dispatch.
            if (this.sink != null) {
               this.sink.handle(event.json);
            } else {
               (new ChainedJsonWriter()).addFields(event.json);
            }
         } catch (Throwable e) {
            LogUtils.logThrowable(StringDecryptor.decrypt(""), e);
         }

         // In multi-process mode, dispatch runs later through TaskRunner in a task of priority 5
         // instead of on the calling thread.
         if (MultiProcess.isEnabled()) {
            TaskRunner.execute(new PriorityTask(StringDecryptor.decrypt("")) {
               @Override
               public void run() {
                  AppContext.getEventDispatcher().dispatch(event);
               }
            });
         } else {
            AppContext.getEventDispatcher().dispatch(event);
         }

      }
   }
}
