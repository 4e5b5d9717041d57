/*
 * Looks at the requested result type and picks the next stage for a loaded byte array. That stage
 * returns the raw bytes, decodes them, or falls back to a network fetch or an error. The cache
 * argument is the NetResponse when the bytes came from the network and null when they came from
 * the raw or disk cache.
 */
package com.bytedance.sdk.component.imageload.state;

import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.ResultType;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.bytedance.sdk.component.imageload.core.util.ImageTypeUtils;
import com.beldetec.vpn.StringDecryptor;

/**
 * 根据接收到的数据类型进行Response的生成.
 */
public class BytesLoadStage implements LoadStep {

  private byte[] data;
  private NetResponse cache;

  public BytesLoadStage(byte[] data, NetResponse cache) {
    this.data = data;
    this.cache = cache;
  }

  @Override
  public void process(LoadRequest targetRequest) {
    ResultType requestType = targetRequest.getResultType();
    // The length is recorded before any branch, so every result type reports it.
    targetRequest.setDataLength(data.length);
    LoadStage stage;
    switch (requestType) {
      case RAW:
        stage = new ResultStage(data, cache, ImageTypeUtils.isGif(data));
        break;
      case BITMAP:
        // For BITMAP, bytes that cannot be decoded lead to a network fetch only if they came from
        // a cache (cache == null). Network bytes that cannot be decoded end in error 1001, so a
        // bad download does not refetch forever.
        stage = ImageTypeUtils.canDecode(data)
                ? new DecodeStage(data, cache)
                : cache == null
                        ? new NetworkFetchStage()
                        : new ErrorStage(1001, StringDecryptor.decrypt(""), null);
        break;
      // Other result types, such as AUTO, return bytes that cannot be decoded as a raw result
      // instead of failing.
      default:
        stage =
                ImageTypeUtils.canDecode(data)
                        ? new DecodeStage(data, cache)
                        : new ResultStage(data, cache, ImageTypeUtils.isGif(data));
    }
    targetRequest.setStage(stage);
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
