/*
 * Runs a request and turns its JSON reply into a response object for a subclass. run passes i()
 * and a callback to the inherited a. On error or success, a true result from the subclass's b()
 * means the outcome is only logged and then dropped. Otherwise an error code goes to a(int), and a
 * successful body is parsed by c and, if parsing works, handed to the abstract a(response).
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.network.b_2.c_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class aa extends x
{
	protected aa(String endpoint, com.applovin.impl.sdk.n sdk)
	{
		super(endpoint, sdk);
	}

	protected abstract void a(com.applovin.impl.sdk.b.c_2 response);

	protected abstract boolean b();

	@Override
	protected int h()
	{
		return b.a(com.applovin.impl.sdk.c.b_2.bt).intValue();
	}

	@Override
	public void run()
	{
		a(i(), new c_2<JSONObject>()
		{
			@Override
			public void a(int responseCode, String message, JSONObject errorResponse)
			{
				// This check comes before logging or forwarding, so a true b() keeps the error
				// from ever reaching a(int).
				if (aa.this.b())
				{

					if (com.applovin.impl.sdk.w.a())
						aa.this.d(StringDecryptor.decrypt("") + responseCode + StringDecryptor.decrypt(""));

					return;
				}


				if (com.applovin.impl.sdk.w.a())
					aa.this.d(StringDecryptor.decrypt("") + responseCode + StringDecryptor.decrypt("") + message);

				aa.this.a(responseCode);
			}

			@Override
			public void a(JSONObject response, int responseCode)
			{
				// Same gate as in the error path: a true b() drops the body before it can be
				// parsed.
				if (aa.this.b())
				{
					if (com.applovin.impl.sdk.w.a())
					{
						aa.this.d(StringDecryptor.decrypt("") + responseCode + StringDecryptor.decrypt(""));
						aa.this.d(StringDecryptor.decrypt("") + response);
					}

					return;
				}

				if (com.applovin.impl.sdk.w.a())
					aa.this.a(StringDecryptor.decrypt("") + responseCode + StringDecryptor.decrypt("") + response);

				aa.this.b(response);
			}
		});
	}

	private void b(JSONObject object)
	{
		com.applovin.impl.sdk.b.c_2 response = c(object);
		// c returns null on a JSONException, so a parse failure reaches neither the subclass nor
		// the log line below.
		if (response == null)
			return;

		a(response);

		if (com.applovin.impl.sdk.w.a())
			a(StringDecryptor.decrypt("") + response);
	}

	private com.applovin.impl.sdk.b.c_2 c(JSONObject object)
	{
		try
		{
			// The helper steps run before any field is read, and a JSONException from any of them
			// leads to the catch below and a null result.
			JSONObject ad = com.applovin.impl.sdk.utils.h.a(object);

			com.applovin.impl.sdk.utils.h.d(ad, b);

			com.applovin.impl.sdk.utils.h.c(object, b);
			com.applovin.impl.sdk.utils.h.e(object, b);

			Map<String, String> parameters;
			try
			{
				parameters = JsonUtils.toStringMap((JSONObject) ad.get(StringDecryptor.decrypt("")));
			}
			catch (Throwable th)
			{
				// Any failure reading the parameters, such as a missing key or a
				// ClassCastException from a non-object value, falls back to an empty map instead
				// of failing the whole parse.
				parameters = Collections.emptyMap();
			}

			String adResponse;
			try
			{
				adResponse = ad.getString(StringDecryptor.decrypt(""));
			}
			catch (Throwable th)
			{
				// A missing or unreadable response string falls back to a default value, so the
				// response is still built.
				adResponse = StringDecryptor.decrypt("");
			}

			return com.applovin.impl.sdk.b.c_2.a(adResponse, parameters);
		}
		catch (JSONException ex)
		{
			if (com.applovin.impl.sdk.w.a()) a(StringDecryptor.decrypt(""), ex);
			return null;
		}
	}
}
