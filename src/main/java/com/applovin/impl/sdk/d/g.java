/*
 * The constructor requires a non-null sdk, and the one-argument a(stat) passes an increment of one
 * to a(stat, long) and returns its result.
 */
package com.applovin.impl.sdk.d;

import com.applovin.impl.sdk.n;
import com.beldetec.vpn.StringDecryptor;

public class g
{
	public g(n sdk)
	{
		if (sdk == null)
			throw new IllegalArgumentException(StringDecryptor.decrypt(""));
	}

	public void a() { }

	public long a(final f stat)
	{
		return a(stat, 1);
	}

	public long b(f stat)
	{
		return 0;
	}

	public void b(f stat, long value) { }

	long a(final f stat, long incrementValue)
	{
		return 0;

	}

	public void c(final f stat) { }
}
