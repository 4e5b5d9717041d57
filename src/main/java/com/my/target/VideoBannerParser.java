/*
 * Turns a banner JSON object into a video AdSection and reports whether it is usable. parseSection
 * first applies base fields through AdMarkupParser; for one section type it then reads only the
 * points, otherwise it checks the duration and reads texts, behaviour flags, allow flags, the
 * preview image and the best of the listed video files. Config values take precedence over the
 * JSON for the allow flags, close delay and points. Parse failures go through sendStat, which the
 * section can silence; sectionId and logErrors are written by parseSection and read by sendStat.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoBannerParser {
   public final AdMarkupParser bannerParser;
   public final AdConfig2 adConfig;
   public final Context context;
   public final AdSlot2 slot;
   public String sectionId;
   /**
    * Starts true so failures seen before any section is parsed are reported; parseSection replaces
    * it with the section's own flag.
    */
   public boolean logErrors = true;

   public VideoBannerParser(AdConfig2 adConfig, AdSlot2 slot, Context context) {
      this.adConfig = adConfig;
      this.slot = slot;
      this.context = context;
      this.bannerParser = AdMarkupParser.create(adConfig, slot, context);
   }

   public static VideoBannerParser create(AdConfig2 adConfig, AdSlot2 slot, Context context) {
      return new VideoBannerParser(adConfig, slot, context);
   }

   @Nullable
   public final VideoData parseVideoData(JSONObject json) {
      String url = json.optString(StringDecryptor.decrypt(""));
      int width = json.optInt(StringDecryptor.decrypt(""));
      int height = json.optInt(StringDecryptor.decrypt(""));
      // An entry is kept only with a non-empty url and positive width and height; width 640 with
      // height 0 is rejected and reported with the url and both sizes.
      if (!TextUtils.isEmpty(url) && width > 0 && height > 0) {
         VideoData videoData = VideoData.newVideoData(url, width, height);
         videoData.setBitrate(json.optInt(StringDecryptor.decrypt("")));
         // Files whose url ends with a particular suffix are dropped, with a log line but no stat,
         // unless PointCalculator.isSdkLoaded() returns true.
         if (videoData.getUrl().endsWith(StringDecryptor.decrypt("")) && !PointCalculator.isSdkLoaded()) {
            Logger2.log(StringDecryptor.decrypt(""));
            return null;
         } else {
            return videoData;
         }
      } else {
         String message = StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") + width + StringDecryptor.decrypt("") + height;
         this.sendStat(StringDecryptor.decrypt(""), message);
         return null;
      }
   }

   public final void sendStat(@NonNull String statType, @NonNull String data) {
      // Nothing is sent when logErrors is false; the slot id and current sectionId go with each
      // stat, and the format falls back to defaultAdFormat when adFormat is null.
      if (this.logErrors) {
         String adFormat = this.adConfig.adFormat;
         k3.a(statType)
                 .d(data)
                 .a(this.slot.getSlotId())
                 .c(this.sectionId)
                 .b(adFormat != null ? adFormat : this.adConfig.defaultAdFormat)
                 .b(this.context);
      }
   }

   public final void parseAllowFlags(JSONObject bannerObj, AdSection<VideoData> section) {
      // The points are read first, so parseAllowFlags applies them even though parseSection does
      // not call parsePoints on this path.
      this.parsePoints(bannerObj, section);
      // Values set in the config take precedence over the banner JSON
      Boolean allowBool = this.adConfig.getAllowClose();
      if (allowBool != null) {
         section.setAllowClose(allowBool);
      } else {
         section.setAllowClose(bannerObj.optBoolean(StringDecryptor.decrypt(""), section.isAllowClose()));
      }

      allowBool = this.adConfig.getAllowPause();
      if (allowBool != null) {
         section.setAllowPause(allowBool);
      } else {
         section.setAllowPause(bannerObj.optBoolean(StringDecryptor.decrypt(""), section.isAllowPause()));
      }

      allowBool = this.adConfig.getAllowReplay();
      if (allowBool != null) {
         section.setAllowReplay(allowBool);
      } else {
         section.setAllowReplay(bannerObj.optBoolean(StringDecryptor.decrypt(""), section.isAllowReplay()));
      }

      // A negative config delay means unset; with config -1 and no JSON key the section keeps its
      // current delay.
      float allowCloseDelay = this.adConfig.getAllowCloseDelay();
      if (allowCloseDelay >= 0.0F) {
         section.setAllowCloseDelay(allowCloseDelay);
      } else {
         section.setAllowCloseDelay((float)bannerObj.optDouble(StringDecryptor.decrypt(""), (double)section.getAllowCloseDelay()));
      }

   }

   public final void parsePoints(JSONObject bannerObj, AdSection<VideoData> section) {
      float point = this.adConfig.getPoint();
      // The JSON value is read only when the config leaves the point negative and the key exists;
      // a negative JSON value is reported but still used.
      if (point < 0.0F && bannerObj.has(StringDecryptor.decrypt(""))) {
         double bannerPoint = bannerObj.optDouble(StringDecryptor.decrypt(""));
         point = (float)bannerPoint;
         if (point < 0.0F) {
            String message = StringDecryptor.decrypt("") + point + StringDecryptor.decrypt("");
            this.sendStat(StringDecryptor.decrypt(""), message);
         }
      }

      float pointP = this.adConfig.getPointP();
      if (pointP < 0.0F && bannerObj.has(StringDecryptor.decrypt(""))) {
         double bannerPointP = bannerObj.optDouble(StringDecryptor.decrypt(""));
         pointP = (float)bannerPointP;
         if (pointP < 0.0F) {
            String message = StringDecryptor.decrypt("") + pointP + StringDecryptor.decrypt("");
            this.sendStat(StringDecryptor.decrypt(""), message);
         }
      }

      // Neither point is set: mark both as unset
      if (point < 0.0F && pointP < 0.0F) {
         point = -1.0F;
         pointP = -1.0F;
      }

      // When only one point is negative it is stored as read, so config point -1 with JSON -2 and
      // a pointP of 30 stores -2 and 30.
      section.setPoint(point);
      section.setPointP(pointP);
   }

   public boolean parseSection(@NonNull JSONObject bannerObj, @NonNull AdSection<VideoData> section) {
      this.bannerParser.parseBase(bannerObj, section);
      // The section's logging flag is taken right after the base fields, so every later failure
      // for this section obeys it.
      this.logErrors = section.isLogErrors();
      String sectionType = section.getType();
      // This type skips the duration and video checks and returns true with only the points set;
      // sectionId is not updated for it.
      if (StringDecryptor.decrypt("").equals(sectionType)) {
         this.parsePoints(bannerObj, section);
         return true;
      } else {
         this.sectionId = section.getId();
         float duration = section.getDuration();
         // A duration of zero or less is reported and the section rejected before any other field
         // is read.
         if (duration <= 0.0F) {
            String message = StringDecryptor.decrypt("") + duration;
            this.sendStat(StringDecryptor.decrypt(""), message);
            return false;
         } else {
            // The close text falls back to a fixed string rather than the section's current value,
            // unlike the texts and flags that follow.
            section.setCloseActionText(bannerObj.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
            section.setReplayActionText(bannerObj.optString(StringDecryptor.decrypt(""), section.getReplayActionText()));
            section.setCloseDelayActionText(bannerObj.optString(StringDecryptor.decrypt(""), section.getCloseDelayActionText()));
            section.setAutoMute(bannerObj.optBoolean(StringDecryptor.decrypt(""), section.isAutoMute()));
            section.setShowPlayerControls(bannerObj.optBoolean(StringDecryptor.decrypt(""), section.isShowPlayerControls()));
            section.setAutoPlay(bannerObj.optBoolean(StringDecryptor.decrypt(""), section.isAutoPlay()));
            section.setHasCtaButton(bannerObj.optBoolean(StringDecryptor.decrypt(""), section.isHasCtaButton()));
            this.parseAllowFlags(bannerObj, section);
            String previewUrl = bannerObj.optString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(previewUrl)) {
               ImageData imageData = ImageData.newImageData(previewUrl, bannerObj.optInt(StringDecryptor.decrypt("")), bannerObj.optInt(StringDecryptor.decrypt("")));
               section.setPreview(imageData);
            }

            JSONArray videosArray = bannerObj.optJSONArray(StringDecryptor.decrypt(""));
            if (videosArray != null && videosArray.length() != 0) {
               ArrayList<VideoData> videoDataList = new ArrayList<>();
               int len = videosArray.length();

               // Entries that are not objects or fail parseVideoData are skipped; the section
               // fails only when none remain or chooseBest returns null.
               for (int i = 0; i < len; ++i) {
                  JSONObject videoObject = videosArray.optJSONObject(i);
                  if (videoObject != null) {
                     VideoData videoData = this.parseVideoData(videoObject);
                     if (videoData != null) {
                        videoDataList.add(videoData);
                     }
                  }
               }

               if (videoDataList.size() > 0) {
                  // The slot's video quality decides which of the valid files becomes the
                  // section's media.
                  VideoData chosenMedia = VideoData.chooseBest(videoDataList, this.slot.getVideoQuality());
                  if (chosenMedia != null) {
                     section.setMediaData(chosenMedia);
                     return true;
                  }
               }

               return false;
            } else {
               // A missing or empty video array is both logged and reported, and the section is
               // rejected.
               Logger2.log(StringDecryptor.decrypt(""));
               this.sendStat(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
               return false;
            }
         }
      }
   }
}
