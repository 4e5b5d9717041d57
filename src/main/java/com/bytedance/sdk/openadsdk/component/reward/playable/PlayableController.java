/*
 * Keeps one AdAction for a playable ad and routes clicks either to it or to the caller's touch
 * handling. start() stores the ad and its extra string and then runs initPlayable, which picks how
 * the action is obtained. ensurePlayable can create the action later if the first attempt left it
 * null. dispatchClick branches on whether an action exists, and destroy releases it.
 */
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import app.ads.action.AdAction;
import app.ads.action.AdActionFactory;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.w;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class PlayableController {

    private Activity activity;

    /**
     * Makes start() take effect only once, so adInfo and extra cannot be replaced by a later call.
     */
    private boolean started=false;

    private l adInfo;
    private String extra;

    AdAction playable;



    public PlayableController(Activity activity) {
        this.activity = activity;
    }

    /**
     * 初始化playable
     */
    private void initPlayable(){
        // When b_2.c() is true, an action is created only if the ad's I() equals 4, and otherwise
        // playable stays null; when it is false, the action comes from w.a().f() instead.
        if(b_2.c()){
            if(adInfo!=null&&adInfo.I()==4){
                playable= AdActionFactory.create(activity,adInfo,extra);
            }
        }
        else {
            playable= w.a().f();
        }
    }


    public void start(l info,String extra){
        if(started){
            return;
        }
        started=true;
        this.adInfo=info;
        this.extra=extra;
        initPlayable();
    }



    public void destroy() {
        if(playable!=null){
            playable.destroy();
        }
    }

    public AdAction getPlayable() {
        return playable;
    }

    public void ensurePlayable(){
        // This fallback ignores both b_2.c() and I(), but it needs start() to have been called
        // first with a non-null ad.
        if(playable==null&&adInfo!=null){
            playable= AdActionFactory.create(activity,adInfo,extra);
        }
    }

    public void dispatchClick(View view,float x,float y,float rawX,float rawY,SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> trackingInfo,
                           int widthInDp,int heightInDp,int direction,EventCallback callback){

        // With an action present, the clicked view's id is compared with four ids that t.e
        // resolves. A match emits one named event with null extra data, and a view that matches
        // none of them is dropped without reaching onTouch.
        if(playable!=null) {
            if (view.getId() == t.e(activity,  StringDecryptor.decrypt(""))) {
                callback.onEvent(StringDecryptor.decrypt(""), null);
            } else if (view.getId() == t.e(activity,  StringDecryptor.decrypt(""))) {
                callback.onEvent(StringDecryptor.decrypt(""), null);
            } else if (view.getId() == t.e(activity, StringDecryptor.decrypt(""))) {
                callback.onEvent(StringDecryptor.decrypt(""), null);
            } else if (view.getId() == t.e(activity, StringDecryptor.decrypt(""))) {
                callback.onEvent(StringDecryptor.decrypt(""), null);
            }
        }
        else {
            // Without an action, every coordinate and the tracking data are passed through
            // unchanged.
            callback.onTouch(view,x,y,rawX,rawY,trackingInfo,widthInDp,heightInDp,direction);
        }
    }

    /**
     * Implemented by the caller, which receives either a named event or the raw touch data,
     * depending on which branch dispatchClick takes.
     */
    public interface EventCallback{
        void onEvent(String service,JSONObject extra);

        void onTouch(View view,float x, float y, float rawX, float rawY, SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> trackingInfo, int widthInDp, int heightInDp, int direction);
    }

}
