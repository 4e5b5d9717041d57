/*
 * Holds a JSON object, using an empty one when given null, and reads one boolean flag that
 * defaults to false.
 */
package com.ironsource.sdk.storage;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public final class JsonFlags {
	public JSONObject json;

	public JsonFlags(JSONObject json) {
		this.json = null == json ? new JSONObject() : json;
	}

	public final boolean isEnabled() {
		return json.optBoolean(StringDecryptor.decrypt(""), false);
	}
}
