/*
 * Base type for responses. Subclasses supply the status, headers and body, while this class keeps
 * the originating request and a header list that subclasses fill in. It also provides a linear
 * header search and a status-code-to-text lookup that subclasses can reuse.
 */
package app.cache.disk;

import com.beldetec.vpn.StringDecryptor;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public abstract class HttpResponse {
    /**
     * Package-private so that subclasses in this package can set it in their constructors;
     * getRequest only returns it.
     */
    HttpRequest request;
    /**
     * Filled by the subclass and read by findHeader, so a subclass that leaves it null makes every
     * lookup return null.
     */
    List<ConfigFile.Entry> headers;

    /**
     * 返回状态码
     *
     * @return 状态码
     */
    public abstract int getStatusCode();

    public abstract List<ConfigFile.Entry> getHeaders();

    public abstract InputStream getBodyStream();

    public abstract String getBodyString();

    public abstract String getHeader(String name, String defaultValue);

    /**
     * The subclass decides the range; NetworkResponse counts 200 through 299 as success.
     */
    public abstract boolean isSuccessful();

    public abstract String getStatusText();

    public HttpRequest getRequest() {
        return request;
    }

    /**
     * Returns the first entry whose name equals headerName exactly and case-sensitively, scanning
     * in list order, so the earlier entry wins when names repeat. A null name, or a null or empty
     * list, yields null.
     */
    protected ConfigFile.Entry findHeader(String headerName) {
        if (headerName == null)
            return null;

        if (headers != null && headers.size() > 0) {
            Iterator<ConfigFile.Entry> headerIt = headers.iterator();

            while (headerIt.hasNext()) {
                ConfigFile.Entry h = headerIt.next();

                if (headerName.equals(h.name))
                    return h;
            }
        }

        return null;
    }

    /**
     * 返回状态码的文本信息
     *
     * @param statusCode 状态码
     * @return 对应状态码的文本信息
     */
    protected String lookupStatusText(int statusCode) {
        // Only the codes listed below get their own text. Any other code, such as 207 or 416,
        // falls to the default.
        switch (statusCode) {
            case 200:
                return StringDecryptor.decrypt("");
            case 201:
                return StringDecryptor.decrypt("");
            case 202:
                return StringDecryptor.decrypt("");
            case 203:
                return StringDecryptor.decrypt("");
            case 204:
                return StringDecryptor.decrypt("");
            case 205:
                return StringDecryptor.decrypt("");
            case 206:
                return StringDecryptor.decrypt("");
            case 300:
                return StringDecryptor.decrypt("");
            case 301:
                return StringDecryptor.decrypt("");
            case 302:
                return StringDecryptor.decrypt("");
            case 303:
                return StringDecryptor.decrypt("");
            case 304:
                return StringDecryptor.decrypt("");
            case 305:
                return StringDecryptor.decrypt("");
            case 400:
                return StringDecryptor.decrypt("");
            case 401:
                return StringDecryptor.decrypt("");
            case 402:
                return StringDecryptor.decrypt("");
            case 403:
                return StringDecryptor.decrypt("");
            case 404:
                return StringDecryptor.decrypt("");
            case 405:
                return StringDecryptor.decrypt("");
            case 406:
                return StringDecryptor.decrypt("");
            case 407:
                return StringDecryptor.decrypt("");
            case 408:
                return StringDecryptor.decrypt("");
            case 409:
                return StringDecryptor.decrypt("");
            case 410:
                return StringDecryptor.decrypt("");
            case 411:
                return StringDecryptor.decrypt("");
            case 412:
                return StringDecryptor.decrypt("");
            case 413:
                return StringDecryptor.decrypt("");
            case 414:
                return StringDecryptor.decrypt("");
            case 415:
                return StringDecryptor.decrypt("");
            case 500:
                return StringDecryptor.decrypt("");
            case 501:
                return StringDecryptor.decrypt("");
            case 502:
                return StringDecryptor.decrypt("");
            case 503:
                return StringDecryptor.decrypt("");
            case 504:
                return StringDecryptor.decrypt("");
            case 505:
                return StringDecryptor.decrypt("");
            // An unlisted code therefore gives an empty string, so the result cannot be used to
            // tell whether a code is known.
            default:
                return "";
        }
    }
}
