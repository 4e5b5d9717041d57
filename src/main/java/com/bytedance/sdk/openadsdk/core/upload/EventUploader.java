/*
 * Sends one client event to a server as JSON. upload builds the body with buildEventJson and gets
 * a request object from a chain of factory calls. It sets the request's address through r.i and
 * its body text, then passes it a callback. The callback only logs: two fields of a response when
 * one arrives, a fixed message when the response is null, and the exception message on an
 * IOException. Nothing is returned to the caller and nothing is retried.
 */
package com.bytedance.sdk.openadsdk.core.upload;

import android.content.Context;

import com.bytedance.sdk.component.e.a.a_2;
import com.bytedance.sdk.component.e.b.c_2;
import com.bytedance.sdk.component.network.cache.d;
import com.bytedance.sdk.component.http.b_2;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端事件日志记录
 */
public class EventUploader {

    public static void upload(Context context, String event, long timestamp) {
        JSONObject params = buildEventJson(event, timestamp);
        d request = com.bytedance.sdk.openadsdk.i.d.a().b().b();
        request.a(r.i(StringDecryptor.decrypt("")));
        request.c(params.toString());
        request.a(new a_2() {
            @Override
            public void a(c_2 request, b_2 response) {
                if (response != null) {
                    l.a(StringDecryptor.decrypt(""), response.f(), response.d());
                } else {
                    l.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));//上传接口异常
                }
            }

            @Override
            public void a(c_2 request, IOException e) {
                l.c(StringDecryptor.decrypt(""), e.getMessage());//上传接口异常
            }
        });
    }

    /**
     * 拼接日志参数
     */
    private static JSONObject buildEventJson(String event, long timestamp) {
        // The object holds four entries: two fixed values, the caller's event and the timestamp. A
        // JSONException stops the later puts, and the partial object is still returned and sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            jsonObject.put(StringDecryptor.decrypt(""), event);
            jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            jsonObject.put(StringDecryptor.decrypt(""), timestamp);
        } catch (JSONException ex) {
        }
        return jsonObject;
    }
}
