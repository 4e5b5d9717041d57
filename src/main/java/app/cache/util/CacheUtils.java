/*
 * Static helpers for a local HTTP caching proxy. They check upstream responses, derive the total
 * content length from the status code and headers, and create CacheEntry records in a CacheStore.
 * They also build the raw header text returned to a local client. fetchCacheEntry relies on
 * getContentLength and on the header serializers. dumpResponse and buildHeaderString both emit a
 * status line, then header lines each ended by CRLF, then a blank line that closes the header
 * block. Thread helpers either hand work to an executor or post it to one shared main-looper
 * Handler, and the close helpers swallow every Throwable so cleanup never throws.
 */
package app.cache.util;

import static com.beldetec.vpn.StringDecryptor.decrypt;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.cache.disk.CacheEntry;
import app.cache.disk.CacheStore;
import app.cache.disk.HttpRequest;
import app.cache.disk.HttpResponse;
import app.cache.disk.RequestManager;
import app.cache.disk.ConfigFile.Entry;

import com.bytedance.sdk.component.executor.e;
import com.bytedance.sdk.component.executor.g;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class CacheUtils {

    /**
     * Resolved once at class load from a decrypted charset name; Charset.forName throws on an
     * unsupported name, which would fail class initialization.
     */
    public static final Charset charset = Charset.forName(decrypt(""));

    // 主线程handler, 专用于非主线程回调到主线程
    private static final Handler mainHandler =
        new Handler(Looper.getMainLooper());

    /**
     * 取得可用的CPU核心数, 不能小于1
     */
    public static int getCoreCount() {
        // On API 17 and above availableProcessors is used, still clamped so the result is at least
        // 1.
        if (Build.VERSION.SDK_INT >= 17) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 1);
        }
        // On older devices the result is the number of entries in a directory whose names match a
        // pattern. A missing directory, a null listing or any Throwable leaves the default of 1.
        int count = 1;
        try {
            File file = new File(decrypt(""));
            if (file.exists()) {
                File[] files = file.listFiles(new FilenameFilter() {

                    // Compiled once per filter instance and reused for every entry the listing
                    // checks.
                    private Pattern pattern =
                        Pattern.compile(decrypt(""));

                    public boolean accept(File dir, String filename) {
                        return pattern.matcher(filename).matches();
                    }
                });
                if (files != null) {
                    count = Math.max(files.length, 1);
                }
            }

        } catch (Throwable thr) {

        }
        return count;
    }

    /**
     * 根据状态码从响应头中获取totalLength, 如果没有或出错, 则返回-1, 表示未知
     * <br/>
     * 如果response为null, 则直接返回-1
     */
    public static int getContentLength(HttpResponse response) {
        if (response == null) {
            return -1;
        }
        int contentLength = -1;
        // For a 200 status the length is read directly from one header; a missing or non-numeric
        // value yields -1.
        if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
            String value = response.getHeader(decrypt(""), null);
            contentLength = parseIntOrDefault(value, -1);
        } else if (response.getStatusCode() == HttpURLConnection.HTTP_PARTIAL) {
            // For a 206 status the length is the text after the last delimiter in another header,
            // so a value whose tail after that delimiter is 1000 yields 1000.
            String value = response.getHeader(decrypt(""), null);
            if (!TextUtils.isEmpty(value)) {
                int index = value.lastIndexOf(decrypt(""));
                // Requires at least one character after the delimiter, so a trailing delimiter
                // keeps -1; status codes other than 200 and 206 also keep -1.
                if (index >= 0 && index < value.length() - 1) {
                    int start = index + 1;
                    String sub = value.substring(start);
                    contentLength = parseIntOrDefault(sub, -1);
                }
            }
        }
        return contentLength;
    }

    /**
     * 尝试将值解析为整数, 如果解析失败了, 便将返回值改为def
     */
    public static int parseIntOrDefault(String intString, int def) {
        // Null or empty input returns def without parsing. Non-numeric text such as "12a" and
        // values beyond int range such as "3000000000" both throw NumberFormatException and also
        // return def.
        if (TextUtils.isEmpty(intString)) {
            return def;
        }
        try {
            return Integer.parseInt(intString);
        } catch (NumberFormatException ignore) {
        }
        return def;
    }

    /**
     * 从store中获取缓存项, 若不存在且响应满足条件则创建并放入store, 否则返回null
     */
    public static CacheEntry fetchCacheEntry(HttpResponse response, CacheStore store, String url, int dataPartLength) {
        // A stored entry for this url and dataPartLength is returned as is, and the response is
        // then not consulted.
        CacheEntry entry = store.get(url, dataPartLength);
        if (entry == null) {
            int totalLength = getContentLength(response);
            String validator = response.getHeader(decrypt(""), null);
            // 无缓存且足够长度时, 才创建并放到store中
            if (totalLength > 0 && !TextUtils.isEmpty(validator)) {
                HttpRequest request = response.getRequest();
                String requestHeader = "";
                String requestUrl = "";
                // When the response has no request, the url and request-header fields in extra
                // stay empty strings.
                if (request != null) {
                    requestUrl = request.url;
                    requestHeader = mapToString(request.headers);
                }
                String responseHeader = headersToString(response.getHeaders());
                // 将请求和响应信息以json字符串的形式放入Extra
                String extra = "";
                // If building the JSON fails, extra stays an empty string and the entry is still
                // created.
                try {
                    JSONObject jo = new JSONObject();
                    jo.put(decrypt(""), requestUrl);
                    jo.put(decrypt(""), requestHeader);
                    jo.put(decrypt(""), responseHeader);
                    extra = jo.toString();
                } catch (Throwable thr) {
                }

                entry = new CacheEntry(url, validator, totalLength, dataPartLength, extra);
                // Stored immediately, so the next lookup with the same url and length returns this
                // entry instead of building a new one.
                store.put(entry);
            }
        }
        return entry;
    }

    /**
     * 获取Range请求头, 范围无效时返回null
     */
    public static String getRangeHeader(int start, int end) {
        // A null range is passed through, so callers can skip the header when the bounds are
        // unusable.
        String range = buildRangeValue(start, end);
        if (range == null) {
            return null;
        }
        return decrypt("") + range;
    }

    /**
     * 根据缓存项构建本地响应头, localLength大于0时为部分响应
     */
    public static String buildHeaderString(CacheEntry entry, int localLength) {
        StringBuilder sb = new StringBuilder();

        // A localLength of 0 or less selects the full-response status line and full length header;
        // a positive value selects the partial form.
        if (localLength <= 0) {
            sb.append(decrypt(""));
            sb.append("\r\n");
        } else {
            sb.append(decrypt(""));
            sb.append("\r\n");
        }
        sb.append(decrypt(""));
        sb.append("\r\n");

        sb.append(decrypt(""));
        sb.append(entry.validator);
        sb.append("\r\n");

        if (localLength <= 0) {
            sb.append(decrypt(""));
            sb.append(entry.totalLength);
            sb.append("\r\n");
        } else { // 部分请求返回的Header
            // The range runs from localLength to totalLength - 1 out of totalLength. For example,
            // localLength 300 with totalLength 1000 gives 300, 999 and 1000, and the length line
            // below gives 700.
            sb.append(decrypt(""));
            sb.append(localLength);
            sb.append(decrypt(""));
            sb.append(entry.totalLength - 1);
            sb.append(decrypt(""));
            sb.append(entry.totalLength);
            sb.append("\r\n");
            sb.append(decrypt(""));
            sb.append(entry.totalLength - localLength);
            sb.append("\r\n");
        }

        sb.append(decrypt(""));
        sb.append("\r\n");

        // 数据和头中间的分隔
        sb.append("\r\n");

        String header = sb.toString();

        if (RequestManager.debug) {
            Log.i(decrypt(""), header);
        }

        return header;
    }

    /**
     * 导出Response数据部分之前的字符串, 部分header进行了过滤
     */
    public static String dumpResponse(HttpResponse response, int start) {
        // Null or unsuccessful responses produce null instead of header text.
        if (response == null || !response.isSuccessful()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        // The first line is the uppercased body string, then the status code and status text,
        // separated by single spaces.
        sb.append(response.getBodyString().toUpperCase());
        sb.append(' ');
        sb.append(response.getStatusCode());
        sb.append(' ');
        sb.append(response.getStatusText());
        sb.append("\r\n");

        if (RequestManager.debug) {
            Log.i(decrypt(""), response.getBodyString().toUpperCase() + " " + response.getStatusCode() + " " + response.getStatusText());
        }

        // 标记是否需要追加范围头
        boolean hasRange = true;

        // filterHeaders removes entries from the very list it receives, so the response's header
        // list may be changed.
        List<Entry> headers = filterHeaders(response.getHeaders());
        if (headers != null) {
            int len = headers.size();
            for (int i = 0; i < len; i++) {
                Entry entry = headers.get(i);
                if (entry == null) {
                    continue;
                }
                String key = entry.name;
                String value = entry.value;
                sb.append(key);
                sb.append(decrypt(""));
                sb.append(value);
                sb.append("\r\n");

                // 遇到部分特殊header时, 不再追加范围头
                if (decrypt("").equalsIgnoreCase(key) || decrypt("").equalsIgnoreCase(key)
                        && decrypt("").equalsIgnoreCase(value)) {
                    hasRange = false;
                }
            }
        }

        if (hasRange) {
            // The appended range starts at max(start, 0); for example, start -5 with total 1000
            // gives 0, 999 and 1000. Nothing is added when the length is unknown.
            int totalLength = getContentLength(response);
            if (totalLength > 0) {
                sb.append(decrypt(""));
                sb.append(Math.max(start, 0));
                sb.append(decrypt(""));
                sb.append(totalLength - 1);
                sb.append(decrypt(""));
                sb.append(totalLength);
                sb.append("\r\n");
            }
        }
        sb.append(decrypt(""));
        sb.append("\r\n");

        // 数据和头中间的分隔
        sb.append("\r\n");

        String header = sb.toString();
        if (RequestManager.debug) {
            Log.i(decrypt(""), header);
        }
        return header;
    }

    /**
     * 适配协议的判断, 如果所有条件均满足, 则返回null, 否则返回非法理由
     * @param response 远端响应
     * @param checkRangeHeader 是否检查范围头
     * @param checkBody 是否检查响应流
     */
    public static String checkResponse(HttpResponse response, boolean checkRangeHeader, boolean checkBody) {
        // The checks run in order and the first failure returns a reason string built from a
        // decrypted prefix plus the offending value.
        if (response == null) {
            if (RequestManager.debug) {
                Log.e(decrypt(""), decrypt(""));
            }
            return decrypt("");
        }
        if (!response.isSuccessful()) {
            if (RequestManager.debug) {
                Log.e(decrypt(""), decrypt("") + response.getStatusCode());
            }
            return decrypt("") + response.getStatusCode();
        }
        String validator = response.getHeader(decrypt(""), null);
        // The validator header must pass isValidTag; a missing header fails here.
        if (!isValidTag(validator)) {
            if (RequestManager.debug) {
                Log.e(decrypt(""), decrypt("") + validator);
            }
            return decrypt("") + validator;
        }
        // A zero or unknown (-1) length is rejected before the optional checks run.
        int totalLength = getContentLength(response);
        if (totalLength <= 0) {
            if (RequestManager.debug) {
                Log.e(decrypt(""), decrypt("") + totalLength);
            }
            return decrypt("") + totalLength;
        }
        if (checkRangeHeader) {
            String rangeHeader = response.getHeader(decrypt(""), null);
            // When requested, the range header must exist and contain a given marker.
            if (rangeHeader == null || !rangeHeader.contains(decrypt(""))) {
                if (RequestManager.debug) {
                    Log.e(decrypt(""), decrypt("") + rangeHeader);
                }
                return decrypt("") + rangeHeader;
            }
        }
        if (checkBody) {
            // When requested, the response must expose a body stream.
            if (response.getBodyStream() == null) {
                if (RequestManager.debug) {
                    Log.e(decrypt(""), decrypt(""));
                }
                return decrypt("");
            }
        }
        return null; // 返回null表示检测通过
    }

    public static boolean isValidTag(String validator) {
        // A validator passes if it starts with one prefix or equals either of two exact values;
        // null always fails.
        return validator != null && (validator.startsWith(decrypt("")) || decrypt("").equals(validator) || decrypt("").equals(validator));
    }

    /**
     * 过滤掉部分header, headers为空时返回null
     */
    public static List<Entry> filterHeaders(List<Entry> headers) {
        // Returns null rather than an empty list when there is nothing to filter.
        if (headers == null || headers.size() == 0) {
            return null;
        }
        if (RequestManager.debug) {
            int len = headers.size();
            for (int i = 0; i < len; i++) {
                Entry entry = headers.get(i);
                if (entry == null) {
                    continue;
                }
                Log.i(decrypt(""), entry.name + decrypt("") + entry.value);
            }
        }
        List<Entry> removedList = new ArrayList<Entry>();
        // Matches are collected first and removed with removeAll after the loop, which avoids a
        // ConcurrentModificationException from removing while iterating. Names here are compared
        // case-sensitively.
        for (Entry header : headers) {
            // 对部分重要的header特殊处理
            if (decrypt("").equals(header.name) || decrypt("").equals(header.name) || decrypt("").equals(header.name) || decrypt("").equals(header.name)) {
                removedList.add(header);
            }
        }
        headers.removeAll(removedList);

        if (RequestManager.debug) {
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                Entry h = headers.get(i);
                if (h == null) {
                    continue;
                }
                Log.i(decrypt(""), h.name + decrypt("") + h.value);
            }
        }
        // The same list object is returned, modified in place; it can end up empty but is not
        // null.
        return headers;
    }

    /**
     * Each map entry becomes one Entry in the map's iteration order. A null or empty map, or any
     * Throwable, yields null.
     */
    public static List<Entry> toHeaderList(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        try {
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            List<Entry> list = new ArrayList<Entry>();
            for (Map.Entry<String, String> mapEntry : entrySet) {
                list.add(new Entry(mapEntry.getKey(), mapEntry.getValue()));
            }
            return list;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * 过滤掉不支持的url, 没有剩余时返回null
     */
    public static List<String> filterUrls(String... urls) {
        if (urls == null || urls.length == 0) {
            return null;
        }
        List<String> urlList = new ArrayList<String>(urls.length);
        for (String url : urls) {
            if (isSupportedUrl(url)) {
                urlList.add(url);
            }
        }
        // Returns null instead of an empty list when no url is supported.
        return urlList.isEmpty() ? null : urlList;
    }

    public static boolean isSupportedUrl(String url) {
        // A url is supported only if it begins with one of two prefixes; null is rejected.
        return url != null && (url.startsWith(decrypt("")) || url.startsWith(decrypt("")));
    }

    /**
     * 在主线程时交给线程池执行, 否则在当前线程直接执行
     */
    public static void runTask(g task) {
        // A null task is ignored.
        if (task == null) {
            return;
        }
        // On the main thread the task is passed to e.a instead of running inline; on any other
        // thread it runs synchronously and blocks the caller until it finishes.
        if (isMainThread()) {
            e.a(task);
            if (RequestManager.debug) {
                Log.e(decrypt(""), decrypt(""));
            }
        } else {
            task.run();
            if (RequestManager.debug) {
                Log.e(decrypt(""), decrypt(""));
            }
        }
    }

    /**
     * 安静地关闭带有流操作的对象
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Syncing the descriptor before closing pushes written data to storage. Sync and close share
     * one try block, so an exception from sync also skips close.
     */
    public static void syncAndClose(RandomAccessFile file) {
        if (file == null) {
            return;
        }
        try {
            file.getFD().sync();
            file.close();
        } catch (Throwable ignore) {
        }
    }

    /**
     * 安静关闭socket, 释放端口和文件描述符
     */
    public static void closeSocket(Socket socket) {
        // A null socket is ignored, and close errors are swallowed so callers can use this in
        // cleanup paths.
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Throwable ignore) {
        }
    }

    /**
     * 安静关闭serverSocket, 释放端口和文件描述符
     */
    public static void closeServerSocket(ServerSocket socket) {
        // A null server socket is ignored and close errors are swallowed.
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Throwable ignore) {
        }
    }

    /**
     * 在主线程执行Runnable
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously; elsewhere it is posted to
        // mainHandler and this method returns at once.
        if (runnable == null) {
            return;
        }
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static int parseIntOrZero(String value) {
        return parseIntOrDefault(value, 0);
    }

    public static String buildRangeValue(int start, int end) {
        // start >= 0 with end > 0 gives "start, delimiter, end", e.g. 0 and 499. start > 0 with
        // end <= 0 gives an open range from start. start < 0 with end > 0 gives the suffix form
        // with end. Both start 0 with end 0 and start < 0 with end <= 0 give null.
        if (start < 0 || end <= 0) {
            return start > 0 ? (start + decrypt("")) :
                (start < 0 && end > 0 ? (decrypt("") + end) : null);
        }

        return (start + decrypt("") + end);
    }

    /**
     * 不做排序
     */
    public static String headersToString(List<Entry> headers) {
        // List order is kept and null entries are skipped. Each line is name, separator, value and
        // CRLF; a null or empty list gives "".
        if (headers == null || headers.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int len = headers.size();
        for (int i = 0; i < len; i++) {
            Entry entry = headers.get(i);
            if (entry == null) {
                continue;
            }
            sb.append(entry.name);
            sb.append(decrypt(""));
            sb.append(entry.value);
            sb.append("\r\n");
        }
        return sb.toString();
    }

    /**
     * headers不做排序
     */
    public static String mapToString(Map<String, String> headers) {
        if (headers == null || headers.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // Line order follows the map's own iteration order.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            sb.append(entry.getKey());
            sb.append(decrypt(""));
            sb.append(entry.getValue());
            sb.append("\r\n");
        }
        return sb.toString();
    }

    public static boolean isMainThread() {
        // Compares thread identity with the main Looper's thread, so it works from any thread
        // without a Handler.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
