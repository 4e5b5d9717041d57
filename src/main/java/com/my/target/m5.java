/*
 * Gathers parameters for the active network into the h5 base, on every collectData call. Existing
 * parameters are removed first. The type name is added, and then one more entry: its subtype name
 * for type 0 (mobile), or its type name for other types. A missing name becomes an empty string.
 * Any Throwable is caught, so the parameters may stay empty or partly filled.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beldetec.vpn.StringDecryptor;

public class m5 extends h5 {
   public final void a(NetworkInfo info) {
      String key;
      String value;
      if (info.getType() == 0) {
         key = StringDecryptor.decrypt("");
         if (info.getSubtypeName() != null) {
            value = info.getSubtypeName();
         } else {
            value = "";
         }

         this.addParam(key, value);
      } else {
         key = StringDecryptor.decrypt("");
         if (info.getTypeName() != null) {
            value = info.getTypeName();
         } else {
            value = "";
         }

         this.addParam(key, value);
      }

   }

   @Override
   @SuppressLint({"MissingPermission"})
   public synchronized void collectData(Context context) {
      this.removeAll();
      NetworkInfo info = null;
      try {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecryptor.decrypt(""));
         if (connectivityManager != null) {
            info = connectivityManager.getActiveNetworkInfo();
         }

         // With no connectivity service or no active network, no parameters are added after the
         // clear.
         if (info != null) {
            this.addParam(StringDecryptor.decrypt(""), info.getTypeName());
            this.a(info);
         }
      } catch (Throwable e) {
         e0.a(StringDecryptor.decrypt(""));
      }
   }
}
