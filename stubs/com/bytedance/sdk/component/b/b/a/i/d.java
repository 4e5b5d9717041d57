// Stand-in for the ad SDK's bundled distinguished-name reader (not served): a(attr) gives the most specific (first) value of an attribute of an X.500 name.
package com.bytedance.sdk.component.b.b.a.i;

import javax.security.auth.x500.X500Principal;

public final class d {
    private final String name;

    public d(X500Principal principal) {
        this.name = principal.getName(X500Principal.RFC2253);
    }

    public String a(String attributeType) {
        for (String part : name.split("(?<!\\\\)[,+]")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(attributeType)) {
                return part.substring(eq + 1).trim();
            }
        }
        return null;
    }
}
