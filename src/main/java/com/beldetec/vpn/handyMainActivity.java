/*
 * Runs the main screen of a VPN client. It keeps an encrypted server configuration in a local
 * store, builds two server pickers from it, and copies the chosen server's fields into preferences
 * before handing off to LaunchVpn to start or stop the tunnel. Connection changes arrive through
 * the Logger2 state listener and a local broadcast, and both end in refreshControls, which redraws
 * the start button and locks the pickers while connected. Config, admin messages, server load and
 * expiry data are fetched by background tasks and shown in custom dialogs. Ads from two networks
 * rotate after connecting, traffic counters feed a notification, and several checks compare the
 * package's signature, installer, checksum, label and name with expected values, finishing or
 * exiting when they differ.
 */
package com.beldetec.vpn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldetec.service.LaunchVpn;
import com.beldetec.service.core.AppCore;
import com.beldetec.service.core.NetworkUtils;
import com.beldetec.service.core.VpnLauncher;
import com.beldetec.service.logger.ConnectionStatus;
import com.beldetec.service.logger.Logger2;
import com.beldetec.service.prefs.PreferenceStore;
import com.beldetec.service.util.PackageGuard;
import com.beldetec.vpn.activities.AboutActivity;
import com.beldetec.vpn.activities.BaseActivity;
import com.beldetec.vpn.activities.ConfigGeralActivity;
import com.beldetec.vpn.activities.IpHunter;
import com.beldetec.vpn.adapter.ServerAdapter;
import com.beldetec.vpn.config.AppUtils;
import com.beldetec.vpn.config.ConfigStore;
import com.beldetec.vpn.config.ConfigTask;
import com.beldetec.vpn.config.CryptoUtil;
import com.beldetec.vpn.config.DatabaseHelper;
import com.beldetec.vpn.config.ProgressFetchTask;
import com.beldetec.vpn.config.Xxtea;
import com.beldetec.vpn.net.InternetCheckTask;
import com.beldetec.vpn.net.UrlFetchTask;
import com.beldetec.vpn.preference.LocaleHelper;
import com.trilead.ssh2.LocalPortForwarder;
import com.trilead.ssh2.SCPClient;
import com.trilead.ssh2.Session;
import com.trilead.ssh2.channel.RemoteX11AcceptThread;
import com.trilead.ssh2.crypto.PEMDecoder;
import com.trilead.ssh2.sftp.block;
import com.trilead.ssh2.transport.KexManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import net.sourceforge.jsocks.server.ServerAuthenticatorNone;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.util.Strings;

import app.consent.manager.Consent;
import app.consent.manager.ConsentManager;
import app.dialog.styled.alert.AlertAction;
import app.dialog.styled.alert.StyledAlert;
import app.remote.RemoteQuery;

/**
 * The activity is its own listener for drawer events, clicks, navigation items, switch changes and
 * Logger2 connection state. The Logger2 listener is added in onResume and removed in onPause, so
 * updateState callbacks reach this screen only while it is in the foreground; the local broadcast
 * receiver, in contrast, stays registered from onCreate to onDestroy.
 */
public class handyMainActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener,
        CompoundButton.OnCheckedChangeListener, Logger2.StateListener {
    /**
     * Class name probed with Class.forName at the end of connectToServer; when that class can be
     * loaded, the activity finishes right after the server fields are written, and a
     * ClassNotFoundException is swallowed so the method goes on to its log lines.
     */
    public static String launcherClassName = new String(new byte[]{});

    public static String defaultServerName = new String(new byte[]{});

    public static String sharedKey = new String(new byte[]{});
    /**
     * One of the two actions actionReceiver is registered for in onCreate, next to drawerAction.
     */
    private static final String vpnActionName = StringDecryptor.decrypt("");
    /**
     * User-visible name of the notification channel that createNotificationChannel registers for
     * the traffic notification.
     */
    private static final String channelName = StringDecryptor.decrypt("");
    private static final String logTag = handyMainActivity.class.getSimpleName();

    /**
     * Local broadcast action that makes actionReceiver open the end-side drawer when it is not
     * already open.
     */
    public static final String drawerAction = new String(new byte[]{});
    /**
     * Main-thread handler, static so the static restartApplication can post to it without an
     * instance. It is assigned in onCreate, so anything that posts through it must run after
     * onCreate has begun.
     */
    private static Handler uiHandler;
    /**
     * Static store shared with trafficUpdater and updateStartButton; it is replaced each time
     * onCreate runs, so those readers see the store of the most recently created instance.
     */
    private static PreferenceStore preferenceStore;
    private static String lookupValue = StringDecryptor.decrypt("");
    /**
     * Set by connectToServer as serverKey, a fixed separator and the host address of the saved
     * server entry; public and static so other classes can read the last target.
     */
    public static String connectionTarget = "";
    static {
        // Runs once when the class is first loaded, before any instance exists; the native methods
        // declared below can be called only after this library is loaded, and a missing library
        // raises UnsatisfiedLinkError at class load time.
        System.loadLibrary(StringDecryptor.decrypt(""));
    }

    public static String languageTag = "";
    public static String appLabel = "";
    /**
     * Id of the server entry connectToServer last picked. Many branches compare it with one fixed
     * id to choose the paid path, whether banners load, whether expiry data or the server status
     * list is fetched, and whether the random pick loops.
     */
    public static String selectedServerId = "";
    public static String appPackage = "";
    /**
     * Set by connectToServer: true when selectedServerId matches the fixed id, false otherwise.
     */
    public static boolean isPaidServer = false;
    /**
     * Server type read from the saved server entry in connectToServer; its value decides which
     * host, port, proxy and DNS fields are written to preferences.
     */
    public static String serverType = "";
    /**
     * Filled from R.string.dadosON and dadosOFF when the start button is pressed and data status
     * is enabled; they keep their previous values otherwise.
     */
    public static String dataOnLabel = "";
    public static String dataOffLabel = "";
    /**
     * Passed as the third argument to Appodeal.initialize in initAppodeal.
     */
    public static int appodealAppId = 143;

    private TextView tokenView;
    private TextView copyTokenView;
    private TextView appVersionView;
    TextView expiryView;
    private Toolbar toolbar;
    private LinearLayout mainLayout;
    private LinearLayout passwordLayout;
    private Strings stringUtil;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private Toolbar navToolbar;
    private Button startButton;

    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private AdView bannerAdView;

    private FirebaseAnalytics analytics;

    private FloatingActionButton logsButton;
    private NotificationManager notificationManager;
    private Spinner serverSpinner;
    private ServerAdapter serverAdapter;
    private ArrayList<JSONObject> serverObjects;
    private LinearLayout searchSpinnerLayout;
    /**
     * Local store of the config text; applyConfig, saveConfig and the first-run branch of onCreate
     * all write it with the same pattern, updating the row when it exists and inserting it
     * otherwise.
     */
    private DatabaseHelper configStore;

    /**
     * Reader for the config held in configStore; getServers() gives the entries behind the search
     * list and getServerList() the entries behind serverSpinner, and both are indexed separately
     * in connectToServer.
     */
    ConfigStore remoteConfig;
    private Intent settingsIntent;
    private Dialog defaultDialog;
    private Dialog errorDialog;
    private Dialog upToDateDialog;
    private Dialog progressDialog;
    private Dialog loadingDialog;
    private Dialog updateDialog;
    /**
     * Title and message read by showProgressDialog and showLoadingDialog; they must be set before
     * either is called, as the update dialogs in applyConfig do.
     */
    private String progressTitle;
    private String progressMessage;
    private LinearLayout payInfoLayout;
    private SharedPreferences appPrefs;
    /**
     * Adapter for the search dialog, rebuilt with fresh lists by each setupServerList call.
     */
    ServerListAdapter serverListAdapter;
    ArrayList<String> serverNames;
    ArrayList<String> serverFlagCodes;
    ArrayList<String> serverExtras;
    ArrayList<String> serverInfos;
    JSONArray serverArray;
    private DrawerPresenter drawerHelperInstance;
    ArrayList<String> serverIds;
    ArrayList<String> serverHosts;
    private TextView adMessageView;
    ArrayList<String> serverPorts;
    private LinearLayout messageLayout;
    ArrayList<String> serverProtocols;
    private LinearLayout messageToggleView;
    /**
     * Stays 0 until onCreate reads the installed version code, so the config version check near
     * the top of onCreate compares against 0, while connectToServer, checkMessages and onResume
     * compare against the real value.
     */
    private int currentVersionCode = 0;
    /**
     * Per-server user limit; starts at 99999 and is replaced with the chosen server's limit by
     * connectToServer, then compared with the stored user count in connectIfNotFull.
     */
    private int maxServerUsers = 99999;
    private String tokenText = "";
    SharedPreferences prefs;
    String serverKey = "";
    /**
     * Counter values at the previous tick; trafficUpdater subtracts them from the current totals
     * to get the bytes moved since then.
     */
    private long rxBytesBase = 0;
    private long txBytesBase = 0;
    /**
     * Created during field initialization with the no-argument constructor, so it is bound to the
     * looper of the thread that constructs the activity.
     */
    private Handler trafficHandler = new Handler();
    // Shows the traffic since the last tick, scaled to the largest fitting unit.
    private final Runnable trafficUpdater = new Runnable() {
        @Override
        public void run() {
            preferenceStore.getSecureStore().edit();
            final TextView rxTextView = (TextView) findViewById(R.id.RX);
            final TextView txTextView = (TextView) findViewById(R.id.TX);

            long rxBytes = TrafficStats.getTotalRxBytes();
            long speedRx = TrafficStats.getTotalRxBytes() - rxBytesBase;
            String unitB = StringDecryptor.decrypt("");
            String unitKB = StringDecryptor.decrypt("");
            String unitMB = StringDecryptor.decrypt("");
            String unitGB = StringDecryptor.decrypt("");

            rxTextView.setText(Long.toString(speedRx) + unitB);
            // Each nested step divides by 1024 and overwrites the text with the next larger unit,
            // stopping when the value falls below 1024. For example 3,500,000 bytes show as 3417
            // with the KB unit, then 3 with the MB unit; integer division drops the remainder at
            // every step.
            if (speedRx >= 1024) {
                speedRx /= 1024;
                rxTextView.setText(Long.toString(speedRx) + unitKB);
                if (speedRx >= 1024) {
                    speedRx /= 1024;
                    rxTextView.setText(Long.toString(speedRx) + unitMB);
                    if (speedRx >= 1024) {
                        speedRx /= 1024;
                        rxTextView.setText(Long.toString(speedRx) + unitGB);
                    }
                }
            }
            // Moving the base forward makes the next tick show only the traffic of the last
            // interval rather than a running total since onCreate.
            rxBytesBase = rxBytes;

            long txBytes = TrafficStats.getTotalTxBytes();
            long speedTx = TrafficStats.getTotalTxBytes() - txBytesBase;
            txTextView.setText(Long.toString(speedTx) + unitB);
            if (speedTx >= 1024) {
                speedTx /= 1024;
                txTextView.setText(Long.toString(speedTx) + unitKB);
                if (speedTx >= 1024) {
                    speedTx /= 1024;
                    txTextView.setText(Long.toString(speedTx) + unitMB);
                    if (speedTx >= 1024) {
                        speedTx /= 1024;
                        txTextView.setText(Long.toString(speedTx) + unitGB);
                    }
                }
            }
            txBytesBase = txBytes;
            // Reschedules itself every 2.5 s. updateStartButton first posts it in its connecting
            // branch and removes it in its disconnected branch, and onDestroy removes it as well.
            trafficHandler.postDelayed(this, 2500);
        }
    };
    private Handler speedHandler = new Handler();
    /**
     * Every 2 s copies the current RX and TX texts into the notification; because it reads the
     * text views, it shows whatever trafficUpdater last wrote there.
     */
    private final Runnable notificationUpdater = new Runnable() {
        @Override
        public void run() {
            updateTrafficNotification();
            speedHandler.postDelayed(this, 2000);
        }
    };

    String payInfoText = "";
    /**
     * Set to true in onCreate; updateStartButton clears it the first time the connected state is
     * seen and runs its one-time follow-up work, and the stopping and disconnected branches set it
     * back to true so the next connection repeats that work.
     */
    boolean pendingStart = Boolean.parseBoolean(null);
    /**
     * Shared attempt counter for both interstitial paths; calls go ahead while it is 4 or less and
     * each adds one, so at most five attempts run before a successful load resets it to 0.
     */
    int interstitialRetries = 0;
    boolean interstitialShown = false;
    boolean rewardedShown = false;
    /**
     * Result of selectFastestServer: -1 when the spinner is not on position 0, otherwise the index
     * of the lowest stored count.
     */
    int lowestLatencyIndex = -1;
    String dialogTitle = "";
    boolean trialFlag = false;
    /**
     * Advanced once per second by the background loop started in checkMessages until the activity
     * is destroyed.
     */
    int secondsElapsed = 0;
    /**
     * Guard that keeps checkNetworkAndStart from starting a second InternetCheckTask while one is
     * running; each task callback clears it.
     */
    boolean isCheckingNet = false;
    /**
     * Toggled by taps on the message header; true means the admin message is expanded.
     */
    private boolean messageExpanded;

    private native byte[] b();

    static native boolean s();
    private boolean menuDeferred = false;
    /**
     * Registers the channel with maximum importance and a badge; any exception is swallowed.
     * Callers wrap it in an API 26 check because NotificationChannel exists only from that level,
     * and registering an id that already exists does not create a second channel.
     */
    private void createNotificationChannel(NotificationManager notificationManager,
                                           String NOTIFICATION_CHANNEL_ID) {
        try {
            NotificationChannel notificationChannel;
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        } catch (Exception e) {
        }
    }

    /**
     * Parses dateString with the pattern from StringDecryptor, steps back one calendar day and
     * formats with the same pattern. Calendar rolls across months, so the first of March gives the
     * last day of February. When parsing fails the calendar keeps the current time, so the result
     * is the day before today.
     */
    public static String previousDay(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(dateString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return dateFormat.format(calendar.getTime());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arms the one-time work that updateStartButton runs when the connected state is first
        // reported.
        pendingStart = true;
        // Created before anything below can post to it, including restartApplication, which the
        // language dialog shown later in this method calls.
        uiHandler = new Handler();
        preferenceStore = new PreferenceStore(this);
        drawerHelperInstance = new DrawerPresenter(this);
        configStore = new DatabaseHelper(this);
        stringUtil = new Strings();
        remoteConfig = new ConfigStore(this);
        appPrefs = getSharedPreferences(StringDecryptor.decrypt(""), MODE_PRIVATE);
        prefs = preferenceStore.getSecureStore();
        // Seeds the traffic deltas. TrafficStats returns UNSUPPORTED (-1) when the device has no
        // counters, and with traffic monitoring on that case is reported in the alert below.
        rxBytesBase = TrafficStats.getTotalRxBytes();
        txBytesBase = TrafficStats.getTotalTxBytes();
        if (preferenceStore.isTrafficMonitorEnabled()) {
            if ((rxBytesBase == TrafficStats.UNSUPPORTED) || (txBytesBase == TrafficStats.UNSUPPORTED)) {
                AlertDialog.Builder monitorAlert = new AlertDialog.Builder(this);
                monitorAlert.setTitle(R.string.attention);
                monitorAlert.setMessage(getString(R.string.no_monitor_trafego));
                monitorAlert.show();
            }
        }
        stringUtil.Strings();
        initAppodeal();
        AppCore.initialize();
        // From here on, uncaught exceptions on threads without their own handler go to
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // firstRunPrefs holds the first-run flag (default true) and the last seen version code
        // (default 0).
        SharedPreferences firstRunPrefs = getSharedPreferences(StringDecryptor.decrypt(""), MODE_PRIVATE);
        boolean isFirstRun = firstRunPrefs.getBoolean(StringDecryptor.decrypt(""), true);
        int savedConfigVersion = firstRunPrefs.getInt(StringDecryptor.decrypt(""), 0);
        // Exits when the remote value does not match the local checksum.
        try {
            // The exit happens only when the stored checksum field is non-empty and differs from
            // NetworkUtils.getApkCrc for this install; any exception, such as a missing config
            // field, lands in the empty catch and startup goes on.
            if (remoteConfig.getConfigInt() > currentVersionCode) {
                if ((!ConfigStore.getConfig().getString(StringDecryptor.decrypt("")).equals(String.valueOf(NetworkUtils.getApkCrc(this)))) && (!ConfigStore.getConfig().getString(StringDecryptor.decrypt("")).isEmpty())) {
                    System.exit(0);
                }
            } else if ((!(ConfigStore.getConfig().getString(StringDecryptor.decrypt(""))).equals(String.valueOf(NetworkUtils.getApkCrc(this)))) && (!ConfigStore.getConfig().getString(StringDecryptor.decrypt("")).isEmpty())) {
                System.exit(0);
            }
        } catch (Exception ex) {
        }
        if (isFirstRun) {
            // The first-run flag is cleared, defaults are applied, and the bundled config is
            // seeded before the remote fetch below.
            SharedPreferences.Editor firstRunEditor = firstRunPrefs.edit();
            firstRunEditor.putBoolean(StringDecryptor.decrypt(""), false);
            firstRunEditor.apply();
            PreferenceStore.applyDefaults(this);
            try {
                // Decrypts the bundled config with the key in ServerAuthenticatorNone.js and
                // stores it, updating the row when it exists and inserting it otherwise; a
                // GeneralSecurityException leaves the store as it was.
                String firstRunConfig = CryptoUtil.decryptBase64(
                        new String(new byte[]{}),
                        ServerAuthenticatorNone.js);
                if (configStore.exists(StringDecryptor.decrypt(""))) {
                    configStore.updateValue(StringDecryptor.decrypt(""), firstRunConfig);
                } else {
                    configStore.insertValue(firstRunConfig);
                }
            } catch (GeneralSecurityException e) {
            }
            try {
                // Reads the stored config back and copies one of its fields into firstRunPrefs; a
                // JSON error skips this step only.
                JSONObject configJson = new JSONObject(configStore.readConfig());
                String apiUrl = configJson.getString(StringDecryptor.decrypt(""));
                firstRunPrefs.edit().putString(StringDecryptor.decrypt(""), apiUrl).apply();
            } catch (JSONException ignored) {
            }
            // First run only fetches and saves the config through fetchConfig, without rebuilding
            // the lists, and asks for a language, whose buttons restart the app; later runs call
            // checkForUpdates, which also applies a changed config and rebuilds the lists.
            fetchConfig(true);
            showLanguageDialog();
        } else {
            checkForUpdates(true);
        }
        appLabel = (String) getPackageManager().getApplicationLabel(getApplicationInfo());
        appPackage = getPackageName();
        try {
            int versionCode = getVersionCode(this);
            currentVersionCode = versionCode;
            // Runs on a version increase: the new code is saved first, so this block runs once per
            // upgrade.
            if (savedConfigVersion < versionCode) {
                SharedPreferences.Editor versionEditor = firstRunPrefs.edit();
                versionEditor.putInt(StringDecryptor.decrypt(""), versionCode);
                versionEditor.apply();
                // Inside the outer test this reduces to !isFirstRun, so the reset and dialog
                // appear after an upgrade but not on a fresh install.
                if (!isFirstRun && savedConfigVersion < versionCode) {
                    // Preferences are reset to defaults and cleared, then a non-cancelable dialog
                    // is shown whose cancel and neutral buttons are hidden, leaving the clear
                    // button as the only way out.
                    PreferenceStore.applyDefaults(this);
                    PreferenceStore.clearAll(this);
                    errorDialog = new Dialog(this);
                    errorDialog.setContentView(R.layout.custom_dialog_layout);
                    if (Build.VERSION.SDK_INT >= 21) {
                        errorDialog.getWindow().setBackgroundDrawable(
                                getDrawable(R.drawable.custom_dialog_background));
                    }
                    errorDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    errorDialog.setCancelable(false);
                    WindowManager.LayoutParams dialogParams = errorDialog.getWindow().getAttributes();
                    ImageView dialogIcon = errorDialog.findViewById(R.id.image_dialog);
                    dialogIcon.setBackgroundResource(R.drawable.ic_launcher);
                    TextView dialogTitle = errorDialog.findViewById(R.id.text_titulo);
                    TextView dialogMessage = errorDialog.findViewById(R.id.text_msg);
                    dialogTitle.setText(getString(R.string.attention));
                    dialogMessage.setText(getString(R.string.NewUpdate_APK));
                    Button clearButton = errorDialog.findViewById(R.id.btn_okay);
                    clearButton.setText(getString(R.string.clear_all));
                    clearButton.setBackgroundResource(R.color.red);
                    Button cancelButton = errorDialog.findViewById(R.id.btn_cancel);
                    cancelButton.setText("");
                    cancelButton.setVisibility(View.GONE);
                    Button neutralButton = errorDialog.findViewById(R.id.btn_neutro);
                    neutralButton.setText("");
                    neutralButton.setVisibility(View.GONE);
                    clearButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                String pkg = getPackageName();
                                // Runs a command through Runtime.exec built from a fixed prefix
                                // and this package's name; failures are only printed.
                                Runtime.getRuntime().exec(StringDecryptor.decrypt("") + pkg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    errorDialog.show();
                }
            }
        } catch (IOException ze) {
        }
        // Creates every view the rest of onCreate uses; refreshControls below needs serverSpinner
        // and searchSpinnerLayout, which this call assigns.
        setupMainLayout();
        PackageGuard.checkIntegrity();

        IntentFilter filter = new IntentFilter();
        filter.addAction(vpnActionName);
        filter.addAction(drawerAction);
        // Registered on LocalBroadcastManager, so only broadcasts sent inside this app reach
        // actionReceiver; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter);
        // When the native check returns true the activity finishes; finish only schedules
        // teardown, so refreshControls below still runs.
        if (s()) {
            finish();
        }

        refreshControls();
    }

    private void setupMainLayout() {
        setContentView(R.layout.activity_main_drawer);
        toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        // Read once; the same bytes feed both digest comparisons below and the log output later in
        // this method.
        byte[] signatureBytes = b();
        // Compares the signing certificate hash with the native and remote values.
        try {
            PackageInfo packageInfo =
                    getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is compared.
            byte[] sig = packageInfo.signatures[0].toByteArray();

            // Both sides go through hashToHex, so the comparison is between digest strings rather
            // than raw bytes, and the check is skipped when the config field is empty.
            String sigHex = hashToHex(sig);
            String certHex = hashToHex(signatureBytes);
            if ((!sigHex.equals(certHex)) && (!ConfigStore.getConfig().getString(StringDecryptor.decrypt("")).isEmpty())) {
                Strings.cpst();
            }

            // Removes a fixed substring from both digests and uppercases them, so values that
            // differ only in that substring or in letter case still match.
            String localCrc = hashToHex(signatureBytes).replace(StringDecryptor.decrypt(""), "").toUpperCase();
            String remoteCrc = ConfigStore.getConfig().getString(StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), "").toUpperCase();
            if ((!localCrc.equals(remoteCrc)) && (!ConfigStore.getConfig().getString(StringDecryptor.decrypt("")).isEmpty())) {
                Strings.cpst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            // Formats versionName and versionCode with a fixed pattern for the toolbar subtitle;
            // the drawer header below uses the same pattern.
            String subtitle = String.format(StringDecryptor.decrypt(""), version,verCode);
            toolbar.setSubtitle(subtitle);
        } catch (PackageManager.NameNotFoundException ignored) { }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        drawerHelperInstance.setup(this);
        bannerAdView = (AdView) findViewById(R.id.adBannerMainView);
        // The AdMob banner is requested only with an active network and when the selected server
        // id differs from the fixed one; if it fails to load, showBannerAd falls back to the
        // Appodeal banner.
        if ((NetworkUtils.isNetworkConnected(this)) && !selectedServerId.equals(StringDecryptor.decrypt(""))) {
            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(@NotNull com.google.android.gms.ads.LoadAdError loadAdError) {
                    showBannerAd();
                }

                @Override
                public void onAdLoaded() {
                    if (bannerAdView != null) {
                        bannerAdView.setVisibility(View.VISIBLE);
                    }
                }
            });
            com.google.android.gms.ads.AdRequest bannerRequest =
                    new com.google.android.gms.ads.AdRequest.Builder().build();
            bannerAdView.loadAd(bannerRequest);
        }
        String appName = (String) getPackageManager().getApplicationLabel(getApplicationInfo());
        // Finishes when the app label or the package name differs from the values held by
        // PEMDecoder and KexManager.
        if (!appName.equals(new PEMDecoder().v͚̬̗̤̻) ||
                !getPackageName().equals(KexManager.ₜ))
        { finish(); }
        analytics = FirebaseAnalytics.getInstance(this);

        messageLayout = (LinearLayout) findViewById(R.id.verMSG);
        messageToggleView = (LinearLayout) findViewById(R.id.verMSG_IMG);
        payInfoLayout = (LinearLayout) findViewById(R.id.payInfo);

        mainLayout = (LinearLayout) findViewById(R.id.activity_mainLinearLayout);
        passwordLayout = (LinearLayout) findViewById(R.id.activity_mainInputPasswordLayout);
        startButton = (Button) findViewById(R.id.activity_starterButtonMain);
        logsButton = (FloatingActionButton) findViewById(R.id.logs);
        adMessageView = (TextView) findViewById(R.id.msgADM);
        tokenView = (TextView) findViewById(R.id.token);
        copyTokenView = (TextView) findViewById(R.id.copi_token);
        expiryView = (TextView) findViewById(R.id.validade_token);
        appVersionView = (TextView) findViewById(R.id.AppVersion);
        serverSpinner = (Spinner) findViewById(R.id.serverSpinner);
        // serverObjects is the list serverAdapter wraps; refreshServerList clears and refills this
        // same list instead of replacing it, which is how the spinner sees new entries.
        serverObjects = new ArrayList<>();
        serverAdapter = new ServerAdapter(this, R.id.serverSpinner, serverObjects);
        serverSpinner.setAdapter(serverAdapter);
        messageLayout.setOnClickListener(this);
        copyTokenView.setOnClickListener(this);
        startButton.setOnClickListener(this);
        logsButton.setOnClickListener(this);
        payInfoLayout.setOnClickListener(this);
        // The spinner list is filled and the search list built before the spinner listener is
        // attached, because onItemSelected calls connectToServer, which reads both remoteConfig
        // and serverSpinner.
        refreshServerList();
        setupServerList();
        setupSpinnerListener();
        // Starts the network check and its follow-up fetches unless Logger2's last state equals a
        // fixed state.
        if (!StringDecryptor.decrypt("").equals(Logger2.getLastState())) {
            checkNetworkAndStart();
        }
        // Shows the admin message that checkMessages stores when the user confirms it.
        adMessageView.setText(preferenceStore.getSecureString(StringDecryptor.decrypt("")));
        int adIndex = prefs.getInt(StringDecryptor.decrypt(""), 1);

        try {
            // When the token text equals a fixed value, the local certificate digest and a config
            // field are written through Logger2.logMessage.
            if(tokenView.getText().toString().equals(StringDecryptor.decrypt(""))) {
                Logger2.logMessage(hashToHex(signatureBytes));
                Logger2.logMessage(ConfigStore.getConfig().getString(StringDecryptor.decrypt("")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(tokenView.getText().toString().equals(StringDecryptor.decrypt(""))) {
                Logger2.logMessage(hashToHex(signatureBytes));
                Logger2.logMessage(ConfigStore.getConfig().getString(StringDecryptor.decrypt("")));
            }
            // Closes the app when the installer is not one of the allowed ones.
            List<String> allowedInstallers = new ArrayList<>(Arrays.asList(
                    CryptoUtil.decryptBase64("",Logger2.installerKeyStart+Logger2.installerKeyEnd),
                    CryptoUtil.decryptBase64("",Session.o+Session.a),
                    CryptoUtil.decryptBase64("",SCPClient.q+SCPClient.w)
            ));
            // getInstallerPackageName reports the package that installed this app, or null when
            // none is recorded; a name outside the list finishes the activity.
            if(!allowedInstallers.contains(getPackageManager().getInstallerPackageName(getPackageName()))) {
                Strings.cpst();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        NavigationView navigationView = (NavigationView) findViewById(R.id.drawerNavigationView);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayoutMain);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, navToolbar, R.string.open, R.string.cancel);
        // The toggle is the listener registered on the drawer, and syncState sets the toolbar icon
        // to match the current open or closed state.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Shows the same version subtitle in the navigation header; when no PackageInfo is
        // returned, the header keeps its layout text.
        PackageInfo packageInfo = AppUtils.getPackageInfo2(this);
        if (packageInfo != null) {
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            String subtitle = String.format(StringDecryptor.decrypt(""), versionName, versionCode);
            TextView navAppVersion = navigationView.getHeaderView(0).findViewById(R.id.nav_headerAppVersion);
            navAppVersion.setText(subtitle);
        }
        navigationView.setNavigationItemSelectedListener(this);
        block.verify();
    }
    /**
     * Requests focus on the main layout while the activity is not finishing, then stores the token
     * text only when a stored flag is set; the editor is applied even when nothing was put.
     */
    private synchronized void saveState() {
        SharedPreferences.Editor stateEditor = prefs.edit();
        if (mainLayout != null && !isFinishing()) {
            mainLayout.requestFocus();
        }
        boolean tokenFlag = prefs.getBoolean(StringDecryptor.decrypt(""), false);
        if (tokenFlag) {
            String tokenValue = tokenView.getText().toString();
            stateEditor.putString(StringDecryptor.decrypt(""), tokenValue);
        }
        stateEditor.apply();
    }

    /**
     * Redraws the start button from Logger2's last state, disables both server pickers while
     * connected so the target cannot be changed under a live connection, and reselects the stored
     * spinner index; setSelection can fire onItemSelected, which reconnects only when
     * disconnected.
     */
    private void refreshControls() {
        boolean isConnected = Logger2.isConnected();
        updateStartButton(startButton, this);
        serverSpinner.setEnabled(!isConnected);
        searchSpinnerLayout.setEnabled(!isConnected);
        int storedSelection = prefs.getInt(StringDecryptor.decrypt(""), 0);
        serverSpinner.setSelection(storedSelection);
    }

    /**
     * Confirmation dialog for clearing settings: the positive action runs the same Runtime.exec
     * command with the package name as the upgrade dialog in onCreate, and the negative action
     * just closes it.
     */
    private void showClearConfigDialog() {
        new StyledAlert.Builder(this)
                .setTitleRes(R.string.attention)
                .setMessageRes(R.string.alert_clear_settings)
                .setPositiveText(getString(R.string.clear_all))
                .setNegativeText(getString(R.string.voltar))
                .setHeaderColor(R.color.red)
                .setPositiveButtonColor(R.color.green)
                .setNegativeButtonColor(R.color.red)
                .setAccentColor(R.color.blue)
                .setIcon(R.drawable.delet)
                .setCancelable(true)
                .setPositiveAction(new AlertAction() {
                    @Override
                    public void onAction() {
                        try {
                            String packageName = getPackageName();
                            Runtime.getRuntime().exec(StringDecryptor.decrypt("") + packageName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeAction(new AlertAction() {
                    @Override
                    public void onAction() {
                    }
                })
                .show();
    }

    /**
     * Non-cancelable dialog with a single OK button that dismisses it. It replaces the errorDialog
     * field, so a dialog stored there earlier loses that reference.
     */
    private void showErrorDialog(String name) {
        errorDialog = new Dialog(this);
        errorDialog.setContentView(R.layout.custom_dialog_layout);
        if (Build.VERSION.SDK_INT >= 21) {
            errorDialog.getWindow().setBackgroundDrawable(
                    getDrawable(R.drawable.custom_dialog_background));
        }
        errorDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errorDialog.setCancelable(false);
        WindowManager.LayoutParams dialogParams = errorDialog.getWindow().getAttributes();
        ImageView dialogIcon = errorDialog.findViewById(R.id.image_dialog);
        dialogIcon.setBackgroundResource(R.drawable.ic_launcher);
        TextView dialogTitle = errorDialog.findViewById(R.id.text_titulo);
        TextView dialogMessage = errorDialog.findViewById(R.id.text_msg);
        dialogTitle.setText(getString(R.string.Erro));
        dialogMessage.setText(getString(R.string.ErroUpdate));
        Button clearButton = errorDialog.findViewById(R.id.btn_okay);
        clearButton.setText(getString(R.string.ok));
        clearButton.setBackgroundResource(R.color.red);
        Button cancelButton = errorDialog.findViewById(R.id.btn_cancel);
        cancelButton.setText("");
        cancelButton.setVisibility(View.GONE);
        Button neutralButton = errorDialog.findViewById(R.id.btn_neutro);
        neutralButton.setText("");
        neutralButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorDialog.dismiss();
            }
        });
        errorDialog.show();
    }

    /**
     * Digests the input with the algorithm named by StringDecryptor and hex-encodes it through
     * bytesToHex. Null input returns a fixed string, and an unknown algorithm is printed and gives
     * an empty string, which then matches no expected digest.
     */
    private String hashToHex(byte[] input) {
        if (input == null) return StringDecryptor.decrypt("");
        StringBuilder result = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(""));
            digest.update(input);
            result.append(bytesToHex(digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Parses the JSON object that fetchServerList stores in default preferences and returns the
     * value for key cast to String. A missing key or unparsable JSON throws JSONException, and a
     * non-string value throws ClassCastException; both callers catch Exception.
     */
    public static String getServerSetting(String key, Context context) throws JSONException {
        SharedPreferences appPrefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String jsonString = appPrefs.getString(StringDecryptor.decrypt(""), new String(new byte[]{}));
        JSONObject settingsJson = new JSONObject(jsonString);
        String result = (String) settingsJson.get(key);
        return result;
    }

    /**
     * From API 30 the long version code is narrowed to int, keeping only its low 32 bits; older
     * levels read the int field directly. A missing package is rethrown as IOException, which
     * onCreate catches.
     */
    public static int getVersionCode(Context context) throws IOException {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                return (int) info.getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                throw new IOException(StringDecryptor.decrypt(""));
            }
        } else {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                return info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IOException(StringDecryptor.decrypt(""));
            }
        }
    }

    /**
     * Opens the asset whose path is a fixed prefix plus the flag field of server entry index and
     * sets it as the image; an out-of-range index or a missing asset throws to the caller.
     */
    final void loadFlag(int index, ImageView target) throws Exception {
        InputStream inputStream = getAssets()
                .open(StringDecryptor.decrypt("")
                        + remoteConfig.getServers().getJSONObject(index).getString(StringDecryptor.decrypt("")));
        target.setImageDrawable(
                Drawable.createFromStream(inputStream,
                        "" + remoteConfig.getServers().getJSONObject(index).getString(StringDecryptor.decrypt(""))));
        if (inputStream != null) {
            inputStream.close();
        }
    }

    /**
     * Initializes Appodeal with a key from the config and the consent from ConsentManager; any
     * exception, for instance a missing config field, is swallowed and Appodeal stays
     * uninitialized.
     */
    private void initAppodeal() {
        try {
            Consent privacySettings = ConsentManager.getInstance(this).getConsent();
            Appodeal.initialize(this,
                    ConfigStore.getConfig().getString(StringDecryptor.decrypt("")),
                    appodealAppId, privacySettings);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the lists for the search dialog and restores the saved pick into the name, info and
     * flag views. Any failure is printed, leaving the views as they were.
     */
    private void setupServerList() {
        try {
            // Shows a fixed prefix followed by the config's version string.
            appVersionView.setText(StringDecryptor.decrypt("") + remoteConfig.getConfigString());
            serverIds = new ArrayList<>();
            serverHosts = new ArrayList<>();
            serverPorts = new ArrayList<>();
            serverProtocols = new ArrayList<>();
            serverNames = new ArrayList<>();
            serverFlagCodes = new ArrayList<>();
            serverExtras = new ArrayList<>();
            serverInfos = new ArrayList<>();
            serverArray = remoteConfig.getServers();
            if (serverArray != null) {
                // Each entry adds four fields in order; index i of every list matches entry i of
                // getServers() as long as each entry supplies all four fields, and
                // ServerListAdapter.getView relies on that alignment.
                for (int i = 0; i < serverArray.length(); i++) {
                    try {
                        serverNames.add(remoteConfig.getServers().getJSONObject(i).getString(StringDecryptor.decrypt("")));
                        serverInfos.add(remoteConfig.getServers().getJSONObject(i).getString(StringDecryptor.decrypt("")));
                        serverExtras.add(remoteConfig.getServers().getJSONObject(i).getString(StringDecryptor.decrypt("")));
                        serverFlagCodes.add(remoteConfig.getServers().getJSONObject(i).getString(StringDecryptor.decrypt("")));
                    } catch (Exception ignored) {
                    }
                }
            }
            serverListAdapter = new ServerListAdapter(this, serverNames, serverInfos, serverFlagCodes, serverExtras);
            // The saved index defaults to 0; loadFlag and the pay info field use it, and a failure
            // in either is swallowed so the name and info still get set.
            int savedIndex = prefs.getInt(StringDecryptor.decrypt(""), 0);
            TextView nameView = findViewById(R.id.svName);
            TextView infoView = findViewById(R.id.svInfo);
            ImageView flagView = findViewById(R.id.flagPais);
            try {
                loadFlag(savedIndex, flagView);
                payInfoText = remoteConfig.getServers().getJSONObject(savedIndex).getString(StringDecryptor.decrypt(""));
            } catch (Exception ignored) {
            }
            searchSpinnerLayout = findViewById(R.id.searchSpinner);
            // get(savedIndex) throws when the saved index is beyond the list, which the outer
            // catch prints; searchSpinnerLayout is already assigned by then, so refreshControls
            // can still use it.
            infoView.setText(serverInfos.get(savedIndex));
            nameView.setText(serverListAdapter.getItem(savedIndex));
            // The opener is given the three views so a choice in the search dialog can update
            // them.
            searchSpinnerLayout.setOnClickListener(
                    new SearchDialogOpener(handyMainActivity.this, nameView, flagView, infoView));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the contents of serverObjects with the entries of getServerList(), notifying
     * serverAdapter after each change so the spinner redraws. An exception partway leaves the list
     * partly filled, and the error is only printed.
     */
    private void refreshServerList() {
        try {
            if (serverObjects.size() > 0) {
                serverObjects.clear();
                serverAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < remoteConfig.getServerList().length(); i++) {
                JSONObject serverObj = remoteConfig.getServerList().getJSONObject(i);
                serverObjects.add(serverObj);
                serverAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves which server to use and writes its fields into preferences for LaunchVpn and the
     * tunnel to read; the button handler and the spinner listener call it before starting, and any
     * missing field aborts the rest into the catch.
     */
    private void connectToServer() {
        boolean isConnected = Logger2.isConnected();
        // The token is the Android ID without its first six characters, so a 16-character ID gives
        // a 10-character token and an ID of six characters or fewer gives an empty token.
        String androidId =
                Settings.Secure.getString(getContentResolver(), StringDecryptor.decrypt(""));
        char[] idChars = androidId.toCharArray();
        String tokenValue = "";
        for (int i = 6; i < idChars.length; i++) {
            tokenValue = tokenValue + String.valueOf(idChars[i]);
        }
        try {
            SharedPreferences.Editor editor = prefs.edit();
            // The editor is not applied yet, so prefs.getInt returns the value committed before
            // this call, not the position just put. selectedIndex then indexes getServers(), while
            // spinnerIndex indexes getServerList().
            prefs.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
            int selectedIndex = serverSpinner.getSelectedItemPosition();
            editor.putInt(StringDecryptor.decrypt(""), selectedIndex);
            selectedIndex = prefs.getInt(StringDecryptor.decrypt(""), 0);
            editor.putInt(StringDecryptor.decrypt(""), selectedIndex);
            int spinnerIndex;
            if (!isConnected) {
                // While disconnected on position 0, the index comes from selectFastestServer; when
                // that yields -1 or 0 a random index into getServerList() is used instead. Stored
                // counts [40, 12, 70] give index 1, while counts that are all missing give 0 and
                // therefore a random pick.
                if (serverSpinner.getSelectedItemPosition() == 0) {
                    selectFastestServer();
                    Random rand = new Random();
                    try {
                        int fastIndex = lowestLatencyIndex;
                        if (fastIndex == -1 || fastIndex == 0 || fastIndex == 999999) {
                            spinnerIndex = rand.nextInt(remoteConfig.getServerList().length());
                        } else {
                            spinnerIndex = fastIndex;
                        }
                    } catch (Exception ignored) {
                        spinnerIndex = rand.nextInt(remoteConfig.getServerList().length());
                    }
                } else {
                    spinnerIndex = serverSpinner.getSelectedItemPosition();
                }
            } else {
                spinnerIndex = serverSpinner.getSelectedItemPosition();
            }
            // Fields come from two sources: the server entry at selectedIndex and the list entry
            // at spinnerIndex. A field missing from either throws and skips the rest of the
            // method, leaving the editor's puts unapplied.
            String hostAddress = remoteConfig.getServers().getJSONObject(selectedIndex).getString(StringDecryptor.decrypt(""));
            String apiUrl = remoteConfig.getServers().getJSONObject(selectedIndex).getString(StringDecryptor.decrypt(""));
            String serverHost = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            serverKey = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            selectedServerId = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            String serverAddress = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            String proxyHost = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            String proxyPort = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            String serverPort = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            String altPort = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            String username = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            String password = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            String sniHost = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            String extraSetting = remoteConfig.getServerList().getJSONObject(spinnerIndex).getString(StringDecryptor.decrypt(""));
            maxServerUsers = remoteConfig.getServerList().getJSONObject(spinnerIndex).getInt(StringDecryptor.decrypt(""));
            // These two values go to the default preferences instead of the secure store used for
            // the other fields.
            SharedPreferences defaultPrefs =
                    PreferenceManager.getDefaultSharedPreferences(this);
            defaultPrefs.edit().putString(StringDecryptor.decrypt(""), serverHost).apply();
            defaultPrefs.edit().putString(StringDecryptor.decrypt(""), apiUrl).apply();

            // Combines the load key with the host address of the server entry into
            // connectionTarget.
            connectionTarget = serverKey + StringDecryptor.decrypt("") + hostAddress;

            // Shown when the config version is above the installed one. The dialog cannot be
            // cancelled and only its update button, which opens a fixed URI, is visible; the
            // method goes on writing the server fields while it shows.
            if (remoteConfig.getConfigInt() > currentVersionCode) {
                updateDialog = new Dialog(this);
                updateDialog.setContentView(R.layout.custom_dialog_layout);
                if (Build.VERSION.SDK_INT >= 21) {
                    updateDialog.getWindow().setBackgroundDrawable(
                            getDrawable(R.drawable.custom_dialog_background));
                }
                updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                updateDialog.setCancelable(false);
                WindowManager.LayoutParams updateParams = updateDialog.getWindow().getAttributes();
                ImageView updateIcon = updateDialog.findViewById(R.id.image_dialog);
                updateIcon.setBackgroundResource(R.drawable.ic_launcher);
                TextView updateTitle = updateDialog.findViewById(R.id.text_titulo);
                TextView updateMessage = updateDialog.findViewById(R.id.text_msg);
                updateTitle.setText(getString(R.string.new_update));
                updateMessage.setText(R.string.config_app_novo);
                TextView updateButton = updateDialog.findViewById(R.id.btn_okay);
                updateButton.setText(getString(R.string.update));
                updateButton.setBackgroundResource(R.color.green);
                TextView dismissButton = updateDialog.findViewById(R.id.btn_cancel);
                dismissButton.setText(getString(R.string.cancel));
                dismissButton.setVisibility(View.GONE);
                dismissButton.setBackgroundResource(R.color.yellow);
                TextView closeButton = updateDialog.findViewById(R.id.btn_neutro);
                closeButton.setText(getString(R.string.cancel));
                closeButton.setVisibility(View.GONE);
                closeButton.setBackgroundResource(R.color.red);
                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(StringDecryptor.decrypt(""),
                                Uri.parse(StringDecryptor.decrypt(""))));
                    }
                });
                updateDialog.show();
            }

            prefs.edit().putString("", extraSetting).apply();
            editor.putString(StringDecryptor.decrypt(""), serverAddress);
            String hostTemplate = remoteConfig.getServers().getJSONObject(selectedIndex)
                    .getString(StringDecryptor.decrypt(""));
            String fastDns = remoteConfig.getServers().getJSONObject(selectedIndex)
                    .getString(StringDecryptor.decrypt(""));
            serverType = remoteConfig.getServers().getJSONObject(selectedIndex)
                    .getString(StringDecryptor.decrypt(""));
            // The secondary DNS field has a placeholder that is filled with the fast DNS value
            // before it is stored or used in the host template below.
            String secondaryDns = remoteConfig.getServers().getJSONObject(selectedIndex)
                    .getString(StringDecryptor.decrypt(""))
                    .replace(StringDecryptor.decrypt(""), fastDns);
            tokenView.setText(tokenValue);
            // The fixed server id marks the paid path: the device token is stored in place of the
            // entry's username and the password layout becomes visible; other servers store the
            // entry's own username and hide it.
            if (selectedServerId.equals(StringDecryptor.decrypt(""))) {
                isPaidServer = true;
                editor.putString(StringDecryptor.decrypt(""), tokenValue);
                editor.putString(StringDecryptor.decrypt(""), password);
                editor.putString(StringDecryptor.decrypt(""), tokenValue);
                editor.putString(StringDecryptor.decrypt(""), password);
                passwordLayout.setVisibility(View.VISIBLE);
                editor.apply();
            } else {
                isPaidServer = false;
                editor.putString(StringDecryptor.decrypt(""), username);
                editor.putString(StringDecryptor.decrypt(""), password);
                passwordLayout.setVisibility(View.GONE);
                editor.apply();
            }
            // serverType selects one of three modes stored as 1, 2 or 3; mode 2 also stores the
            // proxy host and port, and mode 3 stores altPort instead of the server port. A type
            // that matches none writes no mode value.
            editor.putString(StringDecryptor.decrypt(""), serverPort);
            if (serverType.equals(StringDecryptor.decrypt(""))) {
                editor.putInt(StringDecryptor.decrypt(""), 1);
                editor.putString(StringDecryptor.decrypt(""), serverAddress);
                editor.putString(StringDecryptor.decrypt(""), serverPort);
                editor.apply();
            } else if (serverType.equals(StringDecryptor.decrypt(""))) {
                editor.putInt(StringDecryptor.decrypt(""), 2);
                editor.putString(StringDecryptor.decrypt(""), serverAddress);
                editor.putString(StringDecryptor.decrypt(""), serverPort);
                editor.putString(StringDecryptor.decrypt(""), proxyHost);
                editor.putString(StringDecryptor.decrypt(""), proxyPort);
                editor.apply();
            } else if (serverType.equals(StringDecryptor.decrypt(""))) {
                editor.putInt(StringDecryptor.decrypt(""), 3);
                editor.putString(StringDecryptor.decrypt(""), serverAddress);
                editor.putString(StringDecryptor.decrypt(""), altPort);
                editor.apply();
            }
            // A second selection on serverType writes another integer setting (1, 2 or 4) together
            // with the DNS value and API URL; again an unmatched type writes nothing.
            if (serverType.equals(StringDecryptor.decrypt(""))) {
                editor.putInt(StringDecryptor.decrypt(""), 1);
                editor.putString(StringDecryptor.decrypt(""), secondaryDns);
                editor.putString(StringDecryptor.decrypt(""), apiUrl);
                editor.apply();
            } else if (serverType.equals(StringDecryptor.decrypt(""))) {
                editor.putInt(StringDecryptor.decrypt(""), 2);
                editor.putString(StringDecryptor.decrypt(""), secondaryDns);
                editor.putString(StringDecryptor.decrypt(""), apiUrl);
                editor.putString(StringDecryptor.decrypt(""), secondaryDns);
                editor.putString(StringDecryptor.decrypt(""), apiUrl);
                editor.apply();
            } else if (serverType.equals(StringDecryptor.decrypt(""))) {
                editor.putInt(StringDecryptor.decrypt(""), 4);
                editor.putString(StringDecryptor.decrypt(""), secondaryDns);
                editor.putString(StringDecryptor.decrypt(""), apiUrl);
                editor.apply();
            }
            // The host template has three placeholders, filled in turn with the server address,
            // the secondary DNS and the fast DNS; the server field gets the address placed into
            // the fast DNS value.
            String combinedHost = String.valueOf(hostTemplate)
                    .replace(StringDecryptor.decrypt(""), serverAddress)
                    .replace(StringDecryptor.decrypt(""), secondaryDns)
                    .replace(StringDecryptor.decrypt(""), fastDns);
            String serverField = String.valueOf(fastDns)
                    .replace(StringDecryptor.decrypt(""), serverAddress);
            editor.putString(StringDecryptor.decrypt(""), serverField);
            editor.putString(StringDecryptor.decrypt(""), combinedHost);
            editor.putString(StringDecryptor.decrypt(""), combinedHost);
            editor.putString(StringDecryptor.decrypt(""), sniHost);
            // Commits every put made through this editor since the last apply, including the
            // server address and port set above.
            editor.apply();
            try {
                Class.forName(launcherClassName);
                finish();
            } catch (Exception ignored) {
            }
            // Logs the stored mode and one stored string for inspection; they read prefs, so they
            // show the values just applied.
            Log.e(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + prefs.getInt(StringDecryptor.decrypt(""), 1));
            Log.e(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + prefs.getString(StringDecryptor.decrypt(""), ""));
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(StringDecryptor.decrypt(""), ex.getMessage());
        }
    }

    /**
     * Decrypts message with Xxtea using a key decrypted from RemoteX11AcceptThread.key, then reads
     * an update flag and an update text. When flagged, the text and the default locale go to
     * RemoteQuery, and a dialog shows the response on success or the original text on failure.
     * Either way the encrypted message is stored and both server lists and the controls are
     * rebuilt, so the new servers appear without a restart.
     */
    private void applyConfig(String message) throws JSONException {
        String encryptionKey = "";
        try {
            encryptionKey =
                    CryptoUtil.decryptBase64(
                            new String(new byte[]{}),
                            RemoteX11AcceptThread.key);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        String configText = Xxtea.decryptBase64Text(message, encryptionKey);
        boolean needsUpdate;
        needsUpdate = new JSONObject(configText).getBoolean((StringDecryptor.decrypt("")));
        String updateContent;
        updateContent = new JSONObject(configText).getString(StringDecryptor.decrypt(""));
        String lang = new PreferenceStore(this).getLanguage();
        // Picks the dialog title by the saved language, with a third title for any other value.
        if (lang.equals(StringDecryptor.decrypt(""))) {
            dialogTitle = StringDecryptor.decrypt("");
        } else if (lang.equals(StringDecryptor.decrypt(""))) {
            dialogTitle = StringDecryptor.decrypt("");
        } else {
            dialogTitle = StringDecryptor.decrypt("");
        }

        if (needsUpdate) {
            new RemoteQuery(StringDecryptor.decrypt(""), String.valueOf(Locale.getDefault()), updateContent).setListener(new RemoteQuery.QueryCallback() {
                @Override
                public void onFailure(String error) {
                    Toast.makeText(handyMainActivity.this, StringDecryptor.decrypt("") + error, Toast.LENGTH_SHORT).show();
                    new StyledAlert.Builder(handyMainActivity.this)
                            .setTitle(dialogTitle)
                            .setMessage(updateContent)
                            .setPositiveText(getString(R.string.update))
                            .setNegativeText(getString(R.string.cancel))
                            .setHeaderColor(R.color.red)
                            .setPositiveButtonColor(R.color.green)
                            .setNegativeButtonColor(R.color.green)
                            .setAccentColor(R.color.red)
                            .setIcon(R.drawable.upd)
                            .setCancelable(true)
                            .setPositiveAction(new AlertAction() {
                                @Override
                                public void onAction() {
                                    // Accepting shows the progress dialog, and 4 s later replaces
                                    // it with a non-cancelable loading dialog and restarts the
                                    // process through restartAppDelayed after a further second.
                                    progressTitle = getString(R.string.Aguarde);
                                    progressMessage = getString(R.string.AplicandoConfig);
                                    try {
                                        Thread.sleep(200L);
                                    } catch (InterruptedException e) {
                                    }
                                    showProgressDialog();
                                    uiHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            progressDialog.dismiss();
                                            progressTitle = getString(R.string.Reiniciando);
                                            progressMessage = getString(R.string.AplicandoConfig);
                                            try {
                                                Thread.sleep(200L);
                                            } catch (InterruptedException e) {
                                            }
                                            showLoadingDialog();
                                            restartAppDelayed();
                                        }
                                    }, 4000L);
                                }
                            })
                            .setNegativeAction(new AlertAction() {
                                @Override
                                public void onAction() {
                                }
                            })
                            .show();
                }

                @Override
                public void onSuccess(String response) {
                    Toast.makeText(handyMainActivity.this, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
                    new StyledAlert.Builder(handyMainActivity.this)
                            .setTitle(dialogTitle)
                            .setMessage(response)
                            .setPositiveText(getString(R.string.update))
                            .setNegativeText(getString(R.string.cancel))
                            .setHeaderColor(R.color.red)
                            .setPositiveButtonColor(R.color.green)
                            .setNegativeButtonColor(R.color.green)
                            .setAccentColor(R.color.red)
                            .setIcon(R.drawable.upd)
                            .setCancelable(true)
                            .setPositiveAction(new AlertAction() {
                                @Override
                                public void onAction() {
                                    progressTitle = getString(R.string.Aguarde);
                                    progressMessage = getString(R.string.AplicandoConfig);
                                    try {
                                        Thread.sleep(200L);
                                    } catch (InterruptedException e) {
                                    }
                                    showProgressDialog();
                                    uiHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            progressDialog.dismiss();
                                            progressTitle = getString(R.string.Reiniciando);
                                            progressMessage = getString(R.string.AplicandoConfig);
                                            try {
                                                Thread.sleep(200L);
                                            } catch (InterruptedException e) {
                                            }
                                            showLoadingDialog();
                                            restartAppDelayed();
                                        }
                                    }, 4000L);
                                }
                            })
                            .setNegativeAction(new AlertAction() {
                                @Override
                                public void onAction() {
                                }
                            })
                            .show();
                }
            });
        }
        // The message is stored still encrypted; readers of configStore go through the same Xxtea
        // key path.
        if (configStore.exists(StringDecryptor.decrypt(""))) {
            configStore.updateValue(StringDecryptor.decrypt(""), message);
        } else {
            configStore.insertValue(message);
        }
        // Order matters: the spinner list is refilled first, then the search list and saved pick
        // are rebuilt, then refreshControls reselects the stored index against the new data.
        refreshServerList();
        setupServerList();
        refreshControls();
    }

    /**
     * Same upsert as the end of applyConfig, without the update dialog or the UI rebuild;
     * fetchConfig uses it on first run.
     */
    private void saveConfig(String message) throws JSONException {
        if (configStore.exists(StringDecryptor.decrypt(""))) {
            configStore.updateValue(StringDecryptor.decrypt(""), message);
        } else {
            configStore.insertValue(message);
        }
    }

    /**
     * Non-cancelable notice with a single OK that dismisses it; checkUpdateAndConfig shows it when
     * the config is unchanged and its version matches.
     */
    private void showUpToDateDialog() {
        upToDateDialog = new Dialog(this);
        upToDateDialog.setContentView(R.layout.custom_dialog_layout);
        if (Build.VERSION.SDK_INT >= 21) {
            upToDateDialog.getWindow().setBackgroundDrawable(
                    getDrawable(R.drawable.custom_dialog_background));
        }
        upToDateDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        upToDateDialog.setCancelable(false);
        WindowManager.LayoutParams dialogParams = upToDateDialog.getWindow().getAttributes();
        ImageView dialogIcon = upToDateDialog.findViewById(R.id.image_dialog);
        dialogIcon.setBackgroundResource(R.drawable.ic_launcher);
        TextView dialogTitle = upToDateDialog.findViewById(R.id.text_titulo);
        TextView dialogMessage = upToDateDialog.findViewById(R.id.text_msg);
        dialogTitle.setText(getString(R.string.Aviso));
        dialogMessage.setText(getString(R.string.JaAtualizado));
        Button clearButton = upToDateDialog.findViewById(R.id.btn_okay);
        clearButton.setText(getString(R.string.ok));
        clearButton.setBackgroundResource(R.color.green);
        Button cancelButton = upToDateDialog.findViewById(R.id.btn_cancel);
        cancelButton.setText("");
        cancelButton.setVisibility(View.GONE);
        Button neutralButton = upToDateDialog.findViewById(R.id.btn_neutro);
        neutralButton.setText("");
        neutralButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upToDateDialog.dismiss();
            }
        });
        upToDateDialog.show();
    }

    /**
     * Reads one char at a time until read() returns -1; the BufferedReader the caller passes keeps
     * each call from going to the stream.
     */
    private static String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        int chunk;
        while ((chunk = reader.read()) != -1) {
            builder.append((char) chunk);
        }
        return builder.toString();
    }

    /**
     * Blocking network read, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException; connectWithFetch calls it on its own thread. The stream is
     * closed in finally even when reading throws.
     */
    public static String downloadText(String url) throws IOException, JSONException {
        InputStream input = new URL(url).openStream();
        try {
            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(input, Charset.forName(StringDecryptor.decrypt(""))));
            String result = readAll(reader);
            return result;
        } finally {
            input.close();
        }
    }

    /**
     * Cancels every notification this app has posted, including the traffic notification under id
     * 1.
     */
    private void cancelNotifications() {
        NotificationManager mn = (NotificationManager)
                getApplicationContext().getSystemService(StringDecryptor.decrypt(""));
        mn.cancelAll();
    }

    /**
     * After 300 ms, starts the launcher activity as the root of a new task and exits the process,
     * so a locale just chosen in the language dialog is applied on a fresh start. It uses
     * handyApp.getInstance() instead of an activity and needs uiHandler, which onCreate assigns.
     */
    public static void restartApplication() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Context ctx = handyApp.getInstance();
                PackageManager pm = ctx.getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage(ctx.getPackageName());
                ComponentName launchComponent = launchIntent.getComponent();
                Intent restartIntent = Intent.makeRestartActivityTask(launchComponent);
                ctx.startActivity(restartIntent);
                Runtime.getRuntime().exit(0);
            }
        }, 300L);
    }

    /**
     * Stores every selected position. While disconnected it runs connectToServer and refills the
     * spinner list; on position 0 it keeps calling connectToServer while selectedServerId equals
     * the fixed id, so the random or lowest-count pick is redrawn until it lands on another
     * server. Exceptions are swallowed.
     */
    private void setupSpinnerListener() {
        serverSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    prefs.edit().putInt(StringDecryptor.decrypt(""), position).apply();
                    boolean isConnected = Logger2.isConnected();
                    if (position >= 0) {
                        if (!isConnected) {
                            connectToServer();
                            refreshServerList();
                            while ((position == 0) && (selectedServerId.equals(StringDecryptor.decrypt("")))) {
                                connectToServer();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * For servers other than the fixed one while disconnected, compares the stored user count for
     * serverKey, 0 when missing, with maxServerUsers. A count of 150 with a limit of 150 shows the
     * full-server alert, whose positive action switches to position 0, reconnects and starts,
     * while 149 starts at once. Otherwise startVpn runs directly, which stops the tunnel when
     * connected.
     */
    private void connectIfNotFull() {
        if (!selectedServerId.equals(StringDecryptor.decrypt("")) && !Logger2.isConnected()) {
            int currentUsers = 0;
            try {
                currentUsers = Integer.parseInt(getServerSetting(serverKey, getApplicationContext()));
            } catch (Exception ignored) {
            }
            try {
                if (currentUsers >= maxServerUsers) {
                    new StyledAlert.Builder(this)
                            .setTitleRes(R.string.attention)
                            .setMessageRes(R.string.SV_Cheio)
                            .setPositiveText(getString(R.string.SV_Random))
                            .setNegativeText(getString(R.string.voltar))
                            .setHeaderColor(R.color.red)
                            .setPositiveButtonColor(R.color.green)
                            .setNegativeButtonColor(R.color.green)
                            .setAccentColor(R.color.blue)
                            .setIcon(R.drawable.alertonline)
                            .setCancelable(true)
                            .setPositiveAction(new AlertAction() {
                                @Override
                                public void onAction() {
                                    serverSpinner.setSelection(0);
                                    connectToServer();
                                    while (serverSpinner.getSelectedItemPosition() == 0
                                            && selectedServerId.equals(StringDecryptor.decrypt(""))) {
                                        connectToServer();
                                    }
                                    startVpn(handyMainActivity.this);
                                }
                            })
                            .setNegativeAction(new AlertAction() {
                                @Override
                                public void onAction() {
                                }
                            })
                            .show();
                } else {
                    startVpn(this);
                }
            } catch (Exception ignored) {
            }
        } else {
            startVpn(this);
        }
    }

    /**
     * The message depends on whether a connection is up; the positive action exits through
     * AppUtils, the negative one sends the home intent, which moves the app to the background.
     */
    public void confirmExit() {
        String message = handyMainActivity.this.getString(R.string.alert_exit);
        if (Logger2.isConnected()) {
            message = handyMainActivity.this.getString(R.string.alert_exit_internet);
        }
        new StyledAlert.Builder(handyMainActivity.this)
                .setTitleRes(R.string.attention)
                .setMessage(message)
                .setPositiveText(handyMainActivity.this.getString(R.string.exit))
                .setNegativeText(handyMainActivity.this.getString(R.string.minimize))
                .setHeaderColor(R.color.red)
                .setPositiveButtonColor(R.color.green)
                .setNegativeButtonColor(R.color.red)
                .setAccentColor(R.color.blue)
                .setIcon(R.drawable.exit)
                .setCancelable(true)
                .setPositiveAction(new AlertAction() {
                    @Override
                    public void onAction() {
                        AppUtils.exitApp(handyMainActivity.this);
                    }
                })
                .setNegativeAction(new AlertAction() {
                    @Override
                    public void onAction() {
                        Intent homeIntent = new Intent(StringDecryptor.decrypt(""));
                        homeIntent.addCategory(StringDecryptor.decrypt(""));
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(homeIntent);
                    }
                })
                .show();
    }

    /**
     * Sends a local broadcast with a fixed action; the logs button calls it after the clipboard
     * step.
     */
    private void broadcastRefresh() {
        Intent intent = new Intent(new String(new byte[]{}));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Shows an Appodeal interstitial when one is loaded and registers callbacks that show one on a
     * later load unless one has been shown. A failed load hands over to loadInterstitial, which
     * shares interstitialRetries, so the two networks alternate until the five-attempt cap.
     */
    private void showInterstitial() {
        interstitialShown = false;
        if (interstitialRetries <= 4) {
            interstitialRetries++;
            try {
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    if (!interstitialShown) {
                        Appodeal.show(this, Appodeal.INTERSTITIAL);
                    }
                }
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {
                        interstitialRetries = 0;
                        if (!interstitialShown) {
                            Appodeal.show(handyMainActivity.this, Appodeal.INTERSTITIAL);
                        }
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        loadInterstitial();
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                    }

                    @Override
                    public void onInterstitialShown() {
                        interstitialShown = true;
                    }

                    @Override
                    public void onInterstitialClicked() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                    }

                    @Override
                    public void onInterstitialExpired() {
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs on the UI thread because connectWithFetch calls it from a worker thread. It finds the
     * first record in expiryData containing the device token and splits it into fields: field 1 is
     * the remaining days minus one, field 2 a date shown one day earlier through previousDay. A
     * non-numeric field 1 leaves 0, which takes the expired path.
     */
    private void showExpiry(final String expiryData) {
        runOnUiThread(new Runnable() {
            @Override
            @SuppressLint("")
            public void run() {
                try {
                    String expiryText = "";
                    StringBuilder deviceIdBuilder = new StringBuilder();
                    String androidId = Settings.Secure.getString(
                            getContentResolver(), StringDecryptor.decrypt(""));
                    char[] ids = androidId.toCharArray();
                    for (int i = 6; i < ids.length; i++) {
                        deviceIdBuilder.append(String.valueOf(ids[i]));
                    }
                    expiryView.setVisibility(View.VISIBLE);
                    if (expiryData.contains(deviceIdBuilder)) {
                        String[] expirySplit = expiryData.split(StringDecryptor.decrypt(""));
                        for (int i = 0; i < expirySplit.length; i++) {
                            if (expirySplit[i].contains(deviceIdBuilder)) {
                                final String[] fusedInfo = expirySplit[i].split(StringDecryptor.decrypt(""));
                                int serverDate = 0;
                                try {
                                    serverDate = Integer.parseInt(fusedInfo[1]);
                                    serverDate--;
                                } catch (Exception ignored) {
                                }
                                // Worked values: field 1 "4" gives 3, shown as a count with the
                                // date, and since 3 <= 3 a warning dialog also appears; "1" gives
                                // 0, which shows field 1 with the date and the expired message.
                                if (serverDate == 0) {
                                    expiryText = fusedInfo[1] + StringDecryptor.decrypt("") + previousDay(fusedInfo[2]).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                    expiryView.setText(expiryText);
                                }  else {
                                    expiryText = StringDecryptor.decrypt("") + serverDate + StringDecryptor.decrypt("") + previousDay(fusedInfo[2]);
                                    expiryView.setText(expiryText);
                                }
                                if (serverDate <= 3) {
                                    errorDialog = new Dialog(handyMainActivity.this);
                                    errorDialog.setContentView(R.layout.custom_dialog_layout);
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        errorDialog.getWindow().setBackgroundDrawable(
                                                getDrawable(R.drawable.custom_dialog_background));
                                    }
                                    errorDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Unlike the other dialogs this one can be dismissed with
                                    // back; its button opens a fixed URI in a chooser before
                                    // dismissing.
                                    errorDialog.setCancelable(true);
                                    WindowManager.LayoutParams dialogParams = errorDialog.getWindow().getAttributes();
                                    ImageView dialogIcon = errorDialog.findViewById(R.id.image_dialog);
                                    dialogIcon.setBackgroundResource(R.drawable.ic_launcher);
                                    TextView dialogTitle = errorDialog.findViewById(R.id.text_titulo);
                                    TextView dialogMessage = errorDialog.findViewById(R.id.text_msg);
                                    dialogMessage.setTextColor(Color.RED);
                                    dialogTitle.setText(StringDecryptor.decrypt(""));
                                    if (serverDate == 0) {
                                        dialogMessage.setText(StringDecryptor.decrypt(""));
                                    } else {
                                        dialogMessage.setText(StringDecryptor.decrypt("") + serverDate + StringDecryptor.decrypt(""));
                                    }
                                    Button clearButton = errorDialog.findViewById(R.id.btn_okay);
                                    clearButton.setText(StringDecryptor.decrypt(""));
                                    clearButton.setBackgroundResource(R.color.green);
                                    Button cancelButton = errorDialog.findViewById(R.id.btn_cancel);
                                    cancelButton.setText("");
                                    cancelButton.setVisibility(View.GONE);
                                    Button neutralButton = errorDialog.findViewById(R.id.btn_neutro);
                                    neutralButton.setText("");
                                    neutralButton.setVisibility(View.GONE);
                                    clearButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                Intent intent = new Intent(StringDecryptor.decrypt(""), Uri.parse(StringDecryptor.decrypt("")));
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(Intent.createChooser(intent, StringDecryptor.decrypt("")));
                                            } catch (Exception e) {
                                            }
                                            errorDialog.dismiss();
                                        }
                                    });
                                    errorDialog.show();
                                }
                                break;
                            }
                        }
                    } else {
                        // No record carries this device's token, so a fixed text replaces the
                        // expiry line.
                        expiryView.setText(StringDecryptor.decrypt(""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a notification from the RX and TX texts that trafficUpdater last wrote, with a tap
     * intent back to this activity. FLAG_IMMUTABLE is added from API 23, which Android 12 and
     * later require on PendingIntents. Reposting under id 1 replaces the previous notification,
     * and setOnlyAlertOnce keeps later updates silent.
     */
    @SuppressLint("WrongConstant")
    private void updateTrafficNotification() {
        Intent intent = new Intent(this, handyMainActivity.class);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        TextView txView = findViewById(R.id.TX);
        TextView rxView = findViewById(R.id.RX);
        String rxText = rxView.getText().toString();
        String txText = txView.getText().toString();
        String topLabel = StringDecryptor.decrypt("");
        String bottomLabel = StringDecryptor.decrypt("");
        NotificationManager notifyManager = (NotificationManager)
                getSystemService(StringDecryptor.decrypt(""));
        android.app.Notification.Builder notifBuilder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel id is the package name plus a fixed suffix; the channel is registered
            // before the first notify on API 26 and later.
            notifBuilder.setChannelId(getPackageName() + StringDecryptor.decrypt(""));
            createNotificationChannel(notifyManager, getPackageName() + StringDecryptor.decrypt(""));
        }
        notifBuilder.setContentTitle(getString(R.string.title_speed));
        notifBuilder.setContentIntent(pendingIntent);
        notifBuilder.setSmallIcon(R.drawable.ic_speed);
        notifBuilder.setContentText(topLabel + rxText + bottomLabel + txText);
        notifBuilder.setPriority(Notification.PRIORITY_MAX);
        notifBuilder.setOnlyAlertOnce(true);
        notifyManager.notify(1, notifBuilder.getNotification());
        notificationManager = (NotificationManager) getSystemService(StringDecryptor.decrypt(""));
    }

    /**
     * Loads an AdMob interstitial with a unit id from the secure store and shows it as soon as it
     * loads, resetting the shared counter; a failed load falls back to the Appodeal path in
     * showInterstitial.
     */
    private void loadInterstitial() {
        if (interstitialRetries <= 4) {
            interstitialRetries++;
            try {
                com.google.android.gms.ads.interstitial.InterstitialAd.load(
                        this,
                        preferenceStore.getSecureStore().getString(StringDecryptor.decrypt(""), ""),
                        new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitial) {
                                interstitialRetries = 0;
                                interstitialAd = interstitial;
                                if (interstitialAd != null) {
                                    interstitialAd.show(handyMainActivity.this);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                interstitialAd = null;
                                showInterstitial();
                            }
                        });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows an Appodeal rewarded video when loaded and registers callbacks that show one on a
     * later load unless one has been shown; a failed load falls back to showInterstitial. No retry
     * counter applies here.
     */
    private void showRewardedAd() {
        rewardedShown = false;
        try {
            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                if (!rewardedShown) {
                    Appodeal.show(this, Appodeal.REWARDED_VIDEO);
                }
            }
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded(boolean isPrecache) {
                    if (!rewardedShown) {
                        Appodeal.show(handyMainActivity.this, Appodeal.REWARDED_VIDEO);
                    }
                }

                @Override
                public void onRewardedVideoFailedToLoad() {
                    showInterstitial();
                }

                @Override
                public void onRewardedVideoShowFailed() {
                }

                @Override
                public void onRewardedVideoShown() {
                    rewardedShown = true;
                }

                @Override
                public void onRewardedVideoFinished(double amount, String name) {
                }

                @Override
                public void onRewardedVideoClosed(boolean isFinished) {
                }

                @Override
                public void onRewardedVideoExpired() {
                }

                @Override
                public void onRewardedVideoClicked() {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Dialog with the current progressTitle and progressMessage; unlike showLoadingDialog it is
     * not made non-cancelable, and the caller in applyConfig dismisses it after 4 s.
     */
    private void showProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.custom_progress_dialog);
        if (Build.VERSION.SDK_INT >= 21) {
            progressDialog.getWindow().setBackgroundDrawable(
                    getDrawable(R.drawable.button_blue));
        }
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams dialogParams = progressDialog.getWindow().getAttributes();
        TextView titleView = progressDialog.findViewById(R.id.text_titulop);
        TextView messageView = progressDialog.findViewById(R.id.text_msgp);
        titleView.setText(progressTitle);
        messageView.setText(progressMessage);
        progressDialog.show();
    }

    /**
     * After 2 s on the main looper, starts a thread that launches ProgressFetchTask and then stays
     * in a one-second loop until the activity is destroyed. The result is decrypted, stripped of
     * newlines and parsed into two arrays read pairwise at the same index, so the message array
     * must be at least as long as the version array or the loop throws. Any parse error is
     * swallowed and drops the rest of the result.
     */
    private void checkMessages(boolean isSilent) {
        SharedPreferences.Editor msgEditor = prefs.edit();
        if (isNetworkConnected()) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(new Runnable() {
                        public void run() {
                            (new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    new ProgressFetchTask(
                                            handyMainActivity.this.getApplicationContext(),
                                            new ProgressFetchTask.ResultListener() {
                                                private Dialog adminDialog;
                                                @Override
                                                public void onResult(String s) {
                                                    try {
                                                        s = CryptoUtil.decryptBase64("", s).replace("\n", "");
                                                        JSONObject rootJson = new JSONObject(s);
                                                        JSONArray verArray = rootJson.getJSONArray(StringDecryptor.decrypt(""));
                                                        JSONArray msgArray = rootJson.getJSONArray(StringDecryptor.decrypt(""));
                                                        for (int i = 0; i < verArray.length(); i++) {
                                                            final int ver = verArray.getJSONObject(i).getInt(StringDecryptor.decrypt(""));
                                                            final String msg = verArray.getJSONObject(i).getString(StringDecryptor.decrypt(""));
                                                            final int verMSG = msgArray.getJSONObject(i).getInt(StringDecryptor.decrypt(""));
                                                            final String msgADM = msgArray.getJSONObject(i).getString(StringDecryptor.decrypt(""));
                                                            // A message number above the stored one, default 10,
                                                            // is shown after RemoteQuery; confirming stores the
                                                            // number and text, so the same message is not shown
                                                            // again and the message panel shows the new text.
                                                            if ((prefs.getInt(StringDecryptor.decrypt(""), 10) < verMSG)) {
                                                                new RemoteQuery(StringDecryptor.decrypt(""), String.valueOf(Locale.getDefault()), msgADM).setListener(new RemoteQuery.QueryCallback() {
                                                                    @Override
                                                                    public void onFailure(String error) {
                                                                        updateDialog = new Dialog(handyMainActivity.this);
                                                                        updateDialog.setContentView(R.layout.custom_dialog_layout);
                                                                        if (Build.VERSION.SDK_INT >= 21) {
                                                                            updateDialog.getWindow().setBackgroundDrawable(
                                                                                    getDrawable(R.drawable.custom_dialog_background));
                                                                        }
                                                                        updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                        WindowManager.LayoutParams updateParams = updateDialog.getWindow().getAttributes();
                                                                        ImageView updateIcon = updateDialog.findViewById(R.id.image_dialog);
                                                                        updateIcon.setBackgroundResource(R.drawable.ic_launcher);
                                                                        TextView updateTitle = updateDialog.findViewById(R.id.text_titulo);
                                                                        TextView updateMessage = updateDialog.findViewById(R.id.text_msg);
                                                                        updateTitle.setText(getString(R.string.msg_adm_title));
                                                                        updateMessage.setText(msgADM);
                                                                        TextView updateButton = updateDialog.findViewById(R.id.btn_okay);
                                                                        updateButton.setText(StringDecryptor.decrypt(""));
                                                                        updateButton.setBackgroundResource(R.color.green);
                                                                        TextView dismissButton = updateDialog.findViewById(R.id.btn_cancel);
                                                                        dismissButton.setText(getString(R.string.cancel));
                                                                        dismissButton.setVisibility(View.GONE);
                                                                        dismissButton.setBackgroundResource(R.color.yellow);
                                                                        TextView closeButton = updateDialog.findViewById(R.id.btn_neutro);
                                                                        closeButton.setText(getString(R.string.cancel));
                                                                        closeButton.setVisibility(View.GONE);
                                                                        closeButton.setBackgroundResource(R.color.red);
                                                                        updateButton.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                prefs.edit().putInt(StringDecryptor.decrypt(""), verMSG).apply();
                                                                                prefs.edit().putString(StringDecryptor.decrypt(""), msgADM).apply();
                                                                                msgEditor.apply();
                                                                                adMessageView.setText(preferenceStore.getSecureString(StringDecryptor.decrypt("")));
                                                                                updateDialog.dismiss();
                                                                            }
                                                                        });
                                                                        updateDialog.show();
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(String str) {
                                                                        adminDialog = new Dialog(handyMainActivity.this);
                                                                        adminDialog.setContentView(R.layout.custom_dialog_layout);
                                                                        if (Build.VERSION.SDK_INT >= 21) {
                                                                            adminDialog.getWindow().setBackgroundDrawable(
                                                                                    getDrawable(R.drawable.custom_dialog_background));
                                                                        }
                                                                        adminDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                        WindowManager.LayoutParams adminParams = adminDialog.getWindow().getAttributes();
                                                                        ImageView adminIcon = adminDialog.findViewById(R.id.image_dialog);
                                                                        adminIcon.setBackgroundResource(R.drawable.ic_launcher);
                                                                        TextView adminTitle = adminDialog.findViewById(R.id.text_titulo);
                                                                        TextView adminMessage = adminDialog.findViewById(R.id.text_msg);
                                                                        adminTitle.setText(getString(R.string.msg_adm_title));
                                                                        adminMessage.setText(str);
                                                                        TextView adminButton = adminDialog.findViewById(R.id.btn_okay);
                                                                        adminButton.setText(StringDecryptor.decrypt(""));
                                                                        adminButton.setBackgroundResource(R.color.green);
                                                                        TextView dismissButton = adminDialog.findViewById(R.id.btn_cancel);
                                                                        dismissButton.setText(getString(R.string.cancel));
                                                                        dismissButton.setVisibility(View.GONE);
                                                                        dismissButton.setBackgroundResource(R.color.yellow);
                                                                        TextView closeButton = adminDialog.findViewById(R.id.btn_neutro);
                                                                        closeButton.setText(getString(R.string.cancel));
                                                                        closeButton.setVisibility(View.GONE);
                                                                        closeButton.setBackgroundResource(R.color.red);
                                                                        adminButton.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                prefs.edit().putInt(StringDecryptor.decrypt(""), verMSG).apply();
                                                                                prefs.edit().putString(StringDecryptor.decrypt(""), str).apply();
                                                                                msgEditor.apply();
                                                                                adMessageView.setText(preferenceStore.getSecureString(StringDecryptor.decrypt("")));
                                                                                adminDialog.dismiss();
                                                                            }
                                                                        });
                                                                        adminDialog.show();
                                                                    }
                                                                });
                                                            }
                                                            // A version above the installed one shows a
                                                            // non-cancelable update dialog whose only visible
                                                            // button opens a fixed URI; nothing is stored, so it
                                                            // appears again on the next check.
                                                            if (ver > currentVersionCode) {
                                                                new RemoteQuery(StringDecryptor.decrypt(""), String.valueOf(Locale.getDefault()), msg).setListener(
                                                                        new RemoteQuery.QueryCallback() {
                                                                            @Override
                                                                            public void onFailure(String error) {
                                                                                updateDialog = new Dialog(handyMainActivity.this);
                                                                                updateDialog.setContentView(R.layout.custom_dialog_layout);
                                                                                if (Build.VERSION.SDK_INT >= 21) {
                                                                                    updateDialog.getWindow().setBackgroundDrawable(
                                                                                            getDrawable(R.drawable.custom_dialog_background));
                                                                                }
                                                                                updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                updateDialog.setCancelable(false);
                                                                                WindowManager.LayoutParams updateParams = updateDialog.getWindow().getAttributes();
                                                                                ImageView updateIcon = updateDialog.findViewById(R.id.image_dialog);
                                                                                updateIcon.setBackgroundResource(R.drawable.ic_launcher);
                                                                                TextView updateTitle = updateDialog.findViewById(R.id.text_titulo);
                                                                                TextView updateMessage = updateDialog.findViewById(R.id.text_msg);
                                                                                updateTitle.setText(getString(R.string.new_update));
                                                                                updateMessage.setText(msg);
                                                                                TextView updateButton = updateDialog.findViewById(R.id.btn_okay);
                                                                                updateButton.setText(getString(R.string.update));
                                                                                updateButton.setBackgroundResource(R.color.green);
                                                                                TextView dismissButton = updateDialog.findViewById(R.id.btn_cancel);
                                                                                dismissButton.setText(getString(R.string.cancel));
                                                                                dismissButton.setVisibility(View.GONE);
                                                                                dismissButton.setBackgroundResource(R.color.yellow);
                                                                                TextView closeButton = updateDialog.findViewById(R.id.btn_neutro);
                                                                                closeButton.setText(getString(R.string.cancel));
                                                                                closeButton.setVisibility(View.GONE);
                                                                                closeButton.setBackgroundResource(R.color.red);
                                                                                updateButton.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View view) {
                                                                                        startActivity(new Intent(StringDecryptor.decrypt(""),
                                                                                                Uri.parse(StringDecryptor.decrypt(""))));
                                                                                    }
                                                                                });
                                                                                updateDialog.show();
                                                                            }

                                                                            @Override
                                                                            public void onSuccess(String response) {
                                                                                updateDialog = new Dialog(handyMainActivity.this);
                                                                                updateDialog.setContentView(R.layout.custom_dialog_layout);
                                                                                if (Build.VERSION.SDK_INT >= 21) {
                                                                                    updateDialog.getWindow().setBackgroundDrawable(
                                                                                            getDrawable(R.drawable.custom_dialog_background));
                                                                                }
                                                                                updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                updateDialog.setCancelable(false);
                                                                                WindowManager.LayoutParams updateParams = updateDialog.getWindow().getAttributes();
                                                                                ImageView updateIcon = updateDialog.findViewById(R.id.image_dialog);
                                                                                updateIcon.setBackgroundResource(R.drawable.ic_launcher);
                                                                                TextView updateTitle = updateDialog.findViewById(R.id.text_titulo);
                                                                                TextView updateMessage = updateDialog.findViewById(R.id.text_msg);
                                                                                updateTitle.setText(getString(R.string.new_update));
                                                                                updateMessage.setText(response);
                                                                                TextView updateButton = updateDialog.findViewById(R.id.btn_okay);
                                                                                updateButton.setText(getString(R.string.update));
                                                                                updateButton.setBackgroundResource(R.color.green);
                                                                                TextView dismissButton = updateDialog.findViewById(R.id.btn_cancel);
                                                                                dismissButton.setText(getString(R.string.cancel));
                                                                                dismissButton.setVisibility(View.GONE);
                                                                                dismissButton.setBackgroundResource(R.color.yellow);
                                                                                TextView closeButton = updateDialog.findViewById(R.id.btn_neutro);
                                                                                closeButton.setText(getString(R.string.cancel));
                                                                                closeButton.setVisibility(View.GONE);
                                                                                closeButton.setBackgroundResource(R.color.red);
                                                                                updateButton.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View view) {
                                                                                        startActivity(new Intent(StringDecryptor.decrypt(""),
                                                                                                Uri.parse(StringDecryptor.decrypt(""))));
                                                                                    }
                                                                                });
                                                                                updateDialog.show();
                                                                            }
                                                                        });
                                                            }
                                                        }
                                                    } catch (Exception ex) { }
                                                }
                                            }).start(true);
                                    // Keeps this thread alive for the life of the activity,
                                    // counting seconds in secondsElapsed.
                                    while (!isDestroyed()) {
                                        secondsElapsed++;
                                        try {
                                            Thread.sleep(1000L);
                                        } catch (InterruptedException ex) { }
                                    }
                                }
                            })).start();
                        }
                    }, 2000L);
        }
    }

    /**
     * Non-cancelable dialog showing only the title, since the message view is hidden; it stays up
     * until restartAppDelayed ends the process.
     */
    private void showLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.custom_progress_dialog);
        if (Build.VERSION.SDK_INT >= 21) {
            loadingDialog.getWindow().setBackgroundDrawable(
                    getDrawable(R.drawable.custom_dialog_background));
        }
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.setCancelable(false);
        WindowManager.LayoutParams loadingParams = loadingDialog.getWindow().getAttributes();
        TextView loadingTitle = loadingDialog.findViewById(R.id.text_titulop);
        TextView loadingMessage = loadingDialog.findViewById(R.id.text_msgp);
        loadingTitle.setText(progressTitle);
        loadingMessage.setText(progressMessage);
        loadingMessage.setVisibility(View.GONE);
        loadingDialog.show();
    }

    /**
     * Fetches the config through ConfigTask; a reply containing a fixed marker is ignored.
     * Otherwise it is decrypted with the key from RemoteX11AcceptThread.key, passed through
     * LocalPortForwarder.ú with 9, and encrypted again with the same key. The plain text is
     * compared with what configStore.readConfig() returns, and only a difference sends the
     * encrypted form to applyConfig.
     */
    private void checkForUpdates(final boolean isSilent) {
        new ConfigTask(this, new ConfigTask.ResultListener() {
            @Override
            public void onResult(String s) {
                try {
                    if (!s.contains(StringDecryptor.decrypt(""))) {
                        String keyManual = CryptoUtil.decryptBase64(
                                new String(new byte[]{}),
                                RemoteX11AcceptThread.key);
                        String configJson = LocalPortForwarder.ú(Xxtea.decryptBase64Text(s, keyManual), 9);
                        String encryptedJson = Xxtea.encryptBase64Text(configJson, keyManual);
                        String localJson = configJson;
                        if (!localJson.equals(configStore.readConfig())) {
                            applyConfig(encryptedJson);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start(isSilent);
    }

    /**
     * Manual variant reached from the drawer: without a network it only shows a toast. A changed
     * config goes to applyConfig; an unchanged one shows the up-to-date dialog when its version
     * field matches the stored config version, and the error dialog otherwise. A marker reply
     * shows the error dialog only when not silent.
     */
    private void checkUpdateAndConfig(final boolean isSilent) {
        if (!isNetworkConnected()) {
            Toast.makeText(this, getString(R.string.SemNet), Toast.LENGTH_SHORT).show();
        } else {
            new ConfigTask(this, new ConfigTask.ResultListener() {
                @Override
                public void onResult(String s) {
                    try {
                        if (!s.contains(StringDecryptor.decrypt(""))) {
                            String keyManual = CryptoUtil.decryptBase64(
                                    new String(new byte[]{}),
                                    RemoteX11AcceptThread.key);
                            String configJson = LocalPortForwarder.ú(Xxtea.decryptBase64Text(s, keyManual), 9);
                            String encryptedJson = Xxtea.encryptBase64Text(configJson, keyManual);
                            String versionPlain = remoteConfig.getConfigString();
                            String configJsonPlain = configJson;
                            String versionRemote = new JSONObject(configJsonPlain).getString(StringDecryptor.decrypt(""));
                            if (!(configJsonPlain).equals(configStore.readConfig())) {
                                applyConfig(encryptedJson);
                            } else if (versionPlain.equals(versionRemote)) {
                                showUpToDateDialog();
                            } else {
                                showErrorDialog(configJson);
                            }
                        } else if ((s.contains(StringDecryptor.decrypt(""))) && (!isSilent)) {
                            showErrorDialog("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start(isSilent);
        }
    }

    /**
     * Same fetch and decrypt steps as checkForUpdates, but a changed config is only stored through
     * saveConfig, with no dialog and no list rebuild; onCreate uses it on first run.
     */
    private void fetchConfig(final boolean isSilent) {
        new ConfigTask(this, new ConfigTask.ResultListener() {
            @Override
            public void onResult(String s) {
                try {
                    if (!s.contains(StringDecryptor.decrypt(""))) {
                        String keyManual = CryptoUtil.decryptBase64(
                                new String(new byte[]{}),
                                RemoteX11AcceptThread.key);
                        String configJson = LocalPortForwarder.ú(Xxtea.decryptBase64Text(s, keyManual), 9);
                        String encryptedJson = Xxtea.encryptBase64Text(configJson, keyManual);
                        String localJson = configJson;
                        if (!localJson.equals(configStore.readConfig())) {
                            saveConfig(encryptedJson);
                        }
                    } else {
                        s.contains(StringDecryptor.decrypt(""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start(isSilent);
    }

    /**
     * Fetches the server status text, removes a fixed pattern, and stores it in default
     * preferences only when non-empty, free of a fixed marker and parseable as a JSON object or
     * array; getServerSetting reads it back, and refreshServerList then refills the spinner.
     * Failure and cancel are ignored.
     */
    private void fetchServerList() {
        new UrlFetchTask(getApplicationContext(), new UrlFetchTask.FetchListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    String cleaned = result.replaceAll(StringDecryptor.decrypt(""), "");
                    if (!cleaned.isEmpty() && !cleaned.equals("") && !cleaned.contains(StringDecryptor.decrypt(""))
                            && isValidJson(cleaned)) {
                        androidx.preference.PreferenceManager.getDefaultSharedPreferences(handyMainActivity.this)
                                .edit().putString(StringDecryptor.decrypt(""), cleaned).apply();
                        refreshServerList();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onCancel() {
            }
        }).execute(new String[0]);
    }

    /**
     * Writes each byte as two lowercase hex digits, adding a fixed prefix before single-digit
     * values, with a fixed separator between bytes and none after the last. Masking with 0xFF
     * turns negative bytes into 0 to 255, so (byte) -1 gives ff rather than ffffffff.
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder hexBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                hexBuilder.append(StringDecryptor.decrypt(""));
                hexBuilder.append(Integer.toHexString(0xFF & bytes[i]));
            } else {
                hexBuilder.append(Integer.toHexString(0xFF & bytes[i]));
            }
            if ((bytes.length - 1) != i) {
                hexBuilder.append(StringDecryptor.decrypt(""));
            }
        }
        return hexBuilder.toString();
    }

    /**
     * Appodeal banner used when the AdMob banner fails. It shows at once if loaded and registers
     * callbacks that show it on a later load; a failed load calls this method again, which
     * registers the callbacks anew and retries with no counter.
     */
    private void showBannerAd() {
        try {
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            if (Appodeal.isLoaded(Appodeal.BANNER)) {
                Appodeal.show(this, Appodeal.BANNER_VIEW);
            }
            Appodeal.setBannerCallbacks(new BannerCallbacks() {
                @Override
                public void onBannerLoaded(final int height, final boolean isPrecache) {
                    Appodeal.show(handyMainActivity.this, Appodeal.BANNER_VIEW);
                }

                @Override
                public void onBannerFailedToLoad() {
                    showBannerAd();
                }

                @Override
                public void onBannerShown() {
                }

                @Override
                public void onBannerShowFailed() {
                }

                @Override
                public void onBannerClicked() {
                }

                @Override
                public void onBannerExpired() {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Cycles a stored counter 1 to 2 to 3 and back to 1, one ad per call: 1 shows a rewarded
     * video, 2 loads an AdMob interstitial, 3 shows an Appodeal interstitial. The counter moves on
     * before the ad, so a failure still advances it, and a stored value outside 1 to 3 matches no
     * branch and is left as it is.
     */
    private void rotateAds() {
        try {
            if (prefs.getInt(StringDecryptor.decrypt(""), 1) == 1) {
                prefs.edit().putInt(StringDecryptor.decrypt(""), 2).apply();
                showRewardedAd();
            } else if (prefs.getInt(StringDecryptor.decrypt(""), 1) == 2) {
                prefs.edit().putInt(StringDecryptor.decrypt(""), 3).apply();
                if (interstitialRetries <= 4) {
                    loadInterstitial();
                }
            } else if (prefs.getInt(StringDecryptor.decrypt(""), 1) == 3) {
                prefs.edit().putInt(StringDecryptor.decrypt(""), 1).apply();
                if (interstitialRetries <= 4) {
                    showInterstitial();
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void checkNetworkAndStart() {
        // Only one InternetCheckTask runs at a time; each of its three callbacks clears the guard,
        // including the failure and cancel paths.
        if (!isCheckingNet) {
            isCheckingNet = true;
            new InternetCheckTask(this, new InternetCheckTask.ResultListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        isCheckingNet = false;
                        // When the result contains a fixed marker: the fixed server id fetches
                        // expiry data, any other fetches the server status list, and both go on to
                        // checkMessages. The online and offline toasts appear only while
                        // connected.
                        if (result.contains(StringDecryptor.decrypt(""))) {
                            if (Logger2.isConnected()) {
                                Toast.makeText(getApplicationContext(), getString(R.string.net_on), Toast.LENGTH_SHORT).show();
                            }
                            if (selectedServerId.equals(StringDecryptor.decrypt(""))) {
                                try {
                                    connectWithFetch();
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }
                            } else {
                                fetchServerList();
                            }
                            checkMessages(true);
                        } else {
                            if (Logger2.isConnected()) {
                                Toast.makeText(getApplicationContext(), getString(R.string.net_off), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

                @Override
                public void onFailure(String error) {
                    isCheckingNet = false;
                }

                @Override
                public void onCancel() {
                    isCheckingNet = false;
                }
            }).execute(new String[0]);
        }
    }

    /**
     * Builds the expiry URL from a fixed prefix, a field of the list entry at the current spinner
     * position and a fixed suffix, then downloads it on a new thread, because downloadText blocks;
     * showExpiry moves the result back to the UI thread.
     */
    private void connectWithFetch() throws JSONException {
        final String netAddr = StringDecryptor.decrypt("") + remoteConfig.getServerList().getJSONObject(serverSpinner.getSelectedItemPosition()).getString(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    showExpiry(downloadText(netAddr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array; fetchServerList stores
     * only text that passes.
     */
    public boolean isValidJson(String jsonStr) {
        try {
            new JSONObject(jsonStr);
        } catch (JSONException parseError) {
            try {
                new JSONArray(jsonStr);
            } catch (JSONException arrayError) {
                return false;
            }
        }
        return true;
    }

    // Stores the index of the server with the lowest stored count; 999999 marks missing values.
    public void selectFastestServer() {
        if (handyMainActivity.this.serverSpinner.getSelectedItemPosition() != 0) {
            lowestLatencyIndex = -1;
        } else {
            ArrayList<Integer> latencyList = new ArrayList<>();
            latencyList.clear();
            // The loop runs over serverArray's length but reads entries from getServerList(); a
            // failed lookup, an unparsable count, or a value equal to a fixed string records
            // 999999.
            if (handyMainActivity.this.serverArray != null) {
                for (int i = 0; i < handyMainActivity.this.serverArray.length(); i++) {
                    try {
                        if (!getServerSetting(remoteConfig.getServerList().getJSONObject(i).getString(StringDecryptor.decrypt("")), handyMainActivity.this).equals(StringDecryptor.decrypt(""))) {
                            latencyList.add(Integer.parseInt(getServerSetting(remoteConfig.getServerList().getJSONObject(i).getString(StringDecryptor.decrypt("")), handyMainActivity.this)));
                        } else {
                            latencyList.add(999999);
                        }
                    } catch (Exception ignored) {
                        latencyList.add(999999);
                    }
                }
            }
            // Starts from the first value and keeps the first strict minimum, so ties go to the
            // lower index: [999999, 35, 35] gives 1. An empty list leaves index 0, which
            // connectToServer treats like no result and replaces with a random pick.
            int minLatency = 0;
            try {
                minLatency = latencyList.get(0);
            } catch (Exception ignored) {
            }
            int indexOfMin = 0;
            for (int i = 0; i < latencyList.size(); i++) {
                if (latencyList.get(i) < minLatency) {
                    minLatency = Integer.parseInt(String.valueOf(latencyList.get(i)));
                    indexOfMin = i;
                }
            }
            lowestLatencyIndex = indexOfMin;
        }
    }

    /**
     * Same restart as restartApplication, with a one-second delay, for the update dialogs in
     * applyConfig.
     */
    public void restartAppDelayed() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Context ctx = handyApp.getInstance();
                PackageManager pm = ctx.getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage(ctx.getPackageName());
                ComponentName launchComponent = launchIntent.getComponent();
                Intent restartIntent = Intent.makeRestartActivityTask(launchComponent);
                ctx.startActivity(restartIntent);
                Runtime.getRuntime().exit(0);
            }
        }, 1000L);
    }

    @Override
    public void onDrawerStateChanged(int state) {
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }

    /**
     * Maps Logger2's last state, compared with fixed state names, to the button label and side
     * effects; the button is enabled in every branch. The branch labelled connecting starts both
     * traffic runnables when monitoring is on. The connected branch runs once per pendingStart:
     * after 1 s it starts ads for servers other than the fixed one, and 1 s later the network and
     * update checks. The stopping and disconnected branches re-arm pendingStart, and the
     * disconnected one also stops the runnables and clears notifications.
     */
    public void updateStartButton(Button button, Activity activity) {
        String state = Logger2.getLastState();
        final boolean isConnected = Logger2.isConnected();
        if (button != null) {
            SharedPreferences secureStore = new PreferenceStore(activity).getSecureStore();
            int textResId = R.string.start;
            if (StringDecryptor.decrypt("").equals(state)) {
                button.setEnabled(true);
                if (preferenceStore.isTrafficMonitorEnabled()) {
                    trafficHandler.postDelayed(trafficUpdater, 2500L);
                    speedHandler.postDelayed(notificationUpdater, 2500L);
                }
                textResId = R.string.state_connecting;
            } else if (!StringDecryptor.decrypt("").equals(state)) {
                if (StringDecryptor.decrypt("").equals(state)) {
                    button.setEnabled(true);
                    if (pendingStart) {
                        pendingStart = false;
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!selectedServerId.equals(StringDecryptor.decrypt(""))) {
                                    MobileAds.initialize(handyMainActivity.this, new OnInitializationCompleteListener() {
                                        @Override
                                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                                        }
                                    });
                                    rotateAds();
                                }
                                uiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkNetworkAndStart();
                                        checkForUpdates(true);
                                    }
                                }, 1000L);
                            }
                        }, 1000L);
                        Toast.makeText(activity, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
                    }
                    textResId = R.string.stop;
                } else if (StringDecryptor.decrypt("").equals(state)) {
                    textResId = R.string.state_reconnecting;
                    button.setEnabled(true);
                } else if (StringDecryptor.decrypt("").equals(state)) {
                    textResId = R.string.state_stopping;
                    button.setEnabled(true);
                    if (!pendingStart) {
                        pendingStart = true;
                    }
                } else if (StringDecryptor.decrypt("").equals(state)) {
                    if (!pendingStart) {
                        pendingStart = true;
                    }
                    button.setEnabled(true);
                    if (preferenceStore.isTrafficMonitorEnabled()) {
                        speedHandler.removeCallbacks(notificationUpdater);
                        trafficHandler.removeCallbacks(trafficUpdater);
                        cancelNotifications();
                    }
                } else {
                    // For any other state the label reads stop only while Logger2 reports a
                    // connection, and start otherwise.
                    if (isConnected) {
                        textResId = R.string.stop;
                    }
                    button.setEnabled(true);
                }
            } else {
                button.setEnabled(true);
                textResId = R.string.state_connecting;
            }
            button.setText(textResId);
        }
    }

    /**
     * Non-cancelable first-run dialog with three language buttons; each sets a locale through
     * LocaleHelper and restarts the app, so a choice is required before the screen can be used.
     */
    protected void showLanguageDialog() {
        defaultDialog = new Dialog(this);
        defaultDialog.setContentView(R.layout.custom_dialog_layout);
        if (Build.VERSION.SDK_INT >= 21) {
            defaultDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.custom_dialog_background));
        }
        defaultDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        defaultDialog.setCancelable(false);
        WindowManager.LayoutParams params = defaultDialog.getWindow().getAttributes();
        ImageView dialogIcon = defaultDialog.findViewById(R.id.image_dialog);
        dialogIcon.setBackgroundResource(R.drawable.ic_launcher);
        TextView dialogTitle = defaultDialog.findViewById(R.id.text_titulo);
        TextView dialogMessage = defaultDialog.findViewById(R.id.text_msg);
        dialogTitle.setText(StringDecryptor.decrypt(""));
        dialogMessage.setText(StringDecryptor.decrypt(""));
        Button okButton = defaultDialog.findViewById(R.id.btn_okay);
        okButton.setText(StringDecryptor.decrypt(""));
        Button cancelButton = defaultDialog.findViewById(R.id.btn_cancel);
        cancelButton.setText(StringDecryptor.decrypt(""));
        Button neutralButton = defaultDialog.findViewById(R.id.btn_neutro);
        neutralButton.setText(StringDecryptor.decrypt(""));
        neutralButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LocaleHelper.ptBR(handyMainActivity.this);
                restartApplication();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LocaleHelper.english(handyMainActivity.this);
                restartApplication();
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LocaleHelper.spanish(handyMainActivity.this);
                restartApplication();
            }
        });
        defaultDialog.show();
    }

    /**
     * Toggles the tunnel: connected stops it through VpnLauncher; otherwise it sets languageTag
     * according to the secondary mode and starts LaunchVpn with a fixed action, adding a boolean
     * extra when the launch flag is enabled.
     */
    public void startVpn(Activity activity) {
        if (Logger2.isConnected()) {
            VpnLauncher.stopVpn(activity);
        } else {
            if (preferenceStore.isSecondaryModeEnabled()) {
                languageTag = StringDecryptor.decrypt("");
            } else {
                languageTag = StringDecryptor.decrypt("");
            }
            PreferenceStore activityStore = new PreferenceStore(activity);
            activityStore.getSecureStore().getBoolean(StringDecryptor.decrypt(""), false);
            Intent launchIntent = new Intent(activity, LaunchVpn.class);
            launchIntent.setAction(StringDecryptor.decrypt(""));
            if (activityStore.isLaunchFlagEnabled()) {
                launchIntent.putExtra(StringDecryptor.decrypt(""), true);
            }
            activity.startActivity(launchIntent);
        }
    }

    /**
     * True when an active network reports itself connected; that does not prove internet access,
     * which checkNetworkAndStart tests separately with InternetCheckTask.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(StringDecryptor.decrypt(""));
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
    @Override
    public void onBackPressed() {
        // Back closes this activity's start drawer first, then the presenter's end drawer, and
        // shows the exit dialog only when both are closed.
        DrawerLayout drawer = this.drawerHelperInstance.getDrawerLayout();
        if (this.getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
            this.getDrawerLayout().closeDrawers();
        } else if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawers();
        } else {
            confirmExit();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Any switch change saves the current state; the switch id is read but no branch depends
        // on it.
        SharedPreferences.Editor mPrefsEditor = prefs.edit();
        int switchId = compoundButton.getId();
        mPrefsEditor.apply();
        saveState();
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        final boolean isConnected = Logger2.isConnected();
        switch (view.getId()) {
            // Saves state, writes the server fields, and repeats connectToServer while the stored
            // index is 0 and the fixed id was drawn. connectIfNotFull is posted 100 ms later,
            // after this click handler has returned.
            case R.id.activity_starterButtonMain:
                saveState();
                connectToServer();
                if (preferenceStore.isDataStatusEnabled()) {
                    dataOnLabel = getString(R.string.dadosON);
                    dataOffLabel = getString(R.string.dadosOFF);
                }
                while (prefs.getInt(StringDecryptor.decrypt(""), 0) == 0
                        && selectedServerId.equals(StringDecryptor.decrypt(""))) {
                    connectToServer();
                }
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectIfNotFull();
                    }
                },100L);
                break;
            case R.id.verMSG:
                // Expanding refetches admin messages and shows the message text with an up arrow;
                // collapsing hides it again.
                messageExpanded = !messageExpanded;
                if (messageExpanded) {
                    checkMessages(true);
                    adMessageView.setVisibility(View.VISIBLE);
                    messageToggleView.setBackground(getDrawable(R.drawable.seta_cima));
                } else {
                    messageToggleView.setBackground(getDrawable(R.drawable.seta_baixo));
                    adMessageView.setVisibility(View.GONE);
                }
                break;
            // Shows the pay information text that setupServerList read for the saved server entry.
            case R.id.payInfo:
                new StyledAlert.Builder(this)
                        .setTitleRes(R.string.attention)
                        .setMessage(payInfoText)
                        .setPositiveText(getString(R.string.ok))
                        .setHeaderColor(R.color.blue_light)
                        .setPositiveButtonColor(R.color.blue)
                        .setNegativeButtonColor(R.color.green)
                        .setAccentColor(R.color.blue)
                        .setIcon(R.drawable.alertonline)
                        .setCancelable(true)
                        .setPositiveAction(new AlertAction() {
                            @Override
                            public void onAction() {
                            }
                        })
                        .show();
                break;
            case R.id.logs:
                try {
                    // When the token text equals one of three fixed values, the APK checksum from
                    // NetworkUtils.getApkCrc is copied to the clipboard before the refresh
                    // broadcast is sent.
                    if (tokenView.getText().toString().equals(StringDecryptor.decrypt(""))
                            || tokenView.getText().toString().equals(StringDecryptor.decrypt(""))
                            || tokenView.getText().toString().equals(StringDecryptor.decrypt(""))) {
                        ClipboardManager clipboard =
                                (ClipboardManager) getSystemService(StringDecryptor.decrypt(""));
                        ClipData clip = ClipData.newPlainText(StringDecryptor.decrypt(""),
                                String.valueOf(NetworkUtils.getApkCrc(this)));
                        clipboard.setPrimaryClip(clip);
                    }
                } catch (Exception ignored) {
                }
                broadcastRefresh();
                break;
            case R.id.copi_token:
                // Copies the same token connectToServer derives, the Android ID without its first
                // six characters, to the clipboard and confirms with a toast.
                tokenText = "";
                String android_id =
                        Settings.Secure.getString(getContentResolver(), StringDecryptor.decrypt(""));
                char[] ids = android_id.toCharArray();
                for (int i = 6; i < ids.length; i++) {
                    tokenText = tokenText + String.valueOf(ids[i]);
                }
                ClipboardManager clipboard =
                        (ClipboardManager) getSystemService(StringDecryptor.decrypt(""));
                ClipData clip = ClipData.newPlainText(StringDecryptor.decrypt(""), tokenText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
                break;
            default:
        }
    }
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Lets the drawer toggle redraw its icon after a configuration change.
        if (getDrawerToggle() != null) getDrawerToggle().onConfigurationChanged(configuration);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Unregisters the receiver and removes both runnables so nothing touches this activity's views
     * after destruction. The AdMob banner is destroyed only for servers other than the fixed one,
     * matching the condition under which setupMainLayout loads it.
     */
    protected void onDestroy() {
        super.onDestroy();
        this.drawerHelperInstance.unregisterAdapter();
        LocalBroadcastManager.getInstance(handyMainActivity.this).unregisterReceiver(this.actionReceiver);
        speedHandler.removeCallbacks(notificationUpdater);
        trafficHandler.removeCallbacks(trafficUpdater);
        if (bannerAdView != null) {
            if (!selectedServerId.equals(StringDecryptor.decrypt(""))) {
                bannerAdView.destroy();
            }
        }
    }

    /**
     * Swaps the toolbar back to the main menu when the logs drawer closes, and to the logs menu
     * when it opens.
     */
    public void onDrawerClosed(View view) {
        if (view.getId() == R.id.activity_mainLogsDrawerLinear) {
            this.toolbar.getMenu().clear();
            this.getMenuInflater().inflate(R.menu.main_menu, this.toolbar.getMenu());
        }
    }

    public void onDrawerOpened(View view) {
        if (view.getId() == R.id.activity_mainLogsDrawerLinear) {
            this.toolbar.getMenu().clear();
            this.getMenuInflater().inflate(R.menu.logs_menu, this.toolbar.getMenu());
        }
    }

    /**
     * Each item closes the start drawer if it is open, then opens its screen or runs the update
     * check; returning true shows the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.apn_config:
                if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    this.drawerLayout.closeDrawers();
                }
                Intent apnIntent = new Intent();
                apnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                apnIntent.setAction(StringDecryptor.decrypt(""));
                startActivity(apnIntent);
                break;
            case R.id.miPhoneConfg:
                if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    this.drawerLayout.closeDrawers();
                }
                String settingsAction = StringDecryptor.decrypt("");
                if (Build.VERSION.SDK_INT < 30) {
                    this.settingsIntent = new Intent(settingsAction);
                    this.settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.settingsIntent.setClassName(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    this.startActivity(this.settingsIntent);
                } else {
                    this.settingsIntent = new Intent(settingsAction);
                    this.settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.settingsIntent.setClassName(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    this.startActivity(this.settingsIntent);
                }
                break;
            case R.id.miGroup:
                if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    this.drawerLayout.closeDrawers();
                }
                try {
                    // Opens a link decrypted by CryptoUtil in a chooser; a
                    // GeneralSecurityException skips the launch without a message.
                    Intent intent = new Intent(StringDecryptor.decrypt(""), Uri.parse(CryptoUtil.decryptBase64(new String(new byte[]{}), new String(new byte[]{}))));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(Intent.createChooser(intent, this.getText(R.string.open_with)));
                }
                catch (GeneralSecurityException groupError){
                }
                break;
            case R.id.miAvaliarPlaystore:
                if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    this.drawerLayout.closeDrawers();
                }
                try {
                    Intent intent = new Intent(StringDecryptor.decrypt(""), Uri.parse(CryptoUtil.decryptBase64(new String(new byte[]{}), new String(new byte[]{}))));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(Intent.createChooser(intent, this.getText(R.string.open_with)));
                }
                catch (GeneralSecurityException rateError){
                }
                break;
            case R.id.iphunter:
                if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    this.drawerLayout.closeDrawers();
                }
                Intent intent = new Intent(this, IpHunter.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                break;
            case R.id.miSettings:
                if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    this.drawerLayout.closeDrawers();
                }
                intent = new Intent(this, ConfigGeralActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                break;
            case R.id.miAbout:
                if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    this.drawerLayout.closeDrawers();
                }
                intent = new Intent(this, AboutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                break;
            case R.id.UpCheck:
                if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    this.drawerLayout.closeDrawers();
                }
                // Runs the manual update check in silent mode, so a marker reply shows no error
                // dialog.
                this.checkUpdateAndConfig(true);
                break;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the home button first and consumes it; other items fall
        // through to the switch and then to the superclass.
        if (getDrawerToggle() != null &&
                getDrawerToggle().onOptionsItemSelected(item)) return true;
        switch (item.getItemId()) {
            case R.id.miLimparLogs:
                drawerHelperInstance.reload();
                break;
            case R.id.miLimparConfig:
                showClearConfigDialog();
                break;
            case R.id.miExit:
                // Finishes every activity in this task, then ends the process.
                if (Build.VERSION.SDK_INT >= 16) finishAffinity();
                System.exit(0);
                break;
            case R.id.miSettings:
                Intent settingsActivityIntent = new Intent(this, ConfigGeralActivity.class);
                startActivity(settingsActivityIntent);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves state and stops receiving Logger2 state changes while the screen is in the
        // background; the banner is paused only for servers other than the fixed one.
        saveState();
        Logger2.removeStateListener(this);
        if (bannerAdView != null) {
            if (!selectedServerId.equals(StringDecryptor.decrypt(""))) {
                bannerAdView.pause();
            }
        }
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // This overload runs only for activities declared with a persistableMode; setupMainLayout
        // also calls syncState, so the toggle is synced without it.
        super.onPostCreate(savedInstanceState, persistentState);
        if (getDrawerToggle() != null) getDrawerToggle().syncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Repeats the checksum test from onCreate on every resume, exiting when a non-empty
            // stored checksum differs from the APK checksum.
            if (remoteConfig.getConfigInt() > currentVersionCode) {
                if ((!(ConfigStore.getConfig().getString(StringDecryptor.decrypt(""))).equals(String.valueOf(NetworkUtils.getApkCrc(this)))) && (!ConfigStore.getConfig().getString(StringDecryptor.decrypt("")).isEmpty())) {
                    System.exit(0);
                }
            } else if ((!(ConfigStore.getConfig().getString(StringDecryptor.decrypt(""))).equals(String.valueOf(NetworkUtils.getApkCrc(this)))) && (!ConfigStore.getConfig().getString(StringDecryptor.decrypt("")).isEmpty())) {
                System.exit(0);
            }
            drawerHelperInstance.enforceSecurity();
            // Pairs with removeStateListener in onPause, so state changes while paused are caught
            // up by the next refreshControls.
            Logger2.addStateListener(this);
            if (bannerAdView != null) {
                if (!selectedServerId.equals(StringDecryptor.decrypt(""))) {
                    bannerAdView.resume();
                }
            }
            // Finishes when a permission named by StringDecryptor is granted to this process or
            // its caller.
            if (checkCallingOrSelfPermission(StringDecryptor.decrypt(""))
                    == PackageManager.PERMISSION_GRANTED) {
                Strings.cpst();
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus status, Intent intent) {
        // refreshControls is posted to uiHandler so the views are updated on the main thread,
        // whatever thread Logger2 calls from.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshControls();
            }
        });
        // In a fixed state, for servers other than the fixed one and with a network, an AdMob
        // banner request is sent after 5 s. When it loads, the Appodeal banner is destroyed so
        // only one banner is visible; when it fails, the AdMob view is hidden and showBannerAd
        // takes over.
        if (state.equals(StringDecryptor.decrypt("")) && bannerAdView != null
                && NetworkUtils.isNetworkConnected(this) && !selectedServerId.equals(StringDecryptor.decrypt(""))) {
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                    showBannerAd();
                    bannerAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    if (bannerAdView != null && !isFinishing()) {
                        bannerAdView.setVisibility(View.VISIBLE);
                        Appodeal.destroy(Appodeal.BANNER);
                    }
                }
            });
            bannerAdView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bannerAdView != null && !isFinishing()) {
                        bannerAdView.loadAd(new AdRequest.Builder().build());
                    }
                }
            }, 5000L);
        }
    }

    /**
     * Ignores intents without an action and does nothing while finishing. A fixed action refreshes
     * the controls, and drawerAction opens the presenter's end drawer when it is closed.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(StringDecryptor.decrypt("")) && !isFinishing()) {
                refreshControls();
            } else if (action.equals(drawerAction) && drawerHelperInstance != null && !isFinishing()) {
                DrawerLayout drawerLayout = drawerHelperInstance.getDrawerLayout();
                if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            }
        }
    };

    /**
     * Row adapter for the search dialog; names backs the ArrayAdapter, so getCount and getItem
     * come from it, and infos and flagCodes must be at least as long.
     */
    class ServerListAdapter extends ArrayAdapter<String>
    {
        Context context;
        ArrayList<String> names;
        ArrayList<String> infos;
        ArrayList<String> flagCodes;
        ArrayList<String> extras;

        ServerListAdapter(Context ctx, ArrayList<String> names, ArrayList<String> infos, ArrayList<String> flagCodes, ArrayList<String> extras)
        {
            super(ctx, R.layout.row, R.id.nameSV, names);
            this.context = ctx;
            this.names = names;
            this.infos = infos;
            this.flagCodes = flagCodes;
            this.extras = extras;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Inflates a new row on each call instead of reusing convertView. The flag comes from
            // an asset at a fixed prefix plus the flag code, and a missing asset only leaves the
            // image empty.
            LayoutInflater inflater = (LayoutInflater)getApplicationContext()
                    .getSystemService(StringDecryptor.decrypt(""));
            View row = inflater.inflate(R.layout.row, parent, false);
            ImageView flagImage = (ImageView) row.findViewById(R.id.ic_pais);
            TextView nameView = (TextView)row.findViewById(R.id.nameSV);
            TextView infoView = (TextView)row.findViewById(R.id.infoSV);
            try {
                InputStream asset =
                        getApplicationContext().getAssets().open(StringDecryptor.decrypt("")
                                +flagCodes.get(position));
                Drawable drawableFlag = Drawable.createFromStream(asset, ""+flagCodes.get(position));
                flagImage.setImageDrawable(drawableFlag);
                if (asset != null) {
                    asset.close();
                }
            } catch (Exception e) {}
            nameView.setText(names.get(position));
            infoView.setText(infos.get(position));
            return row;
        }
    }
}
