/*
 * Handles an ad click by trying several ways to open the advertised target in a fixed order.
 * handleClick returns early if it has no context. It then tries openDeepLink, openAppIntent and
 * tryOpenInApp, and finally ab.a with adModel.L() when the ad has no W() material; the first step
 * that returns true ends the chain. The context is held weakly, and getContext falls back to o.a()
 * once it is cleared. fallbackShown and clickedFlag, shared with subclasses, limit how often the
 * failed-deep-link event is sent.
 */
package app.ads.action;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.event.e;
import com.bytedance.sdk.openadsdk.core.ab;
import com.bytedance.sdk.openadsdk.core.f.b_2;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DefaultAdAction implements AdAction {
    /**
     * Set once openDeepLink has sent its failure event; while clickedFlag is false, this stops
     * that event from repeating.
     */
    protected boolean fallbackShown = false;
    /**
     * Set by a successful deep link in handleClick and at the start of tryOpenInApp; once true,
     * every failed openDeepLink call sends its event.
     */
    protected final AtomicBoolean clickedFlag = new AtomicBoolean(false);
    private boolean muted = false;
    private WeakReference<Context> contextRef; // 持有上下文
    protected l adModel;
    protected b_2 adMaterial;
    protected String slotId;
    public DefaultAdAction(Context context, l adModel, String tag) {
        this.contextRef = new WeakReference<>(context);
        this.adModel = adModel;

        if (adModel != null) {
            com.bytedance.sdk.component.utils.l.c(StringDecryptor.decrypt(""), adModel.an().toString());
        }


        adMaterial = adModel.W();



        slotId = tag;

        com.bytedance.sdk.component.utils.l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + slotId);



        // When o.a() returns null, o.a(context) is called with this context; getContext and the
        // deep-link event later use o.a() as their context.
        if (o.a() == null) {
            o.a(context);
        }
    }


    /**
     * Returns false for a null context or a null or empty url. Otherwise it builds an intent from
     * a decrypted action and a URI made by prefixing url. It then looks for a resolving activity
     * whose package equals a decrypted name; if that package has a launch intent, the intent is
     * aimed at the matched activity and started. With no match, a second intent is started with
     * FLAG_ACTIVITY_NEW_TASK, and a throw there yields false.
     */
    public static boolean openUrlOrStore(Context context, String url) {
        if (context == null || url == null || TextUtils.isEmpty(url)) {
            return false;
        }

        com.bytedance.sdk.component.utils.l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);

        Intent intent = new Intent(StringDecryptor.decrypt(""));
        Uri uri = Uri.parse(StringDecryptor.decrypt("") + url);
        intent.setData(uri);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : list) {
            if (info.activityInfo.packageName.equals(StringDecryptor.decrypt(""))) {
                intent = context.getPackageManager().getLaunchIntentForPackage(StringDecryptor.decrypt(""));
                if (intent == null) {
                    continue;
                }
                intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                intent.setData(uri);

                if (context instanceof Activity) {
                    // nothing
                } else {
                    // setFlags replaces any flags the launch intent carried, leaving only NEW_TASK
                    // when the context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }
        }
        // Reached when no resolved activity matched or none had a launch intent.
        try {
            intent = new Intent(StringDecryptor.decrypt(""), Uri.parse(StringDecryptor.decrypt("") + url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }
    /**
     * Instance entry to the static helper; tryOpenInApp goes through it, so a subclass can change
     * how the package name is opened.
     */
    public boolean tryOpenUrl(Context context, String url) {
        return openUrlOrStore(context, url);
    }

    /**
     * Returns true only when the link from X().a() passes r.a(getContext(), intent) and the start
     * does not throw. In that case the e.d event is sent first, startActivity follows, then
     * c.o.a().a(adModel, slotId) is called.
     */
    public boolean openDeepLink() {
        Intent intent;
        if (adModel.X() != null) {
            String deepLink = adModel.X().a();
            if (!TextUtils.isEmpty(deepLink)) {
                Uri uri = Uri.parse(deepLink);
                intent = new Intent(StringDecryptor.decrypt(""));
                intent.setData(uri);
                if (r.a(getContext(), intent)) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        // nothing
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        final Context appContext = o.a();

                        e.d(appContext, adModel, slotId, StringDecryptor.decrypt(""), null);



                        getContext().startActivity(intent);
                        com.bytedance.sdk.openadsdk.c.o.a().a(adModel, slotId);
                        return true;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
            // Reached on an empty link, a link that fails r.a, or a thrown start, but never when
            // X() is null.
            if (!fallbackShown || clickedFlag.get()) {
                fallbackShown = true;
                final Context appContext = getContext();
                e.d(appContext, adModel, slotId, StringDecryptor.decrypt(""), null);
            }
        }
        return false;
    }
    /**
     * Checks adMaterial for null first, then returns false when ao() is 0; r.b(getContext(), pkg)
     * must pass before r.a builds the launch intent.
     */
    @Override
    public boolean openAppIntent() {

        if (adMaterial == null) {
            return false;
        }


        if (adModel != null && adModel.ao() == 0) {
            return false;
        }

        String pkg = adMaterial.c();

        if (!TextUtils.isEmpty(pkg) && r.b(getContext(), pkg)) {
            Intent intent = r.a(getContext(), pkg);
            if (intent == null) {
                return false;
            }

            intent.putExtra(StringDecryptor.decrypt(""), true);

            try {
                getContext().startActivity(intent);


                // The event is sent only after a successful start; a throw is printed and the
                // method falls through to false.
                e.d(getContext(), adModel, slotId, StringDecryptor.decrypt(""), null);
                return true;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }
    @Override
    public void handleClick() {
        if (getContext() == null) {
            return;
        }

        // A successful deep link sets clickedFlag here, while tryOpenInApp sets it itself before
        // trying, so once a click reaches either, later failed deep links always report.
        if (this.openDeepLink()) {
            clickedFlag.set(true);
            return;
        }

        if (this.openAppIntent()) {
            return;
        }

        if (this.tryOpenInApp()) {
            return;
        }
        // Last step: runs only for ads with no W() material but a non-null L(), and re-reads W()
        // rather than using adMaterial.
        if (adModel.W() == null && adModel.L() != null) {

            ab.a(getContext(), adModel.L(), adModel, r.a(slotId), slotId, true);

        }
    }
    @Override
    public boolean tryOpenInApp() {
        // Set even when the method then returns false; the package name from adMaterial.c() is
        // passed as the url, so tryOpenUrl prefixes it into the URI it builds.
        clickedFlag.set(true);

        if (adMaterial == null) {
            return false;
        }

        String pkgName = adMaterial.c();
        if (tryOpenUrl(getContext(), pkgName)) {
            return true;
        }
        return false;
    }
    /**
     * Returns the weakly held context while it is alive, else o.a(), which may itself be null;
     * handleClick checks for null before going on.
     */
    protected Context getContext() {
        return (contextRef == null || contextRef.get() == null) ? o.a() : contextRef.get();
    }
}
