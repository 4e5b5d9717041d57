/*
 * Holds a template's id, version, url, md5 and its list of ResourceItem entries, with JSON
 * conversion in both directions. parse and fromJson build an instance from JSON and return null
 * unless url, version and templateId are all non-empty. toJson writes the fields and resources to
 * a JSON string under the same validity rule. parse also passes the md5 to LayoutHelper.
 */
package com.bytedance.sdk.component.adexpress.model;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.layout.LayoutHelper;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateInfo {
    private String templateId;
    private String version;
    private String url;
    private String md5;
    private List<ResourceItem> resources;

    public String getTemplateId() {
        return templateId;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * Lazily creates an empty list, so callers never get null; the stored list itself is returned,
     * so changes to it change this object.
     */
    public List<ResourceItem> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    /**
     * Only url, version and templateId are required; md5 and resources may be empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getUrl()) && !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getTemplateId());
    }

    /**
     * Returns null when the info is invalid or when building the JSON throws.
     */
    public String toJson() {
        if (this.isValid()) {
            try {
                JSONObject obj = new JSONObject();
                obj.putOpt(StringDecryptor.decrypt(""), getTemplateId());
                obj.putOpt(StringDecryptor.decrypt(""), getVersion());
                obj.putOpt(StringDecryptor.decrypt(""), getUrl());
                obj.putOpt(StringDecryptor.decrypt(""), getMd5());
                JSONArray resArray = new JSONArray();
                if (getResources() != null) {
                    for (ResourceItem item : getResources()) {
                        JSONObject resObj = new JSONObject();
                        resObj.putOpt(StringDecryptor.decrypt(""), item.getKey());
                        resObj.putOpt(StringDecryptor.decrypt(""), item.getPath());
                        resObj.putOpt(StringDecryptor.decrypt(""), item.getSize());
                        resArray.put(resObj);
                    }
                }
                obj.putOpt(StringDecryptor.decrypt(""), resArray);
                return obj.toString();
            } catch (Throwable ignored) {

            }
        }
        return null;
    }

    public void setTemplateId(final String templateId) {
        this.templateId = templateId;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    public void setResources(final List<ResourceItem> resources) {
        // A null argument becomes an empty list; a non-null list is kept as given, without
        // copying.
        this.resources = (resources != null) ? resources : new ArrayList<ResourceItem>();
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setMd5(final String md5) {
        this.md5 = md5;
    }

    public static TemplateInfo parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        TemplateInfo info = new TemplateInfo();
        // optString yields an empty string for a missing key, which isValid then treats as absent.
        info.setTemplateId(jsonObject.optString(StringDecryptor.decrypt("")));
        info.setVersion(jsonObject.optString(StringDecryptor.decrypt("")));
        info.setUrl(jsonObject.optString(StringDecryptor.decrypt("")));
        String md5 = jsonObject.optString(StringDecryptor.decrypt(""));
        info.setMd5(md5);
        // The md5 is handed to LayoutHelper on every parse, even when the result turns out invalid
        // and null is returned.
        LayoutHelper.setMd5(md5);
        JSONArray resArray = jsonObject.optJSONArray(StringDecryptor.decrypt(""));
        List<ResourceItem> resources = new ArrayList<>();
        if (resArray != null && resArray.length() > 0) {
            for (int i = 0; i < resArray.length(); i++) {
                JSONObject resObj = resArray.optJSONObject(i);
                ResourceItem item = new ResourceItem();
                item.setKey(resObj.optString(StringDecryptor.decrypt("")));
                item.setPath(resObj.optString(StringDecryptor.decrypt("")));
                // optInt gives 0 when the size is missing or not a number.
                item.setSize(resObj.optInt(StringDecryptor.decrypt("")));
                resources.add(item);
            }
        }
        info.setResources(resources);
        return info.isValid() ? info : null;
    }

    public static TemplateInfo fromJson(String json) {
        // A null string returns null; malformed JSON is caught and also yields null.
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            return parse(obj);
        } catch (Exception ignored) {

        }
        return null;
    }

    public static class ResourceItem {
        private String key;
        private String path;
        private int size;

        public String getKey() {
            return key;
        }

        public String getPath() {
            return path;
        }

        public int getSize() {
            return size;
        }

        public void setKey(final String key) {
            this.key = key;
        }

        public void setPath(final String path) {
            this.path = path;
        }

        public void setSize(final int size) {
            this.size = size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ResourceItem) {
                return key != null && key.equals(((ResourceItem) obj).getKey());
            } else {
                return super.equals(obj);
            }
        }
    }
}
