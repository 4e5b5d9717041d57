/*
 * Static accessors that gather SDK and host details in one place. Each one either returns a
 * constant string or delegates to a settings, device-info or system helper, and nothing is cached,
 * so every call queries its source again.
 */
package com.bytedance.sdk.openadsdk.info;

import android.content.Context;

import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.openadsdk.core.AdSettingsManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.device3.DeviceInfoUtils;
import com.beldetec.vpn.StringDecryptor;

public class SdkInfo2 {
   public static String getSdkName() {
      return StringDecryptor.decrypt("");
   }

   public static String getSdkVersion() {
      return StringDecryptor.decrypt("");
   }

   public static String getPlatform() {
      return StringDecryptor.decrypt("");
   }

   /**
    * Despite the method's name, this returns whatever DeviceInfoUtils.getVersionName() yields.
    */
   public static String getDeviceId() {
      return DeviceInfoUtils.getVersionName();
   }

   public static String getChannel() {
      return AdSettingsManager.getInstance().getChannel();
   }

   public static String getDeviceModel() {
      return SystemUtils.getDeviceModel();
   }

   public static String getAppName(Context context) {
      return DeviceInfo.getAppName(context);
   }
}
