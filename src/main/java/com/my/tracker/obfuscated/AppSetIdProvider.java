/*
 * Gets the Google Play services app set id and its scope, keeps both in atomic references, and
 * writes changed values to SharedPrefsStore. start calls fetchAppSetId once. fetchAppSetId first
 * seeds the id from prefsStore.getStringC(). It then asks for fresh info with a success listener
 * on TaskExecutor.executor and blocks the caller for up to 300 ms. onAppSetIdInfo stores any new
 * values and calls notify on the appSetId reference to wake that wait. addParams adds the pair to
 * a request only once the id is non-empty and the scope has left its -1 starting value.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.atomic.AtomicReference;

public final class AppSetIdProvider {

  final AtomicReference<String> appSetId = new AtomicReference<>();
  /**
   * -1 means no scope has arrived yet. The scope is not seeded from storage, so addParams sends
   * nothing until a callback has run.
   */
  final AtomicReference<Integer> appSetScope
      = new AtomicReference<>(-1);

  boolean started = false;

  AppSetIdProvider() {}

  private void onAppSetIdInfo(final SharedPrefsStore prefsStore, final AppSetIdInfo info) {
    final int scope = info.getScope();
    // getAndSet swaps in the new scope and returns the old one, so the store is written only on a
    // change. The first callback writes unless its scope is itself -1.
    if (scope != appSetScope.getAndSet(scope)) {
      prefsStore.saveInt(scope);
    }
    final String appSetId = info.getId();
    // The old value may be null or the id seeded from getStringC at fetch time. When it equals the
    // new id, nothing is written again.
    if (!appSetId.equals(this.appSetId.getAndSet(appSetId))) {
      prefsStore.setStringF(appSetId);
      s0.a(StringDecryptor.decrypt("") + appSetId);
    }
    // notify must run while holding the monitor of the same object awaitAppSetId waits on, or it
    // throws IllegalMonitorStateException.
    synchronized (this.appSetId) {
      this.appSetId.notify();
    }
  }

  /**
   * Returns at once when an id is already present, as when one was seeded from storage. The method
   * returns nothing, so callers read appSetId afterwards.
   */
  void awaitAppSetId() {
    try {
      String value = appSetId.get();
      if (!TextUtils.isEmpty(value)) {
        s0.a(StringDecryptor.decrypt("") + value);
        return;
      }

      // Give the asynchronous lookup a short time to deliver the id
      synchronized (appSetId) {
        // A single timed wait with no loop. A notify sent before the wait starts is not seen, so
        // the wait then runs the full 300 ms.
        appSetId.wait(300L);
      }
      s0.a(StringDecryptor.decrypt(""));
    } catch (Throwable throwable) {
      // Catching Throwable also covers an InterruptedException from the wait.
      s0.a(StringDecryptor.decrypt(""), throwable);
    }
  }

  public void start(Context context) {
    if (started) {
      return;
    }
    fetchAppSetId(context);
    started = true;
  }

  public void addParams(RequestBuilder params, Context context) {
    // Both values are required: an empty id or an unset scope of -1 takes the else branch and adds
    // nothing.
    if (!TextUtils.isEmpty(appSetId.get()) && appSetScope.get() != -1) {
      params.addAppSetId(appSetId.get(), appSetScope.get());
      s0.a(StringDecryptor.decrypt("") + appSetId.get() + StringDecryptor.decrypt("") + appSetScope.get() + StringDecryptor.decrypt(""));
    } else {
      s0.a(StringDecryptor.decrypt("") + appSetId.get() + StringDecryptor.decrypt("") + appSetScope.get() + StringDecryptor.decrypt(""));
    }
  }

  void fetchAppSetId(Context context) {
    final SharedPrefsStore prefsStore = SharedPrefsStore.getInstance(context);
    // Seeding before the request lets awaitAppSetId skip its wait whenever a stored id exists.
    appSetId.set(prefsStore.getStringC());
    // Features.enabled is a constant true, so this early return is not taken as shown.
    if (!Features.enabled) {
      s0.a(StringDecryptor.decrypt(""));
      return;
    }
    try {
      // Only a success listener is attached; a failed task leaves the cached values as they were.
      AppSet.getClient(context).getAppSetIdInfo()
          .addOnSuccessListener(TaskExecutor.executor, (AppSetIdInfo info) -> onAppSetIdInfo(prefsStore, info));
    } catch (Throwable th) {
      s0.a(StringDecryptor.decrypt(""), th);
    }
    // Runs even when the request threw, so with nothing cached the caller still waits up to 300
    // ms.
    awaitAppSetId();
  }

  public void stop(Context context) {}

  public static final class Features {

    public static final boolean enabled = true;
  }
}
