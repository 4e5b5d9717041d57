/*
 * Wraps one NetClient, built from the builder's timeouts and interceptors, and hands that same
 * client to every request helper it creates. The constructor is private, so an instance comes only
 * from HttpClientBuilder.build(). configure is called afterwards: it reads a client id from the
 * ConfigListener, passes it to the RequestInterceptor when one exists, and uses that id to set up
 * cache settings and start a scheduler through CacheFactory. Whether the scheduler starts depends
 * on whether the current process is the main process or a special process.
 */
package com.bytedance.sdk.component.http;

import android.content.Context;

import com.bytedance.sdk.component.cache.CacheFactory;
import com.bytedance.sdk.component.cache.ConfigListener;
import com.bytedance.sdk.component.http.cache.RequestInterceptor;
import com.bytedance.sdk.component.network.cache.GetRequest;
import com.bytedance.sdk.component.network.cache.PostRequest;
import com.bytedance.sdk.component.network.cache.ResumableDownload;
import com.bytedance.sdk.component.diagnostics.Logger2;
import com.bytedance.sdk.component.diagnostics.ProcessUtils;
import com.bytedance.sdk.component.net.client.Interceptor;
import com.bytedance.sdk.component.net.client.NetClient;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpClient {

  /**
   * Built once in the constructor and shared by the PostRequest, GetRequest and ResumableDownload
   * objects the create methods return.
   */
  private NetClient client;
  /**
   * Stays null when followRedirects was false, which is why configure checks it before setting the
   * client id.
   */
  private RequestInterceptor interceptor;
  private int clientId;

  /**
   * Both null checks throw IllegalArgumentException before any field or cache setting changes.
   * needRes enables the cache settings for this client id, and needSes lets a process that is
   * neither main nor special start the scheduler.
   */
  public void configure(Context context, boolean needSes,boolean needRes,
                        ConfigListener configListener) {
    if (context == null) {
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    }
    if (configListener == null) {
      throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    }
    clientId = configListener.getClientId();
    if (interceptor != null) {
      interceptor.setClientId(clientId);
    }
    // The enabled flag and listener are set on the settings for this client id before init runs,
    // so init sees both.
    CacheFactory.getInstance().getSettings(clientId).setEnabled(needRes);
    CacheFactory.getInstance().getSettings(clientId).setConfigListener(configListener);
    CacheFactory.getInstance().getSettings(clientId).init(context,
            ProcessUtils.isSpecialProcess(context));

    // The scheduler is prepared and started in the main process, or in a process that is not
    // special when needSes is true. In a special process the later block also runs, so a process
    // that passes both checks reaches prepare and start twice.
    if(ProcessUtils.isMainProcess(context) || (!ProcessUtils.isSpecialProcess(context) && needSes)){
      CacheFactory.getInstance().getScheduler(clientId, context).prepare();

      CacheFactory.getInstance().getScheduler(clientId, context).start();
    }

    // Processes that are not special stop here.
    if(!ProcessUtils.isSpecialProcess(context)){
      return;
    }

    CacheFactory.getInstance().getScheduler(clientId, context).prepare();

    CacheFactory.getInstance().getScheduler(clientId, context).start();
  }

  public PostRequest createDispatcher() {
    return new PostRequest(client);
  }

  public GetRequest createConnectionHelper() {
    return new GetRequest(client);
  }

  public ResumableDownload createRequestHelper() {
    return new ResumableDownload(client);
  }

  public NetClient getClient() {
    return client;
  }

  /**
   * The builder's millisecond values go straight to NetClient. The RequestInterceptor is added
   * before the builder's own interceptors, so it comes first in the chain, and the others follow
   * in list order.
   */
  private HttpClient(HttpClientBuilder builder) {
    NetClient.Builder builder1 = new NetClient.Builder();
    builder1.connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
    if (builder.followRedirects) {
      interceptor = new RequestInterceptor();
      builder1.addInterceptor(interceptor);
    }
    if (builder.interceptors != null && builder.interceptors.size() > 0) {
      for (Interceptor interceptor : builder.interceptors) {
        builder1.addInterceptor(interceptor);
      }
    }
    client = builder1.build();
  }

  /**
   * Sets the global Logger2 level. It is static and does not depend on any client instance.
   */
  public static void initLogging() {
    Logger2.setLevel(Logger2.Level.DEBUG);
  }

  /**
   * Each timeout defaults to 10 * 1000 = 10,000 ms, and followRedirects defaults to true.
   */
  public static final class HttpClientBuilder {

    boolean followRedirects = true;
    final List<Interceptor> interceptors = new ArrayList<>();
    int connectTimeout = 10 * 1000;
    int readTimeout = 10 * 1000;
    int writeTimeout = 10 * 1000;

    public HttpClientBuilder setConnectTimeout(long timeout, TimeUnit unit) {
      connectTimeout = toTimeoutMillis(StringDecryptor.decrypt(""), timeout, unit);
      return this;
    }

    public HttpClientBuilder setReadTimeout(long timeout, TimeUnit unit) {
      readTimeout = toTimeoutMillis(StringDecryptor.decrypt(""), timeout, unit);
      return this;
    }

    public HttpClientBuilder setWriteTimeout(long timeout, TimeUnit unit) {
      writeTimeout = toTimeoutMillis(StringDecryptor.decrypt(""), timeout, unit);
      return this;
    }

    public HttpClientBuilder setFollowRedirects(boolean followRedirects) {
      this.followRedirects = followRedirects;
      return this;
    }

    /**
     * Negative values are checked before the unit, so a negative value with a null unit still
     * throws IllegalArgumentException. For example, 3 SECONDS gives 3000. 3,000,000 SECONDS gives
     * more than Integer.MAX_VALUE milliseconds and is rejected. 500 MICROSECONDS rounds to 0 ms
     * while value > 0, so it is rejected too. An explicit 0 is accepted.
     */
    private static int toTimeoutMillis(String name, long value, TimeUnit unit) {
      if (value < 0) {
        throw new IllegalArgumentException(name + StringDecryptor.decrypt(""));
      }
      if (unit == null) {
        throw new NullPointerException(StringDecryptor.decrypt(""));
      }
      long millis = unit.toMillis(value);
      if (millis > Integer.MAX_VALUE) {
        throw new IllegalArgumentException(name + StringDecryptor.decrypt(""));
      }
      if (millis == 0 && value > 0) {
        throw new IllegalArgumentException(name + StringDecryptor.decrypt(""));
      }
      return (int) millis;
    }

    public HttpClient build() {
      return new HttpClient(this);
    }
  }
}
