/*
 * Identifies a request for one placement, optionally narrowed by AdMetadata, together with a type
 * and a timestamp. getMetadataId and getMetadataTags forward to the metadata and return null when
 * there is none. equals and hashCode use name, metadata and type, so requests that differ only in
 * timestamp or counter compare equal.
 */
package com.vungle.warren;

import com.beldetec.vpn.StringDecryptor;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public final class AdRequest2 implements Serializable {
   private final String name;
   private final AdMetadata metadata;
   private final int type;
   private final long timestamp;
   /**
    * Public and mutable, starts at 0 in every constructor, and takes no part in equality or
    * hashing.
    */
   public AtomicLong counter;

   public AdRequest2(String placementId) {
      this(placementId, (AdMetadata)null);
   }

   /**
    * Requests built this way always have type 0 and timestamp 1.
    */
   public AdRequest2(String placementId, AdMetadata metadata) {
      this.counter = new AtomicLong(0L);
      this.name = placementId;
      this.metadata = metadata;
      this.type = 0;
      this.timestamp = 1L;
   }

   /**
    * Requests built this way carry no metadata, so both metadata getters return null.
    */
   public AdRequest2(String placementId, int type, long timestamp) {
      this.counter = new AtomicLong(0L);
      this.name = placementId;
      this.metadata = null;
      this.type = type;
      this.timestamp = timestamp;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public String getMetadataId() {
      return this.metadata != null ? this.metadata.getId() : null;
   }

   public String[] getMetadataTags() {
      return this.metadata != null ? this.metadata.getTags() : null;
   }

   public String getName() {
      return this.name;
   }

   public int getType() {
      return this.type;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && AdRequest2.class == o.getClass()) {
         AdRequest2 adRequest = (AdRequest2)o;
         if (this.type != adRequest.type) {
            return false;
         } else if (!this.name.equals(adRequest.name)) {
            return false;
         } else {
            return this.metadata != null ? this.metadata.equals(adRequest.metadata) : adRequest.metadata == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Worked example: name "a" with no metadata and type 0 gives 97, then 97*31+0 = 3007, then
      // 3007*31+0 = 93217.
      int result = this.name.hashCode();
      result = 31 * result + (this.metadata != null ? this.metadata.hashCode() : 0);
      result = 31 * result + this.type;
      return result;
   }

   public String toString() {
      return StringDecryptor.decrypt("") + this.name + "'" + StringDecryptor.decrypt("") + this.metadata + StringDecryptor.decrypt("") + this.type + StringDecryptor.decrypt("") + this.timestamp + '}';
   }
}
