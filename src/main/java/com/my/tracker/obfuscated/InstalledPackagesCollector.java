/*
 * Turns a supplied PackageInfo list into entries for non-system apps and marks them for sending
 * only when the set has changed. checkPackages filters the list, joins the names, and hashes the
 * result with HashHelper.hexDigest. It sets changed when the hash differs from
 * prefsStore.getStringE(). addParams adds the entries while changed is set. save writes the hash
 * with setStringH and clears the flag. The expected order is setPackageInfos, checkPackages,
 * addParams, then save. If save is skipped, changed stays true until the next checkPackages.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InstalledPackagesCollector {

  /**
   * Starts as an empty list so addParams can call isEmpty before any check has run.
   */
  private List<PackageEntry> packages = Collections.emptyList();
  private String packagesHash;
  private List<PackageInfo> packageInfos;
  private boolean changed = false;

  InstalledPackagesCollector() {}

  /**
   * The separator goes only between names. For packages a, b, c the result is a, separator, b,
   * separator, c.
   */
  private static String joinPackageNames(List<PackageEntry> packages) {
    StringBuilder builder = new StringBuilder();
    boolean f = false;
    for (PackageEntry pkg : packages) {
      if (f) {
        builder.append(StringDecryptor.decrypt("bA=="));
      } else {
        f = true;
      }
      builder.append(pkg.packageName);
    }
    return builder.toString();
  }

  private static List<PackageEntry> filterUserPackages(
      List<PackageInfo> packages) {
    List<PackageEntry> list = new ArrayList<>();
    for (PackageInfo packageInfo : packages) {
      ApplicationInfo applicationInfo = packageInfo.applicationInfo;
      // Apps flagged FLAG_SYSTEM are skipped.
      if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
        continue;
      }
      // firstInstallTime is in milliseconds and is stored in seconds.
      long installTimeS = TimeUtils.toSeconds(packageInfo.firstInstallTime);
      PackageEntry entry = new PackageEntry(applicationInfo.packageName, installTimeS);
      list.add(entry);
    }
    return list;
  }

  public void checkPackages(final Context context) {
    // Reset on every call so an early return leaves nothing to send.
    changed = false;
    // With a null or empty input, packages and packagesHash keep the values from an earlier call.
    if (packageInfos == null || packageInfos.isEmpty()) {
      return;
    }
    final List<PackageEntry> packageEntries = filterUserPackages(packageInfos);
    this.packages = packageEntries;
    final String packagesList = joinPackageNames(packageEntries);
    // Empty when every package was a system app; packages has already been set to the empty list.
    if (TextUtils.isEmpty(packagesList)) {
      return;
    }
    this.packagesHash = HashHelper.hexDigest(packagesList);
    final SharedPrefsStore prefsStore = SharedPrefsStore.getInstance(context);
    String hash = prefsStore.getStringE();
    // The hash covers names in list order, so the same apps in a different order count as a
    // change.
    if (hash.equals(packagesHash)) {
      s0.a(StringDecryptor.decrypt("AR87IWE8LiAoTy87JXQhPDRPKDogOig2JA=="));
    } else {
      changed = true;
      s0.a(StringDecryptor.decrypt("AR87IWE8LiAoTyg6IDooNiQ="));
    }
  }

  public void addParams(RequestBuilder params, final Context context) {
    if (changed && !packages.isEmpty()) {
      params.addPackages(packages);
    }
  }

  public void save(final Context context) {
    if (!changed) {
      return;
    }
    SharedPrefsStore
        .getInstance(context)
        .setStringH(packagesHash);
    changed = false;
  }

  public void setPackageInfos(List<PackageInfo> packages) {
    this.packageInfos = packages;
  }

  public static final class PackageEntry {

    public final String packageName;
    public final long installTime;

    PackageEntry(String packageName, long installTime) {
      this.packageName = packageName;
      this.installTime = installTime;
    }
  }
}
