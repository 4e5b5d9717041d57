/*
 * Gives access to the device's sensors and vibrator. Accelerometer and gyroscope listeners are
 * registered through one lazily cached SensorManager, with the requested delay limited to the four
 * standard rates, and a(Context, SensorEventListener) unregisters a listener from that same
 * manager. Errors from the sensor calls are caught and passed to f.a. A null context, or a null
 * listener where one is taken, makes the method return without doing anything.
 */
package com.bytedance.sdk.openadsdk.j;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.beldetec.vpn.StringDecryptor;

/**
 * 传感器相关 helper
 */
public class i {

	/**
	 * 注册加速计
	 * 
	 * @param context
	 *            如果为 ApplicationContext 对象, 则需要调用者自行确保能在不需要监听的时候进行
	 *            {@link #a(Context, SensorEventListener)}
	 * @param listener
	 *            监听函数
	 * @param delay
	 *            延迟范围目前限定为
	 *            {@link SensorManager#SENSOR_DELAY_FASTEST},{@link SensorManager#SENSOR_DELAY_GAME}
	 *            , {@link SensorManager#SENSOR_DELAY_NORMAL},
	 *            {@link SensorManager#SENSOR_DELAY_UI}, 其他值使用 {@link SensorManager#SENSOR_DELAY_UI}
	 */
	public static void a(Context context, SensorEventListener listener,
											 int delay) {
		if (listener == null || context == null) {
			return;
		}
		try {
			// Both registration methods and the unregister method share this cached manager, so a
			// listener is removed from the same instance it was added to.
			SensorManager sensorManager = b(context);
			// The sensor can be null on a device that has no accelerometer; any exception thrown
			// while registering is caught below.
			Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

			// The delay passes through a(int) first, so a value of 7, for example, is registered
			// as 2.
			sensorManager.registerListener(listener, sensor, a(delay));
		} catch (Throwable e) {
			f.a(StringDecryptor.decrypt(""),
					StringDecryptor.decrypt(""), e);
		}
	}

	/**
	 * Cached SensorManager, set on the first call to b(Context) and kept for the life of the
	 * process.
	 */
	private static SensorManager a;
	/**
	 * Double-checked lazy setup: the read outside the lock skips locking once the field is set,
	 * and the second check inside the lock keeps two threads from both fetching the service. The
	 * field is not volatile. Once the field is set, later calls ignore their context argument.
	 */
	private static SensorManager b(Context context) {
		if (a == null) {
			synchronized (i.class) {
				if (a == null) {
					a = (SensorManager) context
							.getSystemService(StringDecryptor.decrypt(""));
				}
			}
		}
		return a;
	}

	public static void a(Context context, SensorEventListener listener) {
		if (listener == null || context == null) {
			return;
		}
		try {
			SensorManager sensorManager = b(context);
			// Removes the listener from every sensor it was registered for, so one call undoes
			// both the accelerometer and the gyroscope registration.
			sensorManager.unregisterListener(listener);
		} catch (Throwable e) {
			f.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
		}
	}

	/**
	 * 震动
	 */
	public static void a(Context context) {
		if (context == null) {
			return;
		}
		// Unlike the sensor methods, this is not wrapped in try/catch, so a failing lookup or a
		// null service propagates to the caller.
		Vibrator vibrator = (Vibrator) context.getSystemService(StringDecryptor.decrypt(""));
		// Vibrates for 300 ms using the single-duration overload.
		vibrator.vibrate(300);
	}

	/**
	 * 注册陀螺仪
	 * 
	 * @param context
	 *            如果为 ApplicationContext 对象, 则需要调用者自行确保能在不需要监听的时候进行
	 *            {@link #a(Context, SensorEventListener)}
	 * @param listener
	 *            监听函数
	 * @param delay
	 *            延迟范围目前限定为
	 *            {@link SensorManager#SENSOR_DELAY_FASTEST},{@link SensorManager#SENSOR_DELAY_GAME}
	 *            , {@link SensorManager#SENSOR_DELAY_NORMAL},
	 *            {@link SensorManager#SENSOR_DELAY_UI}, 其他值使用 {@link SensorManager#SENSOR_DELAY_UI}
	 */
	public static void b(Context context, SensorEventListener listener,
										 int delay) {
		if (listener == null || context == null) {
			return;
		}
		try {
			SensorManager sensorManager = b(context);
			Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

			sensorManager.registerListener(listener, sensor, a(delay));
		} catch (Throwable e) {
			f.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
		}
	}

	/**
	 * Values 0 to 3 pass through unchanged, and any other value, negative ones included, becomes
	 * 2; for example, -1 gives 2 and 3 gives 3.
	 */
	private static int a(int delay) {
		switch (delay) {
			case 0: //SensorManager.SENSOR_DELAY_FASTEST
			case 1: //SensorManager.SENSOR_DELAY_GAME
			case 2: //SensorManager.SENSOR_DELAY_UI
			case 3: //SensorManager.SENSOR_DELAY_NORMAL
				break;
			default:
				delay = 2;//SensorManager.SENSOR_DELAY_UI
				break;
		}
		return delay;
	}

}
