/*
 * Maps command names to handlers that answer calls from a page's script bridge, and sends sensor
 * readings back to that page. The constructor fills the handler map once. dispatch looks up a
 * command, runs it with the given JSON and returns its JSON result, or null for unknown commands
 * and for failures. Most handlers read from or act on the JsBridgeHost, which is held only weakly,
 * so they return null or an empty object once the host is gone. The commands that start
 * accelerometer or gyroscope updates share two listener fields with unregisterSensors, which stops
 * both.
 */
package com.bytedance.sdk.openadsdk.device2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 桥接方法网关
 */
public class JsBridgeRouter {

    /**
     * One implementation per command. It may return null, which dispatch passes back as is, and it
     * may throw, which dispatch catches and logs.
     */
    interface CommandHandler {
        JSONObject handle(JSONObject params) throws Throwable;
    }

    /**
     * Taken from the host at construction and held strongly, so the sensor commands still have a
     * context after the host itself has been collected.
     */
    private Context context;
    /**
     * Weak so the router does not keep the host alive; handlers read it again through getHost on
     * each call and must handle null.
     */
    private WeakReference<JsBridgeHost> hostRef;
    /**
     * Filled only by registerHandlers in the constructor and read by dispatch and getHandlerNames.
     */
    private Map<String, CommandHandler> handlers = new HashMap<>();

    public JsBridgeRouter(JsBridgeHost host) {
        this.context = host.getContext();
        this.hostRef = new WeakReference<>(host);
        // The field initializers, including both sensor listeners, have already run by this point,
        // so the handlers registered here can refer to them.
        registerHandlers();
    }

    private JsBridgeHost getHost() {
        // Returns null once the host has been garbage-collected.
        return hostRef == null ? null : hostRef.get();
    }

    /**
     * Null when the host is gone or when it offers no command handler.
     */
    private JsCommandHandler getHostHandler() {
        JsBridgeHost host = getHost();
        return host == null ? null : host.getCommandHandler();
    }

    private void registerHandlers() {
        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) {

                JsBridgeHost host = getHost();
                // Returns the host's ad info unchanged, or null without a host.
                return host == null ? null : host.getAdInfo();
            }
        });
        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                // Describes the bridge: fixed fields, the names of all registered commands, and
                // then host details only when a host still exists.
                JSONObject result = new JSONObject();
                result.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                result.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                JSONArray methods = new JSONArray();
                // getHandlerNames returns the map's live key set, so this list includes this
                // command and every other command registered in the constructor.
                for (String method : getHandlerNames()) {
                    methods.put(method);
                }
                result.put(StringDecryptor.decrypt(""), methods);
                JsBridgeHost host = getHost();
                if (host != null) {
                    result.put(StringDecryptor.decrypt(""), host.getAppName());
                    result.put(StringDecryptor.decrypt(""), host.getAppVersion());
                    result.put(StringDecryptor.decrypt(""), host.getDeviceId());
                    result.put(StringDecryptor.decrypt(""), host.getNetworkType());
                    result.put(StringDecryptor.decrypt(""), host.getSdkVersion());
                    // Header entries use the same put, so a header whose name matches an earlier
                    // key overwrites that value. If getHeaders returns null, the loop throws and
                    // dispatch returns null for the whole call.
                    Map<String, String> headers = host.getHeaders();
                    for (String key : headers.keySet()) {
                        result.put(key, headers.get(key));
                    }
                }
                return result;
            }
        });
        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                // Answers with three fixed fields and never touches the host, so it still works
                // after the host is gone.
                JSONObject result = new JSONObject();
                result.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                result.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                result.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return result;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) {
                // Forwards the params to the host's handler and returns null in both branches, so
                // the page gets no reply.
                JsCommandHandler hostHandler = getHostHandler();
                if (hostHandler == null) {
                    return null;
                }
                hostHandler.onMessage(params);
                return null;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) {
                JsCommandHandler hostHandler = getHostHandler();
                if (hostHandler == null) {
                    return null;
                }
                hostHandler.onOpen(params);
                return null;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                // Without a host this returns an empty object instead of null, and the page-state
                // and view-info commands below do the same.
                JsBridgeHost host = getHost();
                if (host == null) {
                    return new JSONObject();
                }
                JSONObject result = new JSONObject();
                result.put(StringDecryptor.decrypt(""), host.getPlayState());
                return result;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return new JSONObject();
                }
                JSONObject result = new JSONObject();
                result.put(StringDecryptor.decrypt(""), host.getPageState());
                return result;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return new JSONObject();
                }
                return host.getViewInfo();
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // The rate defaults to 2 when params is null or lacks the key; optInt also
                    // falls back to 2 when the value cannot be read as a number.
                    int rate = 2;
                    if (params != null) {
                        rate = params.optInt(StringDecryptor.decrypt(""), 2);
                    }
                    // Registers the shared accelListener field, the same listener that the stop
                    // command and unregisterSensors remove.
                    SensorHelper.registerAccelerometer(context, accelListener, rate);
                    // Status 0 means success. A failure is caught here and reported as -2 with the
                    // exception text, so dispatch returns this object instead of null.
                    result.put(StringDecryptor.decrypt(""), 0);
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
                    result.put(StringDecryptor.decrypt(""), -2);
                    result.put(StringDecryptor.decrypt(""), e.toString());
                }
                return result;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // Removes only accelListener; a running gyroscope listener keeps sending
                    // events.
                    SensorHelper.unregisterListener(context, accelListener);
                    result.put(StringDecryptor.decrypt(""), 0);
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
                    result.put(StringDecryptor.decrypt(""), -2);
                    result.put(StringDecryptor.decrypt(""), e.toString());
                }

                return result;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int rate = 2;
                    if (params != null) {
                        rate = params.optInt(StringDecryptor.decrypt(""), 2);
                    }
                    // Same rate handling and status shape as the accelerometer command, but with
                    // gyroListener.
                    SensorHelper.registerGyroscope(context, gyroListener, rate);
                    result.put(StringDecryptor.decrypt(""), 0);
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
                    result.put(StringDecryptor.decrypt(""), -2);
                    result.put(StringDecryptor.decrypt(""), e.toString());
                }
                return result;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // Removes only gyroListener and leaves the accelerometer listener in place.
                    SensorHelper.unregisterListener(context, gyroListener);
                    result.put(StringDecryptor.decrypt(""), 0);
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
                    result.put(StringDecryptor.decrypt(""), -2);
                    result.put(StringDecryptor.decrypt(""), e.toString());
                }

                return result;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // Uses the stored context, so it works without a host, and reports 0 or -2
                    // like the sensor commands.
                    SensorHelper.vibrate(context);
                    result.put(StringDecryptor.decrypt(""), 0);
                } catch (Throwable e) {
                    ErrorLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
                    result.put(StringDecryptor.decrypt(""), -2);
                    result.put(StringDecryptor.decrypt(""), e.toString());
                }
                return result;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                return host == null ? null : host.getTemplateInfo();
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host != null) {
                    // Asks the host to close; the result is null whether or not a host exists.
                    host.close();
                }
                return null;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                // A registered command that does nothing; its null result looks the same to the
                // caller as the null for an unknown command.
                return null;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return null;
                }
                // Needs both a host and params. The type is null when its key is missing, content
                // is null when its key is missing or not an object, and both are passed on as they
                // are.
                if (null == params) {
                    return null;
                }
                String type = params.optString(StringDecryptor.decrypt(""), null);
                JSONObject content = params.optJSONObject(StringDecryptor.decrypt(""));
                host.dispatchEvent(type, content);
                return null;
            }
        });
        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return null;
                }
                // The start, progress and completion commands forward their params to the host,
                // including null params, and return nothing to the page.
                host.onStart(params);
                return null;
            }
        });
        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return null;
                }
                host.onProgress(params);
                return null;
            }
        });
        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return null;
                }
                host.onComplete(params);
                return null;
            }
        });
        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return null;
                }
                // Returns whatever render status the host reports, or null without a host.
                return host.getRenderStatus();
            }
        });
        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return null;
                }
                // Tells the host to skip and returns null.
                host.skip();
                return null;
            }
        });

        handlers.put(StringDecryptor.decrypt(""), new CommandHandler() {
            @Override
            public JSONObject handle(JSONObject params) throws Throwable {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return null;
                }
                // Forwards the params to the host's onResult and returns null.
                host.onResult(params);
                return null;
            }
        });
    }


    public Set<String> getHandlerNames() {
        // This is the map's live key view, not a copy, so removing a name from it also removes
        // that handler from the map.
        return handlers.keySet();
    }

    /**
     * 取消传感器监听
     */
    public void unregisterSensors() {
        // Removes both listeners whether or not they were started, so one call covers every sensor
        // command.
        SensorHelper.unregisterListener(context, accelListener);
        SensorHelper.unregisterListener(context, gyroListener);
    }

    /**
     * Returns null for an unknown command, for a handler that throws, and for a handler that
     * returns null; exceptions are logged and never rethrown.
     */
    public JSONObject dispatch(String command, JSONObject data) {
        JSONObject result = null;
        try {
            CommandHandler h = handlers.get(command);
            if (h == null) {
                return null;
            }
            result = h.handle(data);
        } catch (Throwable e) {
            ErrorLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
        }
        return result;
    }


    /**
     * Sends the raw x, y and z readings to the host as one event per sensor change; readings that
     * arrive after the host is gone are dropped, and JSON errors are ignored.
     */
    private SensorEventListener accelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // This type check stops the listener from forwarding data from any other sensor it is
            // registered for.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return;
                }
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                try {
                    JSONObject data = new JSONObject();
                    data.put(StringDecryptor.decrypt(""), x);
                    data.put(StringDecryptor.decrypt(""), y);
                    data.put(StringDecryptor.decrypt(""), z);
                    host.sendEvent(StringDecryptor.decrypt(""), data);
                } catch (Throwable e) {
                }
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    // 陀螺仪数据以角度回传
    private SensorEventListener gyroListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                JsBridgeHost host = getHost();
                if (host == null) {
                    return;
                }
                // Android reports gyroscope values in radians per second, so each axis is
                // converted to degrees per second; for example, 1.0 becomes about 57.3.
                float x = (float) Math.toDegrees(event.values[0]);
                float y = (float) Math.toDegrees(event.values[1]);
                float z = (float) Math.toDegrees(event.values[2]);
                try {
                    JSONObject data = new JSONObject();
                    data.put(StringDecryptor.decrypt(""), x);
                    data.put(StringDecryptor.decrypt(""), y);
                    data.put(StringDecryptor.decrypt(""), z);
                    host.sendEvent(StringDecryptor.decrypt(""), data);
                } catch (Throwable e) {
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


}
