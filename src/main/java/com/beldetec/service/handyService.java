/*
 * Runs a foreground service that starts a tunnel session on a background thread and keeps one
 * ongoing notification in step with its connection status. onStartCommand registers receivers,
 * attaches the service to Logger2, shows a first notification on the initial channel and then
 * calls startTunnel on a new thread. startTunnel builds a HostResolver with the handler and runs
 * it on workerThread, and Logger2 state changes reach updateState, which repaints the
 * notification. Stop requests arrive through the binder, the local stop action or the session's
 * stop listener; shutdown posts the teardown to the handler, and onDestroy stops the tunnel and
 * unregisters the receivers.
 */
package com.beldetec.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldetec.service.core.HostResolver;
import com.beldetec.service.core.NetworkUtils;
import com.beldetec.service.ipc.TunnelControl;
import com.beldetec.service.logger.ConnectionStatus;
import com.beldetec.service.logger.Logger2;
import com.beldetec.service.prefs.PreferenceStore;
import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class handyService extends Service implements Logger2.StateListener {

	/**
	 * A start intent with this action still registers the receivers and attaches to Logger2, but
	 * no notification is shown and no tunnel is started.
	 */
	public static final String ignoreAction = StringDecryptor.decrypt("");

	/**
	 * Notification channel ids: showNotification maps the idle one to minimum priority, the active
	 * one to maximum and any other, such as the initial one, to default, and uses each id's
	 * hashCode as the notification id.
	 */
	public static final String idleChannel = StringDecryptor.decrypt(""),
			initialChannel = StringDecryptor.decrypt(""), activeChannel = StringDecryptor.decrypt("");

	private static final String logTag = handyService.class.getSimpleName();

	/**
	 * Local-broadcast actions handled by actionReceiver, each prefixed with this class's full
	 * name.
	 */
	public static final String reconnectAction = handyService.class.getName()
			+ StringDecryptor.decrypt("");

	public static final String stopAction = handyService.class.getName()
			+ StringDecryptor.decrypt("");

	/**
	 * Static, so it outlives a single service instance within the process; logNetworkState
	 * compares each new state against it to skip repeats.
	 */
	private static String lastNetworkState;

	/**
	 * Returned from onBind; a remote stopTunnel transaction ends in this service's synchronized
	 * stopTunnel.
	 */
	private final IBinder binder = new TunnelControl.TunnelControlStub() {
		@Override
		public void stopTunnel() {
			handyService.this.stopTunnel();
		}
	};

	/**
	 * Channel of the notification last shown, so the old notification can be cancelled when the
	 * channel changes.
	 */
	private String currentChannel;

	/**
	 * Created in onCreate; shutdown posts to it and HostResolver is given it.
	 */
	private Handler handler;

	private ConnectivityManager connectivityManager;

	private NotificationManager notificationManager;

	private Notification.Builder notificationBuilder = null;

	private PreferenceStore helper;

	private HostResolver tunnelSession;

	/**
	 * Thread running tunnelSession; updateState ignores status changes until the first startTunnel
	 * sets it.
	 */
	private Thread workerThread;

	/**
	 * Set on first registration so later onStartCommand calls do not register the receivers a
	 * second time.
	 */
	private boolean receiversRegistered;

	/**
	 * Registered as the default-network callback only on API 24 and above; each event is only
	 * logged through Logger2.
	 */
	private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
		@Override
		public void onAvailable(Network network) {
			Logger2.logNetworkChange(StringDecryptor.decrypt(""));
		}

		@Override
		public void onLost(Network network) {
			Logger2.logNetworkChange(StringDecryptor.decrypt(""));
		}

		@Override
		public void onUnavailable() {
			Logger2.logNetworkChange(StringDecryptor.decrypt(""));
		}
	};

	private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action == null) {
				return;
			}
			if (action.equals(reconnectAction)) {
				// Reconnect runs on its own thread rather than the one delivering the broadcast,
				// and tunnelSession is checked because stopTunnel may have cleared it.
				new Thread(new Runnable() {
					public void run() {
						if (tunnelSession != null) {
							tunnelSession.reconnect();
						}
					}
				}).start();
			} else if (action.equals(stopAction)) {
				shutdown();
			}
		}
	};

	/**
	 * Adds reconnect and stop buttons that each broadcast to MainReceiver; both use request code
	 * 0, so their different actions are what keep the two PendingIntents apart. FLAG_IMMUTABLE
	 * exists only from API 23, hence the version split.
	 */
	private void addNotificationActions(final Notification.Builder builder) {

		Intent reconnect = new Intent(this, MainReceiver.class);
		reconnect.setAction(StringDecryptor.decrypt(""));
		PendingIntent reconnectPI;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			reconnectPI = PendingIntent.getBroadcast(this, 0, reconnect,
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
		} else {
			reconnectPI = PendingIntent.getBroadcast(this, 0, reconnect, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		builder.addAction(R.drawable.ic_autorenew_black_24dp, getString(R.string.reconnect),
				reconnectPI);

		Intent stop = new Intent(this, MainReceiver.class);
		stop.setAction(StringDecryptor.decrypt(""));
		PendingIntent stopPI;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			stopPI = PendingIntent.getBroadcast(this, 0, stop,
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
		} else {
			stopPI = PendingIntent.getBroadcast(this, 0, stop, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		builder.addAction(R.drawable.ic_power_settings_new_black_24dp, getString(R.string.stop),
				stopPI);
	}

	/**
	 * Opens an activity in this package, named by appending a suffix to the package name, bringing
	 * an existing instance to the front instead of stacking a new one.
	 */
	public static PendingIntent createMainIntent(Context appContext) {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(appContext, appContext.getPackageName()
				+ StringDecryptor.decrypt("")));
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		PendingIntent createMainIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			createMainIntent = PendingIntent.getActivity(appContext, 0, intent,
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
		} else {
			createMainIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		}
		return createMainIntent;
	}

	/**
	 * Only CONNECTED gets the cloud icon; every other status, including CONNECTING and
	 * ACTION_REQUIRED, gets the crossed-out one.
	 */
	private int iconForStatus(final ConnectionStatus status) {
		switch (status) {
		case CONNECTED:
			return R.drawable.ic_cloud_black_24dp;
		default:
			return R.drawable.ic_cloud_off_black_24dp;
		}
	}

	/**
	 * A priority of 0, the value of PRIORITY_DEFAULT, leaves the builder untouched, so show-when
	 * is set only for non-default priorities. Lookup or call failures are logged and the
	 * notification is still built.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void applyPriority(final int priority, final Notification.Builder builder) {
		if (priority == 0) {
			return;
		}
		// Priority and show-when are set through reflection
		try {
			Method setPriority = builder.getClass().getMethod(
					StringDecryptor.decrypt(""), Integer.TYPE);
			setPriority.invoke(builder, priority);
			Method setShowWhen = builder.getClass().getMethod(
					StringDecryptor.decrypt(""), Boolean.TYPE);
			setShowWhen.invoke(builder, true);
		} catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException
				| IllegalAccessException e) {
			Logger2.logException(e);
		}
	}

	/**
	 * Marks the notification local-only so it is not bridged to other devices; called only on API
	 * 21 and above.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void applyCategory(final Notification.Builder builder, final String category) {
		builder.setCategory(category);
		builder.setLocalOnly(true);
	}

	/**
	 * Reuses one builder for the service's lifetime: title, actions and category are set once, and
	 * later calls only change icon, text, tap intent, time, priority and channel.
	 */
	private void showNotification(final String message, final String channel, final long when,
			final ConnectionStatus status, final Intent launchIntent) {
		final int icon = iconForStatus(status);
		if (notificationBuilder == null) {
			notificationBuilder = new Notification.Builder(this)
					.setContentTitle(getString(io.presage.R.string.app_name)).setOnlyAlertOnce(true)
					.setOngoing(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				addNotificationActions(notificationBuilder);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				applyCategory(notificationBuilder,
						StringDecryptor.decrypt(""));
			}
		}
		int priority;
		if (channel.equals(idleChannel)) {
			priority = Notification.PRIORITY_MIN;
		} else if (channel.equals(activeChannel)) {
			priority = Notification.PRIORITY_MAX;
		} else {
			priority = Notification.PRIORITY_DEFAULT;
		}
		notificationBuilder.setSmallIcon(icon);
		notificationBuilder.setContentText(message);
		// ACTION_REQUIRED taps open the intent the caller supplied; every other status opens the
		// main activity.
		if (status == ConnectionStatus.ACTION_REQUIRED) {
			PendingIntent launch;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				launch = PendingIntent.getActivity(this, 0, launchIntent,
						PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
			} else {
				launch = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			}
			notificationBuilder.setContentIntent(launch);
		} else {
			notificationBuilder.setContentIntent(createMainIntent(this));
		}
		// A when of 0 keeps the builder's previous timestamp; both callers here pass 0.
		if (when != 0) {
			notificationBuilder.setWhen(when);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			applyPriority(priority, notificationBuilder);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationBuilder.setChannelId(channel);
		}
		if (message != null && !message.equals("")) {
			notificationBuilder.setTicker(message);
		}
		final Notification notification = notificationBuilder.build();
		// The id comes from the channel, so each channel has its own notification; startForeground
		// keeps the service in the foreground with it and notify updates it in place.
		int id = channel.hashCode();
		startForeground(id, notification);
		notificationManager.notify(id, notification);

		// After a switch such as initial to active, the old channel's notification is cancelled so
		// only one remains visible.
		if (currentChannel != null && !channel.equals(currentChannel)) {
			id = currentChannel.hashCode();
			notificationManager.cancel(id);
		}
		currentChannel = channel;
	}

	private void registerReceivers() {
		if (receiversRegistered) {
			return;
		}
		receiversRegistered = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			connectivityManager.registerDefaultNetworkCallback(networkCallback);
		}
		IntentFilter actionFilter = new IntentFilter();
		actionFilter.addAction(stopAction);
		actionFilter.addAction(reconnectAction);
		LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, actionFilter);
	}

	/**
	 * Mirrors registerReceivers; the network callback exists only on API 24 and above.
	 */
	private void unregisterReceivers() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			connectivityManager.unregisterNetworkCallback(networkCallback);
		}
	}

	/**
	 * Posts the teardown to handler so stopForeground and stopSelf run on the handler's thread,
	 * whichever thread calls shutdown: the receiver, the stop listener or the failing start
	 * thread.
	 */
	public void shutdown() {
		handler.post(new Runnable() {
			public void run() {
				stopForeground(true);
				stopSelf();
				Logger2.detachService(handyService.this);
			}
		});
	}

	/**
	 * Returns fixed text when no network is active or connecting, otherwise the local IP address
	 * from NetworkUtils.
	 */
	protected String describeConnection() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
			return StringDecryptor.decrypt("");
		}
		return NetworkUtils.getLocalIpAddress();
	}

	/**
	 * Builds a one-line summary from type, detailed state, extra info and subtype, with null parts
	 * replaced by empty strings; an exception's message stands in for the state. It is logged when
	 * alwaysLog is set or it differs from the previous call's state, so two identical calls with
	 * alwaysLog false log it once.
	 */
	protected void logNetworkState(Context context, boolean alwaysLog) {
		String stateString;
		try {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null) {
				stateString = StringDecryptor.decrypt("");
			} else {
				String subTypeName = networkInfo.getSubtypeName();
				if (subTypeName == null) {
					subTypeName = "";
				}
				String extraInfo = networkInfo.getExtraInfo();
				if (extraInfo == null) {
					extraInfo = "";
				}
				stateString = String.format(StringDecryptor.decrypt(""),
						networkInfo.getTypeName(), networkInfo.getDetailedState(), extraInfo,
						subTypeName);
			}
		} catch (Exception e) {
			stateString = e.getMessage();
		}
		if (alwaysLog || !stateString.equals(lastNetworkState)) {
			Logger2.logMessage(stateString);
		}
		lastNetworkState = stateString;
	}

	/**
	 * Synchronized with stopTunnel so a stop cannot interleave with session creation. Any
	 * exception while creating or starting the session is logged and shuts the service down, and
	 * the session's stop listener also calls shutdown, tying the service's life to the tunnel's.
	 */
	public synchronized void startTunnel() {
		Logger2.logTagged(StringDecryptor.decrypt(""),
				getString(R.string.starting_service_ssh));
		logNetworkState(this, true);
		Logger2.logMessage(String.format(StringDecryptor.decrypt(""),
				describeConnection()));
		try {
			tunnelSession = new HostResolver(handler, this);
			tunnelSession.setStopListener(new HostResolver.StopListener() {
				public void onStop() {
					shutdown();
				}
			});
			workerThread = new Thread(tunnelSession);
			workerThread.start();
			Logger2.logMessage(StringDecryptor.decrypt(""));
		} catch (Exception e) {
			Logger2.logException(e);
			shutdown();
		}
	}

	/**
	 * Returns at once when no session exists, so a second call, such as from onDestroy after a
	 * binder stop, does nothing. Otherwise stops the session, interrupts its thread and clears the
	 * field so later reconnect requests are skipped.
	 */
	public synchronized void stopTunnel() {
		if (tunnelSession == null) {
			return;
		}
		tunnelSession.stop();
		logNetworkState(this, true);
		if (workerThread != null) {
			workerThread.interrupt();
			Logger2.logMessage(StringDecryptor.decrypt(""));
		}
		tunnelSession = null;
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return binder;
	}

	/**
	 * onCreate runs on the main thread, so the Handler created here posts to the main looper.
	 */
	@Override
	public void onCreate() {
		Log.i(logTag, StringDecryptor.decrypt(""));
		super.onCreate();
		helper = new PreferenceStore(this);
		handler = new Handler();
		connectivityManager = (ConnectivityManager) getSystemService(StringDecryptor.decrypt(""));
		notificationManager = (NotificationManager) getSystemService(StringDecryptor.decrypt(""));
	}

	@Override
	public void onDestroy() {
		Log.i(logTag, StringDecryptor.decrypt(""));
		super.onDestroy();
		// Stops the tunnel before unregistering receivers and detaching from Logger2; stopTunnel
		// returns early if the session was already cleared.
		stopTunnel();
		unregisterReceivers();
		Logger2.detachService(this);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Logger2.logLowMemory(StringDecryptor.decrypt(""));
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		Log.i(logTag, StringDecryptor.decrypt(""));

		// Registration and the Logger2 attach happen before the ignore check, so even an ignored
		// start leaves the service listening. START_NOT_STICKY means the system does not recreate
		// the service after killing it.
		registerReceivers();
		Logger2.attachService(this);

		if (intent != null && ignoreAction.equals(intent.getAction())) {
			return Service.START_NOT_STICKY;
		}

		showNotification(getString(Logger2.stateTextRes(Logger2.currentState())),
				initialChannel, 0, ConnectionStatus.CONNECTING, null);

		// startTunnel is synchronized and builds the session, so it runs off the thread that
		// delivers onStartCommand.
		new Thread(new Runnable() {
			public void run() {
				startTunnel();
			}
		}).start();
		return Service.START_NOT_STICKY;
	}

	/**
	 * Ignored until a worker thread exists. The text shown comes from Logger2's current state, not
	 * the message argument; CONNECTED selects the active channel at maximum priority, any other
	 * status the idle channel at minimum priority.
	 */
	@Override
	public void updateState(final String type, final String message, final int id,
			final ConnectionStatus status, final Intent intent) {
		if (workerThread == null) {
			return;
		}
		String channel = idleChannel;
		if (status.equals(ConnectionStatus.CONNECTED)) {
			channel = activeChannel;
		}

		showNotification(getString(Logger2.stateTextRes(Logger2.currentState())), channel, 0,
				status, intent);
	}

}
