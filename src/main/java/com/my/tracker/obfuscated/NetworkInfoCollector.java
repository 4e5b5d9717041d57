/*
 * Takes a snapshot of the active network's type and name and of the Bluetooth enabled state, then
 * writes them into a request in addParams. collect resets all three fields first, so anything it
 * cannot read stays -1 or null. Network codes are 2 for mobile, 3 for Wi-Fi, 1 for any other
 * active type and -1 when unknown. Bluetooth is 1 for on, 0 for off and -1 for unknown. Each
 * lookup runs only after a permission check and catches SecurityException.
 */
package com.my.tracker.obfuscated;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beldetec.vpn.StringDecryptor;

public final class NetworkInfoCollector {

  private int networkType = -1;
  private String networkName;
  private int bluetoothState = -1;

  NetworkInfoCollector() {}

  public void collect(final Context context) {
    // Clearing first keeps values from an earlier collect from leaking into this snapshot.
    networkType = -1;
    bluetoothState = -1;
    networkName = null;

    if (DeviceUtils.hasPermission(StringDecryptor.decrypt(""), context)) {
      try {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(""));
        NetworkInfo networkInfo = null;
        // getSystemService may return null, which leaves the network fields unset.
        if (connectivityManager != null) {
          networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        if (networkInfo != null) {
          switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
              networkType = 2;
              break;
            case ConnectivityManager.TYPE_WIFI:
              networkType = 3;
              break;
            default:
              networkType = 1;
          }
          // Mobile networks report their subtype name, such as LTE. Other types report their type
          // name, such as WIFI.
          if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            networkName = networkInfo.getSubtypeName();
          } else {
            networkName = networkInfo.getTypeName();
          }
        }
      } catch (SecurityException ignored) {
        s0.a(StringDecryptor.decrypt(""));
      }
    }

    // Skipped on devices that DeviceUtils.isOldVendorDevice flags.
    if (!DeviceUtils.isOldVendorDevice() && DeviceUtils.hasPermission(StringDecryptor.decrypt(""), context)) {
      try {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, which leaves the state at
        // -1.
        if (bluetoothAdapter != null) {
          bluetoothState = bluetoothAdapter.isEnabled() ? 1 : 0;
        }
      } catch (SecurityException ignored) {
        s0.a(StringDecryptor.decrypt(""));
      }
    }
  }

  public void addParams(RequestBuilder params, Context context) {
    // The network pair is always added, even as -1 and null. Bluetooth is added only when known.
    params.addNetwork(networkType, networkName);
    if (bluetoothState != -1) {
      params.addBluetoothState(bluetoothState);
    }
  }

  public void release(final Context context) {}

}
