/*
 * Holds the fixed set of event names that AdEvent2.isRealtime checks to choose EventDispatcher's
 * realtime thread. It also offers a separate membership test against four names.
 */
package com.bytedance.sdk.openadsdk.event;

import com.beldetec.vpn.StringDecryptor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class EventNames {
   public static final Set<String> realtimeEvents;

   static {
      realtimeEvents = new HashSet<>(Arrays.asList(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
   }

   public static boolean isKnownEvent(String event) {
      return StringDecryptor.decrypt("").equals(event) || StringDecryptor.decrypt("").equals(event) || StringDecryptor.decrypt("").equals(event) || StringDecryptor.decrypt("").equals(event);
   }
}
