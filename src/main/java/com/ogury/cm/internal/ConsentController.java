/*
 * Runs the consent flow. askConsent or forceConsent binds the caller's listener, checks
 * connectivity and hands the startup fetcher a two-count latch for the language and purchase
 * lookups that fetchStartupData starts. onStartupDataFetched then chooses between a server
 * request, reusing the stored answer, or reporting an error. Server replies go through the handler
 * from buildConsentCallback, which shows the form or reports the error and then starts crash
 * reporting. While inProgress is set, new starts are ignored until a callback branch clears it,
 * and listener results are delivered on the main thread.
 */
package com.ogury.cm.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ogury.cm.ChoiceManagerLauncher;
import com.ogury.cm.OguryChoiceManager;
import com.ogury.cm.OguryConsentListener;
import com.ogury.core.OguryError;
import com.ogury.core.internal.OguryIntegrationLogger;
import com.ogury.core.internal.crash.CrashConfig;
import com.ogury.core.internal.crash.OguryCrashReport;
import com.ogury.core.internal.crash.SdkInfo;

import java.util.Date;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;

/**
 * Implements ConsentFetchListener so the startup fetcher can call back into fetchStartupData and
 * onStartupDataFetched.
 */
public final class ConsentController
  implements ConsentFetchListener
{
  /**
   * Set only by bindListener; notifyError, handleError and launchChoiceManager call it directly,
   * so a listener must be bound through askConsent or forceConsent before they run.
   */
  private ConsentCallback callback;
  private ConnectivityChecker connectivity;
  private Handler mainHandler;
  private final ConsentConfig choiceConfig;
  private DataSource dataSource;
  private ChoiceManagerLauncher choiceManagerConfig;
  private CrashReporter crashReporter;
  private ConsentStorage consentStorage;
  /**
   * Empty until LatchStringCallback fills it during startup; onStartupDataFetched copies it into
   * ConsentSdkState.
   */
  private String language;
  /**
   * Set in startConsent and cleared by both callback branches; while true, askConsent and
   * forceConsent return without doing anything.
   */
  private boolean inProgress;
  private final PreferencesStore preferences;
  private LatchFetcher startupFetcher;
  private ConsentRequester requester;
  /**
   * Empty until startConsent stores the caller's key; non-forced starts compare it with the stored
   * key.
   */
  private String sdkKey;
  
  public final ConsentConfig getConfig()
  {
    return this.choiceConfig;
  }
  
  public ConsentController()
  {
    this(null, null, 3, null);
  }
  
  /**
   * Bit 1 of mask swaps in a DefaultConsentConfig, bit 2 a new PreferencesStore; the no-argument
   * constructor passes 3, so both defaults apply, while mask 2 would keep the given config.
   */
  public ConsentController(ConsentConfig choiceConfig, PreferencesStore preferencesStore, int mask, DefaultConstructorMarker marker)
  {
    this((mask & 1) != 0 ? new DefaultConsentConfig() : choiceConfig,
      (mask & 2) != 0 ? new PreferencesStore() : preferencesStore);
  }
  
  private ConsentController(ConsentConfig choiceConfig, PreferencesStore preferencesStore)
  {
    this.choiceConfig = choiceConfig;
    this.preferences = preferencesStore;
    this.connectivity = new ConnectivityChecker();
    this.sdkKey = "";
    // Bound to the main looper so posts from background threads run on the UI thread.
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.dataSource = DataSource.INSTANCE;
    this.requester = new ConsentRequester();
    this.crashReporter = new CrashReporter();
    this.choiceManagerConfig = ChoiceManagerLauncher.DEFAULT;
    ConsentSdkState state = ConsentSdkState.INSTANCE;
    this.consentStorage = ConsentSdkState.createStorage();
    // The fetcher receives this controller, so it can call back into its fetch methods.
    this.startupFetcher = ((LatchFetcher)new LatchFetcherImpl(this));
    this.language = "";
  }
  
  /**
   * The handler keeps the context so either outcome can update storage, show the form and start
   * crash reporting for it.
   */
  private final ConsentResponseHandler buildConsentCallback(final android.content.Context context)
  {
    return new ConsentResponseHandler()
    {
      @Override
      public final void onFailure(int code, String message)
      {
        com.ogury.core.OguryError error;
        // Code 0 and server errors (5xx) map to error 3; other codes are parsed from the message
        if (code != 0 && (500 > code || 599 < code)) {
          // For example, 404 reaches the parser, while 0 or 503 take the else branch with code 3.
          error = ApiErrorParser.Companion.parse(message);
        } else {
          error = new com.ogury.core.OguryError(3, message);
        }
        ConsentController.notifyError(ConsentController.this, error);
        // Ends the purchase data-source connections opened in fetchStartupData.
        PurchaseTracker.INSTANCE.endDataSourceConnections();
        String errorMessage = error.getMessage();
        String currentKey = ConsentController.getSdkKey(ConsentController.this);
        // Stored state for the current key is reset only when the message matches this one entry
        // from ErrorMessages; the null check covers errors without a message.
        if (errorMessage != null
            && errorMessage.equals(ErrorMessages.Companion.get(com.beldetec.vpn.StringDecryptor.decrypt("")))) {
          ConsentStorage.resetForSdkKey(context, currentKey);
        }
        // Crash reporting starts after a failure as well as after a success.
        ConsentController.startCrashReporting(ConsentController.this, context,
          ConsentController.getSdkKey(ConsentController.this));
      }
      
      @Override
      public final void onSuccess(String response)
      {
        // Clears earlier SDK state before storing the new response, so the form check below reads
        // only this response.
        ConsentSdkState.reset$default(ConsentSdkState.INSTANCE, null, 1, null);
        ConsentSdkState.preferences().store(response, true);
        if (ConsentSdkState.isFormAvailable()) {
          ConsentController.showConsentForm(ConsentController.this, context);
        } else {
          // Without a form, the error carried by the stored response is passed to the callback.
          ConsentController.notifyError(ConsentController.this, ConsentSdkState.lastResponse().error());
        }
        // Marks the fetch as done after either branch.
        ConsentStorage.markConsentFetched(context);
        ConsentController.startCrashReporting(ConsentController.this, context,
          ConsentController.getSdkKey(ConsentController.this));
      }
    };
  }
  
  /**
   * Static accessor the anonymous handler uses to read the current key.
   */
  public static final String getSdkKey(ConsentController controller)
  {
    return controller.sdkKey;
  }
  
  /**
   * Sends the request with whatever sdkKey is current; a JSONException goes up to
   * onStartupDataFetched's caller.
   */
  private final void requestConsent(ConsentMode mode, android.content.Context context)
    throws JSONException
  {
    OguryIntegrationLogger.d(com.beldetec.vpn.StringDecryptor.decrypt(""));
    ConsentRequester.request(context, this.sdkKey, mode, buildConsentCallback(context));
  }
  
  /**
   * If an answer other than NO_ANSWER is already stored, the error becomes a success carrying that
   * answer's name, so the listener gets onComplete; only with no answer does the error reach
   * onError.
   */
  private void handleError(final com.ogury.core.OguryError error)
  {
    PurchaseTracker.INSTANCE.endDataSourceConnections();
    OguryChoiceManager.Answer answer = ConsentSdkState.consentInfo().answer();
    if (answer != OguryChoiceManager.Answer.NO_ANSWER) {
      ConsentCallback callback = this.callback;
      callback.onSuccess(ConsentSdkState.consentInfo().answer().toString());
    } else {
      ConsentCallback callback = this.callback;
      callback.onError(error);
    }
  }
  
  /**
   * Stores the application context's package name in the shared SDK state.
   */
  private static void registerPackage(android.content.Context context)
  {
    ConsentSdkState state = ConsentSdkState.INSTANCE;
    android.content.Context ctx = context.getApplicationContext();
    String pkg = ctx.getPackageName();
    ConsentSdkState.setPackageName(pkg);
  }
  
  /**
   * Replaces any earlier callback, so only the listener from the latest start is notified.
   */
  private final void bindListener(final OguryConsentListener listener)
  {
    callback = ((ConsentCallback)new ConsentCallback()
    {
      @Override
      public final void onError(final com.ogury.core.OguryError error)
      {
        OguryIntegrationLogger.e(new StringBuilder(com.beldetec.vpn.StringDecryptor.decrypt("")).append(error.getMessage()).append(')').toString());
        // Cleared before the listener is called, so a listener that starts a new flow from onError
        // is not ignored.
        ConsentController.this.setInProgress(false);
        final class ErrorAction extends Lambda implements Function0
        {
          ErrorAction()
          {
            super(0);
          }
          @Override
          public final Object invoke()
          {
            listener.onError(error);
            return Unit.INSTANCE;
          }
        }
        // Runs inline when already on the main thread, otherwise posts.
        ConsentController.runOnMainThread(
          ConsentController.this, new ErrorAction());
        ConsentLogger logger = ConsentLogger.INSTANCE;
        ConsentLogger.log(com.beldetec.vpn.StringDecryptor.decrypt(""));
      }
      @Override
      public final void onSuccess(final String answerName)
      {
        OguryIntegrationLogger.d(com.beldetec.vpn.StringDecryptor.decrypt(""));
        StringBuilder sb = new StringBuilder(com.beldetec.vpn.StringDecryptor.decrypt(""));
        ConsentSdkState state = ConsentSdkState.INSTANCE;
        OguryIntegrationLogger.d(sb.append(ConsentSdkState.consentInfo().answer().name()).toString());
        StringBuilder sb2 = new StringBuilder(com.beldetec.vpn.StringDecryptor.decrypt(""));
        OguryIntegrationLogger.d(sb2.append(ConsentSdkState.consentInfo().vendors().value()).toString());
        StringBuilder sb3 = new StringBuilder(com.beldetec.vpn.StringDecryptor.decrypt(""));
        OguryIntegrationLogger.d(sb3.append(ConsentSdkState.consentInfo().purposes().value()).toString());
        StringBuilder sb4 = new StringBuilder(com.beldetec.vpn.StringDecryptor.decrypt(""));
        OguryIntegrationLogger.d(sb4.append(ConsentSdkState.consentInfo().summary()).toString());
        // Cleared before dispatch, as in onError.
        ConsentController.this.setInProgress(false);
        final class SuccessAction extends Lambda implements Function0
        {
          SuccessAction()
          {
            super(0);
          }
          @Override
          public final Object invoke()
          {
            OguryConsentListener consentListener = listener;
            ConsentSdkState state = ConsentSdkState.INSTANCE;
            // The listener gets the answer read from shared state, not the answerName argument.
            consentListener.onComplete(ConsentSdkState.consentInfo().answer());
            return Unit.INSTANCE;
          }
        }
        ConsentController.runOnMainThread(
          ConsentController.this, new SuccessAction());
        ConsentLogger logger = ConsentLogger.INSTANCE;
        ConsentLogger.log(com.beldetec.vpn.StringDecryptor.decrypt(""));
      }
    });
  }
  
  public static final void showConsentForm(ConsentController controller, android.content.Context context)
  {
    // Handler.post always queues, so the form runnable runs after this method returns even when
    // called on the main thread, after the session start and key storage.
    controller.mainHandler.post(new ConsentFormRunnable(controller, context));
    ConsentSdkState.session().start(context);
    controller.consentStorage.storeSdkKey(context, controller.sdkKey);
  }
  
  /**
   * The attach call sits outside the try; any Throwable thrown while building or starting the
   * crash report is caught and only logged, so it never escapes the consent callbacks.
   */
  public static final void startCrashReporting(ConsentController controller, android.content.Context context, String sdkKey)
  {
    controller.crashReporter.attach(context);
    try {
      String sdkName = com.beldetec.vpn.StringDecryptor.decrypt("");
      String instanceId = ConsentSdkState.instanceId();
      SdkInfo info = new SdkInfo(sdkName, sdkKey, instanceId);
      String crashKey = ConsentSdkState.settings().crashKey();
      String packageName = context.getPackageName();
      CrashConfig config = new CrashConfig(crashKey, packageName, 5, 50);
      OguryCrashReport.start(com.beldetec.vpn.StringDecryptor.decrypt(""), context, info, config);
    } catch (Throwable e) {
      ConsentErrorLogger.logError(com.beldetec.vpn.StringDecryptor.decrypt(""));
    }
  }
  
  /**
   * The action always runs on the main thread, synchronously when the caller is already there.
   */
  public static final void runOnMainThread(ConsentController controller, Function0 action)
  {
    Thread thread = Thread.currentThread();
    Looper mainLooper = Looper.getMainLooper();
    if (thread.equals(mainLooper.getThread())) {
      action.invoke();
      return;
    }
    controller.mainHandler.post(new MainThreadRunnable(action));
  }
  
  /**
   * Needs a bound callback, which routes through the listener bound in bindListener.
   */
  public static final void notifyError(ConsentController controller, com.ogury.core.OguryError error)
  {
    ConsentCallback callback = controller.callback;
    callback.onError(error);
  }
  
  /**
   * Ignores every argument but controller and always reports error code 4 through handleError, so
   * a stored answer still turns into a success.
   */
  private static void notifyErrorDefault(ConsentController controller, com.ogury.core.OguryError error, int mask, Object o)
  {
    controller.handleError(new com.ogury.core.OguryError(4, com.beldetec.vpn.StringDecryptor.decrypt("")));
  }
  
  /**
   * Needs a non-empty form URL. Offline gives error 0, an empty payload gives error 4 plus a log
   * line, and otherwise the launcher receives the callback. An empty URL falls through to
   * notifyErrorDefault.
   */
  public static final void launchChoiceManager(ConsentController controller, android.content.Context context)
  {
    int length = ConsentSdkState.formUrl().length();
    if (length > 0) {
      boolean canLaunch = true;
      if (!ConnectivityChecker.isConnected(context)) {
        ConsentCallback callback = controller.callback;
        callback.onError(new com.ogury.core.OguryError(0, com.beldetec.vpn.StringDecryptor.decrypt("")));
        canLaunch = false;
      } else if (ConsentSdkState.formPayload().length() == 0) {
        ConsentCallback callback = controller.callback;
        callback.onError(new com.ogury.core.OguryError(4, com.beldetec.vpn.StringDecryptor.decrypt("")));
        ConsentErrorLogger.logError(com.beldetec.vpn.StringDecryptor.decrypt(""));
        canLaunch = false;
      }
      if (canLaunch) {
        ChoiceManagerLauncher.launch(context, controller.callback);
      }
      return;
    }
    notifyErrorDefault(controller, null, 1, null);
  }
  
  /**
   * The flag and key are set before the connectivity check. Offline, the error goes through the
   * callback, whose onError clears inProgress again.
   */
  private final void startConsent(final android.content.Context context, final String sdkKey, ConsentMode mode)
  {
    this.inProgress = true;
    this.sdkKey = sdkKey;
    ConsentLogger logger = ConsentLogger.INSTANCE;
    ConsentLogger.log(com.beldetec.vpn.StringDecryptor.decrypt(""));
    OguryIntegrationLogger.d(com.beldetec.vpn.StringDecryptor.decrypt(""));
    if (ConnectivityChecker.isConnected(context)) {
      // One count for the language lookup, one for the purchase query
      CountDownLatch latch = new CountDownLatch(2);
      startupFetcher.fetchConsentState(context, mode, latch);
    } else {
      ConsentCallback callback = this.callback;
      callback.onError(new com.ogury.core.OguryError(0, com.beldetec.vpn.StringDecryptor.decrypt("")));
    }
  }
  
  /**
   * Decision order: FORCED always requests; otherwise a non-empty stored key equal to the current
   * one ends in handleError with code 1; otherwise a request is sent if any trigger below holds,
   * else notifyErrorDefault runs.
   */
  @Override
  public final void onStartupDataFetched(android.content.Context context, ConsentMode mode, CountDownLatch latch)
    throws JSONException
  {
    ConsentSdkState.setLanguage(this.language);
    String key = this.sdkKey;
    // The key is handed to consentStorage before any branch reads it.
    this.consentStorage.updateSdkKey(key, context);
    this.sdkKey = key;
    if (mode == ConsentMode.FORCED) {
      requestConsent(ConsentMode.FORCED, context);
      return;
    }
    String storedKey = ConsentStorage.getStoredSdkKey(context);
    if (!ConnectivityChecker.isEmpty(storedKey) && this.sdkKey.equals(storedKey)) {
      handleError(new com.ogury.core.OguryError(1, ErrorMessages.Companion.get(com.beldetec.vpn.StringDecryptor.decrypt(""))));
      return;
    }
    // Counts as expired also when the expiration date equals the current time, since only a date
    // strictly after now passes.
    boolean expired = !ConsentSdkState.expirationDate().after(new Date());
    boolean tokenExists = PurchaseTracker.INSTANCE.tokenExistsForActiveProduct();
    boolean tokenStored = ConsentStorage.hasStoredToken(context);
    // A token found for the active product but not stored, or stored but no longer found, each
    // triggers a request; with both true or both false, neither does.
    boolean tokenAdded = tokenExists && !tokenStored;
    boolean tokenRemoved = !tokenExists && tokenStored;
    // Only Boolean.TRUE triggers; a null or false flag does not.
    boolean firstFlag = Boolean.TRUE.equals(ConsentFlags.get(com.beldetec.vpn.StringDecryptor.decrypt("")));
    boolean secondFlag = Boolean.TRUE.equals(ConsentFlags.get(com.beldetec.vpn.StringDecryptor.decrypt("")));
    if (expired || tokenAdded || tokenRemoved || firstFlag || secondFlag) {
      OguryIntegrationLogger.d(com.beldetec.vpn.StringDecryptor.decrypt(""));
      requestConsent(ConsentMode.NORMAL, context);
      return;
    }
    // No trigger held, so any stored answer is returned through handleError.
    notifyErrorDefault(this, null, 1, null);
  }
  
  /**
   * Calls made while a flow is running are dropped without any listener call.
   */
  public final void askConsent(final android.content.Context context, String sdkKey, final OguryConsentListener listener)
  {
    OguryIntegrationLogger.d(com.beldetec.vpn.StringDecryptor.decrypt(""));
    if (!this.inProgress) {
      registerPackage(context);
      bindListener(listener);
      startConsent(context, sdkKey, ConsentMode.NORMAL);
    }
  }
  
  /**
   * Both lookups count down the same latch, language via LatchStringCallback and purchases via
   * PurchaseLatchCallback. The connections opened here are ended in handleError and in the failure
   * handler.
   */
  @Override
  public final void fetchStartupData(android.content.Context context, CountDownLatch latch)
  {
    DataSource.fetchLanguage(context, new LatchStringCallback(this, latch));
    PurchaseTracker tracker = PurchaseTracker.INSTANCE;
    tracker.startDataSourceConnections(context);
    tracker.queryPurchase(new PurchaseLatchCallback(latch));
  }
  
  /**
   * Called from LatchStringCallback before it counts down the latch.
   */
  public final void setLanguage(String language)
  {
    this.language = language;
  }
  
  // Always clears the flag, whatever the argument
  public final void setInProgress(boolean inProgress)
  {
    this.inProgress = false;
  }
  
  /**
   * Same as askConsent but in FORCED mode, which skips the stored-key, expiry, token and flag
   * checks in onStartupDataFetched.
   */
  public final void forceConsent(final android.content.Context context, String sdkKey, final OguryConsentListener listener)
  {
    OguryIntegrationLogger.d(com.beldetec.vpn.StringDecryptor.decrypt(""));
    if (!this.inProgress) {
      registerPackage(context);
      bindListener(listener);
      startConsent(context, sdkKey, ConsentMode.FORCED);
    }
  }
}
