/*
 * Requests an interaction ad for a slot and reports the outcome to the caller's
 * InteractionAdListener. The request goes through adManager.a with type 2 and an anonymous
 * callback. Its error path passes the code straight to onError. Its success path checks the
 * returned list, builds a b_2 from the first entry, and waits for that object's k callback before
 * calling onInteractionAdLoad or reporting -6. Each failure reports a numeric code together with
 * the message that g_2.a gives for the same code.
 */
package com.bytedance.sdk.openadsdk.component.interaction;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.event.e;
import com.bytedance.sdk.openadsdk.component.interaction.b_2;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.g_2;
import com.bytedance.sdk.openadsdk.core.k;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.p;
import com.beldetec.vpn.StringDecryptor;

public class InteractionAdLoader {
    private final p adManager;
    private InteractionAdLoader() {
        adManager = o.f();
    }

    public static InteractionAdLoader create() {
        return new InteractionAdLoader();
    }

    public void loadInteractionAd(Context context, AdSlot adSlot, TTAdNative.InteractionAdListener ttInteractionAdListener) {
        // Captured before the request starts, so the elapsed time logged for bidding slots covers
        // both the network request and the preparation of the b_2.
        final long startTime=System.currentTimeMillis();
        adManager.a(adSlot, null, 2, new p.a_2() {
            @Override
            public void a(int i, String msg) {
                ttInteractionAdListener.onError(i, msg);
            }

            @Override
            public void a(com.bytedance.sdk.openadsdk.core.f.a_2 os) {
                // A null or empty list is reported as -3.
                if(os.b()==null||os.b().isEmpty()){
                    ttInteractionAdListener.onError(-3, g_2.a(-3));
                }
                else if(os.b().get(0).ak()){
                    l adModel = os.b().get(0);
                    b_2 interactionAd = new b_2(context, adModel);
                    // The listener gets the ad only after a() fires on this callback, and b()
                    // turns the load into a -6 error.
                    interactionAd.a(new k() {
                        @Override
                        public void a() {
                            // The timing event is sent only for slots carrying a non-empty bid
                            // adm, and the null check keeps a missing slot from throwing here.
                            if (adSlot != null && !TextUtils.isEmpty(adSlot.getBidAdm())) {
                                long ts=System.currentTimeMillis()-startTime;
                                e.a(adModel, StringDecryptor.decrypt(""), ts);
                            }
                            ttInteractionAdListener.onInteractionAdLoad(interactionAd);
                        }

                        @Override
                        public void b() {
                            ttInteractionAdListener.onError(-6, g_2.a(-6));
                        }
                    });
                }
                else ttInteractionAdListener.onError(-4, g_2.a(-4));
            }
        });
    }
}
