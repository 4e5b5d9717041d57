/*
 * Runs a sensor sampling window of 20 seconds for anti-fraud data, tied to a start time that must
 * be no more than 259200 seconds in the past. a(long) checks the start time, moves the state from
 * 0 to 1, builds the sensor listener and stores two runnables, then runs the start step at once.
 * c() runs the same start step again on TaskExecutor. The start step moves the state from 1 to 2,
 * registers the sensors and posts the stop runnable. The stop step moves the state from 2 back to
 * 1, unregisters the sensors and flushes the tracker. Readings go straight from onSensorChanged to
 * the EventTracker.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.config.AntiFraudConfig;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class q0 {

    // 0 = not started, 1 = started and idle, 2 = sensors registered
    final AtomicInteger a = new AtomicInteger();
    final EventTracker b;
    final AntiFraudConfig c;
    final Context context;

    /**
     * Created once in a(long). It stays null if no SensorManager is available.
     */
    a_2 e;

    /**
     * f is the stop trigger posted to the handler. g is the start step, with the accepted
     * startTime captured in it.
     */
    Runnable f;
    Runnable g;

    /**
     * Stays -1 until a(long) accepts a start time.
     */
    long h = -1;

    q0(EventTracker tracker, AntiFraudConfig config, Context context) {
        this.b = tracker;
        this.c = config;
        // Keeps the application context rather than the one passed in, so a short-lived caller
        // context is not held.
        this.context = context.getApplicationContext();
    }

    public static q0 a(EventTracker tracker, AntiFraudConfig config, Context context) {
        return new q0(tracker, config, context);
    }

    public void a(long startTime) {

        // Zero or negative start times are logged and ignored. The state stays 0, so a later call
        // with a valid time can still start.
        if (startTime <= 0) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        // Only the first accepted call gets past this point. Repeat or concurrent calls see a
        // non-zero state and return.
        if (!a.compareAndSet(0, 1)) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        e = a_2.a(b, context.getApplicationContext(), c);
        // In this case the state stays 1 and g stays null, so later c() calls only log.
        if (e == null) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        f = this::b;
        // The lambda captures startTime, so every later c() call measures the three-day limit from
        // this first start time.
        g = () -> b(startTime);

        this.h = startTime;
        s0.a(StringDecryptor.decrypt(""));
        // The first window opens synchronously on the caller's thread.
        g.run();
    }

    /**
     * Opens a new window only after a(long) has succeeded. While a window is open the state is 2,
     * so the start step logs and returns without registering twice.
     */
    public void c() {
        if (g == null) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        TaskExecutor.execute(g);
    }

    private void b(long startTime) {
        // The move from 1 to 2 makes sure each register is matched by one stop.
        if (!a.compareAndSet(1, 2)) {
            s0.a(StringDecryptor.decrypt("") + a.get());
            return;
        }

        if (e == null) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        // no collection later than three days (in seconds) after the start time
        long sessionDuration = TimeUtils.currentTime() - startTime;
        // Example: with startTime 1000, a current time of 260200 gives a difference of exactly
        // 259200, so sampling still runs; a current time of 260201 is refused.
        if (sessionDuration > 259200L) {
            s0.a(String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), 259200));
            return;
        }

        e.a();
        // sensors stay registered for 20 seconds
        TaskExecutor.handler.postDelayed(f, 20 * 1000);
    }

    /**
     * Returning the state to 1 lets a later c() open another window.
     */
    private void a() {
        if (!a.compareAndSet(2, 1)) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        e.b();
        // The tracker is flushed once per window, after the listener is removed.
        b.flush();
    }

    /**
     * The handler calls this method, and it hands the stop work to TaskExecutor.
     */
    private void b() {
        TaskExecutor.execute(this::a);
    }

    static final class a_2 implements SensorEventListener {

        private final EventTracker a;
        private final SensorManager b;
        private final AntiFraudConfig c;

        /**
         * Holds only the sensors that were really registered, so b() unregisters exactly those.
         */
        private final ArrayList<Sensor> d = new ArrayList<Sensor>();

        a_2(EventTracker tracker, SensorManager sensorManager, AntiFraudConfig config) {
            this.a = tracker;
            this.b = sensorManager;
            this.c = config;
        }

        /**
         * Returns null when the system service is unavailable. q0 then gives up on sampling.
         */
        public static a_2 a(EventTracker tracker, Context context, AntiFraudConfig config) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (sensorManager == null) return null;
            return new a_2(tracker, sensorManager, config);
        }

        public void a() {

            s0.a(StringDecryptor.decrypt(""));
            // Each of the five types is skipped when its config flag is off or the device has no
            // default sensor. A failure on one sensor is logged and the loop moves on to the next.
            int[] sensorTypes = new int[] {Sensor.TYPE_LIGHT, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_PRESSURE, Sensor.TYPE_PROXIMITY};
            for (int types : sensorTypes) {
                boolean ignoreLight = types == Sensor.TYPE_LIGHT && !c.useLightSensor;
                boolean ignoreMagnetic = types == Sensor.TYPE_MAGNETIC_FIELD && !c.useMagneticFieldSensor;
                boolean ignoreGyro = types == Sensor.TYPE_GYROSCOPE && !c.useGyroscope;
                boolean ignorePressure = types == Sensor.TYPE_PRESSURE && !c.usePressureSensor;
                boolean ignoreProximity = types == Sensor.TYPE_PROXIMITY && !c.useProximitySensor;
                if (ignoreLight || ignoreMagnetic || ignoreGyro || ignorePressure || ignoreProximity) continue;
                try {
                    Sensor sensor = b.getDefaultSensor(types);
                    if (sensor != null) {
                        // The sampling period is in microseconds, so 1000000 asks for about one
                        // reading per second.
                        b.registerListener(this, sensor, 1000000);
                        d.add(sensor);
                    }
                } catch (Throwable throwable) {
                    s0.a(StringDecryptor.decrypt("") + throwable);
                }
            }
        }

        public void b() {
            s0.a(StringDecryptor.decrypt(""));
            for (Sensor sensor : d) {
                try {
                    b.unregisterListener(this, sensor);
                } catch (Throwable throwable) {
                    s0.a(StringDecryptor.decrypt("") + throwable);
                }
            }
            // Clearing the list means the next a() starts empty and no sensor is unregistered
            // twice.
            d.clear();
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            // Light, pressure and proximity pass only values[0]. Magnetic field and gyroscope pass
            // all three axes. Each type uses a different tracker method, and any other type is
            // ignored.
            switch (event.sensor.getType()) {
                case Sensor.TYPE_LIGHT:
                    a.trackFloat(event.values[0]);
                    s0.a(StringDecryptor.decrypt("") + event.values[0]);
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    a.trackDelayedFloats(event.values[0], event.values[1], event.values[2]);
                    s0.a(StringDecryptor.decrypt("") + event.values[0] + StringDecryptor.decrypt("") + event.values[1] + StringDecryptor.decrypt("") + event.values[2]);
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    a.trackFloats(event.values[0], event.values[1], event.values[2]);
                    s0.a(StringDecryptor.decrypt("") + event.values[0] + StringDecryptor.decrypt("") + event.values[1] + StringDecryptor.decrypt("") + event.values[2]);
                    break;
                case Sensor.TYPE_PRESSURE:
                    a.trackDelayedFloat(event.values[0]);
                    s0.a(StringDecryptor.decrypt("") + event.values[0]);
                    break;
                case Sensor.TYPE_PROXIMITY:
                    a.trackCountedFloat(event.values[0]);
                    s0.a(StringDecryptor.decrypt("") + event.values[0]);
                    break;
            }
        }

        /**
         * Accuracy changes are not recorded.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
