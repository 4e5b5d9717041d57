// Stand-in for the ad SDK's HTTP response record (not served): success, code, message, headers, body, times and a downloaded file.
package com.bytedance.sdk.component.http;

import java.io.File;
import java.util.Map;

public class NetResponse {
    private final boolean success;
    private final int code;
    private final String message;
    private final Map<String, String> headers;
    private final String body;
    private final long sentAt;
    private final long receivedAt;
    private File file;

    public NetResponse(boolean success, int code, String message, Map<String, String> headers, String body, long sentAt, long receivedAt) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.sentAt = sentAt;
        this.receivedAt = receivedAt;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public long getSentAt() {
        return sentAt;
    }

    public long getReceivedAt() {
        return receivedAt;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
