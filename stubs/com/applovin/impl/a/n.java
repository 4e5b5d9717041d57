// Stand-in for AppLovin SDK internal VAST media file n (not served): a media file's URI, read from its XML node, and its cached copy.
package com.applovin.impl.a;

import android.net.Uri;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;

public class n {
    private Uri uri;
    private Uri cachedUri;
    private String type;

    private n() {
    }

    public static n a(q node, com.applovin.impl.sdk.n sdk) {
        if (node == null) return null;
        String url = node.c();
        if (!StringUtils.isValidString(url)) return null;
        n mediaFile = new n();
        mediaFile.uri = Uri.parse(url);
        mediaFile.cachedUri = mediaFile.uri;
        mediaFile.type = node.b().get("type");
        return mediaFile;
    }

    public Uri a() {
        return cachedUri;
    }

    public void a(Uri cachedUri) {
        this.cachedUri = cachedUri;
    }

    public Uri b() {
        return uri;
    }

    @Override
    public String toString() {
        return "MediaFile{uri=" + uri + ", type=" + type + "}";
    }
}
