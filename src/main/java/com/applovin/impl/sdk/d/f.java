/*
 * Creates named keys, each under a unique non-empty name. The private factory records every name
 * in a shared set and rejects empty or repeated names with IllegalArgumentException. Keys made
 * with the persistable flag also go into a second set. The public constants and the static block
 * all register during class initialization, in declaration order.
 */
package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashSet;
import java.util.Set;

public class f
{
	private final String t;

	private f(final String name)
	{
		this.t = name;
	}

	/**
	 * Declared before the constants so that it exists when they call the factory; placed below
	 * them, the first call would find a null set.
	 */
	private static final Set<String> s = new HashSet<>(32);

	private static f a(String name)
	{
		return a(name, false);
	}

	/**
	 * This set has the same ordering need as the name set, and it holds only keys created with
	 * persistable set to true.
	 */
	private static final Set<f> u = new HashSet<>(16);

	public static final f a = a(StringDecryptor.decrypt(""));
	public static final f b = a(StringDecryptor.decrypt(""));
	public static final f c = a(StringDecryptor.decrypt(""));
	public static final f d = a(StringDecryptor.decrypt(""));
	public static final f e = a(StringDecryptor.decrypt(""));
	public static final f f = a(StringDecryptor.decrypt(""));
	public static final f g = a(StringDecryptor.decrypt(""), true);
	public static final f h = a(StringDecryptor.decrypt(""), true);
	public static final f i = a(StringDecryptor.decrypt(""), true);
	public static final f j = a(StringDecryptor.decrypt(""), true);
	public static final f k = a(StringDecryptor.decrypt(""));
	public static final f l = a(StringDecryptor.decrypt(""), true);
	public static final f m = a(StringDecryptor.decrypt(""));

	public static final f n = a(StringDecryptor.decrypt(""));

	public static final f o = a(StringDecryptor.decrypt(""), true);
	public static final f p = a(StringDecryptor.decrypt(""), true);
	public static final f q = a(StringDecryptor.decrypt(""), true);
	public static final f r = a(StringDecryptor.decrypt(""), true);

	static
	{
		// Registers names that get no constant of their own
		a(StringDecryptor.decrypt(""));
		a(StringDecryptor.decrypt(""));
	}

	/**
	 * A duplicate name throws here, so two constants given the same name make the whole class fail
	 * to initialize.
	 */
	private static f a(String name, boolean persistable)
	{
		if (TextUtils.isEmpty(name))
			throw new IllegalArgumentException(StringDecryptor.decrypt(""));

		if (s.contains(name))
			throw new IllegalArgumentException(StringDecryptor.decrypt("") + name);

		// The name is added only after both checks pass, so a rejected name leaves no trace in
		// either set.
		s.add(name);

		final f stat = new f(name);
		if (persistable) u.add(stat);

		return stat;
	}
}
