// Stand-in for AppLovin SDK internal VAST companion resource h (not served): its kind, URI or inline data, merged from XML nodes.
package com.applovin.impl.a;

import android.net.Uri;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;

public class h {
    public enum a_2 {
        a,
        b,
        c,
        d
    }

    private a_2 kind = a_2.a;
    private Uri uri;
    private String data;

    private h() {
    }

    public static h a(q node, h existing, com.applovin.impl.sdk.n sdk) {
        if (node == null) throw new IllegalArgumentException("No node specified.");
        h resource = existing != null ? existing : new h();
        if (resource.uri == null && !StringUtils.isValidString(resource.data)) {
            q staticNode = node.b("StaticResource");
            q iframeNode = node.b("IFrameResource");
            q htmlNode = node.b("HTMLResource");
            if (staticNode != null && StringUtils.isValidString(staticNode.c())) {
                resource.kind = a_2.b;
                resource.uri = Uri.parse(staticNode.c());
            } else if (iframeNode != null && StringUtils.isValidString(iframeNode.c())) {
                resource.kind = a_2.c;
                resource.uri = Uri.parse(iframeNode.c());
            } else if (htmlNode != null && StringUtils.isValidString(htmlNode.c())) {
                resource.kind = a_2.d;
                resource.data = htmlNode.c();
            }
        }
        return resource;
    }

    public a_2 a() {
        return kind;
    }

    public void a(Uri uri) {
        this.uri = uri;
    }

    public void a(String data) {
        this.data = data;
    }

    public Uri b() {
        return uri;
    }

    public String c() {
        return data;
    }

    @Override
    public String toString() {
        return "CompanionResource{kind=" + kind + ", uri=" + uri + "}";
    }
}
