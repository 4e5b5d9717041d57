/*
 * A base class of empty callbacks that a host can extend, overriding only the events it needs.
 * getStatus reports BridgeStatus.DEFAULT unless a subclass overrides it.
 */
package com.bytedance.sdk.openadsdk.device2;

import org.json.JSONObject;

/**
 * 事件网关
 */
public abstract class JsCommandHandler {

    public BridgeStatus getStatus() {
        return BridgeStatus.DEFAULT;
    }

    public void onError(int code, String errMsg) {
    }

    public void onEvent(String eventName, JSONObject eventData) {
    }

    /**
     * The router's message and open commands call this method and onOpen with the page's params.
     */
    public void onMessage(JSONObject jsonObject) {

    }

    public void onClose() {

    }

    public void onOpen(JSONObject jsonObject) {

    }

    public void onPause(JSONObject jsonObject) {

    }

    public void onResume(JSONObject jsonObject) {

    }

    public void onStop(JSONObject jsonObject) {

    }

    public void onDestroy(JSONObject jsonObject) {
    }

}
