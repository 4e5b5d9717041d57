/*
 * Turns a JSON ad-markup string into a small value object holding an id, an optional array of tags
 * and a version number. parse reads the text with Gson into a JsonObject and pulls the three
 * values out through lookup helpers whose keys come from StringDecryptor. It then passes them to
 * the private constructor. Equality and hashing rest on the id alone, so tags and version never
 * affect comparisons.
 */
package com.vungle.warren;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.beldetec.vpn.StringDecryptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class AdMetadata implements Serializable {
   private final String id;
   private final String[] tags;
   private final int version;

   private AdMetadata(String id, String[] tags, int v) {
      this.id = id;
      this.tags = tags;
      this.version = v;
   }

   /**
    * Returns null for a null argument, for text Gson rejects with JsonSyntaxException, and when
    * Gson yields no object, so callers must null-check the result.
    */
   public static AdMetadata parse(String adMarkup) {
      if (adMarkup == null) {
         return null;
      } else {
         JsonObject root;
         try {
            root = new GsonBuilder().create().fromJson(adMarkup, JsonObject.class);
         } catch (JsonSyntaxException e) {
            return null;
         }

         if (root == null) {
            return null;
         } else {
            // tagList stays null unless the check on the next line passes, so getTags can return
            // null. A present but empty JSON array gives a zero-length array instead.
            List tagList = null;
            if (com.vungle.warren.i0.k.e(root, StringDecryptor.decrypt(""))) {
               JsonElement tags = root.getAsJsonArray(StringDecryptor.decrypt(""));
               if (tags.isJsonArray()) {
                  tagList = new ArrayList();
                  JsonArray tagsArray = tags.getAsJsonArray();
                  Iterator it = tagsArray.iterator();

                  while (it.hasNext()) {
                     JsonElement item = (JsonElement) it.next();
                     // Each element is read with getAsString, and an element Gson cannot turn into
                     // a string throws an exception that is not caught here.
                     tagList.add(item.getAsString());
                  }
               }
            }

            String id = com.vungle.warren.i0.k.d(root, StringDecryptor.decrypt(""), null);
            String[] tags = tagList != null ? (String[]) tagList.toArray(new String[0]) : null;
            int version = com.vungle.warren.i0.k.b(root, StringDecryptor.decrypt(""), 0);
            return new AdMetadata(id, tags, version);
         }
      }
   }

   public String getId() {
      return this.id;
   }

   public String[] getTags() {
      return this.tags;
   }

   /**
    * Requires the exact same class and compares only id, with two null ids counting as equal.
    * Instances with different tags or versions are therefore equal, which matches hashCode.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && AdMetadata.class == o.getClass()) {
         AdMetadata that = (AdMetadata)o;
         return this.id != null ? this.id.equals(that.id) : that.id == null;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.id != null ? this.id.hashCode() : 0;
   }

   public String toString() {
      return StringDecryptor.decrypt("") + this.id + "'" + StringDecryptor.decrypt("") + Arrays.toString(this.tags) + StringDecryptor.decrypt("") + this.version + '}';
   }
}
