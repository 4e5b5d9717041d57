// Stand-in for the crash SDK's stored report (not served): where a report goes and what it carries.
package com.ralnevan.insight.entity;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

public class ReportEntity {
    private String url;
    private JSONObject body;
    private JSONObject content;
    private String addInfo;
    private boolean encrypt;
    private boolean zipped;
    private String type;
    private String name;
    private String path;
    private String format;
    private List<String> filePaths;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setBody(JSONObject body) {
        this.body = body;
        this.content = body;
    }

    public JSONObject getBody() {
        return body;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public JSONObject getContent() {
        return content;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isEncrypted() {
        return encrypt;
    }

    public boolean isZipped() {
        return zipped;
    }

    public void setType(String type) {
        this.type = type;
        this.format = type;
    }

    public String getFormat() {
        return format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public File getFile() {
        return path == null ? null : new File(path);
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }
}
