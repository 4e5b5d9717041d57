/*
 * Turns bytes into a Bitmap using the decoder the context picks for this request. On success it
 * moves to ResultStage and stores the bitmap in the memory cache under the memory key, where
 * MemoryReadStage looks it up. On failure it refetches or ends in an error, depending on where the
 * bytes came from.
 */
package com.bytedance.sdk.component.imageload.state;

import android.graphics.Bitmap;
import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.core.LoadContext;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.bytedance.sdk.component.imageload.core.decode.Decoder;
import com.beldetec.vpn.StringDecryptor;

/**
 * 用于解码工作.
 */
public class DecodeStage extends LoadStage {

  private byte[] data;
  private NetResponse cache;

  public DecodeStage(byte[] data, NetResponse cache) {
    this.data = data;
    this.cache = cache;
  }

  @Override
  public void process(LoadRequest targetRequest) {
    LoadContext provider = targetRequest.getContext();
    Decoder decoder = provider.getDecoder(targetRequest);
    try {
      Bitmap bitmap = decoder.decode(data);
      if (bitmap != null) {
        // The result is marked fromCache false and carries the network response, if any, so its
        // headers reach the listener.
        targetRequest.setStage(new ResultStage<Bitmap>(bitmap, cache, false));
        String key = targetRequest.getMemoryKey();
        provider.getMemoryCache(targetRequest.getCacheConfig()).put(key, bitmap);
      } else {
        sendError(1002, StringDecryptor.decrypt(""), null, targetRequest);
      }
    } catch (Throwable e) {
      sendError(1002, StringDecryptor.decrypt("") + e.getMessage(), e, targetRequest);
    }
  }

  /**
   * A null cache means the bytes came from a local cache, so the request refetches them from the
   * network. Bytes that came from the network end in ErrorStage, which keeps a bad download from
   * looping.
   */
  private void sendError(
          int code, String msg, Throwable throwable, LoadRequest targetRequest) {
    if (cache == null) {
      targetRequest.setStage(new NetworkFetchStage());
    } else {
      targetRequest.setStage(new ErrorStage(code, msg, throwable));
    }
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
