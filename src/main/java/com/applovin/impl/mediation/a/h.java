/*
 * Concrete parameter set that inherits all lookup and locking from f and adds one local boolean
 * flag.
 */
package com.applovin.impl.mediation.a;

import com.applovin.impl.sdk.n;
import com.beldetec.vpn.StringDecryptor;

import java.util.Map;

import org.json.JSONObject;

public class h extends f {
    public h(Map<String, Object> customParameters, JSONObject localParameters, JSONObject serverParameters, n sdk) {
        super(customParameters, localParameters, serverParameters, sdk);
    }

    /**
     * Reads the local JSON, with false when the key is missing.
     */
    public boolean a() {
        return b(StringDecryptor.decrypt(""), Boolean.FALSE).booleanValue();
    }

    @Override
    public String toString() {
        // Prints only the local JSON.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(M());
        sb.append('}');
        return sb.toString();
    }
}
