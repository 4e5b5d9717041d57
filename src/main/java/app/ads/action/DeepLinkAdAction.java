/*
 * Overrides two click steps of DefaultAdAction with variants that make fewer checks before
 * launching. openAppIntent builds the launch intent straight from adMaterial.c() without the
 * parent's r.b test. openDeepLink starts the link intent without the parent's r.a(context, intent)
 * test, and a catch-all turns a failed start into false. Both use the parent's adModel,
 * adMaterial, slotId, fallbackShown and clickedFlag, and the parent's handleClick calls them in
 * order.
 */
package app.ads.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.event.e;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

class DeepLinkAdAction extends DefaultAdAction {

    public DeepLinkAdAction(Context context, l adModel, String slotId) {
        super(context, adModel, slotId);
    }


    @Override
    public boolean openAppIntent() {
        // An ao() of 0 disables app launch, and unlike the parent this check runs before the
        // adMaterial null check.
        if (adModel != null && adModel.ao() == 0) {
            return false;
        }

        if (adMaterial == null) {
            return false;
        }
        String pkg = null;
        Intent intent = null;

        try {
            pkg = adMaterial.c();
            if (!TextUtils.isEmpty(pkg)) {
                Context context = getContext();
                intent = r.a(context, pkg);
                if (intent == null) {
                    return false;
                }

                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added only in that case.
                if (context instanceof Activity) {
                    // nothing
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                intent.putExtra(StringDecryptor.decrypt(""), true);
                context.startActivity(intent);

                // The e.d event is sent only after startActivity returns, so a launch that throws
                // reaches the empty catch and reports nothing.
                final Context appContext = getContext();
                e.d(appContext, adModel, slotId, StringDecryptor.decrypt(""), null);

                return true;
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

    @Override
    public boolean openDeepLink() {
        Intent intent;
        if (adModel.X() != null) {
            try {
                String deepLink = adModel.X().a();
                if (!TextUtils.isEmpty(deepLink)) {
                    Uri uri = Uri.parse(deepLink);
                    intent = new Intent(StringDecryptor.decrypt(""));
                    intent.setData(uri);

                    Context context = getContext();
                    if (context instanceof Activity) {
                        // nothing
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // Here the event is sent before startActivity, so it is recorded even if the
                    // start then throws.
                    final Context appContext = o.a();
                    e.d(appContext, adModel, slotId, StringDecryptor.decrypt(""), null);

                    context.startActivity(intent);
                    com.bytedance.sdk.openadsdk.c.o.a().a(adModel, slotId);
                    return true;
                }
            } catch (Throwable e) {
            }
            // Reached on an empty link or a thrown start. The failure event goes out the first
            // time, and again on later calls only once clickedFlag is true.
            if (!fallbackShown || clickedFlag.get()) {
                fallbackShown = true;
                Context appContext = getContext();
                e.d(appContext, adModel, slotId, StringDecryptor.decrypt(""), null);
            }
        }
        return false;
    }
}
